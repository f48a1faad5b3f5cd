package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.usercenter.databinding.ItemTeamUnitBinding
import entity.TeamUnitEntity

/** The entries of a team's classes, exams or exercises block: icon, state and how many. */
class TeamUnitAdapter(context: Context) : RecyclerArrayAdapter<TeamUnitEntity>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemTeamUnitBinding) : BaseViewHolder<TeamUnitEntity>(binding.root) {
        override fun setData(data: TeamUnitEntity) {
            binding.image.setImageResource(data.icon)
            binding.name.text = data.title
            binding.count.text = data.count.toString()
        }
    }
}
