package com.common.cmnpop.animator;

import android.view.View;

/** Moves a popup's content in when it shows and out when it is dismissed. */
public abstract class PopupAnimator {

    protected final View targetView;
    protected final int animationDuration;

    public PopupAnimator(View targetView, int animationDuration) {
        this.targetView = targetView;
        this.animationDuration = animationDuration;
    }

    /** Puts the content at its starting place before it shows. */
    public abstract void initAnimator();

    public abstract void animateShow();

    /** Moves the content out, then runs end. */
    public abstract void animateDismiss(Runnable end);
}
