/*
 * Main-thread Handler with the same two-step stop for VideoPlayerView. Message 0 arms intentPause,
 * and a later message 1 calls onStop and disarms it. An unarmed 1 is ignored, as is a 1 that
 * arrives after the view has been collected, and in that second case the flag stays set.
 */
package com.common.video.widget.listener

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.common.video.widget.VideoPlayerView
import java.lang.ref.WeakReference

internal class PlayerLoadEndHandler(player: VideoPlayerView) :
    Handler(Looper.getMainLooper()) {

    private val weakReference: WeakReference<VideoPlayerView> = WeakReference(player)
    /**
     * Remains true until a message 1 finds the view still alive.
     */
    private var intentPause = false

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            0 -> {
                intentPause = true
            }
            1 -> {
                val videoPlayerView = weakReference.get()
                if (intentPause && videoPlayerView != null) {
                    videoPlayerView.onStop()
                    intentPause = false
                }
            }
        }
    }
}
