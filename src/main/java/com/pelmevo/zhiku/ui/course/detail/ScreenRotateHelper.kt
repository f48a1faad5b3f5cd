package com.pelmevo.zhiku.ui.course.detail

import android.content.Context
import android.view.OrientationEventListener

/**
 * Follows how the device is held while a video plays: tells the registered listeners when it is
 * turned to landscape (either side) or back to portrait, so the player can follow.
 */
class ScreenRotateHelper(context: Context) {

    interface OnRotateListener {
        fun onLandscape(reverse: Boolean)
        fun onPortrait()
    }

    private val listeners = mutableListOf<OnRotateListener>()
    private var last = -1

    private val sensor = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            val state = when (orientation) {
                in 60..120 -> 2
                in 240..300 -> 1
                in 0..20, in 340..359 -> 0
                else -> return
            }
            if (state == last) return
            last = state
            listeners.toList().forEach {
                when (state) {
                    0 -> it.onPortrait()
                    1 -> it.onLandscape(false)
                    else -> it.onLandscape(true)
                }
            }
        }
    }

    fun register(listener: OnRotateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (sensor.canDetectOrientation()) sensor.enable()
    }

    fun unregister(listener: OnRotateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) sensor.disable()
    }
}
