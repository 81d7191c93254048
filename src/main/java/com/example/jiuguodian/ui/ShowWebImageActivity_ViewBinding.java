/*
 * Binds ShowWebImageActivity's pager, back button and two counter text views from its layout onto
 * the activity's fields, and sends back-button clicks to onViewClicked. unbind clears each of them
 * and the listener, and may run only once.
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
import com.example.jiuguodian.utils.view.HackyViewPager;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  private View ivBackShowImagesView;

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    // Looks views up under the window's decor view, which exists only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebImageActivity_ViewBinding(final ShowWebImageActivity target, View source) {
    this.target = target;

    View view;
    // The pager must be a HackyViewPager, or the cast fails with the field name in the message.
    target.showImages_vp = Utils.findRequiredViewAsType(source, R.id.showImages, "field 'showImages_vp'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_show_images, "field 'iv_back_show_images' and method 'onViewClicked'");
    target.iv_back_show_images = Utils.castView(view, R.id.iv_back_show_images, "field 'iv_back_show_images'", ImageView.class);
    ivBackShowImagesView = view;
    // Rapid repeat taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.images_sum = Utils.findRequiredViewAsType(source, R.id.images_sum, "field 'images_sum'", TextView.class);
    target.images_which = Utils.findRequiredViewAsType(source, R.id.images_which, "field 'images_which'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebImageActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImages_vp = null;
    target.iv_back_show_images = null;
    target.images_sum = null;
    target.images_which = null;

    // Detaching the listener lets the activity be freed after unbinding.
    ivBackShowImagesView.setOnClickListener(null);
    ivBackShowImagesView = null;
  }
}
