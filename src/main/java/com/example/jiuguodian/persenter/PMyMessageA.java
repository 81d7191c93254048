/*
 * Fetches the user's message list for MyMessageActivity. It sends the saved login token, signed
 * through Constant.addSign, and passes the parsed MessageListBean to the activity when a reply
 * arrives.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MessageListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyMessageA extends XPresent<MyMessageActivity> {
    //获取我的消息列表
    public void getMessageList() {
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        Map<String,String> lastParams = Constant.addSign(params);

        Api.getRequestService().getMessageListData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MessageListBean>() {

                    @Override
                    public void onNext(MessageListBean messageListApi) {
                        // Delivery is skipped when the activity has detached before the response
                        // lands.
                        if (getV() != null) {
                            getV().getMyMessageListResult(messageListApi);
                        }
                    }

                    // With this handler empty, a failed request produces no callback, so the
                    // activity gets nothing for that attempt.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
