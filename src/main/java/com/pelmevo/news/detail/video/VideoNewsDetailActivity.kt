/*
 * Plays one video news item and shows its header, related items and paged comments in a single
 * list, with a comment box that can sit over either the soft keyboard or an emoji panel.
 * setVideoPlayer reads the news id from the intent, wires the click handlers and asks the view
 * model for the detail. One observer on newsDataLiveData then switches on the result type. It
 * builds the list, appends comment pages, inserts sent comments and replies, and mirrors like and
 * collect state. The bound NewsDetailBean is the shared state that sharing, collecting, rewarding,
 * commenting and onStop all read, so most actions do nothing until the first detail result
 * arrives.
 */
package com.pelmevo.news.detail.video

import adapter.CommentAdapter
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import callback.LoadingCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.source.UrlSource
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.jgpushlib.share.SharePopView
import com.common.jgpushlib.share.ShareUtils
import com.common.refreshviewlib.inter.OnItemChildClickListener
import com.common.video.em.ScreenMode
import com.common.video.listener.OnCollectListener
import com.common.video.ui.CommonVideoActivity
import com.common.video.widget.VideoPlayerView
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.database.bean.NewsBean
import com.pelmevo.database.db.NewsDB
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityVideoNewsDetailBinding
import com.pelmevo.news.detail.NewsDetailViewModel
import com.pelmevo.news.wiedget.TopSmoothScroller
import com.pelmevo.news.wiedget.VideoNewsHeaderView
import event.PlayStateEvent
import keyboard.KeyboardHeightHelper
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import dialog.RewardDialog
import solution.SolutionConsultDialog
import statistics.TimeStatistics
import user.UserManager
import viewext.hide
import viewext.show

/**
 * 视频新闻详情页
 */
