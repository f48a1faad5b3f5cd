package adapters

import adapter.ListRowHolder
import android.content.Context
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.DocClassBean

/** The second-level classes of the chosen class, as tabs; [setSelectPosition] marks the shown one. */
class HealthIndicatorAdapter(context: Context) : RecyclerArrayAdapter<DocClassBean.ClassSecondBean>(context) {

    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : ListRowHolder<DocClassBean.ClassSecondBean>(parent) {
            override fun setData(data: DocClassBean.ClassSecondBean) {
                show(data.name)
                title.setTextColor(if (dataPosition == selectPosition) 0xFF1E88E5.toInt() else 0xFF666666.toInt())
            }
        }
}
