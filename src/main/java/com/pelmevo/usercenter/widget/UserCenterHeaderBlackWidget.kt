/*
 * Shows the profile header for one user, either the signed-in user or someone else, and turns taps
 * on its controls into navigation, follow changes or listener callbacks. bindUser copies a
 * UserBean into the views and keeps it in userBean, which onClick later reads for the member card,
 * follow state and fan count. The expand indicator's visibility holds the recommend panel's open
 * or closed state, and both bindUser and onClick read it to pick icons. The constructor registers
 * with EventBus, and the two subscribers update the certification button, so the owner must call
 * unregisterEventBus when the header goes away.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adapter.UserTagAdapter
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetUserCenterHeaderBlackLayoutBinding
import decoration.SpaceItemDecoration
import action.ActionHelper
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.CertificationEvent
import event.MemberStatusChangedEvent
import util.BrowserLauncher
import com.common.frame.utils.ToastUtil
import adapter.RankTagAdapter

/**
 * 个人中心页面 - 用户信息区
 *
 * 包含用户头像、昵称、认证信息、统计数据、推荐面板等
 *
 * 使用 ViewBinding 绑定视图，支持事件点击、推荐面板展开/收缩等交互。
 */
class UserCenterHeaderBlackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout becomes this ConstraintLayout's children;
     * it is declared before the init block because Kotlin runs initializers in order, and init
     * already uses it.
     */
    private val binding = WidgetUserCenterHeaderBlackLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** 当前绑定的用户信息（可空，表示无数据） */
    private var userBean: UserBean? = null

    /** 头部点击回调（可空，表示无监听） */
    var recommendClickListener: RecommendClickListener? = null

    init {
        // EventBus keeps a reference to this view from here until unregisterEventBus runs; that
        // reference is what lets onCertificationEvent and onVerifiedEvent receive events.
        EventBus.getDefault().register(this)
        // 绑定点击事件
        binding.tvPublish.setOnClickListener(this)
        // Each number and its surrounding view share the one onClick handler, so a tap on either
        // target opens the same list.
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
        binding.tvAuthAction.setOnClickListener(this)
        binding.topBar.leftBtn().setOnClickListener(this)
        binding.imageSearchUser.setOnClickListener(this)
        binding.imageShareUser.setOnClickListener(this)
        // Layout managers and spacing decorations are set once here, so bindUser only swaps
        // adapters; adding a decoration on every bind would stack the spacing.
        binding.listViewUserTags.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listViewUserTags.addItemDecoration(SpaceItemDecoration())
        binding.listAuthTag.layoutManager = MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listAuthTag.addItemDecoration(SpaceItemDecoration())
    }

    /**
     * 检查简介文字是否折叠，如果隐藏则显示"展开全部"按钮
     */
    private fun updateCheckAllVisibility(widget: UserCenterHeaderBlackWidget) {
        // If the text has no layout yet, or any call fails, the exception is swallowed and the
        // button keeps its last visibility.
        try {
            val layout = widget.binding.tvUserDes.layout
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                // Only the last line is checked: an ellipsis count above zero there means the
                // summary was cut by the line limit, so the check-all button is shown.
                widget.binding.tvCheckAll.visibility = if (layout.getEllipsisCount(lineCount - 1) > 0) View.VISIBLE else View.GONE
            }
        }catch (e:Exception){}
    }

    /**
     * 设置推荐面板的展开图框展开收缩图标显示状态
     */
    fun setRecommendIndicatorVisible(show:Boolean){
        // This visibility is the panel's only open or closed state; bindUser and the
        // image_relation_recommend branch of onClick read it back to choose retract or expand
        // icons.
        binding.imageExpandRecommendIndicator.visibility = if(show) VISIBLE else GONE
    }

    /**
     * 绑定用户信息到视图
     */
    fun bindUser(userInfoBean: UserBean) {
        // Kept so later taps, such as follow, private message and the follow or fan lists, act on
        // the user shown here.
        this.userBean = userInfoBean
        binding.tvUserNickname.text = userInfoBean.nickname
        binding.imageUserHead.setImageURI(userInfoBean.photo)
        // Four content counts are summed before formatting, e.g. 3 articles, 2 docs, 0 college
        // items and 1 live give 6.
        val publishNum = userInfoBean.articlenum + userInfoBean.docNum + userInfoBean.collegeNum + userInfoBean.liveNum
        binding.tvPublish.text = BrowserLauncher.formatCount(publishNum)
        binding.tvFollow.text = BrowserLauncher.formatCount(userInfoBean.follows)
        binding.tvFans.text = BrowserLauncher.formatCount(userInfoBean.funs)
        binding.tvReceivePhrase.text = BrowserLauncher.formatCount(userInfoBean.praiseNum)
        val isAuth = UserManager.getInstance().isCertifiedType(userInfoBean.memtype)
        if (isAuth){
            // The last argument is true only when memType equals 2; memType and memtype are
            // separate fields, used here as they stand.
            val authInfo = BrowserLauncher.formatAuthInfo(userInfoBean.unit, userInfoBean.office, userInfoBean.post,userInfoBean.memType != null && userInfoBean.memType == 2)
            binding.tvAuthInfo.visibility = if (!TextUtils.isEmpty(authInfo)) View.VISIBLE else View.GONE
            binding.tvAuthInfo.text= authInfo
        }else{
            binding.tvAuthInfo.visibility = View.GONE
        }
        // Shown only when three things hold: no auth info line is visible, the bound memcard
        // matches the signed-in user's card, and the user is not certified. It reads the
        // visibility set just above, so the order matters.
        binding.tvAuthIndex.visibility = if (binding.tvAuthInfo.visibility != View.VISIBLE && userInfoBean!!.memcard == UserManager.getInstance().getMemCard()  && !isAuth) View.VISIBLE else View.GONE
        // The action button follows tvAuthIndex exactly, so the two always appear and hide
        // together.
        binding.tvAuthAction.visibility = if (binding.tvAuthIndex.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        //认证图标
        binding.imageUserAuth.visibility = if (isAuth) View.VISIBLE else View.GONE
        //会员等级
        binding.imageVipType.visibility = if (userInfoBean!!.yiVipIcon != 0) View.VISIBLE else View.GONE
        // Values 1 to 3 pick an icon; any other nonzero value shows the view with whatever image
        // it already had.
        when(userInfoBean.yiVipIcon){
            1-> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip1)
            2-> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip2)
            3-> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip3)
        }
        // A new adapter is built on each bind; when the list is null or empty, the old adapter
        // stays but the list is hidden.
        if (userInfoBean!!.tags.isNullOrEmpty()) {
            binding.listViewUserTags.visibility = View.GONE
        } else {
            binding.listViewUserTags.visibility = View.VISIBLE
            binding.listViewUserTags.adapter = UserTagAdapter(binding.listViewUserTags.context, userInfoBean!!.tags,userInfoBean!!.memtype)
        }

        if (!userInfoBean.summary.isNullOrEmpty()) {
            binding.tvUserDes.visibility = View.VISIBLE
            binding.tvUserDes.text = String.format("简介：%s", userInfoBean.summary)
            // Posted so the check runs after the TextView has laid out the new text; before that
            // the ellipsis count is not known.
            binding.tvUserDes.post { updateCheckAllVisibility(this) }
        } else {
            binding.tvUserDes.visibility = View.GONE
        }

        // 认证标签
        if (userInfoBean.rankTags.isNullOrEmpty()){
            binding.listAuthTag.visibility = View.GONE
        }else{
            binding.listAuthTag.visibility = View.VISIBLE
            binding.listAuthTag.adapter = RankTagAdapter(context, userInfoBean.rankTags,userInfoBean.memtype)
        }

        // These two panels are exclusive: the other-user panel shows when the bound card differs
        // from the signed-in card, and the own panel shows when they match.
        binding.clOtherState.visibility = if (userInfoBean!!.memcard != UserManager.getInstance().getMemCard()) View.VISIBLE else View.GONE
        binding.clMyState.visibility = if (userInfoBean!!.memcard == UserManager.getInstance().getMemCard()) View.VISIBLE else View.GONE

        // The follow button style comes from isfollow: 1 means following, 2 means mutual, and any
        // other value means not following. Followed states use the black recommend icons, and each
        // branch checks the indicator so the icon matches the panel's current state.
        if (binding.clOtherState.visibility == View.VISIBLE) {
            when(userInfoBean.isfollow) {
                1-> {
                    // 已关注
                    binding.tvFollowState.text = "已关注"
                    binding.tvFollowState.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE){
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_black)
                    }else{
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_black)
                    }
                }
                2->{
                    // 互相关注
                    binding.tvFollowState.text = "相互关注"
                    binding.tvFollowState.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_a50_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE){
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_black)
                    }else{
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_black)
                    }
                }
                else ->{
                    // 未关注
                    binding.tvFollowState.text = "关注"
                    binding.tvFollowState.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    binding.tvFollowState.setBackgroundResource(R.drawable.shape_color_0c95ff_r4)
                    if (binding.imageExpandRecommendIndicator.visibility == VISIBLE){
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend)
                    }else{
                        binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend)
                    }
                }
            }
        } else if (userInfoBean.memIdStatus == 0) {
            // The own-profile branch: memIdStatus 0 gets the apply-certification text, which
            // onClick later matches to choose the identity verification route.
            binding.tvAuthState.visibility = View.VISIBLE
            binding.tvAuthState.text = "申请认证"
        } else if (UserManager.getInstance().isCertifiedType(userInfoBean.memtype)) {
            // Certified members need no certification button, so it is hidden.
            binding.tvAuthState.visibility = View.GONE
        } else {
            binding.tvAuthState.visibility = View.VISIBLE
            binding.tvAuthState.text = "职务认证"
        }
    }

    /**
     * 监听认证事件，刷新认证按钮显隐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(certificationEvent: CertificationEvent) {
        // 更新身份认证按钮
        if (UserManager.getInstance().getUser().memIdStatus == 0) {
            // State is read from the signed-in user held by UserManager, not from userBean, so
            // this reflects the current account's latest identity status.
            binding.tvAuthState.visibility = View.VISIBLE
            binding.tvAuthState.text = "申请认证"
        } else {
            binding.tvAuthState.visibility = View.GONE
        }
    }

    /**
     * 内部点击事件分发
     */
    override fun onClick(v: View) {
        // Rapid repeat taps return here, so navigation and follow requests fire once per tap.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        val id = v.id
        if (id == R.id.btn_back) {
            // 返回
            recommendClickListener?.onBack()
        } else if (id == R.id.image_search_user) {
            // 搜索
            RouteNavigator.getInstance().build("/user_center/ui/search").withInt("type", 6).navigation()
        } else if (id == R.id.image_share_user) {
            // 分享
            recommendClickListener?.onShare()
        } else if (id == R.id.tv_auth_state) {
            // The button's label is the only record of which certification it stands for, so the
            // text set in bindUser or the event handlers decides the route.
            if (binding.tvAuthState.text.toString() == "申请认证"){
                // 跳转申请身份认证
                RouteNavigator.getInstance().build("/user_center/ui/verify").navigation()
            }else{
                // 跳转申请职务认证
                ActionHelper.startPositionAuth()
            }
        } else if (id == R.id.tv_auth_action) {
            // 跳转申请职务认证
            ActionHelper.startPositionAuth()
        } else if (id == R.id.tv_private_letter) {
            // 私信
            if (UserManager.getInstance().isLoggedIn()) {
                // Only isfollow 0 blocks messaging; following (1) and mutual (2) pass through to
                // the private message screen.
                if (userBean?.isfollow == 0){
                    ToastUtil.show("关注后才可发私信")
                    return
                }
                // Both the signed-out branch here and the follow branch below send the user to the
                // fast login screen instead.
                RouteNavigator.getInstance().build("/user_center/ui/private_message").withString("memberCard", userBean?.memcard).withInt("msgType", 1).navigation()
            } else {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        } else if (id == R.id.tv_follow_state) {
            // 关注/取消关注
            if (UserManager.getInstance().isLoggedIn()) {
                userBean?.let {
                    // Toggle rule: following (1) or mutual (2) becomes 0, any other value becomes
                    // 1, e.g. mutual 2 goes to 0, and a new follow goes to 1 even if the other
                    // side follows back. Only the model changes here; the button label changes
                    // when bindUser runs again.
                    if (it.isfollow == 1 || it.isfollow == 2){
                        it.isfollow = 0
                    }else{
                        it.isfollow = 1
                    }
                    // 发送关注状态
                    val intent = Intent().apply {
                        // The extras carry the member card and the new isfollow value as the
                        // operation, so the service receives the state after the toggle.
                        putExtra("memberCard", it.memcard)
                        putExtra("operation", it.isfollow)
                        putExtra("columnId", -2)
                    }
                    // The request goes to UserFollowService through enqueue, and this view does
                    // not wait for its result.
                    UserFollowService.enqueue(context, intent)
                }
            } else {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        }
        else if (id == R.id.tv_follow || id == R.id.view_follow) {
            // 跳转关注列表
            userBean?.let { RouteNavigator.getInstance().build("/user_center/ui/follow_list").withString("memCard", it.memcard).navigation() }
        } else if (id == R.id.tv_fans || id == R.id.view_fans) {
            // 跳转粉丝列表
            userBean?.let { RouteNavigator.getInstance().build("/user_center/ui/fans_list").withString("memCard", it.memcard).withString("fansNum",it.funs.toString()).navigation() }
        } else if (id == R.id.tv_edit_user_info) {
            // 跳转编辑个人资料
            RouteNavigator.getInstance().build("/user_center/ui/profile").navigation()
        } else if (id == R.id.tv_check_all) {
            // 展开全部
            recommendClickListener?.onCheckAll()
        }else if (id == R.id.image_relation_recommend) {
            // 展开收缩推荐面板
            binding.imageExpandRecommendIndicator.visibility = if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) GONE else VISIBLE
            // 回调展开收缩推荐面板事件
            recommendClickListener?.onRecommendToggled(binding.imageExpandRecommendIndicator.visibility == VISIBLE)
            // The icon pick matches bindUser: not followed (isfollow 0) uses the plain icons, and
            // every other case, including no bound user, uses the black ones.
            if (binding.imageExpandRecommendIndicator.visibility == VISIBLE) {
                if ((userBean != null && userBean?.isfollow == 0)) {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend)
                } else {
                    binding.imageRelationRecommend.setImageResource(R.mipmap.icon_retract_recommend_black)
                }
            } else if ((userBean != null && userBean?.isfollow == 0)) {
                binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend)
            } else {
                binding.imageRelationRecommend.setImageResource(R.mipmap.icon_expand_recommend_black)
            }
        }
    }

    /**
     * 认证状态变化时，更新身份认证按钮的显隐与文案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifiedEvent(verifiedEvent: MemberStatusChangedEvent) {
        // An unverified account gets the position-certification label, which onClick sends to
        // ActionHelper.startPositionAuth.
        if (UserManager.getInstance().isVerified()) {
            binding.tvAuthState.visibility = View.GONE
        } else {
            binding.tvAuthState.visibility = View.VISIBLE
            binding.tvAuthState.text = "职务认证"
        }
    }

    /**
     * 解绑 EventBus 注册
     */
    fun unregisterEventBus() {
        // This pairs with the register call in init and should run once the owner is done with
        // this header.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Header 区域点击事件回调
     */
    interface RecommendClickListener{
        /** 展开收缩了推荐面板事件 */
        fun onRecommendToggled(checked:Boolean)
        /** 点击了头部展开全部 */
        fun onCheckAll()
        /** 点击了返回按钮 */
        fun onBack()
        /** 点击了分享按钮 */
        fun onShare()
    }
}
