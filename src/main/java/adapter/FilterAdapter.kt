package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.FilterBean

/** The choices of the project filter (kinds, states) as tags; the chosen one (isSelect) is filled blue. */
class FilterAdapter(context: Context, list: List<FilterBean>) : RecyclerArrayAdapter<FilterBean>(context, list) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val density = parent.resources.displayMetrics.density
        val tag = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (32 * density).toInt())
            gravity = Gravity.CENTER
            textSize = 13f
        }
        return object : BaseViewHolder<FilterBean>(tag) {
            override fun setData(data: FilterBean) {
                tag.text = data.name
                tag.setTextColor(if (data.isSelect == true) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
                tag.setBackgroundColor(if (data.isSelect == true) 0xFF1E88E5.toInt() else 0xFFF2F2F2.toInt())
            }
        }
    }
}
