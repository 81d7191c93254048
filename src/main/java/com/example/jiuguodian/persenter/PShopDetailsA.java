/*
 * Asks the server for one product's details, its selectable types and the price of a chosen
 * combination, fetches chat data, and adds an item to the cart; each public method makes one such
 * request. Every method fills a string map with the request fields, passes it to Constant.addSign,
 * sends the returned map through Api.getRequestService(), and hands the typed response to a
 * matching result method on ShopDetailsActivity. Methods that need a login read the token from
 * SharedPref when called. The methods share no state and may be called in any order, and responses
 * come back asynchronously, not necessarily in call order.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.ShopDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class PShopDetailsA extends XPresent<ShopDetailsActivity> {
    /**
     * Fetches the detail data for one product id; onFail does nothing, so a failed request
     * produces no result call on the screen.
     */
    public void getShopDetails(String spuId)
    {
        // Every field goes into the map before Constant.addSign is called, so that call works on
        // the complete request.
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId",spuId);
        Map<String, String> params = Constant.addSign(map);
        // The API transformer is composed before the scheduler one, and the subscriber below then
        // receives the ShopDetailsBean.
        Api.getRequestService().getShopDetailsData(params)
                .compose(XApi.<ShopDetailsBean>getApiTransformer())
                .compose(XApi.<ShopDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        // The response can arrive after the screen is gone, so the view is checked
                        // before its result method is called.
                        if (getV()!=null){
                            getV().getShopDetailsResult(shopDetailsBean);
                        }
                    }
                });

    }

    /**
     * Loads the type options for a product id and hands the ShopTypeBean to getShopTypeResult.
     */
    public void getShopType(String spuId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId",spuId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getShopTypeData(params)
                .compose(XApi.<ShopTypeBean>getApiTransformer())
                .compose(XApi.<ShopTypeBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypeBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    // Only defers to the base class; the view gets no completion call of its own.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(ShopTypeBean shopTypeBean) {
                        if (getV()!=null){
                            getV().getShopTypeResult(shopTypeBean);
                        }
                    }
                });

    }

    /**
     * Requests the price for a product id together with the attributeIds string exactly as the
     * caller built it, and hands the answer to getShopPriceResult.
     */
    public void getSpuPrice(String spuId, String attributeIds)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("spuId",spuId);
        map.put("attributeIds",attributeIds);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getShopPriceData(params)
                .compose(XApi.<ShopTypePriceBean>getApiTransformer())
                .compose(XApi.<ShopTypePriceBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopTypePriceBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ShopTypePriceBean shopTypePriceBean) {
                        if (getV()!=null){
                            getV().getShopPriceResult(shopTypePriceBean);
                        }
                    }
                });

    }

    /**
     * Adds the given quantity of skuId to the cart for the logged-in user; qty is sent as the
     * caller's string, with no conversion or range check here.
     */
    public void getJoinShopCar(String skuId, String qty)
    {
        // The token is read from SharedPref on every call instead of being kept in a field, so a
        // later login or logout is picked up; when none is stored, the default given here is sent
        // in its place.
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("skuId",skuId);
        map.put("qty",qty);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().joinShopCartData(params)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            getV().getJoinShopCarResult(appSuccessBean);
                        }
                    }
                });

    }



    /**
     * Fetches chat data for a shop, sent with the current token, and passes the ImMessageShopBean
     * to getIMMessageResult.
     */
    public void getIMMessage(String  shopId)
    {
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("shopId",shopId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getImMessageData(params)
                .compose(XApi.<ImMessageShopBean>getApiTransformer())
                .compose(XApi.<ImMessageShopBean>getScheduler())
                .subscribe(new ApiSubscriber<ImMessageShopBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(ImMessageShopBean bean) {
                        if (getV()!=null){
                            getV().getIMMessageResult(bean);
                        }
                    }
                });

    }

    /**
     * Requests a login signature for the given userid; unlike the cart and shop chat calls, it
     * sends no token.
     */
    public void getIMLoginUserSign(String userid)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",userid);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getIMLoginSignData(params)
                .compose(XApi.<IMMessageBean>getApiTransformer())
                .compose(XApi.<IMMessageBean>getScheduler())
                .subscribe(new ApiSubscriber<IMMessageBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(IMMessageBean imMessageBean) {
                        if (getV()!=null){
                            getV().getIMLoginSignResult(imMessageBean);
                        }
                    }
                });

    }
}
