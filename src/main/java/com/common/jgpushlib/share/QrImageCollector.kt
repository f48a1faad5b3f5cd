/*
 * Puts each emitted bitmap into the course share layout's QR image view, replacing whatever it
 * showed before.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutCourseShareBinding
import kotlinx.coroutines.flow.FlowCollector

private class QrImageCollector(private val binding: LayoutCourseShareBinding) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) = binding.shareQr.setImageBitmap(value)
}
