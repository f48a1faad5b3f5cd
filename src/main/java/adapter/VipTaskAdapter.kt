package adapter

import action.ActionHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.VipTaskBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ItemVipSubTaskLayoutBinding
import com.pelmevo.usercenter.databinding.ItemVipTaskLayoutBinding

/**
 * The member tasks: each task's name and reward, its steps with their progress (a step not done
 * yet offers to go and do it), and its state — the reward to collect (tv_not_received, a child
 * click) once the task is done (todoType 1), or collected (todoType 2).
 */
class VipTaskAdapter(context: Context) : RecyclerArrayAdapter<VipTaskBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemVipTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<VipTaskBean>(binding.root) {
            init {
                addOnClickListener(R.id.tv_not_received)
            }

            override fun setData(data: VipTaskBean) {
                binding.tvTaskTitle.text = data.scoreName
                binding.tvTaskDesc.text = data.scoreDescription
                binding.tvNotReceived.visibility = if (data.todoType == 1) View.VISIBLE else View.GONE
                binding.tvHaveReceived.visibility = if (data.todoType == 2) View.VISIBLE else View.GONE
                binding.imageTaskLocked.visibility = View.GONE
                val steps = data.taskList
                binding.listSubTask.visibility = if (steps.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!steps.isNullOrEmpty()) {
                    binding.listSubTask.layoutManager = LinearLayoutManager(binding.root.context)
                    binding.listSubTask.adapter = StepAdapter(binding.root.context).apply { addAll(steps) }
                }
            }
        }
    }

    /** A task's steps: icon, name, done out of required, and "去完成" opening where it is done. */
    private class StepAdapter(context: Context) : RecyclerArrayAdapter<VipTaskBean.TaskListDTO>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val binding = ItemVipSubTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<VipTaskBean.TaskListDTO>(binding.root) {
                override fun setData(data: VipTaskBean.TaskListDTO) {
                    val done = data.doFreq >= data.frequency
                    binding.imageTaskIcon.setImageURI(data.icon)
                    binding.tvTaskSubName.text = data.todoName ?: data.scoreName
                    binding.tvTaskProgress.text = "${data.doFreq}/${data.frequency}"
                    binding.seekbarTaskProgress.max = 100
                    binding.seekbarTaskProgress.progress = data.percent
                    binding.seekbarTaskProgress.isEnabled = false
                    binding.imageTaskDone.visibility = if (done) View.VISIBLE else View.GONE
                    binding.tvToAction.visibility = if (done || data.vipTaskUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvToAction.setOnClickListener { ActionHelper.openUrl(data.vipTaskUrl, it.context) }
                }
            }
        }
    }
}
