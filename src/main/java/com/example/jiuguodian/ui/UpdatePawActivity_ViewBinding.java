/*
 * Connects an UpdatePawActivity to its layout: it finds the back icon, the title, the three
 * password fields and the confirm button under a root view and stores each in the activity's
 * fields. The back icon and the confirm button both forward clicks to onViewClicked, which
 * switches on the view id. Both are kept here so that unbind can remove their listeners. unbind
 * nulls all six fields and may be called only once.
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

public class UpdatePawActivity_ViewBinding implements Unbinder {
  private UpdatePawActivity target;

  private View ivBackView;

  private View butSureView;

  @UiThread
  public UpdatePawActivity_ViewBinding(UpdatePawActivity target) {
    // Searches the whole window from its decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePawActivity_ViewBinding(final UpdatePawActivity target, View source) {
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
    target.edNewPaw = Utils.findRequiredViewAsType(source, R.id.ed_new_paw, "field 'edNewPaw'", EditText.class);
    target.edNewPawed = Utils.findRequiredViewAsType(source, R.id.ed_new_pawed, "field 'edNewPawed'", EditText.class);
    // Throws if the id is missing, naming both the field and the click method in the message.
    view = Utils.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onViewClicked'");
    target.butSure = Utils.castView(view, R.id.but_sure, "field 'butSure'", TextView.class);
    butSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNewRePawed = Utils.findRequiredViewAsType(source, R.id.ed_new_re_pawed, "field 'edNewRePawed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePawActivity target = this.target;
    // Clearing target up front makes any repeat call fail here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.edNewPaw = null;
    target.edNewPawed = null;
    target.butSure = null;
    target.edNewRePawed = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    butSureView.setOnClickListener(null);
    butSureView = null;
  }
}
