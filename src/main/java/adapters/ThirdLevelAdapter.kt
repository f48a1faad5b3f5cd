package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.zhiku.databinding.ItemClassIndicatorLayoutBinding

/** The third-level classes to sort the "more" page by; the chosen one is marked. */
class ThirdLevelAdapter(context: Context) : RecyclerArrayAdapter<CourseSecondClassBean.ThirdLevelDTO>(context) {

    private var selected = 0

    fun selectPosition(position: Int) {
        selected = position
        notifyItemRangeChanged(headerCount, count)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemClassIndicatorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class Holder(val binding: ItemClassIndicatorLayoutBinding) : BaseViewHolder<CourseSecondClassBean.ThirdLevelDTO>(binding.root) {
        override fun setData(data: CourseSecondClassBean.ThirdLevelDTO) {
            binding.tvClassName.text = data.name ?: ""
            binding.tvClassName.isSelected = dataPosition == selected
        }
    }
}
