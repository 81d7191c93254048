/*
 * Fetches the discovery tab list for ShopFragment. An empty parameter map is signed and sent
 * through the shared request service. The reply passes through XApi's transformer and scheduler
 * and is handed to the fragment's getgetDiscoveryTabResult.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for ShopFragment. It loads the discovery tab list.
 */
public class PShopF extends XPresent<ShopFragment> {

    public void getDiscoveryTab() {
        Map<String, String> params = new HashMap<>();
        // There are no request parameters, but the map is signed anyway, as with every other call.
        Map<String, String> signParams = Constant.addSign(params);
        // The type named on both compose calls must match the service method's reply type, here
        // DiscoveryTabListBean, or the chain will not compile.
        Api.getRequestService().getDiscoveryTabData(signParams).compose(XApi.<DiscoveryTabListBean>getApiTransformer())
                .compose(XApi.<DiscoveryTabListBean>getScheduler())
                .subscribe(new ApiSubscriber<DiscoveryTabListBean>() {
                    @Override
                    public void onNext(DiscoveryTabListBean discoveryTabListBean) {
                        // The fragment may be gone when the response arrives, so delivery is
                        // skipped then.
                        if (getV() != null){
                            getV().getgetDiscoveryTabResult(discoveryTabListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
