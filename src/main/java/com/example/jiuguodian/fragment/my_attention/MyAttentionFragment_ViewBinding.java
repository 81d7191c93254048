/*
 * Binds MyAttentionFragment's listRecyclerView and swiperRefresh fields to the list_recyclerView
 * and swiper_refresh views inside source. Binding fails at once if either view is missing or has
 * another type.
 */
package com.example.jiuguodian.fragment.my_attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class MyAttentionFragment_ViewBinding implements Unbinder {
  private MyAttentionFragment target;

  @UiThread
  public MyAttentionFragment_ViewBinding(MyAttentionFragment target, View source) {
    this.target = target;

    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.swiperRefresh = Utils.findRequiredViewAsType(source, R.id.swiper_refresh, "field 'swiperRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views once the layout is torn
    // down.
    target.listRecyclerView = null;
    target.swiperRefresh = null;
  }
}
