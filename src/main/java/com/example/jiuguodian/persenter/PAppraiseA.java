/*
 * Presenter for AppraiseActivity with two requests. The first loads the order's SKUs that are not
 * yet reviewed. The second sends the user's reviews for them, packed into one encoded parameter.
 * Both requests carry the stored token and the order id, are signed by Constant.addSign and report
 * to the view only on success.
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
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AppraiseActivity;
import com.vondear.rxtool.RxEncodeTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单: the order's SKUs not yet reviewed, and saving the reviews.
 */
public class PAppraiseA extends XPresent<AppraiseActivity> {
    //获取未评价订单详情
    public void getAppraiseDetails(String orderId) {
        // The token defaults to an empty string when nobody is signed in.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderId);
        Map<String, String> lastParams = Constant.addSign(params);
        Api.getRequestService().getAppraiseDetailsData(lastParams)
                .compose(XApi.<AppraiseDetailsBean>getApiTransformer())
                .compose(XApi.<AppraiseDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<AppraiseDetailsBean>() {
                    // Errors are swallowed, so the page shows nothing new when loading fails.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppraiseDetailsBean data) {
                        // Skipped when the view has already detached.
                        if (getV() != null) {
                            getV().getAppraiseDetailsResult(data);
                        }
                    }
                });
    }

    //发送评论: commentList = base64 of json { "list": [ { "spuId": …, "appraiseText": …, "appraiseBarNumber": …, … } ] }
    public void getSubmitAppraise(String orderId, List<AppraiseDetailsBean.OrderSkuListBean> skuList) {
        String token = SharedPref.getInstance().getString("token", "");
        // The list is wrapped so the JSON root is an object holding "list", not a bare array.
        Map<String, Object> commentList = new HashMap<>();
        // The SKU beans are serialised with whatever fields they hold at this moment, so the view
        // must have filled in each review before calling.
        commentList.put("list", skuList);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderId", orderId);
        // The map becomes JSON, the JSON becomes bytes in the default charset (UTF-8 on Android),
        // and the bytes are Base64 encoded. With one SKU, the single parameter carries
        // {"list":[{...}]} in encoded form.
        params.put("commentList", RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(commentList).getBytes()));
        // The signature is computed over the already encoded commentList string.
        Map<String, String> lastParams = Constant.addSign(params);
        Api.getRequestService().getSubmitAppraiseData(lastParams)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    // A failed submit gives the view no callback, so the page stays as it is.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean data) {
                        // The result is dropped if the page closed before the response arrived.
                        if (getV() != null) {
                            getV().getSubmitAppraiseResult(data);
                        }
                    }
                });
    }
}
