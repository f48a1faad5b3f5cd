/*
 * Drives a news article screen that loads the article, its related items and its paged comments
 * through NewsDetailViewModel, and renders each result as it arrives on one LiveData stream. Each
 * DataState carries a numeric type, and one observer branches on it: 0 is the article, 1 the first
 * comment page, 2 further pages, 3 a posted comment, 4 a posted reply, 5 a like toggle and 6 a
 * collect toggle. The steps run in a fixed order: the WebView must finish the article body before
 * onNewsLoaded adds related items and requests comment page 1. The first successful comment page
 * then re-enables scrolling and may jump back to a saved read position. The comment input panel,
 * the emoji panel and the soft keyboard share one measured height, kept in inputMode by the
 * keyboard listener.
 */
package com.pelmevo.news.detail

import adapter.CommentAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import callback.ErrorCallback
import callback.LoadingCallback2
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.cmnpop.enums.PopupType
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.jgpushlib.share.ShareUtils
import com.common.refreshviewlib.inter.OnItemChildClickListener
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.ActionCallback
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.acfg.JsInterface
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.TouchNestedScrollView
import com.pelmevo.common.common.widget.floating.FloatingItemBean
import com.pelmevo.common.common.widget.floating.FloatingManager
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.database.bean.NewsBean
import com.pelmevo.database.db.NewsDB
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityNewsDetailBinding
import com.pelmevo.news.wiedget.NewsAdClosePopup
import com.pelmevo.news.wiedget.NewsAdsView
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dialog.FontSizeDialog
import dialog.RewardDialog
import event.FollowEvent
import event.MemberStatusChangedEvent
import event.VideoEvent
import ext.gone
import ext.visible
import helper.NewsDetailHelper
import com.pelmevo.zgjkj.utils.HtmlUtils
import keyboard.KeyboardHeightHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import route.UrlInterceptor
import option.DetailOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import solution.SolutionConsultDialog
import newsdetail.DataState
import statistics.TimeStatistics
import user.UserManager
import web.WebLoadInterface
import kotlin.math.abs

/**
 * Registered under the router path /news/detail; the caller supplies the article through the
 * newsId extra, plus optional viewFrom and methodId extras that are passed on to the detail
 * request.
 */
@Route(path = "/news/detail")
class NewsDetailActivity : CommonInputExActivity<ActivityNewsDetailBinding, NewsDetailViewModel>(), WebLoadInterface, OnItemChildClickListener, ActionCallback, NewsAdsView.OnAdsListener {

    /**
     * Article id from the intent; every detail, comment and floating-player call is skipped or
     * falls back when it is null.
     */
    private var newsId: String? = null
    /**
     * Becomes the suffix of the column tag sent with each detail request, as in column_<viewFrom>.
     */
    private var viewFrom = ""
    private var methodId: String? = null
    /**
     * Comment page counter: reset to 1 for the first load, raised before each load-more and
     * lowered again when a load-more fails.
     */
    private var commentPage = 1
    /**
     * Toggle state for the comment icon: true means the next tap scrolls down to the comments,
     * false means it scrolls back to the top.
     */
    private var commentsVisible = true
    /**
     * Set once the first comment page has been handled; it gates load-more and the comment-icon
     * jump, and stops onNewsLoaded from running a second time.
     */
    private var commentsLoaded = false
    private var newsDetail: NewsDetailBean? = null
    /**
     * Adapter index of the comment being replied to, or -1 for a new top-level comment; the reply
     * result is inserted at replyPosition + 1.
     */
    private var replyPosition = -1
    private var adClosePopup: NewsAdClosePopup? = null
    /**
     * Latched to true the first time the reader reaches the end of the article body, and never
     * reset afterwards.
     */
    private var scrolledToBottom = false
    /**
     * Saved vertical scroll offset taken from the article bean; 0 means no jump back is done.
     */
    private var readPosition = 0
    private var keyboardHelper: KeyboardHeightHelper? = null
    private val timeStatistics = TimeStatistics()
    /**
     * Height of the input panel in pixels; it stays 0 until the keyboard has been measured once,
     * and the emoji button uses that 0 to decide whether to open the keyboard first.
     */
    private var inputMode = 0
    /**
     * Holds the size of a negative height report so it can be added to the next positive report.
     */
    private var keyboardHeight = 0
    private val keyboardListener = KeyboardHeightListener()
    //自动滚动位置状态位
    private var autoScrollEnabled = true
    /**
     * Both lists use the same adapter class with the same view model; this one shows the related
     * items and routes child clicks to onSolutionItemClick.
     */
    private val newsAdapter by lazy { CommentAdapter(this, viewModel) }
    private val commentAdapter by lazy { CommentAdapter(this, viewModel) }

    override fun getLoadSirView(): View? {
        return binding.root
    }

