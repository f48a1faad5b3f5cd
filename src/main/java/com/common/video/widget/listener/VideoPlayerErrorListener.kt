/*
 * Forwards every player error and its ErrorInfo to a weakly held VideoPlayerView.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

class VideoPlayerErrorListener(videoPlayerView: VideoPlayerView) : IPlayer.OnErrorListener {
    /**
     * The weak hold lets the view be collected while the player still keeps this listener, and
     * onError then does nothing.
     */
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * 播放错误时的处理回调
     *
     * 当播放器发生错误时，触发此方法并将错误信息转发到绑定的视图组件
     *
     * @param errorInfo 错误信息对象
     */
    override fun onError(errorInfo: ErrorInfo) {
        // The ErrorInfo object is passed on as received, without being inspected.
        weakReference.get()?.sourceVideoPlayerError(errorInfo)
    }
}
