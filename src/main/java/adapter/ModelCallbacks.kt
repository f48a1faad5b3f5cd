package adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.FeatureBean
import com.pelmevo.zgjkj.databinding.ItemCommonFeaturesLayoutBinding

/**
 * The shortcut grid of the "my" page (MyCommonFeaturesWidget): each cell shows its feature's icon
 * above its title; the message count and tip marks stay hidden.
 */
class ModelCallbacks(context: Context, features: List<FeatureBean>) :
    RecyclerArrayAdapter<FeatureBean>(context, features) {

    class ViewHolder(private val binding: ItemCommonFeaturesLayoutBinding) :
        BaseViewHolder<FeatureBean>(binding.root) {

        override fun setData(data: FeatureBean) {
            super.setData(data)
            binding.tvFeatureTitle.text = data.title
            try {
                binding.tvFeatureTitle.setCompoundDrawablesWithIntrinsicBounds(0, data.resId, 0, 0)
            } catch (e: Resources.NotFoundException) {
                binding.tvFeatureTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.tvMsgNum.visibility = View.GONE
            binding.tvMsgTips.visibility = View.GONE
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemCommonFeaturesLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