    /**
     * Sets everything up in order: keyboard tracking, intent extras, both lists and the click
     * targets, then the first detail request, and finally the observer that applies each result.
     */
    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        // The listener is removed while the reward and consult dialogs are open and added back
        // when they close, so the keyboard inside a dialog does not resize this screen's input
        // panel.
        keyboardHelper = KeyboardHeightHelper(this)
        keyboardHelper!!.addListener(keyboardListener)
        //设置禁止滑动
        binding.scrollView.isEnabled = false
        //获取传入的值
        viewFrom = (intent.getStringExtra("viewFrom") as String?).toString()
        newsId = intent.getStringExtra("newsId")
        methodId = intent.getStringExtra("methodId")
        val layout = binding.refreshLayout
        // Pull-to-refresh stays off for good; load-more starts disabled and is switched on only by
        // the first comment page result.
        layout.setEnableRefresh(false)
        layout.setEnableLoadMore(false)
        layout.setOnLoadMoreListener { onLoadMore(it) }
        binding.listViewNews.layoutManager = MyLinearLayoutManager(this)
        // Item clicks on the related list go through a lambda to onSolutionItemClick, while the
        // comment list uses this activity's onItemChildClick.
        newsAdapter.setOnItemChildClickListener { view, position -> onSolutionItemClick(view, position) }
        binding.listViewNews.adapter = newsAdapter
        binding.listViewNewsComment.layoutManager = MyLinearLayoutManager(this)
        binding.listViewNewsComment.adapter = commentAdapter
        commentAdapter.setOnItemChildClickListener(this)

        binding.imageUserHead.setOnClickListener(this)
        binding.tvNewsTitle.setOnClickListener(this)
        binding.tvFollowView.setOnClickListener(this)
        binding.tvCommentNews.setOnClickListener(this)
        binding.imageCommentNews.setOnClickListener(this)
        binding.imagePhraseNews.setOnClickListener(this)
        binding.imageCollectNews.setOnClickListener(this)
        binding.imageShareNews.setOnClickListener(this)
        binding.imageListenNews.setOnClickListener(this)
        binding.imageShareAction.setOnClickListener(this)
        binding.tvNewsReward.setOnClickListener(this)
        binding.llNewsPhrase.setOnClickListener(this)
        binding.tvNewsShareWx.setOnClickListener(this)
        binding.tvNewsSharePyq.setOnClickListener(this)
        binding.imageExpression.setOnClickListener(this)
        binding.tvDefault.setOnClickListener(this)
        binding.tvCommentCommit.setOnClickListener(this)

