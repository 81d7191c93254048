/*
 * Wires AppraiseActivity's views to its fields and routes clicks on the back and comment buttons
 * to its onViewClicked handler. Either constructor looks up each view by id under a root view; the
 * one-argument form uses the activity window's decor view. The clickable views are kept in fields
 * so that unbind can later detach their listeners. unbind must follow a successful bind and may
 * run only once; it nulls the activity's fields and removes both listeners.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  /**
   * Back-button view, kept only so that unbind can remove its click listener.
   */
  private View view2131296793;

  /**
   * Comment-button view, kept only so that unbind can remove its click listener.
   */
  private View view2131296418;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw, and the error message names the field and
    // method given in this description. The debouncing listener filters out rapid repeated clicks
    // before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.appraiseRecycler = Utils.findRequiredViewAsType(source, R.id.appraise_recycler, "field 'appraiseRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_comment, "field 'btComment' and method 'onViewClicked'");
    target.btComment = Utils.castView(view, R.id.bt_comment, "field 'btComment'", TextView.class);
    view2131296418 = view;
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
    AppraiseActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.appraiseRecycler = null;
    target.btComment = null;

    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
