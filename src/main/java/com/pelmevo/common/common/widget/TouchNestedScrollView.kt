/*
 * A NestedScrollView that tells an optional listener whenever a new touch gesture starts. It then
 * dispatches and scrolls exactly as the base class does, and the listener cannot consume or change
 * the event.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class TouchNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    private var touchListener: OnNestedScrollViewTouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // actionMasked means only the first finger down fires the listener; later fingers report
        // ACTION_POINTER_DOWN instead.
        if(ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            touchListener?.onTouch()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setNestedScrollViewTouchListener(listener: OnNestedScrollViewTouchListener?) {
        // Passing null removes the listener, and touches then go through without any callback.
        touchListener = listener
    }

    interface OnNestedScrollViewTouchListener {
        fun onTouch()
    }

}
