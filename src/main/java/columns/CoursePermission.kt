package columns

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelmevo.common.common.bean.common.ColumnBean
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The home screen's column tabs (MagicIndicator): one tab per column, named by the column; the
 * selected tab is dark and bold. A tap is passed to the listener with the tab's index.
 */
class CoursePermission(
    columns: List<ColumnBean>,
    private val listener: NavigatorClickListener<Int>?
) : CommonNavigatorAdapter() {

    var columnList: MutableList<ColumnBean> = columns.toMutableList()
        private set

    fun updateColumns(columns: List<ColumnBean>) {
        columnList = columns.toMutableList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = columnList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = TabTitleView(context)
        titleView.text = columnList[index].name
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, 0, padding, 0)
        titleView.setOnClickListener { listener?.onItemClick(index, index, columnList[index].name, it) }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    private class TabTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            setSingleLine()
            setTextColor(NORMAL_COLOR)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(SELECTED_COLOR)
            typeface = Typeface.DEFAULT_BOLD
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
