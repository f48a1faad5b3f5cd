/*
 * Passes NetWatchdog disconnect and reconnect events on to the mNetConnectedListener of
 * VideoAdPlayerView, but only while both the view and that listener exist.
 */
package com.common.video.widget.listener

import com.common.video.utils.NetWatchdog
import com.common.video.widget.VideoAdPlayerView
import java.lang.ref.WeakReference

internal class MyNetAdConnectedListener(videoPlayerView: VideoAdPlayerView) :
    NetWatchdog.NetConnectedListener {

    /**
     * Held weakly so that registering with the watchdog does not stop the ad view from being
     * collected.
     */
    private val viewWeakReference: WeakReference<VideoAdPlayerView> =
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
