/*
 * Shows one flash news item with its comment list and lets the user page through, post, reply to
 * and delete comments, and share the item as an image card. UI actions call NewsDetailViewModel
 * methods, and one newsDataLiveData observer handles every result by its type code, updating the
 * header views and the CommentAdapter. The fields replyPosition, replyComment and
 * replyCommentPosition carry the target of a reply or delete from the click to the result that
 * matches it, so they must be set before the view-model call. A KeyboardHeightHelper listener
 * sizes the input panel and emoji keyboard to the soft keyboard height, and the emoji toggle
 * depends on that measured height.
 */
package com.pelmevo.news.detail.comment

import keyboard.KeyboardHeightHelper
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.databinding.LayoutFlashNewsShareBinding
import com.common.jgpushlib.share.SharePopView
import com.common.jgpushlib.share.ShareUtils
import com.common.jgpushlib.util.SDKUtils
import com.common.refreshviewlib.inter.OnItemChildClickListener
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.ArticleBean
import com.pelmevo.common.common.bean.news.detail.CommentBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityFlashNewsBinding
import com.pelmevo.news.detail.NewsDetailViewModel
import com.pelmevo.news.wiedget.IconSpan
import com.lst.qrcode.zxing.QRCodeEncoder
import action.ActionHelper
import adapter.CommentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import user.UserManager
import router.RouteNavigator
import util.BrowserLauncher
import util.ViewVisibility
import com.pelmevo.zgjkj.weight.LinkMovementHelper
import java.net.URLEncoder
import kotlin.math.abs

/**
 * 快讯评论列表
 */
