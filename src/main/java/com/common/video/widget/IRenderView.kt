/*
 * Abstracts a render target that exposes its View and forwards surface creation, resize and
 * destruction events to a render callback.
 */
package com.common.video.widget

import android.view.Surface
import android.view.View

interface IRenderView {
    interface IRenderCallback {
        fun onSurfaceCreate(surface: Surface)

        fun onSurfaceChanged(width: Int, height: Int)

        fun onSurfaceDestroyed()
    }

    fun addRenderCallback(callback: IRenderCallback)

    fun getView(): View
}
