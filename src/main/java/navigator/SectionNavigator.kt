package navigator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.pelmevo.common.common.bean.news.ThemeModuleBean

/**
 * The catalogue of a section's modules dropped down under the top bar: the modules' titles, the
 * current one marked; choosing one closes it and tells the listener its index.
 */
class SectionNavigator(private val context: Context) {

    interface OnSelectListener {
        fun onSelect(index: Int)
    }

    private var listener: OnSelectListener? = null
    private var modules: List<ThemeModuleBean> = emptyList()
    private var selectIndex = 0
    private var popup: PopupWindow? = null

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    fun setData(data: List<ThemeModuleBean>) {
        modules = data
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
    }

    fun show(anchor: View) {
        popup?.dismiss()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        modules.forEachIndexed { index, module ->
            list.addView(TextView(context).apply {
                text = module.title ?: ""
                textSize = 15f
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(if (index == selectIndex) Color.parseColor("#FF3C41") else Color.parseColor("#333333"))
                setOnClickListener {
                    selectIndex = index
                    popup?.dismiss()
                    listener?.onSelect(index)
                }
            })
        }
        val content = ScrollView(context).apply {
            setBackgroundColor(Color.WHITE)
            addView(list)
        }
        popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }
}
