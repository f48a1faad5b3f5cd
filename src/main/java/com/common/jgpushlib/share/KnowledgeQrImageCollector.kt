/*
 * Sets each emitted QR bitmap unchanged on the knowledge layout's shareQr view; a later emission
 * replaces the earlier image.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the QR code in the knowledge share layout.
 */
internal class KnowledgeQrImageCollector(
    private val binding: LayoutKnowledgeShareBinding,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        showQrCode(value)
    }

    private suspend fun showQrCode(bitmap: Bitmap) {
        // This updates a view, so collection must happen on the main thread.
        binding.shareQr.setImageBitmap(bitmap)
    }
}
