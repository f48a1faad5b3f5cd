/*
 * Bridges seek-bar events to the player view. While the user drags, it sets inSeek, shows and
 * updates the seek dialog against mRenderView's duration, moves the shown position and stops
 * auto-hide. On release, it clears inSeek if playback has completed; otherwise it seeks the player
 * and notifies onSeekStartListener. In both cases it then turns auto-hide back on and dismisses
 * the volume and seek dialogs.
 */
package com.common.video.widget

import com.common.video.listener.OnSeekListener
import com.common.video.view.control.ControlView

class VideoPlayerSeekListener(
    private val controlView: ControlView,
    private val playerView: VideoPlayerView
) : OnSeekListener {


    override fun onProgressChanged(progress: Int) {
        // Nothing happens while mRenderView is null, so drag updates before a player exists are
        // ignored.
        playerView.mRenderView?.let { pl ->
            val duration = pl.duration
            playerView.inSeek = true
            playerView.mGestureDialogManager?.showSeekDialog(
                playerView,
                progress,
                duration
            )
            playerView.mGestureDialogManager?.updateSeekDialog(duration, progress)
            playerView.mControlView?.setVideoPosition(progress)
            playerView.mControlView?.closeAutoHide()
        }
    }

    override fun onSeekStart(position: Int) {
        playerView.inSeek = true
    }

    override fun onSeekEnd(position: Int) {
        controlView.setVideoPosition(position)
        // After completion no seek is issued; only the flag is cleared.
        if (playerView.isCompleted) {
            playerView.inSeek = false
        } else {
            playerView.seekTo(position)
            playerView.onSeekStartListener?.onSeekStart(position)
        }
        playerView.mControlView?.openAutoHide()
        playerView.mGestureDialogManager?.dismissVolumeDialog()
        playerView.mGestureDialogManager?.dismissSeekDialog()
    }

}
