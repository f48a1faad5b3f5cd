package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutSentenceShareBinding
import kotlinx.coroutines.flow.FlowCollector
import snapshot.captureView

/**
 * Captures the sentence card as a bitmap and emits it.
 */
internal class ScreenshotBitmapFlow(
    private val binding: LayoutSentenceShareBinding
) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>) {
        // The capture shows svScreenshot as drawn right now, so images not yet set in it are
        // absent.
        val bitmap = binding.svScreenshot.captureView()
        collector.emit(bitmap)
    }
}
