package com.common.video.listener

/** Told the new collected state once a collect tap has been handled. */
interface OnCollectListener {
    fun onCollect(isCollect: Boolean)
}
