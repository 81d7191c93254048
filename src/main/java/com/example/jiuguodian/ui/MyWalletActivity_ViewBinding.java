/*
 * Connects MyWalletActivity's back image, title and history list fields to views found under a
 * root view and sends back taps to onViewClicked through a debouncing listener. Construction must
 * follow setting the layout, since every lookup is required; unbind clears the three fields and
 * the listener, and only once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    private View view2131296793;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Without an explicit source, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296793 = view;
        // Debouncing stops rapid repeat taps from each popping the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Calling unbind again throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTittle = null;
        target.listRecyclerView = null;

        // Detaching the listener releases the anonymous class's hold on the activity.
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
    }
}
