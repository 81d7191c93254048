// Stand-in for the XDroidMvp fork's CountDownButton (cn.droidlover.xdroidmvp.widget), written from this app's callers.
package cn.droidlover.xdroidmvp.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Resend button: start() disables it and shows the seconds left ("59s"), then restores its text
 * and enables it again when the 60 seconds are over.
 */
public class CountDownButton extends Button {
    private static final long TOTAL_MILLIS = 60000;
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (timer != null) {
            return;
        }
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        };
        timer.start();
    }

    private void finishCountDown() {
        timer = null;
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            finishCountDown();
        }
    }
}
