/*
 * Shows an ebook in a web page and answers the page's requests through overrides of the shared web
 * activity: login, buying the book, buying membership, sharing, copying text, opening links and
 * cookie setup. The book arrives as a parcelable "bean" extra in initEventAndData, and every later
 * action reads its id and share fields from that stored copy. Actions that need a user send a
 * logged-out user to the fast-login route first. Pay, membership and certification events from the
 * event bus, plus login changes, all reload the same page so it can show the new rights.
 */
package com.pelmevo.zhiku.ui.ebook.browse

import android.view.View
import android.webkit.CookieManager
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonWebActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import com.pelmevo.common.common.widget.webview.EbookReadWebView
import com.pelmevo.zhiku.databinding.ActivityReadBookTestBinding
import com.pelmevo.zhiku.ui.ebook.EbookDetailsViewModel
import report.ChannelReporter
import report.ReportParams
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.CertificationEvent
import event.EbookFlag
import event.EbookPayFrom
import event.OpenVipResultEvent
import event.PayResultEvent
import util.BrowserLauncher
import content.ContentType
import util.AppConfig
import util.VipUrlBuilder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

@Route(path = "/zhi_ku/ebook_read_test", name = "电子书阅读")
class ReadBookTestActivity : CommonWebActivity<ActivityReadBookTestBinding, EbookDetailsViewModel>() {

    /**
     * Created lazily by getWebView and reused, so the cookie setup and the view added to the
     * layout refer to one instance.
     */
    private var webView: EbookReadWebView? = null
    private var bookDetails: EbookDetailsBean? = null

    override fun getWebView(): EbookReadWebView {
        if (webView == null) webView = EbookReadWebView(this)
        return webView as EbookReadWebView
    }

    /**
     * Logged-in users open the counter page with the book id, tagged as an ebook bought from the
     * ebook screen; without loaded book details nothing opens.
     */
    override fun openRegister() {
        super.openRegister()
        if (!UserManager.get().isLogin) {
            RouteNavigator.get().build("/user_center/ui/login_fast").navigation()
            return
        }
        // Returns without navigating when no book details were passed in.
        val bean: EbookDetailsBean = bookDetails ?: return
        RouteNavigator.get().build("/zhi_ku/counter_page")
                .withInt("id", bean.bookId).withSerializable("flag", EbookFlag.FLAG_EBOOK).withSerializable("payFlag", EbookPayFrom.FROM_EBOOK).navigation()
    }

    override fun openPage(url: String?) {
        super.openPage(url)
        // A null link is ignored; any other link goes to BrowserLauncher with this activity.
        url ?: return
        BrowserLauncher.open(url, this)
    }

    override fun openPayment() {
        super.openPayment()
        if (!UserManager.get().isLogin) {
            RouteNavigator.get().build("/user_center/ui/login_fast").navigation()
            return
        }
        // Builds the query as content_type=<type>&content_id=<bookId>&channel_id=<channel> and
        // opens the result in the default web page route.
        val contentType = ContentType.EBOOK.value
        val contentId = bookDetails?.bookId
        val channelId = AppConfig.channelId
        val url = VipUrlBuilder.buildUrl("https://www.readerhub.example/z/membership_center/wap/buy_vip.html", "content_type=$contentType&content_id=$contentId&channel_id=$channelId")
        RouteNavigator.get().build("/common/web/default")
                .withString("url", url).navigation(this@ReadBookTestActivity)
    }

    /**
     * Opens a share popup filled from the book's share fields; missing details leave those fields
     * null.
     */
    override fun playVideo() {
        super.playVideo()
        val builder = XPopup.Builder(this)
        val shareView = SharePopView(this)
        val bean = ShareInfoBean()
        bean.shareContent = bookDetails?.shareDesc
        bean.shareTitle = bookDetails?.shareTitle
        bean.shareImage = bookDetails?.shareImg
        bean.shareUrl = bookDetails?.shareUrl
        bean.newsId = bookDetails?.bookId
        bean.shareObjType = 6
        shareView.setShareInfo(bean)
        // An empty listener object, so every method of the interface keeps its default.
        shareView.setActionListener(object : SharePopView.NewsActionListener {})
        builder.asCustom(shareView).show()
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // Must run before anything reads bookDetails, since every share and pay action takes the
        // book from this extra.
        bookDetails = intent.getParcelableExtra("bean")
        ChannelReporter.report(this@ReadBookTestActivity, bookDetails, ReportParams())
        webView?.interfaceListener = this
        binding.webFrame.addView(webView)
    }

