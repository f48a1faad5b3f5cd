package callback

import android.animation.Animator

/**
 * Told when a FloatingListView zoom animation has ended.
 */
interface AnimationEndCallback {
    fun onAnimationEnd(animation: Animator)
}
