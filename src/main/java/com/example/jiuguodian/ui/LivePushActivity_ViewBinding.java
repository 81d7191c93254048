/*
 * Connects the views of the live push screen's layout to fields of LivePushActivity and sends
 * clicks on six of them to its onViewClicked method. The two-argument constructor looks up each
 * view under a source view, casts it to the field's type and stores it in the activity. For each
 * clickable view it also keeps its own reference and attaches a listener. unbind reverses this by
 * clearing the activity's fields, then detaching and dropping each listener; a second call throws.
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

/**
 * Holds the activity until unbind, plus the six clickable views whose listeners unbind must later
 * remove.
 */
public class LivePushActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    private LivePushActivity target;

    /**
     * Back icon view, kept only so unbind can remove its click listener; the five view fields
     * below do the same for the switch-camera, select-resolution, mute-audio, mute-video and
     * log-info buttons, in that order.
     */
    private View view7f0901ef;

    private View view7f09025e;

    private View view7f09025d;

    private View view7f09025b;

    private View view7f09025c;

    private View view7f09025a;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window; the content layout must already be set, or the required lookups fail.
     */
    @UiThread
    public LivePushActivity_ViewBinding(LivePushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run one after another with no fallback. findRequiredView throws if an id is absent
     * under source, and the cast helpers throw if the found view is not of the field's type. So a
     * layout change that removes or retypes any of these views makes construction fail.
     */
    @UiThread
    public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw lookup result long enough to cast it,
        // store it in the activity field, keep it here and attach the listener.
        View view;
        // Views bound with findRequiredViewAsType get only a field; views whose description also
        // names a method are looked up separately so a listener can be attached.
        target.liveCloudViewMain = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_main, "field 'liveCloudViewMain'", TXCloudVideoView.class);
        target.llBigPreviewDefault = Utils.findRequiredViewAsType(source, R.id.ll_big_preview_default, "field 'llBigPreviewDefault'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        view7f0901ef = view;
        // The debouncing listener suppresses rapid repeated taps. All six clickable views forward
        // to the same onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        // Six sub-video views, one per numbered id, all bound as LiveSubVideoView without
        // listeners.
        target.liveCloudView1 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_1, "field 'liveCloudView1'", LiveSubVideoView.class);
        target.liveCloudView2 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_2, "field 'liveCloudView2'", LiveSubVideoView.class);
        target.liveCloudView3 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_3, "field 'liveCloudView3'", LiveSubVideoView.class);
        target.liveCloudView4 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_4, "field 'liveCloudView4'", LiveSubVideoView.class);
        target.liveCloudView5 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_5, "field 'liveCloudView5'", LiveSubVideoView.class);
        target.liveCloudView6 = Utils.findRequiredViewAsType(source, R.id.live_cloud_view_6, "field 'liveCloudView6'", LiveSubVideoView.class);
        // liveIvLinkMic is bound as a plain Button field with no click listener, unlike the
        // buttons that follow.
        target.liveIvLinkMic = Utils.findRequiredViewAsType(source, R.id.live_iv_link_mic, "field 'liveIvLinkMic'", Button.class);
        target.liveLlSwitchRole = Utils.findRequiredViewAsType(source, R.id.live_ll_switch_role, "field 'liveLlSwitchRole'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.live_btn_switch_camera, "field 'liveBtnSwitchCamera' and method 'onViewClicked'");
        target.liveBtnSwitchCamera = Utils.castView(view, R.id.live_btn_switch_camera, "field 'liveBtnSwitchCamera'", Button.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_btn_select_resolution, "field 'liveBtnSelectResolution' and method 'onViewClicked'");
        target.liveBtnSelectResolution = Utils.castView(view, R.id.live_btn_select_resolution, "field 'liveBtnSelectResolution'", Button.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveLlSelectResolution = Utils.findRequiredViewAsType(source, R.id.live_ll_select_resolution, "field 'liveLlSelectResolution'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.live_btn_mute_audio, "field 'liveBtnMuteAudio' and method 'onViewClicked'");
        target.liveBtnMuteAudio = Utils.castView(view, R.id.live_btn_mute_audio, "field 'liveBtnMuteAudio'", Button.class);
        view7f09025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_btn_mute_video, "field 'liveBtnMuteVideo' and method 'onViewClicked'");
        target.liveBtnMuteVideo = Utils.castView(view, R.id.live_btn_mute_video, "field 'liveBtnMuteVideo'", Button.class);
        view7f09025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_btn_log_info, "field 'liveBtnLogInfo' and method 'onViewClicked'");
        target.liveBtnLogInfo = Utils.castView(view, R.id.live_btn_log_info, "field 'liveBtnLogInfo'", Button.class);
        view7f09025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.liveLlController = Utils.findRequiredViewAsType(source, R.id.live_ll_controller, "field 'liveLlController'", LinearLayout.class);
    }

    /**
     * Clears the activity's view fields so the activity no longer points at its views after
     * teardown. Then it detaches each click listener, which captures the activity, and drops the
     * stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LivePushActivity target = this.target;
        // target is nulled before anything else is cleared, so a repeated call finds null here and
        // throws instead of touching already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listener matters because the anonymous listener captures the activity;
        // leaving it attached would keep the activity reachable through the view.
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f09025b.setOnClickListener(null);
        view7f09025b = null;
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
    }
}
