package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean
import com.pelmevo.zgjkj.databinding.ItemVipAdsBannerLayoutBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The VIP interests rolling on the "my" page (VipAdWidget's banner): icon, title and summary.
 */
class MemberInterestsBannerAdapter(interests: List<UserCenterRollDataBean.MemberInterestsBean>) :
    BannerAdapter<UserCenterRollDataBean.MemberInterestsBean, MemberInterestsBannerAdapter.Holder>(interests) {

    class Holder(val binding: ItemVipAdsBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemVipAdsBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: Holder, data: UserCenterRollDataBean.MemberInterestsBean, position: Int, size: Int) {
        holder.binding.tvAdsTitle.text = data.title
        holder.binding.tvAdsDesc.text = data.summary
        holder.binding.imageAdsCover.setImageURI(data.icon)
    }
}
