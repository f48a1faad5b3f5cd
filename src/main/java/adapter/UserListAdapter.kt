package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ItemUserMyFollowLayoutBinding

/**
 * The users found by the user search (userAccuracyData): head, name, unit and the follow button
 * (tv_follow_view, a child click) showing followStatus.
 */
class UserListAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemUserMyFollowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<ZhiKuSecondListBean>(binding.root) {
            init {
                addOnClickListener(R.id.tv_follow_view)
            }

            override fun setData(data: ZhiKuSecondListBean) {
                val user = data.userAccuracyData
                binding.imageUserHead.setAvatarAndVip(user?.photo ?: user?.headImg, user?.vipIcon)
                binding.tvUserName.text = user?.nickname ?: user?.name
                binding.tvUserInstitution.text = user?.unit ?: user?.orgName ?: user?.summary
                binding.tvFollowView.setData(user?.followStatus ?: 0)
            }
        }
    }
}
