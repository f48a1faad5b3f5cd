/*
 * Shows a VIP card with a status title, a price line and a non-swipeable banner of member
 * interests. Tapping the card or a banner item opens a web page through the router. The page
 * depends on the login state and, when logged in, on the user's vip value, both read from
 * UserManager at tap time.
 */
package com.pelmevo.zgjkj.widget.my

import adapter.MemberInterestsBannerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean
import com.pelmevo.zgjkj.databinding.WidgetVipAdLayoutBinding
import router.RouteNavigator
import user.UserManager

class VipAdWidget @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {
    /**
     * init reads this, so the layout is inflated and attached at construction.
     */
    private val binding: WidgetVipAdLayoutBinding by lazy {
        WidgetVipAdLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        setOnClickListener { openVipPage() }
        // Turns off swiping by the user on the banner.
        binding.vipBanner.setUserInputEnabled(false)
    }

    private fun openVipPage() {
        // 未登录进入购买页，已登录按会员状态进入会员页
        if (UserManager.getSession().isLoggedIn()) {
            // A vip value of exactly 3 opens the member page with type=0; any other value,
            // including 0, opens it with type=1.
            if (UserManager.getSession().getUser().vip == 3) {
                RouteNavigator.getInstance()
                    .build("/common/web/default")
                    .withString("url", "https://www.memberhub.example/z/membership_center/wap/vip.html?type=0")
                    .navigation()
            } else {
                RouteNavigator.getInstance()
                    .build("/common/web/default")
                    .withString("url", "https://www.memberhub.example/z/membership_center/wap/vip.html?type=1")
                    .navigation()
            }
        } else {
            RouteNavigator.getInstance()
                .build("/common/web/default")
                .withString("url", "https://www.memberhub.example/z/membership_center/wap/buy_vip.html")
                .navigation()
        }
    }

    fun setData(rollData: UserCenterRollDataBean?) {
        // Null hides the whole card and leaves its old content in place.
        if (rollData == null) {
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE
        binding.tvVipStatusTitle.text = rollData.userMemberStatus?.title
        binding.tvVipPrice.text = rollData.userMemberStatus?.subTitle
        // With no interests, the titles still update, but the banner keeps any adapter from an
        // earlier call.
        if (rollData.memberInterests.isNullOrEmpty()) return
        rollData.memberInterests?.let {
            val mAdapter = MemberInterestsBannerAdapter(it)
            binding.vipBanner.setAdapter(mAdapter)
            // A banner item tap makes the same page choice as a tap on the card.
            mAdapter.setOnBannerListener { data, _ ->
                openVipPage()
            }
        }
    }
}
