/*
 * Builds a full-screen overlay image that shows the floating_back_ground drawable, along with the
 * WindowManager.LayoutParams a caller needs to add it as its own window. The params are created
 * once in init and exposed through floatingLayoutParams, so a caller can adjust them before adding
 * or updating the window.
 */
package com.pelmevo.common.common.widget.floating

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
import android.widget.ImageView
import com.pelmevo.common.R

class FloatingBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {
    var floatingLayoutParams: WindowManager.LayoutParams

    init {
        setImageResource(R.drawable.floating_back_ground)
        // Each click flips visibility between VISIBLE and GONE.
        setOnClickListener { view ->
            visibility = if (visibility == GONE) {
                VISIBLE
            } else {
                GONE
            }
        }
        floatingLayoutParams = WindowManager.LayoutParams().apply {
            // Overlay windows use TYPE_APPLICATION_OVERLAY from API 26 on; earlier versions fall
            // back to TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TYPE_APPLICATION_OVERLAY else TYPE_SYSTEM_ALERT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, lets the window extend into a short-edge display cutout so the
                // image can cover that area too.
                layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Not focusable and not touch-modal, so the window takes no key input and touches
            // outside its bounds go to the windows below.
            flags =
                FLAG_LAYOUT_IN_SCREEN or FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL or FLAG_FULLSCREEN or FLAG_LAYOUT_INSET_DECOR
            format = PixelFormat.TRANSPARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP or Gravity.START
        }
    }
}
