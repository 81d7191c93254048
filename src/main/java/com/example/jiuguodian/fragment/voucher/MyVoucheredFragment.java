/*
 * Shows the used-voucher list. newInstance stores the status, and initData reads it, installs
 * MyVoucheredAdapter and asks PMyVoucheredF for that status. The reply arrives in
 * getVoucherListResult. Rows have no click handler, so a used voucher opens no details from here.
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucheredAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucheredF;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Used vouchers (tab 1 of MyVoucherActivity).
 */
public class MyVoucheredFragment extends XFragment<PMyVoucheredF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucheredAdapter voucherAdapter;
    /**
     * The adapter's initial data, empty, so rows appear only after a successful reply.
     */
    private List<MyVoucherListBean.CouponListBean> couponList = new ArrayList<>();

    /**
     * type is the voucher status sent to the server: 0 unused, 1 used, 2 expired.
     */
    public static MyVoucheredFragment newInstance(int type) {
        MyVoucheredFragment f = new MyVoucheredFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This relies on the arguments set by newInstance; without them getArguments() is null and
        // this line throws.
        int type = getArguments().getInt("type");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        voucherAdapter = new MyVoucheredAdapter(R.layout.item_my_voucher, couponList);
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
    public PMyVoucheredF newP() {
        return new PMyVoucheredF();
    }

    /**
     * Code "200" replaces every row with the reply's coupons. Other codes keep the current rows
     * and show the message as a warning toast.
     */
    public void getVoucherListResult(MyVoucherListBean bean) {
        if ("200".equals(bean.getCode())) {
            voucherAdapter.replaceData(bean.getCouponList());
        } else {
            RxToast.warning(bean.getMessage());
        }
    }
}
