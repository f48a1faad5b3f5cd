package com.common.video.listener

/** The player's start / pause / stop state changes. */
interface OnStoppedListener {
    fun onVideoStart()

    fun onVideoPause()

    fun onVideoStop()
}
