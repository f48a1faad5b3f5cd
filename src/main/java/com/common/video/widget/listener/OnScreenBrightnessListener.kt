/*
 * Callback that receives a new screen brightness as an integer.
 */
package com.common.video.widget.listener

interface OnScreenBrightnessListener {

    fun onScreenBrightness(brightness: Int)

}
