/*
 * Inflates the agreement layout into a full-width, wrap-height PopupWindow. One shared click
 * handler picks the callback by view id. The listener is read at click time, so it can be set
 * before or after showing, and clicks are dropped while none is set. showCenter places the pop-up
 * in the middle of the window that holds the given view.
 */
package com.example.jiuguodian.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.jiuguodian.R;

/**
 * First-launch pop-up asking to accept the user agreement and the privacy policy. Its four
 * controls only report to the listener; the pop-up stays until the caller dismisses it.
 */
public class AgreementPop extends PopupWindow {

    /**
     * One callback for each of the four tappable text views.
     */
    public interface IPopClickListener {
        void onCancel();

        void onAgree();

        void onUserAgreement();

        void onPrivacyPolicy();
    }

    private IPopClickListener listener;

    public AgreementPop(Activity activity) {
        // Inflated with a null parent, so the layout root's own size parameters are dropped. The
        // MATCH_PARENT and WRAP_CONTENT given here set the size.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_agreement, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // A single handler serves all four views, so the view id decides which callback
                // runs. An id outside these four does nothing.
                int id = v.getId();
                if (id == R.id.tv_cancel) {
                    listener.onCancel();
                } else if (id == R.id.tv_agree) {
                    listener.onAgree();
                } else if (id == R.id.tv_user_agreement) {
                    listener.onUserAgreement();
                } else if (id == R.id.tv_privacy_policy) {
                    listener.onPrivacyPolicy();
                }
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(click);
        view.findViewById(R.id.tv_agree).setOnClickListener(click);
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(click);
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(click);
        // Only the two buttons close it: touches outside are ignored.
        setOutsideTouchable(false);
    }

    public void setListener(IPopClickListener listener) {
        this.listener = listener;
    }

    public void showCenter(View parent) {
        // Gravity.CENTER with zero offsets centres the pop-up. The parent view only supplies the
        // window it is shown in.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
