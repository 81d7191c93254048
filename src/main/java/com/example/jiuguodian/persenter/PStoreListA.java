/*
 * Requests the recommended stores for one shop type and hands the RecommendStoreDetailsBean to
 * StoreListActivity, first checking that the view is still present.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.StoreListActivity;

import java.util.HashMap;
import java.util.Map;

public class PStoreListA extends XPresent<StoreListActivity> {

    /**
     * shopType is sent as given and is the only key in the map before Constant.addSign; a failed
     * request leaves the screen without any result call.
     */
    public void getRecommendStoreDetails(String shopType)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopType",shopType);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getRecommendStoreDetailsData(params)
                .compose(XApi.<RecommendStoreDetailsBean>getApiTransformer())
                .compose(XApi.<RecommendStoreDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<RecommendStoreDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(RecommendStoreDetailsBean recommendStoreDetailsBean) {
                        // Responses can arrive after the activity is gone, so the result is
                        // delivered only while a view is attached.
                        if (getV()!=null){
                            getV().getRecommendStoreDetailsResult(recommendStoreDetailsBean);
                        }
                    }
                });

    }
}
