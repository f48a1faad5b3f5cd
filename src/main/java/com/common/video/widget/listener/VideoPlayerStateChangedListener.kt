/*
 * Hands each player state change to the weakly held VideoPlayerView as the raw Int.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoPlayerView

import java.lang.ref.WeakReference

class VideoPlayerStateChangedListener(videoPlayerView: VideoPlayerView) :
    IPlayer.OnStateChangedListener {
    private val weakReference =
        WeakReference(videoPlayerView)

    override fun onStateChanged(newState: Int) {
        // newState is forwarded without any mapping or range check.
        weakReference.get()?.sourceVideoPlayerStateChanged(newState)
    }
}
