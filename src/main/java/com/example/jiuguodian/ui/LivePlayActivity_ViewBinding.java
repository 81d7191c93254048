/*
 * Binds an activity's layout views to its fields and routes four buttons' clicks to one handler.
 * The constructor finds each required view by ID under a root view, casts it and stores it on the
 * target activity; four of the views also get a debouncing click listener. unbind() reverses this
 * by nulling every field and detaching those listeners. The binding is one-shot: construct once,
 * unbind once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.example.jiuguodian.utils.video.LiveSubVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks this binding as already released.
   */
  private LivePlayActivity target;

  /**
   * Views that carry click listeners are kept here so unbind() can detach the listeners.
   */
  private View liveIvLinkMicView;

  private View liveBtnSwitchCameraView;

  private View liveBtnMuteAudioView;

  private View liveBtnMuteVideoView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Uses the window's decor view as the root, so ID lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the ID under source and casts it to the given class, throwing if the view
    // is absent or of another type; the quoted text names the field in that error.
    target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
    target.llBigPreviewDefault = Utils.findRequiredViewAsType(source, R.id.ll_big_preview_default, "field 'llBigPreviewDefault'", LinearLayout.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.liveCloudView1 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_1, "field 'liveCloudView1'", LiveSubVideoView.class);
    target.liveCloudView2 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_2, "field 'liveCloudView2'", LiveSubVideoView.class);
    target.liveCloudView3 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_3, "field 'liveCloudView3'", LiveSubVideoView.class);
    target.liveCloudView4 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_4, "field 'liveCloudView4'", LiveSubVideoView.class);
    target.liveCloudView5 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_5, "field 'liveCloudView5'", LiveSubVideoView.class);
    target.liveCloudView6 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_6, "field 'liveCloudView6'", LiveSubVideoView.class);
    // Lookup and cast are split so the raw View can be kept for listener removal; the message
    // names both the field and the click method, since either needs the view.
    view = Utils.findRequiredView(source, R.id.live_iv_link_mic, "field 'liveIvLinkMic' and method 'onViewClicked'");
    target.liveIvLinkMic = Utils.castView(view, R.id.live_iv_link_mic, "field 'liveIvLinkMic'", Button.class);
    liveIvLinkMicView = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the buttons apart itself, for example by ID. Each anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveLlSwitchRole = Utils.findRequiredViewAsType(source, R.id.live_ll_switch_role, "field 'liveLlSwitchRole'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_btn_switch_camera, "field 'liveBtnSwitchCamera' and method 'onViewClicked'");
    target.liveBtnSwitchCamera = Utils.castView(view, R.id.live_btn_switch_camera, "field 'liveBtnSwitchCamera'", Button.class);
    liveBtnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so its clicks do not reach onViewClicked.
    target.liveBtnSelectResolution = Utils.findRequiredViewAsType(source, R.id.live_btn_select_resolution, "field 'liveBtnSelectResolution'", Button.class);
    target.liveLlSelectResolution = Utils.findRequiredViewAsType(source, R.id.live_ll_select_resolution, "field 'liveLlSelectResolution'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_btn_mute_audio, "field 'liveBtnMuteAudio' and method 'onViewClicked'");
    target.liveBtnMuteAudio = Utils.castView(view, R.id.live_btn_mute_audio, "field 'liveBtnMuteAudio'", Button.class);
    liveBtnMuteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_btn_mute_video, "field 'liveBtnMuteVideo' and method 'onViewClicked'");
    target.liveBtnMuteVideo = Utils.castView(view, R.id.live_btn_mute_video, "field 'liveBtnMuteVideo'", Button.class);
    liveBtnMuteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveBtnLogInfo = Utils.findRequiredViewAsType(source, R.id.live_btn_log_info, "field 'liveBtnLogInfo'", Button.class);
    target.liveLlController = Utils.findRequiredViewAsType(source, R.id.live_ll_controller, "field 'liveLlController'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can be nulled after this.target is cleared.
    LivePlayActivity target = this.target;
    // A second unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields through the activity throws NullPointerException, so
    // unbind() must come after the last view use.
    target.liveCloudViewMain = null;
    target.llBigPreviewDefault = null;
    target.icBack = null;
    target.tvRoomNumber = null;
    target.liveCloudView1 = null;
    target.liveCloudView2 = null;
    target.liveCloudView3 = null;
    target.liveCloudView4 = null;
    target.liveCloudView5 = null;
    target.liveCloudView6 = null;
    target.liveIvLinkMic = null;
    target.liveLlSwitchRole = null;
    target.liveBtnSwitchCamera = null;
    target.liveBtnSelectResolution = null;
    target.liveLlSelectResolution = null;
    target.liveBtnMuteAudio = null;
    target.liveBtnMuteVideo = null;
    target.liveBtnLogInfo = null;
    target.liveLlController = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the captured activity.
    liveIvLinkMicView.setOnClickListener(null);
    liveIvLinkMicView = null;
    liveBtnSwitchCameraView.setOnClickListener(null);
    liveBtnSwitchCameraView = null;
    liveBtnMuteAudioView.setOnClickListener(null);
    liveBtnMuteAudioView = null;
    liveBtnMuteVideoView.setOnClickListener(null);
    liveBtnMuteVideoView = null;
  }
}
