/*
 * Connects ShoppingCartFragment's listRecyclerView field to the list_recyclerView view inside
 * source, and clears that field again on unbind.
 */
package com.example.jiuguodian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
  }
}
