/*
 * Drives checkout of several cart items for OrderJieSuanCarActivity: it loads order config, the
 * address list and single addresses, asks for delivery options and the express price for the
 * chosen cart lines, and submits the order. Cart lines travel as one value, cartCommodityId, which
 * getOrderShopList, getSubmitOrder and getExpressPrice build the same way: each line is cut down
 * to its id and expressType, the list becomes JSON, and the JSON bytes are Base64 encoded. Every
 * request passes through Constant.addSign and Api.getRequestService(), and each failure becomes a
 * message-only bean sent through onNext.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.vondear.rxtool.RxEncodeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车结算
 */

public class POrderJieSuanCarA extends XPresent<OrderJieSuanCarActivity> {

    //多个商品的配送方式
    public void getOrderShopList(List<PublishTalkBean.ListBean> shopList, String addressId) {
        // shopList must not be null, because size() is called on it before any request is built.
        // An empty list still produces a payload that holds an empty list.
        HashMap<String, String> map = new HashMap<>();
        PublishTalkBean publishTalkBean = new PublishTalkBean();
        List<PublishTalkBean.ListBean> cartBeans = new ArrayList<PublishTalkBean.ListBean>();
        for (int i = 0; i < shopList.size(); i++) {
            // A fresh ListBean per line keeps only id and expressType, so no other field of the
            // caller's beans enters the payload and the caller's objects are left unchanged. Three
            // cart lines give a list of three such copies in the same order.
            PublishTalkBean.ListBean cartBean = new PublishTalkBean.ListBean();
            cartBean.setId(shopList.get(i).getId());
            cartBean.setExpressType(shopList.get(i).getExpressType());
            cartBeans.add(cartBean);
        }
        publishTalkBean.setList(cartBeans);
        // beanToJson gives the JSON text, and getBytes() turns it into bytes with the platform
        // default charset, which on Android is UTF-8. base64Encode2String then turns those bytes
        // into an ASCII string for the cartCommodityId field.
        String strJson = Kits.JsonUtil.beanToJson(publishTalkBean);
        String str = RxEncodeTool.base64Encode2String(strJson.getBytes());
        map.put("cartCommodityId", str);
        map.put("addressId",addressId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getOrderShopCarData(params)
                .compose(XApi.<OrderShopCarBean>getApiTransformer())
                .compose(XApi.<OrderShopCarBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderShopCarBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        OrderShopCarBean failed = new OrderShopCarBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(OrderShopCarBean data) {
                        // Only called while the view is attached.
                        if (getV() != null) {
                            getV().getShopListResult(data);
                        }
                    }
                });
    }

