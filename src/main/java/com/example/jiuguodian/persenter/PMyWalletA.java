/*
 * Backs MyWalletActivity with three independent requests: whether a payment password is set,
 * setting that password, and the wallet list. Each request reads the saved token, signs its
 * parameters with Constant.addSign, and passes the reply to its own activity callback while a view
 * is attached. Only the password-setting call reports failures, as a bean carrying the error
 * message. The other two produce no callback on failure. The presenter keeps no state between
 * calls.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyWalletActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyWalletA extends XPresent<MyWalletActivity> {
    //获取是否设置支付密码
    public void getMyWalletPaw(){
        // A missing token is read as an empty string, so the check is still sent.
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        Map<String,String> lastMap = Constant.addSign(params);
        Api.getRequestService().getWalletIsPawData(lastMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<IsPawBean>() {

                    @Override
                    public void onNext(IsPawBean isPawBean) {
                        // The IsPawBean goes to the activity only while it is attached.
                        if (getV()!=null){
                            getV().getIsPawResult(isPawBean);
                        }
                    }

                    // A failed check produces no callback, so the activity receives no answer for
                    // that attempt.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //设置，修改支付密码
    public void getWithDrawSetPaw(String newPsaw,String relPaw){
        // Each call reads the token afresh, so a token saved after login is picked up without
        // reattaching the presenter.
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token", token);
        // oldWithdraw is always sent as an empty string, while newWithdraw and relWithdraw come
        // straight from the two arguments in that order.
        params.put("oldWithdraw", "");
        params.put("newWithdraw", newPsaw);
        params.put("relWithdraw", relPaw);
        // All four fields, including the blank one, pass through signing.
        Map<String,String> lastMap = Constant.addSign(params);
        Api.getRequestService().getWithDrawPawData(lastMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            // Both real replies and failure beans arrive here; a failure bean
                            // carries the error text set in onFail.
                            getV().getWithDrawResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        AppSuccessBean failed = new AppSuccessBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    //获取我的钱包列表
    public void getMyWalletList(){
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        Map<String,String> lastMap = Constant.addSign(params);
        // The wallet list request carries only the token plus whatever addSign adds.
        Api.getRequestService().getWalletListData(lastMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MyWalletListBean>() {

                    @Override
                    public void onNext(MyWalletListBean myWalletListBean) {
                        // The list is dropped when the activity has detached before it arrives.
                        if (getV()!=null){
                            getV().getMyWalletListResult(myWalletListBean);
                        }
                    }

                    // A failed list load produces no callback to the activity.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
