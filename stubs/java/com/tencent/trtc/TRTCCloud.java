// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCCloud (a real-time audio/video call service and
// camera that can't be had here). One engine per process, as sharedInstance implies. It records
// every call it is asked to make (getCalls(), e.g. "enterRoom roomId=123 userId=u role=21 scene=1")
// and its state (isInRoom(), getParams()), and reports back on the main looper:
//   enterRoom -> listener.onEnterRoom(elapsed ms); exitRoom -> listener.onExitRoom(0).
// No other user ever joins, so no remote-user callbacks are reported.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final List<String> calls = new ArrayList<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean inRoom;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        this.params = params;
        record("enterRoom roomId=" + params.roomId + " userId=" + params.userId + " role=" + params.role + " scene=" + scene);
        handler.post(new Runnable() {
            @Override
            public void run() {
                inRoom = true;
                if (listener != null) {
                    // Always a positive time, at least 1 ms, and never an error; the real engine
                    // reports a negative code when entering fails.
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        record("exitRoom");
        handler.post(new Runnable() {
            @Override
            public void run() {
                inRoom = false;
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /**
     * Only recorded; the real engine changes the user's role in the room.
     */
    public void switchRole(int role) {
        record("switchRole " + role);
    }

    public void startLocalAudio() {
        record("startLocalAudio");
    }

    public void stopLocalAudio() {
        record("stopLocalAudio");
    }

    /**
     * Only recorded; the real engine opens the camera and renders its picture into view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        record("startLocalPreview front=" + frontCamera);
    }

    public void stopLocalPreview() {
        record("stopLocalPreview");
    }

    /**
     * Only recorded; the real engine renders userId's video into view.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        record("startRemoteView " + userId);
    }

    public void stopRemoteView(String userId) {
        record("stopRemoteView " + userId);
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        record("muteRemoteAudio " + userId + " " + mute);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        record("setVideoEncoderParam resolution=" + param.videoResolution + " fps=" + param.videoFps
                + " bitrate=" + param.videoBitrate + " mode=" + param.videoResolutionMode);
    }

    public void switchCamera() {
        record("switchCamera");
    }

    /** What the engine was asked to do, oldest first. */
    public synchronized List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public TRTCCloudDef.TRTCParams getParams() {
        return params;
    }

    private synchronized void record(String call) {
        calls.add(call);
    }
}
