/*
 * Binds AllCityActivity's back arrow, title and list RecyclerView from the layout and forwards
 * back-arrow clicks to onViewClicked. Only the back arrow gets a listener, so it is the only view
 * kept in a field of its own for unbind() to detach.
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

/**
 * Binds AllCityActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class AllCityActivity_ViewBinding implements Unbinder {
  private AllCityActivity target;

  private View ivBackView;

  @UiThread
  public AllCityActivity_ViewBinding(AllCityActivity target) {
    // The decor view is the root that is searched, so this constructor must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCityActivity_ViewBinding(final AllCityActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks iv_back.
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
    // The RecyclerView is only found and cast here; the activity gives it its adapter and layout
    // manager later.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCityActivity target = this.target;
    // A second unbind() throws here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are now
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
