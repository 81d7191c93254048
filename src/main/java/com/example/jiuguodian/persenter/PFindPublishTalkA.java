/*
 * Drives the post publishing screen. It uploads an image or a video, submits a post with its
 * product list and image ids, and loads a saved draft. Each request is a signed map built fresh
 * per call. The publish and draft calls read the token from SharedPref at call time, while the
 * uploads send only the signed empty map. Failures in all four calls are rebuilt as a bean
 * carrying the error message and go through onNext. Because of that, the image upload, publish and
 * draft calls dismiss the loading indicator on both success and failure.
 */
package com.example.jiuguodian.persenter;

import android.util.Log;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindTalkDraftBean;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.bean.PublishShopBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.UploadSuccessBean;
import com.example.jiuguodian.bean.UploadVideoBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;
import com.vondear.rxtool.RxEncodeTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PFindPublishTalkA extends XPresent<FindPublishTalkActivity> {

    public void getUploadImage(String mediaName) {
        // The mediaName parameter is a local file path, not a server name.
        File file = new File(mediaName);
        // The whole file becomes the body with the multipart/form-data type. The form field is
        // "file" and the uploaded name is the file's own name, so /sdcard/a/b.jpg is sent as
        // b.jpg.
        RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), filePart);
        Map<String, String> map = new HashMap<String, String>();
        // The map is empty, so only what Constant.addSign returns goes out with the part.
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().uploadImageData(signMap, part)
                .compose(XApi.<UploadSuccessBean>getApiTransformer())
                .compose(XApi.<UploadSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<UploadSuccessBean>() {
                    @Override
                    public void onNext(UploadSuccessBean s) {
                        // Dismissal runs before the view check, so the indicator is hidden even if
                        // the screen has gone.
                        ViewUtil.dismissLoading();
                        if (null != getV()) {
                            getV().getUploadImageResult(s);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        UploadSuccessBean failed = new UploadSuccessBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    /**
     * The caller builds the multipart part. The position int is not sent and only comes back with
     * the reply.
     */
    public void getUploadVideo(MultipartBody.Part part, int position) {
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().uploadVideoData(signMap, part)
                .compose(XApi.<UploadVideoBean>getApiTransformer())
                .compose(XApi.<UploadVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<UploadVideoBean>() {
                    @Override
                    public void onNext(UploadVideoBean video) {
                        if (null != getV()) {
                            getV().getUploadVideoResult(video, position);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The message is logged before it is wrapped into the failure bean.
                        Log.e("上传图片", error.getMessage());
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        UploadVideoBean failed = new UploadVideoBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    public void getPublishTalk(List<FinishedShopListBean.SkuListBean> list, String goodShareId, String fileSize, String mediaName,
                               String requestId, String title, String content, String address, String video, String coverUrl,
                               List<String> fileList, String status) {
        // The token is read on each call, and when none is stored an empty string is sent.
        String tokenStr = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", tokenStr);
        // The list must not be null. An empty product list sends skuList as an empty string, not
        // as an encoded empty list.
        if (list.size() == 0){
            map.put("skuList", "");//商品列表
        }else{
            PublishShopBean shopBean = new PublishShopBean();
            ArrayList<PublishShopBean.ListBean> beanArrayList = new ArrayList<>();
            // Six fields are copied from each product into a new entry, and other fields of the
            // source item are not carried over.
            for (int i = 0; i < list.size(); i++) {
                PublishShopBean.ListBean bean = new PublishShopBean.ListBean();
                bean.setSkuName(list.get(i).getSkuName());
                bean.setCnyPrice(list.get(i).getCnyPrice());
                bean.setSkuPrice(list.get(i).getSkuPrice());
                bean.setCurrency(list.get(i).getCurrency());
                bean.setFileKey(list.get(i).getFileKey());
                bean.setSpuId(list.get(i).getSpuId());
                beanArrayList.add(bean);
            }
            shopBean.setList(beanArrayList);
            // The list is serialized to JSON, converted to bytes with the platform default charset
            // by getBytes(), and then Base64-encoded into the parameter.
            map.put("skuList", RxEncodeTool.base64Encode2String((Kits.JsonUtil.beanToJson(shopBean).getBytes())));//商品列表
        }

        map.put("goodShareId", goodShareId);//分享id
        map.put("fileSize", fileSize);//视频大小
        map.put("mediaName", mediaName);//视频路径
        map.put("requestId", requestId);//视频id
        map.put("title", title);//标题或者视频文件名称
        map.put("content", content);//内容
        map.put("address", address);//提交人所在位置
        map.put("video", video);//视频名称
        map.put("coverUrl", "");//视频封面
        map.put("fileId", coverUrl);//视频封面id
        PublishTalkBean talkBean = new PublishTalkBean();
        ArrayList<PublishTalkBean.ListBean> beanArrayList = new ArrayList<>();
        // Each id in fileList becomes one entry, and fileList must not be null. Unlike skuList, an
        // empty fileList still goes through JSON and Base64, so this parameter is always an
        // encoded list.
        for (int i = 0; i < fileList.size(); i++) {
            PublishTalkBean.ListBean bean = new PublishTalkBean.ListBean();
            bean.setId(fileList.get(i));
            beanArrayList.add(bean);
        }
        talkBean.setList(beanArrayList);
        map.put("fileList", RxEncodeTool.base64Encode2String((Kits.JsonUtil.beanToJson(talkBean).getBytes())));//图片
        // The status value is sent exactly as the caller passes it.
        map.put("status", status);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().publishFindTalkData(signMap)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    public void onNext(AppSuccessBean s) {
                        // As with the image upload, the indicator is hidden before the
                        // detached-view check, so a failure routed through onNext hides it too.
                        ViewUtil.dismissLoading();
                        if (null != getV()) {
                            getV().getPulishResult(s);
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

    public void getDraftData() {
        // The token is read the same way as in getPublishTalk, and a missing token is sent as an
        // empty string.
        String tokenStr = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", tokenStr);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getFindTalkData(signMap)
                .compose(XApi.<FindTalkDraftBean>getApiTransformer())
                .compose(XApi.<FindTalkDraftBean>getScheduler())
                .subscribe(new ApiSubscriber<FindTalkDraftBean>() {
                    @Override
                    public void onNext(FindTalkDraftBean draftBean) {
                        ViewUtil.dismissLoading();
                        if (null != getV()) {
                            // A failure arrives here as a draft bean whose message holds the error
                            // text.
                            getV().getDraftTalkResult(draftBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        FindTalkDraftBean failed = new FindTalkDraftBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }


}
