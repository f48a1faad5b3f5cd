/*
 * Relays buffering begin, end and progress from the player to a weakly held VideoPlayerView, with
 * one view method for each callback.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

/**
 * 视频播放器加载状态监听器
 * @property weakReference WeakReference<VideoPlayerView>
 */
class VideoPlayerLoadingStatusListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnLoadingStatusListener {
    /**
     * If the view has been collected, all three callbacks quietly do nothing.
     */
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     *开始缓冲
     */
    override fun onLoadingBegin() {
        weakReference.get()?.sourceVideoPlayerLoadingBegin()
    }

    /**
     * 结束缓冲
     */
    override fun onLoadingEnd() {
        weakReference.get()?.sourceVideoPlayerLoadingEnd()

    }

    /**
     * @param percent 缓冲进度百分比
     * @param kbps 下载速度
     */
    override fun onLoadingProgress(percent: Int, kbps: Float) {
        // Only percent reaches the view, and kbps is not passed on.
        weakReference.get()?.sourceVideoPlayerLoadingProgress(percent)
    }
}
