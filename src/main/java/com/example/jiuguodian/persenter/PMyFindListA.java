/*
 * Loads the current user's discovery list for MyFindListActivity. The saved token is signed
 * through Constant.addSign and sent to the list endpoint, and the parsed MyFindListBean goes to
 * the activity. A failure is converted into a bean that holds the error message, so the activity
 * handles one result type for both outcomes.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.MyFindListActivity;

import java.util.HashMap;
import java.util.Map;

public class PMyFindListA extends XPresent<MyFindListActivity> {

    //获取我的发现列表数据
    public void getMyFindList(){
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        // The map returned by addSign, not params itself, is what the request carries.
        Map<String,String> lastParams = Constant.addSign(params);
        Api.getRequestService().getMyFindListData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MyFindListBean>() {

                    @Override
                    public void onNext(MyFindListBean myFindListBean) {
                        // This also runs on failure, because onFail feeds its bean through this
                        // method, so the loading indicator closes after either outcome.
                        ViewUtil.dismissLoading();
                        // getV() is null once the activity has detached; the reply is then
                        // discarded.
                        if (getV()!=null) {
                            getV().getMyFindResult(myFindListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        MyFindListBean failed = new MyFindListBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });


    }
}
