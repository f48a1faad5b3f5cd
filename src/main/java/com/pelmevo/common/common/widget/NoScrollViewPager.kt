/*
 * A ViewPager whose paging can be switched off at run time. While noScroll is true it neither
 * intercepts nor consumes touches, so swipes do not change pages and the events go on to other
 * views.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var noScroll : Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // An IllegalArgumentException thrown by the base interception is caught and treated as not
        // intercepting.
        return if(noScroll) false else try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> performClick()
        }
        return if(noScroll) false else super.onTouchEvent(ev)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
