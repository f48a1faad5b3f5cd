/*
 * Hosts a web page on top of CommonWebActivity and connects page callbacks to a native share popup
 * and to in-app VIP payment. A VipOpenEvent makes the view model create an order. An apiType 0
 * result then runs Alipay on a worker thread, with the answer returned through payHandler, or
 * starts a WeChat payment, which answers with a WxPayEvent. Either successful path asks the server
 * to verify the order, and an apiType 1 result marks the user as VIP and tells the page to redraw.
 * The share fields come from intent extras, from invokeNative or from a ShareViewEvent, and
 * whichever wrote last is what showSharePopup uses.
 */
package com.pelmevo.usercenter.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.GsonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.SharePopView
import com.common.jgpushlib.util.WechatPayUtils
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.CommonWebActivity
import com.pelmevo.zgjkj.utils.PayResult
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.request_body.VipPayCreateOrderBody
import com.pelmevo.common.common.bean.zhiku.OrderPayInfoBean
import com.pelmevo.common.common.bean.zhiku.PayOrderBean
import com.pelmevo.common.common.event.ChangeTabEvent
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityLocalWebBinding
import com.pelmevo.usercenter.service.UserSyncService
import codec.Base64Decoder
import action.ActionHelper
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.EbookPayFrom
import event.OpenVipResultEvent
import event.PayResultEvent
import event.PayStatus
import events.ShareViewEvent
import event.VipOpenEvent
import event.WxPayEvent
import event.ShareDialogEvent

@Route(path = "/common/web/default", name = "本地web页")
class LocalWebActivity : CommonWebActivity<ActivityLocalWebBinding, WebViewModel>() {
    /**
     * Stays RESULT_CANCELED until a verified purchase or openSettings sets RESULT_OK;
     * onBackPressed passes it to setResult only when the web view has no history left.
     */
    private var resultCode = Activity.RESULT_CANCELED
    /**
     * Saved by startPay so the later verify calls from payHandler and the WxPayEvent subscriber
     * can send its orderId; if startPay got null, verification is sent with a null id.
     */
    private var payOrder: PayOrderBean? = null

