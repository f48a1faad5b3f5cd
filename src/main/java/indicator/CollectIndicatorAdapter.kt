package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * The text tabs of a MagicIndicator: one tab per title; the selected tab is dark (and bold when
 * asked), the others grey. A tap is passed to the listener with the tab's index. With an indicator
 * width set, a line of that width (px) marks the selected tab from below.
 */
class CollectIndicatorAdapter(
    private val titles: List<String>,
    private val listener: NavigatorClickListener<Int>?
) : CommonNavigatorAdapter() {

    private var textSizeSp = 16f
    private var tabPaddingDp = 12
    private var selectedBold = false
    private var indicatorWidthPx = 0

    fun setTextSize(sizeSp: Float) {
        textSizeSp = sizeSp
        notifyDataSetChanged()
    }

    fun setTabPadding(paddingDp: Int) {
        tabPaddingDp = paddingDp
        notifyDataSetChanged()
    }

    fun setSelectedBold(bold: Boolean) {
        selectedBold = bold
        notifyDataSetChanged()
    }

    fun setIndicatorWidth(widthPx: Int) {
        indicatorWidthPx = widthPx
        notifyDataSetChanged()
    }

    fun setBoldSelected(bold: Boolean) = setSelectedBold(bold)

    fun setTextBold(bold: Boolean) = setSelectedBold(bold)

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = TabTitleView(context)
        titleView.text = titles[index]
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        val padding = (tabPaddingDp * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, 0, padding, 0)
        titleView.setOnClickListener {
            listener?.onItemClick(index, index, titles[index], it)
        }
        return titleView
    }

    /** No line under the tabs unless a width was set: the selected tab shows by its colour and weight. */
    override fun getIndicator(context: Context): IPagerIndicator? =
        if (indicatorWidthPx > 0) LineIndicator(context, indicatorWidthPx) else null

    private class LineIndicator(context: Context, private val lineWidth: Int) : View(context), IPagerIndicator {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }
        private val lineHeight = 2 * context.resources.displayMetrics.density
        private var positions: List<PositionData> = emptyList()
        private var centerX = 0f
        private var selected = 0

        override fun onDraw(canvas: Canvas) {
            if (positions.isEmpty()) return
            canvas.drawRoundRect(centerX - lineWidth / 2f, height - lineHeight, centerX + lineWidth / 2f,
                height.toFloat(), lineHeight / 2, lineHeight / 2, paint)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position !in positions.indices) return
            val from = positions[position].horizontalCenter().toFloat()
            val to = positions.getOrNull(position + 1)?.horizontalCenter()?.toFloat() ?: from
            centerX = from + (to - from) * positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selected = position
            onPageScrolled(position, 0f, 0)
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPositionDataProvide(dataList: List<PositionData>) {
            positions = ArrayList(dataList)
            onPageScrolled(selected, 0f, 0)
        }
    }

    private inner class TabTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            setSingleLine()
            setTextColor(NORMAL_COLOR)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(SELECTED_COLOR)
            typeface = if (selectedBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(NORMAL_COLOR)
            typeface = Typeface.DEFAULT
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#333333")
        val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
