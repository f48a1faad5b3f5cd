/*
 * Relays the NetWatchdog events for switching from mobile data to Wi-Fi, switching from Wi-Fi to
 * mobile data, and disconnecting to the VideoPlayerView handlers of the same names.
 */
package com.common.video.widget.listener

import com.common.video.utils.NetWatchdog
import com.common.video.widget.VideoPlayerView
import java.lang.ref.WeakReference

internal class MyNetChangeListener(videoPlayerView: VideoPlayerView) :
    NetWatchdog.NetChangeListener {

    /**
     * Held weakly so the watchdog never keeps the player view alive; events are ignored once it is
     * collected.
     */
    private val viewWeakReference: WeakReference<VideoPlayerView> =
        WeakReference(videoPlayerView)

    override fun on4GToWifi() {
        val videoPlayerView = viewWeakReference.get()
        videoPlayerView?.on4GToWifi()
    }

    override fun onWifiTo4G() {
        val videoPlayerView = viewWeakReference.get()
        videoPlayerView?.onWifiTo4G()
    }

    override fun onNetDisconnected() {
        val videoPlayerView = viewWeakReference.get()
        videoPlayerView?.onNetDisconnected()
    }

}
