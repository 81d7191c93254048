/*
 * Shows one shop visit's details with its video, address, distance, follow button and a paged
 * comment list, all scrolled in one RecyclerView. initData asks the presenter for the details and
 * for comment page 1, and the presenter answers through getDiscoveryDetailsResult and
 * getDiscoveryVideoCommentResult, which fill the header view and the adapter. The details result
 * also starts an async geocode of the shop address, and onGeocodeSearched stores the shop
 * coordinate in pTo. The address icon needs pTo before it opens AMap driving route planning from
 * pFrom. Follow toggling and comment posting go back through the presenter, and the fields page,
 * isCollect and fans carry state between those calls.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.JzvdStd;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DiscoveryDetailsCommentAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.persenter.PDiscoveryDetailsA;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the navigation and geocode listener interfaces so it can be handed to AmapNaviPage
 * and GeocodeSearch as their callback; only onGeocodeSearched does work, and every navigation
 * callback is empty or returns null.
 */
public class DiscoveryDetailsActivity extends XActivity<PDiscoveryDetailsA> implements INaviInfoCallback , GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Backing list given to the adapter; later pages reach the adapter through replaceData and
     * addData, not through this field.
     */
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    private DiscoveryDetailsCommentAdapter discoveryDetailsCommentAdapter;
    /**
     * Radius in kilometres, so getDistance returns kilometres, shown as 千米.
     */
    private static final double EARTH_RADIUS = 6378.137;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.comment_text)
    EditText commentText;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;

    private View headerView;
    private ImageView discoveryLogo;
    private JzvdStd discoveryImg;
    private TextView discoveryName;
    private TextView discoveryTime;
    private TextView discoveryExpense;
    private TextView discoveryVoucher;
    private TextView discoveryAddress;
    private TextView discoveryKa;
    private TextView discoveryPhone;
    private TextView discoveryMi;
    private TextView discoveryCount;
    private TextView discoveryFee;
    private TextView discoveryGuan;
    /**
     * "0" means not followed and "1" means followed; sent with the follow request and flipped by
     * its result.
     */
    private String isCollect;
    /**
     * Kept locally so a follow toggle can show the count plus or minus one without reloading the
     * details.
     */
    private int fans;
    private String token;
    private String probeShopId;
    /**
     * Stays "" until the details arrive; passed to the voucher page under the key "nation".
     */
    private String foreignDivisionId = "";
    private String chineseAddress;//目的地地址
    /**
     * Comment page number starting at 1; raised by load more and reset to 1 after a comment is
     * posted.
     */
    private int page =1;




    /**
     * 是一个 Mvp 的类
     */
    @Override
    public PDiscoveryDetailsA newP() {
        return new PDiscoveryDetailsA();
    }

    /**
     * 返回一个 layout 的 Id  (R.layout)
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_details;
    }

    /**
     * 初始化数据在这里
     */
    @Override
    public void initData(Bundle bundle) {
        tvTittle.setText("探店详情");

        Intent intent = getIntent();
        // Every presenter request on this screen is keyed by this ID.
        probeShopId = intent.getStringExtra("probeShopId");
        SharedPref sharedPref = SharedPref.getInstance();
        // An empty token is sent if none is stored.
        token = sharedPref.getString("token", "");

        getP().getDiscoveryDetails(token,probeShopId);
        getP().getDiscoveryComment(probeShopId,page);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        discoveryDetailsCommentAdapter = new DiscoveryDetailsCommentAdapter(R.layout.item_dialog_comment_list,stringList);
        listRecyclerView.setAdapter(discoveryDetailsCommentAdapter);
        //加载更多数据监听
        discoveryDetailsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the result arrives with pages above 1 and is
                // appended instead of replacing the list.
                page++;
                getP().getDiscoveryComment(probeShopId,page);
            }
        });

        initHeaderView();

        // Adding the header puts the shop details above the comments in the same scrolling list.
        discoveryDetailsCommentAdapter.addHeaderView(headerView);

        // Must be set before getDiscoveryDetailsResult runs, because that callback queues the
        // address geocode on it.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void initHeaderView() {
        headerView = View.inflate(context, R.layout.header_discovery_details, null);
        discoveryLogo = headerView.findViewById(R.id.discovery_logo);
        discoveryImg = headerView.findViewById(R.id.discovery_img);
        discoveryName = headerView.findViewById(R.id.discovery_name);
        discoveryTime = headerView.findViewById(R.id.discovery_time);
        discoveryExpense = headerView.findViewById(R.id.discovery_expense);
        discoveryVoucher = headerView.findViewById(R.id.discovery_voucher);
        discoveryAddress = headerView.findViewById(R.id.discovery_address);
        discoveryKa = headerView.findViewById(R.id.discovery_ka);
        LinearLayout llAskKa = headerView.findViewById(R.id.ll_askKa);
        discoveryPhone = headerView.findViewById(R.id.discovery_phone);
        discoveryMi = headerView.findViewById(R.id.discovery_mi);
        LinearLayout llPhone = headerView.findViewById(R.id.ll_phone);
        discoveryCount = headerView.findViewById(R.id.discovery_count);
        discoveryFee = headerView.findViewById(R.id.discovery_fee);
        discoveryGuan = headerView.findViewById(R.id.discovery_guan);



        ImageView imageLL_address = headerView.findViewById(R.id.ll_address);
        imageLL_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No route without the shop's coordinate: the geocode has not answered or found no
                // match.
                if (pTo == null) {
                    RxToast.warning("暂未获取到店铺位置");
                    return;
                }
                //传入起点以及起点名称
                Poi start = new Poi(Constant.LOCATION_ADDRESS, pFrom, "");
                //传入终点以及终点名称
                Poi end = new Poi(chineseAddress, pTo, "");
                //驾车路线规划，传入起点、途经点和终点信息以及驾车模式
                AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                amapNaviParams.setUseInnerVoice(true);
                // Passing this activity as the callback is why it implements INaviInfoCallback;
                // the route page is shown with MapNaviActivity.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, DiscoveryDetailsActivity.this,MapNaviActivity.class);
            }
        });

        discoveryGuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current state, and the result callback uses that same state to decide
                // which way to flip the button.
                getP().getDiscoveryAttention(token,probeShopId,isCollect);
            }
        });

        discoveryVoucher.setOnClickListener(v -> {
            //跳转购券页面
            Router.newIntent(context)
                    .putString("nation", foreignDivisionId)
                    .to(BuyVoucherActivity.class)
                    .launch();
        });

        // Passes whatever native-language address the details result put into discoveryKa.
        llAskKa.setOnClickListener((view -> {
            Router.newIntent(context)
                    .to(AskTheWayKaActivity.class)
                    .putString("kaAddress", discoveryKa.getText().toString())
                    .launch();
        }));

        llPhone.setOnClickListener((view) -> {
            //使用隐式意图，直接拨号
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + discoveryPhone.getText().toString()));
            startActivity(intentPhone);
        });


    }

    @OnClick({R.id.iv_back, R.id.comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.comment_submit:
                String comment = commentText.getText().toString();
                // A blank comment is refused with a warning and nothing is sent.
                if (RxDataTool.isNullString(comment)) {
                    RxToast.warning("请输入你要发表的文字");
                    return;
                }
                //发表的时候隐藏键盘
                KeyboardUtils.hideKeyboard(view);


                // On success getDiscoveryPublishCommentResult clears the box and reloads page 1.
                getP().getDisCoveryPublishComment(token,probeShopId,comment);//发表评论
                break;
        }
    }

    /** 探店详情接口请求回调  */
    public void getDiscoveryDetailsResult(DiscoveryDetailsBean discoveryDetailsBean) {
        // Any code other than "200" leaves the header unchanged.
        if ("200".equals(discoveryDetailsBean.getCode())) {
            isCollect = discoveryDetailsBean.getIsCollect();

            // Any other value leaves the button text as it was.
            if (isCollect.equals("0")) {
                discoveryGuan.setText("+ 关注");
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
            } else if (isCollect.equals("1")) {
                discoveryGuan.setText("已关注");
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
            }
            DiscoveryDetailsBean.ProbeShopBean probeShop = discoveryDetailsBean.getProbeShop();//返回探店数据

            // The same address is displayed, geocoded to find pTo, and used as the route's
            // destination name.
            chineseAddress = probeShop.getChineseAddress(); //导航获取的地址

            Glide.with(context)
                    .load(probeShop.getLogo())
                    .into(discoveryLogo);
            foreignDivisionId = probeShop.getForeignDivisionId();

            discoveryName.setText(probeShop.getProbeName());//店家名
            discoveryTime.setText(probeShop.getOpenTime() + "--" + probeShop.getCloseTime());//营业时间
            discoveryExpense.setText(probeShop.getConsume());//人均消费
            discoveryAddress.setText(chineseAddress);//店家地址
            discoveryKa.setText(probeShop.getNativeAddress());
            discoveryPhone.setText(probeShop.getMobile());//店家电话
            fans = probeShop.getFans();
            discoveryFee.setText("粉丝数:" + probeShop.getFans());//粉丝数量
            DecimalFormat df = new DecimalFormat("#.00");
            // Shop longitude and latitude against the location in Constant, formatted to two
            // decimals; for example 12.3456 km shows as "12.35", and under 1 km there is no
            // leading zero, so 0.5 shows as ".50".
            String str = df.format(DiscoveryDetailsActivity.getDistance(Double.parseDouble(probeShop.getLongitude()), Double.parseDouble(probeShop.getLatitude()), Constant.LOCATION_LONGITUDE, Constant.LOCATION_LATITUDE));
            discoveryMi.setText("距离" + str + "千米");//距离

            String isCoupon = probeShop.getIsCoupon();

            if ("0".equals(isCoupon)) {
                discoveryVoucher.setVisibility(View.GONE);//代金券
            } else if ("1".equals(isCoupon)) {
                discoveryVoucher.setVisibility(View.VISIBLE);
            }

            // The city is empty, so the address alone is matched; the answer comes back later in
            // onGeocodeSearched.
            GeocodeQuery query = new GeocodeQuery(chineseAddress, "");
            geocoderSearch.getFromLocationNameAsyn(query);

            // Only the first resource is used: its URL becomes the video source, its cover the
            // poster, and playback starts at once.
            if (probeShop.getProbeShopResourcesList().size() != 0) {
                discoveryImg.setUp(probeShop.getProbeShopResourcesList().get(0).getResourcesUrl(), "", 0);
                Glide.with(context).load(probeShop.getProbeShopResourcesList().get(0).getCoverUrl()).into(discoveryImg.posterImageView);
                discoveryImg.startVideo();
            }
        }

    }

    /**
     * 获取经纬度距离
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals: the value is scaled by 10000, rounded to a whole number and
        // scaled back.
        s = Math.round(s * 10000d) / 10000d;
        return s;
    }

    /**
     * Degrees to radians, for example 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * collectState is the state sent with the request, so "0" means a follow was asked for and
     * success turns the button to followed with one more fan.
     */
    public void getDiscoveryAttentionResult(AppSuccessBean appSuccessBean, String collectState) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();

        if ("200".equals(code)) {
            RxToast.success(message);
            if (collectState.equals("0")) {
                discoveryGuan.setText("已关注");
                discoveryFee.setText("粉丝数:" + (fans + 1));
                fans = fans + 1;
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect = "1";
            } else if (collectState.equals("1")) {
                discoveryGuan.setText("+ 关注");
                discoveryFee.setText("粉丝数:" + (fans - 1));
                fans = fans - 1;
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect = "0";
            }
        } else {
            RxToast.warning(message);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every JzvdStd player so the header video does not keep playing once
        // the screen is no longer in the foreground.
        JzvdStd.releaseAllVideos();

    }
    //返回评论列表接口回调
    public void getDiscoveryVideoCommentResult(DiscoveryVideoCommentBean discoveryVideoCommentBean,int pages) {
        if ("200".equals(discoveryVideoCommentBean.getCode())) {
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> data = discoveryVideoCommentBean.getDataSet().getList();
            if(pages == 1){
                discoveryDetailsCommentAdapter.replaceData(data);
            }else
            if (data.size() == 0){
                discoveryDetailsCommentAdapter.addData(data);
                discoveryDetailsCommentAdapter.loadMoreEnd();
            }else {
                discoveryDetailsCommentAdapter.addData(data);
                discoveryDetailsCommentAdapter.loadMoreComplete();

            }
            // Shows how many comments are loaded so far, not a server total; for example two full
            // pages of 10 show "(20)".
            discoveryCount.setText("(" + discoveryDetailsCommentAdapter.getData().size() + ")");

        }

    }


    //发表评论接口回调
    public void getDiscoveryPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            // Restarts at page 1 so the list is replaced and the new comment appears with the rest.
            page = 1;
            getP().getDiscoveryComment(probeShopId,page);
        } else {
            RxToast.warning(message);
        }

    }



    /**以下是关于高德导航的代码*/
    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE);
    /**
     * Stays null until a geocode succeeds; the address icon refuses to navigate while it is null.
     */
    LatLng pTo = null;
    private GeocodeSearch geocoderSearch;

    /**
     * 驾车路径规划算路成功回调。
     * @param routeIds 规划成功的多条路线id数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {


    }


    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    /**
     * 开始导航回调
     * @param type  1:实时导航
     *              2:模拟导航
     */
    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    /**
     * 停止语音回调，收到此回调后用户可以停止播放语音
     */
    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }


    @Override
    public void onReCalculateRoute(int i) {
    }

    /**退出页面
     *@param i  0:驾车结果页面
     *          1:导航界面
     *          2:多路径算路结果界面
     */
    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean isAutoChange) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {
    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {
    }

    /**
     * 当路线算路失败时的回调函数
     */

    @Override
    public void onCalculateRouteFailure(int i) {


    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        //地址无法解析时没有结果
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        // When several places match, only the first is used.
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();
        // Replaces any earlier coordinate, so a later geocode answer wins.
        pTo = new LatLng(latitude,longitude);
        Log.e("la",""+latitude);
        Log.e("ln",""+longitude);
    }

    /**
     * 逆地理编码查询回调
     */

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 获取对应的顶部自定义View
     */

    @Override
    public View getCustomNaviView() {
        return null;
    }

    /**
     * 获取底部自定义View
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * 获取中部自定义View
     */
    @Override
    public View getCustomMiddleView() {
        return null;
    }
}
