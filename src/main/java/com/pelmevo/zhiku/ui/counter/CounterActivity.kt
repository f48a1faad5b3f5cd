/*
 * Runs the checkout screen for one product order, paid with Alipay or WeChat Pay. On start it
 * reads the launch extras and either creates a new order or loads an existing one by `outTradeNo`.
 * It then renders whatever the view model returns on `liveData`, routing each result by `apiType`:
 * 0 shows the counter, 1 starts the chosen payment and 2 handles the server's verification.
 * Tapping pay posts an ORDER event and requests a signed pay order. Alipay results arrive via
 * `payHandler` and WeChat results via `onPayResultEvent`, and both lead to `getPayVerification` on
 * success. `counterBean` and `discountId` are shared state that every later step reads.
 */
package com.pelmevo.zhiku.ui.counter

import adapter.PayMethodAdapter
import adapter.TipAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import codec.Base64Decoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.GsonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.util.SDKUtils
import com.common.jgpushlib.util.WechatPayUtils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.zgjkj.utils.PayResult
import com.pelmevo.common.common.bean.zhiku.CounterBean
import com.pelmevo.common.common.bean.zhiku.OrderPayInfoBean
import com.pelmevo.common.common.bean.zhiku.PayOrderBean
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityCounterBinding
import com.pelmevo.zhiku.ui.counter.give.PaySuccessActivity
import com.pelmevo.zhiku.ui.counter.select_coupon.SelectCouponActivity
import event.EbookFlag as PayFlag
import event.EbookPayFrom as PayFrom
import event.PayResultEvent
import event.PayStatus
import event.WxPayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import user.UserManager
import kotlin.math.roundToInt

/**
 * 描述：支持支付宝\微信
 */
@Route(path = "/zhi_ku/counter_page", name = "收银台，支付页")
class CounterActivity : CommonActivity<ActivityCounterBinding, CounterViewModel>() {
    /**
     * Price from the launch extras as a decimal string; `loadData` turns it into a whole number of
     * hundredths before creating the order.
     */
    private var price: String? = null
    private var productId = 0
    /**
     * Passed to `createOrder` as `type` and forwarded to `PaySuccessActivity`; it stays null when
     * the screen pays an existing order.
     */
    private var payFlag: PayFlag? = null
    /**
     * When non-empty, `loadData` fetches this order instead of creating a new one.
     */
    private var outTradeNo: String? = null
    /**
     * Source tag attached to every `PayResultEvent`; `postPayEvent` falls back to `FROM_UNKNOWN`
     * when it is null.
     */
    private var payFrom: PayFrom? = null

    /**
     * Id of the coupon currently applied. It is sent with each pay-order request and cleared by
     * `showPriceInfo` when no coupon applies.
     */
    private var discountId: String? = null
    /**
     * Last counter data received. The coupon, pay and verification steps all read `orderId`,
     * prices and coupons from it, so it stays null until `showCounter` runs.
     */
    private var counterBean: CounterBean? = null
    /**
     * Both launchers are registered in `initEventAndData`, before the activity starts, because the
     * result API requires registration that early.
     */
    private lateinit var giveLaunch: ActivityResultLauncher<Intent>
    private lateinit var couponLaunch: ActivityResultLauncher<Intent>

    private val payMethodAdapter by lazy { PayMethodAdapter(this) }
    private val notesAdapter by lazy { TipAdapter(this) }
    override fun getLayoutId(): Int {
        return R.layout.activity_counter
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): CounterViewModel {
        return setViewModel(CounterViewModel::class.java)
    }

    /**
     * Also serves as the reload entry, so it must run after the extras have been read into the
     * fields.
     */
    override fun loadData() {
        super.loadData()
        if (outTradeNo.isNullOrEmpty()) {
            if (price.isNullOrEmpty()){
                viewModel.createOrder(productId.toString(), 0, payFlag?.type)
            }else{
                // The amount is sent as a rounded integer, e.g. "19.9" becomes 19.9 * 100 =
                // 1989.999…, which rounds to 1990; truncating would give 1989.
                viewModel.createOrder(productId.toString(), (price!!.toDouble() * 100).roundToInt(), payFlag?.type)
            }
        } else {
            //获取订单信息
            viewModel.getOrderInfo(outTradeNo)
        }
    }

