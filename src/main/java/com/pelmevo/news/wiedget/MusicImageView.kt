/*
 * Spins the image at a constant rate, one full turn every 6000 ms, using an ObjectAnimator on the
 * rotation property that every constructor sets up. An integer state tracks the animator and
 * starts at 3. toggle starts the animation from 3, pauses it from 1 and resumes it from 2, and
 * stop ends it and sets the state back to 3.
 */
package com.pelmevo.news.wiedget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.facebook.drawee.view.SimpleDraweeView

class MusicImageView : SimpleDraweeView {
    private var state = 0

    private var animator: ObjectAnimator? = null

    constructor(context: Context?) : super(context) {
        setupAnimator()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupAnimator()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupAnimator()
    }

    private fun setupAnimator() {
        state = 3
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
        animator!!.duration = 6000
        animator!!.interpolator = LinearInterpolator()
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.repeatMode = ValueAnimator.RESTART
    }

    fun getState(): Int {
        return state
    }

    /**
     * Changes only the stored value, not the animator. Any value other than 1, 2 or 3 makes toggle
     * do nothing.
     */
    fun setState(state: Int) {
        this.state = state
    }

    fun toggle() {
        when (state) {
            1 -> {
                animator!!.pause()
                state = 2
            }

            2 -> {
                animator!!.resume()
                state = 1
            }

            3 -> {
                animator!!.start()
                state = 1
            }
        }
    }

    fun stop() {
        animator!!.end()
        state = 3
    }

    companion object

}
