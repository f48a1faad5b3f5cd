/*
 * Relays the Aliyun player's loading begin, progress and end events to the matching
 * VideoAdPlayerView methods, through a weak reference that drops events once the view has been
 * collected.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class VideoPlayerAdLoadingStatusListener(player: VideoAdPlayerView) : IPlayer.OnLoadingStatusListener {

    private val weakReference: WeakReference<VideoAdPlayerView> = WeakReference(player)

    override fun onLoadingBegin() {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerLoadingBegin()
    }

    /**
     * The kbps rate is discarded; only the integer progress reaches the view.
     */
    override fun onLoadingProgress(progress: Int, kbps: Float) {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerLoadingProgress(progress)
    }

    override fun onLoadingEnd() {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerLoadingEnd()
    }
}
