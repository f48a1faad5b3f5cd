/*
 * Shows a paged document reader. It loads document details through DocDetailsViewModel, fills a
 * ViewPager with the returned pages, and drives a bottom purchase bar and a try-read widget from a
 * BookResource built from those details. The zero-based currentPage is the shared state: it comes
 * from the intent or a saved reading position, follows page changes, is sent one-based on reloads
 * after pay, certification and VIP events, and is saved in onDestroy. Taps on the outer thirds of
 * the screen turn pages unless the try-read widget is visible.
 */
package com.pelmevo.zhiku.ui.doc.detail

import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.DocDetailsBean
import com.pelmevo.database.db.DocDB
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityDocDetailsBinding
import com.pelmevo.zhiku.widget.BottomStateButton
import com.pelmevo.zhiku.widget.BottomStateView
import report.ChannelReporter
import report.ReportParams
import docdetail.DocPagerAdapter
import action.ActionHelper
import certification.ActionType
import copyright.CopyrightDialog
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.CertificationEvent
import event.EbookFlag
import event.EbookPayFrom
import event.OpenVipResultEvent
import event.PayResultEvent
import resource.BookResource
import resource.BookResourceUtils
import resource.ButtonType
import resource.MediaType2
import content.ContentType
import util.AppConfig
import util.VipUrlBuilder

