/*
 * A RecyclerView that calls touchListener on every event reaching onTouchEvent, before normal
 * handling. The listener gets no event details and cannot consume the event.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchRecyclerView : RecyclerView {

    var touchListener: OnTouchListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        touchListener?.onTouch()
        return super.onTouchEvent(e)
    }

    interface OnTouchListener {
        fun onTouch()
    }
}
