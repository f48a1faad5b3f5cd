/*
 * Extends the standard scrolling-view behavior so that, on each dependency change, the child's
 * bottom padding is set to the distance the app bar can still collapse. The first dependency is
 * cached as the app bar.
 */
package com.pelmevo.zgjkj.widget.my

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollingFooterBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var appBarLayout: AppBarLayout? = null

    private fun computeFooterOffset(appBar: AppBarLayout): Int {
        // top runs from 0 when the bar is fully expanded to -totalScrollRange when it is
        // collapsed; with a range of 300, top 0 gives 300 and top -300 gives 0.
        return appBar.totalScrollRange + appBar.top
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (appBarLayout == null) {
            appBarLayout = dependency as AppBarLayout
        }
        val appBarLayout = appBarLayout ?: return false
        val handled = super.onDependentViewChanged(parent, child, dependency)
        val footerOffset = computeFooterOffset(appBarLayout)
        // Comparing first skips setPadding and requestLayout whenever the offset has not changed.
        val offsetChanged = footerOffset != child.paddingBottom
        if (offsetChanged) {
            // Pad the bottom by the app bar's remaining scroll range so the footer stays visible
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, footerOffset)
            child.requestLayout()
        }
        return offsetChanged || handled
    }
}
