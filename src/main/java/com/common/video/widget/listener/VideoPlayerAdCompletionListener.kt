/*
 * Forwards the Aliyun player's completion event to VideoAdPlayerView through a weak reference, so
 * nothing is delivered once the view has been collected.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class VideoPlayerAdCompletionListener(player: VideoAdPlayerView) :
    IPlayer.OnCompletionListener {

    private val weakReference: WeakReference<VideoAdPlayerView> = WeakReference(player)

    override fun onCompletion() {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerCompletion()
    }
}