@Route(path = "/news/video/detail")
class VideoNewsDetailActivity :
    CommonVideoActivity<ActivityVideoNewsDetailBinding, NewsDetailViewModel>(),
    OnItemChildClickListener, VideoNewsHeaderView.RewardClickListener {

    /**
     * Lazy, so the adapter is built with the view model on its first use in setVideoPlayer rather
     * than at construction.
     */
    private val newsDetailAdapter by lazy {
        CommentAdapter(this, viewModel)
    }

    /**
     * 当前新闻Id
     */
    private var newsId: String? = null
    /**
     * Passed unchanged as the last argument of the detail request in apiQuest.
     */
    private var methodId: String? = null
    /**
     * Set only by bindNewsDetail; null until the detail result of type -1 has been handled.
     */
    private var newsDetailBean: NewsDetailBean? = null

    /**
     * Created in setVideoPlayer; keyboardListener is added only while the comment box is open and
     * removed when it closes.
     */
    private var keyboardHelper: KeyboardHeightHelper? = null
    private val timeStatistics = TimeStatistics()
    /**
     * Stays 0 until the keyboard has been measured once, which the emoji button checks before it
     * tries to show the emoji panel.
     */
    private var keyboardHeight = 0 //键盘的高度
    /**
     * Holds the size of the last negative height report, which is added to the next positive
     * height.
     */
    private var scrollOffset = 0
    /**
     * Reset to 1 when the first comment page is requested; loadMoreComments pre-increments it, so
     * the first load-more asks for page 2.
     */
    private var pageIndex = 1

    /**
     * Becomes the literal text "null" when the extra is missing, because Kotlin's toString on a
     * null receiver returns that string.
     */
    private var viewFrom = ""
    /**
     * -1 means the comment box posts a new comment; any other value is the adapter row being
     * replied to, used for the pid and for where the reply result is inserted.
     */
    private var replyPosition = -1 //回复评论的位置

    /**
     * 判断评论是否在列表顶部的标志位
     */
    private var commentsAtTop = true

    /**
     * Called by the video base activity as this screen's setup, which wires the list, the player,
     * the input box and the result observer, and then issues the first detail request.
     */
    override fun setVideoPlayer() {
        keyboardHelper = KeyboardHeightHelper(this)
        // With no "viewFrom" extra, the request later carries "column_null".
        viewFrom = (intent.getStringExtra("viewFrom") as String?).toString()

        newsId = intent.getStringExtra("newsId")
        methodId = intent.getStringExtra("methodId")

        // Posted before the list is built, on the default EventBus.
        EventBus.getDefault().post(PlayStateEvent())

        // 初始化列表
        val listViewNews = binding.listViewNews
        listViewNews.layoutManager = MyLinearLayoutManager(this)
        listViewNews.adapter = newsDetailAdapter

        // Sets the player type before any source is given, which bindNewsDetail only does later.
        binding.videoPlayerView.setVideoType(2)
        binding.videoPlayerView.setAutoPlay(true)

        //监听收藏，分享，评论,点赞
        binding.imageShareNews.setOnClickListener(this)
        binding.tvCommentNews.setOnClickListener(this)
        binding.imageCommentNews.setOnClickListener(this)
        binding.imagePhraseNews.setOnClickListener(this)
        binding.imageCollectNews.setOnClickListener(this)
        // Hides the player's own collect and service buttons and swaps its share icon, because
        // these actions live in the bottom bar here.
        binding.videoPlayerView.mControlView?.isShowCollect(false)
        binding.videoPlayerView.mControlView?.isShowService(false)
        binding.videoPlayerView.mControlView?.setShareIcon(R.mipmap.icon_more_white)

        // 输入框
        binding.imageLiveExpression.setOnClickListener(this)
        binding.tvDefault.setOnClickListener(this)
        binding.tvCommentCommit.setOnClickListener(this)

        // Emoji picks and the panel's delete key are sent to the same EditText as typed text, so
        // the text watcher below reacts to them too.
        binding.emojiKeyboard.setEventListener(object : EmojiKeyboard.EmojiEventListener {
            override fun onEmojiSelected(res: String) {
                EmojiKeyboard.insertEmoji(binding.editComment, res)
            }

            override fun onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(binding.editComment)
            }

        })

        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The send button is enabled only when the text has something other than whitespace;
            // for example "  " disables it, and its border drawable follows the enabled state.
            override fun afterTextChanged(s: Editable?) {
                binding.tvCommentCommit.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
                if (binding.tvCommentCommit.isEnabled) {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_0c95ff_stroke_1_r2)
                } else {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_999999_r2)
                }
            }

        })

        // The request is sent before the observer is attached; a LiveData observer added
        // afterwards still receives the latest value, so an early result is not lost.
        apiQuest(true)
        viewModel.newsDataLiveData.observe(this) {
            if (it.isSuccess) {
                // Success results are dispatched by type: -1 is the full detail, 1 and 2 are
                // comment pages, 3 is a sent comment, 4 is a sent reply, 5 is a like change and 6
                // is a collect change.
                when (it.type) {
                    -1 -> {
                        showContent()
                        // A new header view is added for every type -1 result, which is why
                        // onReload and loginChanged clear the adapter before they re-request.
                        val newsDetailHeader = VideoNewsHeaderView(this)
                        newsDetailHeader.viewModel = viewModel
                        newsDetailHeader.onRewardClickListener = this
                        newsDetailAdapter.addHeader(newsDetailHeader)
                        // The first item of type 0 fills the header and becomes the bound
                        // NewsDetailBean; it is not added as a list row.
                        it.data?.filter { item -> item.type == 0 }
                            ?.apply {
                                val newsDetailData = this@apply[0]
                                // 更新新闻详情
                                newsDetailHeader.setData(newsDetailData)
                                bindNewsDetail(newsDetailData.newsDetailBean)
                            }

                        // Only items of types -1, 2, 7 and 8 become rows; all other types from the
                        // detail result are dropped.
                        newsDetailAdapter.addAll(it.data?.filter { item -> item.type == -1 || item.type == 2 || item.type == 7 || item.type == 8 })

                        //发起刷新评论列表请求
                        pageIndex = 1
                        // The comment list is requested only after the detail has been shown, so
                        // comment rows land below the detail rows.
                        viewModel.getNewsComments(newsId.toString(), pageIndex, 0L)
                    }

                    1 -> {
                        // A page with no type-5 placeholder item shows the "no more" footer; a
                        // page that contains one hides it.
                        val noMore = it.data?.none { item -> item.type == 5 }
                        if (noMore == true) {
                            newsDetailAdapter.setNoMore(R.layout.view_nomore)
                        } else {
                            newsDetailAdapter.setNoMore(0)
                        }
                        newsDetailAdapter.addAll(it.data)

                        it.data?.apply {
                            // A comment page with fewer than 11 items stops load-more; for
                            // example, 7 items means this was the last page.
                            if (this.size < 11) {
                                newsDetailAdapter.stopMore()
                            }
                        }
                    }

                    2 -> {
                        // Load-more pages use a threshold of 10 rather than 11, so a page of
                        // exactly 10 items keeps load-more active.
                        newsDetailAdapter.addAll(it.data)
                        it.data?.apply {
                            if (this.size < 10) {
                                newsDetailAdapter.stopMore()
                            }
                        }
                    }

                    // Inserts a newly sent top-level comment, and where it goes depends on what
                    // the list already holds.
                    3 -> {
                        val allData = newsDetailAdapter.allData
                        val index = allData.indexOfFirst {
                            it.type == 3
                        }
                        // When no type-3 item exists yet, one is appended first, followed by the
                        // new data or, when that data is empty, a type-5 placeholder.
                        if (index == -1) {
                            val items = ArrayList<NewsDetailData>()
                            val newsDetailData = NewsDetailData()
                            newsDetailData.type = 3
                            items.add(newsDetailData)
                            val data = it.data
                            if (data.isNullOrEmpty()) {
                                val nodata = NewsDetailData()
                                nodata.type = 5
                                items.add(nodata)
                            } else {
                                items.addAll(data)
                            }
                            newsDetailAdapter.addAll(items)
                        } else {
                            val index1 = allData.indexOfFirst {
                                it.type == 5
                            }

                            // When the type-5 placeholder is present, the first returned item
                            // replaces it in place; with fewer than 11 rows the "no more" footer
                            // is shown and load-more stops.
                            if (index1 != -1) {
                                newsDetailAdapter.update(it.data?.get(0), index1)
                                newsDetailAdapter.notifyItemChanged(index1)
                                if (newsDetailAdapter.allData.size < 11) {
                                    newsDetailAdapter.setNoMore(R.layout.view_nomore)
                                    newsDetailAdapter.stopMore()
                                }
                            } else {
                                // Otherwise the new items are inserted before the first type-4
                                // row, so a new comment sits above the existing ones.
                                val index2 = allData.indexOfFirst { item ->
                                    item.type == 4
                                }
                                newsDetailAdapter.insertAll(it.data, index2)
                                newsDetailAdapter.notifyItemChanged(index2)
                            }
                        }
                    }
                    //插入回复的评论
                    4 -> {
                        // A reply goes directly below the comment it answers, at replyPosition +
                        // 1.
                        newsDetailAdapter.insertAll(it.data, replyPosition + 1)
                        newsDetailAdapter.notifyItemChanged(replyPosition + 1)
                    }
                    //点赞或者取消点赞
                    5 -> {
                        // phraseState 1 is treated as an unlike, which clears isLike; any other
                        // value sets it.
                        if (it.phraseState == 1) {
                            newsDetailBean?.isLike = false
                            binding.imagePhraseNews.setImageResource(R.mipmap.icon_phrase_gray_1)
                        } else {
                            newsDetailBean?.isLike = true
                            binding.imagePhraseNews.setImageResource(R.mipmap.icon_phrase_gray_2)
                        }
                        // The header added by the type -1 branch is header 0, and it updates its
                        // own like count from the state and the numeric news id.
                        val newsDetailHeader = newsDetailAdapter.getHeader(0) as VideoNewsHeaderView
                        newsId?.let { newsId ->
                            newsDetailHeader.updatePhraseCount(it.phraseState, newsId.toInt())
                        }
                    }
                    //收藏，取消收藏
                    6 -> {
                        newsDetailBean?.apply {
                            // Only collectState 1 counts as collected; the bottom icon and the
                            // player's collect flag both follow the bean.
                            isCollection = (it.collectState == 1)
                        }
                        binding.imageCollectNews.setImageResource(
                            if (newsDetailBean?.isCollection == true)
                                R.mipmap.icon_collect_gray_2_active
                            else
                                R.mipmap.icon_collect_gray_2
                        )
                        // 收藏改变播放器的收藏状态
                        binding.videoPlayerView.setIsCollect(newsDetailBean?.isCollection == true)
                    }
                }
            } else {
                when (it.type) {
                    // A failed detail request shows the base class's error state.
                    0 -> {
                        //加载错误
                        onRefreshFailure(it.errorMsg)
                    }

                    // When the comment request fails, a type-3 item and a type-5 placeholder are
                    // appended, so the comment section still appears, empty.
                    1 -> {
                        val newsDetailDataList = ArrayList<NewsDetailData>()
                        val commentHeader = NewsDetailData()
                        commentHeader.type = 3
                        val newsDetailData = NewsDetailData()
                        newsDetailData.type = 5
                        newsDetailDataList.add(commentHeader)
                        newsDetailDataList.add(newsDetailData)
                        newsDetailAdapter.addAll(newsDetailDataList)
                    }
                }
            }
        }


        // Scrolling to the load-more footer calls loadMoreComments for the next page.
        newsDetailAdapter.setMore(R.layout.view_more) { loadMoreComments() }
        newsDetailAdapter.setOnItemChildClickListener(this)

    }


    /**
     * 加载更多评论
     */
    private fun loadMoreComments() {
        // pageIndex is incremented before the request, so the counter moves ahead even though no
        // result has come back yet.
        val page = ++pageIndex
        newsId?.let { newsId ->
            viewModel.loadMoreNewsComments(newsId, page, 0L)
        }
    }


    /**
     * 绑定新闻详情
     */
    private fun bindNewsDetail(newsDetailBean: NewsDetailBean?) {
        // Keeps the bean so the share, collect, reward, commit and onStop paths can read it later.
        this.newsDetailBean = newsDetailBean
        newsDetailBean?.let {
            binding.videoPlayerView.setCoverUri(it.imageurl)
            val urlSourceLive = UrlSource()
            //设置地址
            urlSourceLive.uri = it.audiourl
            binding.videoPlayerView.setUrlSource(urlSourceLive)
            // The comment badge is hidden when commcount is 0 or below; for example, 0 hides it
            // and 3 shows "3".
            binding.tvCommentNum.visibility =
                if (it.commcount <= 0) View.GONE else View.VISIBLE
            binding.tvCommentNum.text = it.commcount.toString()
            binding.imageCollectNews.setImageResource(
                if (it.isCollection)
                    R.mipmap.icon_collect_gray_2_active
                else
                    R.mipmap.icon_collect_gray_2
            )
            binding.imagePhraseNews.setImageResource(
                if (it.isLike)
                    R.mipmap.icon_phrase_gray_2
                else
                    R.mipmap.icon_phrase_gray_1
            )
        }

    }


    /**
     * Full screen returns to portrait without leaving; small screen finishes the activity; any
     * other screen mode does nothing.
     */
    override fun onBackClick() {
        if (binding.videoPlayerView.mCurrentScreenMode == ScreenMode.Full) {
            binding.videoPlayerView.changedToPortrait(true)
        } else if (binding.videoPlayerView.mCurrentScreenMode == ScreenMode.Small) {
            finish()
        }
    }


    override fun showLoading() {
        // Uses the LoadingCallback2 layout for this screen's loading state.
        loadService?.showCallback(LoadingCallback2::class.java)
    }

    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        // The detail request passes "2" and an empty string as fixed arguments, and with no
        // "newsId" extra the id sent is "null".
        viewModel.getVideoNewsDetail(
            newsId.toString(),
            "2",
            "",
            "column_$viewFrom",
            methodId
        )
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getVideoPlayerView(): VideoPlayerView {
        return binding.videoPlayerView
    }

    /**
     * Once the source is ready, it resumes from the position saved by onStop unless that position
     * is within 5 seconds of the end.
     */
    override fun onPrepared() {
        binding.videoPlayerView.mControlView?.setBottomControlIsVisible(true)
        binding.videoPlayerView.mControlView?.setVideoType(0)

        newsId?.let {
            val localNews = NewsDB.getLocalNews(it.toInt())
            localNews?.apply {
                //剩于时间小于5秒，取消重新播放
                if (position + 5 * 1000 > binding.videoPlayerView.mSourceDuration)
                    return@apply
                binding.videoPlayerView.seekTo(position.toInt())
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        // The bottom comment/like/collect/share bar is shown only in portrait.
        binding.clBottomAction.visibility =
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        super.onConfigurationChanged(newConfig)

    }

    override fun onResume() {
        super.onResume()
        keyboardHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardHelper?.onPause()
        // Pauses the player when leaving the foreground; keyboard height tracking also pauses with
        // the activity.
        binding.videoPlayerView.pause(false)
    }

    override fun onDestroy() {
        // Nullable cast, so a screen that never received a detail result skips unregistering the
        // header.
        val header = newsDetailAdapter.getHeader(0) as VideoNewsHeaderView?
        header?.unregisterEventBus()

        newsId?.let {
            timeStatistics.endPage(it)
        }

        super.onDestroy()
    }

    /**
     * Scrolls to the top and empties the adapter before the base reload, so the rebuilt detail is
     * not appended after the old rows.
     */
    override fun onReload() {
        binding.listViewNews.scrollToPosition(0)
        this.commentsAtTop = true
        newsDetailAdapter.clear()
        super.onReload()
    }

    /**
     * Index 0 opens the share popup; 1 to 4 share straight to a platform, and any other index
     * falls back to the WeChat name.
     */
    override fun onShare(platFormIndex: Int) {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (platFormIndex == 0) {
            onShareClick()
        } else {

            // Leaves full screen first, so the share UI is shown in portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.videoPlayerView.changedToPortrait(true)
            }


            val shareInfoBean = ShareInfoBean()
            val qhshare = when (platFormIndex) {
                1 -> {
                    cn.jiguang.share.wechat.Wechat.Name
                }

                2 -> {
                    cn.jiguang.share.wechat.WechatMoments.Name
                }

                3 -> {
                    cn.jiguang.share.qqmodel.QQ.Name
                }

                4 -> {
                    cn.jiguang.share.weibo.SinaWeibo.Name
                }
                else -> {
                    cn.jiguang.share.wechat.Wechat.Name
                }
            }
            shareInfoBean.platForm = qhshare
            shareInfoBean.newsId = newsDetailBean?.newsid

            // Fills the same share fields as showSharePopup, but with a fixed platform and without
            // the popup-only flags.
            shareInfoBean.shareObjType = 1
            shareInfoBean.shareUrl = newsDetailBean?.shorturl
            shareInfoBean.shareImage = newsDetailBean?.shareimg
            shareInfoBean.shareTitle = newsDetailBean?.sharetitle
            shareInfoBean.shareContent = newsDetailBean?.summary
            // 分享
            ShareUtils.instance.setShareInfo(shareInfoBean).share(this)
        }

    }

    // 打赏
    override fun onReward() {
        // Opens the reward dialog only once a detail bean is bound.
        newsDetailBean?.apply {
            newsid
            RewardDialog.newInstance(newsDetailBean)
                .show(supportFragmentManager, "NewsRewardDialog")
        }
    }


    /**
     * Guarded against double taps; landscape is switched to portrait before the share popup opens.
     */
    override fun onShareClick() {
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.videoPlayerView.changedToPortrait(true)
        }
        showSharePopup()
    }

    /**
     * The action sent is 2 when the news is already collected and 1 when it is not; the player's
     * callback receives the new state at once, before the type 6 result arrives.
     */
    override fun onCollect(callback: OnCollectListener?) {
        // A logged-out user is sent to the fast-login route and nothing is requested.
        if (!UserManager.config().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast")
                .navigation()
            return
        }
        newsDetailBean?.let {
            viewModel.collectNews(it.newsid, if (it.isCollection) 2 else 1)
            callback?.onCollect(!it.isCollection)
        }
    }


    /**
     * 判断键盘打开和关闭的回调
     */
    private val keyboardListener =
        object : KeyboardHeightHelper.KeyboardHeightListener {
            // A negative height is remembered as an offset and added to the next positive height;
            // for example, -48 then 800 gives keyboardHeight 848 and resets the offset to 0.
            override fun onKeyboardHeightChanged(height: Int) {
                if (height < 0) {
                    scrollOffset = abs(height)
                }
                if (height > 0) {
                    keyboardHeight = height + scrollOffset
                    scrollOffset = 0
                    // The spacer view and the emoji panel are both sized to the keyboard height,
                    // so switching between them does not move the comment box.
                    if (binding.inputView.height != keyboardHeight) {
                        val layoutParams = binding.inputView.layoutParams
                        layoutParams.height = keyboardHeight
                        binding.inputView.layoutParams = layoutParams
                    }
                    if (binding.inputView.visibility != View.VISIBLE) {
                        binding.inputView.show()
                    }
                    if (binding.emojiKeyboard.height != keyboardHeight) {
                        val layoutParams = binding.emojiKeyboard.layoutParams
                        layoutParams.height = keyboardHeight
                        binding.emojiKeyboard.layoutParams = layoutParams
                    }
                    if (binding.emojiKeyboard.visibility == View.VISIBLE) {
                        binding.emojiKeyboard.hide()
                    }

                    // Showing the soft keyboard always returns the emoji button to its unselected
                    // icon.
                    binding.imageLiveExpression.isSelected = false
                    binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                    if (binding.clInputDialog.visibility != View.VISIBLE) {
                        binding.clInputDialog.show()
                    }
                } else {
                    // On close, the spacer stays when the emoji panel is visible, so the box keeps
                    // its place while emoji input replaces the keyboard.
                    if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                        binding.inputView.hide()
                    }
                }
            }

        }


    /**
     * 弹出键盘
     */
    private fun showCommentKeyboard() {
        InputUtils.showKeyboard(binding.editComment)
    }

    /**
     * 弹出回复的键盘
     */
    private fun showReplyKeyboard() {
        InputUtils.showKeyboard(binding.editComment)
    }

    /**
     * 删除评论或回复
     */
    private fun deleteCommentAt(position: Int) {

        // Rows without a comment are ignored.
        val newsComment = newsDetailAdapter.allData[position].newsComment ?: return
        viewModel.deleteComment(newsComment.id)
        // A comment with no atNickname is removed together with every row whose pid equals its id;
        // one with atNickname set removes only that row.
        if (newsComment.atNickname.isNullOrEmpty()) {
            newsDetailAdapter.remove(position)
            //删除子评论
            newsDetailAdapter.allData.filter {
                it.newsComment?.pid == newsComment.id
            }.toList().forEach {
                newsDetailAdapter.remove(it)
            }
        } else {
            newsDetailAdapter.remove(position)
        }


        // When no type-4 row remains, a type-5 placeholder is appended; otherwise all rows are
        // re-bound so their positions match the new list.
        val allData = newsDetailAdapter.allData
        val index = allData.indexOfFirst {
            it.type == 4
        }
        if (index == -1) {
            val newsDetailData = NewsDetailData()
            newsDetailData.type = 5
            newsDetailAdapter.add(newsDetailData)

        } else {
            newsDetailAdapter.notifyItemRangeChanged(0, newsDetailAdapter.count)

        }

    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // The base handler runs before the double-tap guard, so it receives every tap.
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.image_share_news -> {// 分享
                showSharePopup()


            }
            R.id.image_collect_news -> {// 收藏
                if (!UserManager.config().isLogin()) {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                newsDetailBean?.let {
                    viewModel.collectNews(it.newsid, if (it.isCollection) 2 else 1)
                }
            }

            R.id.image_phrase_news -> {// 点赞
                newsDetailBean?.isLike
            }
            //键盘的表情图标
            R.id.image_live_expression -> {
                // Before the keyboard has ever reported a height, the emoji panel has no size, so
                // the soft keyboard is opened first.
                if (keyboardHeight == 0) {
                    InputUtils.showKeyboard(binding.editComment)
                    return
                }
                // The selected state switches between the emoji panel and the soft keyboard; the
                // panel is shown before the keyboard hides, so the spacer is not removed.
                if (binding.imageLiveExpression.isSelected) {
                    binding.imageLiveExpression.isSelected = false
                    binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                    InputUtils.showKeyboard(binding.editComment) // 显示键盘
                } else {
                    binding.imageLiveExpression.isSelected = true
                    binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_press)
                    if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                        binding.inputView.show()
                        binding.emojiKeyboard.show()
                    }
                    InputUtils.hideSoftKeyboard(binding.editComment) // 隐藏键盘
                }
            }

            // Closes every part of the input UI and stops listening to keyboard height until the
            // box is opened again.
            R.id.tv_default -> {// 关闭整个评论框
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageLiveExpression.isSelected = false
                binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                binding.emojiKeyboard.hide()
                binding.inputView.hide()
                binding.clInputDialog.hide()
                keyboardHelper?.removeListener(keyboardListener)
            }
            R.id.tv_comment_commit -> {// 提交评论
                val comment = binding.editComment.text.toString()
                val commentCommit = CommentCommitBody()
                commentCommit.articleId = newsDetailBean?.newsid
                val user = UserManager.config().user()
                commentCommit.nickName = user.nickname
                commentCommit.photoImg = user.photo
                commentCommit.userid = user.userid
                commentCommit.content = comment
                // In reply mode the pid is the id of the comment in the row being answered; the
                // boolean tells the view model whether this is a reply.
                if (replyPosition != -1) {
                    val newsComment = newsDetailAdapter.allData[replyPosition].newsComment
                    commentCommit.pid = newsComment?.id

                }
                viewModel.sendComment(commentCommit, replyPosition != -1)
                // Clearing the text also disables the send button through the text watcher.
                binding.editComment.setText("")
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageLiveExpression.isSelected = false
                binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                binding.emojiKeyboard.hide()
                binding.inputView.hide()
                binding.clInputDialog.hide()
            }
            R.id.image_comment_news -> {//评论列表顶部切换
                // Alternates between jumping to the first type-4 row (or the last row when there
                // is none) and returning to the top.
                if (commentsAtTop) {
                    val allData = newsDetailAdapter.allData
                    var index = allData.indexOfFirst {
                        it.type == 4
                    }
                    if (index == -1) {
                        index = allData.lastIndex
                    }
                    smoothScrollToPosition(index)
                    commentsAtTop = false
                } else {
                    commentsAtTop = true
                    binding.listViewNews.scrollToPosition(0)
                    // On the way back to the top, the comment badge's visibility is re-applied
                    // from commcount.
                    newsDetailBean?.let {
                        binding.tvCommentNum.visibility =
                            if (it.commcount <= 0) View.GONE else View.VISIBLE
                    }
                }
            }
            R.id.tv_comment_news -> {// 显示评论框
                // Resets reply mode so that this box posts a top-level comment.
                replyPosition = -1
                binding.editComment.hint = ""
                //判断是否登录,否则弹窗登录
                if (!UserManager.config().isLogin()) {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                // The keyboard is opened 200 ms after the listener is added.
                keyboardHelper?.addListener(keyboardListener)
                binding.editComment.postDelayed({
                    showCommentKeyboard()
                }, 200)
            }
        }
    }

    /**
     * item中的孩子点击事件
     */
    override fun onItemChildClick(view: View, pos: Int) {
        if (view.id == R.id.tv_reply_action) {// 回复
            //判断是否登录,否则弹窗登录
            if (!UserManager.config().isLogin()) {
                ARouter.getInstance().build("/user_center/ui/login_fast")
                    .navigation()
                return
            }
            // Stores the row being answered; the commit path and the type 4 result both rely on
            // this position.
            replyPosition = pos
            val newsComment = newsDetailAdapter.allData[pos].newsComment
            binding.editComment.hint = "回复：${newsComment?.nickname}"
            keyboardHelper?.addListener(keyboardListener)
            binding.editComment.postDelayed({
                showReplyKeyboard()
            }, 200)

        } else if (view.id == R.id.tv_delete_comment) {//删除评论
            // The comment is deleted only after the user confirms in the dialog.
            XPopup.Builder(this)
                .asConfirm("提示", "点击确定删除该评论") {
                    deleteCommentAt(pos)
                }.show()

        } else if (view.id == R.id.solution_consult) {// 方案咨询
            if (UserManager.config().isLogin()) {
                val solution = newsDetailAdapter.allData.getOrNull(pos)?.solution
                if (solution != null) {
                    // Keyboard tracking is paused while the consult dialog is open and resumes
                    // only when its confirm callback fires.
                    keyboardHelper?.removeListener(keyboardListener)
                    val solutionConsultDialog =
                        SolutionConsultDialog.newInstance(solution.solutionId, solution.solutionName)
                    solutionConsultDialog.setConfirmCallback(object : SolutionConsultDialog.ConfirmCallback{
                        override fun onConfirm() {
                            keyboardHelper?.addListener(keyboardListener)
                        }

                    })
                    solutionConsultDialog.show(
                        supportFragmentManager,
                        "solution_consult_dialog"
                    )
                }
            } else {
                ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            }
        }
    }

    /**
     * 显示分享弹框
     */
    private fun showSharePopup() {
        // The popup variant turns on the report entry and hides "read later", and its actions go
        // to ShareActionListener.
        val shareInfoBean = ShareInfoBean()
        shareInfoBean.newsId = newsDetailBean?.newsid
        shareInfoBean.shareObjType = 1
        shareInfoBean.isNewsShare = true
        shareInfoBean.isShowReport = true
        shareInfoBean.isShowLaterRead = false
        shareInfoBean.shareUrl = newsDetailBean?.shorturl
        shareInfoBean.shareImage = newsDetailBean?.shareimg
        shareInfoBean.shareTitle = newsDetailBean?.sharetitle
        shareInfoBean.shareContent = newsDetailBean?.summary
        val builder = XPopup.Builder(this)
        val nlView = SharePopView(this)
        nlView.setShareInfo(shareInfoBean)
        nlView.setActionListener(ShareActionListener())
        builder.asCustom(nlView).show()
    }

    /**
     * 平滑滚动到指定的位置
     */
    private fun smoothScrollToPosition(position: Int) {
        val topSmoothScroller = TopSmoothScroller(this, true)
        // -1 is mapped to 0; TopSmoothScroller is built with true before the scroll starts on the
        // list's layout manager.
        topSmoothScroller.targetPosition = if (position == -1) 0 else position
        val layoutManager = binding.listViewNews.layoutManager
        layoutManager?.startSmoothScroll(topSmoothScroller)
    }

    /**
     * The reward count is not used; it opens the same dialog as onReward, even when the bean is
     * still null.
     */
    override fun onReward2(rewardsCount: Int) {
        RewardDialog.newInstance(newsDetailBean)
            .show(supportFragmentManager, "NewsRewardDialog")
    }

    override fun onVideoStart() {
        super.onVideoStart()

        // Reports 30 seconds after each start on the IO dispatcher; lifecycleScope cancels the
        // wait if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(30000)
            TimeStatistics().reportEvent(10, 30, newsDetailBean?.shorturl)
        }
    }

    /**
     * 登录状态的改变
     */
    override fun loginChanged() {
        //刷新评论列表
        binding.listViewNews.scrollToPosition(0)
        this.commentsAtTop = true
        newsDetailAdapter.clear()
        apiQuest(false)
    }

    override fun onStop() {
        super.onStop()
        // Saves the news id, title and current play position to NewsDB, which onPrepared reads to
        // resume.
        if (this.newsDetailBean != null) {
            val newsBean = NewsBean()
            newsBean.newsId = this.newsDetailBean!!.newsid
            newsBean.newsTitle = this.newsDetailBean!!.title
            newsBean.position = binding.videoPlayerView.mCurrentPosition
            NewsDB.update(newsBean)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back on key-up goes through onBackPressed, so the input UI is closed before the
        // screen-mode check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Does not call super, so leaving the screen happens only through onBackClick in small screen
     * mode.
     */
    override fun onBackPressed() {
        binding.emojiKeyboard.hide()
        binding.inputView.hide()
        binding.clInputDialog.hide()
        onBackClick()
    }


}
