/*
 * Sets each emitted cover bitmap directly on the knowledge layout's shareCover view, with no
 * resizing or transformation.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the loaded cover in the knowledge share layout.
 */
internal class KnowledgeCoverImageCollector(private val binding: LayoutKnowledgeShareBinding) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        showCover(value)
    }

    private suspend fun showCover(bitmap: Bitmap) {
        binding.run {
            // This updates a view, so the flow must be collected on the main thread.
            shareCover.setImageBitmap(bitmap)
        }
    }
}
