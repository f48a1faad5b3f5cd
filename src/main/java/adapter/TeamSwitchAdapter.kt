package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.user.TeamHome
import com.pelmevo.usercenter.databinding.ItemSwitchTeamBinding

/**
 * The user's teams in the switch popup; a tap hands the team's id to the [ItemClickListener].
 * Setting [items] redraws the list; the divider is left off the last row.
 */
class TeamSwitchAdapter(private val context: Context) : RecyclerView.Adapter<TeamSwitchAdapter.Holder>() {

    interface ItemClickListener {
        fun onItemClick(teamId: Int)
    }

    private var listener: ItemClickListener? = null

    var items: List<TeamHome.Team> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    class Holder(val binding: ItemSwitchTeamBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemSwitchTeamBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val team = items[position]
        holder.binding.name.text = team.teamName
        holder.binding.line.visibility = if (position >= items.size - 1) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener { listener?.onItemClick(team.teamId) }
    }

    override fun getItemCount(): Int = items.size
}
