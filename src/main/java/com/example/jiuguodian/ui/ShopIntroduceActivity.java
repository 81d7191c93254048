/*
 * Shows a physical store's page: a two-column product grid whose header holds the store's logo,
 * name, fan count, video, opening hours, address, phone and follow button. initData reads the shop
 * id from the launching intent and the saved token, asks the presenter for the store details, then
 * builds the grid and its header. getStoreDetailsResult takes the details response, fills the
 * header, starts the video, swaps in the products and starts an asynchronous geocode of the store
 * address. onGeocodeSearched turns that address into the route destination pTo. The follow button
 * sends the current isCollect state, and getMainAttactionResult flips that state and moves the fan
 * count by one.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.Jzvd;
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShopListAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.persenter.PShopIntroduceA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ShopIntroduceActivity extends XActivity<PShopIntroduceA> implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private ShopListAdapter shopListAdapter;
    private List<StoreDetailsBean.SpuList> spuLists = new ArrayList<>();
    private View headerFirst;
    private TextView storeName;
    private TextView storeFans;
    private TextView storeZhu;
    private TextView goMap;
    private TextView goWayKa;
    private JzvdStd storeJz;
    private TextView storeYingYe;
    private TextView storePhone;
    private String shopId;
    private String token;
    private ImageView storeImg;
    private String isCollect;
    private int fans;
    private String nativeAddress;
    private GeocodeSearch geocoderSearch;
    /**
     * Route start, built once from the Constant location values as they stand when this activity
     * object is created.
     */
    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE,Constant.LOCATION_LONGITUDE);
    /**
     * Route destination; stays null until onGeocodeSearched gets a match, and the address icon
     * refuses to route while it is null.
     */
    LatLng pTo = null;



    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("实体店面");
        //接收上级传递过来数据
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        token = SharedPref.getInstance().getString("token", "");

        // getStoreDetailsResult writes into shopListAdapter and the header views created further
        // down this method, so the response has to be handled after initData returns.
        getP().getStoreIntroductData(shopId, token);

        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts on the empty spuLists; getStoreDetailsResult later replaces its data
        // with the server's list.
        shopListAdapter = new ShopListAdapter(R.layout.item_shop_list, spuLists);

        listRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the tapped product from the adapter's current data, which is the list set
                // by replaceData, not the original spuLists.
                String shopId = shopListAdapter.getData().get(position).getShopId();
                String spuId = shopListAdapter.getData().get(position).getId();

                Intent intent=new Intent();
                intent.putExtra("shopId",shopId);
                intent.putExtra("spuId",spuId);
                // Hands the product's shop id and product id back to the caller under result code
                // 1, then closes this page.
                setResult(1,intent);
                Router.pop(context);

            }
        });

        //初始化头布局
        initHeaderFirst();
        // The header is the grid's first row, above every product.
        shopListAdapter.addHeaderView(headerFirst);
    }

    private void initHeaderFirst() {
        // Inflated with no parent; the adapter attaches it as its header.
        headerFirst = View.inflate(context, R.layout.header_shop_introduce, null);
        storeImg = headerFirst.findViewById(R.id.store_img);
        storeName = headerFirst.findViewById(R.id.store_name);
        storeFans = headerFirst.findViewById(R.id.store_fans);
        storeZhu = headerFirst.findViewById(R.id.store_zhu);
        goMap = headerFirst.findViewById(R.id.go_map);
        ImageView img_address = headerFirst.findViewById(R.id.img_address);
        goWayKa = headerFirst.findViewById(R.id.go_way_ka);
        storeJz = headerFirst.findViewById(R.id.store_jz);
        storeYingYe = headerFirst.findViewById(R.id.store_yingye);
        storePhone = headerFirst.findViewById(R.id.store_phone);

        //获取地址坐标
        geocoderSearch = new GeocodeSearch(this);
        // The geocoder is ready before any details arrive, because getStoreDetailsResult queries
        // it, and its answers come back to onGeocodeSearched on this activity.
        geocoderSearch.setOnGeocodeSearchListener(this);

        img_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination takes pTo as the last successful geocode left it; without one there
                // is no route.
                if (pTo == null) {
                    RxToast.warning("暂未获取到店铺位置");
                    return;
                }
                // The start point pairs the Constant address with pFrom, and the end pairs the
                // geocoded store address with pTo. The route is for driving, with no waypoint, and
                // the built-in voice is on. Navigation callbacks go to this activity, and the
                // route page is MapNaviActivity.
                Poi start = new Poi(Constant.LOCATION_ADDRESS, pFrom, "");
                Poi end = new Poi(nativeAddress, pTo, "");
                AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
                params.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, ShopIntroduceActivity.this, MapNaviActivity.class);
            }
        });

        goWayKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the address text currently shown; before the details load, that is
                // whatever the layout holds.
                Router.newIntent(context)
                        .putString("kaAddress", goWayKa.getText().toString())
                        .to(AskTheWayKaActivity.class)
                        .launch();

            }
        });

        storePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips a "电话：" prefix from the shown text, if present, before building the tel:
                // URI; ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storePhone.getText().toString().replace("电话：", "")));
                startActivity(intent);
            }
        });
        storeZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Sends the follow state as last loaded or toggled, so the result handler
                    // knows whether this was a follow or an unfollow.
                    getP().getMainAttaction(shopId, token,isCollect);
            }
        });
    }

    @Override
    public PShopIntroduceA newP() {
        return new PShopIntroduceA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_introduce;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getStoreDetailsResult(StoreDetailsBean storeIntroduceBean) {
        // Any code other than "200" leaves the page unchanged, with no message.
        if ("200".equals(storeIntroduceBean.getCode())) {
            StoreDetailsBean.ShopBean shop = storeIntroduceBean.getShop();
            // The poster is stretched to fill the player; the cover image loads into it, and
            // playback of the media URL starts right away.
            storeJz.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            storeJz.setUp(shop.getMediaUrl(), "",0);
            Glide.with(context).load(shop.getCoverUrl()).into(storeJz.posterImageView);
            storeJz.startVideo();

            nativeAddress = shop.getNativeAddress();

            Glide.with(context).load(shop.getLogo()).apply(RequestOptions.circleCropTransform()).into(storeImg);

            storeName.setText(shop.getStoreName());

            // Kept in a field so getMainAttactionResult can add or subtract one without re-reading
            // the text.
            fans = shop.getFans();

            storeFans.setText("粉丝数：" + fans);
            // Hours show as "open-close", for example "09:00-22:00".
            storeYingYe.setText(shop.getOpenTime() + "-" + shop.getCloseTime());
            goMap.setText(nativeAddress);
            goWayKa.setText(shop.getNativeAddress());
            storePhone.setText(shop.getMobile());

            //地址转坐标
            GeocodeQuery query = new GeocodeQuery(nativeAddress, "");
            // The coordinate arrives later in onGeocodeSearched; until then the address icon warns
            // instead of routing.
            geocoderSearch.getFromLocationNameAsyn(query);

            List<StoreDetailsBean.SpuList> spuList = storeIntroduceBean.getSpuList();

            shopListAdapter.replaceData(spuList);

            isCollect = storeIntroduceBean.getIsCollect();

            // Only "0" and "1" change the button; any other value leaves its text as it was.
            if (isCollect.equals("0")) {
                storeZhu.setText("+ 关注");
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
            } else if (isCollect.equals("1")) {
                storeZhu.setText("已关注");
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every player so the video does not outlive the page.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here as well means leaving the page, even without destroying it, stops
        // playback.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * `isCollectBefore` is the state before the request. With "0" the call was a follow: fans 12
     * shows 13 and isCollect becomes "1". With "1" it was an unfollow: 12 shows 11 and isCollect
     * becomes "0".
     */
    public void getMainAttactionResult(AppSuccessBean appSuccessBean,String isCollectBefore) {

        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();

        // A failure shows the server's message and leaves both fans and isCollect untouched.
        if ("200".equals(code)) {
            RxToast.success(message);
            if(isCollectBefore.equals("0")){
                storeZhu.setText("已关注");
                // The text uses fans+1 before the increment, so the label and the field agree
                // afterwards.
                storeFans.setText("粉丝数："+(fans+1));
                fans++;
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect="1";
            }else if(isCollectBefore.equals("1")){
                storeZhu.setText("+ 关注");
                storeFans.setText("粉丝数："+(fans-1));
                fans--;
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect="0";
            }
        } else {
            RxToast.warning(message);
        }
    }

    @Override
    public View getCustomMiddleView() {
        // Returning null supplies no custom view to the navigation page.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // no match for the address: keep the previous destination
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        // Takes the first match only; each later successful search overwrites pTo.
        GeocodeAddress geocodeAddress =(GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint point = geocodeAddress.getLatLonPoint();
        double laitude = point.getLatitude();
        double longitude = point.getLongitude();
         pTo = new LatLng(laitude,longitude);
        Log.e("la",""+laitude);
        Log.e("ln",""+longitude);
    }

}
