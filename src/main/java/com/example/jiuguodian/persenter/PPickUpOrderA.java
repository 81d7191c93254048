/*
 * Handles pickup orders: it loads the list for the stored token, confirms receipt of an order and
 * cancels one, and sends each reply to its own MyPickUpOrderActivity callback. Unlike the checkout
 * presenters, every onFail here is empty, so on any error the view receives no callback.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyPickUpOrderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自提
 */

public class PPickUpOrderA extends XPresent<MyPickUpOrderActivity> {
    //获取订单数据
    public void getOrderPickUp() {
        // Only the list request sends the token; confirming receipt and cancelling identify the
        // order by orderId alone.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getOrderPickUpListData(params)
                .compose(XApi.<MyOrderListBean>getApiTransformer())
                .compose(XApi.<MyOrderListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyOrderListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(MyOrderListBean data) {
                        if (getV() != null) {
                            getV().getMyOrderListResult(data);
                        }
                    }
                });
    }

    //确认收货
    public void getSureReceive(String orderId) {
        // The AppSuccessBean reply is passed unchanged to getSureReceiveResult. This presenter
        // does not reload the list afterwards, so any refresh after a confirmation is up to the
        // caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getSureReceiveData(params)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean data) {
                        if (getV() != null) {
                            getV().getSureReceiveResult(data);
                        }
                    }
                });
    }
    //取消订单
    public void getCancelOrder(String orderId) {
        // Cancelling mirrors getSureReceive with a different endpoint and callback but the same
        // orderId field name.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getCancelOrderData(params)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean data) {
                        if (getV() != null) {
                            getV().getCancelOrderResult(data);
                        }
                    }
                });
    }
}
