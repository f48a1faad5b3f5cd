package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.HealthNumberBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ItemHealthNumberLayoutBinding

/**
 * The health accounts of a class: head, name, latest title and the follow button
 * (tv_follow_view, a child click) showing follow_status.
 */
class HealthContentAdapter(context: Context) : RecyclerArrayAdapter<HealthNumberBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(ItemHealthNumberLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: ItemHealthNumberLayoutBinding) :
        BaseViewHolder<HealthNumberBean>(binding.root) {
        init {
            addOnClickListener(R.id.tv_follow_view)
        }

        override fun setData(data: HealthNumberBean) {
            binding.imageUserHead.setAvatarAndVip(data.mem_head_img, null)
            binding.tvUserName.text = data.mem_nickname
            binding.tvUserInstitution.text = data.recent_title
            binding.tvFollowView.setData(data.follow_status)
        }
    }
}
