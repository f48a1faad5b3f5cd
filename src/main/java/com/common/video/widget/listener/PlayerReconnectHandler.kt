/*
 * Main-thread Handler that retries playback on the player view whenever it receives a message, as
 * long as the view has not been collected.
 */
package com.common.video.widget.listener

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.common.video.widget.VideoPlayerView
import java.lang.ref.WeakReference

internal class PlayerReconnectHandler(player: VideoPlayerView) :
    Handler(Looper.getMainLooper()) {

    private val weakReference: WeakReference<VideoPlayerView> = WeakReference(player)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // msg.what is ignored, so any message sent to this handler triggers a retry.
        val videoPlayerView = weakReference.get()
        videoPlayerView?.apply {
            // the counter stops growing at 5, the retry itself always runs
            if (reconnectCount < 5) {
                reconnectCount++
            }
            reTry()
        }
    }

}
