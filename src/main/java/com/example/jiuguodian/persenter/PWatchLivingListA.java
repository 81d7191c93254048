/*
 * Fetches one page of live rooms and hands the LivingListBean to WatchLivingListActivity while the
 * view is still attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.WatchLivingListActivity;

import java.util.HashMap;
import java.util.Map;

public class PWatchLivingListA extends XPresent<WatchLivingListActivity> {

    /**
     * Only the page number is sent, as a decimal string, so page 1 goes out as "1".
     */
    public void getLivingList(int page)
    {
        HashMap map = new HashMap();
        map.put("currentPage",page+"");
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getLivingListData(params)
                .compose(XApi.<LivingListBean>getApiTransformer())
                .compose(XApi.<LivingListBean>getScheduler())
                .subscribe(new ApiSubscriber<LivingListBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(LivingListBean livingListBean) {
                        if (getV()!=null){
                            // Unlike the room product list, the page number is not passed back, so
                            // the response by itself does not say which page it answers.
                            getV().getLivingListResult(livingListBean);
                        }
                    }
                });

    }
}
