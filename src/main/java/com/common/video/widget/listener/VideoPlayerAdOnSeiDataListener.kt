/*
 * Forwards SEI data from the Aliyun player, both its type and its raw bytes, to
 * VideoAdPlayerView.onSeiData through a weak reference.
 */
package com.common.video.widget.listener

import com.aliyun.player.IPlayer
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class VideoPlayerAdOnSeiDataListener(player: VideoAdPlayerView) :
    IPlayer.OnSeiDataListener {

    private val weakReference: WeakReference<VideoAdPlayerView> = WeakReference(player)

    override fun onSeiData(type: Int, bytes: ByteArray) {
        val videoPlayerView = weakReference.get()
        videoPlayerView?.onSeiData(type, bytes)
    }
}
