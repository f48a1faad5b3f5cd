/*
 * Frame container that keeps a checked flag and exposes it as android state_checked in its
 * drawable state, so selector backgrounds can show selection.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * 支持选中状态的标签View
 *
 */
class LabelView @JvmOverloads constructor(context: Context?) : FrameLayout(context!!), Checkable {

    private var checked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // 增加一个扩展数据
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {

        // Drawable state is refreshed only on a real change, which makes onCreateDrawableState run
        // again with the new flag.
        if (this.checked != checked) {
            this.checked = checked
            // 动态修改View的点状态,使选中效果显示正常
            refreshDrawableState()
        }
    }

    /**
     * 返回第一个子View
     */
    val tagView: View
        get() = getChildAt(0)

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Goes through the isChecked setter, so toggling also refreshes the drawable state.
     */
    override fun toggle() {
        isChecked = !checked
    }

    companion object {

        /**
         * 通过指定属性状态 设置该控件为选中状态
         */
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
