/*
 * Makes a text view whose text can be highlighted and acted on through a small popup with copy and
 * delete actions. A long press highlights the whole text by putting a BackgroundColorSpan on the
 * view's spannable buffer. It records the range and its text in selectionRange and shows
 * OperatePopup above where the selection starts. A plain click, a popup action or the popup
 * closing removes the span and clears the stored text. spannableText is only captured in
 * selectWordAt, so highlightRange paints nothing until that has run. CursorHandle moves selection
 * bounds through the same selectionRange and highlightRange.
 */
package com.pelmevo.usercenter.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.common.video.utils.ScreenUtils
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView
import com.pelmevo.usercenter.R

open class SelectableTextView(mContext: Context, attrs: AttributeSet?) : EmojiTextView(mContext, attrs) {

    /**
     * Current selection bounds as character offsets, plus the selected text copied by the copy
     * action. text2 is null whenever nothing is highlighted.
     */
    class SelectionRange {
        var start = 0
        var end = 0
        var text2: String? = null
    }

    private val context: Context = mContext
    private val selectionRange = SelectionRange()

    private var spannableText: Spannable? = null
    private var highlightSpan: BackgroundColorSpan? = null

    /**
     * ARGB int used for the highlight span's background.
     */
    private val highlightColor = -5250572
    private val selectionColor = -15500842
    private var operatePopup: OperatePopup? = null
    private var windowListener: WindowListener? = null

    interface WindowListener {
        fun onDeleteClick()
    }

    init {
        // Re-setting the text with BufferType.SPANNABLE lets getText() be cast to Spannable in
        // selectWordAt.
        setText(getText(), TextView.BufferType.SPANNABLE)

        // selectWordAt captures the spannable buffer and may show the popup. The popup is then
        // dismissed and the range reset to 0..length, so the final highlight covers the entire
        // text and the popup reopens at its start.
        setOnLongClickListener { v ->
            selectWordAt(0, text.length)
            dismissPopup()
            highlightRange(0, text.length)
            operatePopup?.show()
            true
        }

        // Returning false lets long-click and click handling run normally.
        setOnTouchListener { v, event ->
            false
        }

        setOnClickListener { v ->
            clearHighlight()
            dismissPopup()
        }
        // Created after the listeners are set. Any code that calls operatePopup!! before this
        // point would throw.
        operatePopup = OperatePopup(context)
    }

    /**
     * Removes the span from the buffer and forgets it, so the next highlightRange creates a new
     * span.
     */
    private fun clearHighlight() {
        selectionRange.text2 = null
        if (spannableText != null && highlightSpan != null) {
            spannableText!!.removeSpan(highlightSpan)
            highlightSpan = null
        }
    }

