package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

/**
 * 视频播放器播放完成监听器
 *
 * 该类实现 [IPlayer.OnCompletionListener] 接口，用于监听视频播放器的播放完成事件，
 * 并将完成事件转发到绑定的 [VideoPlayerView] 中进行处理。
 *
 * @property weakReference 弱引用持有的目标 [VideoPlayerView] 实例，避免内存泄漏
 */
class VideoPlayerCompletionListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnCompletionListener {
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * 播放完成的回调
     *
     * 当视频播放完成时触发此方法，将播放完成事件转发给绑定的视图处理
     */
    override fun onCompletion() {
        // Completion reaches the view only while it is still reachable; once it is collected the
        // event is dropped and not retried.
        weakReference.get()?.sourceVideoPlayerCompletion()
    }
}
