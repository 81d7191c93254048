/*
 * Butter Knife binding for WatchLivingActivity. The constructor finds each view by id under a root
 * view, stores it in the activity's field, and routes clicks on the back and shop-list views to
 * onViewClicked. unbind reverses this: it clears the fields and removes those two listeners.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class WatchLivingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WatchLivingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View llShopListView;

  @UiThread
  public WatchLivingActivity_ViewBinding(WatchLivingActivity target) {
    // With no root given, views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLivingActivity_ViewBinding(final WatchLivingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeated clicks are debounced before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_list, "field 'llShopList' and method 'onViewClicked'");
    target.llShopList = Utils.castView(view, R.id.ll_shop_list, "field 'llShopList'", LinearLayout.class);
    llShopListView = view;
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
    WatchLivingActivity target = this.target;
    // A second unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.videoView = null;
    target.llShopList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShopListView.setOnClickListener(null);
    llShopListView = null;
  }
}
