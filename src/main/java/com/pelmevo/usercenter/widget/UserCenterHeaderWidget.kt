/*
 * Renders the header of a user profile and routes taps on it. setUserInfo stores the UserBean and
 * fills counters, badges, tag lists and the summary, then compares the bean's memcard with the
 * current user's to show either the follow controls for another user or the certification button
 * on the user's own profile. onClick reads the stored bean and the current view state to open
 * ARouter screens, queue a follow change or call the host's RecommendClickListener. The view
 * registers with EventBus when it is built, so the owner has to call unregisterEventBus when the
 * view is discarded.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import action.ActionHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetUserCenterHeaderLayoutBinding
import decoration.SpaceItemDecoration
import event.CertificationEvent
import event.MemberStatusChangedEvent
import util.BrowserLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapter.RankTagAdapter
import com.common.frame.utils.ToastUtil
import user.UserManager
import adapter.UserTagAdapter

/**
 * Also acts as the click listener for every header control, so all tap routing goes through
 * onClick.
 */
class UserCenterHeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Inflated with attachToRoot true, so the layout becomes this ConstraintLayout's child;
     * property initializers run before init, so the bindings are ready when init wires the
     * listeners.
     */
    private val binding = WidgetUserCenterHeaderLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Stays null until setUserInfo runs; onClick branches that need it either skip the action or
     * fall back to comparisons that fail on null.
     */
    private var userBean: UserBean? = null

    /**
     * Callbacks the host screen implements; they are only reached through recommendClickListener.
     */
    interface RecommendClickListener {
        /**
         * 分享用户
         */
        fun onShare()

        /**
         * Receives the expand indicator's visibility after onClick has toggled it.
         */
        fun onRecommendToggled(visible: Boolean)

        /**
         * 查看全部
         */
        fun onCheckAll()

        /**
         * 回退
         */
        fun onBack()
    }

    init {
        // Registered once per instance; EventBus keeps a reference to this view until
        // unregisterEventBus is called.
        EventBus.getDefault().register(this)
        // Each counter label and its companion view get the same listener, so for follows and fans
        // a tap on either one takes the same branch in onClick.
        binding.tvPublish.setOnClickListener(this)
        binding.viewPublish.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.viewFollow.setOnClickListener(this)
        binding.tvFans.setOnClickListener(this)
        binding.viewFans.setOnClickListener(this)
        binding.tvReceivePhrase.setOnClickListener(this)
        binding.viewReceivePhrase.setOnClickListener(this)

        binding.tvCheckAll.setOnClickListener(this)
        binding.tvEditUserInfo.setOnClickListener(this)
        binding.tvPrivateLetter.setOnClickListener(this)
        binding.tvFollowState.setOnClickListener(this)
        binding.imageRelationRecommend.setOnClickListener(this)
        binding.tvAuthState.setOnClickListener(this)

        // The top bar's left button is matched in onClick by the id R.id.btn_back.
        binding.topBar.leftBtn().setOnClickListener(this)
        binding.imageSearchUser.setOnClickListener(this)
        binding.imageShareUser.setOnClickListener(this)

        // Both tag lists scroll horizontally, and SpaceItemDecoration adds the spacing between
        // items.
        binding.listViewUserTags.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listViewUserTags.addItemDecoration(SpaceItemDecoration())

        binding.listAuthTag.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listAuthTag.addItemDecoration(SpaceItemDecoration())
    }

    // Shows "check all" only when the last line of the summary is ellipsized
    private fun updateCheckAllVisibility(widget: UserCenterHeaderWidget) {
        // The layout stays null until the view has been laid out; the check is skipped until then.
        val layout = widget.binding.tvUserDes.layout ?: return
        // With no laid-out lines there is no last line to inspect, so visibility is left
        // unchanged.
        val lineCount = layout.lineCount
        if (lineCount <= 0) return
        val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
        widget.binding.tvCheckAll.visibility = if (ellipsisCount > 0) VISIBLE else GONE
    }

    /**
     * setUserInfo and the recommend toggle read this visibility to choose between the retract and
     * expand icons, so call it before setUserInfo if the icon should match.
     */
    fun setRecommendIndicatorVisible(visible: Boolean) {
        binding.imageExpandRecommendIndicator.visibility = if (visible) VISIBLE else GONE
    }

    fun setUserInfo(userInfoBean: UserBean) {
        this.userBean = userInfoBean
        binding.tvUserNickname.text = userInfoBean.nickname
        binding.imageUserHead.setImageURI(userInfoBean.photo)
        // Published total is the sum of four counters, for example 3 articles + 1 doc + 0 college
        // + 2 live = 6.
        val numberArticle = (userInfoBean.articlenum
                + userInfoBean.docNum
                + userInfoBean.collegeNum
                + userInfoBean.liveNum)
        binding.tvPublish.text = BrowserLauncher.formatCount(numberArticle)
        binding.tvFollow.text = BrowserLauncher.formatCount(userInfoBean.follows)
        binding.tvFans.text = BrowserLauncher.formatCount(userInfoBean.funs)
        binding.tvReceivePhrase.text = BrowserLauncher.formatCount(userInfoBean.praiseNum)

        // Unit text needs both an auth memtype and a non-empty unit, while the auth badge below
        // depends only on memtype.
        binding.tvAuthInfo.visibility = if (UserManager.getInstance().isAuthMemType(userInfoBean.memtype)
            && !userInfoBean.unit.isNullOrEmpty()
        ) VISIBLE else GONE
        binding.tvAuthInfo.text = userInfoBean.unit
        binding.imageUserAuth.visibility = if (UserManager.getInstance()
                .isAuthMemType(userInfoBean.memtype)
        ) VISIBLE else GONE
        // A value of 0 hides the badge; 1 to 3 pick an image, and any other nonzero value shows
        // the view with whatever image it held before.
        binding.imageVipType.visibility = if (userInfoBean.yiVipIcon != 0) VISIBLE else GONE
        when (userInfoBean.yiVipIcon) {
            1 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip1)
            2 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip2)
            3 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip3)
        }
        // 设置用户标签
        if (userInfoBean.tags.isNullOrEmpty()) {
            binding.listViewUserTags.visibility = GONE
        } else {
            binding.listViewUserTags.visibility = VISIBLE
            binding.listViewUserTags.adapter = (
                    UserTagAdapter(binding.listViewUserTags.context,
                        userInfoBean.tags,
                        userInfoBean.memtype))
        }
        // 设置简介
        if (userInfoBean.summary.isNullOrEmpty()) {
            binding.tvUserDes.visibility = GONE
        } else {
            binding.tvUserDes.visibility = VISIBLE
            // The summary gets a fixed prefix, and the visibility check is posted so that it runs
            // after the next layout pass, once tvUserDes has a layout.
            binding.tvUserDes.text = String.format("简介：%s", userInfoBean.summary)
            binding.tvUserDes.post { updateCheckAllVisibility(this@UserCenterHeaderWidget) }
        }
        // 设置认证
        if (userInfoBean.rankTags.isNullOrEmpty()) {
            binding.listAuthTag.visibility = GONE
        } else {
            binding.listAuthTag.visibility = VISIBLE
            binding.listAuthTag.adapter = (
                    RankTagAdapter(context, userInfoBean.rankTags, userInfoBean.memtype))
        }
        // Another user's profile shows the follow controls and your own profile shows the
        // certification button; these two lines always give opposite results.
        binding.clOtherState.visibility = if (userInfoBean.memcard != UserManager.getInstance().currentMemCard()) VISIBLE else GONE
        binding.clMyState.visibility = if (userInfoBean.memcard == UserManager.getInstance().currentMemCard()) VISIBLE else GONE
        if (binding.clOtherState.visibility == VISIBLE) {
            // isfollow 1 and 2 both get the outlined, followed style with gray icons; any other
            // value, including 0, shows the follow call to action with colored icons.
            when (userInfoBean.isfollow) {
                1 -> {
                    binding.tvFollowState.text = "已关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_a50_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_gray)
                    } else {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_gray)
                    }
                }

                2 -> {
                    binding.tvFollowState.text = "相互关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_a50_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_gray)
                    } else {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_gray)
                    }
                }

                else -> {
                    binding.tvFollowState.text = "关注"
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_color_0c95ff_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend)
                    } else {
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend)
                    }
                }
            }
        } else {
            // memIdStatus 0 offers "申请认证"; otherwise the button is hidden for an auth memtype and
            // shows "职务认证" for any other memtype, and onClick routes on that text.
            if (userInfoBean.memIdStatus == 0) {
                binding.tvAuthState.visibility = VISIBLE
                binding.tvAuthState.text = "申请认证"
            } else {
                if (UserManager.getInstance().isAuthMemType(userInfoBean.memtype)) {
                    binding.tvAuthState.visibility = GONE
                } else {
                    binding.tvAuthState.visibility = VISIBLE
                    binding.tvAuthState.text = "职务认证"
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Taps that ButtonUtils.isFastDoubleClick reports as repeats are dropped before any
        // routing.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.btn_back) {
            recommendClickListener?.onBack()
        } else if (v.id == R.id.image_search_user) {
            // Opens the search screen with type 6 as its argument.
            ARouter.getInstance().build("/user_center/ui/search")
                .withInt("type", 6)
                .navigation()
        } else if (v.id == R.id.image_share_user) {
            recommendClickListener?.onShare()
        } else if (v.id == R.id.tv_auth_state) {
            // Routing depends on the button's displayed text, which setUserInfo and the two event
            // handlers set.
            if (binding.tvAuthState.text.toString() == "申请认证") {
                ARouter.getInstance().build("/user_center/ui/verify").navigation()
            } else {
                ActionHelper.showPositionAuth()
            }
        } else if (v.id == R.id.tv_private_letter) {
            if (UserManager.getInstance().isLoggedIn()) {
                // Messaging needs a follow relation, so isfollow 0 shows a toast and stops here.
                if (userBean?.isfollow == 0) {
                    ToastUtil.show("关注后才可发私信")
                    return
                }
                ARouter.getInstance().build("/user_center/ui/private_message")
                    .withString("memberCard", userBean?.memcard)
                    .withInt("msgType", 1)
                    .navigation()
            } else {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        } else if (v.id == R.id.tv_follow_state) {
            if (UserManager.getInstance().isLoggedIn()) {
                val userInfo = userBean
                if (userInfo != null) {
                    // The local value flips first and the new value is sent as the operation: 1 or
                    // 2 becomes 0 (unfollow), and anything else becomes 1 (follow), so a mutual
                    // follow of 2 sends 0.
                    userInfo.isfollow = if (userInfo.isfollow == 1 || userInfo.isfollow == 2) {
                        0
                    } else {
                        1
                    }
                    // The follow change is queued on UserFollowService with the member card, the
                    // operation and columnId -2.
                    UserFollowService.enqueue(context, Intent().apply {
                        putExtra("memberCard", userInfo.memcard)
                        putExtra("operation", userInfo.isfollow)
                        putExtra("columnId", -2)
                    })
                }
            } else {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        } else if (v.id == R.id.tv_follow || v.id == R.id.view_follow) {
            // Copied to a local val so the mutable property can be smart-cast after the null
            // check.
            val item = userBean
            if (item != null) {
                ARouter.getInstance().build("/user_center/ui/follow_list")
                    .withString("memCard", item.memcard)
                    .navigation()
            }
        } else if (v.id == R.id.tv_fans || v.id == R.id.view_fans) {
            val item = userBean
            if (item != null) {
                ARouter.getInstance().build("/user_center/ui/fans_list")
                    .withString("memCard", item.memcard)
                    .withString("fansNum", item.funs.toString())
                    .navigation()
            }
        } else if (v.id == R.id.tv_edit_user_info) {
            ARouter.getInstance().build("/user_center/ui/profile").navigation()
        } else if (v.id == R.id.tv_check_all) {
            recommendClickListener?.onCheckAll()
        } else if (v.id == R.id.image_relation_recommend) {
            // Flips the indicator and reports the new state to the host; the icon then follows
            // isfollow, with 0 giving colored icons and any other value, or no bean at all, giving
            // gray ones, which matches what setUserInfo picks.
            var isShow = binding.imageExpandRecommendIndicator.visibility != VISIBLE
            binding.imageExpandRecommendIndicator.visibility = if (isShow) VISIBLE else GONE
            recommendClickListener?.onRecommendToggled(binding.imageExpandRecommendIndicator.visibility == VISIBLE)
            if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) {
                if (userBean?.isfollow == 0) {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend)
                } else {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_gray)
                }
            } else {
                if (userBean?.isfollow == 0) {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend)
                } else {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_gray)
                }
            }
        }
    }

    /**
     * Set by the host; while it is null, back, share, check-all and recommend-toggle taps only
     * update local views or do nothing.
     */
    var recommendClickListener: RecommendClickListener? = null

    /**
     * Delivered on the main thread; it checks the logged-in user's memIdStatus, not the displayed
     * bean, and hides the button for any nonzero status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(certificationEvent: CertificationEvent) {
        if (UserManager.getInstance().currentUser().memIdStatus == 0) {
            binding.tvAuthState.visibility = VISIBLE
            binding.tvAuthState.text = "申请认证"
        } else {
            binding.tvAuthState.visibility = GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifiedEvent(verifiedEvent: MemberStatusChangedEvent) {
        // Shows "职务认证" unless UserManager reports the current user as authenticated.
        if (UserManager.getInstance().isAuthenticated()) {
            binding.tvAuthState.visibility = GONE
        } else {
            binding.tvAuthState.visibility = VISIBLE
            binding.tvAuthState.text = "职务认证"
        }
    }


    /**
     * Undoes the registration made in init; call it once when the view leaves use.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
