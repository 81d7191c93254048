/*
 * Shows each past coupon with its validity term and number. Unlike the current-coupon adapter, it
 * reads the number from getCouponNo and shows no price.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyVoucherListBean;

import java.util.List;

public class MyVoucherPastAdapter extends BaseQuickAdapter<MyVoucherListBean.CouponListBean, BaseViewHolder> {
    public MyVoucherPastAdapter(int layoutResId, List<MyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyVoucherListBean.CouponListBean item) {

        helper.setText(R.id.voucher_time, "有效期：" + item.getCouponTerm());   //日期
        helper.setText(R.id.voucher_no,"\u52b5号：" + item.getCouponNo());   //券号
    }
}
