/*
 * Sends four requests for MyAttentionFragment: the follow list for a type, and follow changes for
 * a shop, a probe shop and a member. Each request builds a string map, signs it with
 * Constant.addSign, sends it with one Api call and passes the reply to a matching result method
 * when a view is attached. getMyAttentionList reads the token from SharedPref itself, while the
 * other three take it as an argument, so callers must supply the token for those.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.fragment.my_attention.MyAttentionFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for MyAttentionFragment. It lists follows by type and sets three kinds of follow.
 * Unlike the versions in PMainVideoF and PFindF, these callbacks carry no index or position, so
 * the view gets no hint which item a reply belongs to.
 */
public class PMyAttentionF extends XPresent<MyAttentionFragment> {
    public void getMyAttentionList(String type) {
        // With no stored token, the empty default is what gets sent.
        String token = SharedPref.getInstance().getString("token","");
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        // type goes out unchanged and is not handed back, so the view cannot match a reply to the
        // type it asked for.
        params.put("type",type);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMyAttentionData(signParams).compose(XApi.<MyAttentionListBean>getApiTransformer())
                .compose(XApi.<MyAttentionListBean>getScheduler())
                .subscribe(new ApiSubscriber<MyAttentionListBean>() {
                    @Override
                    public void onNext(MyAttentionListBean myAttentionListBean) {
                        // getV() is null once no view is attached, and then the list is dropped.
                        if (getV() != null){
                            getV().getMyAttentionResult(myAttentionListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Uses the same endpoint and keys as PMainVideoF.getMainAttaction: token, shopId, and
     * isCollect as text, so 0 is sent as "0".
     */
    public void getMainAttaction(String shop_id, String token, int isCollect) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("shopId",shop_id);
        params.put("isCollect",isCollect+"");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMainAttactionData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getMainAttactionResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * The shop is sent under "probeShopId", not "shopId", and goes to getDiscoveryAttentionData.
     */
    public void getDiscoveryAttention(String token, String probeShopId, int isCollect) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("probeShopId",probeShopId);
        params.put("isCollect",isCollect+"");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getDiscoveryAttentionData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            // Each follow kind has its own result method, so the fragment can tell
                            // which of the three requests answered even without a position.
                            getV().getDiscoveryAttentionResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Same endpoint and parameters as PFindF.getFindVideoAttention, but without the position.
     */
    public void getFindVideoAttention(String token,String memberId,int isCollect) {
        // memberId names a member rather than a shop, and isCollect is sent as text the same way
        // as in the other follow methods.
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("memberId",memberId);
        params.put("isCollect",isCollect+"");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getFindVideoAttentionData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getFindVideoAttentionResult(appSuccessBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
