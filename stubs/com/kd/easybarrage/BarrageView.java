// Stand-in for EasyBarrage (com.kd.easybarrage, not served): a RelativeLayout across which the given Barrage texts fly
// from right to left, one every interval, at random heights.
package com.kd.easybarrage;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends RelativeLayout {
    private static final long INTERVAL = 800;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Barrage> barrages = new ArrayList<>();
    private int nextIndex;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            checkBarrage();
            if (nextIndex < barrages.size()) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBarrages(List<Barrage> list) {
        barrages.clear();
        if (list != null) {
            barrages.addAll(list);
        }
        nextIndex = 0;
        handler.removeCallbacks(tick);
        if (!barrages.isEmpty()) {
            handler.postDelayed(tick, INTERVAL);
        }
    }

    /** Sends the next barrage across the view. */
    public void checkBarrage() {
        if (nextIndex >= barrages.size()) {
            return;
        }
        Barrage barrage = barrages.get(nextIndex++);
        final TextView textView = barrage.isShowBorder() ? new BorderTextView(getContext(), Color.WHITE) : new TextView(getContext());
        textView.setText(barrage.getContent());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        int room = Math.max(1, getHeight() - DensityUtil.dip2px(getContext(), 24));
        lp.topMargin = random.nextInt(room);
        textView.setLayoutParams(lp);
        int width = getWidth() > 0 ? getWidth() : DensityUtil.getScreenWidth(getContext());
        TranslateAnimation animation = new TranslateAnimation(width, -DensityUtil.getScreenWidth(getContext()), 0, 0);
        animation.setDuration(6000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(textView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        addView(textView);
        textView.startAnimation(animation);
    }

    /** Stops sending barrages. */
    public void destroy() {
        handler.removeCallbacks(tick);
        barrages.clear();
    }
}
