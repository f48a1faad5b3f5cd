/*
 * A RecyclerView that, on each touch event it gets, lifts any earlier parent-intercept block
 * before dispatching the event normally.
 */
package com.pelmevo.common.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 不阻止父控件拦截触摸事件的rv
 */
class ChildRecyclerview : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Runs before super, so a block requested during this event's dispatch holds only until
        // the next event resets it.
        parent.requestDisallowInterceptTouchEvent(false)
        return super.dispatchTouchEvent(ev)
    }
}
