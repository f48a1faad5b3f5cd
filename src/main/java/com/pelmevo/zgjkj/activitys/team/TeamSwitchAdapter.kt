/*
 * Shows team names in a RecyclerView and reports the team id of a tapped row to an
 * OnTeamSelectedListener. Assigning teams replaces the whole list and redraws every row. With no
 * listener set, taps do nothing.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.team.TeamHome

class TeamSwitchAdapter(private val context: Context) : RecyclerView.Adapter<TeamSwitchAdapter.TeamSwitchViewHolder>() {

    var listener: OnTeamSelectedListener? = null

    var teams: List<TeamHome.Team> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TeamSwitchViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_switch_team, viewGroup, false)
        return TeamSwitchViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeamSwitchViewHolder, position: Int) {
        holder.rootLayout.setOnClickListener {
            // The bound position is looked up in teams when the tap happens.
            listener?.onTeamSelected(teams[position].teamId)
        }
        holder.nameView.text = teams[position].teamName
        // The divider is hidden only on the last row: with 3 teams, positions 0 and 1 show it and
        // position 2 does not.
        holder.lineView.visibility = if (position >= teams.size - 1) View.GONE else View.VISIBLE

    }

    override fun getItemCount(): Int = teams.size


    class TeamSwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootLayout: ConstraintLayout = view.findViewById(R.id.root)
        val nameView: TextView = view.findViewById(R.id.name)
        val lineView: View = view.findViewById(R.id.line)
    }


    interface OnTeamSelectedListener {
        fun onTeamSelected(teamId: Int)
    }
}
