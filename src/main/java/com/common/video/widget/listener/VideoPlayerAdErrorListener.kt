/*
 * Passes each Aliyun player ErrorInfo to sourceVideoPlayerError on VideoAdPlayerView. The view is
 * held weakly, so errors after it is collected are dropped.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class VideoPlayerAdErrorListener (player: VideoAdPlayerView) : IPlayer.OnErrorListener {

    private val weakReference: WeakReference<VideoAdPlayerView> = WeakReference(player)

    override fun onError(errorInfo: ErrorInfo) {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerError(errorInfo)
    }
}
