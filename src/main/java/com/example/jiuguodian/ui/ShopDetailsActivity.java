/*
 * Shows one product's details page. It asks the presenter for the product details and for its
 * attribute types by spuId, then fills the banner, prices, group-buy countdown, store info and
 * HTML description from the replies. It also drives a bottom dialog where the buyer picks
 * attribute values and a quantity, then confirms. Picking a value, or the default pick made when
 * the types reply arrives, sends a base64 JSON id list for a price lookup; that reply sets skuId,
 * price and stock. The buy, cart and group-buy buttons set whichCheck and sign before opening the
 * dialog, and confirm reads both. The store address is geocoded into pTo for in-app driving
 * navigation, and a contact chain (seller check, IM signature, chat login) opens a conversation.
 */
package com.example.jiuguodian.ui;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;
import cn.droidlover.xdroidmvp.widget.NumberPickerView;
import cn.jzvd.Jzvd;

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
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.GoodsDetailBannerAdapager;
import com.example.jiuguodian.adapter.SpuTypeAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShopTypeSubmitBean;
import com.example.jiuguodian.persenter.PShopDetailsA;
import com.example.jiuguodian.utils.dialog.BottomJoinAndBuyDialog;
import com.example.jiuguodian.utils.view.LoopViewPager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxEncodeTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Implements the navigation callback and geocode listener, so route-page events and the address
 * lookup result are delivered to this activity.
 */
