/*
 * Fetches the full country list for AllCityActivity with a signed request that takes no parameters
 * of its own. The response goes through XApi's transformer and scheduler to getAllCityResult,
 * which receives it only while the view is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AllCityActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择城市: all countries, each opening its cities.
 */
public class PAllCityA extends XPresent<AllCityActivity> {
    //获取所有国家信息
    public void getAllCity() {
        // An empty map goes straight through addSign, so only what addSign adds is sent.
        Map<String, String> params = Constant.addSign(new HashMap<String, String>());
        Api.getRequestService().getAllCityData(params)
                .compose(XApi.<AllCityBean>getApiTransformer())
                .compose(XApi.<AllCityBean>getScheduler())
                .subscribe(new ApiSubscriber<AllCityBean>() {
                    // Failures are ignored, so the page simply stays empty when the request fails.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AllCityBean data) {
                        // A null view means the activity has gone, and the response is dropped.
                        if (getV() != null) {
                            getV().getAllCityResult(data);
                        }
                    }
                });
    }
}
