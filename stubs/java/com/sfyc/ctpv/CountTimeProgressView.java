// Stand-in for com.sfyc.ctpv.CountTimeProgressView: a round "skip" button whose ring empties as a
// countdown runs. setCountTime(ms) sets the length, startCountTimeAnimation() starts it (on the main
// looper's clock), and when it reaches 0 every OnEndListener gets onAnimationEnd(). A tap calls
// onClick(remaining ms) on every OnEndListener. cancelCountTimeAnimation() stops it without ending.
package com.sfyc.ctpv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CountTimeProgressView extends View {

    public interface OnEndListener {
        void onAnimationEnd();

        void onClick(long remainTime);
    }

    private static final long TICK_MS = 100;

    private final List<OnEndListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private long countTime = 5000;
    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            invalidate();
            if (getRemainTime() <= 0) {
                running = false;
                for (OnEndListener l : new ArrayList<>(listeners)) {
                    l.onAnimationEnd();
                }
            } else {
                handler.postDelayed(this, Math.min(TICK_MS, getRemainTime()));
            }
        }
    };

    public CountTimeProgressView(Context context) {
        this(context, null);
    }

    public CountTimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long remain = getRemainTime();
                for (OnEndListener l : new ArrayList<>(listeners)) {
                    l.onClick(remain);
                }
            }
        });
    }

    public void addOnEndListener(OnEndListener listener) {
        listeners.add(listener);
    }

    public void setCountTime(long millis) {
        countTime = millis;
    }

    public void startCountTimeAnimation() {
        handler.removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + countTime;
        running = true;
        invalidate();
        handler.postDelayed(tick, Math.min(TICK_MS, Math.max(0, countTime)));
    }

    public void cancelCountTimeAnimation() {
        running = false;
        handler.removeCallbacks(tick);
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    /** Milliseconds left while running, else 0. */
    public long getRemainTime() {
        return running ? Math.max(0, endAt - SystemClock.uptimeMillis()) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2, size / 16);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawCircle(cx, cy, size / 2 - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        ring.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
        float left = countTime > 0 && running ? getRemainTime() / (float) countTime : 0;
        canvas.drawArc(ring, -90, 360 * left, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // The label, colours and ring direction are fixed. attrs is handed to View, but none of
        // the library's own attributes are read from it.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
