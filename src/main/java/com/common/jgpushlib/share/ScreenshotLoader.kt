/*
 * Renders the course share layout's svScreenshot view into a bitmap through BrowserLauncher and
 * emits that one bitmap.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import com.common.jgpushlib.databinding.LayoutCourseShareBinding
import kotlinx.coroutines.flow.FlowCollector
import util.BrowserLauncher

private suspend fun FlowCollector<Bitmap>.ScreenshotLoader(binding: LayoutCourseShareBinding) {
    val screenshot = BrowserLauncher.viewToBitmap(binding.svScreenshot)
    emit(screenshot)
}
