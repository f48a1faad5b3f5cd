/*
 * Collects bitmaps from a flow by storing each one on the view's share info bean.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap

import kotlinx.coroutines.flow.FlowCollector

class BitmapCollector<T>(
    private val view: SharePopView,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        emitBitmap(value)
    }

    suspend fun emitBitmap(bitmap: Bitmap) {
        // Nothing is stored when the view has no share info.
        view.shareInfoBean?.apply { imageBitmap = bitmap }
    }
}
