/*
 * Settles touch conflicts for a horizontal list nested in a scrollable parent. It claims the
 * gesture on every down, then on each move chooses from the drag direction and the list's edge
 * whether the parent may intercept. The down position saved in downX and downY is the reference
 * for every later move, and the choice is made again on each move event.
 */
package com.pelmevo.common.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平滑动事件冲突
 */
class HorizontalRecyclerview : RecyclerView {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Set only on ACTION_DOWN, in view pixels truncated to Int.
     */
    private var downX = 0
    private var downY: Int = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Claimed up front so the parent cannot take the gesture before its direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                //获取水平方向滑动的距离
                val diffX = Math.abs(x - downX)
                //获取垂直方向滑动的距离
                val diffY = Math.abs(y - downY)
                // Needs a LinearLayoutManager or subclass, since other managers make this cast
                // throw; with no manager set, the claim made on down stays in force.
                var layoutManager = layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    //完全可见的最后一个item的位置
                    val lastVisibleComplete = layoutManager.findLastCompletelyVisibleItemPosition()
                    //完全可见的第一个item的位置
                    val FirstCompleteComplete =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    //获取itemCount
                    val itemCount = layoutManager.itemCount
                    // Example of a mostly horizontal drag: down at x=300, now x=100 (diffX 200,
                    // finger moving left). With the last item fully shown, the parent gets the
                    // gesture; mid-list, the list keeps it.
                    if (diffX > diffY) {
                        if (lastVisibleComplete == itemCount - 1 && downX > x) {
                            //如果是最后一个并且滑动水平方向，把事件交给父控件执行
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (FirstCompleteComplete == 0 && downX < x) {
                            //如果是第一个并且是水平方向，把事件交给父控件执行
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        // Mostly vertical drags, and ties where diffX equals diffY, always go to
                        // the parent.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
