/*
 * Joins a TRTC live room in the role passed by the launching intent. It shows the room's video in
 * one large view plus up to five small remote tiles. Startup runs the permission check, then
 * initView, handleIntent and enterRoom in that order, either directly from initData or from the
 * permission callback once every requested permission is granted. The engine listener keeps
 * mRemoteUidList in step with video-availability events and repaints the tiles by position, and
 * each tile's listener looks up its user by that same position. mTRTCParams.role holds the current
 * role, which linkMic toggles and the mute buttons read to choose between the local stream and the
 * host's stream, the host being the user whose id equals mRoomId.
 */
package com.example.jiuguodian.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PLivingPlayA;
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

public class LivePlayActivity extends XActivity<PLivingPlayA> {

    /**
     * Initial capacity of both remote lists, matching the five remote tiles added in initView.
     */
    protected static final int DEFAULT_CAPACITY = 5;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult so that only this
     * screen's own request is handled there.
     */
    protected static final int REQ_PERMISSION_CODE = 0x1000;
    private static final String TAG = "LiveBaseActivity";
    // TRTC application id (placeholder)
    private static final int SDK_APP_ID = 0;
    /**
     * Counts granted results within one permission callback and is reset to 0 at the end of that
     * callback.
     */
    protected int mGrantedCount = 0;
    /**
     * Kept as a string. It is parsed to int for the entry parameters and also compared with remote
     * user ids to recognise the host.
     */
    protected String mRoomId;
    /**
     * Role handed to enterRoom; it stays 0 unless the intent carries a nonzero role_type.
     */
    protected int mRoleType;
    protected String mUserId;
    protected boolean mIsFrontCamera = true;
    /**
     * Remote user ids in arrival order; the id at position i is rendered in tile i of
     * mRemoteViewList.
     */
    protected List<String> mRemoteUidList;
    protected List<LiveSubVideoView> mRemoteViewList;
    @BindView(R.id.live_cloud_view_main)
    TXCloudVideoView liveCloudViewMain;
    @BindView(R.id.ll_big_preview_default)
    LinearLayout llBigPreviewDefault;
    @BindView(R.id.live_btn_select_resolution)
    Button liveBtnSelectResolution;
    @BindView(R.id.live_btn_mute_video)
    Button liveBtnMuteVideo;
    @BindView(R.id.live_btn_mute_audio)
    Button liveBtnMuteAudio;
    @BindView(R.id.live_btn_switch_camera)
    Button liveBtnSwitchCamera;
    @BindView(R.id.live_btn_log_info)
    Button liveBtnLogInfo;
    @BindView(R.id.live_ll_controller)
    LinearLayout liveLlController;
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
    @BindView(R.id.live_ll_select_resolution)
    LinearLayout liveLlSelectResolution;

    @BindView(R.id.ic_back)
    ImageView icBack;

    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    /**
     * Stays null until initView runs, which is what onDestroy tests before tearing down.
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Entry parameters kept after enterRoom; linkMic rewrites role here so the mute handlers see
     * the role currently in use.
     */
    private TRTCCloudDef.TRTCParams mTRTCParams;

