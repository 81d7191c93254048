/*
 * Loads product categories in two steps: first the top-level list with no parameters, then the
 * details of one entry by its parentId. Each reply goes to its own GoodsRecommendActivity callback
 * while the activity is attached. The two methods share no state, so as far as this class goes,
 * either can be called at any time and in any order.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.GoodsRecommendActivity;

import java.util.HashMap;
import java.util.Map;

public class PGoodsRecommendA extends XPresent<GoodsRecommendActivity> {

    public void getShopRecommendList() {
        Map<String, String> map = new HashMap<>();
        // The map is empty, so the request carries only what Constant.addSign returns.
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getShopRecommendData(signMap)
                .compose(XApi.<GoodsTypeBean>getApiTransformer())
                .compose(XApi.<GoodsTypeBean>getScheduler())
                .subscribe(new ApiSubscriber<GoodsTypeBean>() {
                    @Override
                    public void onNext(GoodsTypeBean goodsTypeBean) {
                        if (null != getV()) {
                            // A reply that arrives after the activity detaches is dropped.
                            getV().getShopRecommendResult(goodsTypeBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void getShopRecommendDetails(String parentId) {
        Map<String, String> map = new HashMap<>();
        // The parentId is sent as given, and no token is included.
        map.put("parentId", parentId);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getShopRecommendDetailsData(signMap)
                .compose(XApi.<GoodsTypeDetailsBean>getApiTransformer())
                .compose(XApi.<GoodsTypeDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<GoodsTypeDetailsBean>() {
                    @Override
                    public void onNext(GoodsTypeDetailsBean goodsTypeDetailsBean) {
                        if (null != getV()) {
                            // The details reply is passed on unchanged, and parentId is not echoed
                            // back.
                            getV().getShopRecommendDetailsResult(goodsTypeDetailsBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

}
