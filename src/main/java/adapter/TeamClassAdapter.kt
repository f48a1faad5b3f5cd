package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamCommonClass
import com.pelmevo.usercenter.databinding.ItemTeamLearnBinding
import util.FormatUtil

/**
 * A team's classes: cover with its end date (and "结束了" once the class is over, classStatus 1),
 * name, how far the learners are, and learned over total learners ("12/30").
 */
class TeamClassAdapter(context: Context) : RecyclerArrayAdapter<TeamCommonClass>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamLearnBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemTeamLearnBinding) : BaseViewHolder<TeamCommonClass>(binding.root) {
        override fun setData(data: TeamCommonClass) {
            Glide.with(binding.image.context).load(data.classCoverImage).into(binding.image)
            binding.image.setTexts(data.endTime, if (data.classStatus == 1) "结束了" else null)
            binding.title.text = data.className
            binding.progress.text = FormatUtil.formatProgress(data.learnedSchedule)
            binding.number.text = "${data.learnedPeople}/${data.classTotalPeople}"
        }
    }
}
