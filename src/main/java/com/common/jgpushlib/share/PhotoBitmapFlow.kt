/*
 * Fetches the current user's photo url from UserManager at full size through a Glide future and
 * passes the bitmap to the collector.
 */
package com.common.jgpushlib.share

import user.UserManager
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the current user's photo synchronously and emits it.
 */
internal class PhotoBitmapFlow(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // The blocking get() needs a background thread. A failed load throws here, so emit is
        // never reached.
        val bitmap = Glide.with(view.context)
            .load(UserManager.configHolder.user.photo)
            .asBitmap()
            .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .get()
        collector.emit(bitmap)
    }
}