    override fun initEventAndData() {
        intent?.let { data ->
            price = data.getStringExtra("price")
            // Defaults to 0 when the extra is absent, and is then sent as "0".
            productId = data.getIntExtra("id", 0)
            // "flag" is absent when an existing order is paid (outTradeNo; the order detail's pay).
            payFlag = data.getSerializableExtra("flag") as PayFlag?
            outTradeNo = data.getStringExtra("outTradeNo")
            // Read from the "payFlag" extra, which is separate from the "flag" extra read above.
            payFrom = data.getSerializableExtra("payFlag") as PayFrom
        }
        // Whatever the gift screen returns, this screen reports RESULT_OK and closes, because the
        // payment has already been verified by then.
        giveLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        couponLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Replaces the bean's coupon list with the one returned by the picker and
                // recomputes the price. It does nothing if no counter data has arrived yet.
                counterBean?.let { bean ->
                    bean.coupons = it.data?.getParcelableArrayListExtra("couponList")
                    applyCoupons(bean)
                }
            }
        }

        loadData()
        // Every response hides the loading state first. `apiType` tells which request answered: 0
        // is counter/order info, 1 is the pay order and 2 is payment verification.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    0 -> showCounter(it.bean?.counterBean)
                    1 -> startPay(it.bean?.payOrderBean)
                    2 -> handleVerification(it.bean?.payVerificationBean)
                }
            } else {
                when (it.apiType) {
                    0 -> onRefreshFailure(it.message)
                    // A failed verification still closes with RESULT_OK, because by then the
                    // payment SDK has already reported success.
                    2 -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> ToastUtil.show(it.message)
                }
            }
        }
        val layoutManager = MyLinearLayoutManager(this)
        binding.listViewPayMethod.let {
            it.layoutManager = layoutManager
            it.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
            it.adapter = payMethodAdapter
        }
        val manager = MyLinearLayoutManager(this)
        binding.listViewOrderTips.let {
            it.layoutManager = manager
            it.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
            it.adapter = notesAdapter
        }
        // This activity is the click listener, and `onClick` tells these views apart by id.
        binding.tvPayAction.setOnClickListener(this)
        binding.llTipVip.setOnClickListener(this)
        binding.clCoupon.setOnClickListener(this)

    }
    /**
     * 展示收银台
     */
    private fun showCounter(k: CounterBean?) {
        // Stored before the null check, so a null response also clears the earlier bean.
        counterBean = k
        k ?: return
        // Only icon types 1 and 2 have a badge image; any other value hides the badge.
        binding.imageCourseTag.isVisible = k.iconType == 1 || k.iconType == 2
        when (k.iconType) {
            1 -> binding.imageCourseTag.setImageResource(R.mipmap.icon_xy_yp)
            2 -> binding.imageCourseTag.setImageResource(R.mipmap.icon_xy_sp)
        }
        Glide.with(this)
            .load(k.imgUrl)
            .bitmapTransform(
                RoundedCornersTransformation(this,
                    8, 0
                )
            ).into(binding.imageCourseCover)
        binding.tvCourseTitle.text = k.title
        // Shows the original price with its text up to and including "￥" at 12dp. The span end
        // comes from the index of "￥" in `priceText`, e.g. "￥29.90" gives a range of 0..1.
        k.priceText?.let { data ->
            val spannable = SpannableStringBuilder(k.originalPriceText)
            val index = data.indexOf("￥")
            spannable.setSpan(
                AbsoluteSizeSpan(Utils.dip2px(12f, this)),
                0,
                index + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvCoursePrice.text = SpannableStringBuilder("原价:").append(spannable)
        }
        // VIP users never see the membership tip. Other users see it only when the server sent
        // `discountText`.
        if (UserManager.instance.isVip) {
            binding.llTipVip.isVisible = false
        } else {
            binding.llTipVip.isVisible = !k.discountText.isNullOrEmpty()
            if (!k.discountText.isNullOrEmpty()){
                binding.tvOpenvipTip.text=k.discountText
            }
        }
        // The discount row is shown only when `thiftMoney` is non-empty; the coupon logic then
        // decides its text.
        binding.clDiscount.isVisible = !k.thiftMoney.isNullOrEmpty()
        k.datas?.let { data ->
            payMethodAdapter.addAll(data)
            // Gives single selection: a tap marks only the tapped row as selected and redraws
            // every row. `onClick` later pays with the first selected row.
            payMethodAdapter.setOnItemClickListener { position ->
                payMethodAdapter.allData.forEachIndexed { pos, data -> data.isSelected = position == pos }
                payMethodAdapter.notifyItemRangeChanged(0, payMethodAdapter.count)
            }
        }
        k.notes?.let {
            notesAdapter.addAll(it)
        }
        // The divider follows the visibility of the notes list.
        binding.viewLine3.isVisible = binding.listViewOrderTips.isVisible

        // Runs last, so the pay button and coupon row reflect the coupon the server pre-selected.
        applyCoupons(k)
    }

    /**
     * Applies the first coupon flagged `isSelDiscount`. If the list is empty or nothing is
     * flagged, it falls back to the plain price through `showPriceInfo`.
     */
    private fun applyCoupons(bean: CounterBean) {
        val coupons = bean.coupons
        if (coupons.isNullOrEmpty()) {
            showPriceInfo(bean)
        } else {
            // -1 means no coupon is selected; the range check below sends that case to the
            // plain-price path.
            var select = -1
            for (index in coupons.indices) {
                if (coupons[index].discountData?.isSelDiscount == true) {
                    select = index
                    break
                }
            }
            if (select < 0 || select >= coupons.size) {
                showPriceInfo(bean)
            } else {
                // `cumulativeStatus` 0 makes the discount row state that the coupon and the
                // discount can't be combined. Any other value keeps the discount text.
                if (coupons[select].discountData?.cumulativeStatus == 0) {
                    if (!TextUtils.isEmpty(bean.thiftMoney)) {
                        binding.tvDiscount.text = "与选择优惠券互斥,不可叠加使用"
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.thiftMoney)) {
                        binding.tvDiscount.text = bean.thiftMoney
                    }
                }
                // Saved here so that `wechatPay`/`aliPay` send this coupon with the pay-order
                // request.
                discountId = coupons[select].discountData?.discountId
                binding.tvCoupon.text = coupons[select].discountData?.discountPrice
                binding.tvCoupon.setTextColor(Color.parseColor("#FF6600"))
                binding.clCoupon.isEnabled = true
                // The pay button shows the coupon's `actualPrice` plus a suffix, with text up to
                // "￥" at 14dp. `paymentPrice` is updated to match, so later pay events report the
                // discounted amount.
                coupons[select].discountData?.actualPrice?.let {
                    val spannable = SpannableStringBuilder("$it/确认支付")
                    spannable.setSpan(
                        AbsoluteSizeSpan(Utils.dip2px(14f, this)),
                        0,
                        it.indexOf("￥") + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.tvPayAction.text = spannable
                    bean.paymentPrice = parsePrice(it)
                }
            }
        }
    }

    /**
     * Price display with no coupon: it clears `discountId`, disables the coupon row and shows
     * `priceText` on the pay button.
     */
    private fun showPriceInfo(bean: CounterBean?) {
        bean?.let {
            if (!TextUtils.isEmpty(it.thiftMoney)) {
                binding.tvDiscount.text = it.thiftMoney
            }
            discountId = null
            binding.tvCoupon.text = "无可用"
            binding.clCoupon.isEnabled = false
            binding.tvCoupon.setTextColor(Color.parseColor("#999999"))
            it.priceText?.let { priceText ->
                val spannable = SpannableStringBuilder("$priceText/确认支付")
                spannable.setSpan(
                    AbsoluteSizeSpan(Utils.dip2px(14f, this)),
                    0,
                    priceText.indexOf("￥") + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvPayAction.text = spannable
                // Sets the amount that `postPayEvent` reports.
                it.paymentPrice = parsePrice(priceText)

            }
        }
    }

    /**
     * Converts a price label to a number by dropping its first character and parsing the rest,
     * e.g. "￥19.90" gives 19.9. An empty string or an unparsable remainder gives 0.0.
     */
    private fun parsePrice(data: String): Double {
        if (TextUtils.isEmpty(data)) {
            return 0.0
        }
        var price = 0.0
        var substring = data.substring(1)
        try {
            price = substring.toDouble()
        } catch (ex: Exception) {
        }
        return price

    }

    /**
     * 微信支付
     */
    private fun wechatPay() {
        // Checks the app is installed before showing the loader or sending a request, so no order
        // request goes out when the app is missing.
        if (!SDKUtils.isWeChatInstall()) {
            ToastUtil.show("请先安装微信或升级微信至最新版本")
            return
        }
        showLoadingDialog()
        // Pay type 2 is WeChat, matching the `payType` branch in `startPay`; the server's answer
        // comes back as `apiType` 1.
        viewModel.getPayOrder(2, counterBean?.orderId, discountId, counterBean?.originalPrice,
            counterBean?.price)
    }

    /**
     * 支付宝支付
     */
    private fun aliPay() {
        if (!SDKUtils.isAlipayInstall(this)) {
            ToastUtil.show("请先安装支付宝或升级支付宝至最新版本")
            return
        }
        showLoadingDialog()
        // Pay type 1 is Alipay, matching the first branch of `startPay`.
        viewModel.getPayOrder(1, counterBean?.orderId, discountId, counterBean?.originalPrice,
            counterBean?.price)
    }


    /**
     * 开始支付
     */
    private fun startPay(bean: PayOrderBean?) {
        // `orderInfo` is Base64-decoded for both types. Any `payType` other than 1 or 2 is
        // ignored.
        bean?.let {
            if (it.payType == 1) {
                //支付宝支付业务
                val sign = Base64Decoder.decodeToString(it.orderInfo)
                // `PayTask.payV2` blocks until the user finishes in Alipay, so it runs on a new
                // thread rather than the main thread.
                Thread { runAlipayOrder(sign) }.start()
            } else if (it.payType == 2) {
                //微信支付业务
                val orderInfo = Base64Decoder.decodeToString(it.orderInfo)
                // An empty decoded string skips the call; the WeChat result comes back later
                // through `onPayResultEvent`.
                if (orderInfo.isNotEmpty()) {
                    val bean = GsonUtils.fromLocalJson<OrderPayInfoBean>(
                        orderInfo,
                        OrderPayInfoBean::class.java
                    )
                    WechatPayUtils.toPay(bean.appId,
                        bean.partnerId,
                        bean.packageEx,
                        bean.nonceStr,
                        bean.prepayId,
                        bean.sign,
                        bean.timestamp,
                        this)
                }

            }
        }
    }

    /**
     * Runs on the worker thread started in `startPay`. It passes the raw result map to
     * `payHandler` so that UI work happens on the main looper.
     */
    private fun runAlipayOrder(sign: String) {
        // 支付宝支付
        val alipay = PayTask(this)
        // 调用支付接口，获取支付结果
        val result = alipay.payV2(sign, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        // `what` = 1 is the only message kind `payHandler` acts on.
        payHandler.sendMessage(msg)
    }

    /**
     * Bound to the main looper, so result handling, toasts and the verification request run on the
     * UI thread.
     */
    private val payHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val result =
                    PayResult(msg.obj as Map<String?, String?>)
                val resultStatus = result.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功，校验订单
                    this@CounterActivity.postPayEvent(PayStatus.SUCCESS)
                    // Verification is requested only after a success status; its answer arrives as
                    // `apiType` 2.
                    this@CounterActivity.viewModel.getPayVerification(this@CounterActivity.counterBean?.orderId, "ali")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 用户中途取消
                    ToastUtil.show("取消支付")
                    this@CounterActivity.postPayEvent(PayStatus.CANCEL)
                } else {
                    ToastUtil.show("支付失败")
                    this@CounterActivity.postPayEvent(PayStatus.ERROR)
                }
            }
        }
    }

    /**
     * 处理微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(wxPayEvent: WxPayEvent) {
        // Every WeChat status is forwarded, but only SUCCESS triggers server verification.
        postPayEvent(wxPayEvent.status)
        if (wxPayEvent.status == PayStatus.SUCCESS) {
            viewModel.getPayVerification(counterBean?.orderId, "weixin")
        }
    }

    /**
     * 处理支付成功
     */
    private fun handleVerification(bean: PayVerificationBean?) {
        // If the order can be given away, the gift screen opens and `giveLaunch` closes this
        // screen on return. Otherwise it closes at once with RESULT_OK. A null bean leaves the
        // screen open.
        bean?.let {
            if (it.isCanBeGiven) {
                //弹框赠送
                val intent = Intent(this, PaySuccessActivity::class.java)
                intent.putExtra("bean", it)
                intent.putExtra("flag", payFlag)
                giveLaunch.launch(intent)
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Order id and amount fall back to "" and 0.0 until counter data is loaded.
     */
    private fun postPayEvent(status: PayStatus) {
        EventBus.getDefault()
            .post(PayResultEvent(status, payFrom ?: PayFrom.FROM_UNKNOWN, counterBean?.orderId?:"",counterBean?.paymentPrice?:0.0))
    }

    override fun onClick(v: View) {
        // Ignores rapid repeat taps so the same action is not fired twice.
        if (ButtonUtils.isFastDoubleClick()) return
        if (v.id == R.id.btn_back) {
            onBackPressed()
        } else if (v.id == R.id.tv_pay_action) {
            // ORDER is posted on each tap, even when no payment method is selected.
            postPayEvent(PayStatus.ORDER)
            // Uses the row marked by the single-select click listener. Ids other than "weixin" and
            // "alipay" start no payment.
            val bean = payMethodAdapter.allData.firstOrNull { it.isSelected }
            if (bean?.id == "weixin") {
                wechatPay()
            } else if (bean?.id == "alipay") {
                aliPay()
            }
        } else if (v.id == R.id.ll_tip_vip) {
            // Opens the membership page with request code 10001, which `onActivityResult` handles.
            RouteNavigator.getInstance().build("/common/web/default")
                .withString("url", "https://www.member-site.example/z/membership_center/wap/buy_vip.html")
                .navigation(this, 10001)
        } else if (v.id == R.id.cl_coupon) {
            counterBean?.let { bean ->
                val intent = Intent(this, SelectCouponActivity::class.java)
                // Sends the current list to the picker; the changed list comes back through
                // `couponLaunch`.
                intent.putParcelableArrayListExtra("couponList", bean.coupons as ArrayList<out Parcelable>)
                couponLaunch.launch(intent)
            }
        }
    }

    /**
     * Back asks for confirmation before leaving. Choosing "是" finishes without setting a result,
     * and "否" does nothing.
     */
    override fun onBackPressed() {
        XPopup.Builder(this)
            .setConfirmColor(ContextCompat.getColor(this, R.color.color_0C95FF))
            .setCancelColor(ContextCompat.getColor(this, R.color.color_0C95FF))
            .asConfirm(null, "是否取消订单", "否", "是",
                { finish() }, {}, false).show()
    }

    /**
     * Only request 10001 with RESULT_OK is handled, returning RESULT_OK and closing this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
