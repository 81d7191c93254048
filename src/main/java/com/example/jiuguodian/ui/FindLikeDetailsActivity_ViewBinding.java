/*
 * ButterKnife binding for FindLikeDetailsActivity. It finds the back button and the list among the
 * window's views, stores them in the activity and sends back-button clicks to the no-argument
 * onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindLikeDetailsActivity_ViewBinding implements Unbinder {
    private FindLikeDetailsActivity target;

    /**
     * Kept so that unbind can remove the back button's listener.
     */
    private View view2131296793;

    @UiThread
    public FindLikeDetailsActivity_ViewBinding(FindLikeDetailsActivity target) {
        // The window's decor view is the root under which both views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindLikeDetailsActivity_ViewBinding(final FindLikeDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The bound method takes no arguments, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindLikeDetailsActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.listRecyclerView = null;

        view2131296793.setOnClickListener(null);
        view2131296793 = null;
    }
}
