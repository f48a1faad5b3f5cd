/*
 * Shows a list of titled sections, each with its own nested RecyclerView of contact entries. For
 * each row, bindHolder sets the title and builds a new ContactInformationAdapter from that
 * section's url and contactInformation list. setData replaces the whole list and redraws every
 * row.
 */
package com.pelmevo.zgjkj.adapters

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.AboutContactInformationBean

class AboutContactAdapter(private val context: Context, private var datas: List<AboutContactInformationBean.DatasBean>?) : RecyclerView.Adapter<AboutContactAdapter.ItemHolder>() {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindHolder(holder ,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return createHolder(parent,viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // With a null parent, the root layout params from the XML are not applied against the
        // parent.
        val view = View.inflate(context, R.layout.layout_about_item, null)
        return ItemHolder(view)
    }

    private fun bindHolder(holder: ItemHolder, position: Int) {
        holder.titleView.text = datas?.get(position)?.title
        // The context is cast to Activity, so the adapter must be built with an Activity context.
        // A fresh child adapter is made on every bind, including recycled rows.
        holder.recyclerView.adapter = ContactInformationAdapter(context as Activity,datas?.get(position)?.url,datas?.get(position)?.contactInformation)
        holder.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so bindHolder never runs on it.
        return datas?.size ?: 0
    }

    fun setData(data: List<AboutContactInformationBean.DatasBean>?) {
        this.datas = data
        notifyDataSetChanged()
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

}
