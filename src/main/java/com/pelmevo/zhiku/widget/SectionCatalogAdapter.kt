package com.pelmevo.zhiku.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.news.ThemeModuleBean

/**
 * The modules (sections) of a topic as a row of titles; the selected one stands out. A click
 * selects the item and tells onItemClickListener its position.
 */
class SectionCatalogAdapter(private val context: Context) : RecyclerView.Adapter<SectionCatalogAdapter.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    var data: List<ThemeModuleBean>? = null
        private set

    var selectIndex: Int = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    fun setData(list: List<ThemeModuleBean>?) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context).apply {
            val padH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            val padV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
            setPadding(padH, padV, padH, padV)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val selected = position == selectIndex
        holder.text.text = data?.get(position)?.title
        holder.text.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        holder.text.setBackgroundColor(if (selected) Color.parseColor("#D8322D") else Color.parseColor("#F2F2F2"))
        holder.text.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectIndex = index
            onItemClickListener?.onItemClick(index)
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
