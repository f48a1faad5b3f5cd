/*
 * Relays the player's prepared event to VideoAdPlayerView.sourceVideoPlayerPrepared through a weak
 * reference, so the listener does not keep the view alive.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoAdPlayerView

import java.lang.ref.WeakReference

/**
 * 准备完成
 * @property weakReference WeakReference<VideoAdPlayerView>
 */
class VideoPlayerAdPreparedListener(videoPlayerView: VideoAdPlayerView) :
    IPlayer.OnPreparedListener {
    private val weakReference =
        WeakReference(videoPlayerView)

    override fun onPrepared() {
        // Nothing runs if the view has already been collected.
        weakReference.get()?.sourceVideoPlayerPrepared()
    }
}
