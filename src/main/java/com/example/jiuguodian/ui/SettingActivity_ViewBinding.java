/*
 * Wires SettingActivity to its layout from a root view. Only the back image and title are stored
 * in activity fields. Six views get a debounced listener forwarding to onViewClicked: the back
 * image plus five rows that have no activity field. Each clickable view is also held here so
 * unbind can detach its listener after the activity's fields are nulled.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Binds SettingActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null value makes a second unbind throw before any view is touched.
   */
  private SettingActivity target;

  private View ivBackView;

  /**
   * setMessageView, setUpdatePawView, setFeedBackView, setMerchantJoinView and btLogoutView have
   * no counterpart on the activity. These fields are the only references used to detach their
   * listeners.
   */
  private View setMessageView;

  private View setUpdatePawView;

  private View setFeedBackView;

  private View setMerchantJoinView;

  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is searched, so the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if iv_back is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // the re-enable it posts. Tapping logout and back together therefore runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs no click, so it is found and cast in one call.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // The description names only the method because no field is bound for this row. Only its
    // presence is required, not its type.
    view = Utils.findRequiredView(source, R.id.set_message, "method 'onViewClicked'");
    setMessageView = view;
    // Every listener captures the constructor's final target, not this.target. unbind has to
    // remove each of them to cut the activity off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_update_paw, "method 'onViewClicked'");
    setUpdatePawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feed_back, "method 'onViewClicked'");
    setFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_merchant_join, "method 'onViewClicked'");
    setMerchantJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_logout is bound like the four rows above: required, click-only, and kept privately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two activity fields were set, so only these are cleared.
    target.ivBack = null;
    target.tvTittle = null;

    // All six listeners set in the constructor are removed here, each through its private
    // reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    setMessageView.setOnClickListener(null);
    setMessageView = null;
    setUpdatePawView.setOnClickListener(null);
    setUpdatePawView = null;
    setFeedBackView.setOnClickListener(null);
    setFeedBackView = null;
    setMerchantJoinView.setOnClickListener(null);
    setMerchantJoinView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
