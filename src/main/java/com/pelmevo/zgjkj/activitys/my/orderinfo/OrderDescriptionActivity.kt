/*
 * Shows the detail screen for one order, identified by the "orderId" extra, and lets the user pay,
 * send a gift link or open the ordered item. onCreate builds the views and the loading overlay
 * before the first fetch, because the fetch callbacks dereference loadingView. Each fetch result
 * is stored in orderBean and then written into the views. The click handlers and updateCouponView
 * read that stored bean afterwards. The same fetch reruns from the overlay's reload action, from a
 * UserUpdateEvent, and after the checkstand returns a non-cancelled result, which also sets the
 * result code handed back when this screen closes.
 */
package com.pelmevo.zgjkj.activitys.my.orderinfo

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.common.common.bean.user.OrderDescriptionBean
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop
import com.pelmevo.common.common.widget.RoundImageView as RoundAngleImageView
import com.pelmevo.zgjkj.utils.DeepLinkRouter
import com.pelmevo.zgjkj.utils.ScreenUtils
import com.pelmevo.zgjkj.utils.StringUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.DeviceInfo
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils
import com.pelmevo.zgjkj.utils.image.ImageLoader

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * initViews registers this activity as the click listener of the back, VIP tip, pay, coupon, item
 * and send rows, and onClick dispatches on the view id.
 */
class OrderDescriptionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Overlay added in initViews. It is shown while loading and after a failed fetch, and hidden
     * on success.
     */
    private var loadingView: LoadingView? = null
    /**
     * Last successfully fetched order. It stays null until the first success, so click handlers
     * read it with safe calls.
     */
    private var orderBean: OrderDescriptionBean? = null
    private var imageLoader: ImageLoader? = null
    /**
     * Created on the first send click when WeChat is installed and reused afterwards.
     */
    private var shareMenu: ShareMenuPop? = null
    /**
     * Taken from the launching intent in onCreate. It is the request key, the shown order number
     * and the outTradeNo passed to the checkstand.
     */
    private var orderId: String = ""

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orderdescription)
        orderId = intent.getStringExtra("orderId")
        // Pairs with the unregister in onDestroy; this registration is what delivers
        // UserUpdateEvent to onEventMainThread.
        EventBusHelper.register(this)
        imageLoader = ImageLoader.getInstance()
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        setPageName("订单详情")
        // initViews must run before loadOrderDetail, because the callbacks use loadingView!!,
        // which is only assigned there.
        initViews()
        loadOrderDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    private fun loadOrderDetail() {
        // The order number is set before the request, so it shows even while loading or after a
        // failure.
        findViewById<TextView>(R.id.tvOrderId).text = orderId
        // Every reload makes a new request and rewrites all views from the new bean. Each
        // subscription is collected in onSubscribed.
        ApiRepository.getInstance().fetchOrderDescription(orderId).subscribe(object :
            NetGenericityObserver<OrderDescriptionBean>(applicationContext) {
            override fun onSuccess(orderListBean: OrderDescriptionBean, msg: String?) {
                loadingView!!.visibility = View.GONE
                orderBean = orderListBean
                // At most one of the two hint rows is visible. VIP users can get the discount row
                // and other users the tappable llTipVip row, and either shows only when
                // vipRecommendWord is non-empty.
                if (UserSession.getInstance().isVip) {
                    findViewById<LinearLayout>(R.id.tv_cope_zhekou_ll).visibility =
                        if (TextUtils.isEmpty(orderListBean.vipRecommendWord)) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tvPayVipTip).text =
                        orderListBean.vipRecommendWord
                    findViewById<LinearLayout>(R.id.llTipVip).visibility =
                        View.GONE
                } else {
                    findViewById<TextView>(R.id.tvViptip).text =
                        orderListBean.vipRecommendWord
                    findViewById<LinearLayout>(R.id.llTipVip).visibility =
                        if (TextUtils.isEmpty(orderListBean.vipRecommendWord)) View.GONE else View.VISIBLE
                    findViewById<LinearLayout>(R.id.tv_cope_zhekou_ll).visibility =
                        View.GONE
                }
                // Status picks the amount label and the header background: statuses 0, 1, 4 and 5
                // use the 实付 label and 2 uses 应付. Only status 4 shows the send row. Any other
                // status leaves these views as the layout or the previous load set them.
                if (orderListBean.status == 1 || orderListBean.status == 0) {
                    findViewById<TextView>(R.id.tvRealTitle).text = "实付："
                    findViewById<RelativeLayout>(R.id.rlStatusBg).setBackgroundResource(R.drawable.gmcg)
                    findViewById<LinearLayout>(R.id.llSendWechat).visibility = View.GONE
                } else if (orderListBean.status == 2) {
                    findViewById<TextView>(R.id.tvRealTitle).text = "应付："
                    findViewById<RelativeLayout>(R.id.rlStatusBg).setBackgroundResource(R.drawable.dfk)
                    findViewById<LinearLayout>(R.id.llSendWechat).visibility = View.GONE
                } else if (orderListBean.status == 4) {
                    findViewById<TextView>(R.id.tvRealTitle).text = "实付："
                    findViewById<RelativeLayout>(R.id.rlStatusBg).setBackgroundResource(R.drawable.zszbj)
                    findViewById<LinearLayout>(R.id.llSendWechat).visibility = View.VISIBLE
                    // The label follows the same WeChat check that onClick makes, so it names the
                    // action a tap will take: sharing through WeChat or copying the link.
                    if (WxMiniProgramUtils.isWeChatInstalled()) {
                        findViewById<ImageView>(R.id.ivWechat).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvSendWechat).text = "微信送给好友"
                    } else {
                        findViewById<ImageView>(R.id.ivWechat).visibility = View.GONE
                        findViewById<TextView>(R.id.tvSendWechat).text = "复制领取链接"
                    }
                } else if (orderListBean.status == 5) {
                    findViewById<TextView>(R.id.tvRealTitle).text = "实付："
                    findViewById<RelativeLayout>(R.id.rlStatusBg).setBackgroundResource(R.drawable.ylqbj)
                    findViewById<LinearLayout>(R.id.llSendWechat).visibility = View.GONE
                }
                if (imageLoader != null) imageLoader!!.displayImage(
                    orderListBean.image,
                    findViewById<RoundAngleImageView>(R.id.ivCover),
                    true,
                    0
                ) //设置高度
                // The cover size comes from the w and h query values of the image URL. If either
                // is not numeric, the layout size is left unchanged.
                val wString = DeviceInfo.extractQueryParam(orderListBean.image, "w")
                val hString = DeviceInfo.extractQueryParam(orderListBean.image, "h")
                if (StringUtils.isNumeric(wString) && StringUtils.isNumeric(hString)) {
                    val layoutParams = findViewById<RoundAngleImageView>(R.id.ivCover).layoutParams
                    // Wider images get a fixed 80dp width and a proportional height of at least
                    // 63dp. Example at 2 px per dp: w=400, h=200 gives width 160px and height
                    // 160*200/400=80, which is raised to the 126px minimum.
                    if (wString.toInt() > hString.toInt()) {
                        val imageWidth = ScreenUtils.dpToPx(baseContext, 80f)
                        val imageHeight = imageWidth * hString.toInt() / wString.toInt()
                        layoutParams.height = if (imageHeight < ScreenUtils.dpToPx(
                                baseContext,
                                63f
                            )
                        ) ScreenUtils.dpToPx(baseContext, 63f) else imageHeight
                        layoutParams.width = imageWidth
                    } else {
                        // Taller or square images get a fixed 78dp height and a proportional width
                        // by integer division. At 2 px per dp, w=200, h=400 gives height 156px and
                        // width 156*200/400=78, and a square image is 156 by 156.
                        val imageWidth = ScreenUtils.dpToPx(baseContext, 78f)
                        layoutParams.height = imageWidth
                        val width = imageWidth * wString.toInt() / hString.toInt()
                        layoutParams.width = width
                    }
                    // Reassigning layoutParams makes the view pick up the changed size.
                    findViewById<RoundAngleImageView>(R.id.ivCover).layoutParams = layoutParams
                }
                findViewById<TextView>(R.id.tvName).text = orderListBean.name
                //设置VIP
                findViewById<ImageView>(R.id.memberDiscount).visibility =
                    if (orderListBean.isVipIcon) View.VISIBLE else View.GONE
                // The size span runs from index 0 to just past the first ￥, so only the text up to
                // and including the currency sign is 12sp; "￥99" spans 0 to 1. With no ￥, the end
                // index is 0 and the span covers no characters. priceString must be non-null here
                // because of the !!.
                val sb = SpannableStringBuilder(orderListBean.priceString)
                val span1 = AbsoluteSizeSpan(ScreenUtils.spToPx(12f, applicationContext))
                sb.setSpan(
                    span1, 0, orderListBean.priceString!!.indexOf("￥") + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                findViewById<TextView>(R.id.tvMoney).text = sb
                // Same rule for realPay at 14sp.
                val applySb = SpannableStringBuilder(orderListBean.realPay)
                val applySpan =
                    AbsoluteSizeSpan(ScreenUtils.spToPx(14f, applicationContext))
                applySb.setSpan(
                    applySpan,
                    0,
                    orderListBean.realPay!!.indexOf("￥") + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                findViewById<TextView>(R.id.tvApplyPay).text = applySb
                // Exceptions from filling the two time fields are printed and swallowed, so the
                // pay button and coupon row below still update.
                try {
                    findViewById<TextView>(R.id.tvOrderCreattime).text =
                        orderListBean.createTime
                    // Pay time and its label are hidden together for status 2 or an empty payTime;
                    // otherwise both are shown.
                    if (orderListBean.status == 2 || TextUtils.isEmpty(orderListBean.payTime)) {
                        findViewById<TextView>(R.id.tvOrderPaytime).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.tv_order_paytime_left).visibility =
                            View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_order_paytime_left).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvOrderPaytime).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvOrderPaytime).text =
                            orderListBean.payTime
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The pay button shows only when the order reports isNeedPay; tapping it opens the
                // checkstand.
                findViewById<TextView>(R.id.tvPay).visibility =
                    if (orderListBean.isNeedPay) View.VISIBLE else View.GONE
                // Must follow the orderBean assignment above, since it reads the stored bean
                // rather than the callback argument.
                updateCouponView()
            }

            // On failure the overlay switches to state 2 and becomes visible with the error code
            // for its reload tip. Its reload action reruns this fetch.
            override fun onFail(code: Int, msg: String, bean: NetResultBean<OrderDescriptionBean>?) {
                loadingView!!.setLoadingViewState(2)
                loadingView!!.visibility = View.VISIBLE
                loadingView!!.setTvReloadtip(code)
            }

            // disposables is created on the first subscription and collects every later one.
            override fun onSubscribed(disposable: Disposable) {
                if (disposables == null) {
                    disposables = CompositeDisposable()
                }
                disposables!!.add(disposable)
            }
        })
    }

    /**
     * Shows the first coupon whose discountData is marked isSelDiscount, putting its discountPrice
     * into tv_cope_with in #FF6600 and showing the row. With no coupon list, an empty list or no
     * marked coupon, the text becomes 不可用 in #999999 and the row is hidden. A null orderBean
     * leaves the views untouched.
     */
    private fun updateCouponView() {
        orderBean?.let {
            if (it.coupons != null && (if (it != null && it.coupons != null) orderBean!!.coupons!!.size else 0) > 0) {
                // -1 means no match. The loop stops at the first marked coupon, so later marked
                // ones are ignored.
                var selPosition = -1
                for (i in 0 until if (it != null && it.coupons != null) orderBean!!.coupons!!.size else 0) {
                    if (it != null && orderBean!!.coupons != null && orderBean!!.coupons!![i] != null && orderBean!!.coupons!![i].discountData != null && orderBean!!.coupons!![i].discountData!!.isSelDiscount) {
                        selPosition = i
                        break
                    }
                }
                if (selPosition >= 0 && selPosition < (if (it != null && it.coupons != null) orderBean!!.coupons!!.size else 0)) {
                    findViewById<TextView>(R.id.tv_cope_with).text =
                        orderBean?.coupons?.get(selPosition)?.discountData?.discountPrice
                    findViewById<TextView>(R.id.tv_cope_with).setTextColor(Color.parseColor("#FF6600"))
                    findViewById<LinearLayout>(R.id.tv_cope_with_ll).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_cope_with).text = "不可用"
                    findViewById<TextView>(R.id.tv_cope_with).setTextColor(Color.parseColor("#999999"))
                    findViewById<LinearLayout>(R.id.tv_cope_with_ll).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tv_cope_with).text = "不可用"
                findViewById<TextView>(R.id.tv_cope_with).setTextColor(Color.parseColor("#999999"))
                findViewById<LinearLayout>(R.id.tv_cope_with_ll).visibility = View.GONE
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun initViews() {
        // The overlay starts in state 1 on top of rlParent, and onSuccess hides it.
        loadingView = LoadingView(applicationContext)
        findViewById<RelativeLayout>(R.id.rlParent).addView(loadingView)
        if (loadingView != null) {
            loadingView!!.setLoadingViewState(1)
        }
        findViewById<View>(R.id.llback).setOnClickListener(this)
        adjustActionBarMargin()
        findViewById<LinearLayout>(R.id.llTipVip).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPay).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tv_cope_with_ll).setOnClickListener(this)
        if (loadingView != null) {
            // The overlay's reload action reruns the whole fetch.
            loadingView!!.setLoadingListener(object : LoadingView.LoadingViewListener {
                override fun load() {
                    loadOrderDetail()
                }
            })
        }
        findViewById<RelativeLayout>(R.id.rlGoodInfo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llSendWechat).setOnClickListener(this)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun adjustActionBarMargin() {
        val actionBarParent = findViewById<RelativeLayout>(R.id.actionbarParent)
        val params = actionBarParent.layoutParams as RelativeLayout.LayoutParams
        val statusBarMargin = getStatusBarHeight()
        params.setMargins(0, statusBarMargin, 0, 0)
        findViewById<RelativeLayout>(R.id.actionbarParent).layoutParams = params
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llback -> {
                // The back row and the back key both hand resultCode to the caller. It is 0 unless
                // a checkstand visit returned a non-cancelled result.
                setResult(resultCode)
                finish()
            }
            R.id.tvPay -> {
                val intent0 = Intent()
                // The checkstand gets isWebView=2 and orderId as outTradeNo. Its result comes back
                // through onActivityResult under REQUEST_CODE_CHECKSTAND.
                intent0.putExtra("isWebView", 2)
                intent0.putExtra("outTradeNo", orderId)
                intent0.setClass(this, CheckstandActivity::class.java)
                startActivityForResult(intent0, REQUEST_CODE_CHECKSTAND)
            }
            R.id.llTipVip -> { //VIP会员
                // Opens the browser screen on a fixed member page with isVip=true. This row is
                // only visible for non-VIP users whose order has a hint word.
                val intent = Intent(this, DefaultBrowserActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://www.vipportal.example/z/appvip/member.html?type=1"
                )
                intent.putExtra("isVip", true)
                startActivity(intent)
            }
            // With WeChat installed, the gift title, description, URL and image go to the share
            // menu, and a success shows a toast. Without WeChat, giftShareUrl is copied to the
            // clipboard. If orderBean is still null, all these values are null.
            R.id.llSendWechat -> if (WxMiniProgramUtils.isWeChatInstalled()) {
                if (shareMenu == null) {
                    shareMenu = ShareMenuPop(this)
                }
                shareMenu?.setShareListener(ShareSuccessListener)
                if (shareMenu != null) {
                    shareMenu!!.sendWechat(
                        orderBean?.giftShareTitle,
                        orderBean?.giftShareDesc,
                        orderBean?.giftShareUrl,
                        orderBean?.giftShareImage
                    )
                }
            } else {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = orderBean?.giftShareUrl
                ToastUtils.showToast(this@OrderDescriptionActivity, "复制成功")
            }
            // Routes the order's routerUrl through DeepLinkRouter only when a bean is loaded and
            // the URL is non-empty.
            R.id.rlGoodInfo -> if (orderBean != null && !TextUtils.isEmpty(orderBean!!.routerUrl)) {
                var msg: String? = null
                if (orderBean != null) {
                    msg = orderBean?.routerUrl
                    DeepLinkRouter.route(baseContext, msg)
                }
            }
        }
    }

    override fun onBackPressed() {
        setResult(resultCode)
        super.onBackPressed()
    }

    /**
     * Receives each UserUpdateEvent through the registration in onCreate and reloads, so the rows
     * that depend on UserSession.isVip are rebuilt.
     */
    fun onEventMainThread(event: UserUpdateEvent) {
        loadOrderDetail()
    }

    /**
     * Shares its name with the onActivityResult parameter, which shadows it there; that is why the
     * assignment below uses this.resultCode.
     */
    private var resultCode = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result but RESULT_CANCELED from the checkstand marks this screen's result as 1 and
        // reloads, so status and pay time are refreshed.
        if (requestCode == REQUEST_CODE_CHECKSTAND && resultCode != RESULT_CANCELED) {
            this.resultCode = 1
            loadOrderDetail()
        }
    }

    companion object {
        /**
         * Used both when starting the checkstand and when matching its result in onActivityResult.
         */
        private var REQUEST_CODE_CHECKSTAND = 101
    }

    /**
     * A singleton object cannot capture this activity, so the share menu holds no activity
     * reference through it; it only shows a toast on success.
     */
    private object ShareSuccessListener : ShareMenuPop.ShareListener {
        override fun shareSuccess(platform: String) {
            ToastUtils.showToast("分享成功")
        }
    }
}
