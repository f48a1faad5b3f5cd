package adapters

import action.ActionHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.usercenter.databinding.ItemProjectFoldLayoutBinding
import com.pelmevo.usercenter.databinding.ItemProjectLayoutBinding
import event.FoldEvent
import org.greenrobot.eventbus.EventBus

/**
 * The user's projects (my projects, their calendar and to-dos): each project's name, the project
 * it belongs to, its time and state, and links to the user's case and task; a tap opens the
 * project. The fold row (type -10 folded, -11 unfolded) asks the list to show or hide the
 * finished projects (FoldEvent). showSpace puts a gap above each row; enableAction shows the
 * row's action button.
 */
class ProjectCalendarAdapter(
    context: Context?,
    private val showSpace: Boolean = false,
    private val enableAction: Boolean = false
) : RecyclerArrayAdapter<ProjectBean>(context) {

    override fun getViewType(position: Int): Int {
        val type = getItem(position).type
        return if (type == FOLDED || type == UNFOLDED) TYPE_FOLD else TYPE_PROJECT
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOLD) {
            FoldHolder(ItemProjectFoldLayoutBinding.inflate(inflater, parent, false))
        } else {
            ProjectHolder(ItemProjectLayoutBinding.inflate(inflater, parent, false), showSpace, enableAction)
        }
    }

    class FoldHolder(private val binding: ItemProjectFoldLayoutBinding) : BaseViewHolder<ProjectBean>(binding.root) {
        override fun setData(data: ProjectBean) {
            super.setData(data)
            val folded = data.type == FOLDED
            binding.label.text = if (folded) "展开已结束项目" else "收起"
            binding.icon.rotation = if (folded) 0f else 180f
            itemView.setOnClickListener { EventBus.getDefault().post(FoldEvent(folded)) }
        }
    }

    class ProjectHolder(
        private val binding: ItemProjectLayoutBinding,
        private val showSpace: Boolean,
        private val enableAction: Boolean
    ) : BaseViewHolder<ProjectBean>(binding.root) {

        override fun setData(data: ProjectBean) {
            super.setData(data)
            if (showSpace) {
                val gap = (10 * context.resources.displayMetrics.density).toInt()
                itemView.setPadding(itemView.paddingLeft, gap, itemView.paddingRight, itemView.paddingBottom)
            }
            binding.tvProjectName.text = data.name
            binding.tvBelongTo.text = data.projectName
            val belongs = if (data.projectName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvBelongTo.visibility = belongs
            binding.tvBelongToView.visibility = belongs
            binding.tvProjectTime.text = listOfNotNull(data.startTime, data.endTime).joinToString(" - ")
            binding.tvProjectSelectionTime.text = data.submitTime
            binding.tvProjectStatus.setStyleText(if (data.status == FINISHED) "已结束" else "进行中")
            binding.listViewSubProject.visibility = View.GONE
            binding.tvMoreAgenda.visibility = View.GONE
            link(binding.tvProjectMyCase, data.caseUrl)
            link(binding.tvProjectMyTask, data.taskUrl)
            binding.tvProjectAction.visibility = if (enableAction && !data.url.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvProjectAction.setOnClickListener { ActionHelper.handleAction(data.url, context) }
            itemView.setOnClickListener { ActionHelper.handleAction(data.url, context) }
        }

        private fun link(view: View, url: String?) {
            view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.setOnClickListener { ActionHelper.handleAction(url, context) }
        }
    }

    companion object {
        const val FOLDED = -10
        const val UNFOLDED = -11
        private const val FINISHED = 2
        private const val TYPE_FOLD = 1
        private const val TYPE_PROJECT = 0
    }
}
