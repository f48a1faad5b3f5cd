/*
 * Renders the knowledge share layout's svScreenshot view into a bitmap through BrowserLauncher,
 * then emits that single bitmap to the collector.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import kotlinx.coroutines.flow.FlowCollector
import util.BrowserLauncher

internal suspend fun FlowCollector<Bitmap>.KnowledgeScreenshotLoader(binding: LayoutKnowledgeShareBinding) {
    val screenshot = BrowserLauncher.viewToBitmap(binding.svScreenshot)
    emit(screenshot)
}
