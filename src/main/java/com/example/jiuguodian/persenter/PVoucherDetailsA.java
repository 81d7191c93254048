/*
 * Loads one coupon's details and passes them to VoucherDetailsActivity; a failure becomes a bean
 * carrying only the error message, so the screen gets exactly one result call either way.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.VoucherDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class PVoucherDetailsA extends XPresent<VoucherDetailsActivity> {
    /**
     * mbCouponId is the only field put in the map before it is signed.
     */
    public void getVoucherDetails(String mbCouponId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("mbCouponId",mbCouponId);
        Map<String, String> params = Constant.addSign(map);
        Api.getRequestService().getMyVoucherDetailsData(params)
                .compose(XApi.<MyVoucherListDetailsBean>getApiTransformer())
                .compose(XApi.<MyVoucherListDetailsBean>getScheduler())
                .subscribe(new ApiSubscriber<MyVoucherListDetailsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        MyVoucherListDetailsBean failed = new MyVoucherListDetailsBean();
                        failed.setMessage(error.getMessage());
                        // Going through onNext means the loading dismissal and the view check
                        // below also run for failures.
                        onNext(failed);
                    }

                    @Override
                    public void onNext(MyVoucherListDetailsBean myVoucherListDetailsBean) {
                        // Called before the view check, so loading is dismissed even when the
                        // screen has already gone.
                        ViewUtil.dismissLoading();
                        if (getV()!=null){
                            getV().getVoucherListDetailsResult(myVoucherListDetailsBean);
                        }
                    }
                });

    }
}
