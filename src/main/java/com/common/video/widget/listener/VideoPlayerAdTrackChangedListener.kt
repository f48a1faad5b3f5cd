package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.common.video.widget.VideoAdPlayerView

import java.lang.ref.WeakReference

/**
 * 视频播放器轨道切换监听器
 *
 * 该类实现 [IPlayer.OnTrackChangedListener] 接口，用于监听视频播放器的轨道切换状态变化，
 * 接收播放器的轨道切换成功或失败的回调，并将事件转发到绑定的 [VideoAdPlayerView] 中进行处理。
 *
 * @property weakReference 弱引用持有的目标 [VideoAdPlayerView] 实例，避免内存泄漏
 */
class VideoPlayerAdTrackChangedListener(videoPlayerView: VideoAdPlayerView) :
    IPlayer.OnTrackChangedListener {
    /**
     * Weak so the player cannot keep the view alive after the view is gone.
     */
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * 轨道切换失败的回调
     *
     * 当播放器尝试切换轨道但失败时触发此方法，将错误信息转发给绑定的视图处理
     *
     * @param trackInfo 尝试切换的轨道信息
     * @param errorInfo 轨道切换失败的错误信息
     */
    override fun onChangedFail(trackInfo: TrackInfo, errorInfo: ErrorInfo) {
        // Failure and success go to separate view methods; if the view was collected, neither is
        // delivered and the error is lost.
        weakReference.get()?.sourceVideoPlayerTrackInfoChangedFail(trackInfo, errorInfo)
    }

    /**
     * 轨道切换成功的回调
     *
     * 当播放器成功切换到新轨道时触发此方法，将轨道信息转发给绑定的视图处理
     *
     * @param trackInfo 切换成功的新轨道信息
     */
    override fun onChangedSuccess(trackInfo: TrackInfo) {
        weakReference.get()?.sourceVideoPlayerTrackInfoChangedSuccess(trackInfo)
    }
}
