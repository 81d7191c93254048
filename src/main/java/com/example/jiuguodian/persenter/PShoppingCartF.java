/*
 * Serves the shopping cart screen with two requests: one loads the cart for the stored login
 * token, the other deletes chosen SKU entries. The delete call packs the entries' ids into a
 * PublishTalkBean, turns that into JSON, encodes the JSON as Base64 and sends it as the single
 * parameter cartCommodityId. Both calls sign their map with Constant.addSign and route the reply
 * through XApi's transformer and scheduler. A failure becomes a bean carrying the error text, so
 * the fragment's one result method handles both outcomes.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.fragment.ShoppingCartFragment;
import com.example.jiuguodian.net.Api;
import com.vondear.rxtool.RxEncodeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for ShoppingCartFragment. It loads the cart and deletes cart entries, and results
 * reach the fragment only while it is still attached.
 */
public class PShoppingCartF extends XPresent<ShoppingCartFragment> {
    /**
     * Uses the stored token. When no token is stored, an empty string is sent rather than null.
     */
    public void getShoppingCarList() {
        // The token is read fresh on every call, so a login or logout between two calls is picked
        // up.
        String token = SharedPref.getInstance().getString("token","");
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        // Every parameter must be put before this call, because the signed map is what gets sent.
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getShoppingCarData(signParams).compose(XApi.<ShoppingCarListBean>getApiTransformer())
                .compose(XApi.<ShoppingCarListBean>getScheduler())
                .subscribe(new ApiSubscriber<ShoppingCarListBean>() {
                    @Override
                    public void onNext(ShoppingCarListBean shoppingCarListBean) {
                        // The fragment may detach before the reply arrives. In that case the
                        // result is dropped.
                        if (getV() != null){
                            // This method receives both real replies and the failure beans built
                            // in onFail.
                            getV().getShoppingCarListResult(shoppingCarListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        ShoppingCarListBean failed = new ShoppingCarListBean();
                        // Only the message is set; every other field keeps the default from the
                        // bean's no-argument constructor.
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    /**
     * Deletes the given SKU entries in one request. An empty list still sends a request, carrying
     * an empty list.
     */
    public void getShopCartDeleteData(List<ShoppingCarListBean.CommodityListBean.SkuListBean> data) {
        // cartCommodityId = base64 of json { "list": [ { "id": "a38f14d32c50436cb317043e8810354d" } ] }
        HashMap<String, String> params = new HashMap<>();

        // In this method PublishTalkBean serves only as a carrier whose list of ids becomes the
        // JSON.
        PublishTalkBean publishTalkBean = new PublishTalkBean();
        List<PublishTalkBean.ListBean> listBeans = new ArrayList<>();
        // Only each entry's id is copied, in the order of data.
        for (int i = 0; i < data.size(); i++) {
            // A fresh ListBean is made for each entry; reusing one object would leave every
            // element holding the last id.
            PublishTalkBean.ListBean listBean = new PublishTalkBean.ListBean();
            listBean.setId(data.get(i).getId());
            listBeans.add(listBean);
        }
        publishTalkBean.setList(listBeans);

        String strJson = Kits.JsonUtil.beanToJson(publishTalkBean);
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        String cartCommodityId = RxEncodeTool.base64Encode2String(strJson.getBytes());

        // The encoded text is the only parameter put here; unlike getShoppingCarList, no token is
        // added.
        params.put("cartCommodityId",cartCommodityId);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getShopCarDeleteData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getShopCarDeleteResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        AppSuccessBean failed = new AppSuccessBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }
}
