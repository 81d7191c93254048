/*
 * Connects MyVoucherActivity's fields to views found under a root view and routes taps on the back
 * image, through a debouncing listener, to the activity's onViewClicked. The binding constructor
 * must run after the activity's layout is in place, because each lookup is required and fails if
 * its id is missing. unbind reverses the work once: it nulls the four fields and detaches the
 * click listener.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class MyVoucherActivity_ViewBinding implements Unbinder {
    private MyVoucherActivity target;

    private View view2131296793;

    @UiThread
    public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
        // With no source given, lookups search the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVoucherActivity_ViewBinding(final MyVoucherActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back view is kept so unbind can remove its listener later.
        view2131296793 = view;
        // The debouncing listener keeps rapid repeat taps on back from each reaching
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.voucherTab = Utils.findRequiredViewAsType(source, R.id.voucher_tab, "field 'voucherTab'", TabLayout.class);
        target.voucherVp = Utils.findRequiredViewAsType(source, R.id.voucher_vp, "field 'voucherVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoucherActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTittle = null;
        target.voucherTab = null;
        target.voucherVp = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
    }
}
