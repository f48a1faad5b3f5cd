/*
 * Passes NetWatchdog disconnect and reconnect events on to the mNetConnectedListener of
 * VideoPlayerView, but only while both the view and that listener exist.
 */
package com.common.video.widget.listener

import com.common.video.utils.NetWatchdog
import com.common.video.widget.VideoPlayerView
import java.lang.ref.WeakReference

internal class MyNetConnectedListener(videoPlayerView: VideoPlayerView) :
    NetWatchdog.NetConnectedListener {

    /**
     * Held weakly so that registering with the watchdog does not stop the player view from being
     * collected.
     */
    private val viewWeakReference: WeakReference<VideoPlayerView> =
        WeakReference(videoPlayerView)

    override fun onNetUnConnected() {
        val videoPlayerView = viewWeakReference.get()
        videoPlayerView?.apply {
            mNetConnectedListener?.onNetUnConnected()
        }
    }

    override fun onReNetConnected(isConnected: Boolean) {
        val videoPlayerView = viewWeakReference.get()
        videoPlayerView?.apply {
            mNetConnectedListener?.onReNetConnected(isConnected)
        }
    }

}
