package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.TeamNotes
import com.pelmevo.usercenter.databinding.ItemTeamNoteBinding

/** A team's notices: text and when it was published. */
class TeamNoteAdapter(context: Context) : RecyclerArrayAdapter<TeamNotes.Notice>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemTeamNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemTeamNoteBinding) : BaseViewHolder<TeamNotes.Notice>(binding.root) {
        override fun setData(data: TeamNotes.Notice) {
            binding.teamNoteContent.text = data.content.ifEmpty { data.title }
            binding.teamNoteDatetime.text = data.createTime
        }
    }
}
