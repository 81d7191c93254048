/*
 * Connects GoodsRecommendActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon and both recommend tabs to its onViewClicked. The constructor looks up each
 * view by id under the source view, failing if one is absent. It keeps the three clickable views
 * so unbind can detach their listeners. unbind clears every reference and may run only once.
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

public class GoodsRecommendActivity_ViewBinding implements Unbinder {
  private GoodsRecommendActivity target;

  private View ivBackView;
  private View recommendProductView;
  private View recommendStoreView;

  @UiThread
  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target) {
    // With no source given, lookups start at the window's decor view, which holds the activity's
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRecommendActivity_ViewBinding(final GoodsRecommendActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'onViewClicked'");
    target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", TextView.class);
    recommendProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_store, "field 'recommendStore' and method 'onViewClicked'");
    target.recommendStore = Utils.castView(view, R.id.recommend_store, "field 'recommendStore'", TextView.class);
    recommendStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendLeftRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_left_recycler, "field 'recommendLeftRecycler'", RecyclerView.class);
    target.recommendRightRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_right_recycler, "field 'recommendRightRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.recommendProduct = null;
    target.recommendStore = null;
    target.recommendLeftRecycler = null;
    target.recommendRightRecycler = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    recommendProductView.setOnClickListener(null);
    recommendProductView = null;
    recommendStoreView.setOnClickListener(null);
    recommendStoreView = null;
  }
}
