/*
 * Binds BuyVoucherActivity's ten views to its fields. Clicks on four of them, the back button, the
 * select-all area, the select-all text and the buy button, go to the activity's single
 * onViewClicked handler, which tells them apart by view id. The one-argument constructor binds
 * against the activity window's decor view; the two-argument form accepts any root that contains
 * these ids. Each clickable view is also kept in a field so that unbind can remove its listener
 * after nulling the activity's fields, and unbind may run only once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class BuyVoucherActivity_ViewBinding implements Unbinder {
  private BuyVoucherActivity target;

  /**
   * Back-button view, kept so that unbind can remove its listener.
   */
  private View view2131296793;

  /**
   * Buy-button view, kept so that unbind can remove its listener.
   */
  private View view2131296416;

  /**
   * Select-all container view, kept so that unbind can remove its listener.
   */
  private View view2131297227;

  /**
   * Select-all text view, kept so that unbind can remove its listener.
   */
  private View view2131297149;

  @UiThread
  public BuyVoucherActivity_ViewBinding(BuyVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVoucherActivity_ViewBinding(final BuyVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent from source, and the message uses this
    // description. A view with a click binding is found once and then cast, so the same View
    // object is both stored in the field and given the listener.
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
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // Both storeSelect and selectAllTv call onViewClicked, where they share one branch that
    // toggles select-all.
    view = Utils.findRequiredView(source, R.id.store_select, "field 'storeSelect' and method 'onViewClicked'");
    target.storeSelect = Utils.castView(view, R.id.store_select, "field 'storeSelect'", RelativeLayout.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'allNumber'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.allLastMoney = Utils.findRequiredViewAsType(source, R.id.all_last_money, "field 'allLastMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy_voucher, "field 'btBuyVoucher' and method 'onViewClicked'");
    target.btBuyVoucher = Utils.castView(view, R.id.bt_buy_voucher, "field 'btBuyVoucher'", TextView.class);
    view2131296416 = view;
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
    BuyVoucherActivity target = this.target;
    // A repeated unbind throws here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.imgSelect = null;
    target.storeSelect = null;
    target.selectAllTv = null;
    target.allNumber = null;
    target.allMoney = null;
    target.allLastMoney = null;
    target.btBuyVoucher = null;

    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
