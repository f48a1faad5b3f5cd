package com.pelmevo.usercenter.ui.usercenter.integral.task

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.pelmevo.common.common.bean.user.IntegralTaskBean
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The tabs over the points-task pages: one per task group, titled with the group's title and its
 * status line; the selected tab is bold and dark. A tap goes to the listener with the tab's index.
 */
class IntegralTaskIndicatorAdapter(
    private val tasks: List<IntegralTaskBean>,
    private val listener: NavigatorClickListener<Int>
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = tasks.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = TaskTitleView(context)
        val task = tasks[index]
        titleView.text = if (task.statusDes.isNullOrEmpty()) task.title else task.title + "\n" + task.statusDes
        titleView.setOnClickListener { listener.onItemClick(index) }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    private class TaskTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.parseColor("#999999"))
            val padding = (10 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#999999"))
            typeface = Typeface.DEFAULT
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }
}
