/*
 * Loads one shared post by its goodShareId and passes the parsed reply to FindDetailsActivity, as
 * long as the activity is still attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.FindDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class PFindDetailsA extends XPresent<FindDetailsActivity> {

    public void getFindFetails(String goodShareId) {
        Map<String, String> map = new HashMap<>();
        // The id is the only parameter, and no token is sent.
        map.put("goodShareId", goodShareId);
        Map<String, String> signMap = Constant.addSign(map);
        Api.getRequestService().getFindTalkDetailsData(signMap)
                .compose(XApi.<FindTalkDetailsBean>getApiTransformer())
                .compose(XApi.<FindTalkDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<FindTalkDetailsBean>() {
                    @Override
                    public void onNext(FindTalkDetailsBean findTalkBean) {
                        // If the activity has detached by the time the reply arrives, the result
                        // is dropped.
                        if (null != getV()) {
                            getV().getFindTalkDetailsResult(findTalkBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }
}
