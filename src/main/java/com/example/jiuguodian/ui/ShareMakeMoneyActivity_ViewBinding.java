/*
 * Fills ShareMakeMoneyActivity's back, title and share fields from a root view. The back image and
 * the share text each get a debounced listener that calls onViewClicked, and each is also kept in
 * a private field. unbind nulls the three activity fields, then detaches both listeners through
 * those private references.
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
 * Binds ShareMakeMoneyActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class ShareMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the once-only guard: unbind nulls it and throws if it is already null.
   */
  private ShareMakeMoneyActivity target;

  private View ivBackView;

  /**
   * bt_share's own reference, used in unbind after target.btShare has been cleared.
   */
  private View btShareView;

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(ShareMakeMoneyActivity target) {
    // Looks up views under the decor view, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(final ShareMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back, or one that is not an ImageView, throws with this description.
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
    // bt_share is cast to TextView, matching the activity's btShare field.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", TextView.class);
    btShareView = view;
    // The debouncing drops further clicks on any debounced view until the main thread runs its
    // posted re-enable. A double tap opens one dialog, not two.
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
    ShareMakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.btShare = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Removing the listener matters because it holds the constructor's target, which nulling
    // this.target does not clear.
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
