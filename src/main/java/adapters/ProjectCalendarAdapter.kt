package adapters

import action.ActionHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.usercenter.databinding.ItemProjectFoldLayoutBinding
import com.pelmevo.usercenter.databinding.ItemProjectLayoutBinding
import com.pelmevo.usercenter.databinding.ItemSubProjectLayoutBinding
import event.FoldEvent
import org.greenrobot.eventbus.EventBus

/**
 * The user's projects (my projects, the project calendar's day, the to-do list, recommendations):
 * a row per project with its kind, name, state and time, its sub-projects or stages under it, and
 * its links (the project, my case, my task); the marker rows -10 / -11 unfold or fold the list
 * (FoldEvent). [enableAction] shows the project's button, [showSpace] leaves a gap under each row.
 */
class ProjectCalendarAdapter @JvmOverloads constructor(
    context: Context,
    private val showSpace: Boolean = false,
    private val enableAction: Boolean = false
) : RecyclerArrayAdapter<ProjectBean>(context) {

    override fun getViewType(position: Int): Int = if (allData[position].type == -10 || allData[position].type == -11) 1 else 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) FoldHolder(ItemProjectFoldLayoutBinding.inflate(inflater, parent, false))
        else ProjectHolder(ItemProjectLayoutBinding.inflate(inflater, parent, false))
    }

    private class FoldHolder(private val binding: ItemProjectFoldLayoutBinding) : BaseViewHolder<ProjectBean>(binding.root) {
        override fun setData(data: ProjectBean) {
            val expand = data.type == -10
            binding.label.text = if (expand) "展开全部" else "收起"
            binding.icon.rotation = if (expand) 0f else 180f
            binding.root.setOnClickListener { EventBus.getDefault().post(FoldEvent(expand)) }
        }
    }

    private inner class ProjectHolder(private val binding: ItemProjectLayoutBinding) : BaseViewHolder<ProjectBean>(binding.root) {
        override fun setData(data: ProjectBean) {
            val context = binding.root.context
            binding.tvProjectType.text = typeName(data.type)
            binding.tvProjectName.text = data.name ?: data.projectName
            binding.tvProjectStatus.setStyleText(statusName(data.status))
            binding.tvProjectTime.text = listOfNotNull(data.startTime, data.endTime).joinToString(" - ")
            binding.tvProjectSelectionTime.text = data.submitTime
            binding.tvProjectSelectionTime.visibility = if (data.submitTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvBelongTo.text = data.projectName
            val belongs = !data.projectName.isNullOrEmpty() && data.projectName != data.name
            binding.tvBelongTo.visibility = if (belongs) View.VISIBLE else View.GONE
            binding.tvBelongToView.visibility = binding.tvBelongTo.visibility
            link(binding.tvProjectAction, if (enableAction) data.url else null)
            link(binding.tvProjectMyCase, data.caseUrl)
            link(binding.tvProjectMyTask, data.taskUrl)
            binding.tvMoreAgenda.visibility = View.GONE
            val subs = data.subProjectList ?: data.stagesList
            binding.listViewSubProject.visibility = if (subs.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!subs.isNullOrEmpty()) {
                binding.listViewSubProject.layoutManager = LinearLayoutManager(context)
                binding.listViewSubProject.adapter = SubAdapter(context).apply { addAll(subs) }
            }
            if (data.url.isNullOrEmpty()) binding.root.setOnClickListener(null)
            else binding.root.setOnClickListener { ActionHelper.handleAction(data.url, it.context) }
            val gap = if (showSpace) (10 * context.resources.displayMetrics.density).toInt() else 0
            binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, gap)
        }

        private fun link(view: View, url: String?) {
            view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.setOnClickListener { ActionHelper.handleAction(url, it.context) }
        }
    }

    /** A project's sub-projects or stages: name, time and, where it has one, its link. */
    private class SubAdapter(context: Context) : RecyclerArrayAdapter<ProjectBean.SubBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val binding = ItemSubProjectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<ProjectBean.SubBean>(binding.root) {
                override fun setData(data: ProjectBean.SubBean) {
                    binding.tvProjectName.text = data.name ?: data.title
                    binding.tvProjectTime.text = listOfNotNull(data.startTime, data.endTime).joinToString(" - ")
                    binding.tvProjectAction.visibility = if (data.url.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvProjectAction.setOnClickListener { ActionHelper.handleAction(data.url, it.context) }
                }
            }
        }
    }

    companion object {
        /** The project kinds the filter offers (1 questionnaire, 2 meeting, 4 selection, 7 sign-up). */
        fun typeName(type: Int): String = when (type) {
            1 -> "问卷"
            2 -> "会议"
            4 -> "评选"
            7 -> "报名"
            else -> "项目"
        }

        fun statusName(status: Int): String = when (status) {
            0 -> "未开始"
            1 -> "进行中"
            else -> "已结束"
        }
    }
}
