package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamExamBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ItemTeamExamBinding

/**
 * A team's exams ([isExam]) or exercises in one state ([type]: 0 not started, 1 running, 2 ended):
 * title, time span, state and the action button (a child click) — start, go on or look at the
 * result.
 */
class TeamExamAdapter(context: Context, private val isExam: Boolean, private val type: Int) :
    RecyclerArrayAdapter<TeamExamBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamExamBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private inner class Holder(private val binding: ItemTeamExamBinding) : BaseViewHolder<TeamExamBean>(binding.root) {
        init {
            addOnClickListener(R.id.action)
        }

        override fun setData(data: TeamExamBean) {
            val kind = if (isExam) "考试" else "练习"
            binding.title.text = data.title
            binding.time.text = "${data.startTime ?: ""} - ${data.endTime ?: ""}"
            binding.status.text = when (type) {
                0 -> "未开始"
                1 -> "进行中"
                else -> "已结束"
            }
            binding.action.text = when {
                type == 0 -> "${kind}未开始"
                type == 1 && data.state == 3 -> "查看结果"
                type == 1 -> "开始$kind"
                else -> "查看结果"
            }
        }
    }
}
