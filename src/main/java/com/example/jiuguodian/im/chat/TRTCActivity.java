/*
 * Runs a one-to-one video call over the TRTC SDK. initData enters the room at once when camera and
 * microphone are already granted; otherwise checkPermission asks for the missing ones, and
 * onRequestPermissionsResult enters only if all of them were granted. enterRoom sets the listener,
 * starts the local camera and microphone, then joins, and remote video is shown in subVideo as it
 * appears and disappears. onDestroy stops capture and leaves the room, but only when enterRoom
 * ran.
 */
package com.example.jiuguodian.im.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PTrtcA;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 1:1 video call: enters the TRTC room of the "room_id" extra as "user_id", shows the own camera
 * in the small view and the other party in the large one; hang-up leaves the room.
 */
public class TRTCActivity extends XActivity<PTrtcA> {

    /**
     * onRequestPermissionsResult matches this request code, so results of other permission
     * requests are ignored there.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;
    // TRTC application id (placeholder)
    private static final int SDK_APP_ID = 0;
    // TRTC_APP_SCENE_VIDEOCALL
    private static final int SCENE_VIDEO_CALL = 0;

    @BindView(R.id.local_video_preview)
    TXCloudVideoView localVideoPreview;
    @BindView(R.id.sub_video)
    TXCloudVideoView subVideo;
    @BindView(R.id.hangup)
    ImageView hangup;

    private TRTCCloud mTRTCCloud;
    /**
     * Counts granted results within one permission callback. It is reset to 0 at the end of each
     * callback, so a retry starts from zero.
     */
    private int mGrantedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trtc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (checkPermission()) {
            enterRoom();
        }
    }

    @Override
    public PTrtcA newP() {
        return new PTrtcA();
    }

    private void enterRoom() {
        // The TRTCCloud instance is obtained from the SDK's shared accessor rather than created
        // here; onDestroy stops only what enterRoom started.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                // Each user whose video becomes available is drawn in subVideo, and that view is
                // stopped by the same user id when the video goes away.
                if (available) {
                    mTRTCCloud.startRemoteView(userId, subVideo);
                } else {
                    mTRTCCloud.stopRemoteView(userId);
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                // Errors are only shown as a toast; the activity stays open.
                Toast.makeText(TRTCActivity.this, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = SDK_APP_ID;
        params.userId = getIntent().getStringExtra("user_id");
        // roomId is an int parsed from the string extra. A missing or non-numeric "room_id" makes
        // parseInt throw NumberFormatException, which ends setup here, before the local preview
        // starts.
        params.roomId = Integer.parseInt(getIntent().getStringExtra("room_id"));
        params.userSig = Constant.genTestUserSig;
        // Local preview and audio start before enterRoom, so the own camera already shows in the
        // small view while the room is being joined.
        mTRTCCloud.startLocalPreview(true, localVideoPreview);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(params, SCENE_VIDEO_CALL);
    }

    @Override
    protected void onDestroy() {
        // Without the permissions the room was never entered.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
        }
        super.onDestroy();
    }

    private boolean checkPermission() {
        // Below API 23 the method returns true without asking for anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.RECORD_AUDIO);
            }
            // For example, with the camera granted but the microphone not, only RECORD_AUDIO is
            // requested and false is returned; entering the room then waits for the result
            // callback.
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
            // Entering needs every requested permission. Asking for two and getting one gives
            // mGrantedCount 1 against a length of 2, so the toast is shown and no room is joined.
            if (mGrantedCount == permissions.length) {
                enterRoom();
            } else {
                Toast.makeText(this, "用户没有允许需要的权限，加入通话失败", Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

    @OnClick(R.id.hangup)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hangup:
                // Popping closes the activity, and the room is left in onDestroy.
                Router.pop(context);
                break;
        }
    }
}
