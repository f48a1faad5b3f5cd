package com.pelmevo.zgjkj.ui.floating

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmevo.zgjkj.R

/**
 * Rows of the "read later" list window: title and author of each saved article, with a delete
 * mark; the last row has no divider.
 */
class FloatingAdapter(private val context: Context, private var items: MutableList<FloatingItemBean>) :
    RecyclerView.Adapter<FloatingAdapter.Holder>() {

    private var listener: FloatingClickListener? = null

    fun setList(list: MutableList<FloatingItemBean>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: FloatingClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_floating_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.author.text = item.author
        holder.line.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onClick(pos, items[pos])
        }
        holder.delete.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onDelete(pos, items[pos])
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val author: TextView = view.findViewById(R.id.author)
        val delete: View = view.findViewById(R.id.delete)
        val line: View = view.findViewById(R.id.line)
    }
}
