/*
 * Fills SearchActivity's four bound fields from a root view. The back image and the search text
 * each get a debounced listener that calls the same onViewClicked. The EditText and history
 * RecyclerView are found and cast with no listener. unbind nulls every field, then detaches both
 * listeners through the private view references.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Binds SearchActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated call is detected and rejected.
   */
  private SearchActivity target;

  private View ivBackView;

  /**
   * tv_search's own reference, kept so unbind can remove its listener after target.tvSearch is
   * cleared.
   */
  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Starts the lookup at the decor view, so the activity's content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup. Each one is copied into its private
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener ignores clicks on any debounced view until the main thread runs its
    // posted re-enable. A rapid double tap on search sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Same pattern as iv_back: looked up as a View, cast for the field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.historyRecycler = null;

    // Both listeners are removed because each holds the constructor's target and would otherwise
    // still call onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
