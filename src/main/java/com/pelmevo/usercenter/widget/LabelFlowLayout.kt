package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.pelmevo.usercenter.ui.profile.edit.LabelAdapter

/**
 * Lays its adapter's labels out in rows, wrapping to a new row when one is full. With a select
 * listener set, tapping a label selects or unselects it, up to the maximum count; the listener
 * hears every change and a tap beyond the maximum.
 */
class LabelFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnSelectListener2 {
        fun onSelectChanged(selectedIndices: Set<Int>)
        fun onMaxCountReached()
    }

    private var maxSelectCount = -1
    private var onSelectListener: OnSelectListener2? = null
    private val selected = LinkedHashSet<Int>()

    var adapter: LabelAdapter? = null
        set(value) {
            field = value
            onDataChanged()
        }

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    fun setOnSelectListener(listener: OnSelectListener2) {
        onSelectListener = listener
    }

    /** The positions selected now. */
    fun getSelectedIndices(): Set<Int> = selected

    /** Rebuilds the label views from the adapter; the adapter's selected labels start selected. */
    fun onDataChanged() {
        removeAllViews()
        selected.clear()
        val labels = adapter ?: return
        for (position in 0 until labels.getCount()) {
            val view = labels.getView(this, position)
            if (labels.isSelected(position)) {
                selected.add(position)
                view.isSelected = true
            }
            view.setOnClickListener { toggle(position, view) }
            addView(view)
        }
    }

    private fun toggle(position: Int, view: View) {
        val listener = onSelectListener ?: return
        if (selected.contains(position)) {
            selected.remove(position)
            view.isSelected = false
        } else {
            if (maxSelectCount >= 0 && selected.size >= maxSelectCount) {
                listener.onMaxCountReached()
                return
            }
            selected.add(position)
            view.isSelected = true
        }
        listener.onSelectChanged(selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = maxOf(usedWidth, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
        usedWidth = maxOf(usedWidth, lineWidth)
        height += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
