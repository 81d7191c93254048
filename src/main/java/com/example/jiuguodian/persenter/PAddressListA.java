/*
 * Loads the signed-in user's saved addresses and hands them to AddressListActivity. The stored
 * token is the only parameter. The map is signed by Constant.addSign, then sent, transformed and
 * scheduled through XApi. The result reaches getAddressListResult only while the view is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AddressListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址列表
 */
public class PAddressListA extends XPresent<AddressListActivity> {
    //获取地址列表
    public void getAddressList() {
        // When no token has been stored, the request is sent with an empty token.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        Map<String, String> lastParams = Constant.addSign(params);
        Api.getRequestService().getAddressList(lastParams)
                .compose(XApi.<AllAddressListBean>getApiTransformer())
                .compose(XApi.<AllAddressListBean>getScheduler())
                .subscribe(new ApiSubscriber<AllAddressListBean>() {
                    // Errors are swallowed, so the view gets no callback and its list stays as it
                    // was.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AllAddressListBean data) {
                        // A response that arrives after the view has detached is discarded.
                        if (getV() != null) {
                            getV().getAddressListResult(data);
                        }
                    }
                });
    }
}
