package courseclass

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.zhiku.databinding.ItemClassIndicatorLayoutBinding

/** The third-level classes as a strip above the courses; one of them is the selected one. */
class IndicatorAdapter(context: Context) : RecyclerArrayAdapter<CourseSecondClassBean.ThirdLevelDTO>(context) {

    private var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        if (index == selectedIndex) return
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old + headerCount)
        notifyItemChanged(index + headerCount)
    }

    override fun clear() {
        selectedIndex = 0
        super.clear()
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemClassIndicatorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class Holder(val binding: ItemClassIndicatorLayoutBinding) : BaseViewHolder<CourseSecondClassBean.ThirdLevelDTO>(binding.root) {
        override fun setData(data: CourseSecondClassBean.ThirdLevelDTO) {
            binding.tvClassName.text = data.name ?: ""
            binding.tvClassName.isSelected = dataPosition == selectedIndex
        }
    }
}
