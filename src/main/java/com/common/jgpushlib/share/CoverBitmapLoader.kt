package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Bitmap>.CoverBitmapLoader(view: SharePopView) {
    // submit().get() blocks until the image loads, so run this off the main thread; a failed load
    // throws.
    val cover = Glide.with(view.context).asBitmap()
        .load(view.shareInfoBean?.coverUrl).submit().get()
    emit(cover)
}
