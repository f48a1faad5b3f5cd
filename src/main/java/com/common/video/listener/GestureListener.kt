package com.common.video.listener

/** Gestures on the player's gesture view. Distances are given as (start, current) coordinates. */
interface GestureListener {
    fun onHorizontalDistance(mOldX: Float, mOldY: Float)

    fun onLeftVerticalDistance(mOldX: Float, mOldY: Float)

    fun onRightVerticalDistance(mOldX: Float, mOldY: Float)

    fun onGestureEnd()

    fun onSingleTap()

    fun onDoubleTap()
}
