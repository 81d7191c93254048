/*
 * Binds PayActivity's views from a root view, sends clicks on back, pay and the two checkboxes to
 * onViewClicked, and undoes all of it in unbind. Each required lookup throws with the quoted field
 * description when the id is missing or has the wrong type. The clickable views are also kept in
 * fields of their own, so unbind can remove their listeners after the target's fields are cleared.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private PayActivity target;

  private View ivBackView;

  private View btPayView;

  private View ivCbWxView;

  private View ivCbZfbView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, because no listener
    // reference has to be kept.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_wx, "field 'ivCbWx' and method 'onViewClicked'");
    target.ivCbWx = Utils.castView(view, R.id.iv_cb_wx, "field 'ivCbWx'", ImageView.class);
    ivCbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutWx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layoutWx'", RelativeLayout.class);
    // view_split is looked up without a type cast because the field is a plain View.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_zfb, "field 'ivCbZfb' and method 'onViewClicked'");
    target.ivCbZfb = Utils.castView(view, R.id.iv_cb_zfb, "field 'ivCbZfb'", ImageView.class);
    ivCbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutZfb = Utils.findRequiredViewAsType(source, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.btPay = null;
    target.ivWx = null;
    target.ivCbWx = null;
    target.layoutWx = null;
    target.viewSplit = null;
    target.ivZfb = null;
    target.ivCbZfb = null;
    target.layoutZfb = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // here; this also drops the activity reference held by each anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    ivCbWxView.setOnClickListener(null);
    ivCbWxView = null;
    ivCbZfbView.setOnClickListener(null);
    ivCbZfbView = null;
  }
}
