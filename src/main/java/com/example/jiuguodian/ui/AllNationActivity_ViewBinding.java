/*
 * Binds AllNationActivity's back arrow, title, current-country label and its two RecyclerViews
 * from the layout. Back-arrow clicks are forwarded to onViewClicked. unbind() nulls all five
 * fields, detaches the one listener and refuses to run twice.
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

/**
 * Binds AllNationActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class AllNationActivity_ViewBinding implements Unbinder {
  private AllNationActivity target;

  /**
   * The only view given a listener, so it is the only one kept here for unbind() to clear.
   */
  private View ivBackView;

  @UiThread
  public AllNationActivity_ViewBinding(AllNationActivity target) {
    // Searches the window's decor view, which holds views only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNationActivity_ViewBinding(final AllNationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is missing, with the field and method named in the
    // message.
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
    // The label is found and cast only; the activity fills it from the "city" extra.
    target.tvNowNation = Utils.findRequiredViewAsType(source, R.id.tv_now_nation, "field 'tvNowNation'", TextView.class);
    target.nationRecycler = Utils.findRequiredViewAsType(source, R.id.nation_recycler, "field 'nationRecycler'", RecyclerView.class);
    // Both lists must be RecyclerViews in the layout, or castView throws IllegalStateException.
    target.cityRecycler = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'cityRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNationActivity target = this.target;
    // target is cleared on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tvNowNation = null;
    target.nationRecycler = null;
    target.cityRecycler = null;

    // Removing the listener stops a late click from reaching the activity after its fields are
    // nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
