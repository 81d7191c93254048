/*
 * Runs a TRTC live room. initData reads the room, user and role from the intent. Only once camera
 * and microphone are granted does initView get the TRTCCloud and wire the six tiles, after which
 * enterRoom starts preview, audio and encoding and joins the room. Granting may already hold in
 * initData or arrive later in onRequestPermissionsResult, which makes the same two calls, so
 * mTRTCCloud stays null until then. The TRTC listener keeps mRemoteUidList in step with remote
 * users who publish video, and refreshRemoteVideoViews maps that list onto the tiles by index. The
 * per-tile listeners use the same index to mute a user's audio or video.
 */
package com.example.jiuguodian.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PLivePushA;
import com.example.jiuguodian.utils.video.LiveSubVideoView;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's side of a live room (LivePlayActivity is the audience's): enters the TRTC room of
 * the "room_id" extra as "user_id" with the "role_type" role, shows the local camera in the main
 * view and viewers who go on mic in the six tiles.
 */
public class LivePushActivity extends XActivity<PLivePushA> {

    /**
     * Matched in onRequestPermissionsResult to pick out this activity's camera and microphone
     * request.
     */
    protected static final int REQ_PERMISSION_CODE = 0x1000;
    // TRTC application id (placeholder)
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.ll_big_preview_default)
    LinearLayout llBigPreviewDefault;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.live_cloud_view_1)
    LiveSubVideoView liveCloudView1;
    @BindView(R.id.live_cloud_view_2)
    LiveSubVideoView liveCloudView2;
    @BindView(R.id.live_cloud_view_3)
    LiveSubVideoView liveCloudView3;
    @BindView(R.id.live_cloud_view_4)
    LiveSubVideoView liveCloudView4;
    @BindView(R.id.live_cloud_view_5)
    LiveSubVideoView liveCloudView5;
    @BindView(R.id.live_cloud_view_6)
    LiveSubVideoView liveCloudView6;
    @BindView(R.id.live_iv_link_mic)
    Button liveIvLinkMic;
    @BindView(R.id.live_ll_switch_role)
    LinearLayout liveLlSwitchRole;
    @BindView(R.id.live_btn_switch_camera)
    Button liveBtnSwitchCamera;
    @BindView(R.id.live_btn_select_resolution)
    Button liveBtnSelectResolution;
    @BindView(R.id.live_ll_select_resolution)
    LinearLayout liveLlSelectResolution;
    @BindView(R.id.live_btn_mute_audio)
    Button liveBtnMuteAudio;
    @BindView(R.id.live_btn_mute_video)
    Button liveBtnMuteVideo;
    @BindView(R.id.live_btn_log_info)
    Button liveBtnLogInfo;
    @BindView(R.id.live_ll_controller)
    LinearLayout liveLlController;

    private String mRoomId;
    private String mUserId;
    private int mRoleType;
    /**
     * Remembers the active camera, so a preview restarted by muteVideo opens the same one.
     */
    private boolean mIsFrontCamera = true;
    /**
     * Counts granted results within one permission callback and is reset at its end, so each
     * callback starts from 0.
     */
    private int mGrantedCount = 0;
    /**
     * User ids of remote users with video, in arrival order; entry i is shown in tile i of
     * mRemoteViewList.
     */
    private List<String> mRemoteUidList = new ArrayList<>();
    /**
     * Filled in initView in tile order 1 to 6, and that order decides which tile a remote user
     * gets.
     */
    private List<LiveSubVideoView> mRemoteViewList = new ArrayList<>();
    /**
     * Null until initView runs, which only happens after both permissions are granted.
     */
    private TRTCCloud mTRTCCloud;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_push;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRoomId = getIntent().getStringExtra("room_id");
        mUserId = getIntent().getStringExtra("user_id");
        // Falls back to the anchor role when no role_type extra is given.
        mRoleType = getIntent().getIntExtra("role_type", TRTCCloudDef.TRTCRoleAnchor);
        tvRoomNumber.setText(mRoomId);
        // The anchor is always on stage, so the link-mic switch is not offered.
        liveLlSwitchRole.setVisibility(View.GONE);
        // Returns false after asking for the missing permissions; setup then continues in
        // onRequestPermissionsResult instead.
        if (checkPermission()) {
            initView();
            enterRoom();
        }
    }

    @Override
    public PLivePushA newP() {
        return new PLivePushA();
    }

    private void initView() {
        // Built from the application context rather than the activity.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // Set before enterRoom, so room callbacks after entering reach this listener.
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));
        mRemoteViewList.add(liveCloudView1);
        mRemoteViewList.add(liveCloudView2);
        mRemoteViewList.add(liveCloudView3);
        mRemoteViewList.add(liveCloudView4);
        mRemoteViewList.add(liveCloudView5);
        mRemoteViewList.add(liveCloudView6);
        // Each tile's listener gets its position, which must match the uid at the same position in
        // mRemoteUidList.
        for (int i = 0; i < mRemoteViewList.size(); i++) {
            mRemoteViewList.get(i).setLiveSubViewListener(new LiveSubViewListenerImpl(i));
        }
    }

    private void enterRoom() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = SDK_APP_ID;
        params.userId = mUserId;
        // room_id must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException before preview starts.
        params.roomId = Integer.parseInt(mRoomId);
        params.userSig = Constant.genTestUserSig;
        params.role = mRoleType;
        // Preview and audio start before enterRoom, so the anchor sees the camera while the room
        // is being joined.
        mTRTCCloud.startLocalPreview(mIsFrontCamera, liveCloudViewMain);
        mTRTCCloud.startLocalAudio();
        // The encoder is configured before entering, so the published stream uses these settings.
        setVideoConfig();
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // 设置美颜
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(0);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);
    }

    private void setVideoConfig() {
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        videoEncParam.videoResolution = 106;
        videoEncParam.videoFps = 15;
        videoEncParam.videoBitrate = 400;
        // Portrait mode, with 15 fps and 400 kbps, is handed to the SDK in one
        // setVideoEncoderParam call.
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);
    }

    /**
     * Local capture stops before leaving the room, and both lists are emptied so no uid or tile is
     * left for a later refresh.
     */
    private void exitRoom() {
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.exitRoom();
        mRemoteUidList.clear();
        mRemoteViewList.clear();
    }

    @Override
    protected void onDestroy() {
        // Without the permissions the room was never entered.
        if (mTRTCCloud != null) {
            exitRoom();
        }
        super.onDestroy();
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private boolean checkPermission() {
        // Below Android 6.0 permissions are granted at install time, so this returns true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.RECORD_AUDIO);
            }
            // Only missing permissions are requested. For example, if the camera is granted but
            // the microphone is not, only RECORD_AUDIO is asked for, and permissions.length in the
            // callback is 1.
            if (permission.size() != 0) {
                ActivityCompat.requestPermissions(this, permission.toArray(new String[0]), REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            // Every requested permission must be granted. With two requested and one granted, 1 !=
            // 2, so the toast is shown and the room is not entered.
            if (mGrantedCount == permissions.length) {
                initView();
                enterRoom();
            } else {
                Toast.makeText(this, "用户没有允许需要的权限，无法开播", Toast.LENGTH_SHORT).show();
            }
            // Reset so a later permission callback does not add to this one's count.
            mGrantedCount = 0;
        }
    }

    @OnClick({R.id.ic_back, R.id.live_btn_switch_camera, R.id.live_btn_select_resolution, R.id.live_btn_mute_audio, R.id.live_btn_mute_video, R.id.live_btn_log_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                Router.pop(context);
                break;
            case R.id.live_btn_switch_camera:
                switchCamera();
                break;
            case R.id.live_btn_select_resolution:
                break;
            case R.id.live_btn_mute_audio:
                muteAudio();
                break;
            case R.id.live_btn_mute_video:
                muteVideo();
                break;
            case R.id.live_btn_log_info:
                break;
        }
    }

    private void switchCamera() {
        // The flag and icon flip here, while TRTC's switchCamera toggles the actual camera, so the
        // flag follows it.
        if (mIsFrontCamera) {
            mIsFrontCamera = false;
            liveBtnSwitchCamera.setBackgroundResource(R.mipmap.live_camera_back);
        } else {
            mIsFrontCamera = true;
            liveBtnSwitchCamera.setBackgroundResource(R.mipmap.live_camera_front);
        }
        mTRTCCloud.switchCamera();
    }

    private void muteVideo() {
        // The button's selected state means video is off. The first tap finds it unselected, so it
        // stops the preview and shows the placeholder layout.
        boolean selected = liveBtnMuteVideo.isSelected();
        if (!selected) {
            mTRTCCloud.stopLocalPreview();
            liveBtnMuteVideo.setBackgroundResource(R.mipmap.live_mute_video);
            llBigPreviewDefault.setVisibility(View.VISIBLE);
        } else {
            // Restarts the preview on the camera recorded in mIsFrontCamera, which switchCamera
            // keeps up to date.
            mTRTCCloud.startLocalPreview(mIsFrontCamera, liveCloudViewMain);
            liveBtnMuteVideo.setBackgroundResource(R.mipmap.live_unmute_video);
            llBigPreviewDefault.setVisibility(View.GONE);
        }
        liveBtnMuteVideo.setSelected(!selected);
    }

    private void muteAudio() {
        // Same pattern for the microphone: selected means audio is stopped, and each tap flips
        // both the capture and the icon.
        boolean selected = liveBtnMuteAudio.isSelected();
        if (!selected) {
            mTRTCCloud.stopLocalAudio();
            liveBtnMuteAudio.setBackgroundResource(R.mipmap.live_mute_audio);
        } else {
            mTRTCCloud.startLocalAudio();
            liveBtnMuteAudio.setBackgroundResource(R.mipmap.live_unmute_audio);
        }
        liveBtnMuteAudio.setSelected(!selected);
    }

    private void refreshRemoteVideoViews() {
        // Tiles past the number of remote uids are hidden. With 2 uids, tiles 0 and 1 show users
        // and tiles 2 to 5 are GONE, and a seventh uid gets no tile.
        for (int i = 0; i < mRemoteViewList.size(); ++i) {
            if (i < mRemoteUidList.size()) {
                mRemoteViewList.get(i).setVisibility(View.VISIBLE);
                // Each refresh calls startRemoteView for every visible tile again, so users whose
                // position shifted after a removal are rebound to their new tile.
                mTRTCCloud.startRemoteView(mRemoteUidList.get(i), mRemoteViewList.get(i).getVideoView());
            } else {
                mRemoteViewList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mutes one viewer on mic; mIndex is the tile's position in mRemoteViewList and mRemoteUidList.
     */
    private class LiveSubViewListenerImpl implements LiveSubVideoView.LiveSubViewListener {
        private int mIndex;

        LiveSubViewListenerImpl(int index) {
            this.mIndex = index;
        }

        @Override
        public void onMuteRemoteAudioClicked(View v) {
            boolean selected = v.isSelected();
            // Selected means this user is muted. The first tap sees false, passes true to
            // muteRemoteAudio and switches to the mute icon.
            mTRTCCloud.muteRemoteAudio(mRemoteUidList.get(mIndex), !selected);
            v.setBackground(getResources().getDrawable(selected ? R.mipmap.live_subview_sound_unmute : R.mipmap.live_subview_sound_mute));
            v.setSelected(!selected);
        }

        @Override
        public void onMuteRemoteVideoClicked(View v) {
            boolean selected = v.isSelected();
            // Unselected means the video is shown, so the tap stops the remote view and shows the
            // tile's placeholder; the next tap restarts the view in the same tile.
            if (!selected) {
                mTRTCCloud.stopRemoteView(mRemoteUidList.get(mIndex));
                mRemoteViewList.get(mIndex).getMuteVideoDefault().setVisibility(View.VISIBLE);
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_mute));
            } else {
                mTRTCCloud.startRemoteView(mRemoteUidList.get(mIndex), mRemoteViewList.get(mIndex).getVideoView());
                mRemoteViewList.get(mIndex).getMuteVideoDefault().setVisibility(View.GONE);
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_unmute));
            }
            v.setSelected(!selected);
        }
    }

    /**
     * Receives TRTC callbacks; it holds the activity through a WeakReference for onError's toast
     * and finish.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {
        private WeakReference<LivePushActivity> mContext;

        TRTCCloudImplListener(LivePushActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // indexOf makes updates repeat-safe: available=true for a known user, or false for an
            // unknown one, changes nothing.
            int index = mRemoteUidList.indexOf(userId);
            if (available && index == -1) {
                mRemoteUidList.add(userId);
                refreshRemoteVideoViews();
            } else if (!available && index != -1) {
                // The view is stopped before removal, and the refresh then rebinds the rest. For
                // example, removing a from [a, b] moves b into tile 0 and hides tile 1.
                mTRTCCloud.stopRemoteView(userId);
                mRemoteUidList.remove(index);
                refreshRemoteVideoViews();
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // The reference is empty once the activity is gone, and the error is then dropped.
            LivePushActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // Only a failed room entry closes the page; other errors are shown as a toast
                // only.
                if (errCode == TXLiteAVCode.ERR_ROOM_ENTER_FAIL) {
                    activity.finish();
                }
            }
        }
    }
}
