package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Bitmap>.CoverBitmapLoader(view: SharePopView) {
    // into().get() blocks until the image loads, so run this off the main thread; a failed load
    // throws.
    val cover = Glide.with(view.context)
        .load(view.shareInfoBean?.coverUrl).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
    emit(cover)
}