    override fun copyText(text: String?) {
        super.copyText(text)
        // Posts to the UI thread so the dialog is shown from the main thread, whatever thread
        // calls this.
        runOnUiThread {
            if (text != null)
                showShareDialog(text, this@ReadBookTestActivity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        // Only ebook-screen payments not yet handled are acted on: success reloads the page and
        // failure goes to the event's own failure handling.
        if (payResultEvent.payFrom == EbookPayFrom.FROM_EBOOK && !payResultEvent.isHandled) {
            if (payResultEvent.isSuccess) reloadOnUiThread()
            else payResultEvent.handleFailure()
        }
    }

    override fun onStop() {
        // Ends the web view's action mode before the activity stops.
        webView?.finishActionMode()
        super.onStop()
    }

    /**
     * Left empty so page titles don't change the screen title.
     */
    override fun onTitleChanged(title: String?) {}

    // Hands the login session and device info to the web page through cookies
    override fun syncCookies() {
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are enabled for this specific web view, which is why the lazily
        // created view is fetched here.
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(getWebView(), true)
        // The leading dot scopes each cookie to the domain and its subdomains.
        cookieManager.setCookie(".readerhub.example", "isAuth=${UserManager.get().isAuth}")
        cookieManager.setCookie(".readerhub.example", "authentication_member_card=${UserManager.get().memberCard}")
        cookieManager.setCookie(".readerhub.example", "memHeadImg=${UserManager.get().member.photo}")
        // The nickname is URL-encoded so non-ASCII letters or separator characters can't break the
        // cookie value; a null nickname sets no cookie.
        if (UserManager.get().member.nickname != null) {
            try {
                val encoded = URLEncoder.encode(UserManager.get().member.nickname, "UTF-8")
                cookieManager.setCookie(".readerhub.example", "memNickname=$encoded")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        cookieManager.setCookie(".readerhub.example", "memType=${UserManager.get().member.membertype}")
        cookieManager.setCookie(".readerhub.example", "vip=${UserManager.get().member.vip}")
        try {
            // A missing expiry date is encoded as an empty value, so the cookie is still set.
            val expiryDate = URLEncoder.encode(UserManager.get().member.expiryDate ?: "", "UTF-8")
            cookieManager.setCookie(".readerhub.example", "expiryDate=$expiryDate")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        cookieManager.setCookie(".readerhub.example", "memToken=${UserManager.get().token}")
        cookieManager.setCookie(".readerhub.example", "vipType=${UserManager.get().member.vipType}")
        cookieManager.setCookie(".readerhub.example", "areMainAccount=${UserManager.get().member.areMainAccount}")
        cookieManager.setCookie(".readerhub.example", "sid=${AppConfig.sid}")
        cookieManager.setCookie(".readerhub.example", "ssid=${AppConfig.ssid}")
        cookieManager.setCookie(".readerhub.example", "id=${AppConfig.id}")
        cookieManager.setCookie(".readerhub.example", "memcard=${UserManager.get().memberCard}")
        cookieManager.setCookie(".readerhub.example", "jigoucard=${UserManager.get().member.jigoucard}")
        cookieManager.setCookie(".readerhub.example", "token=${UserManager.get().token}")
        cookieManager.setCookie(".readerhub.example", "model=${AppConfig.model}")
        cookieManager.setCookie(".readerhub.example", "versionCode=${AppConfig.versionCode}")
        cookieManager.setCookie(".readerhub.example", "appversion=${AppConfig.versionCode}")
        cookieManager.setCookie(".readerhub.example", "version=${AppConfig.version}")
        cookieManager.setCookie(".readerhub.example", "platform=readerhub")
        // Writes the cookies to persistent storage before the page asks for them.
        cookieManager.flush()
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * Closes the reader on the UI thread instead of refreshing in place.
     */
    override fun refreshToken() {
        runOnUiThread {
            finish()
        }
    }

    override fun loginChanged() {
        reloadOnUiThread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(payResultEvent: CertificationEvent) {
        reloadOnUiThread()
    }

    /**
     * Shared by the login, certification and membership paths; does nothing until the web view
     * exists.
     */
    private fun reloadOnUiThread() {
        runOnUiThread {
            webView?.reload()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipResultEvent(payResultEvent: OpenVipResultEvent) {
        reloadOnUiThread()
    }

    override fun getProgressBar(): ProgressBar {
        return binding.progress
    }

    /**
     * Builds a share card from the copied text, with the book's title, author, share link as QR
     * link and id.
     */
    private fun showShareDialog(text: String, activity: ReadBookTestActivity) {
        ShareDialogFactory.create(ShareInfoBean().apply {
            shareObjType = 6
            shareContent = text
            shareTitle = bookDetails?.shareTitle
            shareAuthor = bookDetails?.author
            qrUrl = bookDetails?.shareUrl
            newsId = bookDetails?.bookId
        }).show(activity.supportFragmentManager, "ShareEbookMarkDialog")
    }
}
