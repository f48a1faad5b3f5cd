package adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ViewholderNewsType1Binding
import com.pelmevo.news.databinding.ViewholderType46LayoutBinding
import com.pelmevo.news.databinding.ViewholderType67Binding
import com.pelmevo.news.databinding.ViewholderType7LayoutBinding
import com.pelmevo.news.databinding.ViewholderType8LayoutBinding
import holder.ImageNewsViewHolder
import holder.TextNewsViewHolder
import holder.VideoNewsViewHolder

/**
 * The rows of a topic (专题) and of news lists built like it: -101 / -105 a section title, -103 the
 * "more" row of a section (a child click that puts the rest of the section in its place), -104 the
 * end of the topic, 67 a live course (its reserve button a child click), 7 a video news item,
 * 46 a news item with its author and picture, any other a plain news item. from tells where the
 * list is shown (1: a topic).
 */
class TopicNewsAdapter(context: Context, private val from: Int) : RecyclerArrayAdapter<NewsDataBean>(context) {

    override fun getViewType(position: Int): Int = when (val type = getItem(position).type) {
        -101, -103, -104, -105, 7, 46, 67 -> type
        else -> 0
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -101, -105 -> SectionHolder(ViewholderNewsType1Binding.inflate(inflater, parent, false))
            -103 -> MoreHolder(TextView(parent.context).apply {
                id = R.id.tv_expand_more
                gravity = Gravity.CENTER
                text = "展开更多"
                setPadding(0, 24, 0, 24)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            -104 -> EndHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48)
            })
            67 -> CourseHolder(ViewholderType67Binding.inflate(inflater, parent, false))
            7 -> VideoNewsViewHolder(ViewholderType7LayoutBinding.inflate(inflater, parent, false))
            46 -> ImageNewsViewHolder(ViewholderType46LayoutBinding.inflate(inflater, parent, false))
            else -> TextNewsViewHolder(ViewholderType8LayoutBinding.inflate(inflater, parent, false))
        }
    }

    private class SectionHolder(val binding: ViewholderNewsType1Binding) : BaseViewHolder<NewsDataBean>(binding.root) {
        override fun setData(data: NewsDataBean) {
            binding.tvSubTitle.text = data.title ?: ""
        }
    }

    private class MoreHolder(view: TextView) : BaseViewHolder<NewsDataBean>(view) {
        init {
            addOnClickListener(R.id.tv_expand_more)
        }
    }

    private class EndHolder(view: View) : BaseViewHolder<NewsDataBean>(view)

    private class CourseHolder(val binding: ViewholderType67Binding) : BaseViewHolder<NewsDataBean>(binding.root) {
        init {
            addOnClickListener(R.id.tv_reserve_status)
        }

        override fun setData(data: NewsDataBean) {
            val course = data.courseData
            binding.tvCourseTitle.text = course?.courseName ?: data.title ?: ""
            binding.tvParticipateNumber.text = course?.payNumberText ?: ""
            if (!course?.imgurl.isNullOrEmpty()) binding.imageCourseCover.setImageURI(course?.imgurl)
            // status 0: not started (reserve or cancel), 1: on air, other: its replay.
            binding.tvLiveStatus.text = when (course?.status) {
                0 -> "即将开始"
                1 -> "直播中"
                else -> "回放"
            }
            binding.tvReserveStatus.text = when {
                course?.status != 0 -> "去观看"
                course.appointmentStatus == 1 -> "已预约"
                else -> "预约"
            }
            binding.tvReserveStatus.isSelected = course?.status == 0 && course.appointmentStatus == 1
        }
    }
}
