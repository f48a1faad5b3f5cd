/*
 * Shows one order's details and the actions on it. The order id comes from the launching intent
 * and is passed to the view model. The observed result goes to showOrderDetail, which fills the
 * views and keeps the bean in orderDescription for the click handlers to read. Taps open a web
 * page, share or copy a gift link, open the payment counter, or follow the order's router URL. Pay
 * and VIP result events request the order again, so the screen refreshes after either flow.
 */
package com.pelmevo.usercenter.ui.usercenter.order.detail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jiguang.share.wechat.Wechat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.ShareUtils
import com.common.jgpushlib.util.SDKUtils
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.user.OrderDescriptionBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityOrderDetailsBinding
import action.ActionHelper
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.EbookPayFrom
import event.OpenVipResultEvent
import event.PayResultEvent
import util.BrowserLauncher

@Route(path = "/user_center/ui/order_detail", name = "订单详情")
class OrderDetailsActivity :
    CommonExActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel>() {
    private var orderId: String? = null
    private var orderDescription: OrderDescriptionBean? = null
    /**
     * The bean is stored before the null check, so a null result also clears what the click
     * handlers read, while the views keep their earlier content.
     */
    private fun showOrderDetail(orderDescription: OrderDescriptionBean?) {
        this.orderDescription = orderDescription
        if (orderDescription == null) {
            return
        }

        // The same vipRecommendWord fills either the discount row (VIP) or the guide-to-VIP row
        // (non-VIP). At most one of the two rows is visible, and only when the word is non-empty.
        if (UserManager.configHolder.getInstance().isVip()) {
            binding.llDiscount.visibility =
                if (orderDescription.vipRecommendWord.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvDiscount.text = orderDescription.vipRecommendWord
            binding.llGuideToVip.visibility = View.GONE
        } else {
            binding.llGuideToVip.visibility =
                if (orderDescription.vipRecommendWord.isNotEmpty()) View.VISIBLE else View.GONE
            binding.bottomHint.text = orderDescription.vipRecommendWord
            binding.llDiscount.visibility = View.GONE
        }

        // The give-friend button shows only for status 4. Its label, set below, depends on whether
        // WeChat is installed, and onClick makes the same check.
        binding.tvGiveFriend.visibility =
            if (orderDescription.status == 4) View.VISIBLE else View.GONE
        binding.tvPayAction.visibility = if (orderDescription.isNeedPay) View.VISIBLE else View.GONE
        // Status picks the pay label and top banner. A status outside 0, 1, 2, 4 and 5 leaves both
        // as they were.
        if (orderDescription.status == 0 || orderDescription.status == 1) {
            binding.tvPayView.text = "实付："
            binding.topBar.setBackgroundResource(R.mipmap.icon_had_pay_bg)
        } else if (orderDescription.status == 2) {
            binding.tvPayView.text = "应付："
            binding.topBar.setBackgroundResource(R.mipmap.icon_wait_pay_bg)
        } else if (orderDescription.status == 4) {
            binding.tvPayView.text = "实付："
            binding.topBar.setBackgroundResource(R.mipmap.icon_giving_bg)
            if (SDKUtils.isWeChatInstall()) {
                binding.tvGiveFriend.text = "微信送给好友"
            } else {
                binding.tvGiveFriend.text = "复制领取链接"
            }
        } else if (orderDescription.status == 5) {
            binding.tvPayView.text = "实付："
            binding.topBar.setBackgroundResource(R.mipmap.icon_had_received_bg)
        }

        // Cover size depends on type: "2" is 66x82 dp, "7" is 80x102 dp, and any other type is
        // 112x64 dp, all converted to px. Assigning the params back afterwards makes the view
        // apply the new size.
        val layoutParams = binding.imageCourseCover.layoutParams as ConstraintLayout.LayoutParams
        when (orderDescription.type) {
            "2" -> {
                layoutParams.width = Utils.dip2px(66f, this)
                layoutParams.height = Utils.dip2px(82f, this)
            }

            "7" -> {
                layoutParams.width = Utils.dip2px(80f, this)
                layoutParams.height = Utils.dip2px(102f, this)
            }

            else -> {
                layoutParams.width = Utils.dip2px(112f, this)
                layoutParams.height = Utils.dip2px(64f, this)
            }
        }
        binding.imageCourseCover.layoutParams = layoutParams

        binding.imageCourseCover.setImageURI(orderDescription.image)
        binding.tvCourseTitle.text = orderDescription.name
        binding.tvCoursePrice.text = orderDescription.priceString
        binding.tvShouldPay.text = orderDescription.realPay

        binding.tvOrderTime.text = orderDescription.createTime
        binding.tvOrderNo.text = orderDescription.orderId
        // Pay time shows only when status is not 2 and payTime is non-empty. Its label copies that
        // visibility.
        binding.tvPayTime.visibility =
            if (orderDescription.status != 2 && !orderDescription.payTime.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvPayTimeView.visibility =
            if (binding.tvPayTime.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvPayTime.text = orderDescription.payTime

        // Show the discount of the selected coupon, if there is one
        val coupons = orderDescription.coupons
        // The first coupon flagged isSelDiscount wins. For example, with flags [false, true,
        // true], index 1 is shown. The early return skips the hide below.
        if (!coupons.isNullOrEmpty()) {
            val index =
                coupons.indexOfFirst { it?.discountData?.isSelDiscount == true }
            if (index >= 0) {
                binding.tvCoupon.text = coupons[index]?.discountData?.discountPrice
                binding.llCoupon.visibility = View.VISIBLE
                return
            }
        }
        binding.llCoupon.visibility = View.GONE
    }

    /**
     * Every refresh reloads the same orderId, whatever isRefresh is.
     */
    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        viewModel.orderDetail(orderId)
    }

    override fun initEventAndData() {
        // orderId must be read before apiQuest, because the request uses it. LiveData passes the
        // latest value to the observer once it becomes active, so observing after the request
        // still gets the result.
        orderId = intent.getStringExtra("orderId")
        apiQuest(true)
        viewModel.liveData.observe(this) { liveDataBean: LiveDataBean<OrderDescriptionBean?> ->
            showContent()
            if (liveDataBean.isSuccess) {
                showOrderDetail(liveDataBean.bean)
            } else if (liveDataBean.apiCode == 209) {
                finish()
            } else {
                onRefreshFailure(liveDataBean.message)
            }
        }
        // All four views are handled by this activity's onClick.
        binding.tvGiveFriend.setOnClickListener(this)
        binding.tvPayAction.setOnClickListener(this)
        binding.llGuideToVip.setOnClickListener(this)
        binding.clGoodsInfo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Repeated fast taps are dropped before any action runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        val id = v.id
        if (id == R.id.ll_guide_to_vip) {
            ARouter.getInstance()
                .build("/common/web/default")
                .withString("url", "https://www.vip-center.example/z/membership_center/wap/buy_vip.html")
                .navigation()
        } else if (id == R.id.tv_give_friend) {
            // The check matches the label chosen in showOrderDetail. With WeChat installed, the
            // gift fields are shared to WeChat. Otherwise the gift URL is copied, and nothing is
            // copied when no URL is loaded.
            if (SDKUtils.isWeChatInstall()) {
                val shareInfoBean = ShareInfoBean()
                shareInfoBean.shareTitle = orderDescription?.giftShareTitle
                shareInfoBean.shareContent = orderDescription?.giftShareDesc
                shareInfoBean.shareImage = orderDescription?.giftShareImage
                shareInfoBean.shareUrl = orderDescription?.giftShareUrl
                shareInfoBean.platForm = Wechat.Name
                ShareUtils.instance.setShareInfo(shareInfoBean).share(this)
            } else {
                orderDescription?.giftShareUrl?.let { BrowserLauncher.copyToClipboard(it, this) }
            }
        } else if (id == R.id.tv_pay_action) {
            // The FROM_ORDER flag sent here is the one onPayResultEvent checks before reloading.
            ARouter.getInstance().build("/zhi_ku/counter_page")
                .withString("outTradeNo", orderId)
                .withSerializable("payFlag", EbookPayFrom.FROM_ORDER)
                .navigation()
        } else if (id == R.id.cl_goods_info) {
            orderDescription?.routerUrl?.let { ActionHelper.openRouterUrl(it, this) }
        }
    }

    /**
     * The base class shows its loading and error states in this view.
     */
    override fun getLoadSirView(): View? {
        return binding.loadingView
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        // Only successful payments started from an order reload the screen. Payments from other
        // sources are ignored.
        if (payResultEvent.getPayFrom() == EbookPayFrom.FROM_ORDER && payResultEvent.isSuccess()) {
            viewModel.orderDetail(orderId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipResultEvent(payResultEvent: OpenVipResultEvent) {
        // Any VIP result reloads, whether or not it succeeded. VIP state decides which
        // recommendation row is shown.
        viewModel.orderDetail(orderId)
    }
}
