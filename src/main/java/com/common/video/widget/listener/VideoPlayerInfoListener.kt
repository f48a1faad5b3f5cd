package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

/**
 * 视频播放器信息回调监听器
 *
 * 该类实现 [IPlayer.OnInfoListener] 接口，用于接收视频播放器的信息事件，
 * 并将信息回调转发到绑定的 [VideoPlayerView] 中进行处理。
 *
 * @property weakReference 弱引用持有的目标 [VideoPlayerView] 实例，避免内存泄漏
 */
class VideoPlayerInfoListener(videoPlayerView: VideoPlayerView) : IPlayer.OnInfoListener {
    /**
     * Weak so the player's listener does not extend the view's lifetime.
     */
    private val weakReference =
        WeakReference(videoPlayerView)

    /**
     * 接收播放器信息的回调方法
     *
     * @param infoBean 播放器信息的封装对象
     */
    override fun onInfo(infoBean: InfoBean) {
        // Every info event is forwarded as is; no filtering by code happens here.
        weakReference.get()?.sourceVideoPlayerInfo(infoBean)
    }
}
