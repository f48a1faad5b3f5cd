package com.common.cmnpop.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.common.cmnpop.animator.PopupAnimator;
import com.common.cmnpop.animator.TranslateAnimator;
import com.common.cmnpop.enums.PopupAnimation;

/** A popup whose content spans the bottom of the screen and slides up. */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(popupContentView, animationDuration, PopupAnimation.TranslateFromBottom);
    }
}
