package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the shared item's cover synchronously and emits it.
 */
internal class CoverBitmapFlow(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // get() blocks until the cover loads. Glide throws if this is called on the main thread.
        val bitmap = Glide.with(view.context)
            .asBitmap()
            .load(view.shareInfoBean?.coverUrl)
            .submit()
            .get()
        collector.emit(bitmap)
    }
}
