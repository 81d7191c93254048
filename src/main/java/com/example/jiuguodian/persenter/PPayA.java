/*
 * Requests payment data for an order or a voucher and returns it to PayActivity. getGoZFBPay and
 * getGoWXPay send the same orderId and mode fields to the same getPayOrderData endpoint and differ
 * only in which view callback gets the reply: getPayOrderZFBResult or getPayOrderWXResult. The
 * voucher call sends ocCouponId to getPayVoucherOrderData and reuses getPayOrderZFBResult. As in
 * the checkout presenters, a failure is wrapped as a bean with only a message and passed through
 * onNext.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.PayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *支付宝/微信支付
 */

public class PPayA extends XPresent<PayActivity> {

    public void getGoZFBPay(String orderId,String mode) {
        // mode is sent as given, and the endpoint does not change with it here, so the caller
        // chooses both the mode value and the method whose callback should receive the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("mode",mode);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getPayOrderData(params)
                .compose(XApi.<PayZFBOrderBean>getApiTransformer())
                .compose(XApi.<PayZFBOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<PayZFBOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        PayZFBOrderBean failed = new PayZFBOrderBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(PayZFBOrderBean data) {
                        if (getV() != null) {
                            getV().getPayOrderZFBResult(data);
                        }
                    }
                });
    }

    public void getGoWXPay(String orderId,String mode) {
        // This request is identical to getGoZFBPay; only the routing of the reply differs, so the
        // screen tells the two flows apart by which callback fires.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("mode",mode);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getPayOrderData(params)
                .compose(XApi.<PayZFBOrderBean>getApiTransformer())
                .compose(XApi.<PayZFBOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<PayZFBOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        PayZFBOrderBean failed = new PayZFBOrderBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(PayZFBOrderBean data) {
                        if (getV() != null) {
                            getV().getPayOrderWXResult(data);
                        }
                    }
                });
    }
    //抵用券支付宝
    public void getGoZFBVoucherPay(String ocCouponId,String mode) {
        // The voucher is identified by ocCouponId instead of orderId. Its reply, including a
        // failure bean, arrives at getPayOrderZFBResult, the same callback as getGoZFBPay, so that
        // callback handles both order and voucher payment data.
        HashMap<String, String> map = new HashMap<>();
        map.put("ocCouponId",ocCouponId);
        map.put("mode",mode);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getPayVoucherOrderData(params)
                .compose(XApi.<PayZFBOrderBean>getApiTransformer())
                .compose(XApi.<PayZFBOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<PayZFBOrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        PayZFBOrderBean failed = new PayZFBOrderBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(PayZFBOrderBean data) {
                        if (getV() != null) {
                            getV().getPayOrderZFBResult(data);
                        }
                    }
                });
    }

}
