/*
 * Draws a row of 5 dp dots, one per page, with the selected dot in a gradient drawable and the
 * rest in grey. setCount rebuilds the row with the first dot selected, and setSelected repaints
 * every dot against the given index.
 */
package com.pelmevo.zhiku.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.common.frame.utils.Utils
import com.pelmevo.zhiku.R

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    fun setCount(count: Int) {
        removeAllViews()
        // A zero or negative count leaves the row empty.
        if (count <= 0) return
        for (i in 0 until count) {
            val v = View(context)
            val lp = LayoutParams(
                Utils.dip2px(5f, v.context),
                Utils.dip2px(5f, v.context))
            // Only a right margin is set, so the last dot also carries 5 dp of trailing space.
            lp.setMargins(
                0,
                0,
                Utils.dip2px(5f, v.context),
                0)
            v.layoutParams = lp
            v.setBackgroundResource(if (i == 0) R.drawable.shape_vp_dot_gradient else R.drawable.shape_vp_dot_grey)
            addView(v)
        }
    }

    fun setSelected(index: Int) {
        if (childCount <= 0) return
        // An index of childCount or more leaves the current highlight unchanged; a negative index
        // greys every dot.
        if (index < childCount) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // 设置不同状态下的背景
                child.setBackgroundResource(if (i == index) R.drawable.shape_vp_dot_gradient else R.drawable.shape_vp_dot_grey)
            }
        }
    }
}
