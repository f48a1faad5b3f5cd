package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.usercenter.databinding.ItemRecommendUserLayoutBinding
import user.UserManager

/**
 * The users recommended on a user centre: head, name, what they write about and the follow
 * button. Following marks the row at once and sends the follow; a signed-out user is sent to
 * sign in; a tap on the row opens that user's centre.
 */
class RecommendUserAdapter(context: Context) : RecyclerArrayAdapter<UserBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemRecommendUserLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseViewHolder<UserBean>(binding.root) {
            override fun setData(data: UserBean) {
                binding.imageUserHead.setAvatarAndVip(data.photo ?: data.headImg ?: data.mem_head_img, data.vipIcon)
                binding.tvUserName.text = data.nickname ?: data.name ?: data.mem_nickname
                binding.tvUserDesc.text = data.summary ?: data.recent_title
                binding.tvFollowView.setData(data.isfollow)
                binding.tvFollowView.setOnClickListener {
                    if (!UserManager.userInfo().isLogin) {
                        ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                        return@setOnClickListener
                    }
                    if (data.isfollow == 0) {
                        data.isfollow = 1
                        binding.tvFollowView.setData(data.isfollow)
                        UserFollowService.enqueue(it.context, Intent().apply {
                            putExtra("memberCard", data.memcard ?: data.mem_card)
                            putExtra("operation", 1)
                        })
                    }
                }
                binding.root.setOnClickListener {
                    ARouter.getInstance().build("/user_center/ui/user_center")
                        .withString("memCard", data.memcard ?: data.mem_card).navigation()
                }
            }
        }
    }
}
