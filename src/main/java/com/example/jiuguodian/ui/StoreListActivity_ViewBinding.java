/*
 * Connects a StoreListActivity to its layout by finding the back icon, the search field and the
 * list under a root view and storing them in the activity's fields. Only the back icon gets a
 * click listener, which forwards to onViewClicked. unbind nulls the fields, removes that listener,
 * and throws if it is called a second time.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  private View storeBackView;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception whose message names this field and method.
    view = Utils.findRequiredView(source, R.id.store_back, "field 'storeBack' and method 'onViewClicked'");
    target.storeBack = Utils.castView(view, R.id.store_back, "field 'storeBack'", ImageView.class);
    storeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeBack = null;
    target.etSearch = null;
    target.listRecyclerView = null;

    // The anonymous listener captures the activity, so it is removed to let the activity be
    // released.
    storeBackView.setOnClickListener(null);
    storeBackView = null;
  }
}