    //获取订单配置
    public void getOrderData() {
        // Sends the same empty-map config request as POrderJieSuanA, delivered to this activity's
        // getOrderConfigResult.
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getOrderConfigData(params)
                .compose(XApi.<OrderConfigBean>getApiTransformer())
                .compose(XApi.<OrderConfigBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderConfigBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        OrderConfigBean failed = new OrderConfigBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(OrderConfigBean data) {
                        if (getV() != null) {
                            getV().getOrderConfigResult(data);
                        }
                    }
                });
    }

    //获取我的地址列表
    public void getAddressListData() {
        // As in the single-item presenter, the token is read from SharedPref at call time rather
        // than cached in this presenter.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getAddressList(params)
                .compose(XApi.<AllAddressListBean>getApiTransformer())
                .compose(XApi.<AllAddressListBean>getScheduler())
                .subscribe(new ApiSubscriber<AllAddressListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        AllAddressListBean failed = new AllAddressListBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(AllAddressListBean data) {
                        if (getV() != null) {
                            getV().getAddressListResult(data);
                        }
                    }
                });
    }

    //查询我的地址
    public void getAddressDetails(String addressId) {
        // Address lookup by id only, without a token; the reply and any failure bean both reach
        // getAddressResult.
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", addressId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getAddressDetailsData(params)
                .compose(XApi.<AddressDetailsBean>getApiTransformer())
                .compose(XApi.<AddressDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<AddressDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        AddressDetailsBean failed = new AddressDetailsBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(AddressDetailsBean data) {
                        if (getV() != null) {
                            getV().getAddressResult(data);
                        }
                    }
                });
    }

    //提交订单
    public void getSubmitOrder(String addressId, final String messageName, final String messageNumber, String deliveryType, List<PublishTalkBean.ListBean> shopList) {
        // Sends the buyer's name and id number as idName and idCard, plus origin android. Unlike
        // the single-item submit, it sends no skuId, qty or mark: the cart lines travel only
        // inside cartCommodityId, and the request goes to getSubmitOrderCarData.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("idName", messageName);
        map.put("idCard", messageNumber);
        map.put("deliveryType", deliveryType);
        map.put("origin", "android");
        PublishTalkBean publishTalkBean = new PublishTalkBean();
        List<PublishTalkBean.ListBean> cartBeans = new ArrayList<PublishTalkBean.ListBean>();
        // Same per-line copy as in getOrderShopList and getExpressPrice; if the payload format
        // changes, all three copies need the same change, or the endpoints receive differently
        // shaped cart data.
        for (int i = 0; i < shopList.size(); i++) {
            PublishTalkBean.ListBean cartBean = new PublishTalkBean.ListBean();
            cartBean.setId(shopList.get(i).getId());
            cartBean.setExpressType(shopList.get(i).getExpressType());
            cartBeans.add(cartBean);
        }
        publishTalkBean.setList(cartBeans);
        String strJson = Kits.JsonUtil.beanToJson(publishTalkBean);
        String str = RxEncodeTool.base64Encode2String(strJson.getBytes());
        // cartCommodityId must be in the map before Constant.addSign is called, because params is
        // whatever that call returns and is what gets sent.
        map.put("cartCommodityId", str);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getSubmitOrderCarData(params)
                .compose(XApi.<SubmitOrderBean>getApiTransformer())
                .compose(XApi.<SubmitOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<SubmitOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        SubmitOrderBean failed = new SubmitOrderBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(SubmitOrderBean data) {
                        if (getV() != null) {
                            // Unlike POrderJieSuanA, messageName and messageNumber are not passed
                            // back here; getSubmitOrderResult receives only the reply.
                            getV().getSubmitOrderResult(data);
                        }
                    }
                });
    }

    //运费
    public void getExpressPrice(List<PublishTalkBean.ListBean> shopList,String addressId) {
        // The price request carries each line's expressType and the addressId, so a reply reflects
        // those values as they were at the moment of the call; a later change to either needs a
        // new call to get a matching price.
        HashMap<String, String> map = new HashMap<>();
        PublishTalkBean publishTalkBean = new PublishTalkBean();
        List<PublishTalkBean.ListBean> cartBeans = new ArrayList<PublishTalkBean.ListBean>();
        for (int i = 0; i < shopList.size(); i++) {
            PublishTalkBean.ListBean cartBean = new PublishTalkBean.ListBean();
            cartBean.setId(shopList.get(i).getId());
            cartBean.setExpressType(shopList.get(i).getExpressType());
            cartBeans.add(cartBean);
        }
        publishTalkBean.setList(cartBeans);
        String strJson = Kits.JsonUtil.beanToJson(publishTalkBean);
        String str = RxEncodeTool.base64Encode2String(strJson.getBytes());
        map.put("cartCommodityId", str);
        map.put("addressId",addressId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getOrderShopCarExpressPriceData(params)
                .compose(XApi.<ExpressPriceBean>getApiTransformer())
                .compose(XApi.<ExpressPriceBean>getScheduler())
                .subscribe(new ApiSubscriber<ExpressPriceBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        ExpressPriceBean failed = new ExpressPriceBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(ExpressPriceBean data) {
                        if (getV() != null) {
                            getV().getOrderExpressPriceResult(data);
                        }
                    }
                });
    }
}
