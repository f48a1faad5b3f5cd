package courseclass

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelmevo.common.common.bean.zhiku.CourseClassBean
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** The first-level course classes as tabs (their names); a tap tells the listener the tab's index. */
class NavigatorAdapter(
    private val classes: List<CourseClassBean>,
    private val listener: NavigatorClickListener<Int>?
) : CommonNavigatorAdapter() {

    private var textSizePx = 0

    /** The tabs' text size in pixels (0: 16sp). */
    fun setTextSize(size: Int) {
        textSizePx = size
        notifyDataSetChanged()
    }

    override fun getCount(): Int = classes.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = TitleView(context)
        view.text = classes[index].firstLevel?.name ?: ""
        if (textSizePx > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        else view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        view.setPadding(padding, 0, padding, 0)
        view.setOnClickListener { listener?.onItemClick(index, index, view.text.toString(), it) }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    private class TitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            setSingleLine()
            setTextColor(Color.parseColor("#666666"))
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#222222"))
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#666666"))
            typeface = Typeface.DEFAULT
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }
}
