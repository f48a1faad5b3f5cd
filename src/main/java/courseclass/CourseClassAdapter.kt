package courseclass

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseClassBean
import com.pelmevo.zhiku.databinding.ItemCourseClassLayoutBinding

/** The second-level classes of a course class down the left side; the chosen one (isSelect) is marked. */
class CourseClassAdapter(context: Context) : RecyclerArrayAdapter<CourseClassBean.SecondLevelsBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemCourseClassLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemCourseClassLayoutBinding) : BaseViewHolder<CourseClassBean.SecondLevelsBean>(binding.root) {
        override fun setData(data: CourseClassBean.SecondLevelsBean) {
            binding.tvClassName.text = data.name ?: ""
            binding.tvClassName.isSelected = data.isSelect
            binding.root.isSelected = data.isSelect
        }
    }
}
