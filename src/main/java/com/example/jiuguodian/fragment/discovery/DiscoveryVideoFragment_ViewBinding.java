/*
 * Links DiscoveryVideoFragment's discoveryRecycler and swipeRecycler fields to the
 * discovery_Recycler and swipe_recycler views inside the given root. Both lookups fail at bind
 * time if a view is absent or has another type, and unbind nulls both fields.
 */
package com.example.jiuguodian.fragment.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class DiscoveryVideoFragment_ViewBinding implements Unbinder {
  private DiscoveryVideoFragment target;

  @UiThread
  public DiscoveryVideoFragment_ViewBinding(DiscoveryVideoFragment target, View source) {
    this.target = target;

    target.discoveryRecycler = Utils.findRequiredViewAsType(source, R.id.discovery_Recycler, "field 'discoveryRecycler'", RecyclerView.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecycler'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryVideoFragment target = this.target;
    // target doubles as the bound flag: it is cleared before the fields are, so a repeated unbind
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoveryRecycler = null;
    target.swipeRecycler = null;
  }
}
