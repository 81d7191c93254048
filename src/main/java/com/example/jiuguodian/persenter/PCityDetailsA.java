/*
 * Requests the cities of one country, optionally narrowed by a keyword, and passes the reply to
 * CityDetailsActivity. getCityDetailsData signs its two parameters with Constant.addSign and sends
 * them through the shared request service. The reply then runs through XApi's transformer and
 * scheduler and goes to the activity only if it is still attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.CityDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for CityDetailsActivity: the divisions (cities) of a country.
 */
public class PCityDetailsA extends XPresent<CityDetailsActivity> {

    public void getCityDetailsData(String countryId, String keyword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("countryId", countryId);
        map.put("keyword", keyword);
        // The signed copy, not map itself, is what goes to the service, so both keys must be in
        // place before this call.
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getCityDetailsList(params)
                .compose(XApi.<CityDetailsBean>getApiTransformer())
                .compose(XApi.<CityDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<CityDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(CityDetailsBean data) {
                        // getV() is null once the activity has detached, and the reply is then
                        // dropped.
                        if (getV() != null) {
                            getV().getCityDetailsResult(data);
                        }
                    }
                });
    }
}
