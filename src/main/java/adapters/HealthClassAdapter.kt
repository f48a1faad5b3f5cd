package adapters

import adapter.ListRowHolder
import android.content.Context
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.DocClassBean

/** The first-level classes down the left of the health accounts; the chosen one is marked. */
class HealthClassAdapter(context: Context) : RecyclerArrayAdapter<DocClassBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : ListRowHolder<DocClassBean>(parent) {
            override fun setData(data: DocClassBean) {
                show(data.name)
                title.setTextColor(if (data.isSelect) 0xFF1E88E5.toInt() else 0xFF333333.toInt())
                itemView.setBackgroundColor(if (data.isSelect) 0xFFFFFFFF.toInt() else 0xFFF2F2F2.toInt())
            }
        }
}
