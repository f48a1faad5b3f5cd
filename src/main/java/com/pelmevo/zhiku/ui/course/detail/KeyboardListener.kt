/*
 * Reacts to keyboard height reports by sizing and showing the comment input area, or hiding it
 * when the keyboard closes. The activity holds the shared state: playerState keeps a pending
 * offset from a negative report, and commentState keeps the last computed input height.
 */
package com.pelmevo.zhiku.ui.course.detail

import android.view.View
import keyboard.KeyboardHeightHelper
import com.pelmevo.zhiku.R
import viewext.hide
import viewext.show
import kotlin.math.abs

/**
 * 键盘监听
 */
class KeyboardListener(private val activity: CourseActivity) : KeyboardHeightHelper.KeyboardHeightListener {
    override fun onKeyboardHeightChanged(height: Int) {
        // 记录负高度的绝对值
        if (height < 0) {
            // A negative report is stored as a positive offset; it also falls through to the hide
            // branch below.
            activity.playerState = abs(height)
        }
        if (height > 0) {
            // 弹出输入视图
            activity.commentState = height + activity.playerState
            activity.playerState = 0
            // 设置布局高度
            if (activity.binding!!.inputView.height != activity.commentState) {
                val layoutParams = activity.binding!!.inputView.layoutParams
                layoutParams.height = activity.commentState
                activity.binding!!.inputView.layoutParams = layoutParams
            }
            if (activity.binding!!.inputView.visibility != View.VISIBLE) {
                activity.binding!!.inputView.show()
            }
            if (activity.binding!!.emojiKeyboard.height != activity.commentState) {
                val layoutParams = activity.binding!!.emojiKeyboard.layoutParams
                layoutParams.height = activity.commentState
                activity.binding!!.emojiKeyboard.layoutParams = layoutParams
            }
            // The typing keyboard and emoji panel are exclusive, so the panel closes and the emoji
            // button returns to its unselected icon.
            if (activity.binding!!.emojiKeyboard.visibility == View.VISIBLE) {
                activity.binding!!.emojiKeyboard.hide()
            }
            activity.binding!!.imageLiveExpression.isSelected = false
            activity.binding!!.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
            if (activity.binding!!.clInputDialog.visibility != View.VISIBLE) {
                activity.binding!!.clInputDialog.show()
            }
        } else {
            // 表情面板未显示时收起输入视图
            if (activity.binding!!.emojiKeyboard.visibility != View.VISIBLE) {
                activity.binding!!.inputView.hide()
            }
        }
    }
}
