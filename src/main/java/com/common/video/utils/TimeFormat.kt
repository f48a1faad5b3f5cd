package com.common.video.utils

import java.util.Locale

/** Play times as text. */
object TimeFormat {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; negative counts as 0. */
    @JvmStatic
    fun formatMs(ms: Long): String {
        val totalSeconds = if (ms < 0) 0 else ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
