/*
 * Presenter for BuyVoucherActivity with two requests. The first lists the vouchers on sale for a
 * nation. The second turns the rows the user marked into a purchase order. Both parameter maps
 * pass through Constant.addSign and go out through Api's service with XApi's transformer and
 * scheduler. Each parsed bean is handed to the matching view callback while the view is attached.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.BuyVoucherActivity;
import com.vondear.rxtool.RxEncodeTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for BuyVoucherActivity: vouchers on sale and the voucher purchase order.
 */
public class PBuyVoucherA extends XPresent<BuyVoucherActivity> {

    //可领卡券列表
    public void getBuyVoucherList(String nation) {
        // The listing sends only the nation, with no token.
        HashMap<String, String> map = new HashMap<>();
        map.put("nation", nation);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getBuyVoucherData(params)
                .compose(XApi.<BuyVoucherListBean>getApiTransformer())
                .compose(XApi.<BuyVoucherListBean>getScheduler())
                .subscribe(new ApiSubscriber<BuyVoucherListBean>() {
                    // Errors are ignored, so the voucher list simply does not refresh.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BuyVoucherListBean data) {
                        // A response that arrives after the view has gone is discarded.
                        if (getV() != null) {
                            getV().getBuyVoucherListResult(data);
                        }
                    }
                });
    }

    //购买卡券，创建卡券购买订单
    public void getSubmitBuyVoucherOrder(List<BuyVoucherListBean.CouponListBean> data) {
        // Only the rows marked buy are sent, as Base64(JSON) of {"list":[rows]} like the other list
        // parameters; each row carries its id and qty.
        List<BuyVoucherListBean.CouponListBean> buyList = new ArrayList<>();
        // The scan keeps the display order: rows A (marked), B and C (marked) send [A, C].
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isBuy()) {
                buyList.add(data.get(i));
            }
        }
        // singletonMap yields exactly {"list":[...]}. If no row is marked, {"list":[]} is still
        // encoded and sent.
        String strJson = Kits.JsonUtil.beanToJson(Collections.singletonMap("list", buyList));
        String token = SharedPref.getInstance().getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // The JSON is turned into bytes in the default charset and Base64 encoded into one
        // parameter.
        map.put("couponList", RxEncodeTool.base64Encode2String(strJson.getBytes()));
        // The token and couponList are signed together, after encoding.
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getBuyVoucherOrderData(params)
                .compose(XApi.<VoucherBuyOrderBean>getApiTransformer())
                .compose(XApi.<VoucherBuyOrderBean>getScheduler())
                .subscribe(new ApiSubscriber<VoucherBuyOrderBean>() {
                    // A failed order request gives the view no callback.
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(VoucherBuyOrderBean data) {
                        // The order result reaches the view only while it is attached.
                        if (getV() != null) {
                            getV().getBuyVoucherOrderResult(data);
                        }
                    }
                });
    }
}
