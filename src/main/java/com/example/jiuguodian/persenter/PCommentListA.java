/*
 * Fetches one page of a product's comments and hands the parsed reply to CommentListActivity. A
 * failure is turned into a bean that carries the error message, so the view gets the same callback
 * for both outcomes.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.CommentListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品评论列表
 */
public class PCommentListA extends XPresent<CommentListActivity> {

    public void getCommentList(String spuId, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("spuId", spuId);
        // The page int is sent as its decimal string (for example, 2 becomes "2"), and the same
        // int is passed back with the reply.
        map.put("currentPage", page + "");
        // Only the map returned by Constant.addSign is sent, so any entry added to map after this
        // line would not reach the server.
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getShopCommentData(signMap)
                .compose(XApi.<ShopCommentBean>getApiTransformer())
                .compose(XApi.<ShopCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopCommentBean>() {
                    @Override
                    public void onNext(ShopCommentBean shopCommentBean) {
                        // getV() is null once the view has detached, and a reply that arrives then
                        // is dropped.
                        if (null != getV()) {
                            getV().getShopCommentResult(shopCommentBean, page);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        ShopCommentBean failed = new ShopCommentBean();
                        failed.setMessage(error.getMessage());
                        // Sending the failure through onNext reuses its detached-view check rather
                        // than calling the view directly.
                        onNext(failed);
                    }
                });
    }

}
