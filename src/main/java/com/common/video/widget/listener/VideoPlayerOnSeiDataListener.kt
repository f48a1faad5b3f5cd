/*
 * Delivers SEI payloads from the player to a weakly held VideoPlayerView's onSeiData.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

class VideoPlayerOnSeiDataListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnSeiDataListener {
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * SEI数据回调
     *
     * 当SEI数据到达时触发此回调
     *
     * @param type SEI数据类型
     * @param bytes SEI数据字节数组
     */
    override fun onSeiData(type: Int, bytes: ByteArray) {
        // The type and the very same byte array object are passed on without any copying or
        // parsing.
        weakReference.get()?.onSeiData(type, bytes)
    }
}
