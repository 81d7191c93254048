/*
 * Binds LaucherActivity's ad image and countdown view by id from its layout, failing if either is
 * absent or has the wrong type. unbind nulls both fields and throws if called a second time.
 * Neither view gets a listener here, so unbind has nothing to detach.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.sfyc.ctpv.CountTimeProgressView;

public class LaucherActivity_ViewBinding implements Unbinder {
  private LaucherActivity target;

  @UiThread
  public LaucherActivity_ViewBinding(LaucherActivity target) {
    // Without a source view, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaucherActivity_ViewBinding(LaucherActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.countTimeProgressView = Utils.findRequiredViewAsType(source, R.id.countTimeProgressView, "field 'countTimeProgressView'", CountTimeProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.countTimeProgressView = null;
  }
}
