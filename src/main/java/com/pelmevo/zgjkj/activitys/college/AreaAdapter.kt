package com.pelmevo.zgjkj.activitys.college

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmevo.zgjkj.R

/**
 * The province or city list of the live sign-in form's picker: one row per place; a tap reports
 * the place. Setting data redraws the list.
 */
class AreaAdapter(private val context: Context) : RecyclerView.Adapter<AreaAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(areaItem: Area.AreaItem)
    }

    private var listener: OnItemClickListener? = null

    var data: List<Area.AreaItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_switch_team, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data?.get(position) ?: return
        holder.nameView.text = item.name
        holder.lineView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
        val lineView: View = view.findViewById(R.id.line)
    }
}
