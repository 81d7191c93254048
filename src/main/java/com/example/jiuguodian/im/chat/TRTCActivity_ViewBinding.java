/*
 * Binds a TRTCActivity's views in ButterKnife style: the constructor finds the local preview, sub
 * video and hangup views under the given root (the window's decor view by default), stores them in
 * the activity's fields, and sends hangup clicks through a debouncing listener to onViewClicked.
 * Calling unbind clears those fields and the listener.
 */
package com.example.jiuguodian.im.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCActivity_ViewBinding implements Unbinder {

    private TRTCActivity target;

    private View hangupView;

    @UiThread
    public TRTCActivity_ViewBinding(TRTCActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TRTCActivity_ViewBinding(final TRTCActivity target, View source) {
        this.target = target;

        View view;

        // These lookups throw if the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.localVideoPreview = Utils.findRequiredViewAsType(source, R.id.local_video_preview, "field 'localVideoPreview'",
                TXCloudVideoView.class);
        target.subVideo = Utils.findRequiredViewAsType(source, R.id.sub_video, "field 'subVideo'",
                TXCloudVideoView.class);
        view = Utils.findRequiredView(source, R.id.hangup, "field 'hangup' and method 'onViewClicked'");
        target.hangup = Utils.castView(view, R.id.hangup, "field 'hangup'", ImageView.class);
        // The hangup view is kept here so unbind can still remove its listener after the
        // activity's field is cleared.
        hangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        TRTCActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localVideoPreview = null;
        target.subVideo = null;
        target.hangup = null;

        hangupView.setOnClickListener(null);
        hangupView = null;
    }
}
