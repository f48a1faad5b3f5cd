/*
 * A SurfaceView render target that relays SurfaceHolder lifecycle events to one IRenderCallback,
 * passing the Surface on creation and the new width and height on change. The holder callback is
 * added in init and again whenever the view is attached, and removed on detach. On destruction the
 * render callback is told first, and the Surface is released afterwards.
 */
package com.common.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.common.frame.utils.LogUtils

class SurfaceRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), IRenderView, SurfaceHolder.Callback {

    /**
     * Only the most recent callback is kept, and it stays null until addRenderCallback is called,
     * so surface events that arrive before then are dropped.
     */
    private var mRenderCallback: IRenderView.IRenderCallback? = null

    init {
        LogUtils.e("init: SurfaceRenderView")
        // Marks the surface secure, so its content is kept out of screenshots and non-secure
        // displays.
        setSecure(true)
        holder.addCallback(this)
    }

    override fun addRenderCallback(callback: IRenderView.IRenderCallback) {
        // Replaces any callback set earlier rather than adding a second one.
        this.mRenderCallback = callback
    }

    override fun getView(): View {
        return this
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        this.mRenderCallback?.onSurfaceCreate(surfaceHolder.surface)
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        this.mRenderCallback?.onSurfaceChanged(width, height)
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // The callback runs before the surface is released, so it can detach from the surface first.
        mRenderCallback?.onSurfaceDestroyed()
        surfaceHolder.surface?.release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        holder.addCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Surface events reach the callback only while the view is attached.
        holder.removeCallback(this)
    }
}
