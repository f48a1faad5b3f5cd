package com.pelmevo.usercenter.ui.usercenter.integral.task

import action.ActionHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.IntegralTaskBean
import com.pelmevo.usercenter.databinding.ItemIntegralTaskLayoutBinding

/**
 * One group of points tasks (a tab of the points-task screen): each task's icon, name, what it
 * gives and its button; an unfinished task's button opens where it is done.
 */
class IntegralTaskFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = TaskAdapter(inflater.context)
        @Suppress("DEPRECATION")
        arguments?.getParcelable<IntegralTaskBean>(TASK)?.tasks?.let { adapter.addAll(it) }
        list.adapter = adapter
        return list
    }

    private class TaskAdapter(context: Context) : RecyclerArrayAdapter<IntegralTaskBean.IntegralTask>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val binding = ItemIntegralTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<IntegralTaskBean.IntegralTask>(binding.root) {
                override fun setData(data: IntegralTaskBean.IntegralTask) {
                    binding.imageIntegralTaskIcon.setImageURI(data.icon)
                    binding.tvIntegralTaskTitle.text = data.title
                    binding.tvIntegralTaskAbstract.text = data.subTitle
                    binding.tvIntegralTaskAction.text = data.actionName
                    binding.tvIntegralTaskAction.isEnabled = data.finish == 0
                    binding.tvIntegralTaskAction.setOnClickListener {
                        if (data.finish == 0 && !data.url.isNullOrEmpty()) ActionHelper.handleAction(data.url, it.context)
                    }
                }
            }
        }
    }

    companion object {
        private const val TASK = "task"

        fun newInstance(task: IntegralTaskBean): IntegralTaskFragment = IntegralTaskFragment().apply {
            arguments = Bundle().apply { putParcelable(TASK, task) }
        }
    }
}
