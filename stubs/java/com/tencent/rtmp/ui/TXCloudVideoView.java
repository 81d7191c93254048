// Stand-in for Tencent LiteAV's com.tencent.rtmp.ui.TXCloudVideoView: the view a player or the
// TRTC engine renders into. Here it is a plain FrameLayout (no video device to render from).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
