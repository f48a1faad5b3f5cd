package com.common.video.utils

import android.content.Context
import android.text.Layout
import android.widget.TextView

/** Screen sizes and bars, and text offsets under a touch point. */
object ScreenUtils {
    @JvmStatic
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    @JvmStatic
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The character offset under view point (x, y); -1 without a layout. */
    @JvmStatic
    fun getPreciseOffset(textView: TextView, x: Int, y: Int): Int {
        val layout: Layout = textView.layout ?: return -1
        val line = layout.getLineForVertical(y - textView.totalPaddingTop + textView.scrollY)
        return layout.getOffsetForHorizontal(line, (x - textView.totalPaddingLeft + textView.scrollX).toFloat())
    }

    /**
     * The offset under (x, y), but kept at previousOffset while the point is still within the
     * previous character's half width or on the same character (so a handle doesn't jitter).
     */
    @JvmStatic
    fun getHysteresisOffset(textView: TextView, x: Int, y: Int, previousOffset: Int): Int {
        val layout: Layout = textView.layout ?: return -1
        val line = layout.getLineForVertical(y - textView.totalPaddingTop + textView.scrollY)
        val px = (x - textView.totalPaddingLeft + textView.scrollX).toFloat()
        val offset = layout.getOffsetForHorizontal(line, px)
        if (previousOffset < 0 || previousOffset > textView.text.length) return offset
        if (layout.getLineForOffset(previousOffset) != line) return offset
        val prevX = layout.getPrimaryHorizontal(previousOffset)
        val charWidth = if (previousOffset < textView.text.length) {
            layout.getPrimaryHorizontal(previousOffset + 1) - prevX
        } else 0f
        return if (Math.abs(px - prevX) < Math.abs(charWidth) / 2) previousOffset else offset
    }
}
