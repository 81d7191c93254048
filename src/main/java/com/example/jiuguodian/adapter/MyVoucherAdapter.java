/*
 * Shows each current coupon with its validity term, coupon code and price.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyVoucherListBean;

import java.util.List;

public class MyVoucherAdapter extends BaseQuickAdapter<MyVoucherListBean.CouponListBean, BaseViewHolder> {

    public MyVoucherAdapter(int layoutResId, List<MyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherListBean.CouponListBean item) {

        helper.setText(R.id.voucher_time, "有效期：" + item.getCouponTerm());   //日期
        helper.setText(R.id.voucher_no,"\u52b5号：" + item.getCouponCode());   //券号
        // The string concatenation turns the price into text, so the holder's text overload is
        // used rather than a resource-id one, whatever type the price has.
        helper.setText(R.id.voucher_money,""+item.getCouponPrice());   //金额
    }
}
