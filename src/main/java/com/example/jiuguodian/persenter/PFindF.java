/*
 * Talks to the server for the Find screen: one call fetches a page of videos, the other follows or
 * unfollows a video's member. Each call builds a string map, signs it with Constant.addSign and
 * sends it through the shared request service. The reply passes through XApi's transformer and
 * scheduler before a subscriber hands it to FindFragment. The int arguments are captured by the
 * subscribers, so each reply carries back the page or row it was made for. Failures become a bean
 * holding the error text and go through the same onNext, so the fragment has one result method per
 * call.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.fragment.FindFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for FindFragment. It pages through the video list and sets whether a video's member is
 * followed.
 */
public class PFindF extends XPresent<FindFragment> {
    /**
     * page is sent as currentPage in decimal form, so 2 becomes "2". It is also handed back with
     * the result, so the view knows which page the reply belongs to.
     */
    public void getFindVideoList(String token,int page) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("currentPage",page+"");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getFindVideoData(signParams).compose(XApi.<FindVideoListBean>getApiTransformer())
                .compose(XApi.<FindVideoListBean>getScheduler())
                .subscribe(new ApiSubscriber<FindVideoListBean>() {
                    @Override
                    public void onNext(FindVideoListBean findVideoListBean) {
                        // Because onFail also ends here, a failed reply is dropped too when the
                        // fragment has detached.
                        if (getV() != null){
                            getV().getFindVideoResult(findVideoListBean,page);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        FindVideoListBean failed = new FindVideoListBean();
                        failed.setMessage(error.getMessage());
                        // Calling onNext directly, instead of repeating the delivery code, keeps
                        // the detached-view check in one place.
                        onNext(failed);
                    }
                });
    }

    /**
     * position is never sent. It only returns to the view with the reply, so the view can match
     * the reply to the item it came from.
     */
    public void getFindVideoAttention(String token,String memberId,int isCollect,int position) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("memberId",memberId);
        // isCollect goes out in decimal form, so 1 becomes "1".
        params.put("isCollect",isCollect+"");
        Map<String,String> signParams = Constant.addSign(params);
        // The reply itself carries no row data; the captured position is what ties it back to an
        // item.
        Api.getRequestService().getFindVideoAttentionData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getFindVideoAttentionResult(appSuccessBean,position);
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
