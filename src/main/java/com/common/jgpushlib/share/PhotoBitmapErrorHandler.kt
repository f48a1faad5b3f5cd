package com.common.jgpushlib.share

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores failures while loading the user's photo.
 */
internal class PhotoBitmapErrorHandler {
    /**
     * The error is swallowed, so a missing photo leaves the popup open.
     */
    suspend operator fun invoke(collector: FlowCollector<Bitmap>, e: Throwable) {
    }
}
