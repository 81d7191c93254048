/*
 * Binds IMMessageActivity's back arrow, title and ChatLayout from the layout and forwards
 * back-arrow clicks to onViewClicked. unbind() nulls the three fields, detaches the back listener
 * and throws if it is called again.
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
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Binds IMMessageActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class IMMessageActivity_ViewBinding implements Unbinder {
  private IMMessageActivity target;

  /**
   * Kept only so unbind() can remove the back arrow's listener.
   */
  private View ivBackView;

  @UiThread
  public IMMessageActivity_ViewBinding(IMMessageActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMMessageActivity_ViewBinding(final IMMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if iv_back is missing.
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
    // castView throws IllegalStateException if chat_layout is not a ChatLayout.
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageActivity target = this.target;
    // target is nulled on the first call, so a repeat unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.chatLayout = null;

    // Detaching the listener stops a late click from reaching the activity after its fields are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
