package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.usercenter.databinding.ItemInvitationNoToDoLayoutBinding
import com.pelmevo.usercenter.databinding.ItemInvitationSubTitleLayoutBinding
import com.pelmevo.usercenter.databinding.ItemTodosInvitationBinding

/**
 * The invitations to join projects, in sections: a section head (holderType 1: pending when
 * status 0, handled otherwise, with the count), the "nothing pending" row (holderType 0) and the
 * invitations themselves (kind, name, project, time and whether it still waits).
 */
class InvitationAdapter(context: Context) : RecyclerArrayAdapter<ProjectBean>(context) {

    override fun getViewType(position: Int): Int = allData[position].holderType

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemInvitationSubTitleLayoutBinding.inflate(inflater, parent, false)
                object : BaseViewHolder<ProjectBean>(binding.root) {
                    override fun setData(data: ProjectBean) {
                        binding.tvSubTitle.text = (if (data.status == 0) "待处理" else "已处理") + "（${data.count}）"
                    }
                }
            }
            0 -> {
                val binding = ItemInvitationNoToDoLayoutBinding.inflate(inflater, parent, false)
                object : BaseViewHolder<ProjectBean>(binding.root) {
                    override fun setData(data: ProjectBean) {
                        binding.tvEmptyDefault.text = "暂无待处理的邀请"
                    }
                }
            }
            else -> {
                val binding = ItemTodosInvitationBinding.inflate(inflater, parent, false)
                object : BaseViewHolder<ProjectBean>(binding.root) {
                    override fun setData(data: ProjectBean) {
                        binding.todoTypeName.text = ProjectCalendarAdapter.typeName(data.type)
                        binding.todoName.text = data.name
                        binding.todoProject.text = data.projectName
                        val hasProject = !data.projectName.isNullOrEmpty()
                        binding.todoProject.visibility = if (hasProject) View.VISIBLE else View.GONE
                        binding.todoProjectTxt.visibility = binding.todoProject.visibility
                        binding.todoDuration.text = listOfNotNull(data.startTime, data.endTime).joinToString(" - ")
                        binding.todoView.text = if (data.status == 0) "去处理" else "已处理"
                    }
                }
            }
        }
    }
}
