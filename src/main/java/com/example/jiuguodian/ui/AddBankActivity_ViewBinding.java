/*
 * Binds AddBankActivity's back icon, title and two input fields from its layout, and sends
 * back-icon clicks to onViewClicked. The constructor fills the activity's fields, and unbind
 * empties them and detaches the one listener.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Binds AddBankActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View ivBackView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The decor view is the root of the activity's window, so every id in its layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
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
    // findRequiredViewAsType finds the view and casts it in one step; a missing id or a view of
    // another class stops binding with an error.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // Setting this.target to null right after this check is what makes a repeated call land on the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.etBankName = null;
    target.etBankNumber = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
