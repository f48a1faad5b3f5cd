package com.common.jgpushlib.share

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dismisses the popup when the cover cannot be loaded.
 */
internal class CoverBitmapErrorHandler(private val view: SharePopView) {
    suspend operator fun invoke(collector: FlowCollector<Bitmap>, e: Throwable) {
        // post runs dismiss on the UI thread, because the failure may arrive on a background
        // thread.
        view.post {
            dismissPopup(view)
        }
    }

    private fun dismissPopup(view: SharePopView) {
        view.dismiss()
    }
}
