/*
 * Sends a change of the withdrawal password for the logged-in user and reports the server's
 * AppSuccessBean to UpdatePawActivity.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.UpdatePawActivity;

import java.util.HashMap;
import java.util.Map;

public class PUpdatePawA extends XPresent<UpdatePawActivity> {
    /**
     * All three password strings are sent exactly as passed; nothing here compares newWithdraw
     * with relWithdraw, so any matching check is left to the caller.
     */
    public void getUpdateWithDrawPaw(String oldWithdraw, String newWithdraw, String relWithdraw)
    {
        // The token comes from SharedPref at call time; if none is stored, the default given here
        // is sent instead.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("oldWithdraw",oldWithdraw);
        map.put("newWithdraw",newWithdraw);
        map.put("relWithdraw",relWithdraw);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getWithDrawPawData(params)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            // Only an attached view is told, and on failure the view gets no call
                            // at all.
                            getV().getUpdateWithDrawPawResult(appSuccessBean);
                        }
                    }
                });

    }
}
