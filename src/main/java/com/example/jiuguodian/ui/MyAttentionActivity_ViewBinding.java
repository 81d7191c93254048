/*
 * Fills MyAttentionActivity's back arrow, title, tab strip and pager fields from the view tree and
 * sends back-arrow clicks to onViewClicked. unbind() nulls those fields and detaches the listener,
 * once only, so the activity is left holding no references to its views.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Binds MyAttentionActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  /**
   * Held only so unbind() can remove the listener set on it.
   */
  private View ivBackView;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // Uses the whole window as the search root, which needs the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks iv_back, the lookup fails with an error built from this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a rapid double tap on the arrow reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.attentionTab = Utils.findRequiredViewAsType(source, R.id.attention_tab, "field 'attentionTab'", TabLayout.class);
    target.attentionVp = Utils.findRequiredViewAsType(source, R.id.attention_vp, "field 'attentionVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // The target is cleared before anything else, so a repeat call throws instead of running on
    // released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.attentionTab = null;
    target.attentionVp = null;

    // Removing the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
