package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.DocClassBean
import com.pelmevo.zhiku.databinding.ItemCourseClassLayoutBinding

/** The document classes down the left side of the document library; the chosen one (isSelect) is marked. */
class DocClassAdapter(context: Context) : RecyclerArrayAdapter<DocClassBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemCourseClassLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemCourseClassLayoutBinding) : BaseViewHolder<DocClassBean>(binding.root) {
        override fun setData(data: DocClassBean) {
            binding.tvClassName.text = data.name ?: ""
            binding.tvClassName.isSelected = data.isSelect
            binding.root.isSelected = data.isSelect
        }
    }
}
