package com.pelmevo.usercenter.ui.usercenter.browsehistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.BrowseHistoryBean
import com.pelmevo.usercenter.databinding.ItemBrowseHistoryLayoutBinding

/**
 * The browsing history's rows: cover, title, when it was viewed and how often it was read. An
 * e-book (history type 12) shows its upright cover, the other kinds the wide one; courses (6, 13)
 * carry the course mark.
 */
class BrowseHistoryAdapter(context: Context) : RecyclerArrayAdapter<BrowseHistoryBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemBrowseHistoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryHolder(binding)
    }

    private class HistoryHolder(private val binding: ItemBrowseHistoryLayoutBinding) :
        BaseViewHolder<BrowseHistoryBean>(binding.root) {

        override fun setData(data: BrowseHistoryBean) {
            val ebook = data.historyType == "12"
            binding.imageBrowseEbookCover.visibility = if (ebook) View.VISIBLE else View.GONE
            binding.imageBrowseCover.visibility = if (ebook) View.GONE else View.VISIBLE
            if (ebook) {
                binding.imageBrowseEbookCover.setImageURI(data.image)
            } else {
                binding.imageBrowseCover.setImageURI(data.image)
            }
            binding.imageCourseType.visibility =
                if (data.historyType == "6" || data.historyType == "13") View.VISIBLE else View.GONE
            binding.tvBrowseTitle.text = data.title
            binding.tvBrowseTime.text = data.viewTime
            binding.tvReadNumber.text = data.views
        }
    }
}
