/*
 * Handles a failed bitmap flow by writing one fixed debug log line.
 */
package com.common.jgpushlib.share

import android.graphics.Bitmap
import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

class LogErrorContinuation {
    fun FlowCollector<Bitmap>.onError(e: Throwable) {
        Log.d("TAG", "--->initPopupContent: ")
    }
}
