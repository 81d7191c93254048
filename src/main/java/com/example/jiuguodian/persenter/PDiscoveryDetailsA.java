/*
 * Presenter for a shop detail screen. It loads the details, sets the isCollect flag for the shop,
 * pages through its comments and posts a new comment. Each method builds a fresh map, signs it
 * with Constant.addSign and sends only the signed map. The parsed reply goes to the matching
 * DiscoveryDetailsActivity callback, and only while a view is attached. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class PDiscoveryDetailsA extends XPresent<DiscoveryDetailsActivity> {

    /**
     * Both the token and the shop id are sent, and the reply bean is passed to the view unchanged.
     */
    public void getDiscoveryDetails(String token, String probeShopId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getDiscoveryDetailsData(signMap)
                .compose(XApi.<DiscoveryDetailsBean>getApiTransformer())
                .compose(XApi.<DiscoveryDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryDetailsBean>() {
                    @Override
                    public void onNext(DiscoveryDetailsBean discoveryBean) {
                        if (null != getV()) {
                            getV().getDiscoveryDetailsResult(discoveryBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The isCollect string is sent as given, and the same string is handed back to the view with
     * the reply, because the reply bean is not known to carry it.
     */
    public void getDiscoveryAttention(String token,String probeShopId,String isCollect){
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        // The value is already a String here, unlike the int overload in PDiscoveryVideoF, which
        // converts it first.
        map.put("isCollect", isCollect);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getDiscoveryAttentionData(signMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean s) {
                        if (null != getV()) {
                            getV().getDiscoveryAttentionResult(s,isCollect);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * No token is sent for this call: only the shop id and the page, which goes out as a decimal
     * string (for example, 3 becomes "3").
     */
    public void getDiscoveryComment(String probeShopId,int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("probeShopId", probeShopId);
        map.put("currentPage", page + "");
        Map<String, String> signMap = Constant.addSign(map);
        // This uses the details comment endpoint, while PDiscoveryVideoF.getDiscoveryComment uses
        // the video comment endpoint with the same parameters.
        Api.getRequestService().getDiscoveryDetailsVideoCommentData(signMap)
                .compose(XApi.<DiscoveryVideoCommentBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoCommentBean>() {
                    @Override
                    public void onNext(DiscoveryVideoCommentBean s) {
                        if (null != getV()) {
                            // The page int is returned with the reply, so the view can tell which
                            // page the comments belong to.
                            getV().getDiscoveryVideoCommentResult(s,page);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Comment text goes out unchanged.
     */
    public void getDisCoveryPublishComment(String token, String probeShopId, String text) {
        Map<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("token", token);
        map.put("text", text);
        Map<String, String> signMap = Constant.addSign(map);
        // The reply is the generic success bean, and no token, id or text is echoed back to the
        // view.
        Api.getRequestService().getPublishDetailsCommentData(signMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean s) {
                        if (null != getV()) {
                            getV().getDiscoveryPublishCommentResult(s);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }
}
