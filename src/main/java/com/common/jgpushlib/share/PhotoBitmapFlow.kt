package com.common.jgpushlib.share

import user.UserManager
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the current user's photo synchronously and emits it.
 */
internal class PhotoBitmapFlow(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // get() blocks until the photo loads. Glide throws if this is called on the main thread.
        val bitmap = Glide.with(view.context)
            .asBitmap()
            .load(UserManager.configHolder.user.photo)
            .submit()
            .get()
        collector.emit(bitmap)
    }
}
