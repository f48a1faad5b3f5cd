/*
 * Play-state toggle callback; previous and next clicks default to empty bodies, so overriding them
 * is optional.
 */
package com.common.video.listener

interface OnPlayStateClickListener {
    /**
     * 播放状态改变
     */
    fun onPlayStateClick()

    /**
     * 播放上一个
     */
    fun onPlayPreviousClick() {}

    /**
     * 播放下一个
     */
    fun onPlayNextClick() {}
}