    @Override
    public void initData(Bundle bundle) {
        // When permissions are missing, checkPermission starts a request and returns false, and
        // setup resumes in onRequestPermissionsResult instead.
        if (checkPermission()) {
            initView();
            handleIntent();
            enterRoom();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Each extra overwrites its field only when present, so a missing extra leaves the field
        // unchanged.
        if (null != intent.getStringExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }
        if (null != intent.getStringExtra("room_id")) {
            mRoomId = intent.getStringExtra("room_id");
        }
        // A role_type of 0 cannot be told apart from a missing extra, so in both cases mRoleType
        // keeps its default of 0.
        if (0 != intent.getIntExtra("role_type", 0)) {
            mRoleType = intent.getIntExtra("role_type", 0);
        }
    }

    @Override
    public PLivingPlayA newP() {
        return new PLivingPlayA();
    }

    protected void initView() {
        // The listener must be registered before enterRoom so that room events, including entry
        // errors, reach this screen.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));

        // Tile 1 shows the local camera, so its buttons stop and start local audio and local
        // preview rather than a remote user's streams. The view's selected flag records the muted
        // state: unselected means live, so the first click mutes.
        liveCloudView1.setLiveSubViewListener(new LiveSubVideoView.LiveSubViewListener() {
            @Override
            public void onMuteRemoteAudioClicked(View v) {
                boolean selected = v.isSelected();
                if (!selected) {
                    mTRTCCloud.stopLocalAudio();
                    v.setBackground(getResources().getDrawable(R.mipmap.live_subview_sound_mute));
                } else {
                    mTRTCCloud.startLocalAudio();
                    v.setBackground(getResources().getDrawable(R.mipmap.live_subview_sound_unmute));
                }
                v.setSelected(!selected);
            }

            @Override
            public void onMuteRemoteVideoClicked(View v) {
                boolean selected = v.isSelected();
                if (!selected) {
                    mTRTCCloud.stopLocalPreview();
                    liveCloudView1.getMuteVideoDefault().setVisibility(View.VISIBLE);
                    v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_mute));
                } else {
                    mTRTCCloud.startLocalPreview(mIsFrontCamera, liveCloudView1.getVideoView());
                    liveCloudView1.getMuteVideoDefault().setVisibility(View.GONE);
                    v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_unmute));
                }
                v.setSelected(!selected);
            }
        });


        mRemoteViewList = new ArrayList<>(DEFAULT_CAPACITY);
        mRemoteUidList = new ArrayList<>(DEFAULT_CAPACITY);
        mRemoteViewList.add(findViewById(R.id.live_cloud_view_2));
        mRemoteViewList.add(findViewById(R.id.live_cloud_view_3));
        mRemoteViewList.add(findViewById(R.id.live_cloud_view_4));
        mRemoteViewList.add(findViewById(R.id.live_cloud_view_5));
        mRemoteViewList.add(findViewById(R.id.live_cloud_view_6));

        // Each listener keeps its tile's position and later reads mRemoteUidList at that position,
        // so tile i controls whichever user currently sits at index i.
        for (int i = 0; i < mRemoteViewList.size(); i++) {
            LiveSubVideoView view = mRemoteViewList.get(i);
            view.setLiveSubViewListener(new LiveSubViewListenerImpl(i));
        }
    }

    protected void enterRoom() {
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        mTRTCParams.sdkAppId = SDK_APP_ID;
        mTRTCParams.userId = mUserId;
        // room_id must be decimal integer text; parseInt throws NumberFormatException on null or
        // any other text.
        mTRTCParams.roomId = Integer.parseInt(mRoomId);
        mTRTCParams.userSig = Constant.genTestUserSig;
        mTRTCParams.role = mRoleType;

        // Role switching is shown and camera switching is hidden until linkMic starts local
        // capture.
        liveLlSwitchRole.setVisibility(View.VISIBLE);
        liveBtnSwitchCamera.setVisibility(View.GONE);
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // 设置美颜
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(0);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);
    }

    @Override
    protected void onDestroy() {
        // Without the permissions the room was never entered. The shared engine lets go of this
        // screen's listener.
        if (mTRTCCloud != null) {
            exitRoom();
            mTRTCCloud.setListener(null);
        }
        super.onDestroy();
    }

    private void linkMic() {
        // Selected means linked, that is, publishing as anchor. A click while linked drops back to
        // audience and stops local capture. A click while not linked switches to anchor, starts
        // mic and camera into tile 1, and applies the encoder settings.
        boolean selected = liveIvLinkMic.isSelected();
        if (selected) {
            liveCloudView1.setVisibility(View.GONE);
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            // The role is mirrored into mTRTCParams because muteVideo and muteAudio branch on it.
            mTRTCParams.role = TRTCCloudDef.TRTCRoleAudience;
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            liveIvLinkMic.setBackgroundResource(R.mipmap.live_linkmic_stop);
            liveBtnSwitchCamera.setVisibility(View.GONE);
        } else {
            liveCloudView1.setVisibility(View.VISIBLE);
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTRTCParams.role = TRTCCloudDef.TRTCRoleAnchor;
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.startLocalPreview(mIsFrontCamera, liveCloudView1.getVideoView());
            setVideoConfig();
            liveIvLinkMic.setBackgroundResource(R.mipmap.live_linkmic_start);
            liveBtnSwitchCamera.setVisibility(View.VISIBLE);
        }
        liveIvLinkMic.setSelected(!selected);
    }

    private void muteVideo() {
        // Selected means video is muted. An anchor stops its local preview, or restarts it in the
        // main view. Anyone else stops or restarts the host's stream there, with mRoomId used as
        // the host's user id. The placeholder layout covers the main view while muted.
        boolean selected = liveBtnMuteVideo.isSelected();
        if (!selected) {
            // This checks the current role: the one given at room entry, or the one linkMic last
            // switched to.
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.stopLocalPreview();
            } else {
                mTRTCCloud.stopRemoteView(mRoomId);
            }
            liveBtnMuteVideo.setBackgroundResource(R.mipmap.live_mute_video);
            llBigPreviewDefault.setVisibility(View.VISIBLE);
        } else {
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.startLocalPreview(mIsFrontCamera, liveCloudViewMain);
            } else {
                mTRTCCloud.startRemoteView(mRoomId, liveCloudViewMain);
            }
            liveBtnMuteVideo.setBackgroundResource(R.mipmap.live_unmute_video);
            llBigPreviewDefault.setVisibility(View.GONE);
        }
        liveBtnMuteVideo.setSelected(!selected);
    }

    private void muteAudio() {
        // Same toggle pattern as muteVideo: an anchor stops or starts its own microphone, while an
        // audience member mutes or unmutes the host's remote audio.
        boolean selected = liveBtnMuteAudio.isSelected();
        if (!selected) {
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.stopLocalAudio();
            } else {
                mTRTCCloud.muteRemoteAudio(mRoomId, true);
            }
            liveBtnMuteAudio.setBackgroundResource(R.mipmap.live_mute_audio);
        } else {
            if (mTRTCParams.role == TRTCCloudDef.TRTCRoleAnchor) {
                mTRTCCloud.startLocalAudio();
            } else {
                mTRTCCloud.muteRemoteAudio(mRoomId, false);
            }
            liveBtnMuteAudio.setBackgroundResource(R.mipmap.live_unmute_audio);
        }
        liveBtnMuteAudio.setSelected(!selected);
    }

    private void setVideoConfig() {
        // Encoder settings applied when linkMic starts local video: the resolution constant as
        // given, 15 fps, bitrate 400 and portrait mode.
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        videoEncParam.videoResolution = 106;
        videoEncParam.videoFps = 15;
        videoEncParam.videoBitrate = 400;
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(videoEncParam);
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    protected boolean checkPermission() {
        // Below API 23 permissions are granted at install time, so the method returns true at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Only the missing permissions are requested. For example, if only CAMERA and
            // RECORD_AUDIO are missing, the request holds those two, and the callback must then
            // count 2 grants.
            if (!(permission.size() == 0)) {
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
            // For example, two requested permissions with results GRANTED and DENIED give a count
            // of 1, which falls short of 2, so joining is refused.
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            // Every requested permission must be granted; a single denial, or a cancelled request
            // with empty result arrays, aborts joining.
            if (permissions.length > 0 && mGrantedCount == permissions.length) {
                initView();
                handleIntent();
                enterRoom();
            } else {
                Toast.makeText(this, "用户没有允许需要的权限，加入通话失败", Toast.LENGTH_SHORT).show();
            }
            // Reset so that a later request starts counting from zero.
            mGrantedCount = 0;
        }
    }

    @OnClick({R.id.live_btn_mute_video, R.id.live_btn_mute_audio, R.id.live_btn_switch_camera, R.id.live_iv_link_mic})
    public void onViewClicked(View view) {
        // Only the four ids bound in the annotation reach this switch; any other id falls through
        // to the no-op default.
        switch (view.getId()) {
            case R.id.live_btn_mute_video:
                muteVideo();
                break;
            case R.id.live_btn_mute_audio:
                muteAudio();
                break;

            case R.id.live_btn_switch_camera:
                switchCamera();
                break;

            case R.id.live_iv_link_mic:
                linkMic();
                break;
            default:
                break;
        }

    }

    public void switchCamera() {
        // The flag records which camera is active so that later startLocalPreview calls in linkMic
        // and muteVideo pass the matching side; the engine call below flips the camera either way.
        if (mIsFrontCamera) {
            mIsFrontCamera = false;
            liveBtnSwitchCamera.setBackgroundResource(R.mipmap.live_camera_back);
        } else {
            mIsFrontCamera = true;
            liveBtnSwitchCamera.setBackgroundResource(R.mipmap.live_camera_front);
        }
        mTRTCCloud.switchCamera();
    }

    public void exitRoom() {
        // Capture stops before the room is left. Both lists are then emptied, so
        // refreshRemoteVideoViews afterwards loops over no tiles.
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.exitRoom();
        mRemoteUidList.clear();
        mRemoteViewList.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_push;
    }

    /**
     * Listener for one remote tile. mIndex is fixed at creation, while the user at that index in
     * mRemoteUidList can change as other users leave. As with tile 1, selected means muted.
     */
    protected class LiveSubViewListenerImpl implements LiveSubVideoView.LiveSubViewListener {

        private int mIndex;

        public LiveSubViewListenerImpl(int index) {
            this.mIndex = index;
        }

        @Override
        public void onMuteRemoteAudioClicked(View v) {
            boolean selected = v.isSelected();
            if (!selected) {
                mTRTCCloud.muteRemoteAudio(mRemoteUidList.get(mIndex), true);
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_sound_mute));
            } else {
                mTRTCCloud.muteRemoteAudio(mRemoteUidList.get(mIndex), false);
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_sound_unmute));
            }
            v.setSelected(!selected);
        }

        @Override
        public void onMuteRemoteVideoClicked(View v) {
            boolean selected = v.isSelected();
            if (!selected) {
                mTRTCCloud.stopRemoteView(mRemoteUidList.get(mIndex));
                mRemoteViewList.get(mIndex).getMuteVideoDefault().setVisibility(View.VISIBLE);
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_mute));
            } else {
                mTRTCCloud.startRemoteView(mRemoteUidList.get(mIndex), mRemoteViewList.get(mIndex).getVideoView());
                v.setBackground(getResources().getDrawable(R.mipmap.live_subview_video_unmute));
                mRemoteViewList.get(mIndex).getMuteVideoDefault().setVisibility(View.GONE);
            }
            v.setSelected(!selected);
        }
    }

    /**
     * Receives engine callbacks. The activity is held through a weak reference for onError's toast
     * and exitRoom call, while the other handlers use the activity's fields directly.
     */
    protected class TRTCCloudImplListener extends TRTCCloudListener {

        private WeakReference<LivePlayActivity> mContext;

        public TRTCCloudImplListener(LivePlayActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // The host, whose id equals mRoomId, goes to the main view and is never added to
            // mRemoteUidList. Any other user is appended when their video turns on and removed
            // when it turns off, and the tiles are then repainted. An available event for a user
            // already listed is ignored, and so is an unavailable event for an unlisted non-host.
            int index = mRemoteUidList.indexOf(userId);
            Log.d(TAG, "onUserVideoAvailable index " + index + ", available " + available + " userId " + userId);
            if (available) {
                if (index == -1 && !userId.equals(mRoomId)) {
                    mRemoteUidList.add(userId);
                    refreshRemoteVideoViews();
                } else if (userId.equals(mRoomId)) {
                    // 房间主播的画面显示在大窗口
                    mTRTCCloud.startRemoteView(userId, liveCloudViewMain);
                    llBigPreviewDefault.setVisibility(View.GONE);
                }
            } else {
                if (index != -1 && !userId.equals(mRoomId)) {
                    mTRTCCloud.stopRemoteView(userId);
                    mRemoteUidList.remove(index);
                    refreshRemoteVideoViews();
                } else if (userId.equals(mRoomId)) {
                    llBigPreviewDefault.setVisibility(View.VISIBLE);

                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "sdk callback onError");
            LivePlayActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // Only a failed room entry leads to exitRoom; every other error code just shows
                // the toast.
                if (errCode == TXLiteAVCode.ERR_ROOM_ENTER_FAIL) {
                    activity.exitRoom();
                }
            }
        }

        private void refreshRemoteVideoViews() {
            // Maps list positions onto tiles. With 2 ids and 5 tiles, tiles 0 and 1 show those
            // users and tiles 2 to 4 are hidden. Removing the user at index 0 shifts the second
            // user into tile 0 on this repaint. Ids beyond the fifth get no tile.
            for (int i = 0; i < mRemoteViewList.size(); ++i) {
                if (i < mRemoteUidList.size()) {
                    String uid = mRemoteUidList.get(i);
                    mRemoteViewList.get(i).setVisibility(View.VISIBLE);
                    mTRTCCloud.startRemoteView(uid, mRemoteViewList.get(i).getVideoView());
                } else {
                    mRemoteViewList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }
}
