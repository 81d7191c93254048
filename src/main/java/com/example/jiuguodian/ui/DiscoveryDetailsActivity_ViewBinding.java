/*
 * Connects DiscoveryDetailsActivity's @BindView fields to views found by ID and sends clicks on
 * the back icon and the submit button to onViewClicked. The constructor looks up each required
 * view and stores the two clickable ones, so unbind can later clear the fields and detach those
 * click listeners.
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

public class DiscoveryDetailsActivity_ViewBinding implements Unbinder {
  private DiscoveryDetailsActivity target;

  private View ivBackClickView;
  private View commentSubmitClickView;

  @UiThread
  public DiscoveryDetailsActivity_ViewBinding(DiscoveryDetailsActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryDetailsActivity_ViewBinding(final DiscoveryDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // This listener ignores extra clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
    commentSubmitClickView = view;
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
    DiscoveryDetailsActivity target = this.target;
    // A second unbind fails because target was cleared to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.commentText = null;
    target.commentSubmit = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    commentSubmitClickView.setOnClickListener(null);
    commentSubmitClickView = null;
  }
}
