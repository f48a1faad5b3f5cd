/*
 * Passes the player's track-ready callback and its MediaInfo to a VideoAdPlayerView that is held
 * only weakly.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.MediaInfo
import com.common.video.widget.VideoAdPlayerView

import java.lang.ref.WeakReference

class VideoPlayerAdOnTrackReadyListener(playerView: VideoAdPlayerView) :
    IPlayer.OnTrackReadyListener {
    private val weakReference = WeakReference(playerView)
    override fun onTrackReady(mediaInfo: MediaInfo) {
        // The event is dropped once the view is collected, because get() then returns null.
        weakReference.get()?.onTrackReady(mediaInfo)
    }

}
