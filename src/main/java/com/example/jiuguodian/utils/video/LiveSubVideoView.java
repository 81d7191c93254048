/*
 * Inflates its layout into itself and connects the two mute buttons to an optional listener. The
 * video view and the cover are handed out by getters, so the caller renders the stream and shows
 * or hides the cover. The one-argument constructor delegates to the two-argument one, so code and
 * XML inflation share the same setup.
 */
package com.example.jiuguodian.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.jiuguodian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One small video tile of a live room: the video, a cover shown while the video is off, and two
 * buttons that ask the listener to mute the tile's audio or video. The listener gets the clicked
 * button and keeps its selected state and background.
 */
public class LiveSubVideoView extends FrameLayout {

    public interface LiveSubViewListener {
        void onMuteRemoteAudioClicked(View v);

        void onMuteRemoteVideoClicked(View v);
    }

    private TXCloudVideoView videoView;
    private View muteVideoDefault;
    private LiveSubViewListener liveSubViewListener;

    public LiveSubVideoView(Context context) {
        this(context, null);
    }

    public LiveSubVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this FrameLayout, which is why
        // findViewById on this works right after.
        LayoutInflater.from(context).inflate(R.layout.view_live_sub_video, this, true);
        videoView = findViewById(R.id.sub_video_view);
        muteVideoDefault = findViewById(R.id.sub_mute_video_default);
        findViewById(R.id.sub_btn_mute_audio).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are dropped.
                if (liveSubViewListener != null) {
                    liveSubViewListener.onMuteRemoteAudioClicked(v);
                }
            }
        });
        findViewById(R.id.sub_btn_mute_video).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveSubViewListener != null) {
                    liveSubViewListener.onMuteRemoteVideoClicked(v);
                }
            }
        });
    }

    public void setLiveSubViewListener(LiveSubViewListener listener) {
        this.liveSubViewListener = listener;
    }

    /**
     * The caller renders a stream into this view; this class never starts or stops one.
     */
    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * This class never changes the cover's visibility.
     */
    public View getMuteVideoDefault() {
        return muteVideoDefault;
    }
}
