/*
 * Arranges child views left to right and wraps them onto new rows when the next child, with its
 * margins, would pass the width left after padding. onMeasure measures every child and works out
 * the widest row and the sum of row heights. onLayout then splits the rows again from those
 * measured sizes and fills rowViews, rowHeights and rowWidths. It places each row at the left, in
 * the center or at the right, according to gravity. That gravity is read once from the tag_gravity
 * attribute and mirrored for right-to-left locales. Each child must carry MarginLayoutParams,
 * which the three layout-params overrides guarantee.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import com.pelmevo.usercenter.R
import java.util.Locale
import kotlin.math.max

class LabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Values of the tag_gravity attribute; left is used when the attribute is absent.
         */
        private const val GRAVITY_LEFT = -1
        private const val GRAVITY_CENTER = 0
        private const val GRAVITY_RIGHT = 1
    }

    /**
     * 每行的View
     */
    private val rowViews: MutableList<MutableList<View>> = mutableListOf()

    /**
     * 保存每一行的高度
     */
    private val rowHeights: MutableList<Int> = mutableListOf()

    /**
     * 保存每一行的宽度
     */
    private val rowWidths: MutableList<Int> = mutableListOf()

    /**
     * 当前行
     */
    private var currentRow: MutableList<View> = mutableListOf()

    /**
     * 显示方向
     */
    private var gravity: Int = 0

    init {

        // The TypedArray is recycled once gravity has been read and must not be touched after
        // that.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout)
        gravity = ta.getInt(R.styleable.LabelLayout_tag_gravity, GRAVITY_LEFT)
        // In right-to-left locales left becomes right, center stays center, and every other
        // value becomes left.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL) {
            gravity = when (gravity) {
                GRAVITY_LEFT -> GRAVITY_RIGHT
                GRAVITY_CENTER -> GRAVITY_CENTER
                else -> GRAVITY_LEFT
            }
        }

        ta.recycle()
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so the casts in onMeasure and onLayout
     * succeed and layout_margin attributes are honoured.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // 清空List，否则会重复添加子View
        rowViews.clear()
        rowHeights.clear()
        rowWidths.clear()
        // currentRow still refers to the last row list from the previous pass, so that list is
        // emptied too before it is reused.
        currentRow.clear()

        val width = width
        // 表示每一行已经使用了的宽度
        var rowWidth = 0
        // 表示每一行的高度
        var rowHeight = 0
        // 子View的个数
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }

            // 子View的margin
            val lp = (child.layoutParams as MarginLayoutParams)


            // These are the sizes set by the latest onMeasure; rows break by the same
            // margin-inclusive rule that onMeasure uses.
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 去除内边距占有的空间
            val paddingWidth = paddingLeft + paddingRight
            val childSpaceWidth = childWidth + lp.leftMargin + lp.rightMargin
            // Example: width 300 with padding 10 on each side leaves 280; with 210 already used, a
            // child of 70 with margins 5 and 5 needs 80, and 290 > 280, so the row is saved and
            // the child starts a new one with rowWidth 80. If the very first child is already too
            // wide, an empty row of width 0 and height 0 is saved ahead of it.
            if (childSpaceWidth + rowWidth > width - paddingWidth) {

                // 如果这个时候换行，就需要保存每一行的信息
                rowHeights.add(rowHeight)
                rowViews.add(currentRow)
                rowWidths.add(rowWidth)
                // 需要换行了，就记录每一行的数据
                rowHeight = childHeight + lp.topMargin + lp.bottomMargin
                // 重新开启一行
                currentRow = mutableListOf()
                rowWidth = 0
                rowWidth += childWidth + lp.leftMargin + lp.rightMargin
            } else {
                rowWidth += childSpaceWidth
                // 计算每一行的最大高度
                rowHeight =
                    max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin)
            }
            // The child is added after the branch, so it lands in the row that was just started or
            // in the one being continued.
            currentRow.add(child)
        }

        // 处理最后一行
        rowHeights.add(rowHeight)
        rowWidths.add(rowWidth)
        rowViews.add(currentRow)

        var left = paddingLeft
        var top = paddingTop
        val rowCount = rowViews.size
        // 根据每一行的数据进行分局
        for (i in 0 until rowCount) {

            currentRow = rowViews[i]

            // 将View移动到正确布局的范围中(居左，居中，居右)
            when (gravity) {
                GRAVITY_LEFT -> { // 左对齐，默认
                    left = paddingLeft
                }
                GRAVITY_CENTER -> { // 居中
                    // Example: width 300, row width 220 and side paddings of 10 give a start of 40.
                    left = (width - paddingLeft - paddingRight - rowWidths[i]) / 2 + paddingLeft
                }
                // The row is reversed in place and laid out from its leftmost start, so its first
                // child ends up rightmost; the order stored in rowViews changes too.
                GRAVITY_RIGHT -> { // 右对齐
                    left =
                        width - rowWidths[i] - paddingRight
                    currentRow.reverse()
                }
            }

            val rowHeight = rowHeights[i]
            // 遍历每一行的View
            for (j in currentRow.indices) {

                val child = currentRow[j]
                if (child.visibility == View.GONE) {
                    continue
                }
                val lp = (child.layoutParams as MarginLayoutParams)

                // Each child is offset by its own left and top margins inside the row, and left
                // then moves past the child's full margin box.
                val lc = left + lp.leftMargin
                val tc = top + lp.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight

                // 为子布局指定在手机上的位置
                child.layout(lc, tc, rc, bc)
                // 将左边的坐标向右移动
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // The next row starts below the tallest margin-inclusive child of this row.
            top += rowHeight
        }
    }

    /**
     * Measures each child against this layout's own specs, then repeats the same wrapping rule to
     * find the widest line and the total height; padding is added only when a dimension is not
     * EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 表示ViewGroup的总宽度
        var viewGroupWidth = 0
        // 表示ViewGroup的总高度
        var viewGroupHeight = 0

        // 每一行的宽度
        var lineWidth = 0
        // 每一行的高度
        var lineHeight = 0

        // 子View的个数
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                // A GONE child in the last position still closes the pending line, so that line's
                // width and height are counted.
                if (i == childCount - 1) {
                    viewGroupWidth = max(lineWidth, viewGroupWidth)
                    viewGroupHeight += lineHeight
                }
                continue
            }

            var childWidth: Int
            var childHeight: Int
            // 测量，包括了计算子View的所有属性
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // 子View的margin
            val lp = (child.layoutParams as MarginLayoutParams)
            // 子View的宽度
            childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin



            // 转折到下一行  paddingLeft 和 paddingRight 为内间距
            if (lineWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                // 对比得到ViewGroup的宽度
                viewGroupWidth = max(viewGroupWidth, lineWidth)
                viewGroupHeight += lineHeight
            } else { // 未换行
                // 叠加每一行的宽度
                childWidth += lineWidth
                // 对比得到最大高度
                childHeight = max(lineHeight, childHeight)
            }
            // 如果是最后一个，则将当前记录的最大宽度和总宽度进行比较
            if (i == childCount - 1) {
                viewGroupWidth = max(childWidth, viewGroupWidth)
                viewGroupHeight += childHeight
            }

            lineWidth = childWidth
            lineHeight = childHeight
        }

        // 指定测量结果
        val measuredWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize else {
            viewGroupWidth + paddingLeft + paddingRight
        }

        val measuredHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize else {
            viewGroupHeight + paddingTop + paddingBottom
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Params from other layouts, and the default used by addView without params, become
     * MarginLayoutParams; the default is wrap_content in both directions.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
}
