/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which Api turns into a single proxy
 * whose methods build requests relative to its base URL. Callers put every parameter into a string
 * map. Retrofit appends that map to the URL as query parameters for both GET and POST, so the only
 * calls that send a body are the multipart uploads. Almost every method returns an RxJava 2
 * Flowable that runs the request when subscribed and emits the response parsed into a bean class;
 * the QR-code method returns a raw Call instead. The interface keeps no state, so login, cart,
 * order, payment, coupon and content calls can be made in any order.
 */
package com.example.jiuguodian.net;

import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.bean.LoginBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.MessageListBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The Flowable methods need the Retrofit instance built in Api to have an RxJava 2 call adapter
 * and a converter that can produce each bean class. Each Flowable is cold: every subscription
 * sends a new request, emits one bean and then completes. A non-2xx status reaches onError as an
 * HttpException, and a network failure reaches it as an IOException, which ends that stream. For
 * getPickErCodeData the caller must itself execute or enqueue the Call and close the ResponseBody
 * once the image bytes are read.
 */
public interface RequestService {
    @POST("api/login")
    Flowable<LoginBean> getLogin(@QueryMap Map<String, String> map);

    /**
     * The SMS request returns AppSuccessBean, the same result type used by every write call here
     * that returns no data of its own, such as cart delete, address save, comments, likes,
     * withdrawal, follow and collect. One handler for that bean can therefore serve all of them.
     * Any change to AppSuccessBean's fields changes how every one of those responses is parsed.
     */
    @POST("api/sendSms")
    Flowable<AppSuccessBean> getDuanXinCodeData(@QueryMap Map<String, String> map);

    /**
     * Paths without a leading slash, like this one, are appended to the base URL's path. That is
     * why the base URL in Api ends in a slash: Retrofit rejects a base URL whose path does not end
     * in /, and with the current base, api/getMbMsg resolves directly under the host root. As a
     * GET, this call carries no body, so the map is the only way to pass filters to the server.
     */
    @GET("api/getMbMsg")
    Flowable<MessageListBean> getMessageListData(@QueryMap Map<String, String> map);

