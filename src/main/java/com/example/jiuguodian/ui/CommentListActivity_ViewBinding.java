/*
 * Finds the back arrow, title, list and refresh layout in CommentListActivity's layout and stores
 * them in its fields. Back-arrow taps go to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener and may be called only once; all four ids must be in the
 * layout.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Held so unbind can detach the back arrow's listener.
   */
  private View ivBackView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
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
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    // Fails at bind time if the layout lacks this id or the view is not a SwipeRefreshLayout.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecycler'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.swipeRecycler = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
