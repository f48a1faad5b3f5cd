/*
 * Text view that trims the blank space under its last visible line: after the normal measure, it
 * subtracts from the measured height the gap between that line's bottom bound and its font
 * descent.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

class LineSpaceExtraTextView(mContext: Context, attrs: AttributeSet?) :
    SelectableTextView(mContext, attrs) {
    private var visibleLineBounds: Rect? = null
    private var lastLineBounds: Rect? = null
    private fun initListeners() {
        visibleLineBounds = Rect()
        lastLineBounds = Rect()
    }

    /**
     * Compares the last visible line, limited by maxLines, with the real last line. When the
     * measured height equals the layout height minus the lines past maxLines, it returns the space
     * below the visible line's baseline plus descent; otherwise it returns 0.
     */
    private fun extraBottomSpace(): Int {
        if (lineCount > 0) {
            val visibleLineIndex = maxLines.coerceAtMost(lineCount) - 1
            val lastLineIndex = lineCount - 1
            if (visibleLineIndex >= 0) {
                val layout = layout
                // 最后一个可见行的基线位置
                val lineBaseline: Int = getLineBounds(visibleLineIndex, visibleLineBounds)
                getLineBounds(lastLineIndex, lastLineBounds)
                val wrapContentHeight: Int = measuredHeight
                val actualContentHeight: Int = (layout.height
                        - (lastLineBounds!!.bottom - visibleLineBounds!!.bottom))
                if (wrapContentHeight == actualContentHeight) {
                    val extraSpace: Int = visibleLineBounds!!.bottom - (lineBaseline + layout.paint.fontMetricsInt.descent)
                    return extraSpace
                }
            }
        }
        return 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height from the superclass measure is reduced by the extra space; a result of 0
        // leaves it unchanged.
        setMeasuredDimension(measuredWidth, measuredHeight - extraBottomSpace())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    init {
        initListeners()
    }
}
