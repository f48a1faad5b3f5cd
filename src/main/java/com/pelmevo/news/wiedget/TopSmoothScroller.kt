package com.pelmevo.news.wiedget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroll that brings the target item to the top of the list; slow scrolls at a quarter of
 * the default speed.
 */
class TopSmoothScroller(context: Context, private val slow: Boolean = false) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun getHorizontalSnapPreference() = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val speed = super.calculateSpeedPerPixel(displayMetrics)
        return if (slow) speed * 4 else speed
    }
}
