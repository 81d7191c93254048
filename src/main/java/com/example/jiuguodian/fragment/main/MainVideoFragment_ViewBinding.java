/*
 * Sets MainVideoFragment's recycler and refresh-layout fields from the inflated view, and clears
 * them again when the fragment unbinds.
 */
package com.example.jiuguodian.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Hand-written ButterKnife binding of MainVideoFragment: 2 views.
 */
public class MainVideoFragment_ViewBinding implements Unbinder {
    private MainVideoFragment target;

    @UiThread
    public MainVideoFragment_ViewBinding(final MainVideoFragment target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a view of another class throws at bind time,
        // not later at first use.
        target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainVideoFragment target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoRecycler = null;
        target.swipeRefresh = null;
    }
}
