/*
 * Searches the video feed by product name for SearchActivity. It sends a paging offset, the token,
 * filters and the search term, and hands the reply back together with the term.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.SearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品搜索
 */

public class PSearchA extends XPresent<SearchActivity> {
    //按商品名搜索视频数据
    public void getMainVideo(int next_offset, String token, String foreignDivisionId, String sex,final String spuName,String categoryId) {
        // next_offset is turned into text by string concatenation (20 becomes "20"), so every
        // value put into this raw map is a String.
        HashMap map = new HashMap();
        map.put("next_offset", next_offset + "");
        map.put("token", token);
        map.put("foreignDivisionId", foreignDivisionId);
        map.put("sex", sex);
        map.put("spuName",spuName);
        map.put("categoryId",categoryId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getMainVideoListData(params)
                .compose(XApi.<MainVideoBean>getApiTransformer())
                .compose(XApi.<MainVideoBean>getScheduler())
                .subscribe(new ApiSubscriber<MainVideoBean>() {
                    // Failures are dropped here, so the view hears nothing when a search fails.
                    @Override
                    protected void onFail(NetError error) {
                    }
                    @Override
                    public void onNext(MainVideoBean data) {
                        if (getV() != null) {
                            // spuName is passed back with the reply so the screen can check which
                            // search term a reply answers, since two searches started in turn can
                            // complete in either order.
                            getV().getMainVideoResult(data,spuName);
                        }
                    }
                });
    }

}
