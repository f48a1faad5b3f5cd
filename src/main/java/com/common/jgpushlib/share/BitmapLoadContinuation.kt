package com.common.jgpushlib.share

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL

import kotlinx.coroutines.flow.FlowCollector

class BitmapLoadContinuation(private val view: SharePopView) {
    /**
     * Glide's into().get() blocks until the bitmap is ready, so this must not run on the main
     * thread. A failed load throws here instead of emitting.
     */
    suspend fun FlowCollector<Bitmap>.emitLoadedBitmap() = emit(
        Glide.with(view.context)
            .load(view.shareInfoBean?.shareImage)
            .asBitmap()
            .into(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
    )
}
