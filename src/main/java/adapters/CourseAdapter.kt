package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ItemLiveListLayoutBinding

/**
 * The live courses list: cover, title, start time or live state, participants, and the reserve
 * button (a child click: reserve / cancel before the start, watch after it). A row opens its course.
 */
class CourseAdapter(context: Context) : RecyclerArrayAdapter<CourseDataBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemLiveListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemLiveListLayoutBinding) : BaseViewHolder<CourseDataBean>(binding.root) {
        init {
            addOnClickListener(R.id.tv_reserve_status)
        }

        override fun setData(data: CourseDataBean) {
            binding.tvCourseTitle.text = data.courseName ?: ""
            if (!data.imgurl.isNullOrEmpty()) binding.imageCourseCover.setImageURI(data.imgurl)
            binding.tvLiveDetails.text = data.startTime ?: data.date ?: ""
            binding.tvParticipateNumber.text = data.payNumberText ?: ""
            binding.llLiveStatus.visibility = if (data.status == 1) View.VISIBLE else View.GONE
            binding.imageSoonLive.visibility = if (data.status == 0) View.VISIBLE else View.GONE
            binding.tvLiveStatus.text = when (data.status) {
                0 -> "即将开始"
                1 -> "直播中"
                else -> "回放"
            }
            binding.tvReserveStatus.text = when {
                data.status != 0 -> "去观看"
                data.appointmentStatus == 1 -> "已预约"
                else -> "预约"
            }
            binding.tvReserveStatus.isSelected = data.status == 0 && data.appointmentStatus == 1
            binding.root.setOnClickListener {
                ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", data.courseId).navigation()
            }
        }
    }
}
