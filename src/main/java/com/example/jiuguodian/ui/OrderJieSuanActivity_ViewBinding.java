/*
 * Connects OrderJieSuanActivity to its layout by looking up five views by id in a source view and
 * assigning them to the activity's fields. Clicks on the back and submit views go to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners and may be called only
 * once.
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

public class OrderJieSuanActivity_ViewBinding implements Unbinder {
  private OrderJieSuanActivity target;

  private View ivBackClickView;

  private View btOrderSubmitClickView;

  @UiThread
  public OrderJieSuanActivity_ViewBinding(OrderJieSuanActivity target) {
    // With no source given, the activity's window decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJieSuanActivity_ViewBinding(final OrderJieSuanActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing throws an exception, and the description string is used in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Repeated clicks arriving in quick succession are dropped, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_submit, "field 'btOrderSubmit' and method 'onViewClicked'");
    target.btOrderSubmit = Utils.castView(view, R.id.bt_order_submit, "field 'btOrderSubmit'", TextView.class);
    btOrderSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderJieSuanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.btOrderSubmit = null;
    target.allPrice = null;

    // Removing the listeners stops the views from calling back into the released activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btOrderSubmitClickView.setOnClickListener(null);
    btOrderSubmitClickView = null;
  }
}
