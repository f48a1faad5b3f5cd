package com.pelmevo.usercenter.ui.profile.edit

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelmevo.common.common.bean.user.UserLabelBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ItemUserlabelBinding
import com.pelmevo.usercenter.widget.LabelFlowLayout

/**
 * The labels of one LabelFlowLayout. labelType 1: the system's labels (shown only), 2: the
 * member's chosen labels (each with a remove mark), 3: the library to choose from (those in the
 * selected map start selected).
 */
class LabelAdapter(private val labelType: Int, private val flowLayout: LabelFlowLayout) {

    interface OnItemRemoveListener {
        fun onItemRemove(position: Int)
    }

    private val items = ArrayList<UserLabelBean>()
    private var selectedMap: Map<String, UserLabelBean> = emptyMap()
    private var onItemRemoveListener: OnItemRemoveListener? = null

    fun setItems(list: List<UserLabelBean>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        if (flowLayout.adapter === this) flowLayout.onDataChanged()
    }

    fun setSelectedMap(map: Map<String, UserLabelBean>) {
        selectedMap = HashMap(map)
    }

    fun setOnItemRemoveListener(listener: OnItemRemoveListener) {
        onItemRemoveListener = listener
    }

    /** The labels selected in the flow layout now. */
    fun getSelectedItems(): List<UserLabelBean> =
        flowLayout.getSelectedIndices().filter { it in items.indices }.map { items[it] }

    fun getCount(): Int = items.size

    fun isSelected(position: Int): Boolean = labelType == 3 && selectedMap.containsKey(items[position].name.toString())

    fun getView(parent: LabelFlowLayout, position: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        val label = items[position]
        return if (labelType == 3) {
            val view = inflater.inflate(R.layout.item_userlabel_manager, parent, false) as TextView
            view.text = label.name
            view
        } else {
            val binding = ItemUserlabelBinding.inflate(inflater, parent, false)
            binding.tvLabel.text = label.name
            val close = binding.ivClose
            if (labelType == 2) {
                close.visibility = View.VISIBLE
                close.setOnClickListener { onItemRemoveListener?.onItemRemove(position) }
            } else {
                close.visibility = View.GONE
            }
            binding.root
        }
    }
}
