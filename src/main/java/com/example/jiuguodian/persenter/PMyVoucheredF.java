/*
 * Fetches a voucher list page for MyVoucheredFragment. It uses the shared voucher list endpoint
 * with the saved token and a status value, both signed through Constant.addSign. The fragment gets
 * the parsed reply or, if the request fails, a bean whose message is the error text.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.fragment.voucher.MyVoucheredFragment;
import com.example.jiuguodian.net.Api;

import java.util.HashMap;
import java.util.Map;

public class PMyVoucheredF extends XPresent<MyVoucheredFragment> {
    /**
     * The status value comes from the caller; this presenter adds no default.
     */
    public void getVoucherList(int type){
        String token = SharedPref.getInstance().getString("token","");
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        // String concatenation turns the int into its decimal form: for example, 1 is sent as "1".
        params.put("status",""+type);
        Map<String,String> lastParams = Constant.addSign(params);
        Api.getRequestService().getMyVoucherListData(lastParams)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MyVoucherListBean>() {

                    @Override
                    public void onNext(MyVoucherListBean myVoucherListBean) {
                        // This runs for both outcomes, since onFail calls onNext with its own
                        // bean.
                        ViewUtil.dismissLoading();
                        // Nothing is delivered once the fragment has been detached.
                        if (getV() != null) {
                            getV().getVoucherListResult(myVoucherListBean);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed request reaches the screen like a refusal, with the error as its message.
                        MyVoucherListBean failed = new MyVoucherListBean();
                        failed.setMessage(error.getMessage());
                        onNext(failed);
                    }
                });
    }
}
