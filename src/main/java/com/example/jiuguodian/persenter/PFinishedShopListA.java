/*
 * Loads the finished-shop list for the token stored in SharedPref and hands it to
 * FinishedShopListActivity. A failure becomes a new bean holding the error message and follows the
 * same path, so the loading indicator is dismissed either way.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.FinishedShopListActivity;

import java.util.HashMap;
import java.util.Map;

public class PFinishedShopListA extends XPresent<FinishedShopListActivity> {

    public void getFinishedShop(){
        // The token is read at call time, and if none is stored an empty string is sent.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token",token);
        Map<String,String> signMap = Constant.addSign(map);
        Api.getRequestService().getFinishedShopData(signMap)
                .compose(XApi.<FinishedShopListBean>getApiTransformer())
                .compose(XApi.<FinishedShopListBean>getScheduler())
                .subscribe(new ApiSubscriber<FinishedShopListBean>() {
                    @Override
                    public void onNext(FinishedShopListBean finishedShopListBean) {
                        // Dismissal comes before the view check, so the indicator is hidden even
                        // when the activity has detached.
                        ViewUtil.dismissLoading();
                        if (null!=getV()){
                            getV().getFinishedShopResult(finishedShopListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        FinishedShopListBean failed = new FinishedShopListBean();
                        failed.setMessage(error.getMessage());
                        // Because the failure bean goes through onNext, it reaches
                        // getFinishedShopResult just as a real reply would.
                        onNext(failed);
                    }
                });
    }

}
