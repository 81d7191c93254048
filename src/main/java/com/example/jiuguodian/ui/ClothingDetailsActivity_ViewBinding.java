/*
 * Binds ClothingDetailsActivity's eight view fields from its layout and sends clicks on six of
 * them to the single onViewClicked method, which tells them apart by id. Each clickable view is
 * also kept in its own field here so unbind can detach its listener after the activity's fields
 * are cleared. All lookups are required, so the layout must contain every id before this is built,
 * and unbind may run only once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class ClothingDetailsActivity_ViewBinding implements Unbinder {
  private ClothingDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View llStoreView;

  private View llShopKefuView;

  private View llCommentView;

  private View tvJoinShoppingView;

  private View tvBuyView;

  @UiThread
  public ClothingDetailsActivity_ViewBinding(ClothingDetailsActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClothingDetailsActivity_ViewBinding(final ClothingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable fields take two steps, finding the view and then casting it, so the same View can
    // also get a listener and be stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All six listeners forward to the same method; the switch there chooses the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click binding are found and cast in one call.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener like the others, so its taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_shop_kefu, "field 'llShopKefu' and method 'onViewClicked'");
    target.llShopKefu = Utils.castView(view, R.id.ll_shop_kefu, "field 'llShopKefu'", LinearLayout.class);
    llShopKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_shopping, "field 'tvJoinShopping' and method 'onViewClicked'");
    target.tvJoinShopping = Utils.castView(view, R.id.tv_join_shopping, "field 'tvJoinShopping'", TextView.class);
    tvJoinShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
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
    ClothingDetailsActivity target = this.target;
    // Throws on a second call, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the stored views below keep the references
    // needed for that.
    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.llStore = null;
    target.llShopKefu = null;
    target.llComment = null;
    target.tvJoinShopping = null;
    target.tvBuy = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llShopKefuView.setOnClickListener(null);
    llShopKefuView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvJoinShoppingView.setOnClickListener(null);
    tvJoinShoppingView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
