package com.common.cmnpop.animator;

import android.view.View;

import com.common.cmnpop.enums.PopupAnimation;

/** Slides the content in from the top or the bottom of its own height. */
public class TranslateAnimator extends PopupAnimator {

    private final PopupAnimation animation;

    public TranslateAnimator(View targetView, int animationDuration, PopupAnimation animation) {
        super(targetView, animationDuration);
        this.animation = animation;
    }

    private float hiddenY() {
        int height = targetView.getMeasuredHeight();
        return animation == PopupAnimation.TranslateFromTop ? -height : height;
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss(Runnable end) {
        targetView.animate().translationY(hiddenY()).setDuration(animationDuration).withEndAction(end).start();
    }
}
