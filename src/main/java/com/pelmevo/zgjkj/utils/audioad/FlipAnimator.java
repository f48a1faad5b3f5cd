/*
 * Turns a view about its vertical centre line in two 500 ms linear halves and reports face changes
 * to a FlipListener. flipToBack rotates 0 to 90, then runs 270 to 360 and reports TOB shown;
 * flipToFront rotates 360 to 270, then 90 to 0 and reports TOA shown. When the second half ends,
 * the listener also gets onSideHidden for the same side.
 */
package com.pelmevo.zgjkj.utils.audioad;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class FlipAnimator {
    private View target;
    private boolean frontFlipping;
    private boolean backFlipping;
    private FlipListener listener;

    public FlipAnimator(View target, FlipListener listener) {
        this.target = target;
        this.listener = listener;
    }

    public void flipToBack() {
        frontFlipping = true;
        animateRotation(0, 90);
    }

    public void finishFlipToFront() {
        animateRotation(270, 360);
    }

    public void flipToFront() {
        backFlipping = true;
        animateRotation(360, 270);
    }

    public void finishFlipToBack() {
        animateRotation(90, 0);
    }

    private void animateRotation(int startDegree, int endDegree) {
        // The pivot is half the view's current size, so a view that is not yet laid out turns
        // about its top-left corner.
        final float centerX = target.getWidth() / 2.0f;
        final float centerY = target.getHeight() / 2.0f;
        // Depth 0 leaves the rotation with no z shift, and fill-after holds the final angle once
        // the half ends.
        final Flip3dAnimation rotation = new Flip3dAnimation(startDegree, endDegree, centerX, centerY, 0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());

        // The start angle picks the listener: 0 and 360 chain a second half, while 270 and 90 get
        // the sentinels -1 and -2, which only report onSideHidden.
        switch (startDegree) {
            case 0:
                rotation.setAnimationListener(new FlipAnimationListener(270, 360, listener));
                break;
            case 360:
                rotation.setAnimationListener(new FlipAnimationListener(90, 0, listener));
                break;
            case 270:
                rotation.setAnimationListener(new FlipAnimationListener(-1, -1, listener));
                break;
            case 90:
                rotation.setAnimationListener(new FlipAnimationListener(-2, -2, listener));
                break;
        }


        // Clearing first drops any half still running before the new one starts.
        target.clearAnimation();
        target.startAnimation(rotation);
    }

    class FlipAnimationListener implements Animation.AnimationListener {
        int fromAngle;
        int toAngle;
        FlipListener callback;

        public FlipAnimationListener(int from, int to, FlipListener callback) {
            fromAngle = from;
            toAngle = to;
            this.callback = callback;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switch (fromAngle) {
                case 90:
                    finishFlipToBack();
                    backFlipping = false;
                    if (callback != null) {
                        callback.onSideShown(FlipSide.TOA);
                    }
                    break;
                case 270:
                    finishFlipToFront();
                    frontFlipping = false;
                    if (callback != null) {
                        callback.onSideShown(FlipSide.TOB);
                    }
                    break;
                case -1:
                    if (callback != null) {
                        callback.onSideHidden(FlipSide.TOB);
                    }
                    break;
                case -2:
                    if (callback != null) {
                        callback.onSideHidden(FlipSide.TOA);
                    }
                    break;

            }
        }

    }

    public interface FlipListener {
        void onSideShown(FlipSide side);
        void onSideHidden(FlipSide side);
    }
}
