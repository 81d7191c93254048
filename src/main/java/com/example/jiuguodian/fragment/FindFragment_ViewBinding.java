/*
 * Binds FindFragment's five views by id from the inflated layout and routes clicks on its three
 * button views to onViewClicked through a debouncing listener. unbind later clears those fields
 * and listeners. The constructor must run on the UI thread after the layout exists, and unbind may
 * run only once.
 */
package com.example.jiuguodian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private FindFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View goLivingClickView;
  private View goFindDetailsClickView;
  private View findPublishClickView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.go_living, "field 'goLiving' and method 'onViewClicked'");
    target.goLiving = Utils.castView(view, R.id.go_living, "field 'goLiving'", TextView.class);
    goLivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_find_details, "field 'goFindDetails' and method 'onViewClicked'");
    target.goFindDetails = Utils.castView(view, R.id.go_find_details, "field 'goFindDetails'", TextView.class);
    goFindDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRecycler = Utils.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.find_publish, "field 'findPublish' and method 'onViewClicked'");
    target.findPublish = Utils.castView(view, R.id.find_publish, "field 'findPublish'", ImageView.class);
    findPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goLiving = null;
    target.goFindDetails = null;
    target.videoRecycler = null;
    target.findPublish = null;
    target.swipeRefresh = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    goLivingClickView.setOnClickListener(null);
    goLivingClickView = null;
    goFindDetailsClickView.setOnClickListener(null);
    goFindDetailsClickView = null;
    findPublishClickView.setOnClickListener(null);
    findPublishClickView = null;
  }
}
