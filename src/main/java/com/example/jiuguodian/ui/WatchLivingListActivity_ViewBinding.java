/*
 * Butter Knife binding for WatchLivingListActivity. It finds the back view, title, recycler and
 * swipe layout by id and stores them in the activity's fields. Only the back view gets a click
 * listener, which forwards to onViewClicked, so it is the only view kept for unbind. unbind clears
 * the four fields and removes that single listener, and it throws if called twice.
 */
package com.example.jiuguodian.ui;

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

public class WatchLivingListActivity_ViewBinding implements Unbinder {
  private WatchLivingListActivity target;

  private View ivBackView;

  @UiThread
  public WatchLivingListActivity_ViewBinding(WatchLivingListActivity target) {
    // With no root given, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLivingListActivity_ViewBinding(final WatchLivingListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.recyclerLiving = Utils.findRequiredViewAsType(source, R.id.recycler_living, "field 'recyclerLiving'", RecyclerView.class);
    // Views without click handlers are found and cast in one step and are not kept by the binding.
    target.swipeLiving = Utils.findRequiredViewAsType(source, R.id.swipe_living, "field 'swipeLiving'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLivingListActivity target = this.target;
    // The target is set to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.recyclerLiving = null;
    target.swipeLiving = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
