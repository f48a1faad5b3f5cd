package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The state of a live lesson over its player: the time left until it starts (counting down each
 * second), or that it has ended.
 */
public class LiveCountdownView extends FrameLayout {
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endElapsed;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endElapsed - SystemClock.elapsedRealtime();
            if (left <= 0) {
                textView.setText("直播即将开始");
                return;
            }
            long seconds = left / 1000;
            textView.setText(String.format(Locale.CHINA, "距离直播开始 %02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
            handler.postDelayed(this, 1000 - left % 1000);
        }
    };

    public LiveCountdownView(Context context) {
        this(context, null);
    }

    public LiveCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Counts down to startTime; both times in ms of the same clock. */
    public void startCountdown(long startTime, long now) {
        handler.removeCallbacks(tick);
        endElapsed = SystemClock.elapsedRealtime() + (startTime - now);
        counting = true;
        tick.run();
    }

    public void showEnded() {
        handler.removeCallbacks(tick);
        counting = false;
        textView.setText("直播已结束");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
