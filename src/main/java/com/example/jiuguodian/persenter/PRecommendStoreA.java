/*
 * Loads the recommended list with a request that has no fields of its own, sending only what
 * Constant.addSign returns for an empty map, and gives the reply to RecommendStoreActivity.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.RecommendStoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐商品
 */

public class PRecommendStoreA extends XPresent<RecommendStoreActivity> {
    public void getRecommendStore() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getRecommendStoreData(params)
                .compose(XApi.<RecommendStoreBean>getApiTransformer())
                .compose(XApi.<RecommendStoreBean>getScheduler())
                .subscribe(new ApiSubscriber<RecommendStoreBean>() {
                    // onFail does nothing, so getRecommendStoreResult is called only for replies
                    // that reach onNext; on any error the screen gets no callback.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(RecommendStoreBean data) {
                        if (getV() != null) {
                            getV().getRecommendStoreResult(data);
                        }
                    }
                });
    }
}
