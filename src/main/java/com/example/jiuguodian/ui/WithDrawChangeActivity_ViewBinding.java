/*
 * Butter Knife binding for WithDrawChangeActivity. The constructor finds six views by id under a
 * root view and stores each one in the activity's field. The back view, the add-bank row and the
 * withdraw button each get a debouncing listener that forwards to onViewClicked, and each of these
 * is kept here. unbind clears all six fields, removes the three listeners and drops the kept
 * views. A second unbind throws, because the target has already been set to null.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class WithDrawChangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private WithDrawChangeActivity target;

  /**
   * The three views with listeners are stored so that unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View addBankView;

  private View butWithDrawView;

  @UiThread
  public WithDrawChangeActivity_ViewBinding(WithDrawChangeActivity target) {
    // With no root given, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawChangeActivity_ViewBinding(final WithDrawChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the field and the click method it serves.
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
    // Views with no click handler are found and cast in one step and are not kept here.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'addBank' and method 'onViewClicked'");
    target.addBank = Utils.castView(view, R.id.add_bank, "field 'addBank'", LinearLayout.class);
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_withDraw, "field 'butWithDraw' and method 'onViewClicked'");
    target.butWithDraw = Utils.castView(view, R.id.but_withDraw, "field 'butWithDraw'", TextView.class);
    butWithDrawView = view;
    // All three listeners forward to the same onViewClicked, which tells them apart by view id.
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
    WithDrawChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tvBank = null;
    target.addBank = null;
    target.edInputMoney = null;
    target.butWithDraw = null;

    // Listeners are removed from the kept views, since the activity's fields are already null by
    // this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
    butWithDrawView.setOnClickListener(null);
    butWithDrawView = null;
  }
}
