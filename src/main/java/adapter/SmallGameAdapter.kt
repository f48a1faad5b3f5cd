package adapter

import action.ActionHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.zgjkj.databinding.ItemSmallGameLayoutBinding

/**
 * The small games of the "my" page (PlayGameWidget, from the start config): cover and name; a tap
 * opens the game's link.
 */
class SmallGameAdapter(context: Context, games: List<ConfigBean.GamesBean>) :
    RecyclerArrayAdapter<ConfigBean.GamesBean>(context, ArrayList(games)) {

    class ViewHolder(private val binding: ItemSmallGameLayoutBinding) :
        BaseViewHolder<ConfigBean.GamesBean>(binding.root) {

        override fun setData(data: ConfigBean.GamesBean) {
            super.setData(data)
            binding.tvGameName.text = data.name
            binding.imageGameCover.setImageURI(data.imageUrl)
            itemView.setOnClickListener { ActionHelper.handleAction(data.url, context) }
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemSmallGameLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
