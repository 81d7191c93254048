/*
 * Connects OrderJieSuanCarActivity's annotated fields and click handler to views in its layout,
 * and undoes this later. The constructor finds each required view by id in the source view, which
 * defaults to the window's decor view, and assigns it to the activity. The back button and submit
 * button get debounced listeners that forward to onViewClicked. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException.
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

public class OrderJieSuanCarActivity_ViewBinding implements Unbinder {
  private OrderJieSuanCarActivity target;

  private View ivBackView;

  private View submitView;

  @UiThread
  public OrderJieSuanCarActivity_ViewBinding(OrderJieSuanCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJieSuanCarActivity_ViewBinding(final OrderJieSuanCarActivity target, View source) {
    this.target = target;

    View view;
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
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_submit, "field 'btOrderSubmit' and method 'onViewClicked'");
    target.btOrderSubmit = Utils.castView(view, R.id.bt_order_submit, "field 'btOrderSubmit'", TextView.class);
    submitView = view;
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
    OrderJieSuanCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.btOrderSubmit = null;
    target.allPrice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
