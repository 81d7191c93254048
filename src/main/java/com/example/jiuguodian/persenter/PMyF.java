/*
 * Sends the profile screen's two account edits to the server: a new avatar image as a multipart
 * upload, and a new nickname as form fields. Each call reads the saved login token and builds its
 * parameters through Constant.addSign. It then subscribes through XApi's transformer and scheduler
 * and hands the parsed reply to the attached MyFragment. A failure is turned into a reply that
 * carries the error message.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.net.Api;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PMyF extends XPresent<MyFragment> {
    //上传修改头像
    public void getUploadChangeImage(String changePhotoImg) {
        // An absent token yields an empty string rather than null, so the request is still built
        // and sent.
        String token = SharedPref.getInstance().getString("token", "");
        File file = new File(changePhotoImg);
        // OkHttp reads the file only when the body is written during the request, so a bad path
        // does not fail at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named headImage, and its filename is the last path segment: for
        // example, /sdcard/pics/me.jpg is sent as me.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("headImage",
                file.getName(), requestBody);

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Only the token goes through signing; the image part travels beside the signed map, not
        // inside it.
        Map<String, String> signmap = Constant.addSign(map);
        Api.getRequestService().changeImageData(signmap, part)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<ChangeSuccessBean>() {

                    @Override
                    public void onNext(ChangeSuccessBean changePhotoBean) {
                        // onFail routes its bean through this method, so the loading indicator is
                        // dismissed after both success and failure.
                        ViewUtil.dismissLoading();
                        // The fragment may be detached by the time the reply arrives; the result
                        // is then dropped rather than delivered.
                        if (getV() != null) {
                            getV().getChangeImageResult(changePhotoBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        ChangeSuccessBean failed = new ChangeSuccessBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }

    //用户修改昵称
    public void getChangNickData(String newNick) {
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> map = new HashMap<>();
        map.put("nickName",newNick);
        map.put("token",token);
        Constant.addSign(map);
        Api.getRequestService().getUpdateNickName(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        AppSuccessBean failed = new AppSuccessBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }

                    @Override
                    public void onNext(AppSuccessBean appSuccessBean) {
                        if (getV()!=null){
                            // The submitted nickname goes back with the reply, so the fragment
                            // knows which value was sent, even when onFail has built the reply
                            // from an error.
                            getV().getChangePersonalNickResult(appSuccessBean,newNick);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