    /**
     * MyOrderListBean is also the result type of getOrderPickUpListData, so both the order list
     * and the self-pickup list must return JSON that this one bean can parse. Changing the bean
     * changes the parsing of both. Each call returns a single response, so a screen that reloads
     * the list must call this method again and subscribe to the new Flowable.
     */
    @GET("api/getOrderList")
    Flowable<MyOrderListBean> getMyOrderListData(@QueryMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL has. With the current base, whose path is only /, it reaches the same URL that
     * api/getCreateOrderAmount would. With a base path of /v1/, however, this call would go to
     * /api/getCreateOrderAmount while getOrderList would go to /v1/api/getOrderList. A base URL
     * that gains a path prefix would therefore need this entry changed to match the others.
     */
    @GET("/api/getCreateOrderAmount")
    Flowable<OrderShopBean> getOrderShopData(@QueryMap Map<String, String> map);

    //获取订单配置信息
    @GET("api/getOrderConfig")
    Flowable<OrderConfigBean> getOrderConfigData(@QueryMap Map<String, String> map);

    //根据寄件方Id和收件方Id获取加邮费
    @GET("api/getShoppingSkuAmount")
    Flowable<ExpressPriceBean> getOrderShopCarExpressPriceData(@QueryMap Map<String, String> map);

    //获取购物车列表，订单商品列表
    @GET("api/getShoppingSkuList")
    Flowable<OrderShopCarBean> getOrderShopCarData(@QueryMap Map<String, String> map);


    //获取已结算列表
    @GET("api/getOrderSku")
    Flowable<FinishedShopListBean> getFinishedShopData(@QueryMap Map<String, String> map);

    //获取订单详情数据
    @GET("api/getOrderInfo")
    Flowable<OrderDetailsBean> getOrderDetailsData(@QueryMap Map<String, String> map);

    //会员获取购物车商品
    @GET("api/getShoppingCartList")
    Flowable<ShoppingCarListBean> getShoppingCarData(@QueryMap Map<String, String> map);


    //获取自提订单信息
    @GET("api/getSelfDeliveryOrderList")
    Flowable<MyOrderListBean> getOrderPickUpListData(@QueryMap Map<String, String> map);

    //删除会员购物车内的商品
    @POST("api/dropShoppingCartCommodity")
    Flowable<AppSuccessBean> getShopCarDeleteData(@QueryMap Map<String, String> map);

    //    创建购物车订单
    @POST("api/createShoppingCartOrder")
    Flowable<SubmitOrderBean> getSubmitOrderCarData(@QueryMap Map<String, String> map);

    //    获取可领卡券列表
    @GET("api/getNearbyCoupon")
    Flowable<BuyVoucherListBean> getBuyVoucherData(@QueryMap Map<String, String> map);

    //    获取商品类型
    @GET("api/getCategoryList")
    Flowable<GoodsTypeBean> getShopRecommendData(@QueryMap Map<String, String> map);

    //直营与周边店铺列表
    @GET("api/getShopList")
    Flowable<RecommendStoreDetailsBean> getRecommendStoreDetailsData(@QueryMap Map<String, String> map);

    //    获取我的卡券列表
    @GET("api/getMyCoupon")
    Flowable<MyVoucherListBean> getMyVoucherListData(@QueryMap Map<String, String> map);

    //    获取会员卡券详情
    @GET("api/getMbCoupon")
    Flowable<MyVoucherListDetailsBean> getMyVoucherDetailsData(@QueryMap Map<String, String> map);

      //评论列表
    @GET("api/getSkuCommentList")
    Flowable<ShopCommentBean> getShopCommentData(@QueryMap Map<String, String> map);

      //获取用户收藏的店铺
    @GET("api/getMyCollect")
    Flowable<MyAttentionListBean> getMyAttentionData(@QueryMap Map<String, String> map);

      //获取订单二维码图片
    @GET("api/getOrderQRCode")
    Call<ResponseBody> getPickErCodeData(@QueryMap Map<String, String> map);

      //获取优品推荐城市列表
    @GET("api/getForeignRecommendList")
    Flowable<RecommendCityBean> getRecommendCityData(@QueryMap Map<String, String> map);

      //根据店铺Id和商品类型Id获取子级分类
    @GET("api/getSubordinateCategoryList")
    Flowable<GoodsTypeDetailsBean> getShopRecommendDetailsData(@QueryMap Map<String, String> map);

      //获取优品店铺类型列表
    @GET("api/getShopType")
    Flowable<RecommendStoreBean> getRecommendStoreData(@QueryMap Map<String, String> map);

      //获取所有国家信息
    @GET("api/getAllCountryList")
    Flowable<AllCityBean> getAllCityData(@QueryMap Map<String, String> map);

      //获取城市列表
    @GET("api/getCityList")
    Flowable<CityDetailsBean> getCityDetailsList(@QueryMap Map<String, String> map);

      //账户钱包信息
    @GET("api/getMyAccount")
    Flowable<MyWalletListBean> getWalletListData(@QueryMap Map<String, String> map);

      //购买卡券，创建卡券购买订单
    @POST("api/createCouponOrder")
    Flowable<VoucherBuyOrderBean> getBuyVoucherOrderData(@QueryMap Map<String, String> map);

      //获取店铺详情
    @GET("api/getShopDetails")
    Flowable<StoreDetailsBean> getStoreDetailsData(@QueryMap Map<String, String> map);

      //修改昵称
    @POST("api/reviseNickName")
    Flowable<AppSuccessBean> getUpdateNickName(@QueryMap Map<String, String> map);

      //会员获取指定商品规格列表
    @GET("api/getSkuList")
    Flowable<ShopTypeBean> getShopTypeData(@QueryMap Map<String, String> map);

      //获取提现状态
    @GET("api/getWithdrawStatus")
    Flowable<IsPawBean> getWalletIsPawData(@QueryMap Map<String, String> map);

      //提现实现
    @POST("api/saveWithdraw")
    Flowable<AppSuccessBean> getWithDrawPawData(@QueryMap Map<String, String> map);

      //爆品信息列表
    @GET("api/getMediaList")
    Flowable<MainVideoBean> getMainVideoListData(@QueryMap Map<String, String> map);

      //IM消息
    @GET("api/sendmsg")
    Flowable<ImMessageShopBean> getImMessageData(@QueryMap Map<String, String> map);

      //发送评论
    @POST("api/saveSkuComment")
    Flowable<AppSuccessBean> getSubmitAppraiseData(@QueryMap Map<String, String> map);

      //获取未评价订单详情
    @GET("api/getOrderNoCommentInfo")
    Flowable<AppraiseDetailsBean> getAppraiseDetailsData(@QueryMap Map<String, String> map);

      //获取探店资源视频列表
    @GET("api/getProbeShopResourcesList")
    Flowable<DiscoveryVideoListBean> getDiscoveryVideoData(@QueryMap Map<String, String> map);

      //探店详情评论列表
    @GET("api/getProbeShopCommentList")
    Flowable<DiscoveryVideoCommentBean> getDiscoveryDetailsVideoCommentData(@QueryMap Map<String, String> map);

      //创建订单
    @POST("api/createOrder")
    Flowable<SubmitOrderBean> getSubmitOrderData(@QueryMap Map<String, String> map);


      //获取在线直播列表
    @GET("api/liveOnlineList")
    Flowable<LivingListBean> getLivingListData(@QueryMap Map<String, String> map);

      //获取直播商品列表
    @GET("api/getLiveSpuList")
    Flowable<LivingShopListBean> getShopListData(@QueryMap Map<String, String> map);
      //获取目标地址详情
    @GET("api/getAddress")
    Flowable<AddressDetailsBean> getAddressDetailsData(@QueryMap Map<String, String> map);

      //添加地址
    @POST("api/saveMemberAddress")
    Flowable<AppSuccessBean> getAppendAddressData(@QueryMap Map<String, String> map);

      //获取地址列表
    @GET("api/getAddressList")
    Flowable<AllAddressListBean> getAddressList(@QueryMap Map<String, String> map);

      //IM登录自动登录
    @GET("api/genUserSig")
    Flowable<IMMessageBean> getIMLoginSignData(@QueryMap Map<String, String> map);

      //获取探店资源详情顶部标题
    @GET("api/getProbeShop")
    Flowable<DiscoveryDetailsBean> getDiscoveryDetailsData(@QueryMap Map<String, String> map);

      //点赞图文视频和探店资源的评论
    @POST("api/giveProbeShopCommentLikes")
    Flowable<AppSuccessBean> getDiscoveryVideoCommentGiveALikeData(@QueryMap Map<String, String> map);

      //获取探店资源评论列表
    @GET("api/getEntryProbeShopCommentList")
    Flowable<DiscoveryVideoCommentBean> getDiscoveryVideoCommentData(@QueryMap Map<String, String> map);

      //保存探店评论
    @POST("api/saveProbeShopComment")
    Flowable<AppSuccessBean> getPublishDetailsCommentData(@QueryMap Map<String, String> map);

      //获取探店资源视频类型列表
    @GET("api/getProbeShopType")
    Flowable<DiscoveryTabListBean> getDiscoveryTabData(@QueryMap Map<String, String> map);

      //上传视频得到腾讯返回值
    @Multipart
    @POST("api/uploadVod")
    Flowable<UploadVideoBean> uploadVideoData(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

      //上传图片
    @Multipart
    @POST("api/uploadCos")
    Flowable<UploadSuccessBean> uploadImageData(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    //发布好物分享
    @POST("api/saveGoodShare")
    Flowable<AppSuccessBean> publishFindTalkData(@QueryMap Map<String, String> params);

    //获取好物分享草稿
    @GET("api/getGoodShareDraft")
    Flowable<FindTalkDraftBean> getFindTalkData(@QueryMap Map<String, String> params);

    //获取好物分享详情
    @GET("api/getGoodShare")
    Flowable<FindTalkDetailsBean> getFindTalkDetailsData(@QueryMap Map<String, String> params);

    //共享资源列表
    @GET("api/getGoodShareResourcesList")
    Flowable<FindVideoListBean> getFindVideoData(@QueryMap Map<String, String> params);

    //获取我的分享列表
    @GET("api/getMyGoodShareList")
    Flowable<MyFindListBean> getMyFindListData(@QueryMap Map<String, String> params);

    //修改头像
    @Multipart
    @POST("api/reviseProfilePhoto")
    Flowable<ChangeSuccessBean> changeImageData(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);


    //获取商品详情
    @GET("api/getSpu")
    Flowable<ShopDetailsBean> getShopDetailsData(@QueryMap Map<String, String> params);

    //获取店铺收藏状态
    @GET("api/getShopCollectStatus")
    Flowable<ShopIsAttactionBean> getShopIsAttactionData(@QueryMap Map<String, String> params);

    //保存会员的店铺收藏
    @POST("api/saveShopCollect")
    Flowable<AppSuccessBean> getMainAttactionData(@QueryMap Map<String, String> params);


    //获取商品规格价格
    @GET("api/getSku")
    Flowable<ShopTypePriceBean> getShopPriceData(@QueryMap Map<String, String> params);

    //保存订单评价
    @POST("api/saveEntrySkuComment")
    Flowable<AppSuccessBean> getMainCommentVideoData(@QueryMap Map<String, String> params);


    //点赞商品评论
    @POST("api/giveSkuCommentLike")
    Flowable<AppSuccessBean> getMainGiveALikeData(@QueryMap Map<String, String> params);

    //获取已评价列表
    @GET("api/getEntrySkuCommentList")
    Flowable<MainCommentBean> getMainCommentData(@QueryMap Map<String, String> params);

    //保存支付宝订单
    @POST("api/mobilePay")
    Flowable<PayZFBOrderBean> getPayOrderData(@QueryMap Map<String, String> params);
//购买卡券的订单支付

    @POST("api/couponPay")
    Flowable<PayZFBOrderBean> getPayVoucherOrderData(@QueryMap Map<String, String> params);


    //点交易确认收货
    @POST("api/confirmDeliver")
    Flowable<AppSuccessBean> getSureReceiveData(@QueryMap Map<String, String> params);


    //点交易取消订单
    @POST("api/activeCancelOrder")
    Flowable<AppSuccessBean> getCancelOrderData(@QueryMap Map<String, String> params);

    //购物车内的商品，加入购物车
    @POST("api/addShoppingCart")
    Flowable<AppSuccessBean> joinShopCartData(@QueryMap Map<String, String> params);

    //保存探店店铺评论信息
    @POST("api/saveEntryProbeShopComment")
    Flowable<AppSuccessBean> getPublishVideoCommentData(@QueryMap Map<String, String> params);


    //保存关注
    @POST("api/saveFans")
    Flowable<AppSuccessBean> getFindVideoAttentionData(@QueryMap Map<String, String> params);


    //探店收藏关注
    @POST("api/saveProbeShopCollect")
    Flowable<AppSuccessBean> getDiscoveryAttentionData(@QueryMap Map<String, String> params);

    //开机套屏
    @GET("api/getFirstAd")
    Flowable<LaucherBean> getLaucher(@QueryMap Map<String, String> params);

}
