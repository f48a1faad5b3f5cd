package com.common.jgpushlib.share

import android.graphics.Bitmap

import com.bumptech.glide.Glide

import kotlinx.coroutines.flow.FlowCollector

class BitmapLoadContinuation(private val view: SharePopView) {
    /**
     * Glide's submit().get() blocks until the bitmap is ready, so this must not run on the main
     * thread. A failed load throws here instead of emitting.
     */
    suspend fun FlowCollector<Bitmap>.emitLoadedBitmap() = emit(
        Glide.with(view.context)
            .asBitmap()
            .load(view.shareInfoBean?.shareImage)
            .submit().get()
    )
}
