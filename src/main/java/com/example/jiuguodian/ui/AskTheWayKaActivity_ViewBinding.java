/*
 * Connects AskTheWayKaActivity's back button, title and address views to its fields, and sends
 * back-button clicks to its onViewClicked handler. Views are looked up under the given root, or
 * under the window's decor view when the one-argument constructor is used. unbind may be called
 * only once; it clears the fields and the back button's listener.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class AskTheWayKaActivity_ViewBinding implements Unbinder {
  private AskTheWayKaActivity target;

  /**
   * Only the back button has a click listener, so it is the only view kept for unbind to detach.
   */
  private View view2131296793;

  @UiThread
  public AskTheWayKaActivity_ViewBinding(AskTheWayKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskTheWayKaActivity_ViewBinding(final AskTheWayKaActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when iv_back is absent from source. The same View object is then cast into
    // the field and given the debouncing listener.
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
    target.kaAddress = Utils.findRequiredViewAsType(source, R.id.ka_address, "field 'kaAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskTheWayKaActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.kaAddress = null;

    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
