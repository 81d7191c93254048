/*
 * Shows the expired-voucher list. newInstance stores the status, and initData reads it, installs
 * MyVoucherPastAdapter and asks PMyVoucherPastF for that status. The reply arrives in
 * getVoucherListResult. Rows have no click handler, so tapping an expired voucher opens nothing.
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucherPastAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucherPastF;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Expired vouchers (tab 2 of MyVoucherActivity).
 */
public class MyVoucherPastFragment extends XFragment<PMyVoucherPastF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucherPastAdapter voucherAdapter;
    /**
     * The adapter's initial data, empty, so rows appear only after a successful reply.
     */
    private List<MyVoucherListBean.CouponListBean> couponList = new ArrayList<>();

    /**
     * type is the voucher status sent to the server: 0 unused, 1 used, 2 expired.
     */
    public static MyVoucherPastFragment newInstance(int type) {
        MyVoucherPastFragment f = new MyVoucherPastFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This needs the arguments set by newInstance; without them getArguments() is null and
        // this line throws.
        int type = getArguments().getInt("type");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        voucherAdapter = new MyVoucherPastAdapter(R.layout.item_my_voucher, couponList);
        listRecyclerView.setAdapter(voucherAdapter);
        // The presenter dismisses the loading when the reply arrives.
        ViewUtil.showLoading(context, true);
        getP().getVoucherList(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_voucher;
    }

    @Override
    public PMyVoucherPastF newP() {
        return new PMyVoucherPastF();
    }

    /**
     * Code "200" replaces every row with the reply's coupons. Other codes keep the current rows
     * and show the message in a warning toast.
     */
    public void getVoucherListResult(MyVoucherListBean bean) {
        if ("200".equals(bean.getCode())) {
            voucherAdapter.replaceData(bean.getCouponList());
        } else {
            RxToast.warning(bean.getMessage());
        }
    }
}
