/*
 * Presenter for the video list fragment. It loads pages of shop videos filtered by city, type and
 * keyword, sets a shop's isCollect flag, loads and posts video comments, and sends a like for one
 * comment. Each request is a freshly built map signed with Constant.addSign. Its reply goes to the
 * matching DiscoveryVideoFragment callback, along with caller values such as pageCount, position
 * or isLike that are not part of the reply. Nothing is stored between calls.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

public class PDiscoveryVideoF extends XPresent<DiscoveryVideoFragment> {

    public void getDiscoveryVideoList(String token,String type, String probeShopName, int pageCount) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        // The city is read from Constant.LOCATION_CITY at the moment of the call, so whatever that
        // field holds then is what gets sent.
        map.put("city", Constant.LOCATION_CITY);//市
        map.put("type", type);
        map.put("probeShopName",probeShopName);//关键字搜索
        // The pageCount int is sent as the next_offset string (for example, 20 becomes "20"), and
        // the same int comes back with the reply.
        map.put("next_offset", pageCount + "");
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getDiscoveryVideoData(signMap)
                .compose(XApi.<DiscoveryVideoListBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoListBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoListBean>() {
                    @Override
                    public void onNext(DiscoveryVideoListBean discoveryBean) {
                        if (null != getV()) {
                            // The reply is passed on only while the fragment is attached.
                            // Otherwise it is dropped.
                            getV().getDiscoveryVideoResult(discoveryBean, pageCount);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The isCollect int is converted to a string here (for example, 1 becomes "1"), while position
     * is never sent and only returns to the view.
     */
    public void getDiscoveryAttention(String token,String probeShopId,int isCollect,int position){
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probeShopId", probeShopId);
        map.put("isCollect", isCollect + "");
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getDiscoveryAttentionData(signMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean s) {
                        if (null != getV()) {
                            // The position lets the fragment match the reply to the list row that
                            // started the request.
                            getV().getDiscoveryAttentionResult(s,position);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Only the shop id and page are sent. Unlike the details presenter, the page is not handed
     * back, so the view gets only the reply.
     */
    public void getDiscoveryComment(String probeShopId,int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("probeShopId", probeShopId);
        map.put("currentPage", page + "");
        Map<String, String> signMap = Constant.addSign(map);
        // The endpoint differs from the one used by PDiscoveryDetailsA.getDiscoveryComment, even
        // though the parameters are the same.
        Api.getRequestService().getDiscoveryVideoCommentData(signMap)
                .compose(XApi.<DiscoveryVideoCommentBean>getApiTransformer())
                .compose(XApi.<DiscoveryVideoCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryVideoCommentBean>() {
                    @Override
                    public void onNext(DiscoveryVideoCommentBean s) {
                        if (null != getV()) {
                            getV().getDiscoveryVideoCommentResult(s);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The request goes to the video comment publish endpoint.
     */
    public void getDisCoveryPublishComment(String token, String probeShopId, String text) {
        // The token, shop id and text are all sent, and the reply is the generic success bean with
        // nothing echoed back.
        Map<String, String> map = new HashMap<>();
        map.put("probeShopId", probeShopId);
        map.put("token", token);
        map.put("text", text);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getPublishVideoCommentData(signMap)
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


    /**
     * Only the token and the comment id are sent. The isLike and position arguments are not part
     * of the request and are handed back to the view unchanged with the reply.
     */
    public void getDiscoveryGiveALike(String token, String probeShopCommentId, int position,int isLike){
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("probeShopCommentId", probeShopCommentId);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getDiscoveryVideoCommentGiveALikeData(signMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean s) {
                        if (null != getV()) {
                            getV().getDiscoveryGiveALikeResult(s,position,isLike);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }



}