@Route(path = "/news/flash_comment_list", name = "快讯评论列表")
class FlashNewsActivity : CommonInputExActivity<ActivityFlashNewsBinding, NewsDetailViewModel>(), OnItemChildClickListener {
    /**
     * Read from the "newsId" intent extra and 0 when the extra is absent; every list request sends
     * it as a string.
     */
    private var newsId = 0
    /**
     * Cursor taken from each successful result and sent back with the next page request; apiQuest
     * resets it to 0.
     */
    private var lastCommentId: Long = 0
    /**
     * Built on first access, which happens when initEventAndData attaches it to the list.
     */
    private val commentAdapter by lazy { CommentAdapter(this, viewModel) }
    /**
     * Set to 1 by apiQuest and incremented by loadNextPage before each load-more request.
     */
    private var pageNumber = 1
    private var article: ArticleBean? = null
    /**
     * Keyboard height plus any pending negative offset; it stays 0 until the keyboard has reported
     * a positive height, and the image_expression branch checks for that 0.
     */
    private var keyboardHeight = 0
    /**
     * Comment chosen for deletion; set in deleteComment and read when the type 9 result arrives.
     */
    private var replyComment: CommentBean? = null
    /**
     * Absolute value of the last negative height report, added once to the next positive report:
     * -40 followed by 600 gives keyboardHeight 640, and the offset then resets to 0.
     */
    private var prevScrollOffset = 0
    private var replyPosition = -1//回复的评论位置，-1为发表评论
    /**
     * Adapter position of replyComment, used to remove that row once the delete succeeds.
     */
    private var replyCommentPosition = -1
    private var keyboardHelper: KeyboardHeightHelper? = null


    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * A refresh always restarts paging from page 1 with a zero cursor before it requests the list.
     */
    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        pageNumber = 1
        lastCommentId = 0
        viewModel.getFlashNewsCommentList(newsId.toString(), pageNumber, lastCommentId)
    }

    /**
     * newsId is read before apiQuest and the adapter is attached before the observer is
     * registered, so the first request uses the intent value and results have a list to fill.
     */
    override fun initEventAndData() {
        keyboardHelper = KeyboardHeightHelper(this).apply {
            addListener(createKeyboardListener())
        }
        intent?.let {
            newsId = it.getIntExtra("newsId", 0)
        }
        binding.listViewNewsComment.apply {
            layoutManager = MyLinearLayoutManager(this@FlashNewsActivity)
            adapter = commentAdapter
        }
        apiQuest(true)
        // Every result first leaves the loading state through showContent; only successful results
        // replace lastCommentId.
        viewModel.newsDataLiveData.observe(this) { dataState ->
            showContent()
            if (dataState.isSuccess) {
                lastCommentId = dataState.lastCommentId
                when (dataState.type) {
                    //加载快讯评论列表
                    2 -> {
                        // A page is appended to the list; a page of fewer than 10 entries, such as
                        // 7, stops further load-more requests.
                        commentAdapter.addAll(dataState.list)
                        dataState.list?.let {
                            if (it.size < 10) {
                                commentAdapter.stopMore()
                            }
                        }
                    }
                    //更新快讯评论列表
                    3 -> {
                        // If an entry of type 5 exists, the first returned item replaces it at
                        // that index; otherwise the returned list is inserted at the first entry
                        // of type 4.
                        val headTypeIndex = commentAdapter.allData.indexOfFirst { it.type == 5 }
                        if (headTypeIndex != -1) {
                            commentAdapter.update(dataState.list?.get(0), headTypeIndex)
                        } else {
                            val commentTypeIndex = commentAdapter.allData.indexOfFirst {
                                it.type == 4
                            }
                            commentAdapter.insertAll(dataState.list, commentTypeIndex)
                        }
                    }
                    //加载快讯评论列表及评论头
                    7 -> {
                        article = dataState.article
                        article?.let {
                            binding.tvNewsTitle.text = it.title
                            binding.tvNewsTime.text = it.publishedTimeStr
                            // With a non-empty routerUrl the share text gets a clickable "查看详情"
                            // tail; without one it is shown as plain text.
                            if (!it.routerUrl.isNullOrEmpty()) {
                                val content = "${it.shareDesc} "
                                // The leading "1" holds a place for the icon: the icon span set
                                // below covers only range 0 to 1, so the drawable is drawn instead
                                // of that character.
                                val builder = SpannableStringBuilder("1 查看详情")
                                val contentSpannable = SpannableStringBuilder(content)
                                val icon = ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.icon_check_news_details
                                )
                                icon?.let { drawable ->
                                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                    val iconSpan = IconSpan(drawable).apply {
                                    }
                                    builder.setSpan(iconSpan, 0, 1, ImageSpan.ALIGN_BASELINE)
                                    val ss = object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            //点击查看详情
                                            it.routerUrl?.let { url ->
                                                ActionHelper.openUrl(url, this@FlashNewsActivity)
                                            }
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            super.updateDrawState(ds)
                                            ds.color = Color.parseColor("#0C95FF")
                                            ds.isUnderlineText = false
                                        }
                                    }
                                    // The clickable span covers the whole tail, icon included, so
                                    // a tap on either opens routerUrl through ActionHelper.
                                    builder.setSpan(
                                        ss,
                                        0,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // append copies the builder's spans into contentSpannable, so
                                    // the share text and the clickable tail become one spanned
                                    // text.
                                    binding.tvNewsContent.text = contentSpannable.append(builder)
                                    // A ClickableSpan only receives taps when the TextView has a
                                    // link movement method; the transparent highlight stops the
                                    // pressed span from being tinted.
                                    binding.tvNewsContent.movementMethod = LinkMovementHelper.movementMethod()
                                    binding.tvNewsContent.highlightColor =
                                        ContextCompat.getColor(this, R.color.transparent)
                                }
                            } else {
                                binding.tvNewsContent.text = it.shareDesc
                            }
                        }
                        // This result replaces the whole list rather than appending to it.
                        commentAdapter.clear()
                        commentAdapter.addAll(dataState.list)

                        val commentHeader =
                            commentAdapter.allData.firstOrNull { it.type == 5 }
                        // With no type 5 entry the prompt reads "我要点评..." and the view_nomore
                        // footer is used; with one the prompt reads "抢沙发..." and the footer
                        // resource is 0.
                        if (commentHeader == null) {
                            binding.tvCommentEnter.text = "我要点评..."
                            commentAdapter.setNoMore(R.layout.view_nomore)
                        } else {
                            binding.tvCommentEnter.text = "抢沙发..."
                            commentAdapter.setNoMore(0)
                        }
                        //如果评论数量小于11，禁止加载
                        dataState.list?.let {
                            // The threshold here is 11, so a result of 10 entries already stops
                            // load-more.
                            if (it.size < 11) {
                                commentAdapter.stopMore()
                            }
                        }
                    }
                    // 发表快讯评论成功后跟新评论
                    4 -> commentAdapter.insertAll(dataState.list, replyPosition + 1)
                    // 删除快讯评论成功：去掉该评论，顶层评论连同其回复
                    9 -> {
                        // The row at replyCommentPosition is removed; when the deleted comment has
                        // no atNickname, every entry whose newsComment.pid equals its id is
                        // removed as well.
                        hideLoadingDialog()
                        replyComment?.let { item ->
                            commentAdapter.remove(replyCommentPosition)
                            if (item.atNickname.isNullOrEmpty()) {
                                commentAdapter.allData.filter { it.newsComment?.pid == item.id }
                                    .forEach { commentAdapter.remove(it) }
                            }
                            // All rows are rebound after the removals so the rows that moved show
                            // their new positions.
                            commentAdapter.notifyItemRangeChanged(0, commentAdapter.count)
                        }
                    }

                }
            } else {
                // A failed delete closes its loading dialog too.
                hideLoadingDialog()
                // A failed type 7 load shows the error page only while the list is empty and
                // otherwise shows a toast; type 2 failures show a toast, and other failed types
                // show no message.
                when (dataState.type) {
                    7 -> {
                        //加载新闻详情失败
                        if (commentAdapter.allData.isEmpty()) {
                            onRefreshFailure(dataState.message)
                        } else {
                            ToastUtil.show(dataState.message)
                        }
                    }
                    2 -> {
                        //加载快讯评论失败
                        ToastUtil.show(dataState.message)
                    }
                }
            }
        }
        // The load-more footer requests the next page through loadNextPage.
        commentAdapter.setMore(R.layout.view_more) { loadNextPage() }
        commentAdapter.setOnItemChildClickListener(this)
        binding.run {
            tvCommentEnter.setOnClickListener(this@FlashNewsActivity)
            imageExpression.setOnClickListener(this@FlashNewsActivity)
            tvDefault.setOnClickListener(this@FlashNewsActivity)
            tvCommentCommit.setOnClickListener(this@FlashNewsActivity)

        }
        // Emoji taps and the emoji delete key both edit editComment, so the text watcher below
        // also reacts to them.
        binding.emojiKeyboard.setEventListener(object : EmojiKeyboard.EmojiEventListener {
            override fun onEmojiSelected(res: String) {
                EmojiKeyboard.insertEmoji(binding.editComment, res)
            }

            override fun onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(binding.editComment)
            }
        })
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only when the trimmed text is non-empty: "  "
                // disables it and sets the grey background, "ok" enables it with the blue border.
                binding.tvCommentCommit.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
                if (binding.tvCommentCommit.isEnabled) {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_0c95ff_stroke_1_r2)
                } else {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_999999_r2)
                }
            }
        })
        binding.imageShareFlash.setOnClickListener(this)
        binding.imageShareFlash1.setOnClickListener(this)
        binding.imageShareWechatFlash.setOnClickListener(this)
        binding.imageShareMomentsFlash.setOnClickListener(this)
        // With WeChat installed, the WeChat and Moments buttons are shown and image_share_flash is
        // hidden; without it the reverse applies. image_share_flash1 keeps its layout visibility
        // in both cases.
        binding.imageShareWechatFlash.visibility =
            if (SDKUtils.isWeChatInstall()) View.VISIBLE else View.GONE
        binding.imageShareMomentsFlash.visibility =
            if (SDKUtils.isWeChatInstall()) View.VISIBLE else View.GONE
        binding.imageShareFlash.visibility =
            if (SDKUtils.isWeChatInstall()) View.GONE else View.VISIBLE

    }

    /**
     * The cursor from the previous result goes with the incremented page number.
     */
    private fun loadNextPage() {
        pageNumber++
        viewModel.loadMoreFlashNewsComments(
            newsId.toString(),
            pageNumber,
            lastCommentId
        )
    }

    /**
     * The input panels are hidden before the activity finishes; onKeyUp sends the back key here
     * too.
     */
    override fun onBackPressed() {
        ViewVisibility.hide(binding.emojiKeyboard)
        ViewVisibility.hide(binding.inputView)
        ViewVisibility.hide(binding.clInputDialog)
        finish()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Repeated taps that ButtonUtils counts as a fast double click are ignored for every
        // button.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            // The four share buttons build one ShareInfoBean, draw an off-screen card with a QR
            // code into a bitmap, then open a share panel or share straight away.
            R.id.image_share_flash, R.id.image_share_flash1, R.id.image_share_wechat_flash, R.id.image_share_moments_flash -> {
                showLoadingDialog()
                val shareInfo = ShareInfoBean()
                when (view.id) {
                    R.id.image_share_wechat_flash -> {
                        shareInfo.platForm = WechatMoments.Name
                    }
                    R.id.image_share_moments_flash -> {
                        shareInfo.platForm = Wechat.Name
                    }
                    else -> {
                        shareInfo.platForm = "other"
                    }
                }
                shareInfo.shareTitle = article?.title
                shareInfo.shareContent = article?.shareDesc
                shareInfo.newsId = newsId
                shareInfo.isHot = article?.isHot ?: false
                shareInfo.shareType = 1
                shareInfo.picType = 3
                shareInfo.shareObjType = 12
                shareInfo.viewTime = ""
                shareInfo.publishedTimeStr = article?.publishedTimeStr
                // The target route goes into the key2 query value, percent-encoded with
                // URLEncoder; without routerUrl a fixed native route is encoded instead.
                shareInfo.qrUrl = if (article?.routerUrl.isNullOrEmpty()) {
                    "https://your-app-id.jgshare.cn/AAAS?key1=routerUrl&key2=${
                        URLEncoder.encode(
                            "native://changetab?activity=main&tabid=0&homeIndex=1",
                            "UTF-8"
                        )
                    }"
                } else {
                    "https://your-app-id.jgshare.cn/AAAS?key1=routerUrl&key2=${
                        URLEncoder.encode(
                            article?.routerUrl,
                            "UTF-8"
                        )
                    }"
                }
                // The card layout is inflated without a parent, so it is measured at the exact
                // screen width with unbounded height and then laid out at that size; without this
                // the view has zero size and the bitmap captures nothing.
                lifecycleScope.launch {
                    val binding = LayoutFlashNewsShareBinding.inflate(
                        LayoutInflater.from(this@FlashNewsActivity),
                        null,
                        false
                    )
                    binding.svScreenshot.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            resources.displayMetrics.widthPixels,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    binding.svScreenshot.layout(
                        0,
                        0,
                        binding.svScreenshot.measuredWidth,
                        binding.svScreenshot.measuredHeight
                    )
                    if (shareInfo.isHot) {
                        binding.imageFlashFlag.setImageResource(R.mipmap.icon_share_flash_red)
                    } else {
                        binding.imageFlashFlag.setImageResource(R.mipmap.icon_share_flash_blue)
                    }
                    binding.tvCardName.text = shareInfo.shareTitle
                    binding.tvCardContent.text = shareInfo.shareContent
                    binding.tvFlashNewsTime.text = shareInfo.viewTime + " " + shareInfo.publishedTimeStr
                    // The QR bitmap, 100dp in size with the app logo in the middle, is encoded on
                    // the IO dispatcher and set on the card when it is collected in the lifecycle
                    // scope.
                    flow<Bitmap> {
                        val bitmap = QRCodeEncoder.syncEncodeQRCode(
                            shareInfo.qrUrl,
                            Utils.dip2px(100f, this@FlashNewsActivity),
                            Color.BLACK,
                            BrowserLauncher.drawableToBitmap(
                                ContextCompat.getDrawable(
                                    this@FlashNewsActivity,
                                    R.mipmap.app_logo
                                )
                            )
                        )
                        emit(bitmap)
                    }.flowOn(Dispatchers.IO)
                        .collect {
                            binding.imageQrcode.setImageBitmap(it)
                        }
                    // This capture starts only after the QR collect has finished, so the
                    // screenshot already contains the QR image.
                    flow<Bitmap> {
                        val bitmap = BrowserLauncher.viewToBitmap(binding.svScreenshot)
                        emit(bitmap)
                    }.flowOn(Dispatchers.IO)
                        .collect {
                            shareInfo.imageBitmap = it
                            //分享按钮弹出分享面板，微信/朋友圈按钮直接分享
                            if (view.id == R.id.image_share_flash || view.id == R.id.image_share_flash1) {
                                hideLoadingDialog()
                                XPopup.Builder(this@FlashNewsActivity)
                                    .asCustom(SharePopView(this@FlashNewsActivity).apply {
                                        setShareInfo(shareInfo)
                                    }).show()
                            } else {
                                ShareUtils.instance
                                    .setShareInfo(shareInfo).setShareListener(object : ShareUtils.ShareListener {
                                        override fun end() {
                                            hideLoadingDialog()
                                        }
                                    }).share(this@FlashNewsActivity)
                            }
                        }
                }
            }
            // replyPosition -1 marks a new top-level comment and clears the reply hint; a guest is
            // sent to the login route and the keyboard does not open.
            R.id.tv_comment_enter -> {
                replyPosition = -1
                binding.editComment.hint = ""
                if (!UserManager.instance().isLogin) {
                    RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                InputUtils.showKeyboard(binding.editComment)
            }
            R.id.image_expression -> {
                // With keyboardHeight still 0 no panel size is known, so only the soft keyboard
                // opens; after that the button switches between the soft keyboard and the emoji
                // panel, which takes its place at the same height.
                if (keyboardHeight != 0) {
                    if (binding.imageExpression.isSelected) {
                        binding.imageExpression.isSelected = false
                        binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                        InputUtils.showKeyboard(binding.editComment)
                    } else {
                        binding.imageExpression.isSelected = true
                        binding.imageExpression.setImageResource(R.mipmap.icon_emoji_press)
                        if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                            ViewVisibility.show(binding.inputView)
                            ViewVisibility.show(binding.emojiKeyboard)
                        }
                        InputUtils.hideSoftKeyboard(
                            binding.editComment
                        )
                    }
                } else {
                    InputUtils.showKeyboard(binding.editComment)
                }
            }
            // Closes all input: soft keyboard, emoji panel, spacer and input dialog, and resets
            // the emoji button.
            R.id.tv_default -> {
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                ViewVisibility.hide(binding.emojiKeyboard)
                ViewVisibility.hide(binding.inputView)
                ViewVisibility.hide(binding.clInputDialog)
            }
            R.id.tv_comment_commit -> {
                val value = binding.editComment.text.toString()
                val body = CommentCommitBody()
                body.articleId = newsId
                body.nickName = UserManager.instance().userInfo.nickname
                body.photoImg = UserManager.instance().userInfo.photo
                body.userid = UserManager.instance().userInfo.userid
                body.content = value
                // For a reply, pid is the id of the comment in the row at replyPosition, and the
                // second argument tells the view model the body is a reply.
                if (replyPosition != -1) {
                    body.pid = commentAdapter.allData[replyPosition].newsComment?.id
                }
                viewModel.sendFlashComment(body, replyPosition != -1)
                // The text is cleared and the input closed right after the request is sent,
                // without waiting for the result.
                binding.editComment.setText("")
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                ViewVisibility.hide(binding.emojiKeyboard)
                ViewVisibility.hide(binding.inputView)
                ViewVisibility.hide(binding.clInputDialog)
            }
        }
    }

    //回复或者删除某评论
    override fun onItemChildClick(view: View, position: Int) {
        // Same double-click guard as onClick.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // Replying requires login; the position is kept for the commit body and for where the type
        // 4 result is inserted.
        if (view.id == R.id.tv_reply_action) {
            if (!UserManager.instance().isLogin) {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            replyPosition = position
            val comment = commentAdapter.allData[position]
            binding.editComment.hint = "回复：" + comment.newsComment?.nickname
            InputUtils.showKeyboard(binding.editComment)
        } else if (view.id == R.id.tv_delete_comment) {
            // Deletion runs only after the user confirms the dialog.
            XPopup.Builder(this).asConfirm(
                "提示",
                "点击确定删除该评论"
            ) {
                deleteComment(position)
            }
                .show()
        }
    }

    /**
     * Rows without a newsComment are ignored; the delete target and its position are stored before
     * the request so the type 9 result can find them.
     */
    private fun deleteComment(pos: Int) {//评论的位置
        val comment = commentAdapter.allData[pos].newsComment
        if (comment != null) {
            replyComment = comment
            replyCommentPosition = pos
            showLoadingDialog()
            viewModel.deleteFlashComment(comment.id)
        }
    }


    /**
     * The back key is handled on key up and consumed, so it always goes through onBackPressed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The keyboard helper is paused and resumed with the activity.
     */
    override fun onPause() {
        super.onPause()
        keyboardHelper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.removeListener(createKeyboardListener())
    }

    override fun onResume() {
        super.onResume()
        keyboardHelper?.onResume()
    }

    /**
     * Negative heights are stored as an offset for the next positive report. A positive height
     * sizes inputView and the emoji keyboard to match, shows the input dialog and hides the emoji
     * panel.
     */
    private fun createKeyboardListener() = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            if (height < 0) {
                prevScrollOffset = abs(height)
            }
            if (height > 0) {
                // Example: a stored offset of 40 and a height of 600 give 640 for both panels.
                keyboardHeight = height + prevScrollOffset
                prevScrollOffset = 0
                //输入区域高度与键盘高度保持一致
                if (binding.inputView.height != keyboardHeight) {
                    val params = binding.inputView.layoutParams
                    params.height = keyboardHeight
                    binding.inputView.layoutParams = params
                }
                if (binding.inputView.visibility != View.VISIBLE) {
                    ViewVisibility.show(binding.inputView)
                }
                if (binding.emojiKeyboard.height != keyboardHeight) {
                    val params = binding.emojiKeyboard.layoutParams
                    params.height = keyboardHeight
                    binding.emojiKeyboard.layoutParams = params
                }
                // When the soft keyboard appears the emoji panel closes and the emoji button
                // returns to its default state.
                if (binding.emojiKeyboard.visibility == View.VISIBLE) {
                    ViewVisibility.hide(binding.emojiKeyboard)
                }
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                if (binding.clInputDialog.visibility != View.VISIBLE) {
                    ViewVisibility.show(binding.clInputDialog)
                }
            } else {
                // Zero and negative reports both reach this branch; the spacer stays while the
                // emoji panel is visible so the panel keeps its place after the soft keyboard
                // hides.
                if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                    ViewVisibility.hide(binding.inputView)
                }
            }
        }
    }
}
