// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveConstants: the constants the app uses and
// the events the stand-in players report.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;

    /** First video frame rendered (the app hides the cover image on it). */
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    /** Playback has begun. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
}
