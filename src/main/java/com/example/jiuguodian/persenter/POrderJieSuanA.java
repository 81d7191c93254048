/*
 * Backs the single-item checkout screen. Each public method puts its arguments into a string map,
 * passes the map to Constant.addSign, and sends the returned map to one endpoint of
 * Api.getRequestService(). The decoded reply goes to a matching OrderJieSuanActivity callback. The
 * presenter keeps no state between calls, and the user token is read from SharedPref at the moment
 * of each call. A failure is turned into a reply bean that carries only the error message and is
 * pushed through the same onNext path, so each view callback runs for success and failure alike
 * while the view is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.OrderJieSuanActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款
 */

public class POrderJieSuanA extends XPresent<OrderJieSuanActivity> {

    //单个商品的配送方式
    public void getOrderShopList(String skuId,String addressId,String qty,String mark,final String expressDelivery,final int spuPosition,final int expressPosition,final int type,String deliveryType) {
        // Only skuId, qty, mark, addressId, expressDelivery and deliveryType go to the server.
        // spuPosition, expressPosition and type stay in the closure and are passed back to
        // getShopListResult, so the screen can tell which product and delivery row a reply belongs
        // to; for example, spuPosition 2 and expressPosition 0 come back unchanged with the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("skuId",skuId);
        map.put("qty",qty);
        map.put("mark",mark);
        map.put("addressId",addressId);
        map.put("expressDelivery",expressDelivery);
        map.put("deliveryType",deliveryType);
        Map<String, String> params = Constant.addSign(map);
        // getApiTransformer and getScheduler are applied to the request before subscribing; errors
        // raised anywhere along that chain, as well as network errors, end in onFail rather than
        // onNext.
        Api.getRequestService().getOrderShopData(params)
                .compose(XApi.<OrderShopBean>getApiTransformer())
                .compose(XApi.<OrderShopBean>getScheduler())
                .subscribe(new ApiSubscriber<OrderShopBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        OrderShopBean failed = new OrderShopBean();
                        failed.setMessage(error.getMessage());
                        // Calling onNext directly reuses the attached-view check in onNext, so a
                        // failure is delivered exactly like a reply; only the message is set, and
                        // every other field keeps the bean's defaults.
                        onNext(failed);
                    }

                    @Override
                    public void onNext(OrderShopBean orderShopBean) {
                        // The screen can be gone by the time the reply arrives, so the view is
                        // only called while getV() is non-null.
                        if (getV() != null) {
                            getV().getShopListResult(orderShopBean,spuPosition,expressPosition,type);
                        }
                    }
                });
    }

    //获取订单配置
    public void getOrderData() {
        // The config request has no fields of its own: the map is empty before Constant.addSign,
        // so whatever that call returns is all that is sent.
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
        // The token is read fresh from SharedPref on every call, so a login or logout between
        // calls changes what is sent; when nothing is stored under the key, the default given here
        // is used.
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
                        // The failure bean goes to getAddressListResult as well, so that callback
                        // receives both a real list reply and an error carrying only a message.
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

    //提交订单
    public void getSubmitOrder(String addressId, final String messageName, final String messageNumber, String deliveryType, String expressType,String skuId,String qty,String mark) {
        // idName and idCard carry messageName and messageNumber, and origin is always the literal
        // android. Both message values are also handed back to getSubmitOrderResult, so the screen
        // gets the entered name and number together with the reply without storing them itself.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("addressId", addressId);
        map.put("idName", messageName);
        map.put("idCard", messageNumber);
        map.put("deliveryType", deliveryType);
        map.put("expressType", expressType);
        map.put("skuId",skuId);
        map.put("mark",mark);
        map.put("origin","android");
        map.put("qty",qty);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getSubmitOrderData(params)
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
                            getV().getSubmitOrderResult(data,messageName,messageNumber);
                        }
                    }
                });
    }

    //查询我的地址
    public void getAddressDetails(String addressId) {
        // Looks up one address by id without sending a token; the reply goes to getAddressResult,
        // a callback separate from the list callback used by getAddressListData.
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
}
