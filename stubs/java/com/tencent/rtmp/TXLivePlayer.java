// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayer (a live-stream player that can't be
// had here). It keeps the URL, play type and view it is given; startPlay reports
// PLAY_EVT_RCV_FIRST_I_FRAME (2003) and PLAY_EVT_PLAY_BEGIN (2004) to the listener on the main
// looper (the listener may be set after startPlay, as the app does). It decodes nothing.
// isPlaying()/getPlayUrl()/getPlayType()/getPlayerView() let a test read its state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private String url;
    private int playType;
    private int renderMode;
    private int renderRotation;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    /**
     * Ignored here; the real player applies the cache settings in config.
     */
    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public int startPlay(String playUrl, int type) {
        handler.removeCallbacksAndMessages(null);
        url = playUrl;
        playType = type;
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        // Always 0 here; the real startPlay returns a negative code for an unusable URL or play
        // type.
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return url != null;
    }

    public String getPlayUrl() {
        return url;
    }

    public int getPlayType() {
        return playType;
    }

    public TXCloudVideoView getPlayerView() {
        return playerView;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public int getRenderRotation() {
        return renderRotation;
    }

    private void report(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, new Bundle());
                }
            }
        });
    }
}
