/*
 * Fetches launcher data for LaucherActivity. An empty parameter map goes through Constant.addSign,
 * the signed map is sent with getLaucher, and the parsed LaucherBean is handed to the activity's
 * getLaucherResult.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.LaucherActivity;

import java.util.HashMap;
import java.util.Map;

public class PLaucherA extends XPresent<LaucherActivity> {
    public void getLaucherData() {
        // No request fields are set here, so any field the request carries beyond this empty map
        // comes from Constant.addSign.
        Map<String, String> params = new HashMap<>();
        Map<String, String> signParams = Constant.addSign(params);

        Api.getRequestService().getLaucher(signParams)
                .compose(XApi.<LaucherBean>getApiTransformer())
                .compose(XApi.<LaucherBean>getScheduler())
                .subscribe(new ApiSubscriber<LaucherBean>() {
                    @Override
                    public void onNext(LaucherBean laucherBean) {
                        // getV() is null when no view is attached, and in that case the result is
                        // dropped instead of throwing.
                        if (getV() != null){
                            getV().getLaucherResult(laucherBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
