/*
 * Wires ShopFragment's three bound views and its search-button click when the binding is created,
 * and undoes all of it in unbind, which may run only once.
 */
package com.example.jiuguodian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.flyco.tablayout.CommonTabLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View viewDiscoverySearch;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change shows up as soon as the fragment binds.
    target.discoverySearchText = Utils.findRequiredViewAsType(source, R.id.discovery_search_text, "field 'discoverySearchText'", EditText.class);
    target.tlDiscovery = Utils.findRequiredViewAsType(source, R.id.tl_discovery, "field 'tlDiscovery'", CommonTabLayout.class);
    target.discoveryVp = Utils.findRequiredViewAsType(source, R.id.discovery_vp, "field 'discoveryVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.discovery_search, "method 'onViewClicked'");
    // The search button has no field in ShopFragment, so the binding keeps it here only to remove
    // its listener in unbind.
    viewDiscoverySearch = view;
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
    ShopFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverySearchText = null;
    target.tlDiscovery = null;
    target.discoveryVp = null;

    viewDiscoverySearch.setOnClickListener(null);
    viewDiscoverySearch = null;
  }
}
