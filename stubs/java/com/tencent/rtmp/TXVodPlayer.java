// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayer (a video-playing device that can't be
// had here). It keeps the URL, view and render settings it is given and reports events to its
// listener on the main looper, as the app expects:
//   startPlay(url) with auto-play on  -> PLAY_EVT_RCV_FIRST_I_FRAME (2003), PLAY_EVT_PLAY_BEGIN (2004);
//   startPlay(url) with auto-play off -> loads only (no event); a later resume() reports 2003 and 2004.
// It decodes nothing and never reports the end of a video. isPlaying()/getPlayUrl()/
// getPlayerView() let a test read its state.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private String url;
    private boolean begun;
    private boolean playing;
    private int renderMode;
    private int renderRotation;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public int startPlay(String playUrl) {
        handler.removeCallbacksAndMessages(null);
        url = playUrl;
        begun = false;
        playing = false;
        if (autoPlay) {
            begin();
        }
        // Always 0 here; the real startPlay can return a negative code when playback can't start.
        return 0;
    }

    public void pause() {
        // Only clears the flag; the real player halts decoding and rendering.
        playing = false;
    }

    public void resume() {
        if (url == null) {
            return;
        }
        if (!begun) {
            begin();
        } else {
            playing = true;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        begun = false;
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayUrl() {
        return url;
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

    private void begin() {
        begun = true;
        playing = true;
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    private void report(final int event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, new Bundle());
                }
            }
        });
    }
}
