/*
 * Adapts Animator.AnimatorListener to AnimationEndCallback by forwarding only the end event and
 * its animator; start, cancel and repeat do nothing here, though Android also reports end after a
 * cancel.
 */
package com.pelmevo.common.common.widget.floating

import android.animation.Animator
import callback.AnimationEndCallback

/**
 * 动画监听
 */
class AnimationEndListener(private val animationEndCallback: AnimationEndCallback) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animationEndCallback.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
