/*
 * Shows the unused-voucher list and opens a voucher's details on tap. newInstance stores the
 * status in the arguments, and initData reads it, sets up the list and asks PMyVoucherF for that
 * status. The presenter answers through getVoucherListResult, which either fills the adapter or
 * shows the server's message.
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucherAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucherF;
import com.example.jiuguodian.ui.VoucherDetailsActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Unused vouchers (tab 0 of MyVoucherActivity).
 */
public class MyUnVoucherFragment extends XFragment<PMyVoucherF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucherAdapter voucherAdapter;
    /**
     * Starts empty and is the adapter's initial data, so the list shows blank until a reply
     * arrives.
     */
    private List<MyVoucherListBean.CouponListBean> couponList = new ArrayList<>();

    /**
     * type is the voucher status sent to the server: 0 unused, 1 used, 2 expired.
     */
    public static MyUnVoucherFragment newInstance(int type) {
        MyUnVoucherFragment f = new MyUnVoucherFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments come only from newInstance. A fragment built any other way has none, and
        // this line throws a NullPointerException.
        int type = getArguments().getInt("type");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        voucherAdapter = new MyVoucherAdapter(R.layout.item_my_voucher, couponList);
        listRecyclerView.setAdapter(voucherAdapter);
        // A current voucher opens its details.
        voucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data, so the tapped row maps to the
                // voucher from the latest reply.
                Router.newIntent(context)
                        .putString("voucherId", voucherAdapter.getData().get(position).getId())
                        .to(VoucherDetailsActivity.class)
                        .launch();
            }
        });

        // The presenter dismisses the loading when the reply arrives.
        ViewUtil.showLoading(context, true);
        getP().getVoucherList(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_voucher;
    }

    @Override
    public PMyVoucherF newP() {
        return new PMyVoucherF();
    }

    /**
     * On "200" the whole list is swapped for the reply's coupons. On any other code the old rows
     * stay and the server message is shown as a warning toast.
     */
    public void getVoucherListResult(MyVoucherListBean bean) {
        if ("200".equals(bean.getCode())) {
            voucherAdapter.replaceData(bean.getCouponList());
        } else {
            RxToast.warning(bean.getMessage());
        }
    }
}
