package indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The text tabs of a MagicIndicator: one tab per title; the selected tab is dark (and bold when
 * asked), the others grey. A tap is passed to the listener with the tab's index.
 */
class CollectIndicatorAdapter(
    private val titles: List<String>,
    private val listener: NavigatorClickListener<Int>?
) : CommonNavigatorAdapter() {

    private var textSizeSp = 16f
    private var tabPaddingDp = 12
    private var selectedBold = false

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

    /** No line under the tabs: the selected tab shows by its colour and weight. */
    override fun getIndicator(context: Context): IPagerIndicator? = null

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
