/*
 * Fills ProblemFeedBackActivity's bound fields from a root view. The back image is looked up once,
 * stored both in the activity and here, and given a debounced listener that calls onViewClicked.
 * The title and the feedback EditText are found and cast in one step with no listener. unbind
 * clears all three fields, then detaches the one listener.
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
 * Binds ProblemFeedBackActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class ProblemFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "already unbound" flag: set in the constructor, nulled as unbind's first
   * action.
   */
  private ProblemFeedBackActivity target;

  private View ivBackView;

  @UiThread
  public ProblemFeedBackActivity_ViewBinding(ProblemFeedBackActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedBackActivity_ViewBinding(final ProblemFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the exception message shows if iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs the
    // re-enable it posts. A quick double tap therefore pops the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // etFeedBack needs no listener, so it gets no private field and unbind only nulls it.
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.etFeedBack = null;

    // Detaching goes through the private copy because target.ivBack is already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