    /**
     * -1 for either bound keeps the current value. Reversed bounds are swapped, so start=5, end=-1
     * with a stored end of 3 gives the range 3..5.
     */
    private fun highlightRange(start: Int, end: Int) {
        if (start != -1) {
            selectionRange.start = start
        }
        if (end != -1) {
            selectionRange.end = end
        }
        if (selectionRange.start > selectionRange.end) {
            val tmp = selectionRange.start
            selectionRange.start = selectionRange.end
            selectionRange.end = tmp
        }

        if (spannableText != null) {
            if (highlightSpan == null) {
                highlightSpan = BackgroundColorSpan(highlightColor)
            }
            selectionRange.text2 = spannableText!!.subSequence(selectionRange.start, selectionRange.end).toString()
            // A BackgroundColorSpan can sit in only one place, so re-setting it moves the
            // highlight instead of adding a second one.
            spannableText!!.setSpan(highlightSpan, selectionRange.start, selectionRange.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * x and y go to ScreenUtils.getPreciseOffset to get a character offset, and one character from
     * there is highlighted. This only happens when the offset falls inside the text.
     */
    private fun selectWordAt(x: Int, y: Int) {
        dismissPopup()
        clearHighlight()
        val offset = ScreenUtils.getPreciseOffset(this, x, y)
        val end = offset + 1

        if (getText() is Spannable) {
            spannableText = getText() as Spannable
        }

        if (spannableText != null && offset < getText().length) {
            highlightRange(offset, end)
            operatePopup!!.show()
        }
    }

    private fun dismissPopup() {
        operatePopup?.dismiss()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    /**
     * Popup window holding the copy and delete buttons. Its size is measured once at construction
     * so that show() can place it before it is laid out.
     */
    private inner class OperatePopup(context: Context) {
        private val popupWindow: PopupWindow
        private val width: Int
        private val height: Int
        private val deleteView: TextView
        private val location = IntArray(2)

        init {
            val rootView = LayoutInflater.from(context).inflate(R.layout.layout_operate_windows, null)
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rootView.measure(w, h)
            width = rootView.measuredWidth
            height = rootView.measuredHeight
            popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false)
            // With clipping off, the popup may be placed at coordinates partly outside the window.
            popupWindow.isClippingEnabled = false
            popupWindow.isOutsideTouchable = true

            // Closing the popup by any route, including an outside touch, also removes the
            // highlight.
            popupWindow.setOnDismissListener {
                clearHighlight()
                dismissPopup()
            }

            rootView.findViewById<View>(R.id.tv_copy).setOnClickListener { v ->
                val clipboard = this@SelectableTextView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The selected text serves as both the clip label and the clip content.
                clipboard.setPrimaryClip(ClipData.newPlainText(selectionRange.text2, selectionRange.text2))
                clearHighlight()
                dismissPopup()
            }

            deleteView = rootView.findViewById<View>(R.id.tv_delete) as TextView
            // Without a listener the click does nothing, and the highlight and popup stay.
            deleteView.setOnClickListener { v ->
                if (windowListener != null) {
                    windowListener!!.onDeleteClick() //外部删除文本实现
                    clearHighlight()
                    dismissPopup()
                }
            }
        }

        /**
         * Places the popup 16 px above the top of the line holding selectionRange.start. For a
         * view at window y 300, a line top of 20 and a popup height of 60, y is 20+300-60-16 =
         * 244. A negative y becomes 16 and x ≤ 0 becomes 16. On a 1080-wide screen with a 200-wide
         * popup, x = 950 is pulled back to 1080-200-16 = 864.
         */
        fun show() {
            val padding = 16
            this@SelectableTextView.getLocationInWindow(location)
            val layout = this@SelectableTextView.getLayout()

            var x = layout.getPrimaryHorizontal(selectionRange.start).toInt() + location[0]
            var y = (layout.getLineTop(layout.getLineForOffset(selectionRange.start)) + location[1] - height) - padding // show above the text

            if (x <= 0) {
                x = padding
            }

            if (y < 0) {
                y = padding
            }

            val windowWidth = ScreenUtils.getWidth(this@SelectableTextView.context)
            if (x + width > windowWidth) {
                x = windowWidth - width - padding
            }

            popupWindow.showAtLocation(this@SelectableTextView, Gravity.NO_GRAVITY, x, y)
        }

        fun dismiss() {
            popupWindow.dismiss()
        }

        fun setDeleteVisibility(visibility: Int) {
            deleteView.visibility = visibility
        }
    }

    fun setDeleteVisible(visible: Int) {
        operatePopup!!.setDeleteVisibility(visible)
    }


    fun setWindowLister(windowListener: WindowListener?) {
        this.windowListener = windowListener
    }

    companion object

    /**
     * Draggable handle for one end of a selection. left tells it whether it moves
     * selectionRange.start or selectionRange.end.
     */
    inner class CursorHandle(context: Context) : View(context) {
        private lateinit var paint: Paint
        private lateinit var popup: PopupWindow
        private var radius: Int = 0
        private var handleWidth: Int = 0
        private var handleHeight: Int = 0
        private var handleX: Int = 0

        private var left = false // true if selection from left
        private var touchDownX: Int = 0
        private var touchDownY: Int = 0
        private var startOffset: Int = 0
        private var endOffset: Int = 0
        lateinit var textView: SelectableTextView
        private lateinit var location: IntArray


        private fun toggleLeft() {
            left = !left
            invalidate()
        }

        /**
         * Maps the drag point to an offset, and when the offset changes, rebuilds the highlight.
         * Dragging one handle past the other swaps its role. With 4..10 at touch-down, dragging
         * the left handle to 12 toggles it to the right and highlights 10..12. Dragging the right
         * handle to 2 toggles it to the left and highlights 2..4.
         */
        private fun adjustOffset(x: Int, y: Int) {
            textView.getLocationInWindow(location)
            val startX = x
            val startY = y - location[1]

            val currentOffset = if (left) textView.selectionRange.start else textView.selectionRange.end
            val offset = ScreenUtils.getHysteresisOffset(textView, startX, startY, currentOffset)

            if (offset != currentOffset) {
                textView.clearHighlight()
                if (left) {
                    if (offset > endOffset) {
                        toggleLeft()
                        startOffset = endOffset
                        textView.highlightRange(startOffset, offset)
                    } else {
                        textView.highlightRange(offset, -1)
                    }
                    updatePopup()
                } else {
                    if (offset < startOffset) {
                        toggleLeft()
                        endOffset = startOffset
                        textView.highlightRange(offset, endOffset)
                    } else {
                        textView.highlightRange(startOffset, offset)
                    }
                    updatePopup()
                }
            }
        }

        /**
         * Moves the handle's popup to the active end's x and the bottom of that end's line,
         * converted to window coordinates through extraX and extraY. Passing -1 keeps the popup's
         * size.
         */
        private fun updatePopup() {
            textView.getLocationInWindow(location)
            val layout = textView.getLayout()

            if (left) {
                popup.update(layout.getPrimaryHorizontal(textView.selectionRange.start).toInt() - handleWidth + extraX,
                        layout.getLineBottom(layout.getLineForOffset(textView.selectionRange.start)) + extraY,
                        -1,
                        -1)
            } else {
                popup.update(layout.getPrimaryHorizontal(textView.selectionRange.end).toInt() + extraX,
                        layout.getLineBottom(layout.getLineForOffset(textView.selectionRange.end)) + extraY,
                        -1,
                        -1)
            }
        }

        /**
         * A circle plus a square over one upper quarter. The left handle fills the top-right
         * quarter and the right handle fills the top-left, so the flat corner points at the text.
         */
        override fun onDraw(canvas: Canvas) {
            canvas.drawCircle((handleX + radius).toFloat(), radius.toFloat(), radius.toFloat(), paint)
            if (left) {
                canvas.drawRect((radius + handleX).toFloat(), 0f, (radius * 2 + handleX).toFloat(), radius.toFloat(), paint)
            } else {
                canvas.drawRect(handleX.toFloat(), 0f, (radius + handleX).toFloat(), radius.toFloat(), paint)
            }
        }

        /**
         * Bounds and the touch point inside the handle are captured on down. Move hides the action
         * popup and uses the screen position shifted by that touch point. Up or cancel shows the
         * popup again. Every event is consumed.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startOffset = textView.selectionRange.start
                    endOffset = textView.selectionRange.end
                    touchDownX = event.x.toInt()
                    touchDownY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    textView.operatePopup?.dismiss()
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    adjustOffset(x + touchDownX - handleWidth, y + touchDownY - handleHeight)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    textView.operatePopup?.show()
                }
            }
            return true
        }

        /**
         * Converts a layout x into a popup x by adding the text view's window x and left padding
         * and removing the handle's own offset.
         */
        private val extraX: Int
            get() = location[0] - handleX + textView.paddingLeft

        private val extraY: Int
            get() = location[1] + textView.paddingTop

        fun setLeft(left: Boolean) {
            this.left = left
        }
    }
}
