/*
 * Expands or collapses a view by animating its layout height. The view is shown when an expand
 * starts and set to GONE when a collapse ends.
 */
package com.pelmevo.zgjkj.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimationHelper {

    /**
     * Each frame writes the animated value into the view's own LayoutParams object and requests
     * layout, so the final height stays in the params; after a collapse it is left at 0.
     */
    public static void animateHeight(final View view, int start, int end, final boolean expand, long duration) {
        ValueAnimator heightValueAnimator = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        heightValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        });
        heightValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (expand) view.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!expand) view.setVisibility(View.GONE);
            }
        });
        heightValueAnimator.setDuration(duration);
        heightValueAnimator.start();
    }

    public static void expandOrCollapse(final Activity activity, final View view, final boolean expand, final long duration) {
        if (expand) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point p = new Point();
            display.getSize(p);
            // Measuring against the screen width with an unbounded height gives the natural
            // content height. The view's own LayoutParams are not used for this, so a 0 height
            // left by an earlier collapse does not shrink the target.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(p.x, View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(p.y, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            // Reading the measured height in a posted runnable defers the start to a later
            // main-thread turn. A measured height of 300, for example, then animates from 0 to
            // 300.
            view.post(new Runnable() {
                @Override
                public void run() {
                    int height = view.getMeasuredHeight();
                    animateHeight(view, 0, height, expand, duration);
                }
            });

        } else {
            // Collapses from the height currently set in the params, for example 300 after an
            // earlier expand.
            int target = view.getLayoutParams().height;
            animateHeight(view, target, 0, expand, duration);
        }
    }

}
