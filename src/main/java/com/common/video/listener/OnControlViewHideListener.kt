/*
 * Callback pair reporting when the player's control overlay appears or disappears.
 */
package com.common.video.listener

interface OnControlViewHideListener {

    /**
     * 显示
     */
    fun onControlViewShow()

    /**
     * 隐藏
     */
    fun onControlViewHide()

}
