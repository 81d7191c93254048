/*
 * ButterKnife binding for FinishedShopListActivity. The constructor finds the back button, title,
 * list and OK button under the given root view and writes them into the activity's fields. Clicks
 * on back and OK go to onViewClicked(View), which tells them apart by id. unbind nulls those
 * fields, detaches both listeners and may run only once.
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

public class FinishedShopListActivity_ViewBinding implements Unbinder {
    private FinishedShopListActivity target;

    /**
     * The two clickable views, held so that unbind can detach their listeners.
     */
    private View view2131296793;
    private View view2131297356;

    @UiThread
    public FinishedShopListActivity_ViewBinding(FinishedShopListActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishedShopListActivity_ViewBinding(final FinishedShopListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step, throwing with the quoted description
        // if the view is missing or has another type.
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishedShopListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTittle = null;
        target.listRecyclerView = null;
        target.tvOk = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // them after unbind.
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
    }
}
