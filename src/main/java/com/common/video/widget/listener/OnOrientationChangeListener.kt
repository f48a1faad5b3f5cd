/*
 * Callback that reports whether the player is now landscape, along with an optional ScreenMode.
 */
package com.common.video.widget.listener

import com.common.video.em.ScreenMode

interface OnOrientationChangeListener {

    fun orientationChange(isLandscape: Boolean, screenMode: ScreenMode?)

}
