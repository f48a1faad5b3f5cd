/*
 * Shows one e-book's details and routes the reader to reading, buying, membership or sharing.
 * initEventAndData reads the ebookId extra, asks the view model for details and observes its
 * liveData. A successful type-0 result goes to bindDetails, which fills the views, keeps the bean
 * in ebookBean and builds a BookResource that decides whether the bottom state button or the read
 * label is shown. Click and BottomStateButton handlers read ebookBean, so most of what they do
 * depends on a details response having arrived. EventBus events for certification, VIP opening and
 * successful ebook payment re-request the details, which rebinds the page.
 */
package com.pelmevo.zhiku.ui.ebook

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityEbookDetailsBinding
import com.pelmevo.zhiku.widget.BottomStateButton
import action.ActionHelper
import certification.ActionType
import config.ServerConfig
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
import event.ShareDialogEvent
import util.AppConfig
import util.VipUrlBuilder

/**
 * 电子书详情页
 */
@Route(path = "/zhi_ku/ebook_details", name = "电子书详情")
class EbookDetailsActivity : CommonExActivity<ActivityEbookDetailsBinding, EbookDetailsViewModel>(),
    BottomStateButton.ButtonListener {
    /**
     * Book id taken from the launching intent; it is 0 when the extra is absent, and it is still
     * sent to the view model and used in the read and share data.
     */
    private var ebookId = 0
    /**
     * Last details bean received; it is null until a successful response, and the click and button
     * handlers read it for routing, sharing and the collect state.
     */
    private var ebookBean: EbookDetailsBean? = null

    /**
     * Called on first load and on login change; each call re-requests details for the current
     * ebookId after the base class handles needReload.
     */
    override fun apiQuest(needReload: Boolean) {
        super.apiQuest(needReload)
        viewModel.ebookDetails(ebookId)
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * A null input only clears ebookBean and leaves the views as they were. Each optional text
     * block hides itself when its text is null or empty, and its tag label copies that text view's
     * visibility.
     */
    private fun bindDetails(dataDTO: EbookDetailsBean?) {
        ebookBean = dataDTO
        if (dataDTO != null) {
            binding.imageEbookCover.setImageURI(dataDTO.imgUrl)
            binding.tvEbookTitle.text = dataDTO.title
            binding.tvEbookAuthor.text = dataDTO.author
            binding.tvEbookPress.text = "出版社：" + dataDTO.ebookPress
            binding.tvEbookDate.text = dataDTO.publicationTime
            binding.tvRecommendDesc.text = dataDTO.recommendations
            binding.tvRecommendDesc.visibility =
                if (!dataDTO.recommendations.isNullOrEmpty()) View.VISIBLE
                else View.GONE
            binding.tvRecommendTag.visibility =
                if (binding.tvRecommendDesc.visibility == View.VISIBLE) View.VISIBLE
                else View.GONE
            binding.tvDescDetails.text = dataDTO.desc
            binding.tvDescDetails.visibility =
                if (!dataDTO.desc.isNullOrEmpty()) View.VISIBLE
                else View.GONE
            binding.tvDescDetailsTag.visibility =
                if (binding.tvDescDetails.visibility == View.VISIBLE) View.VISIBLE
                else View.GONE
            binding.tvAuthorDesc.text = dataDTO.publisher
            binding.tvAuthorDesc.visibility =
                if (!dataDTO.publisher.isNullOrEmpty()) View.VISIBLE
                else View.GONE
            binding.tvAuthorDescTag.visibility =
                if (binding.tvAuthorDesc.visibility == View.VISIBLE) View.VISIBLE
                else View.GONE

            // Only statuses 1 and 2 change the collect icon; any other value leaves whatever icon
            // was already shown.
            if (dataDTO.collectionStatus == 1) {
                binding.imageCollectEbook.setImageResource(R.mipmap.icon_collect_doc_active)
            } else if (dataDTO.collectionStatus == 2) {
                binding.imageCollectEbook.setImageResource(R.mipmap.icon_collect_doc_default)
            }

            // vipAuthority 0 is the same condition used for vipAuthorized below. The tag reads as
            // a discount when a VIP price above 0 remains: vipPriceNum 5 gives 会员折扣, and 0 gives
            // 会员免费. INVISIBLE keeps the tag's space in the layout.
            if (dataDTO.vipAuthority == 0) {
                if (dataDTO.vipPriceNum > 0) {
                    binding.tvVipTag.text = "会员折扣"
                } else {
                    binding.tvVipTag.text = "会员免费"
                }
                binding.tvVipTag.visibility = View.VISIBLE
            } else {
                binding.tvVipTag.visibility = View.INVISIBLE
            }

            // Translates the bean into the BookResource that BookResourceUtils uses to pick the
            // bottom button type and to decide whether the book is readable. For example, status 8
            // marks it discontinued and freeChapter 3 sets hasFreeChapter.
            val r = BookResource()
            r.bookId = dataDTO.bookId
            r.hasFreeChapter = dataDTO.freeChapter > 0
            r.mediaType = MediaType2.EBOOK
            r.purchasable = canPurchase(dataDTO.status)
            r.price = dataDTO.priceNum
            r.vip = dataDTO.isVip == 1
            r.vipAuthorized = dataDTO.vipAuthority == 0
            r.vipPrice = dataDTO.vipPriceNum
            r.discontinued = dataDTO.status == 8
            // 显示按钮
            binding.bottomStateButton.bind(r, BookResourceUtils.buttonTypeOf(r))
            // The try-read link depends only on freeChapter, independent of the read/buy branch
            // below.
            binding.tvTryReadEbook.visibility = if (dataDTO.freeChapter > 0) View.VISIBLE else View.GONE
            // 如果可读 隐藏原有按钮 显示阅读按钮
            if (BookResourceUtils.canRead(r)) {
                // An owned book still shows the state button when it is not free to read and the
                // user is either logged out or not a VIP.
                if (r.owned()) {
                    // 如果不是免费阅读 且不是有效会员的话 显示购买按钮
                    if (r.freeReadable.not() && (!UserManager.getUser().isLogin() || !UserManager.getUser().isVip())) {
                        binding.tvReadStatus.visibility = View.GONE
                        binding.bottomStateButton.visibility = View.VISIBLE
                    } else {
                        // 可以阅读
                        binding.tvReadStatus.visibility = View.VISIBLE
                        binding.bottomStateButton.visibility = View.INVISIBLE
                        // Status 2 picks the continue-reading text; any other status shows the
                        // start-reading text. The same rule applies in the not-owned branch.
                        if (dataDTO.status == 2) {
                            // 阅读中
                            binding.tvReadStatus.text = "继续阅读"
                        } else {
                            binding.tvReadStatus.text = "立即阅读"
                        }
                    }
                } else {
                    // 可以阅读 未拥有
                    binding.tvReadStatus.visibility = View.VISIBLE
                    binding.bottomStateButton.visibility = View.INVISIBLE
                    if (dataDTO.status == 2) {
                        // 阅读中
                        binding.tvReadStatus.text = "继续阅读"
                    } else {
                        binding.tvReadStatus.text = "立即阅读"
                    }
                }
            } else {
                // When the book is not readable, the state button bound above is shown and the
                // read label is removed.
                binding.tvReadStatus.visibility = View.GONE
                binding.bottomStateButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Re-requests details after a login change, since the purchase and read decisions read
     * UserManager's login and VIP flags at bind time.
     */
    override fun loginChanged() {
        apiQuest(false)
    }

    override fun initEventAndData() {
        // A null intent or a missing extra both give 0.
        ebookId = intent?.getIntExtra("ebookId", 0) ?: 0
        apiQuest(true)

        // showContent runs for every response, success or failure, before the dispatch on apiType.
        // Only apiType 0 is handled here; other types are ignored.
        viewModel.liveData.observe(this) { apiBean ->
            showContent()
            //如果成功
            if (apiBean.isSuccess) {
                //根据不同的接口 处理不同的逻辑
                when (apiBean.apiType) {
                    0 -> {
                        bindDetails(apiBean.bean)
                    }

                    else -> {}
                }
            }//如果失败
            else {
                when (apiBean.apiType) {
                    0 -> {
                        // 下架的电子书 跳转回前一页面
                        //toast下架
                        //关闭当前页面
                        if (apiBean.apiCode == 102) {
                            ToastUtil.show("该电子书已下架")
                            finish()
                        } else {
                            onRefreshFailure(apiBean.message)
                        }
                    }

                    else -> {}
                }
            }
        }
        // Clicks go to this activity's onClick, and state-button actions go to the ButtonListener
        // overrides below.
        binding.tvReadStatus.setOnClickListener(this)
        binding.imageShareEbook.setOnClickListener(this)
        binding.imageCollectEbook.setOnClickListener(this)
        binding.bottomStateButton.listener = this
        binding.tvTryReadEbook.setOnClickListener(this)
    }

    /**
     * Fast repeated taps are dropped only after the base class has already received the click.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        //过滤过快的点击事件
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_read_status -> {
                // Source 2 opens knowledgeChainUrl in the common web page. Any other source,
                // including a null bean, opens the in-app reader with the server base URL plus
                // ebookId and the bean as a parcel.
                if (ebookBean?.source == 2) {
                    ARouter.getInstance()
                        .build("/common/web/default")
                        .withString("title", ebookBean?.title)
                        .withString("url", ebookBean?.knowledgeChainUrl)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/zhi_ku/ebook_read_test")
                        .withString("url", ServerConfig.baseUrl() + ebookId)
                        .withParcelable("bean", ebookBean)
                        .navigation()
                }
            }

            R.id.image_share_ebook -> {
                // The share sheet is filled from the bean's share fields, which are null before
                // details load. shareObjType is fixed at 6, and newsId carries the ebook id.
                val popup = XPopup.Builder(this)
                val popBottom = SharePopView(this)
                val shareInfo = ShareInfoBean()
                shareInfo.shareContent = ebookBean?.shareDesc
                shareInfo.shareTitle = ebookBean?.shareTitle
                shareInfo.shareImage = ebookBean?.shareImg
                shareInfo.shareUrl = ebookBean?.shareUrl
                shareInfo.newsId = ebookId
                shareInfo.shareObjType = 6
                popBottom.setShareInfo(shareInfo)
                // Each listener override only delegates to the interface's default behaviour.
                popBottom.setActionListener(object : SharePopView.NewsActionListener {
                    override fun onReportAction() {
                        super.onReportAction()
                    }

                    override fun onFontSizeAction() {
                        super.onFontSizeAction()
                    }

                    override fun onPosterAction() {
                        super.onPosterAction()
                    }

                    override fun onReadLaterFinish() {
                        super.onReadLaterFinish()
                    }

                    override fun onShareDialogShareAction(shareDialogEvent: ShareDialogEvent) {
                        super.onShareDialogShareAction(shareDialogEvent)
                    }
                })
                popup.asCustom(popBottom).show()
            }

            R.id.image_collect_ebook -> {
                // Logged-out users are sent to fast login, and nothing is toggled.
                if (UserManager.getUser().isLogin().not()) {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                ebookBean?.let {
                    // Any value other than 1 becomes 1, and 1 becomes 2. The icon and toast update
                    // before the request is sent, so the screen shows the new state without
                    // waiting for the server. For example, status 2 becomes 1, shows 收藏成功, then
                    // calls collectEbook(ebookId, 1, 5).
                    it.collectionStatus = if (it.collectionStatus == 1) 2 else 1
                    //更新本地收藏状态
                    if (it.collectionStatus == 1) {
                        ToastUtil.show("收藏成功")
                        binding.imageCollectEbook.setImageResource(R.mipmap.icon_collect_doc_active)
                    } else {
                        ToastUtil.show("取消收藏")
                        binding.imageCollectEbook.setImageResource(R.mipmap.icon_collect_doc_default)
                    }
                    viewModel.collectEbook(ebookId, it.collectionStatus, 5)
                }
            }

            // Uses the same routing as the read label, so try-reading opens the same target.
            R.id.tv_try_read_ebook -> {
                if (ebookBean?.source == 2) {
                    ARouter.getInstance()
                        .build("/common/web/default")
                        .withString("title", ebookBean?.title)
                        .withString("url", ebookBean?.knowledgeChainUrl)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/zhi_ku/ebook_read_test")
                        .withString("url", ServerConfig.baseUrl() + ebookId)
                        .withParcelable("bean", ebookBean)
                        .navigation()
                }
            }

            else -> {}
        }
    }


    /**
     * Kotlin's && binds tighter than ||, so statuses 1 and 2 are purchasable for anyone, while
     * status 3 is purchasable only for a VIP user. For example, status 3 with a non-VIP user gives
     * false.
     */
    private fun canPurchase(status: Int): Boolean {
        return status == 1 || status == 2 || status == 3 && UserManager.getUser()
            .isVip()
    }

    /**
     * The three EventBus handlers run on the main thread and call the view model directly rather
     * than going through apiQuest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(payResultEvent: CertificationEvent) {
        viewModel.ebookDetails(ebookId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipResultEvent(payResultEvent: OpenVipResultEvent) {
        viewModel.ebookDetails(ebookId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        // Only payments started from this ebook flow are handled, compared by identity. An event
        // already marked handled is skipped; success reloads details, and failure lets the event
        // show its own message.
        if (payResultEvent.payFrom === EbookPayFrom.FROM_EBOOK) {
            if (payResultEvent.handled) {
                return
            }
            if (payResultEvent.success) {
                viewModel.ebookDetails(ebookId)
            } else {
                payResultEvent.showFailure()
            }
        }
    }


    /**
     * Login is checked after the base call. The media type maps to an ActionType, with NON for
     * other types, and it is recorded with the bean's authCode only once details have loaded.
     */
    override fun onCertify(buttonType: ButtonType, bookResource: BookResource) {
        super.onCertify(buttonType, bookResource)
        if (!UserManager.getUser().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        val type = when (bookResource.mediaType) {
            MediaType2.DOC -> ActionType.DOC
            MediaType2.EBOOK -> ActionType.EBOOK
            else -> ActionType.NON
        }
        ebookBean?.let {
            ActionHelper.record(type, bookResource.bookId, it.authCode)
        }
    }

    /**
     * Unlike the other button callbacks, this one does not call super. It opens the counter page
     * with the bean's bookId, the ebook flag and the FROM_EBOOK origin, which is what
     * onPayResultEvent matches when the payment result comes back.
     */
    override fun onBuy(buttonType: ButtonType, bookResource: BookResource) {
        if (!UserManager.getUser().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        ebookBean?.let {
            ARouter.getInstance()
                .build("/zhi_ku/counter_page")
                .withInt("id", it.bookId)
                .withSerializable("flag", EbookFlag.FLAG_EBOOK)
                .withSerializable("payFlag", EbookPayFrom.FROM_EBOOK)
                .navigation()
        }
    }

    override fun onMember(buttonType: ButtonType, bookResource: BookResource) {
        super.onMember(buttonType, bookResource)
        if (!UserManager.getUser().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        // The query carries the ebook content type id, this page's ebookId and the app channel id.
        // The web page is then opened with this activity as the navigation context.
        val url = VipUrlBuilder.buildUrl(
            "https://www.medportal.example/z/membership_center/wap/buy_vip.html",
            "content_type=${ContentType.EBOOK.typeId()}&content_id=$ebookId&channel_id=${AppConfig.channelId()}"
        )
        ARouter.getInstance()
            .build("/common/web/default")
            .withString("url", url)
            .navigation(this)
    }

    override fun onFreeView(buttonType: ButtonType, bookResource: BookResource) {
        super.onFreeView(buttonType, bookResource)
        if (!UserManager.getUser().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }

        // Uses the same branching as the read label, except that the web page gets no title here.
        if (ebookBean?.source == 2) {
            ARouter.getInstance()
                .build("/common/web/default")
                .withString("url", ebookBean?.knowledgeChainUrl)
                .navigation()
        } else {
            ARouter.getInstance()
                .build("/zhi_ku/ebook_read_test")
                .withString("url", ServerConfig.baseUrl() + ebookId)
                .withParcelable("bean", ebookBean)
                .navigation()
        }
    }

    override fun onSpecialUser(buttonType: ButtonType, bookResource: BookResource) {
    }
}
