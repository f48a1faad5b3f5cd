/*
 * Callback for seek progress and for the position that a seek is issued to.
 */
package com.common.video.widget.listener

//播放进度条
interface OnSeekStartListener {

    fun onSeekProgress(progress: Int)

    fun onSeekStart(position: Int)
}
