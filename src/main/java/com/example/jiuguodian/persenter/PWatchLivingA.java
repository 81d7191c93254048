/*
 * Fetches one page of the products shown in a live room and hands it, together with the page
 * number, to WatchLivingActivity.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.WatchLivingActivity;

import java.util.HashMap;
import java.util.Map;

public class PWatchLivingA extends XPresent<WatchLivingActivity> {
    /**
     * page becomes its decimal string for currentPage, so page 2 is sent as "2"; roomNo is sent as
     * given.
     */
    public void getShopList(String roomNo, int page)
    {
        HashMap map = new HashMap();
        map.put("roomNo",roomNo);
        map.put("currentPage",page+"");
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getShopListData(params)
                .compose(XApi.<LivingShopListBean>getApiTransformer())
                .compose(XApi.<LivingShopListBean>getScheduler())
                .subscribe(new ApiSubscriber<LivingShopListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(LivingShopListBean livingShopListBean) {
                        if (getV()!=null){
                            // The requested page comes back with the result, so the view learns
                            // which page this response belongs to without storing what it asked
                            // for.
                            getV().getLivingShopListResult(livingShopListBean,page);
                        }
                    }
                });

    }
}
