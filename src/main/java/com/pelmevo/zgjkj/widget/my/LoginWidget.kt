/*
 * Fills the signed-in user's header card and sends each tap on it to a screen. setUserInfo binds
 * one UserInfoBean into name, avatar, sign-in state, verification row, medals, VIP styling,
 * counters, sub-account row, ad banner and team entry. setCenterData fills the lower child widgets
 * from separately loaded beans, and refreshFeatures only forwards to the feature grid. Header taps
 * reach onClick, keyed by view id. Grid taps reach onFeatureClick, keyed by feature id. Both build
 * routes on RouteNavigator, and any extras are read from UserManager at tap time, not from the
 * last bean bound.
 */
package com.pelmevo.zgjkj.widget.my

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.common.frame.utils.Utils
import com.common.video.R
import com.pelmevo.common.common.bean.common.FeatureBean
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.databinding.WidgetLoginLayoutBinding
import banner.BannerAdapter2
import action.ActionHelper
import user.UserManager
import router.RouteNavigator
import util.BrowserLauncher
import navigation.NavHelper

/**
 * This widget is itself the click listener for every header view and the item listener for the
 * features grid, so all navigation from the card passes through its two callbacks.
 */
class LoginWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener,
    UnLoginWidget.OnItemClickListener {
    /**
     * The binding is created on first access, which is the init block, so the layout is inflated
     * during construction; attachToParent true adds the inflated views as children of this
     * ConstraintLayout.
     */
    private val binding: WidgetLoginLayoutBinding by lazy {
        WidgetLoginLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Values and their captions are registered in pairs (coupon, integral, follow, fan,
     * sub-account), and onClick treats each pair as one target. The grid receives this widget so
     * its taps arrive in onFeatureClick.
     */
    init {
        binding.imageUserScan.setOnClickListener(this)
        binding.tvCouponView.setOnClickListener(this)
        binding.tvCoupon.setOnClickListener(this)
        binding.tvSign.setOnClickListener(this)
        binding.tvUserName.setOnClickListener(this)
        binding.imageUserHead.setOnClickListener(this)
        binding.tvIntegral.setOnClickListener(this)
        binding.tvIntegralView.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.tvFollowView.setOnClickListener(this)
        binding.tvFan.setOnClickListener(this)
        binding.tvFanView.setOnClickListener(this)
        binding.tvSubAccount.setOnClickListener(this)
        binding.tvSubAccountView.setOnClickListener(this)
        binding.widgetCommonFeatures.onItemClickListener = this
        binding.clTeamEnter.setOnClickListener(this)
        binding.tvUserAuthEnter.setOnClickListener(this)
    }

    /**
     * Maps the feature id to a route, and ids outside 0 to 11 do nothing. Only id 5 adds an extra,
     * the current user's inviteUrl as "url".
     */
    override fun onFeatureClick(featureBean: FeatureBean) {
        val navigator = RouteNavigator.getInstance()
        when (featureBean.id) {
            0 -> {
                navigator.build("/user_center/ui/order_list").navigation()
            }

            1 -> {
                navigator.build("/user_center/ui/brose_history").navigation()
            }

            2 -> {
                navigator.build("/user_center/ui/collect_list").navigation()
            }

            3 -> {
                navigator.build("/user_center/ui/wallet").navigation()
            }

            4 -> {
                navigator.build("/user_center/ui/book_shelf").navigation()
            }

            5 -> {
                //邀请好友
                navigator.build("/user_center/ui/invite_friend")
                    .withString("url", UserManager.getInstance().getUserInfo().inviteUrl)
                    .navigation()
            }

            6 -> {
                navigator.build("/user_center/ui/user_integral_task").navigation()
            }

            7 -> {
                navigator.build("/user_center/ui/message_center").navigation()
            }

            8 -> {
                navigator.build("/user_center/ui/feedback").navigation()
            }

            // Ids 9 and 10 open /app routes, and every other handled id opens a /user_center
            // route.
            9 -> {
                navigator.build("/app/settings").navigation()
            }

            10 -> {
                navigator.build("/app/my/settings_about").navigation()
            }

            11 -> {
                navigator.build("/user_center/ui/college_main").navigation()
            }
        }
    }

    /**
     * Each argument drives its own child widget. rollDataBean and signBean are passed through even
     * when null, so those widgets decide what null shows.
     */
    fun setCenterData(
        rollDataBean: UserCenterRollDataBean?, pointBean: PunchTaskGoodsBean?,
        signBean: PunchTaskGoodsBean?
    ) {
        binding.cardViewVipAds.setData(rollDataBean)
        // A null pointBean skips this block, so the points mall keeps its previous visibility. A
        // non-null bean with a null or empty commodity list hides it.
        pointBean?.run {
            if (!this.commodity.isNullOrEmpty()) {
                binding.pointsMallWidget.visibility = VISIBLE
                binding.pointsMallWidget.setData(pointBean.commodity)
            } else {
                binding.pointsMallWidget.visibility = GONE
            }
        }
        binding.widgetDailySignIn.setData(signBean)
    }


    /**
     * The branch is chosen by the tapped view's id, and unlisted ids do nothing. Coupon, sign,
     * scan and team routes carry fixed data or none.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_user_scan -> {
                RouteNavigator.getInstance().build("/app/user_scan").navigation()
            }

            //优惠券
            R.id.tv_coupon_view, R.id.tv_coupon -> {
                RouteNavigator.getInstance().build("/user_center/ui/user_coupon_list")
                    .withString("moreId", "mycoupon")
                    .navigation()
            }

            R.id.tv_sign -> {
                RouteNavigator.getInstance().build("/user_center/ui/user_sign_in")
                    .navigation()
            }

            // Avatar and name lead to the same place: the user home for the info UserManager holds
            // now.
            R.id.image_user_head, R.id.tv_user_name -> {
                NavHelper.openUserHome(UserManager.getInstance().getUserInfo())
            }

            R.id.tv_integral, R.id.tv_integral_view -> {
                RouteNavigator.getInstance().build("/user_center/ui/user_integral_center")
                    .withString("url", UserManager.getInstance().getUserInfo().scoreCenterUrl)
                    .navigation()
            }

            // Follow and fan lists are both keyed by the current memCard from UserManager.
            R.id.tv_follow, R.id.tv_follow_view -> {
                RouteNavigator.getInstance().build("/user_center/ui/follow_list")
                    .withString("memCard", UserManager.getInstance().getMemCard())
                    .navigation()
            }

            // The fan count is sent as a string, so funs 12 goes out as "12".
            R.id.tv_fan, R.id.tv_fan_view -> {
                RouteNavigator.getInstance().build("/user_center/ui/fans_list")
                    .withString("memCard", UserManager.getInstance().getMemCard())
                    .withString("fansNum", UserManager.getInstance().getUserInfo().funs.toString())
                    .navigation()
            }

            R.id.tv_sub_account, R.id.tv_sub_account_view -> {
                val loginUser = UserManager.getInstance().getUserInfo()
                // Without a subUserAction the tap does nothing. Otherwise the action goes to
                // ActionHelper with this view's context.
                loginUser.subUserAction?.let {
                    ActionHelper.handleAction(it, context)
                }
            }

            R.id.tv_user_auth_enter -> {
                ActionHelper.toAuthenticate()
            }

            R.id.cl_team_enter -> {
                RouteNavigator.getInstance().build("/user_center/ui/team_home")
                    .navigation()
            }
        }
    }

    /**
     * Rebinds the header from one bean. Several branches set only some views, so any view a branch
     * does not touch keeps its state from the previous call.
     */
    fun setUserInfo(userInfo: UserInfoBean) {
        binding.imageUserHead.setUserHead(
            userInfo.photo, userInfo.authIcon,
            userInfo.membertype
        )
        binding.tvUserName.text = userInfo.nickname
        // The image folder is set before setAnimation so the animation's images resolve under
        // lottie/img/.
        binding.lottieSignTips.imageAssetsFolder = "lottie/img/"
        binding.lottieSignTips.setAnimation("lottie/integral_sign.json")
        // When not signed in, the tip image shows and the animation loops until stopped. When
        // signed in, repeatCount 0 plays it once, the tip is hidden, and the button label changes.
        if (!userInfo.isSignIn) {
            binding.imageSignMyTips.visibility = VISIBLE
            binding.lottieSignTips.repeatCount = LottieDrawable.INFINITE
            binding.lottieSignTips.playAnimation()
            binding.tvSign.text = "签到"
        } else {
            binding.imageSignMyTips.visibility = GONE
            binding.lottieSignTips.repeatCount = 0
            binding.lottieSignTips.playAnimation()
            binding.tvSign.text = "查看"
        }
        // membertype chooses the verification row. 0 shows the unverified label and the verify
        // entry. 1 and 2 show the formatted identity. 3, 6 and 7 show the under-review label. 4
        // and 5 show the rejected label and the entry again. Any other value leaves the row as it
        // was.
        when (userInfo.membertype) {
            0 -> {
                binding.tvUserAuthIdentity.visibility = GONE
                binding.tvUserAuthType.visibility = VISIBLE
                binding.tvUserAuthType.text = "未认证"
                binding.tvUserAuthEnter.visibility = VISIBLE
            }

            1, 2 -> {
                binding.tvUserAuthType.visibility = GONE
                // The last argument is true only for membertype 2. An empty result hides the
                // identity text while it is still assigned.
                val identifyText = BrowserLauncher.formatIdentity(
                    userInfo.p_unit,
                    userInfo.office,
                    userInfo.post,
                    userInfo.membertype == 2
                )
                binding.tvUserAuthIdentity.visibility =
                    if (TextUtils.isEmpty(identifyText)) GONE else VISIBLE
                binding.tvUserAuthIdentity.text = identifyText
                binding.tvUserAuthEnter.visibility = GONE
            }

            3, 6, 7
            -> {
                binding.tvUserAuthType.visibility = VISIBLE
                binding.tvUserAuthType.text = "审核中"
                binding.tvUserAuthIdentity.visibility = GONE
                binding.tvUserAuthEnter.visibility = GONE
            }

            4, 5
            -> {
                binding.tvUserAuthType.visibility = VISIBLE
                binding.tvUserAuthType.text = "未通过"
                binding.tvUserAuthIdentity.visibility = GONE
                binding.tvUserAuthEnter.visibility = VISIBLE
            }
        }

        //勋章
        binding.imageUserMedal.visibility = VISIBLE
        binding.tvMedalNumber.visibility = VISIBLE
        // Whether any medal exists picks the image and background pair. The count is shown either
        // way, so medalCount 3 gives "3枚" and 0 gives "0枚".
        if (userInfo.medalCount > 0) {
            binding.imageUserMedal.setImageResource(2131755240)
            binding.tvMedalNumber.setBackgroundResource(2131231472)
        } else {
            binding.imageUserMedal.setImageResource(2131755239)
            binding.tvMedalNumber.setBackgroundResource(2131231483)
        }
        binding.tvMedalNumber.text =
            String.format("%d枚", userInfo.medalCount)

        //vip类型
        when (userInfo.vip) {
            // vip 0 and vip 21 set the tag width to 0 and the medal count's start margin to 0, so
            // the count takes the tag's place. Values other than 0, 3, 4 and 21 leave tag, margin
            // and top background unchanged.
            0 -> {
                binding.imageVipTag.layoutParams.apply {
                    // Inside apply, the cast smart-casts the params so marginStart is reachable.
                    // Assigning the params back to the view makes it lay out again with the new
                    // values.
                    this as ViewGroup.MarginLayoutParams
                    width = 0
                }.also { binding.imageVipTag.layoutParams = it }
                binding.tvMedalNumber.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    marginStart = 0
                }.also { binding.tvMedalNumber.layoutParams = it }
                binding.imageTopBg.setBackgroundResource(2131755458)
            }

            // vip 3 and vip 4 differ only in tag icon and top background. Both give the tag its
            // WRAP_CONTENT width back and set a 6dp gap, converted to pixels for the current
            // density.
            3 -> {
                binding.imageVipTag.visibility = VISIBLE
                binding.imageVipTag.setImageResource(R.mipmap.icon_vip_individual)
                binding.imageTopBg.setBackgroundResource(2131755472)
                binding.imageVipTag.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { binding.imageVipTag.layoutParams = it }
                binding.tvMedalNumber.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    marginStart = Utils.dip2px(6f, context)
                }.also { binding.tvMedalNumber.layoutParams = it }
            }

            4 -> {
                binding.imageVipTag.visibility = VISIBLE
                binding.imageVipTag.setImageResource(R.mipmap.icon_vip_team)
                binding.imageTopBg.setBackgroundResource(2131755494)
                binding.imageVipTag.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { binding.imageVipTag.layoutParams = it }
                binding.tvMedalNumber.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    marginStart = Utils.dip2px(6f, context)
                }.also { binding.tvMedalNumber.layoutParams = it }
            }

            21 -> {
                binding.imageVipTag.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    width = 0
                }.also { binding.imageVipTag.layoutParams = it }
                binding.tvMedalNumber.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    marginStart = 0
                }.also { binding.tvMedalNumber.layoutParams = it }
                binding.imageTopBg.setBackgroundResource(2131755458)
            }
        }
        // The coupon total is shown as its plain number, while the other three counters go through
        // setNumberText.
        binding.tvCoupon.text = userInfo.couponTotal.toString()
        // aboutMoney shows only when it is non-empty, and a null or empty value hides the line.
        if (!userInfo.aboutMoney.isNullOrEmpty()) {
            binding.tvAboutMoney.visibility = VISIBLE
            binding.tvAboutMoney.text = userInfo.aboutMoney
        } else {
            binding.tvAboutMoney.visibility = GONE
        }
        BrowserLauncher.setNumberText(binding.tvIntegral, userInfo.score)
        BrowserLauncher.setNumberText(binding.tvFollow, userInfo.follows)
        BrowserLauncher.setNumberText(binding.tvFan, userInfo.funs)
        //子账号
        if (userInfo.vip == 4) {
            // For vip 4, an areMainAccount of 0 shows the caption 学员 and "now/total", for example
            // "2/5". The pair is visible only if both counts are non-empty. Any other
            // areMainAccount value shows the rank, hidden when empty. Other vip levels hide the
            // row.
            if (userInfo.areMainAccount == 0) {
                binding.tvSubAccountView.text = "学员"
                binding.tvSubAccount.text =
                    "${userInfo.subUserNowNum}/${userInfo.subUserTotalNum}"
                val visible =
                    if (!userInfo.subUserNowNum.isNullOrEmpty() && !userInfo.subUserTotalNum.isNullOrEmpty()) VISIBLE else GONE
                binding.tvSubAccountView.visibility = visible
                binding.tvSubAccount.visibility = visible

            } else {
                binding.tvSubAccountView.text = "排行榜"
                binding.tvSubAccount.text = userInfo.subUserVipRank
                //总账号
                val visible =
                    if (userInfo.subUserVipRank.isNullOrEmpty()) GONE else VISIBLE
                binding.tvSubAccountView.visibility = visible
                binding.tvSubAccount.visibility = visible
            }
        } else {
            binding.tvSubAccountView.visibility = GONE
            binding.tvSubAccount.visibility = GONE
        }
        //广告banner
        val adBannerList = userInfo.adList
        // The auth banner shows only when the ad list has items and UserManager reports the user
        // as not authenticated.
        val bannerVisible = if (adBannerList.isNullOrEmpty()
            || UserManager.getInstance().isAuthenticated()
        ) GONE else VISIBLE
        binding.bannerAuth.visibility = bannerVisible
        // viewTop1 copies the banner's visibility just assigned, so the two always appear or hide
        // together.
        binding.viewTop1.visibility = if (binding.bannerAuth.visibility == VISIBLE) VISIBLE else GONE

        // The adapter is replaced whenever the list is non-null, even when it is empty or the
        // banner is hidden. A null list keeps the previous adapter.
        if (adBannerList != null) {
            binding.bannerAuth.adapter = BannerAdapter2(adBannerList)
        }

        // The team entry appears only when countyFlag is exactly 1.
        binding.clTeamEnter.visibility =
            if (userInfo.countyFlag == 1) VISIBLE else GONE
    }

    /**
     * Lets callers rebuild the feature grid without binding user data again.
     */
    fun refreshFeatures() {
        binding.widgetCommonFeatures.refreshFeatures()
    }
}
