/*
 * Shows vouchers in three tabs, each a fragment created with its index 0, 1 or 2. initData fills
 * the fragment list and hands it, with the tab titles, to VoucherAdapter. It then links the
 * TabLayout to the ViewPager and keeps every page alive. The back arrow closes the screen.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.VoucherAdapter;
import com.example.jiuguodian.fragment.voucher.MyUnVoucherFragment;
import com.example.jiuguodian.fragment.voucher.MyVoucherPastFragment;
import com.example.jiuguodian.fragment.voucher.MyVoucheredFragment;
import com.example.jiuguodian.persenter.PMyVoucherA;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends XActivity<PMyVoucherA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.voucher_tab)
    TabLayout voucherTab;
    @BindView(R.id.voucher_vp)
    ViewPager voucherVp;

    /**
     * Tab titles, passed alongside fragments in the same order, so index 0 is unused, 1 is used
     * and 2 is expired.
     */
    private String[] tabString = {"未使用","已使用","已过期"};
    /**
     * Filled in initData in the same index order as tabString.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("代金券");
        //添加fragment
        fragments.add(MyUnVoucherFragment.newInstance(0));
        fragments.add(MyVoucheredFragment.newInstance(1));
        fragments.add(MyVoucherPastFragment.newInstance(2));

        VoucherAdapter voucherAdapter = new VoucherAdapter(getSupportFragmentManager(),tabString,fragments);
        voucherVp.setAdapter(voucherAdapter);
        // Called after the adapter is set, so the tabs take their titles from it.
        voucherTab.setupWithViewPager(voucherVp);
        // With three pages, a limit of 3 keeps the other two pages loaded from any tab, so their
        // fragments are not recreated when switching.
        voucherVp.setOffscreenPageLimit(tabString.length);
    }

    @Override
    public PMyVoucherA newP() {
        return new PMyVoucherA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
