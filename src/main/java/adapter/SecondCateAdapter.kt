package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.DocClassBean
import com.pelmevo.zhiku.databinding.ItemClassIndicatorLayoutBinding

/** The second-level document classes of the chosen class as a strip; one of them is selected. */
class SecondCateAdapter(context: Context) : RecyclerArrayAdapter<DocClassBean.ClassSecondBean>(context) {

    private var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemClassIndicatorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class Holder(val binding: ItemClassIndicatorLayoutBinding) : BaseViewHolder<DocClassBean.ClassSecondBean>(binding.root) {
        override fun setData(data: DocClassBean.ClassSecondBean) {
            binding.tvClassName.text = data.name ?: ""
            binding.tvClassName.isSelected = dataPosition == selectedIndex
        }
    }
}
