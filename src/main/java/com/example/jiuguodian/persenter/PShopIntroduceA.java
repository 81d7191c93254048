/*
 * Loads a store's details and sends a change to whether the user follows that store, reporting
 * each answer to ShopIntroduceActivity. Both methods take the token as a parameter instead of
 * reading it themselves, build a map signed by Constant.addSign, and call the view only while it
 * is still attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.ShopIntroduceActivity;

import java.util.HashMap;
import java.util.Map;

public class PShopIntroduceA extends XPresent<ShopIntroduceActivity> {
    /**
     * Requests the details for shopId with the caller's token and hands the StoreDetailsBean to
     * getStoreDetailsResult; a failed request leads to no view call.
     */
    public void getStoreIntroductData(String shopId,String token)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("shopId",shopId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getStoreDetailsData(params)
                .compose(XApi.<StoreDetailsBean>getApiTransformer())
                .compose(XApi.<StoreDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<StoreDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(StoreDetailsBean storeDetailsBean) {
                        if (getV()!=null){
                            getV().getStoreDetailsResult(storeDetailsBean);
                        }
                    }
                });

    }

    /**
     * Sends the follow change for shopId using the isCollect string the caller supplies,
     * unchanged.
     */
    public void getMainAttaction(String shopId,String token,String isCollect)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("shopId",shopId);
        map.put("isCollect",isCollect);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getMainAttactionData(params)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean bean) {
                        if (getV()!=null){
                            // isCollect goes back to the view with the response, so the view knows
                            // which change this result answers without keeping its own copy.
                            getV().getMainAttactionResult(bean,isCollect);
                        }
                    }
                });

    }


}
