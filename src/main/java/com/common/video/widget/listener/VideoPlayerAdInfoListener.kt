/*
 * Passes each Aliyun player InfoBean to sourceVideoPlayerInfo on VideoAdPlayerView. The view is
 * held weakly, so events after it is collected are dropped.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class VideoPlayerAdInfoListener(player: VideoAdPlayerView) : IPlayer.OnInfoListener {

    private val weakReference: WeakReference<VideoAdPlayerView> = WeakReference(player)

    override fun onInfo(infoBean: InfoBean) {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.sourceVideoPlayerInfo(infoBean)
    }
}
