package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ItemThemeListBinding

/** The topics of a class: cover, title, how often visited, and the follow button (a child click). */
class ThemeListAdapter(context: Context) : RecyclerArrayAdapter<ThemeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemThemeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemThemeListBinding) : BaseViewHolder<ThemeBean>(binding.root) {
        init {
            addOnClickListener(R.id.tv_follow_view)
        }

        override fun setData(data: ThemeBean) {
            binding.tvTopicTitle.text = data.title ?: ""
            binding.count.text = "${data.click}人浏览"
            if (!data.litPic.isNullOrEmpty()) binding.imageTopicCover.setImageURI(data.litPic)
            binding.tvFollowView.setData(if (data.isGuanzhu) 1 else 0)
        }
    }
}
