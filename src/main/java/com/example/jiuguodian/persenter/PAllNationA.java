/*
 * Serves AllNationActivity with two independent signed requests, neither taking parameters.
 * getAllCity delivers an AllCityBean to getAllCityResult, and getRecommendCity delivers a
 * RecommendCityBean to getRecommendCityResult. Both may run at once, and their results can arrive
 * in either order. Each result goes only to its own callback.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AllNationActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择国家: all countries and the recommended cities.
 */
public class PAllNationA extends XPresent<AllNationActivity> {
    //获取所有国家信息
    public void getAllCity() {
        // Apart from the view type, this is the same request and the same AllCityBean that
        // PAllCityA uses.
        Map<String, String> params = Constant.addSign(new HashMap<String, String>());
        Api.getRequestService().getAllCityData(params)
                .compose(XApi.<AllCityBean>getApiTransformer())
                .compose(XApi.<AllCityBean>getScheduler())
                .subscribe(new ApiSubscriber<AllCityBean>() {
                    // An empty onFail means a failed request leaves the view untouched, with no
                    // error shown.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AllCityBean data) {
                        if (getV() != null) {
                            getV().getAllCityResult(data);
                        }
                    }
                });
    }

    //获取优品推荐城市列表
    public void getRecommendCity() {
        // As above, the map holds only what addSign adds.
        Map<String, String> params = Constant.addSign(new HashMap<String, String>());
        Api.getRequestService().getRecommendCityData(params)
                .compose(XApi.<RecommendCityBean>getApiTransformer())
                .compose(XApi.<RecommendCityBean>getScheduler())
                .subscribe(new ApiSubscriber<RecommendCityBean>() {
                    // A failure here does not affect the country list request, which reports on
                    // its own.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(RecommendCityBean data) {
                        // Delivered only while the view is attached. A late response is dropped.
                        if (getV() != null) {
                            getV().getRecommendCityResult(data);
                        }
                    }
                });
    }
}