    private var  source: String? = null
    private var shareTitle:String? = null
    private var shareContent:String? = null
    private var shareImage:String? = null
    private var shareUrl:String? = null
    private var shareEnabled: Boolean = false
    private var pendingVipEvent: VipOpenEvent? = null
    /**
     * Bound to the main looper because payInBackground posts from a worker thread, while loading
     * dialogs and toasts must be shown on the UI thread.
     */
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.getResultStatus()
                    // Only status "9000" leads to server verification on channel "ali"; "6001"
                    // shows the cancel toast, and any other value, null included, shows the
                    // failure toast.
                    if (resultStatus == "9000") {
                        showLoadingDialog()
                        viewModel.orderPayVerify(payOrder?.orderId,"ali")
                    } else if (resultStatus == "6001") {
                        ToastUtil.show("取消支付")
                    } else {
                        ToastUtil.show("支付失败")
                    }
                }
            }
        }
    }

    override fun initEventAndData() {
        super.initEventAndData()
        source = intent.getStringExtra("source")
        // Share extras are read from the intent only for source "third_course"; for other sources
        // the fields stay null until the page or an event fills them.
        if(source == "third_course"){
            shareTitle = intent.getStringExtra("shareTitle")
            shareContent = intent.getStringExtra("shareContent")
            shareImage = intent.getStringExtra("shareImage")
            shareUrl = intent.getStringExtra("shareUrl")
        }
        //初始化订单支付信息
        viewModel.liveData.observe(this, Observer {
            // apiType 0 hands the result's payOrder to startPay; apiType 1 is treated as a
            // confirmed purchase; other apiType values do nothing beyond showContent, and a
            // failure of either only shows its message.
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    startPay(it.bean?.payOrder)
                } else if (it.apiType == 1) {
                    // Set before the event and sync calls so a later back press reports success to
                    // the caller.
                    resultCode = Activity.RESULT_OK
                    UserManager.configHolder.getInstance().onVipOpened()
                    //设置数据后抛出事件
                    EventBus.getDefault().post(OpenVipResultEvent())
                    UserSyncService.enqueue(this@LocalWebActivity, Intent())
                    // Calls the page's own overloadUI function so the page can reflect the new VIP
                    // state without a reload.
                    binding.webView.loadUrl("javascript:overloadUI()")
                }
            } else {
                ToastUtil.show(it.message)
            }
        })
        binding.imageShareAction.setOnClickListener { v ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Tells the page a share started before the native popup opens.
            binding.webView.loadUrl("javascript:activeShare()")
            showSharePopup()
        }
        binding.imageCloseWeb.setOnClickListener {
            finish()
        }
    }

    /**
     * The four fields may still be null here; shareObjType is set to 7 only when source is
     * "activity".
     */
    private fun showSharePopup() {
        val it = ShareInfoBean()
        it.shareContent = shareContent
        it.shareImage = shareImage
        it.shareUrl = shareUrl
        it.shareTitle = shareTitle
        if(source == "activity"){
            it.shareObjType = 7
        }
        val builder = XPopup.Builder(this@LocalWebActivity)
        val view = SharePopView(this)
        view.setShareInfo(it)
        //事件回传
        view.setActionListener(object : SharePopView.NewsActionListener {
            // Passes the action the user picked back to the page through its
            // activeShareWithActionName function.
            override fun onShareDialogShareAction(event: ShareDialogEvent) {
                binding.webView.loadUrl("javascript:activeShareWithActionName('${event.actionName}')")
            }
        })
        builder.asCustom(view).show()
    }

    override fun onTitleChanged(title: String?) {
        val intentTitle: String? = intent.getStringExtra("title")
        // An intent "title" extra always wins over the page title; a null page title leaves the
        // current text unchanged.
        if (intentTitle.isNullOrEmpty()) {
            title?.let {
                binding.tvWebTitle.text = it
            }
        } else {
            binding.tvWebTitle.text = intentTitle
        }
    }

    override fun openPageWithTitle(title:String?,shareButtonTitle:String?){
        // The view changes are posted with runOnUiThread so the callback may arrive on any thread.
        runOnUiThread {
            applyShareAction(title, shareButtonTitle)
        }
    }

    override fun invokeNative(shareObjType:Int,shareContent:String){
        // The type code selects which share field receives the value: 1 title, 2 content, 3 image,
        // 4 url; any other code changes nothing but still refreshes the icon.
        when(shareObjType){
            1 -> shareTitle = shareContent
            2 -> this.shareContent = shareContent
            3 -> shareImage = shareContent
            4 -> shareUrl = shareContent
        }
        runOnUiThread {
            refreshShareImage()
        }
    }

    private fun applyShareAction(title: String?, shareButtonTitle: String?) {
        shareEnabled = true
        // The text button replaces the share icon; it is shown only when both arguments are
        // non-empty, and a tap passes shareButtonTitle to ActionHelper.open.
        binding.imageShareAction.visibility = View.GONE
        val hasTitle = !title.isNullOrEmpty() && !shareButtonTitle.isNullOrEmpty()
        binding.tvShareAction.visibility = if (hasTitle) View.VISIBLE else View.GONE
        binding.tvShareAction.text = title
        binding.tvShareAction.setOnClickListener {
            shareButtonTitle?.let { url ->
                ActionHelper.open(url, this)
            }
        }
    }

    private fun refreshShareImage() {
        val shareImgOk = hasShareContent()
        // Example: after invokeNative has set all four fields, with no text button shown, the icon
        // appears; once applyShareAction has shown the text button, the icon stays hidden on every
        // later refresh.
        binding.imageShareAction.visibility = if (shareImgOk && binding.tvShareAction.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun hasShareContent(): Boolean{
        return !shareTitle.isNullOrEmpty() && !shareUrl.isNullOrEmpty() && !shareContent.isNullOrEmpty() && !shareImage.isNullOrEmpty()
    }

    override fun openSettings() {
        // Only marks the result as OK; the page stays open.
        resultCode = Activity.RESULT_OK
    }

    /**
     * app是否切换了用户
     */
    override fun loginChanged() {
        binding.webView.reload()
    }

    override fun getLoadSirView(): View = binding.loadingView

    override fun getProgressBar(): ProgressBar =
        binding.progress

    override fun getWebView(): WebView =
        binding.webView

    override fun closePage() {
        // Removes the push alias and logs the user out before going to the home route.
        JPushInterface.deleteAlias(MyApp.getInstance(), 999999)
        UserManager.configHolder.getInstance().logout()
        RouteNavigator.getInstance().build("/app/home").navigation()
    }

    override fun onBackPressed() {
        // Walks back through web history first; the result is set and the page closed only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            setResult(resultCode)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            else -> {}
        }
    }

    //支付宝支付子线程执行
    private fun payInBackground(activity: Activity,orderInfo:String) {
        // payV2 blocks until the payment UI finishes, so this runs on its own thread and sends the
        // raw result to payHandler as what 1.
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        payHandler.sendMessage(msg)
    }


    private fun startPay(payOrder: PayOrderBean?) {
        // The order is stored even when null, which clears any earlier order. payType 1 goes to
        // Alipay and 2 to WeChat; any other type does nothing.
        this.payOrder = payOrder
        if (payOrder == null) return
        when (payOrder.payType) {
            1 -> {//支付宝
                // orderInfo arrives Base64 encoded and is decoded before it is passed to the
                // payment SDK.
                val  orderInfo = Base64Decoder.decodeToString(payOrder.orderInfo)
                //支付宝支付新开线程支付
                val runnable = Runnable { payInBackground(this@LocalWebActivity, orderInfo) }
                val thread = Thread(runnable)
                thread.start()
            }
            2 -> {//微信
                val orderStrInfo: String = Base64Decoder.decodeToString(payOrder.orderInfo)
                // An empty decoded string skips the WeChat call; otherwise the outcome arrives
                // later as a WxPayEvent.
                if(orderStrInfo.isNotEmpty()){
                    val body = GsonUtils.fromLocalJson(orderStrInfo, OrderPayInfoBean::class.java) as OrderPayInfoBean
                    body.let { WechatPayUtils.toPay(it.appId,it.partnerId,it.packageEx,it.nonceStr,it.prepayId,it.sign,it.timestamp,this) }
                }
            }
        }
    }

    private fun handlePayStatus(payStatus: PayStatus) {
        when(payStatus){
            PayStatus.CANCEL ->{}
            PayStatus.ERROR -> {}
            PayStatus.SUCCESS -> {}
            PayStatus.ORDER -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: VipOpenEvent) {
        pendingVipEvent = event
        showLoadingDialog()
        viewModel.payVip(VipPayCreateOrderBody(event.vipType, event.payType))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent){
        // Reacts only to successful payments coming from the router, and loads the string held in
        // pageTitle into the web view when it is set.
        if (event.from == EbookPayFrom.FROM_ROUTER) {
            if (event.isSuccess) {
                if(!pageTitle.isNullOrEmpty()){
                    binding.webView.loadUrl(pageTitle.orEmpty())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: WxPayEvent){
        handlePayStatus(event.payStatus)
        // Only SUCCESS triggers verification on channel "weixin", using the order saved by
        // startPay.
        if(event.payStatus == PayStatus.SUCCESS){
            showLoadingDialog()
            viewModel.orderPayVerify(payOrder?.orderId,"weixin")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareViewEvent(event: ShareViewEvent){
        val shareInfo  = event.shareInfo
        shareInfo?.let {
            // The string templates turn a null source field into the text "null", which
            // hasShareContent would then count as present.
            shareContent = "${it.shareContent}"
            shareImage = "${it.shareImage}"
            shareUrl = "${it.shareUrl}"
            shareTitle = "${it.shareTitle}"
            showSharePopup()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabEvent(event: ChangeTabEvent) {
        // Any ChangeTabEvent closes this page, whatever its state.
        this@LocalWebActivity.finish()
    }

}
