/*
 * Single click callback for switching between full screen, small screen and orientation.
 */
package com.common.video.listener

interface OnScreenModeClickListener {

    /**
     * 全屏、小屏、横竖屏切换
     */
    fun onClick()
}
