package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

/**
 * 视频播放器拖动完成监听器
 *
 * 该类实现 [IPlayer.OnSeekCompleteListener] 接口，用于监听视频播放器的进度拖动完成事件，
 * 并将拖动完成事件转发到绑定的 [VideoPlayerView] 中进行处理。
 *
 * @property weakReference 弱引用持有的目标 [VideoPlayerView] 实例，避免内存泄漏
 */
class VideoPlayerOnSeekCompleteListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnSeekCompleteListener {
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * 拖动完成的回调
     *
     * 当播放器完成跳转操作后，触发此方法通知绑定的视图
     */
    override fun onSeekComplete() {
        // Seek completion is forwarded only while the view is alive; a collected view simply
        // misses it.
        weakReference.get()?.sourceVideoPlayerSeekComplete()
    }
}
