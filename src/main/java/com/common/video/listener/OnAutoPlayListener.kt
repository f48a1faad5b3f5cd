package com.common.video.listener

/** Called when a prepared source starts playing by itself (auto play). */
interface OnAutoPlayListener {
    fun onAutoPlayStarted()
}
