/*
 * Sends the login, SMS-code and IM-signature requests for LoginActivity. Each method fills a
 * HashMap with its fields, passes it through Constant.addSign, sends the signed map with one Api
 * call, and hands the parsed bean to a matching result method on the activity. A failure becomes a
 * bean carrying only the error message and is routed through the same onNext, so the activity
 * reads success and failure from one callback. The three methods are independent and share no
 * state.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.LoginBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class PLoginA extends XPresent<LoginActivity> {
    /**
     * Sends phone, code and the fixed origin "Android". Arguments go in unchecked, so a null phone
     * or code is put into the map as a null value.
     */
    public void getLoginData(String phone, String verificationCode) {
        HashMap<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("code",verificationCode);
        params.put("origin","Android");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getLogin(signParams).compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // onFail calls this same onNext, so the null check also covers failures:
                        // with no view attached, both are dropped.
                        if (getV() != null){
                            getV().getLoginResult(loginBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        LoginBean failed = new LoginBean();
                        failed.setMessage(error.getMessage());
                        // Only the message is set, so every other field keeps whatever a new
                        // LoginBean starts with.
                        onNext(failed);
                    }
                });
    }

    /**
     * Requests a code for phoneNo with origin fixed to "Android" as in getLoginData, and the reply
     * goes to getVerificationCodeResult.
     */
    public void getVerificationCode(String phoneNo) {
        HashMap<String,String> params = new HashMap<>();
        params.put("phone",phoneNo);
        params.put("origin","Android");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getDuanXinCodeData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getVerificationCodeResult(appSuccessBean);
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

    /**
     * Requests an IM signature for userId under the lowercase key "userid". Unlike the other two
     * requests, no origin field is sent here.
     */
    public void getIMLoginUserSign(final String userId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userId);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getIMLoginSignData(signParams).compose(XApi.<IMMessageBean>getApiTransformer())
                .compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    public void onNext(IMMessageBean imMessageBean) {
                        if (getV() != null){
                            getV().getIMLoginSignResult(imMessageBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        IMMessageBean failed = new IMMessageBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }
}