        // Emoji 键盘事件监听
        binding.emojiKeyboard.setEventListener(object : EmojiKeyboard.EmojiEventListener {
            override fun onEmojiSelected(res: String) {
                EmojiKeyboard.insertEmoji(binding.editComment, res)
            }

            override fun onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(binding.editComment)
            }
        })

        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The commit button is enabled only when the trimmed text is not empty, so "   "
                // keeps it disabled; clearing the field after a send disables it again through
                // this watcher.
                binding.tvCommentCommit.isEnabled = !s?.toString()?.trim().isNullOrEmpty()

                if (binding.tvCommentCommit.isEnabled) {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_0c95ff_stroke_1_r2)
                } else {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_999999_r2)
                }
            }
        })
        // Sends the first detail request; the observer below handles its type 0 result.
        apiQuest(true)
        // Each DataState is processed once: the handled flag is set before it is applied, so a
        // value that LiveData delivers again to this observer is ignored.
        viewModel.newsDataLiveData.observe(this) { dataState: DataState? ->
            if (dataState!!.isHandled()) {
                return@observe
            }
            if (dataState.isSuccess()) {
                dataState.setHandled(true)
                when (dataState.getType()) {
                    0 -> {
                        val list = dataState.getList()?.filter { it.type == 0 }
                        list?.apply {
                            // Requires at least one type 0 item; the first one supplies the saved
                            // read position, the WebView content and the toolbar state.
                            readPosition = this[0].newsDetailBean?.readPosition?.toInt() ?: 0
                            //绑定新闻内容
                            onNewsDetailData(this[0])
                            //绑定顶部数据
                            updateNewsDetail(this[0].newsDetailBean)
                        }
                    }

                    1 -> {
                        commentAdapter.addAll(dataState.getList())
                        dataState.getList()?.apply {
                            // With no empty-state item (type 5) in the page, fewer than 11 items
                            // finishes loading with the no-more-data flag set (8 items ends
                            // paging), and 11 or more leaves paging open. With a type 5 item
                            // present, load-more stays on only when the page holds at least 10
                            // items.
                            if (this.indexOfFirst { it.type == 5 } == -1) {
                                if (this.size < 11) {
                                    binding.refreshLayout.setEnableLoadMore(true)
                                    binding.refreshLayout.finishLoadMore(0, true, true)
                                } else {
                                    binding.refreshLayout.setEnableLoadMore(true)
                                }
                            } else {
                                binding.refreshLayout.setEnableLoadMore(this.size >= 10)
                            }
                        }
                        // From here the comment icon and load-more are allowed to act.
                        commentsLoaded = true
                        // 恢复滚动功能
                        binding.scrollView.isEnabled = true
                        //调用阅读详情接口
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(30000L)
                            TimeStatistics().report(10, 30, newsDetail?.shorturl)
                        }
                        // 数据加载完成后再尝试滚动
                        scrollToReadPosition()
                    }

                    // A further page of 10 or more items keeps paging open; 7 items, or an empty
                    // page, sets no-more-data.
                    2 -> {
                        commentAdapter.addAll(dataState.getList())
                        dataState.getList()?.apply {
                            if (this.isNotEmpty() && this.size >= 10) {
                                binding.refreshLayout.finishLoadMore(0, true, false)
                            } else {
                                binding.refreshLayout.finishLoadMore(0, true, true)
                            }
                        }
                    }

                    3 -> {
                        // A posted comment on an empty list builds the type 3 label and then
                        // either the returned items or an empty-state item (type 5).
                        if (commentAdapter.allData.isNullOrEmpty()) {
                            val commentLabel = arrayListOf<NewsDetailData>()
                            commentLabel.add(NewsDetailData().apply { type = 3 })
                            if (dataState.getList().isNullOrEmpty()) {
                                commentLabel.add(NewsDetailData().apply { type = 5 })
                            } else {
                                commentLabel.addAll(dataState.getList()!!)
                            }
                            commentAdapter.addAll(commentLabel)
                        } else {
                            // If the empty-state item is still shown, it is replaced in place by
                            // the first returned item, and a list of fewer than 11 entries turns
                            // paging off.
                            val index = commentAdapter.allData.indexOfFirst { it.type == 5 }
                            if (index != -1) {
                                commentAdapter.update(dataState.getList()?.get(0), index)
                                commentAdapter.notifyItemChanged(index)
                                if (commentAdapter.allData.size < 11) {
                                    binding.refreshLayout.setNoMoreData(true)
                                    binding.refreshLayout.setEnableLoadMore(false)
                                }
                            } else {
                                // Otherwise the returned items are inserted at the first type 4
                                // item; when there is none, the result is not shown.
                                val headerIndex = commentAdapter.allData.indexOfFirst { it.type == 4 }
                                if (headerIndex != -1) {
                                    commentAdapter.insertAll(dataState.getList(), headerIndex)
                                    commentAdapter.notifyItemChanged(headerIndex)
                                }
                            }
                        }
                    }

                    4 -> {
                        // A posted reply goes right after the comment it answers, using
                        // replyPosition from the tap on that comment's reply action.
                        commentAdapter.insertAll(dataState.getList(), replyPosition + 1)
                        commentAdapter.notifyItemChanged(replyPosition + 1)
                    }

                    5 -> {
                        // A like status of 1 is treated as an unlike: the flag is cleared and the
                        // shown count drops by one, so a label of "12" becomes "11"; any other
                        // status adds one.
                        if (dataState.getLikeStatus() == 1) {
                            newsDetail?.isLike = false
                            binding.imagePhraseNews.setImageResource(R.mipmap.icon_phrase_gray_1)
                            binding.tvPhraseNumber.text = (binding.tvPhraseNumber.text.toString().toInt() - 1).toString()
                            binding.imagePhraseNews1.setImageResource(R.mipmap.icon_news_phrase1)
                        } else {
                            newsDetail?.isLike = true
                            binding.imagePhraseNews.setImageResource(R.mipmap.icon_phrase_gray_2)
                            binding.tvPhraseNumber.text = (binding.tvPhraseNumber.text.toString().toInt() + 1).toString()
                            binding.imagePhraseNews1.setImageResource(R.mipmap.icon_news_phrase2)
                        }
                    }

                    6 -> {
                        // A collect status of 1 means collected; the icon follows the stored flag,
                        // and it shows uncollected when no article is bound.
                        newsDetail?.isCollection = dataState.getCollectStatus() == 1
                        binding.imageCollectNews.setImageResource(
                            if (newsDetail != null && newsDetail!!.isCollection) {
                                R.mipmap.icon_collect_gray_2_active
                            } else {
                                R.mipmap.icon_collect_gray_2
                            }
                        )
                    }
                }
            } else {
                dataState.setHandled(true)
                showContent()

                // On failure, type 0 shows the error page and type 1 shows the comment label with
                // an empty-state item. Type 2 rolls the page back, so a failed page 3 returns the
                // counter to 2 and the next load-more asks for page 3 again. Every failure type
                // shows a toast with the message.
                if (dataState.getType() == 0) {
                    onRefreshFailure(dataState.getMessage())
                } else if (dataState.getType() == 1) {
                    if (newsDetail != null) {
                        showContent()
                    }
                    val list = arrayListOf<NewsDetailData>()
                    list.add(NewsDetailData().apply { type = 3 })
                    list.add(NewsDetailData().apply { type = 5 })
                    commentAdapter.addAll(list)
                    scrollToReadPosition()
                } else if (dataState.getType() == 2) {
                    commentPage--
                    binding.refreshLayout.finishLoadMore(false)
                }
                ToastUtil.show(dataState.getMessage())
            }
        }

        // A touch means the reader is scrolling, so end-of-article detection resumes after a
        // programmatic scroll.
        binding.scrollView.setNestedScrollViewTouchListener(object : TouchNestedScrollView.OnNestedScrollViewTouchListener {
            override fun onTouch() {
                autoScrollEnabled = true
            }
        })

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * 跳转到指定的阅读位置
     */
    private fun scrollToReadPosition() {
        // The 1000 ms delay gives the WebView and the lists time to lay out; scrolling any earlier
        // could stop short of the saved offset.
        if (readPosition > 0) {
            binding.scrollView.postDelayed({
                smoothScrollToReadPosition(this)
            }, 1000L)
        }
    }

    private fun smoothScrollToReadPosition(activity: NewsDetailActivity) {
        // Stops end-of-article detection so the jump itself cannot mark the article as read to the
        // end; the next touch turns it back on.
        activity.autoScrollEnabled = false
        activity.binding.scrollView.smoothScrollTo(0, activity.readPosition)
    }

    override fun onBackPressed() {
        // Hides all three input layers before finishing, so no panel stays drawn while the screen
        // closes.
        binding.emojiKeyboard.gone()
        binding.inputView.gone()
        binding.clInputDialog.gone()
        finish()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key is consumed here and always closes the screen, whatever input panel
                // is open.
                onBackPressed()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onClick(v: View) {
        // The base class handles the click first, then rapid repeat taps are dropped before any
        // branch runs.
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.image_user_head || v.id == R.id.tv_news_title) {
            newsDetail?.author?.apply {
                ARouter.getInstance().build("/user_center/ui/user_center").withString("memCard", id).navigation()
            }
        } else if (v.id == R.id.tv_follow_view) {
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            newsDetail?.apply {
                author?.apply {
                    // An author already followed opens the profile. Otherwise the follow is shown
                    // right away and the request is queued through UserFollowService with the
                    // member card and operation 1.
                    if (isfollowed == 1) {
                        ARouter.getInstance().build("/user_center/ui/user_center").withString("memCard", id).navigation()
                    } else {
                        isfollowed = 1
                        binding.tvFollowView.setData(isfollowed)
                        UserFollowService.enqueue(this@NewsDetailActivity, Intent().apply {
                            putExtra("memberCard", id)
                            putExtra("operation", isfollowed)
                        })
                    }
                }
            }
        } else if (v.id == R.id.image_comment_news) {
            EventBus.getDefault().post(VideoEvent(action = 2))

            // The jump is only allowed after the first comment page is handled, since before that
            // the comment list has no stable position.
            if (!commentsLoaded) {
                return
            }

            val location = IntArray(2)
            binding.newsDetailTopBar.getLocationInWindow(location)

            val topBarY = location[1]
            val topBarHeight = binding.newsDetailTopBar.height
            val commentLocation = IntArray(2)
            binding.listViewNewsComment.getLocationInWindow(commentLocation)
            val commentY = commentLocation[1]
            // The distance from the bottom of the top bar to the top of the comment list: with the
            // bar at y 60 and 120 px tall, and comments at y 1800, the view scrolls by 1620.
            val offset = commentY - topBarY - topBarHeight
            //滚动时禁用位置记录
            autoScrollEnabled = false
            if (commentsVisible) {
                binding.scrollView.smoothScrollBy(0, offset)
                commentsVisible = false
            } else {
                binding.scrollView.smoothScrollTo(0, 0)
                commentsVisible = true
            }
        } else if (v.id == R.id.tv_comment_news) {
            // Resetting replyPosition and the hint makes the next send a top-level comment, not a
            // reply.
            replyPosition = -1
            binding.editComment.hint = ""
            EventBus.getDefault().post(VideoEvent(action = 2))
            // 检查用户是否已登录
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            InputUtils.showKeyboard(binding.editComment)
        } else if (v.id == R.id.image_phrase_news || v.id == R.id.ll_news_phrase) {
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            newsDetail?.let {
                it.isLike
            }
        } else if (v.id == R.id.image_collect_news) {
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            newsDetail?.apply {
                // Sends 2 when the article is already collected and 1 when it is not; the type 6
                // result then updates the icon.
                viewModel.collectNews(newsid, if (isCollection) 2 else 1)
            }
        } else if (v.id == R.id.image_listen_news) {
            //1.检查悬浮窗权限
            if (PermissionUtils.checkPermission(this)) {
                // With overlay permission the listen icon is hidden and a VideoEvent carries the
                // article id as an Int together with the column type; a VideoEvent close event
                // shows the icon again.
                binding.imageListenNews.visibility = View.GONE
                EventBus.getDefault().post(VideoEvent(newsId?.toInt(), newsDetail?.columnType))
            } else {

                //未申请权限，弹出提示弹窗
                XPopup.Builder(this).asConfirm("开启浮窗播放功能", "需要在系统设置中手动开启浮窗权限后，才可使用浮窗播放功能", "取消", "去设置", {
                    //申请悬浮窗权限
                    requestFloatPermission()
                }, { onFloatPermissionDenied() }, false).show()
            }
        } else if (v.id == R.id.tv_news_reward) {
            // 检查用户是否已登录
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            EventBus.getDefault().post(VideoEvent(action = 2))
            newsDetail?.apply {
                val newsId = this.newsid
                // The keyboard listener is detached while the reward dialog is open and attached
                // again in its close callback.
                keyboardHelper?.removeListener(keyboardListener)
                RewardDialog.newInstance(newsDetail).apply {
                    setOnCloseListener(object : RewardDialog.OnCloseListener {
                        override fun onClose() {
                            keyboardHelper?.addListener(keyboardListener)
                        }
                    })
                }.show(supportFragmentManager, "NewsRewardDialog")
            }
        } else if (v.id == R.id.image_share_action || v.id == R.id.image_share_news) {
            EventBus.getDefault().post(VideoEvent(action = 2))
            //分享的内容
            newsDetail?.let { detail ->
                val shareInfoBean = ShareInfoBean().apply {
                    // The full share sheet also offers font size, report and read-later; the
                    // floating item carries the id, type, title and author nickname, with a
                    // missing title or nickname sent as an empty string.
                    this.newsId = detail.newsid
                    shareObjType = 1
                    isNewsShare = true

                    isShowFontSize = true
                    isShowReport = true
                    shareUrl = detail.shorturl
                    shareImage = detail.shareimg
                    shareTitle = detail.sharetitle
                    shareContent = detail.summary
                    isShowLaterRead = true
                }
                // 创建 FloatingItemBean
                shareInfoBean.floatingItemBean = FloatingItemBean(
                    detail.newsid,
                    detail.newstype,
                    detail.title ?: "",
                    detail.author?.nickname ?: ""
                )

                showSharePopup(shareInfoBean)
            }
        } else if (v.id == R.id.tv_news_share_wx) {
            // Shares straight to the named platform without the share sheet.
            shareTo(Wechat.Name)
        } else if (v.id == R.id.tv_news_share_pyq) {
            shareTo(WechatMoments.Name)
        } else if (v.id == R.id.image_expression) {
            // While no keyboard height is known (inputMode 0), the keyboard opens first so the
            // panel can be sized. After that the button switches between the emoji panel and the
            // keyboard, and the selected state records which one is showing.
            if (inputMode == 0) {
                InputUtils.showKeyboard(binding.editComment)
            } else {
                if (binding.imageExpression.isSelected) {
                    binding.imageExpression.isSelected = false
                    binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                    InputUtils.showKeyboard(binding.editComment)
                } else {
                    binding.imageExpression.isSelected = true
                    binding.imageExpression.setImageResource(R.mipmap.icon_emoji_press)
                    if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                        binding.inputView.visible()
                        binding.emojiKeyboard.visible()
                    }
                    InputUtils.hideSoftKeyboard(binding.editComment)
                }
            }
        } else if (v.id == R.id.tv_default) {
            // Closes the keyboard, the emoji panel and the whole input layer, and resets the emoji
            // button.
            InputUtils.hideSoftKeyboard(binding.editComment)
            binding.imageExpression.isSelected = false
            binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
            binding.emojiKeyboard.gone()
            binding.inputView.gone()
            binding.clInputDialog.gone()
        } else if (v.id == R.id.tv_comment_commit) {
            val content = binding.editComment.text.toString()
            val reply = CommentCommitBody()
            reply.articleId = newsDetail?.newsid
            reply.nickName = UserManager.getLoginInfo().getUser().nickname
            reply.photoImg = UserManager.getLoginInfo().getUser().photo
            reply.userid = UserManager.getLoginInfo().getUser().userid
            reply.content = content
            // For a reply, the parent id comes from the comment at replyPosition. replyPosition is
            // left as is, because the type 4 result inserts the reply at replyPosition + 1.
            if (replyPosition != -1) {
                val data = commentAdapter.allData[replyPosition] as NewsDetailData
                reply.pid = data.newsComment?.id
            }

            // The second argument tells the view model whether this is a reply, which decides
            // whether the result arrives as type 4 or type 3.
            viewModel.sendComment(reply, replyPosition != -1)
            binding.editComment.setText("")
            InputUtils.hideSoftKeyboard(binding.editComment)
            binding.imageExpression.isSelected = false
            binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
            binding.emojiKeyboard.gone()
            binding.inputView.gone()
            binding.clInputDialog.gone()
        }
    }

    /**
     * On grant it does the same as the direct path in onClick: hides the listen icon and posts the
     * play event; a refusal changes nothing.
     */
    private fun requestFloatPermission() {
        PermissionUtils.requestPermission(this, object : OnPermissionResult {
            override fun permissionResult(granted: Boolean) {
                if (granted) {
                    binding.imageListenNews.visibility = View.GONE
                    EventBus.getDefault().post(VideoEvent(newsId?.toInt(), newsDetail?.columnType))
                }
                // 未授权时不显示 Toast 提示
            }
        })
    }

    private fun onFloatPermissionDenied() {
    }

    /**
     * The same close popup serves both the native ad view and the ad inside the WebView; the flag
     * records which one to hide.
     */
    override fun onAdsClose() {
        showAdClosePopup()
    }

    override fun onWebAdClose() {
        showAdClosePopup(true)
    }

    /**
     * Calls the base request first, then asks for the detail with the stored size mode (default 2)
     * as text, a fixed base path, the column tag and methodId.
     */
    override fun apiQuest(flag: Boolean) {
        super.apiQuest(flag)
        newsId?.apply {
            viewModel.getNewsDetail(this, SpUtil.getInstance().getInt("sizeMode", 2).toString(), "http://files.sample-news.example//upload/", "column_$viewFrom", methodId)
        }
    }

    override fun onRefreshFailure(message: String?) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showLoading() {
        loadService?.showCallback(LoadingCallback2::class.java)
    }

    /**
     * A reply tap records the target position and shows the nickname in the hint; a delete tap
     * asks for confirmation before anything is removed.
     */
    override fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.tv_reply_action) {
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            replyPosition = position
            val data = commentAdapter.allData[position] as NewsDetailData
            val comment = data.newsComment
            binding.editComment.hint = "回复：${comment?.nickname}"
            InputUtils.showKeyboard(binding.editComment)
        } else if (view.id == R.id.tv_delete_comment) {
            XPopup.Builder(this).asConfirm("提示", "点击确定删除该评论", {
                deleteComment(position)
            }).show()
        }
    }

    /**
     * Sends the delete request and removes the row locally without waiting for the result. A
     * comment with no atNickname also takes every row whose pid equals its id, and afterwards an
     * empty-state item is appended when no type 4 row remains.
     */
    private fun deleteComment(position: Int) {
        val comment = (commentAdapter.allData[position] as NewsDetailData).newsComment
        if (comment != null) {
            viewModel.deleteComment(comment.id)
            if (comment.atNickname.isNullOrEmpty()) {
                commentAdapter.remove(position)

                val items = commentAdapter.allData.filter {
                    it.newsComment?.pid == comment.id
                }
                items.forEach { alias ->
                    commentAdapter.remove(alias)
                }
            } else {
                commentAdapter.remove(position)
            }

            // Positions have shifted after the removals, so every row is refreshed, not just the
            // deleted index.
            commentAdapter.notifyItemRangeChanged(0, commentAdapter.count)

            val nullIndex = commentAdapter.allData.indexOfFirst { it.type == 4 }
            if (nullIndex == -1) {
                commentAdapter.add(NewsDetailData().apply { type = 5 })
            }
        }
    }

    /**
     * 登录状态改变后重新加载新闻数据
     */
    override fun loginChanged() {
        // Clears both lists and resets the comment flags, so that onNewsLoaded will add the
        // related items and load comment page 1 again after the reload.
        binding.listViewNews.scrollToPosition(0)
        commentsVisible = true
        commentsLoaded = false

        newsAdapter.clear()
        commentAdapter.clear()
        showLoadingDialog()

        newsId?.apply {
            viewModel.getNewsDetail(this, SpUtil.getInstance().getInt("sizeMode", 2).toString(), "http://files.sample-news.example//upload/", "column_$viewFrom", methodId)
        }
    }

    override fun onDestroy() {
        // Stores the current scroll offset in NewsDB under the article id and title before the
        // view is torn down.
        commentsLoaded = false
        newsDetail?.let { detail ->
            NewsDB.update(NewsBean().apply {
                newsId = detail.newsid
                newsTitle = detail.title
                position = binding.scrollView.scrollY.toLong()
            })
        }
        keyboardHelper?.removeListener(keyboardListener)
        newsId?.let {
            // Closes the reading-time measurement for this article id.
            timeStatistics.end(it)
        }
        super.onDestroy()
    }

    /**
     * Keeps the bean for later taps, then binds the toolbar counts, the listen, collect and like
     * icons, the ads and the author row; the listen icon shows only when an audio url exists.
     */
    private fun updateNewsDetail(newsDetail: NewsDetailBean?) {
        this.newsDetail = newsDetail
        newsDetail?.apply {
            binding.tvCommentNum.visibility = if (commcount > 0) View.VISIBLE else View.GONE
            binding.tvCommentNum.text = commcount.toString()
            binding.imageListenNews.visibility = if (audiourl.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.imageCollectNews.setImageResource(
                if (isCollection) {
                    R.mipmap.icon_collect_gray_2_active
                } else {
                    R.mipmap.icon_collect_gray_2
                }
            )
            binding.imagePhraseNews.setImageResource(
                if (isLike) {
                    R.mipmap.icon_phrase_gray_2
                } else {
                    R.mipmap.icon_phrase_gray_1
                }
            )
            //广告
            binding.newsAdView.setData(this.ads)
            binding.newsAdView.onAdsListener = this@NewsDetailActivity

            author?.apply {
                //设置作者信息
                binding.tvNewsTitle.text = nickname
                binding.imageUserHead.setUserHead(photo, authIcon, memType)
                binding.tvFollowView.setDataWithEnable(isfollowed, true)
            }
        }
    }

    /**
     * 绑定完整的新闻数据到界面
     */
    private fun onNewsDetailData(data: NewsDetailData) {
        // The content is loaded only after the WebViewClient is installed, so onPageFinished is
        // sure to reach onNewsLoaded, which starts the related-item and comment loading.
        data.newsDetailBean?.apply {
            newsDetail = this
            NewsDetailHelper.bind(this@NewsDetailActivity, this, DetailOptions())
            binding.newsDetailWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(v: WebView?, request: WebResourceRequest): Boolean {
                    // Links that UrlInterceptor handles, given the article images and bean, are
                    // kept out of the WebView; all others load as usual.
                    if (UrlInterceptor.intercept(request.url.toString(), this@NewsDetailActivity, imgs, 0, newsDetail)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(v, request)
                }

                override fun onPageFinished(v: WebView?, url: String?) {
                    super.onPageFinished(v, url)
                    binding.clWebViewBelow.setVisibility(View.VISIBLE)
                    binding.newsDetailWebView.requestLayout()
                    onNewsLoaded()
                }

                override fun onPageStarted(v: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(v, url, favicon)
                    onPageLoadStarted()
                }
            }
            binding.tvPhraseNumber.text = likecount.toString()
            if (this.isLike) {
                binding.imagePhraseNews1.setImageResource(R.mipmap.icon_news_phrase2)
            } else {
                binding.imagePhraseNews1.setImageResource(R.mipmap.icon_news_phrase1)
            }
            //设置文字
            binding.newsDetailWebView.loadDataWithBaseURL(
                "", HtmlUtils.formatContent(this.content), "text/html", "UTF-8", ""
            )

            //设置实名认证布局
            val certificated = UserManager.getLoginInfo().getUser().membertype == 2
                    || UserManager.getLoginInfo().getUser().membertype == 7
                    || UserManager.getLoginInfo().getUser().membertype == 3
                    && UserManager.getLoginInfo().getUser().memType == 2
            binding.clAuthGuide.visibility = if (UserManager.getLoginInfo().getUser().memIdStatus == 0 && !certificated) View.VISIBLE else View.GONE
            binding.viewLine.visibility = if (binding.clAuthGuide.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            binding.tvAuthAction.setOnClickListener {
                onAuthActionClick(it)
            }
            // Exposes JsInterface to the page script under the name imagelistner.
            binding.newsDetailWebView.addJavascriptInterface(JsInterface(this@NewsDetailActivity, this@NewsDetailActivity), "imagelistner")
        }

        // 使用SpannableString创建文本
        val spannableString = SpannableString("申请样例圈认证作者 审核通过后， 你也可以在样例圈网站发文哦～")
        // 设置字体大小
        spannableString.setSpan(AbsoluteSizeSpan(45), 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 设置加粗样式
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 将SpannableString设置给TextView
        binding.tvAuthText.text = spannableString
    }

    /**
     * Asks for login first, stops with a toast for users whose memIdStatus is 1, and otherwise
     * opens the verification page.
     */
    private fun onAuthActionClick(view: View) {
        if (!UserManager.getLoginInfo().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        //已经认证通过，不处理
        if (UserManager.getLoginInfo().getUser().memIdStatus == 1) {
            ToastUtil.show("您已经是认证用户～")
            return
        }
        ARouter.getInstance().build("/user_center/ui/verify").navigation()
    }

    /**
     * Takes the related items (types 1, 2, 7 and 8) from the latest LiveData value, which must
     * still be the article result at this point. The commentsLoaded guard keeps a repeated
     * page-finished call from adding them twice or asking for page 1 again.
     */
    override fun onNewsLoaded() {
        if (!commentsLoaded) {
            newsAdapter.addAll(viewModel.newsDataLiveData.value?.getList()?.filter { it.type == 1 || it.type == 2 || it.type == 7 || it.type == 8 })
            binding.listViewNews.visibility = if (newsAdapter.count > 0) View.VISIBLE else View.GONE
            // 重置评论页码并加载评论数据（仅首次加载）
            commentPage = 1
            viewModel.getNewsComments(newsId.toString(), commentPage, 0)
            //设置显示内容
            showContent()
        }
    }

    override fun onPageLoadStarted() {
    }

    /**
     * The popup is built once and reused; when it already exists it is dismissed first and then
     * shown again at 70% of the screen width, which is 756 px on a 1080 px display.
     */
    private fun showAdClosePopup(fromWeb: Boolean = false) {
        if (adClosePopup == null) {
            adClosePopup = NewsAdClosePopup(this).apply {
                listener = (object : NewsAdClosePopup.OnCloseListener {
                    override fun onItemSelected(
                        label: String,
                        byWeb: Boolean,
                        closeRecommendation: Boolean
                    ) {
                        // Unless the choice closes recommendations, the ad is hidden in place: the
                        // WebView one through its hideAd script, the native one by hiding its
                        // view.
                        if (!closeRecommendation) {
                            if (byWeb) {
                                binding.newsDetailWebView.loadUrl("javascript:hideAd()")
                            } else {
                                binding.newsAdView.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        } else {
            adClosePopup!!.dismiss()
        }

        adClosePopup?.apply {
            this.fromWeb = fromWeb
            XPopup.Builder(this@NewsDetailActivity).popupWidth(
                (resources.displayMetrics.widthPixels * 0.7).toInt()
            ).popupType(PopupType.Center).asCustom(this).show()
        }
    }

    /**
     * Applies a follow change from anywhere in the app to the button and the bean, then fetches
     * the detail again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(followEvent: FollowEvent) {
        if (followEvent.isFollow()) {
            newsDetail?.author?.isfollowed = 1
            binding.tvFollowView.setDataWithEnable(1, true)
        } else {
            newsDetail?.author?.isfollowed = 0
            binding.tvFollowView.setDataWithEnable(0, true)
        }
        newsId?.apply {
            viewModel.getNewsDetail(this, SpUtil.getInstance().getInt("sizeMode", 2).toString(), "http://files.sample-news.example//upload/", "column_$viewFrom", methodId)
        }
    }

    /**
     * End detection runs once and only while autoScrollEnabled is true. With a WebView 3000 px
     * tall in a 1800 px scroll view, the end is reached at scrollY 1200 or more while moving down;
     * content that fits on screen counts as read right away.
     */
    private fun onScrollChanged(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 判断是否已滑动到底部
        if (!scrolledToBottom && autoScrollEnabled) {
            val webViewHeight = binding.newsDetailWebView.height
            val scrollViewHeight = binding.scrollView.height
            val scrollableHeight = webViewHeight - scrollViewHeight
            // 正常流程：scrollableHeight > 0
            val isBottom = if (scrollableHeight > 0) {
                scrollY >= scrollableHeight && (scrollY - oldScrollY) > 0
            } else {
                // 内容未超屏，一进来就算“到底”
                true
            }
            if (isBottom) {
                scrolledToBottom = true
            }
        }
        // Scrolling down posts a VideoEvent with action 2 and scrolling up one with action 1; a
        // change of zero posts nothing.
        val dy = scrollY - oldScrollY

        if (dy > 0) {
            // 向下滑（内容向上移动）
            EventBus.getDefault().post(VideoEvent(action = 2))
        } else if (dy < 0) {
            // 向上滑（内容向下移动）
            EventBus.getDefault().post(VideoEvent(action = 1))
        }
        // The author row in the top bar appears once the page is scrolled 160 dp, which is 480 px
        // at density 3.
        binding.imageUserHead.visibility = if (scrollY >= Utils.dip2px(160f, this)) View.VISIBLE else View.INVISIBLE
        binding.tvNewsTitle.visibility = binding.imageUserHead.visibility
        binding.tvFollowView.visibility = binding.imageUserHead.visibility
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // 确保评论已加载完成
        if (!commentsLoaded) {
            // Load-more before the first comment page would skip page 1 or request pages out of
            // order.
            return
        }
        commentPage++
        newsId?.let { newsId ->
            viewModel.loadMoreNewsComments(newsId, commentPage, 0)
        }
    }

    /**
     * Asks for login, then opens the consult dialog for the tapped item's solution; a position
     * with no item or no solution does nothing.
     */
    private fun onSolutionItemClick(view: View, position: Int) {
        if (view.id == R.id.solution_consult) {
            if (!UserManager.getLoginInfo().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            val item = newsAdapter.getAllData()?.getOrNull(position)
            val solution = item?.solution ?: return
            // Detached here and attached again by SolutionConsultListener when the dialog closes.
            keyboardHelper?.removeListener(keyboardListener)
            SolutionConsultDialog.newInstance(solution.id, solution.title).apply {
                setOnCloseListener(SolutionConsultListener())
            }.show(supportFragmentManager, "solution_consult_dialog")
        }
    }

    /**
     * Builds a minimal share bean from the bound article; with no article bound the fields are
     * null.
     */
    private fun shareTo(platform: String) {
        EventBus.getDefault().post(VideoEvent(action = 2))
        val shareInfoBean = ShareInfoBean().apply {
            this.platForm = platform
            shareTitle = newsDetail?.title
            shareContent = newsDetail?.summary
            shareUrl = newsDetail?.shorturl
            shareImage = newsDetail?.shareimg
            this.newsId = newsDetail?.newsid
            shareObjType = 1
        }

        ShareUtils.instance.setShareInfo(shareInfoBean).apply {
            share(this@NewsDetailActivity)
        }
    }

    private fun showSharePopup(shareInfoBean: ShareInfoBean) {
        val builder = XPopup.Builder(this)
        builder.asCustom(SharePopView(this).apply {
            setShareInfo(shareInfoBean)
            setActionListener(object : SharePopView.NewsActionListener {
                // Font changes are applied to the page by FontSizeChangeListener, without
                // reloading the article.
                override fun onFontSizeAction() {
                    FontSizeDialog.newInstance().apply {
                        setOnFontSizeChangeListener(FontSizeChangeListener())
                    }.show(supportFragmentManager, "sizeDialog")
                }

                override fun onReadLaterFinish() {
                    this@NewsDetailActivity.finish()
                }
            })
        }).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifiedEvent(verifiedEvent: MemberStatusChangedEvent) {
        // A change of verification status hides the certification guide and its divider for this
        // screen.
        binding.clAuthGuide.visibility = View.GONE
        binding.viewLine.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenFmEvent(listenFmEvent: VideoEvent) {
        // The listen icon comes back on a close event only when the article has audio.
        if (listenFmEvent.isClose()) {
            if (newsDetail?.audiourl.isNullOrEmpty()) {
                return
            }
            binding.imageListenNews.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes keyboard tracking and tells the floating manager which article is open, using -1
        // when the id is not numeric, then applies its current show state again.
        keyboardHelper?.onResume()
        FloatingManager.getInstance(MyApp.getInstance()).apply {
            setCurrentId(newsId?.toIntOrNull() ?: -1)
            setFloatShow(isFloatShow())
        }
    }

    private inner class KeyboardHeightListener : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // A negative report is kept as an offset and added to the next positive one: -120
            // followed by 800 gives a panel 920 px high.
            if (height < 0) {
                keyboardHeight = abs(height)
            }
            if (height > 0) {
                inputMode = height + keyboardHeight
                keyboardHeight = 0
                // The input spacer and the emoji panel get the same height, so switching between
                // them does not move the input bar.
                if (binding.inputView.height != inputMode) {
                    val params = binding.inputView.layoutParams
                    params.height = inputMode
                    binding.inputView.layoutParams = params
                }
                if (binding.inputView.visibility != View.VISIBLE) {
                    binding.inputView.visible()
                }
                if (binding.emojiKeyboard.height != inputMode) {
                    val params = binding.emojiKeyboard.layoutParams
                    params.height = inputMode
                    binding.emojiKeyboard.layoutParams = params
                }
                // When the keyboard opens, the emoji panel is hidden and the emoji button goes
                // back to its default state.
                if (binding.emojiKeyboard.visibility == View.VISIBLE) {
                    binding.emojiKeyboard.gone()
                }
                // 初始化图像表达
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                if (binding.clInputDialog.visibility != View.VISIBLE) {
                    binding.clInputDialog.visible()
                }
            } else {
                // When the keyboard closes, the spacer stays only if the emoji panel is taking its
                // place.
                if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                    binding.inputView.gone()
                }
            }
        }
    }

    private inner class FontSizeChangeListener : FontSizeDialog.OnFontSizeChangeListener {
        override fun onFontSizeChange(font: Int) {
            // The size is passed as a quoted string to the page's setFontSize script.
            binding.newsDetailWebView.loadUrl("javascript:setFontSize('$font')")
        }
    }

    private inner class SolutionConsultListener : SolutionConsultDialog.OnCloseListener {
        override fun onClose() {
            // Attaches the keyboard listener again once the consult dialog is closed.
            keyboardHelper?.addListener(keyboardListener)
        }
    }
}
