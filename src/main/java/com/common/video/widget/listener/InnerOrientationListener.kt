/*
 * Forwards OrientationWatchDog callbacks for forward landscape, reverse landscape and portrait to
 * the matching VideoPlayerView methods, passing the flag on unchanged.
 */
package com.common.video.widget.listener

import com.common.video.utils.OrientationWatchDog
import com.common.video.widget.VideoPlayerView
import java.lang.ref.WeakReference

internal class InnerOrientationListener(videoPlayerView: VideoPlayerView) :
    OrientationWatchDog.OnOrientationListener {

    /**
     * Held weakly so that the watchdog does not keep the player view alive. Each callback reads it
     * again and is silently dropped once the view has been collected.
     */
    private val playerViewWeakReference: WeakReference<VideoPlayerView> =
        WeakReference(videoPlayerView)

    override fun changedToLandForwardScape(value: Boolean) {//横屏正向
        val videoPlayerView = playerViewWeakReference.get()
        if (videoPlayerView != null) {
            videoPlayerView.changedToLandForwardScape(value)
        }
    }

    override fun changedToLandReverseScape(value: Boolean) {//横屏反向
        val videoPlayerView = playerViewWeakReference.get()
        if (videoPlayerView != null) {
            videoPlayerView.changedToLandReverseScape(value)
        }
    }

    override fun changedToPortrait(value: Boolean) {//竖屏
        val videoPlayerView = playerViewWeakReference.get()
        if (videoPlayerView != null) {
            videoPlayerView.changedToPortrait(value)
        }
    }
}
