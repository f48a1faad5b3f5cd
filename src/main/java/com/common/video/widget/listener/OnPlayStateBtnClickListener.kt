/*
 * Callback for player button presses. Only the play-state change has to be implemented; the next,
 * previous and play-button hooks default to no-ops.
 */
package com.common.video.widget.listener

interface OnPlayStateBtnClickListener {

    /**
     * 播放状态
     */
    fun onPlayStateChange(state: Int)

    /**
     * 播放下一个
     */
    fun onPlayNextClick() {

    }

    /**
     * 播放上一个
     */
    fun onPlayPreviousClick() {

    }

    /**
     * 播放按钮
     */
    fun onPlayBtnClick(position: Int) {

    }
}
