/*
 * Fetches the cover at full size through a Glide future and passes the bitmap to whichever
 * collector runs the flow.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the shared item's cover synchronously and emits it.
 */
internal class CoverBitmapFlow(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // get() blocks until decoding finishes, so this must run on a background dispatcher.
        val bitmap = Glide.with(view.context)
            .load(view.shareInfoBean?.coverUrl)
            .asBitmap()
            .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .get()
        collector.emit(bitmap)
    }
}
