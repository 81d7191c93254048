/*
 * Serves MyOrderDetailsActivity. It loads one order's details by id, and it offers the same
 * confirm-receipt and cancel requests as the order-list presenter, calling the same service
 * methods. Each call sends only the order id through Constant.addSign. The reply goes to the
 * activity only if it is still attached. Failed requests produce no callback.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyOrderDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyOrderDetailsA extends XPresent<MyOrderDetailsActivity> {

    //获取订单详情
    public void getOrderDetails(String orderId){
        Map<String,String> params = new HashMap<>();
        // No token is added here, so the signed parameters identify the order by orderId alone.
        params.put("orderId",orderId);
        Map<String,String> lastParams = Constant.addSign(params);
        Api.getRequestService().getOrderDetailsData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OrderDetailsBean>() {

                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        // The reply is dropped when the activity has already been detached.
                        if (getV()!=null){
                            getV().getOrderDetailsResult(orderDetailsBean);
                        }
                    }

                    // A failed details load leaves the activity without any callback.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //用户确认收货
    public void getSureReceive(String orderId){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        Map<String,String> lastParams = Constant.addSign(params);
        Api.getRequestService().getSureReceiveData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        // Only the confirmation result is delivered; this presenter does not
                        // reload the details afterwards.
                        if (getV()!=null){
                            getV().getSureReceiveResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //用户取消订单
    public void getCancelOrder(String orderId){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        Map<String,String> lastParams = Constant.addSign(params);
        // This calls the same cancel endpoint as the list screen, with an identically built
        // parameter map.
        Api.getRequestService().getCancelOrderData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            getV().getCancelOrderResult(appSuccessBean);
                        }
                    }

                    // A failed cancel produces no callback, so the activity sees nothing for that
                    // attempt.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
