/*
 * Sends the main video feed's requests for MainVideoFragment: the video list, shop follow changes,
 * comment pages, posting a comment, liking a comment and checking whether a shop is followed.
 * Every method builds a string map, passes it through Constant.addSign, sends the signed map with
 * one Api call, then calls a matching result method on the fragment. Values such as index, page
 * and refresh are captured in the callback and handed back with the reply, so the fragment can tie
 * an asynchronous answer to the row or page that asked for it. A failure becomes a bean holding
 * only the error message and takes the same onNext path.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.fragment.main.MainVideoFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

public class PMainVideoF extends XPresent<MainVideoFragment> {
    /**
     * Argument names and request keys differ: country_code is sent as "country", spu_name as
     * "spuName", category_id as "categoryId" and shop_id as "shopId". refresh is never sent; it
     * only returns to the fragment with the reply.
     */
    public void getMainVideo(int next_offset, String token, String country_code,
                             String sex, String spu_name, String category_id,String shop_id,String spuId,int refresh) {
        HashMap<String,String> params = new HashMap<>();
        // Ints become strings by concatenation, so next_offset 20 is sent as "20". String
        // arguments go in as given, null included.
        params.put("next_offset",next_offset+"");
        params.put("token",token);
        params.put("country",country_code);
        params.put("sex",sex);
        params.put("spuName",spu_name);
        params.put("categoryId",category_id);
        params.put("shopId",shop_id);
        params.put("spuId",spuId);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMainVideoListData(signParams).compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    @Override
                    public void onNext(MainVideoBean mainVideoBean) {
                        if (getV() != null){
                            // next_offset and refresh are captured from the method's parameters,
                            // which is why they must stay effectively final. The fragment gets
                            // back the offset it asked for, not one read from the reply.
                            getV().getMainVideoResult(mainVideoBean,next_offset,refresh);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        MainVideoBean failed = new MainVideoBean();
                        failed.setMessage(error.getMessage());
                        // Passing the failure through onNext keeps the view null check in one
                        // place and hands the fragment the same offset and refresh values as a
                        // success would.
                        onNext(failed);
                    }
                });
    }

    /**
     * isCollect is sent as text, so 1 becomes "1". index is not sent; it comes back with the reply
     * so the fragment can update the row that asked.
     */
    public void getMainAttaction(String shop_id, String token, int isCollect,int index) {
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
                            getV().getMainAttactionResult(appSuccessBean,index);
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

    /**
     * page is sent as "currentPage" and also handed back with the reply, which lets the fragment
     * tell which page a response belongs to when several are in flight.
     */
    public void getMainComment(String token, String spuId,int page) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("spuId",spuId);
        params.put("currentPage",page+"");
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMainCommentData(signParams).compose(XApi.<MainCommentBean>getApiTransformer())
                .compose(XApi.<MainCommentBean>getScheduler())
                .subscribe(new ApiSubscriber<MainCommentBean>() {
                    @Override
                    public void onNext(MainCommentBean mainCommentBean) {
                        if (getV() != null){
                            getV().getMainCommentResult(mainCommentBean,page);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        MainCommentBean failed = new MainCommentBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    /**
     * Posts text as a comment on spuId. Unlike the other methods here, nothing besides the bean is
     * handed back to the fragment.
     */
    public void getMainPublishComment(String token, String spuId,String text) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("spuId",spuId);
        params.put("text",text);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMainCommentVideoData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getMainPublishCommentResult(appSuccessBean);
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

    /**
     * Only token and skuCommentId are sent. index and giveALike stay on the device and are
     * returned beside the bean, so the fragment gets both values back with the reply.
     */
    public void getMainGiveALike(String token, String skuCommentId, int index, int giveALike) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("skuCommentId",skuCommentId);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getMainGiveALikeData(signParams).compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV() != null){
                            getV().getMainGiveALikeResult(appSuccessBean,index,giveALike);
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

    /**
     * Asks whether shop_id is followed. index is echoed to getShopIsAttactionResult and is not
     * sent. The argument order here is (token, shop_id), the reverse of getMainAttaction's
     * (shop_id, token), which matters for callers passing two strings.
     */
    public void getShopIsAttaction(String token, String shop_id, int index) {
        HashMap<String,String> params = new HashMap<>();
        params.put("token",token);
        params.put("shopId",shop_id);
        Map<String,String> signParams = Constant.addSign(params);
        Api.getRequestService().getShopIsAttactionData(signParams).compose(XApi.<ShopIsAttactionBean>getApiTransformer())
                .compose(XApi.<ShopIsAttactionBean>getScheduler())
                .subscribe(new ApiSubscriber<ShopIsAttactionBean>() {
                    @Override
                    public void onNext(ShopIsAttactionBean shopIsAttactionBean) {
                        if (getV() != null){
                            getV().getShopIsAttactionResult(shopIsAttactionBean,index);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        ShopIsAttactionBean failed = new ShopIsAttactionBean();
                        failed.setMessage(error.getMessage());
                        // As in the other methods, the echoed index reaches the fragment even on
                        // failure.
                        onNext(failed);
                    }
                });
    }
}
