package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;

/**
 * Plays the like burst over a screen's SuperLikeLayout, from the point of the view that was
 * tapped. A tap launches one burst; with continuous mode on (a long press: start/startContinuous,
 * or a launch asked to repeat) bursts keep coming until the finger is lifted (stop and its other
 * names).
 */
public class ExposureTracker {
    private static final long REPEAT_MS = 120L;
    private static ExposureTracker instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean continuous;
    private View anchor;
    private SuperLikeLayout likeLayout;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (continuous && anchor != null && likeLayout != null) {
                burst(anchor, likeLayout);
                handler.postDelayed(this, REPEAT_MS);
            }
        }
    };

    public static synchronized ExposureTracker getInstance() {
        if (instance == null) {
            instance = new ExposureTracker();
        }
        return instance;
    }

    private ExposureTracker() {
    }

    /** Continuous mode for the next launch (a long press). */
    public void start() {
        continuous = true;
    }

    public void startContinuous() {
        start();
    }

    public void track() {
        start();
    }

    /**
     * One burst from the centre of view; with repeat (or continuous mode on) it goes on until
     * stop.
     */
    public void launch(boolean repeat, View view, Context context, SuperLikeLayout layout) {
        if (view == null || layout == null) {
            return;
        }
        handler.removeCallbacks(this.repeat);
        anchor = view;
        likeLayout = layout;
        burst(view, layout);
        if (repeat) {
            continuous = true;
        }
        if (continuous) {
            handler.postDelayed(this.repeat, REPEAT_MS);
        }
    }

    public void startLike(boolean repeat, View view, Context context, SuperLikeLayout layout) {
        launch(repeat, view, context, layout);
    }

    public void showLike(boolean repeat, View view, Context context, SuperLikeLayout layout) {
        launch(repeat, view, context, layout);
    }

    public void track(boolean repeat, View view, Context context, SuperLikeLayout layout) {
        launch(repeat, view, context, layout);
    }

    /** Ends continuous mode and the bursts still coming. */
    public void stop() {
        continuous = false;
        handler.removeCallbacks(repeat);
        anchor = null;
        likeLayout = null;
    }

    public void stopLike() {
        stop();
    }

    public void cancelLike() {
        stop();
    }

    public void reset() {
        stop();
    }

    public void clear() {
        stop();
    }

    public void interrupt() {
        stop();
    }

    private static void burst(View view, SuperLikeLayout layout) {
        int[] viewPos = new int[2];
        int[] layoutPos = new int[2];
        view.getLocationOnScreen(viewPos);
        layout.getLocationOnScreen(layoutPos);
        int x = viewPos[0] - layoutPos[0] + view.getWidth() / 2;
        int y = viewPos[1] - layoutPos[1] + view.getHeight() / 2;
        layout.launch(x, y);
    }
}
