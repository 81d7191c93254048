/*
 * Presenter for AddAddressActivity with two requests: loading one address for editing, and saving
 * an address. Each request builds a parameter map, passes it through Constant.addSign, sends it
 * with Api's request service and routes it through XApi's transformer and scheduler. The parsed
 * bean is handed to a view callback. Failures are swallowed, so the view hears only of successes.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.AddAddressActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加/编辑收货地址
 */
public class PAddAddressA extends XPresent<AddAddressActivity> {
    //获取目标地址详情
    public void getAddressDetails(String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", addressId);
        // The request sends the map that addSign returns, not params itself. Unlike
        // getAppendAddress, this request carries no token.
        Map<String, String> lastParams = Constant.addSign(params);
        Api.getRequestService().getAddressDetailsData(lastParams)
                .compose(XApi.<AddressDetailsBean>getApiTransformer())
                .compose(XApi.<AddressDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<AddressDetailsBean>() {
                    // onFail is empty, so on a network or parse error the view gets no callback
                    // and keeps its current state.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AddressDetailsBean data) {
                        // getV() may be null once the view has detached, so a late response is
                        // dropped instead of reaching a closed activity.
                        if (getV() != null) {
                            getV().getAddressDetailsResult(data);
                        }
                    }
                });
    }

    //添加地址; an empty addressId creates a new address, otherwise that address is updated
    public void getAppendAddress(String addressId, String name, String mobile, String province,
                                 String city, String area, String detailAdd) {
        // The saved login token, or an empty string when none has been saved.
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("addressId", addressId);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("detailAdd", detailAdd);
        Map<String, String> lastParams = Constant.addSign(params);
        // The service and bean types differ from the details request, but the transformer,
        // scheduler and delivery are the same.
        Api.getRequestService().getAppendAddressData(lastParams)
                .compose(XApi.<AppSuccessBean>getApiTransformer())
                .compose(XApi.<AppSuccessBean>getScheduler())
                .subscribe(new ApiSubscriber<AppSuccessBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(AppSuccessBean data) {
                        // The same null-view guard as above, so a save that finishes after the
                        // page has closed is ignored.
                        if (getV() != null) {
                            getV().getAppendAddressResult(data);
                        }
                    }
                });
    }
}