@Route(path = "/zhi_ku/doc_details", name = "文档详情")
class DocDetailsActivity : CommonActivity<ActivityDocDetailsBinding, DocDetailsViewModel>(),
        BottomStateView.BottomStateListener, BottomStateButton.ButtonListener {

    private var docId = 0
    private var docDetails: DocDetailsBean? = null
    private var pageWidthThird: Int = 0
    /**
     * Raw X of the last ACTION_DOWN. It is compared with the ACTION_UP X to tell a tap from a
     * swipe.
     */
    private var mDownX: Int = 0
    private var currentPage: Int = 0
    /**
     * Makes the channel report run for the first details response only, even though later reloads
     * render again.
     */
    private var hasReportedDetails: Boolean = false
    private val pagerAdapter by lazy { DocPagerAdapter(supportFragmentManager) }
    /**
     * Becomes true once the last page has been selected and is never cleared.
     */
    private var reachedLastPage: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_doc_details

    override fun getViewModel(): DocDetailsViewModel = setViewModel(DocDetailsViewModel::class.java)

    override fun getLoadSirView(): View = binding!!.loadingView

    override fun initEventAndData() {
        // Both extras default to 0. A currentPage of 0 later lets renderDetails pick the saved
        // reading position instead.
        docId = intent?.getIntExtra("docId", 0) ?: 0
        currentPage = intent?.getIntExtra("currentPage", 0) ?: 0
        // Integer third of the screen width. For example, 1080 px gives 360, so taps left of 360
        // go back and taps from 720 on go forward.
        pageWidthThird = AppConfig.screenWidth() / 3
        binding.run {
            docViewpager.adapter = pagerAdapter
        }
        showLoading()
        // The pager is zero-based but the request takes a one-based page index, so currentPage 0
        // asks for page 1.
        viewModel.docReadDetails(docId, currentPage + 1, null, null)
        // Every response hides the loading view first. A failed DETAILS response closes the
        // screen, while other failures only show a toast.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    DETAILS -> {
                        renderDetails(it.bean)
                    }
                }
            } else {
                ToastUtil.show(it.message)
                if (it.apiType == DETAILS) {
                    finish()
                }
            }
        }
        binding.run {
            docViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    docDetails?.let { details ->
                        tvIndicator.text = "${position + 1}/${details.pageTotal}"
                        // For example, payPoint 5 shows the try-read widget from position 4
                        // onward. This listener only ever shows it; renderDetails is where it can
                        // be hidden again.
                        if (position >= details.payPoint - 1) widgetTryRead.visibility = View.VISIBLE
                        if (!reachedLastPage && position >= details.pageTotal - 1) reachedLastPage = true
                    }
                    // Tracked so that event-driven reloads and onDestroy use the page the reader
                    // is on.
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // The activity is the listener for both bottom widgets and the three icons, and
            // onClick sorts the icons by view id.
            widgetTryRead.stateButton.listener = this@DocDetailsActivity
            docBottomStateView.listener = this@DocDetailsActivity
            imageDocCopyright.setOnClickListener(this@DocDetailsActivity)
            imageCollectDoc.setOnClickListener(this@DocDetailsActivity)
            imageShareDoc.setOnClickListener(this@DocDetailsActivity)
        }
    }

    private fun renderDetails(details: DocDetailsBean?) {
        // The flag is set before the null check, so a null first response still uses up the single
        // report.
        if (!hasReportedDetails) {
            hasReportedDetails = true
            ChannelReporter.report(this, details, ReportParams())
        }
        docDetails = details
        if (details == null) return
        // A null page list leaves the adapter's existing pages in place.
        details.pages?.let { pagerAdapter.setPages(it) }
        binding.run {
            val bookResource = BookResource().apply {
                contentId = docId
                // A payPoint of 0 means no paid point. The VIP and free-VIP flags are derived from
                // the bean's 1 and 0 codes.
                hasPayPoint = details.payPoint != 0
                mediaType = MediaType2.DOC
                isBought = details.isbuy
                price = details.price
                hasAuth = details.hasAuth
                isVip = details.isVip == 1
                isFreeVipAuthority = details.vipAuthority == 0
                vipPriceNum = details.vipPriceNum
            }
            docBottomStateView.getStateButton()?.physicalSplit = false
            docBottomStateView.setData(bookResource)
            widgetTryRead.setBookData(bookResource)
            // A payable, locked document shows the bar only if the user lacks authority and is not
            // a logged-in VIP. A payable but unlocked document hides the bar, and anything not
            // payable shows it.
            docBottomStateView.apply {
                if (BookResourceUtils.isPayable(bookResource)) {
                    if (bookResource.isLocked) {
                        visibility = if (!bookResource.hasAuthority && !(UserManager.config.isLoggedIn && UserManager.config.isVip())) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.VISIBLE
                }
            }
            // Runs only when no start page came in. A server readPageNumber of 0 falls back to the
            // position stored locally for this user, and stays 0 if nothing is stored.
            if (currentPage == 0) {
                currentPage = if (details.readPageNumber == 0) {
                    DocDB.getLocalDoc(docId, UserManager.config.userId)?.position ?: details.readPageNumber

                } else {
                    details.readPageNumber
                }
            }
            // Jumps without animation, and the indicator is set directly as well; for example,
            // page 0 of 12 reads 1/12.
            docViewpager.setCurrentItem(currentPage, false)
            tvIndicator.text = "${currentPage + 1}/${details.pageTotal}"
            widgetTryRead.visibility = if ((details.payPoint == 0 || details.pages.isNullOrEmpty()) && currentPage >= details.payPoint - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            imageCollectDoc.setImageResource(if (details.collected) R.mipmap.icon_collect_doc_active else R.mipmap.icon_collect_doc_default)
        }
    }

    override fun onReload() {}

    override fun onSpecialUser(type: ButtonType, data: BookResource) {}

    /**
     * Member buttons go straight to the VIP purchase flow.
     */
    override fun onMember(type: ButtonType, data: BookResource) {
        super.onMember(type, data)
        onGuideToVipClick()
    }

    /**
     * Logged-out users are sent to fast login instead. Otherwise the VIP page opens in the common
     * web screen, with the content type, this document id and the channel id as query parameters.
     */
    override fun onGuideToVipClick() {
        super.onGuideToVipClick()
        if (!UserManager.config.isLoggedIn) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        val vipUrl = VipUrlBuilder.build("https://www.app-vendor.example/z/membership_center/wap/buy_vip.html",
            "content_type=${ContentType.DOC.value}&content_id=${docId}&channel_id=${AppConfig.channelId()}")
        ARouter.getInstance().build("/common/web/default").withString("url", vipUrl).navigation(this)
    }

    /**
     * Only forces login; a logged-in user gets just the base handling.
     */
    override fun onPrimaryAction() {
        super.onPrimaryAction()
        if (!UserManager.config.isLoggedIn) ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
    }

    /**
     * Opens the counter page with this document's id and price. It passes FROM_DOC, which is the
     * same origin that onPayResultEvent accepts.
     */
    override fun onSecondaryAction() {
        super.onSecondaryAction()
        if (!UserManager.config.isLoggedIn) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        docDetails?.let {
            ARouter.getInstance().build("/zhi_ku/counter_page")
                    .withInt("id", it.id)
                    .withSerializable("flag", EbookFlag.FLAG_DOC)
                    .withString("price", it.price.toString())
                    .withSerializable("payFlag", EbookPayFrom.FROM_DOC)
                    .navigation()
        }
    }

    /**
     * Free view reuses onPrimaryAction, which only forces login.
     */
    override fun onFreeView(type: ButtonType, data: BookResource) {
        super.onFreeView(type, data)
        onPrimaryAction()
    }

    override fun onCertify(type: ButtonType, data: BookResource) {
        super.onCertify(type, data)
        if (!UserManager.config.isLoggedIn) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        // Maps the resource media type onto the certification action type, and any other type
        // becomes NON. Nothing is performed until details exist, because authCode comes from them.
        val actionType = when (data.mediaType) {
            MediaType2.DOC -> ActionType.DOC
            MediaType2.EBOOK -> ActionType.EBOOK
            else -> ActionType.NON
        }
        docDetails?.let {
            ActionHelper.perform(actionType, data.contentId, it.authCode)
        }
    }

    /**
     * Buying goes through the same login check and counter page as the secondary action.
     */
    override fun onBuy(type: ButtonType, data: BookResource) {
        onSecondaryAction()
    }

    /**
     * Reloads after a login change using payPoint + 1 as the page index. No request is made before
     * details have loaded.
     */
    override fun loginChanged() {
        showLoadingDialog()
        docDetails?.let {
            viewModel.docReadDetails(docId, it.payPoint + 1, null, null)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Repeated taps caught by the double-click guard are dropped, after the base onClick has
        // already run.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.image_doc_copyright -> CopyrightDialog().show(supportFragmentManager, "CopyrightDialog")
            R.id.image_collect_doc -> {
                if (!UserManager.config.isLoggedIn) {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                // The icon and the local collected flag flip at once, before any result arrives.
                // State 2 is sent when the document is currently collected, and 1 otherwise.
                docDetails?.let {
                    binding!!.imageCollectDoc.setImageResource(if (it.collected) R.mipmap.icon_collect_doc_default else R.mipmap.icon_collect_doc_active)
                    viewModel.collectDoc(it.id, if (it.collected) 2 else 1, 1)
                    it.collected = !it.collected
                }
            }
            R.id.image_share_doc -> {
                // The share fields stay null if details have not loaded yet, while docId still
                // fills newsId.
                XPopup.Builder(this)
                        .asCustom(SharePopView(this).apply {
                            setShareInfo(ShareInfoBean().apply {
                                shareContent = docDetails?.desc
                                shareTitle = docDetails?.shareTitle
                                shareImage = docDetails?.shareImg
                                shareUrl = docDetails?.shareUrl
                                newsId = docId
                                shareObjType = 4
                            })
                            setActionListener(object : SharePopView.NewsActionListener {})
                        })
                        .show()
            }
        }
    }

    override fun onDestroy() {
        // Records the last shown page against the document id before the base teardown runs.
        ReadRecord.save(docId, currentPage)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Page turns happen on ACTION_UP, and the event is always passed on so the pager and its
     * children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> mDownX = ev.rawX.toInt()
            MotionEvent.ACTION_UP -> {
                val upX = ev.rawX.toInt()
                val upY = ev.rawY.toInt()
                // A horizontal swipe is left to the pager; only taps turn pages here
                if (upX - mDownX < -101) return super.dispatchTouchEvent(ev)
                if (upX - mDownX > 101) return super.dispatchTouchEvent(ev)
                // Tap on the right third turns to the next page, on the left third to the previous one
                if (binding!!.widgetTryRead.visibility != View.VISIBLE) {
                    // Right third: advances one page with animation, unless the pager is already
                    // on the last item or the tap falls outside the pager.
                    if (upX >= (pageWidthThird + pageWidthThird)) {
                        // With no adapter the bound is 0, so any position counts as last and no
                        // forward turn happens. With 10 pages, the last index is 9.
                        val isLastItem = binding!!.docViewpager.currentItem >= if (binding!!.docViewpager.adapter != null) binding!!.docViewpager.adapter!!.count - 1 else 0
                        if (!isLastItem) {
                            if (AppConfig.isTouchInside(binding!!.docViewpager, upX, upY)) {
                                binding!!.docViewpager.setCurrentItem(binding!!.docViewpager.currentItem + 1, true)
                                return super.dispatchTouchEvent(ev)
                            }
                        }
                    }
                }

                // Left third: steps back one page unless the pager is on the first item. The event
                // is passed on either way.
                if (binding!!.widgetTryRead.visibility != View.VISIBLE) {
                    val isFirstItem = binding!!.docViewpager.currentItem <= 0
                    if (!isFirstItem) {
                        if (upX < pageWidthThird) {
                            if (AppConfig.isTouchInside(binding!!.docViewpager, upX, upY)) binding!!.docViewpager.setCurrentItem(binding!!.docViewpager.currentItem - 1, true)
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        // Only results from the document flow that are not yet handled count. Success reloads the
        // current page one-based, and failure is passed to handleFailure.
        if (payResultEvent.from != EbookPayFrom.FROM_DOC) return
        if (payResultEvent.isHandled) return
        if (payResultEvent.isSuccess) {
            viewModel.docReadDetails(docId, currentPage + 1, null, null)
        } else {
            payResultEvent.handleFailure()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(payResultEvent: CertificationEvent) {
        // Certification and VIP results both reload the current page, so the bottom bar is rebuilt
        // from fresh details.
        viewModel.docReadDetails(docId, currentPage + 1, null, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipResultEvent(payResultEvent: OpenVipResultEvent) {
        viewModel.docReadDetails(docId, currentPage + 1, null, null)
    }

    companion object {
        /**
         * The apiType code for the details request; responses with any other code are not
         * rendered.
         */
        private const val DETAILS = 0
    }
}
