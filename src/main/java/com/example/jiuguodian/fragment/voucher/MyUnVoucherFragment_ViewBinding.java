/*
 * Binds the single recycler view of MyUnVoucherFragment and releases it in unbind.
 */
package com.example.jiuguodian.fragment.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class MyUnVoucherFragment_ViewBinding implements Unbinder {
  private MyUnVoucherFragment target;

  @UiThread
  public MyUnVoucherFragment_ViewBinding(MyUnVoucherFragment target, View source) {
    this.target = target;

    // Throws at bind time if list_recyclerView is absent or is not a RecyclerView.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnVoucherFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
  }
}