public class ShopDetailsActivity extends XActivity<PShopDetailsA> implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @BindView(R.id.banner)
    LoopViewPager banner;
    @BindView(R.id.banner_video_text)
    ImageView bannerVideoText;
    @BindView(R.id.banner_picture_text)
    ImageView bannerPictureText;
    @BindView(R.id.banner_text)
    TextView bannerText;
    @BindView(R.id.shop_price)
    TextView shopPrice;

    @BindView(R.id.group_shopPrice)
    TextView groupShopPrice;
    @BindView(R.id.group_number)
    TextView groupNumber;
    @BindView(R.id.group_allNumber)
    TextView groupAllNumber;
    @BindView(R.id.group_img)
    ImageView groupImg;
    @BindView(R.id.group_time)
    TextView groupTime;

    @BindView(R.id.tv_one_buy)
    TextView tvOneBuy;
    @BindView(R.id.tv_join_shopping)
    TextView tvJoinShopping;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /*拼团*/
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;

    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_money_type)
    TextView detailsMoneyType;
    @BindView(R.id.details_weight)
    TextView detailsWeight;
    @BindView(R.id.details_no)
    TextView detailsNo;
    @BindView(R.id.details_birth_place)
    TextView detailsBirthPlace;
    @BindView(R.id.details_fa_place)
    TextView detailsFaPlace;
    @BindView(R.id.details_shui_price)
    TextView detailsShuiPrice;
    @BindView(R.id.details_store_name)
    TextView detailsStoreName;
    @BindView(R.id.details_store_place)
    TextView detailsStorePlace;
    @BindView(R.id.details_ka)
    TextView detailsKa;
    @BindView(R.id.details_ying_time)
    TextView detailsYingTime;
    /*网页详情*/
    @BindView(R.id.web_view_layout)
    WebView webViewLayout;
    @BindView(R.id.ll_ka)
    LinearLayout llKa;

    @BindView(R.id.ll_address)
    ImageView llAddress;

    /*联系商家*/
    @BindView(R.id.ll_shop_kefu)
    LinearLayout llShopKefu;

    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_group_shop)
    LinearLayout llGroupShop;

    @BindView(R.id.ll_oneShop)
    LinearLayout llOneShop;
    @BindView(R.id.ll_moreShop)
    LinearLayout llMoreShop;
    @BindView(R.id.view_null)
    View viewNull;

    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_xaingqing)
    RelativeLayout tvXaingqing;
    @BindView(R.id.view_v)
    View viewV;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Every product resource URL except the first, reordered by showBeanner so m3u8 entries come
     * before images. It goes whole to the image viewer and sizes the banner counter.
     */
    private List<String> homePageList = new ArrayList<>();
    private List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> valueListBeans = new ArrayList<>();
    private List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueListBeans = new ArrayList<>();
    /**
     * Backing list given to SpuTypeAdapter; getShopTypeResult swaps in the reply's attribute rows
     * through replaceData, and type clicks read rows back from the adapter.
     */
    private List<ShopTypeBean.SpuAttributeMapBean> spuAttributeMapBeans = new ArrayList<>();
    private GoodsDetailBannerAdapager goodsDetailBannerAdapager;
    private BottomJoinAndBuyDialog bottomJoinAndBuyDialog;
    private SpuTypeAdapter spuTypeAdapter;
    /**
     * Product id taken from the launching intent; the details, type, price and comment requests
     * all use it.
     */
    private String spuId;
    /**
     * Sku set by the latest type or price reply; confirm does nothing but warn while it is null or
     * empty.
     */
    private String skuId;
    /**
     * Filled from the details reply. The contact-seller and store-details clicks send it, so
     * before that reply they send an empty id.
     */
    private String shopId = "";  //店铺跳转
    private int whichCheck; //哪一个点击事件（1:购买  0：加入购物车）
    private int sign;//（1:普通购买  2：拼团商品）
    private ImageView goodsImg;
    private TextView goodsSure;//确定
    private TextView goodsMoney;//金额
    private TextView goodsRepertory;//库存
    private List<String> valueList = new ArrayList<>();
    /**
     * Group-buy countdown built on each details reply. It is started only inside the group window
     * and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * True while a group-buy product is outside its group window (not started or ended); the stock
     * of a type or price result then leaves confirm disabled.
     */
    private boolean outsideGroupTime;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The bottom dialog is built before any request goes out, because the type and price
        // replies write into its money, stock and confirm views.
        tvTittle.setText("商品介绍");
        bannerVideoText.setActivated(true);
        initBottomGoBuy();
        spuId = getIntent().getStringExtra("spuId");
        getP().getShopDetails(spuId);

        getP().getShopType(spuId);

        // The geocoder is created here; getShopDetailsResult sends its address query through it,
        // and the answer comes back to onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Builds the dialog once and keeps its image, money, stock and confirm views in fields for the
     * reply handlers; the null check makes later calls do nothing.
     */
    private void initBottomGoBuy() {
        if (bottomJoinAndBuyDialog == null) {
            bottomJoinAndBuyDialog = new BottomJoinAndBuyDialog(context);
            goodsImg = bottomJoinAndBuyDialog.getGoodsImg();
            goodsMoney = bottomJoinAndBuyDialog.getGoodsMoney();
            goodsRepertory = bottomJoinAndBuyDialog.getGoodsRepertory();
            bottomJoinAndBuyDialog.getGoodsType();
            NumberPickerView goodsBuyNumber = bottomJoinAndBuyDialog.getGoodsBuyNumber();
            goodsSure = bottomJoinAndBuyDialog.getGoodsSure();
            RecyclerView spuTypeRecycler = bottomJoinAndBuyDialog.getSpuTypeRecycler();
            // Quantity starts at 1. Pressing minus at 1 only shows a warning, and the other picker
            // callbacks are left empty.
            goodsBuyNumber.setMinDefaultNum(1);
            goodsBuyNumber.setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                @Override
                public void onWarningForInventory(int num) {

                }

                @Override
                public void onSubShopClick(int num) {
                    if (num <= 1) {
                        RxToast.warning("数量已经最低了");
                    }
                }

                @Override
                public void onAddShopClick(int num) {

                }

                @Override
                public void onWarningMinInput(int num) {

                }

                @Override
                public void onWarningMaxInput(int num) {

                }
            });
            spuTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            spuTypeAdapter = new SpuTypeAdapter(R.layout.item_spu_type, spuAttributeMapBeans);
            spuTypeRecycler.setAdapter(spuTypeAdapter);
            // On a tap inside one row, the id of the last checked value in that row is wrapped in
            // a one-element list, turned into JSON, base64 encoded and sent with spuId for a price
            // lookup. Choices in other rows are not part of the request.
            spuTypeAdapter.setSetOnClickTypeListener(new SpuTypeAdapter.setOnClickTypeListener() {
                @Override
                public void setOnTypeClick(int position, int num) {
                    String attributeValueId = "";
                    List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueList = spuTypeAdapter.getData().get(position).getAttributeValueList();
                    for (int i = 0; i < attributeValueList.size(); i++) {
                        if (attributeValueList.get(i).isCheck()) {
                            valueList.add(attributeValueList.get(i).getAttributeValueId());
                            attributeValueId = attributeValueList.get(i).getAttributeValueId();
                        }
                    }

                    ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
                    ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                    ArrayList<ShopTypeSubmitBean.ListBean> listBeans = new ArrayList<>();
                    listBean.setId(attributeValueId);
                    listBeans.add(listBean);
                    shopTypeSubmitBean.setList(listBeans);
                    String encoded = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmitBean).getBytes());
                    getP().getSpuPrice(spuId, encoded);
                }
            });
            goodsSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // skuId is only set by a type or price reply, so confirming before either has
                    // arrived shows a warning and leaves the dialog open.
                    if (RxDataTool.isNullString(skuId)) {
                        RxToast.warning("请选择商品类型");
                        return;
                    }
                    // With whichCheck 0 the picked quantity is added to the cart. With 1, order
                    // settlement opens with skuId, sign (1 normal, 2 group) and quantity, all as
                    // strings. In both cases the dialog then closes.
                    int numText = goodsBuyNumber.getNumText();
                    if (whichCheck == 0) {
                        //加入购物车
                        getP().getJoinShopCar(skuId, numText + "");
                    } else if (whichCheck == 1) {
                        Router.newIntent(context)
                                .putString("skuId", skuId)
                                .putString("sign", sign + "")
                                .putString("number", numText + "")
                                .to(OrderJieSuanActivity.class)
                                .launch();
                    }
                    bottomJoinAndBuyDialog.dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public PShopDetailsA newP() {
        return new PShopDetailsA();
    }


    @OnClick({R.id.iv_back, R.id.tv_one_buy, R.id.tv_join_shopping, R.id.tv_buy, R.id.tv_group_buy,
            R.id.ll_shop_kefu, R.id.ll_store_bt,
            R.id.banner_video_text, R.id.banner_picture_text, R.id.ll_ka, R.id.ll_address, R.id.ll_comment
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two banner tabs jump to page 0 or page 1 and keep their activated states
            // opposite each other, matching what onPageSelected does when swiping.
            case R.id.banner_video_text:
                bannerVideoText.setActivated(true);
                bannerPictureText.setActivated(false);

                banner.setCurrentItem(0);

                break;

            case R.id.banner_picture_text:
                bannerVideoText.setActivated(false);
                bannerPictureText.setActivated(true);

                banner.setCurrentItem(1);

                break;
            case R.id.iv_back:
                Router.pop(context);
                break;
            // Both plain buy buttons mark a normal purchase. The cart button below leaves sign as
            // it was, because the cart path does not read it.
            case R.id.tv_one_buy:
            case R.id.tv_buy:
                whichCheck = 1;
                sign = 1;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.tv_join_shopping:
                whichCheck = 0;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.tv_group_buy:
                //拼团逻辑

                whichCheck = 1;
                sign = 2;
                bottomJoinAndBuyDialog.show();
                break;
            // Starts the contact chain. getIMMessageResult continues it with a signature request,
            // and getIMLoginSignResult finishes with the chat login.
            case R.id.ll_shop_kefu:
                getP().getIMMessage(shopId);
                break;
            case R.id.ll_store_bt:
                //店铺详情
                Router.newIntent(context)
                        .putString("shopId", shopId)
                        .to(ShopIntroduceActivity.class).
                        launch();
                break;
            case R.id.ll_ka:
                // Passes the text now shown in detailsKa, which getShopDetailsResult fills with
                // the native address, so before that reply an empty string is sent.
                Router.newIntent(context)
                        .putString("kaAddress", detailsKa.getText().toString())
                        .to(AskTheWayKaActivity.class).
                        launch();
                break;
            case R.id.ll_address: {
                // Origin is the fixed location from Constant. Destination is pTo, which stays null
                // until onGeocodeSearched has produced a result; until then there is no route.
                if (pTo == null) {
                    RxToast.warning("暂未获取到店铺位置");
                    return;
                }
                // The origin is named Constant.LOCATION_ADDRESS at pFrom. The destination is the
                // store address text at the geocoded pTo. The route page runs in MapNaviActivity,
                // and its events come back to this activity's INaviInfoCallback methods.
                AmapNaviParams params = new AmapNaviParams(new Poi(Constant.LOCATION_ADDRESS, pFrom, ""), null,
                        new Poi(chineseAddress, pTo, ""),
                        AmapNaviType.DRIVER);
                params.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),
                        params,
                        this, MapNaviActivity.class);
                break;
            }
            case R.id.ll_comment:
                // Opens the comment list for this product by its spuId.
                Router.newIntent(context)
                        .putString("spuId", spuId)
                        .to(CommentListActivity.class).
                        launch();
                break;
        }

    }


    /**
     * 展示详情数据
     */
    public void getShopDetailsResult(ShopDetailsBean result) {
        // Only a code of "200" updates the page; any other reply leaves every view as it was.
        String code = result.getCode();
        if ("200".equals(code)) {
            showBeanner(result);

            ShopDetailsBean.SpuBean spu = result.getSpu();
            // The shop id is read here and read again below with the same value.
            shopId = spu.getShopId();//店铺id
            groupShopPrice.setText(spu.getSpuGroupPrice() + spu.getCurrency() + "(约" + spu.getSpuGroupCnyPrice() + "元" + ")");
            // The single-purchase price is drawn struck through as the reference next to the group
            // price.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The CNY estimate is added only when the two prices differ as numbers. For example
            // "100" and "100.0" both parse to 100.0, so the text is just "100" plus the currency.
            if (Double.parseDouble(spu.getSpuPrice()) == Double.parseDouble(spu.getSpuCnyPrice())) {
                shopPrice.setText(spu.getSpuPrice() + spu.getCurrency());
            } else {
                shopPrice.setText(spu.getSpuPrice() + spu.getCurrency() + "(约" + spu.getSpuCnyPrice() + "元" + ")");
            }
            groupAllNumber.setText(spu.getGroupSize() + "人   成团");
            // Members still needed is the group size minus orders so far, e.g. size 5 with 3
            // orders shows "差2人".
            groupNumber.setText("差" + (spu.getGroupSize() - result.getGroupOrderCount()) + "人");

            //倒计时
            String start = spu.getGroupStartTime();
            String end = spu.getGroupEndTime();
            long startTime = RxTimeTool.string2Milliseconds(start);
            long endTime = RxTimeTool.string2Milliseconds(end);
            long nowTime = RxTimeTool.getCurTimeMills();
            // The countdown runs from now to the group end. It is built for every product, but the
            // code below starts it only for a group-buy product inside its window.
            long timedown = endTime - nowTime;
            timer = new CountDownTimer(timedown, 1000) {

                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Worked example: 90061000 ms gives 90061 s, so second 1, minute 1501 % 60 =
                    // 1, day 90061 / 86400 = 1, and with a day part the hour is 25 % 24 = 1, which
                    // shows "1天1小时1分1秒". The day count is taken modulo 30.
                    long times = millisUntilFinished / 1000;
                    int second = (int) times % 60;
                    int minute = (int) times / 60 % 60;
                    //时间相差天数
                    int day = (int) times / 86400 % 30;
                    int hour;
                    if (day > 0) {
                        hour = (int) (times / 3600) % 24;
                    } else {
                        hour = (int) times / 3600;
                    }

                    if (day > 0) {
                        groupTime.setText("剩余：" + day + "天" + hour + "小时" + minute + "分" + second + "秒");
                    } else {
                        groupTime.setText("剩余：" + hour + "小时" + minute + "分" + second + "秒");
                    }

                }

                @Override
                public void onFinish() {
                    // When the window closes while the page is open, the flag stops the stock
                    // handlers from turning confirm back on.
                    groupTime.setText("时间已到");
                    outsideGroupTime = true;
                    goodsSure.setClickable(false);
                    goodsSure.setText("时间已到");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
                }
            };

            // Type "1" shows the single-buy bars and hides the group ones; type "2" does the
            // reverse. Any other value leaves the layout's own visibility.
            String type = spu.getSpuType();
            //1：普通商品
            if ("1".equals(type)) {
                llOneShop.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.VISIBLE);
                llMoreShop.setVisibility(View.GONE);
                llGroupShop.setVisibility(View.GONE);
                tvGroup.setVisibility(View.GONE);
            }
            //2: 拼团商品
            else if ("2".equals(type)) {
                //时间判断，正在进行中计时，时间没到
                if (startTime < nowTime && nowTime < endTime) {
                    // Strict bounds: a time equal to start or end counts as outside. After the
                    // end, the label still reads "not started", and confirm is disabled and
                    // flagged.
                    timer.start();
                    goodsSure.setClickable(true);
                    goodsSure.setText("确定");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
                } else {
                    outsideGroupTime = true;
                    groupTime.setText("时间未开始");
                    goodsSure.setClickable(false);
                    goodsSure.setText("时间未开始");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
                }

                llOneShop.setVisibility(View.GONE);
                llShop.setVisibility(View.GONE);
                llMoreShop.setVisibility(View.VISIBLE);
                llGroupShop.setVisibility(View.VISIBLE);
                tvGroup.setVisibility(View.VISIBLE);
            }
            // This address is shown as the store place, used as the geocode query text below with
            // no city limit, and used as the navigation destination name.
            chineseAddress = spu.getChineseAddress();
            shopId = spu.getShopId();
            detailsName.setText(spu.getSpuName());
            // Same numeric comparison as the top price. The trailing spaces pad the currency text.
            if (Double.parseDouble(spu.getSpuPrice()) == Double.parseDouble(spu.getSpuCnyPrice())) {
                detailsPrice.setText(spu.getSpuPrice());
                detailsMoneyType.setText(spu.getCurrency());
            } else {
                detailsPrice.setText(spu.getSpuPrice());
                detailsMoneyType.setText(spu.getCurrency() + "(约" + spu.getSpuCnyPrice() + "元" + ")           ");
            }

            detailsWeight.setText(spu.getSpuWeight() + spu.getSpuMetering());
            detailsNo.setText(spu.getSpuNo());
            detailsBirthPlace.setText(spu.getLocality());
            detailsStorePlace.setText(chineseAddress);
            detailsKa.setText(spu.getNativeAddress());
            detailsStoreName.setText(spu.getStoreName());
            detailsFaPlace.setText(spu.getPoint());
            detailsYingTime.setText(spu.getOpenTime() + "-" + spu.getCloseTime());

            detailsShuiPrice.setText(spu.getSpuTariffs() + spu.getCurrency() + "  (约" + spu.getSpuCnyTariffs() + "元)");
            // The main image goes into the dialog's product picture.
            Glide.with(context).load(spu.getMasterResourcesUrl()).into(goodsImg);


            //店铺位置
            GeocodeQuery query = new GeocodeQuery(chineseAddress, "");
            // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
            /*
             * getFromLocationNameAsyn() 方法根据地址名称异步查询地理编码
             * */
            geocoderSearch.getFromLocationNameAsyn(query);


            // Content loads without cache, with JavaScript and DOM storage on, file access off,
            // form data not saved and images loaded automatically.
            WebSettings webSettings = webViewLayout.getSettings();

            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webSettings.setJavaScriptEnabled(true);

            webSettings.setSupportMultipleWindows(true);

            webViewLayout.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            webViewLayout.setVisibility(View.VISIBLE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setSaveFormData(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // From Android 5.0 on, the page may load http resources even when it is served
                // over https.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


            }
            // Links open inside this same WebView instead of an external browser. A load error
            // shows a toast, and a finished page dismisses the shared loading indicator.
            webViewLayout.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    RxToast.warning("加载失败");

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ViewUtil.dismissLoading();
                }


            });

            /*没有主要内容时不显示*/
            if (spu.getSpuExplain().isEmpty()) {
                // An empty description hides the details header and its divider, but the WebView
                // is still loaded with the cleaned, empty document.
                viewV.setVisibility(View.GONE);
                tvXaingqing.setVisibility(View.GONE);
            } else {
                viewV.setVisibility(View.VISIBLE);
                tvXaingqing.setVisibility(View.VISIBLE);
            }
            // The description passes through getNewContent and is loaded as UTF-8 HTML with no
            // base URL.
            String data = getNewContent("" + spu.getSpuExplain());
            webViewLayout.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        }
    }

    /**
     * 展示beanner数据
     *
     * @param result
     */
    private void showBeanner(ShopDetailsBean result) {

        // All resource URLs are appended to the homePageList field; urlList gathers the image URLs
        // for the banner.
        List<String> resourcesList = result.getResourcesList();
        List<String> urlList = new ArrayList<>();

        for (int i = 0; i < resourcesList.size(); i++) {
            homePageList.add(resourcesList.get(i));
        }
        // This bundle, with flag "a" false, goes along with every image tap to
        // ShowWebImageActivity under the key "isvideo".
        Bundle bundle = new Bundle();
        bundle.putBoolean("a", false);

        // The video tab and spacer are hidden and the picture tab activated, because the banner
        // adapter receives only image URLs.
        bannerVideoText.setVisibility(View.GONE);
        viewNull.setVisibility(View.GONE);
        bannerPictureText.setActivated(true);

        // The first resource is dropped before sorting.
        homePageList.remove(0);
        // 非 m3u8 的地址移到列表末尾，同时收集为轮播图片
        for (int i = 0; i < homePageList.size(); i++) {
            if (!homePageList.get(i).endsWith("m3u8")) {

                // Removing at i shifts the rest left, so i-- checks the same index again. Example:
                // [v.m3u8, b.jpg, c.jpg] gives urlList [b.jpg, c.jpg], and after addAll
                // homePageList is again [v.m3u8, b.jpg, c.jpg].
                urlList.add(homePageList.remove(i));
                i--;
            }
        }
        homePageList.addAll(urlList);
        // The banner pages are only the image URLs. A tap sends its page position along with the
        // full homePageList, which begins with the m3u8 entries.
        goodsDetailBannerAdapager = new GoodsDetailBannerAdapager(context, urlList);


        banner.setAdapter(goodsDetailBannerAdapager);
        goodsDetailBannerAdapager.setImageViewOncli(new GoodsDetailBannerAdapager.setImageViewOncli() {
            @Override
            public void setOnDian(int position) {

                Router.newIntent(context)
                        .putBundle("isvideo", bundle)
                        .putStringArrayList("homePageList", (ArrayList<String>) homePageList)
                        .putInt("position", position)
                        .to(ShowWebImageActivity.class)
                        .launch();

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("positionOffset", positionOffset + "");
            }

            @Override
            public void onPageSelected(int position) {
                // The counter shows the position over the size minus one; with four entries, page
                // 2 reads "2/3". Page 0 hides the counter and activates the video tab.
                bannerText.setText(position + "/" + (homePageList.size() - 1));
                if (position == 0) {
                    bannerText.setVisibility(View.GONE);

                    bannerVideoText.setActivated(true);
                    bannerPictureText.setActivated(false);
                } else {
                    bannerText.setVisibility(View.VISIBLE);

                    bannerVideoText.setActivated(false);
                    bannerPictureText.setActivated(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Cleans the HTML with Jsoup's relaxed whitelist plus a style attribute on every tag, which
     * drops tags and attributes outside it such as scripts. It then gives every image full width
     * and auto height so it fits the WebView. The return value is the whole parsed document's
     * markup, not just the body.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    /**
     * 默认属性
     * 进入页面时请求返回
     */

    public void getShopTypeResult(ShopTypeBean result) {
        // Handles the type reply sent at page start. It shows the default sku, price and stock,
        // checks the first value of every attribute row, and then asks for the price of that pick.
        String code = result.getCode();
        if ("200".equals(code)) {
            skuId = result.getSkuId();
            // The price text always carries the CNY estimate here, unlike the details page's
            // equal-price check.
            goodsMoney.setText(result.getSpuPrice() + result.getCurrency() + "(约" + result.getSpuCnyPrice() + "元" + ")");
            goodsRepertory.setText("库存" + result.getSpuStock() + "件");

            // Zero stock disables confirm. The price result later sets this state again from the
            // chosen sku's stock. Outside the group window confirm stays as the time check left it.
            if (result.getSpuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else if (!outsideGroupTime) {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }


            List<ShopTypeBean.SpuAttributeMapBean> spuAttributeList = result.getSpuAttributeList();
            // replaceData swaps the adapter's rows for the rows in the reply.
            spuTypeAdapter.replaceData(spuAttributeList);
            String valueId = "";
            // Every row's first value is checked, but valueId ends as the first value of the last
            // row. With rows colour[red, blue] and size[S, M], only the id of S is sent. Each row
            // must hold at least one value, since get(0) is read without a check.
            for (int i = 0; i < spuTypeAdapter.getData().size(); i++) {
                spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).setCheck(true);
                valueId = spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).getAttributeValueId();
                spuTypeAdapter.notifyDataSetChanged();
            }

            ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
            ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
            ArrayList<ShopTypeSubmitBean.ListBean> listBeans = new ArrayList<>();
            listBean.setId(valueId);
            listBeans.add(listBean);
            shopTypeSubmitBean.setList(listBeans);
            // Encoded the same way as a tap on a type: a JSON list holding one id, then base64.
            String encoded = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmitBean).getBytes());
            getP().getSpuPrice(spuId, encoded);
        }
    }

    /**
     * Applies the price lookup reply: the sku, its price with the CNY estimate, and its stock
     * replace what the type reply showed in the dialog.
     */
    public void getShopPriceResult(ShopTypePriceBean result) {
        String code = result.getCode();
        if ("200".equals(code)) {
            skuId = result.getSkuId();
            goodsMoney.setText(result.getSkuPrice() + result.getCurrency() + "(约" + result.getSkuCnyPrice() + "元" + ")");
            goodsRepertory.setText("库存" + result.getSkuStock() + "件");

            // Zero stock disables confirm; any other stock enables it only inside the group window,
            // so a closed group-buy product stays as the time check left it.
            if (result.getSkuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else if (!outsideGroupTime) {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example to leave fullscreen,
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released whenever the page is paused, so playback does not go on in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Cancelling and clearing the timer stops ticks and onFinish from writing to views after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * The navigation callbacks below do nothing; this activity only launches the route page and
     * ignores its events.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onArriveDestination(boolean isEmulatorNavi) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRoute(int type) {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int strategy) {

    }

    @Override
    public void onNaviDirectionChanged(int direction) {

    }

    @Override
    public View getCustomMiddleView() {
        // Returning null here and in the two methods below adds no custom view to the navigation
        // page.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onExitPage(int exitTag) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int broadcastMode) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * 加入购物车  （立即购买不走这个）
     *
     * @param result
     */
    public void getJoinShopCarResult(AppSuccessBean result) {
        // The server message is shown as a success toast when the code is "200" and as a warning
        // otherwise.
        String code = result.getCode();
        String message = result.getMessage();

        if ("200".equals(code)) {
            RxToast.success(message);

        } else {
            RxToast.warning(message);

        }
    }

    /**
     * 联系商家    信息
     *
     * @param result
     */

    public void getIMMessageResult(ImMessageShopBean result) {
        // A "200" reply means the seller can be reached. The stored nickName, or an empty string
        // if none was saved, is sent to get an IM signature.
        String code = result.getCode();
        if ("200".equals(code)) {
            String nickName = SharedPref.getInstance().getString("nickName", "");
            getP().getIMLoginUserSign(nickName);
        } else {
            RxToast.warning("很抱歉，商家不在线");
        }
    }

    /**
     * IM登录  签名
     *
     * @param result
     */

    public void getIMLoginSignResult(IMMessageBean result) {
        String code = result.getCode();
        String message = result.getMessage();
        if ("200".equals(code)) {

            // Logs in to the chat kit with the returned user id and signature. Only a successful
            // login opens ConversationActivity; a failed one is just logged.
            TUIKit.login(result.getUserid(), result.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Router.newIntent(context)
                            .to(ConversationActivity.class)
                            .launch();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("登录失败", module + errCode + errMsg);
                }
            });
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Created in initData and queried from getShopDetailsResult with chineseAddress.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Store address from the details reply; it is both the geocode query text and the navigation
     * destination name.
     */
    private String chineseAddress;


    /**
     * 地理编码查询结果回调函数
     *
     * @param geocodeResult
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // 地址无法解析时没有结果
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }

        // Takes the first match. Setting pTo is what lets the address click start navigation.
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();

        pTo = new LatLng(latitude, longitude);


        Log.e("la", latitude + "");
        Log.e("ln", longitude + "");
    }

    /**
     * No reverse lookup is started in this activity, so this handler is left empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {


    }

    /**
     * Fixed navigation origin, built from the coordinates in Constant.
     */
    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE);
    /**
     * Destination point; it stays null until onGeocodeSearched gets a usable result.
     */
    LatLng pTo = null;

}
