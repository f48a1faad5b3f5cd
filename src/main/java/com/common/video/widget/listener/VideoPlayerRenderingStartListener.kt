/*
 * Passes the player's rendering-start event to the weakly held view's
 * sourceVideoPlayerOnVideoRenderingStart.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

class VideoPlayerRenderingStartListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnRenderingStartListener {
    private val weakReference = WeakReference(videoPlayerView)

    override fun onRenderingStart() {
        // The call is skipped once the view has been collected.
        weakReference.get()?.sourceVideoPlayerOnVideoRenderingStart()
    }

}
