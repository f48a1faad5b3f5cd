package adapter

import action.ActionHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.zgjkj.databinding.ItemMiniProgramLayoutBinding

/**
 * The recommended mini programs of the "my" page (PlayGameWidget, from the start config): cover,
 * name and subtitle; a tap opens the program's link.
 */
class CoverViewType(context: Context, programs: List<ConfigBean.MiniProgramsBean>) :
    RecyclerArrayAdapter<ConfigBean.MiniProgramsBean>(context, ArrayList(programs)) {

    class ViewHolder(private val binding: ItemMiniProgramLayoutBinding) :
        BaseViewHolder<ConfigBean.MiniProgramsBean>(binding.root) {

        override fun setData(data: ConfigBean.MiniProgramsBean) {
            super.setData(data)
            binding.tvMiniProgramName.text = data.name
            binding.tvMiniProgramDesc.text = data.subTitle
            binding.imageTvMiniProgramCover.setImageURI(data.imageUrl)
            itemView.setOnClickListener { ActionHelper.handleAction(data.url, context) }
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemMiniProgramLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
