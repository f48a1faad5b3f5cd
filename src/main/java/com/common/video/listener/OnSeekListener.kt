/*
 * Seek callbacks for start, end and change, each carrying an integer progress.
 */
package com.common.video.listener

interface OnSeekListener {

    /**
     * 开始
     */
    fun onSeekStart(progress: Int)

    /**
     * 停止
     */
    fun onSeekEnd(progress: Int)

    /**
     * 改变
     */
    fun onProgressChanged(progress: Int)
}
