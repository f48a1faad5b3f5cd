package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.PunchGoodsBean
import com.pelmevo.zgjkj.databinding.ItemDailySignInLayoutBinding

/**
 * The week of daily sign-ins on the "my" page (DailySignInWidget): each day's label, its reward
 * picture and points; a day already signed, or today, is marked (selected).
 */
class SignInAdapter(context: Context, signs: List<PunchGoodsBean>) :
    RecyclerArrayAdapter<PunchGoodsBean>(context, ArrayList(signs)) {

    class ViewHolder(private val binding: ItemDailySignInLayoutBinding) :
        BaseViewHolder<PunchGoodsBean>(binding.root) {

        override fun setData(data: PunchGoodsBean) {
            super.setData(data)
            binding.myFragmentMenuItemViewText.text = if (data.isToday) "今天" else data.day
            binding.tvMyJifen.text = data.integralText
            if (data.imageRsources != 0) {
                binding.myFragmentMenuItemViewImage.setImageResource(data.imageRsources)
            } else {
                Glide.with(context).load(data.imageUrl).into(binding.myFragmentMenuItemViewImage)
            }
            binding.llBg.isSelected = data.isAlreadySignIn || data.isToday
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemDailySignInLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
