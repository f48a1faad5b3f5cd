/*
 * A ViewPager whose height follows its loaded pages and which lets its parent take horizontal
 * swipes only at the first or last page. onMeasure measures every child with no height limit,
 * takes the tallest and records that height under the current item index in a map that getMap
 * exposes. dispatchTouchEvent stores the down position and, on each move, decides from the
 * direction and the current page whether the parent may intercept the gesture.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.util.HashMap
import kotlin.math.abs

class DynamicHeightViewPager : androidx.viewpager.widget.ViewPager {

    /**
     * Down-event coordinates; each move event is compared with them to find the swipe direction.
     */
    private var touchDownX = 0
    private var touchDownY = 0

    /**
     * Keyed by the current item index as a string, holding the height last measured while that
     * item was current.
     */
    private val heightMap = HashMap<String, Int>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns 0 for a null child; otherwise measures it at the given width with no height limit,
     * so the result is its natural content height.
     */
    private fun measureChildHeight(widthMeasureSpec: Int, child: View?): Int {
        var childHeight = 0
        if (child != null) {
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            childHeight = child.measuredHeight
        }
        return childHeight
    }

    // Keeps the parent from intercepting horizontal swipes unless the first or last page is reached
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // For example, moving from (100,50) to (160,60) gives offsetX 60 against offsetY
                // 10, a horizontal drag to the right; on page 0 the parent may take it, on any
                // other page the pager keeps it.
                val offsetX = abs(x - touchDownX)
                val offsetY = abs(y - touchDownY)
                val offset = x - touchDownX
                adapter?.let {
                    if (offsetX > offsetY) {
                        if (offset > 0) {
                            if (currentItem != 0) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if (offset < 0) {
                            if (currentItem != (it.count - 1)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    } else {
                        // Mostly vertical moves, and moves with equal offsets, are left to the
                        // parent.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Children are in the order their pages were added, not by page index, so each loaded page
        // is measured and the tallest sets the height.
        var h = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.measure(widthMeasureSpec, heightMeasureSpec)

            h = maxOf(h, measureChildHeight(widthMeasureSpec, child))
        }

        heightMap[currentItem.toString()] = h

        // The width comes from super. The height follows the loaded pages' content, so the pager
        // resizes as pages load.
        setMeasuredDimension(measuredWidth, h)
    }

    /**
     * Returns the live map, so callers see later measurements and any change they make affects it.
     */
    fun getMap(): HashMap<String, Int> {
        return heightMap
    }

}
