/*
 * Connects NewFriendActivity's fields to views found by id. The constructor looks up iv_back and
 * tv_tittle under a root view, stores them in the activity and sends iv_back clicks to
 * onViewClicked. unbind clears those fields and removes the listener. A null target field marks
 * the binding as already released.
 */
package com.example.jiuguodian.im.contact;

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
 * Binds NewFriendActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's ivBack field has been
   * cleared.
   */
  private View ivBackView;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // When no root is given, the window's decor view is searched, so the content layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without iv_back fails at bind
    // time rather than leaving ivBack null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on the first one, so a double
    // tap pops the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
