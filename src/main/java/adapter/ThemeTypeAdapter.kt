package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.news.ThemeTypeBean
import com.pelmevo.news.databinding.ItemThemeClassLayoutBinding

/** The topic classes (专题分类) down the side of the topic list; the chosen one is shown selected. */
class ThemeTypeAdapter(context: Context) : RecyclerArrayAdapter<ThemeTypeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemThemeClassLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemThemeClassLayoutBinding) : BaseViewHolder<ThemeTypeBean>(binding.root) {
        override fun setData(data: ThemeTypeBean) {
            binding.tvClassName.text = data.title ?: ""
            binding.tvClassName.isSelected = data.isSelect
            binding.root.isSelected = data.isSelect
        }
    }
}
