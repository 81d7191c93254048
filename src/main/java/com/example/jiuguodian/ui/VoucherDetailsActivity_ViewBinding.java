/*
 * Connects a VoucherDetailsActivity to its layout. The back icon is found, stored and given a
 * click listener that calls onViewClicked. The title, the two image views and the three text views
 * are found under the same root and stored in the activity's fields. unbind nulls all seven
 * fields, removes the back icon's listener, and throws if it has already run.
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

public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  private VoucherDetailsActivity target;

  private View ivBackView;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    // The decor view is the root of the whole window, so every required id is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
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
    // Each lookup here throws an exception naming its field if the id is absent or the view has
    // another type.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tiaoBg = Utils.findRequiredViewAsType(source, R.id.tiao_bg, "field 'tiaoBg'", ImageView.class);
    target.ewBg = Utils.findRequiredViewAsType(source, R.id.ew_bg, "field 'ewBg'", ImageView.class);
    target.voucherId = Utils.findRequiredViewAsType(source, R.id.voucher_id, "field 'voucherId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tiaoBg = null;
    target.ewBg = null;
    target.voucherId = null;
    target.time = null;
    target.count = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
