/*
 * Drives MyOrderActivity's order list and two actions on a single order: confirming receipt and
 * cancelling. The list request carries the saved token and three status filters, while the two
 * actions send only the order id. Each request is signed with Constant.addSign. Each reply goes to
 * its own activity callback, but only while a view is attached. Failures reach the activity
 * through no callback.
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
import com.example.jiuguodian.ui.MyOrderActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyOrderA extends XPresent<MyOrderActivity> {
    //获取我的订单列表
    public void getMyOrderList(String paymentStatus,
                              String deliverStatus,String remindStatus) {
        // A missing token becomes an empty string, so the list request is still sent.
        String token = SharedPref.getInstance().getString("token","");
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        // The three filter strings are forwarded unchanged as paymentStatus, deliverStatus and
        // remindStatus.
        params.put("paymentStatus",paymentStatus);
        params.put("deliverStatus",deliverStatus);
        params.put("remindStatus",remindStatus);
        Map<String, String> lastParams = Constant.addSign(params);
        Api.getRequestService().getMyOrderListData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MyOrderListBean>() {

                    @Override
                    public void onNext(MyOrderListBean myOrderListResultBen) {
                        // Skipped when the activity has detached before the list arrives.
                        if (getV() != null) {
                            getV().getMyOrderListResult(myOrderListResultBen);
                        }
                    }

                    // A failed list load produces no callback, so the activity keeps whatever it
                    // last showed.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    //用户确认收货
    public void getSureReceive(String orderId){
        // Unlike the list call, this request carries no token field, only orderId plus whatever
        // addSign adds.
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        Map<String,String> lastParams = Constant.addSign(params);
        Api.getRequestService().getSureReceiveData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            // Nothing here reloads the list after a confirmation; any refresh is
                            // up to this activity callback.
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
        // The cancel request takes the same shape as the confirm request: only orderId goes
        // through signing.
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        Map<String,String> lastParams = Constant.addSign(params);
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

                    // A failed cancel is not reported to the activity.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

}
