/*
 * Requests an IM login signature for MainActivity. userId is sent as "userid" through
 * Constant.addSign and getIMLoginSignData, and the IMMessageBean is handed to
 * getIMLoginSignResult. It builds the same request as PLoginA.getIMLoginUserSign.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

public class PMainA extends XPresent<MainActivity> {
    public void getIMLoginUserSign(String userId) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userId);
        // The map returned by addSign is what gets sent, not the original params.
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getIMLoginSignData(signParams).compose(XApi.<IMMessageBean>getApiTransformer())
                .compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    public void onNext(IMMessageBean imMessageBean) {
                        // Skipped when no view is attached, so a reply arriving after the activity
                        // has gone is not delivered.
                        if (getV() != null){
                            getV().getIMLoginSignResult(imMessageBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
