/*
 * Shows a gallery-style news item: it reads newsId, methodId and viewFrom from the launching
 * intent, requests the detail through NewsDetailViewModel, and binds the author, comment count,
 * image pager and per-image caption when the LiveData delivers a type 0 result. The same observer
 * also handles type 3 (a comment was sent, so the count goes up) and type 6 (the collection state
 * changed). Every clickable view goes through onClick, which requires login before follow, comment
 * entry, comment list and collect. A KeyboardHeightHelper listener is registered only while the
 * comment entry is open. It sizes an input spacer and the emoji panel to the measured keyboard
 * height so that the two can replace each other. onDestroy records time statistics keyed by
 * newsId.
 */
package com.pelmevo.news.detail.gallery

import keyboard.KeyboardHeightHelper
import statistics.TimeStatistics
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import callback.ErrorCallback
import callback.LoadingCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonInputActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityGalleryNewsDetailBinding
import com.pelmevo.news.detail.NewsDetailViewModel
import com.youth.banner.listener.OnPageChangeListener
import adapter.GalleryPagerAdapter
import user.UserManager
import router.RouteNavigator
import util.BrowserLauncher
import util.ViewVisibility
import kotlin.math.abs

/**
 * @describe 新闻详情 - 图片
 */
@Route(path = "/news/gallery/detail", name = "图集新闻")
class GalleryNewsDetailActivity :
    CommonInputActivity<ActivityGalleryNewsDetailBinding, NewsDetailViewModel>() {
    /**
     * 新闻数据详情
     */
    private var newsDetail: NewsDetailBean? = null

    /**
     * Raw intent extra. It is used for the detail request, for the comment list route (converted
     * with toInt) and for the time record in onDestroy.
     */
    private var newsId: String? = null

    /**
     * Passed unchanged as the last argument of getNewsDetail.
     */
    private var methodId: String? = null

    /**
     * 键盘评论高度的助手
     */
    private var keyboardHelper: KeyboardHeightHelper? = null
    /**
     * Only read in onDestroy, where it records against newsId.
     */
    private val timeStatistics = TimeStatistics()

    /**
     * 键盘高度
     */
    private var keyboardHeight = 0

    /**
     * 键盘偏移高度
     */
    private var offsetHeight = 0

    /**
     * 页面来源
     */
    private var viewFrom: String = ""

    /**
     * The helper is created first because the comment and emoji branches of onClick use it. The
     * pager listener is attached before any data arrives, so it must tolerate a null newsDetail.
     */
    override fun initEventAndData() {
        keyboardHelper = KeyboardHeightHelper(this)
        // A missing extra makes getStringExtra return null, and Kotlin's nullable toString turns
        // that into the text "null", so the request column becomes "column_null".
        viewFrom = (intent.getStringExtra("viewFrom") as String?).toString()
        newsId = intent.getStringExtra("newsId")
        methodId = intent.getStringExtra("methodId")
        binding.galleryNewsViewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // newsDetail stays null until a type 0 result is bound, so page changes before
                // that are ignored.
                newsDetail?.let {
                    refreshPageIndex(position, it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The result of this request comes back through the observer registered below. LiveData
        // hands its latest value to an observer once the activity is active.
        apiQuest(true)
        viewModel.newsDataLiveData.observe(this) { listResource ->
            showContent()
            if (listResource.isSuccess()) {
                when (listResource.getType()) {
                    // 加载详情
                    0 -> {
                        // Only the first element of the returned list is read for the detail.
                        listResource.getDataList()?.get(0)?.newsDetailBean?.let {
                            bindNewsDetail(it)
                        }
                    }

                    // 评论发送成功
                    3 -> {
                        newsDetail?.let {
                            // The count is updated locally rather than refetched. For example, 4
                            // becomes 5, and the badge is made visible even if bindNewsDetail had
                            // hidden it at 0.
                            it.commcount = it.commcount.plus(1)
                            binding.tvCommentNum.visibility = View.VISIBLE
                            binding.tvCommentNum.text = it.commcount.toString()
                        }
                    }

                    // 收藏状态变化
                    6 -> {
                        // Status 1 means collected. Any other status clears the flag, and the icon
                        // follows the flag.
                        newsDetail?.isCollection =
                            listResource.getStatus() == 1
                        binding.imageCollectNews.setImageResource(if (newsDetail?.isCollection == true) R.mipmap.icon_collect_gray_2_active else R.mipmap.icon_collect_gray_1)
                    }

                    else -> {}
                }
            } else if (listResource.getType() == 0) {
                // Only a failed detail load shows the error page. Failed comment or collect
                // results change nothing on screen here.
                onRefreshFailure(listResource.getMessage())
            }
        }
        // Each of these views is handled by a branch in onClick below.
        binding.tvFollowView.setOnClickListener(this)
        binding.imageShareAction.setOnClickListener(this)
        binding.imageShareNews.setOnClickListener(this)
        binding.tvUserName.setOnClickListener(this)
        binding.imageUserHead.setOnClickListener(this)
        binding.imageCollectNews.setOnClickListener(this)
        binding.imageCommentNews.setOnClickListener(this)
        binding.tvCommentNews.setOnClickListener(this)
        binding.imageLiveExpression.setOnClickListener(this)
        binding.tvDefault.setOnClickListener(this)
        binding.tvCommentCommit.setOnClickListener(this)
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
                // Commit is enabled only when the text is non-blank after trimming, so "  " keeps
                // it disabled. The background is swapped to match the state.
                binding.tvCommentCommit.isEnabled = !s?.trim()?.toString().isNullOrEmpty()
                if (binding.tvCommentCommit.isEnabled) {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_0c95ff_stroke_1_r2)
                } else {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_999999_r2)
                }
            }
        })
    }

    /**
     * All three input layers are hidden and the page finishes, even if the comment panel was open.
     */
    override fun onBackPressed() {
        ViewVisibility.hide(binding.emojiKeyboard)
        ViewVisibility.hide(binding.inputView)
        ViewVisibility.hide(binding.clInputDialog)
        finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat clicks return here before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.tv_follow_view) {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            newsDetail?.author?.let {
                // The follow state is flipped locally: 0 becomes 1 and any other value becomes 0.
                // The button is updated, then UserFollowService is enqueued with the author id and
                // the new value.
                it.isfollowed = if (it.isfollowed == 0) 1 else 0
                binding.tvFollowView.setDataWithEnable(it.isfollowed, true)
                val intent = Intent()
                intent.putExtra("memberCard", it.id)
                intent.putExtra("operation", it.isfollowed)
                UserFollowService.enqueue(this, intent)
            }
        } else if (v.id == R.id.image_share_news || v.id == R.id.image_share_action) {
            val builder = XPopup.Builder(this)
            val mSharePopView = SharePopView(this)
            // Every field comes from newsDetail, so before the detail loads they are all null.
            val shareInfoBean = ShareInfoBean()
            shareInfoBean.newsId = newsDetail?.newsid
            shareInfoBean.shareObjType = 1
            shareInfoBean.isNewsShare = true
            shareInfoBean.isShowFontSize = false
            shareInfoBean.isShowReport = true
            shareInfoBean.isShowLaterRead = false
            shareInfoBean.shareUrl = newsDetail?.shorturl
            shareInfoBean.shareImage = newsDetail?.shareimg
            shareInfoBean.shareTitle = newsDetail?.sharetitle
            shareInfoBean.shareContent = newsDetail?.summary
            mSharePopView.setShareInfo(shareInfoBean)
            builder.asCustom(mSharePopView).show()
        } else if (v.id == R.id.image_user_head || v.id == R.id.tv_user_name) {
            newsDetail?.author?.let {
                RouteNavigator.getInstance().build("/user_center/ui/user_center")
                    .withString("memCard", it.id).navigation()
            }
        } else if (v.id == R.id.tv_comment_news) {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            // The keyboard listener is added only here and removed in the tv_default branch. The
            // keyboard is opened 200 ms later through a post on the edit text.
            keyboardHelper?.addListener(keyboardListener)
            binding.editComment.postDelayed({ InputUtils.showKeyboard(binding.editComment) }, 200)
        } else if (v.id == R.id.image_comment_news) {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            // The string id is converted with toInt, so a non-numeric id throws
            // NumberFormatException.
            newsId?.let {
                RouteNavigator.getInstance().build("/news/comment_list")
                    .withInt("newsId", it.toInt())
                    .navigation()
            }
        } else if (v.id == R.id.image_collect_news) {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                return
            }
            newsDetail?.let {
                // Sends 2 when the item is already collected and 1 otherwise. The outcome returns
                // as a type 6 result.
                viewModel.collectNews(it.newsid, if (it.isCollection) 2 else 1)
            }
        } else if (v.id == R.id.image_live_expression) {
            // keyboardHeight becomes non-zero only after the listener has seen a positive height.
            // Until then this button just opens the keyboard.
            if (keyboardHeight != 0) {
                if (binding.imageLiveExpression.isSelected) {
                    binding.imageLiveExpression.isSelected = false
                    binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                    InputUtils.showKeyboard(binding.editComment)
                } else {
                    // Selecting the button swaps the soft keyboard for the emoji panel. The
                    // listener has already sized the panel to the keyboard height, and the spacer
                    // stays shown.
                    binding.imageLiveExpression.isSelected = true
                    binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_press)
                    if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                        ViewVisibility.show(binding.inputView)
                        ViewVisibility.show(binding.emojiKeyboard)
                    }
                    InputUtils.hideSoftKeyboard(binding.editComment)
                }
            } else {
                InputUtils.showKeyboard(binding.editComment)
            }
        } else if (v.id == R.id.tv_default) {
            // Closes every input layer and unregisters the keyboard listener, undoing the
            // tv_comment_news branch.
            InputUtils.hideSoftKeyboard(binding.editComment)
            binding.imageLiveExpression.isSelected = false
            binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
            ViewVisibility.hide(binding.emojiKeyboard)
            ViewVisibility.hide(binding.inputView)
            ViewVisibility.hide(binding.clInputDialog)
            keyboardHelper?.removeListener(keyboardListener)
        } else if (v.id == R.id.tv_comment_commit) {
            // The text is sent untrimmed, with the nickname, photo and user id taken from
            // UserManager. The input is cleared and hidden immediately. The visible count changes
            // only when the type 3 result arrives.
            val content = binding.editComment.text.toString()
            val commentCommitBody = CommentCommitBody()
            commentCommitBody.articleId = newsDetail?.newsid
            commentCommitBody.nickName = UserManager.getInstance().getUserInfo().nickname
            commentCommitBody.photoImg = UserManager.getInstance().getUserInfo().photo
            commentCommitBody.userid = UserManager.getInstance().getUserInfo().userid
            commentCommitBody.content = content
            viewModel.sendComment(commentCommitBody, false)
            binding.editComment.setText("")
            InputUtils.hideSoftKeyboard(binding.editComment)
            binding.imageLiveExpression.isSelected = false
            binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
            ViewVisibility.hide(binding.emojiKeyboard)
            ViewVisibility.hide(binding.inputView)
            ViewVisibility.hide(binding.clInputDialog)
        }
    }

    override fun onDestroy() {
        // Recorded before super.onDestroy, and skipped when no newsId was passed.
        newsId?.let { timeStatistics.record(it) }
        super.onDestroy()
    }

    /**
     * The back key is consumed on key-up and routed through onBackPressed, which finishes the
     * page.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the helper so that its height tracking follows the activity
        // lifecycle.
        keyboardHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Counterpart of onPause for the helper.
        keyboardHelper?.onResume()
    }

    /**
     * 键盘status
     */
    private val keyboardListener: KeyboardHeightHelper.KeyboardHeightListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        /**
         * 键盘高度变化
         */
        override fun onKeyboardHeightChanged(keyboardHeight: Int) {
            // A negative height is kept as an offset and added to the next positive one. For
            // example, -60 then 800 gives keyboardHeight 860, and the offset is reset to 0.
            if (keyboardHeight < 0) {
                offsetHeight = abs(keyboardHeight)
            }
            if (keyboardHeight > 0) {
                this@GalleryNewsDetailActivity.keyboardHeight = keyboardHeight + offsetHeight
                offsetHeight = 0
                val inputView = binding.inputView
                // The spacer and the emoji panel are both given the keyboard height, so either one
                // can fill the keyboard's area. The layout params are reassigned only when the
                // height differs.
                if (inputView.height != this@GalleryNewsDetailActivity.keyboardHeight) {
                    val layoutParams = inputView.layoutParams
                    layoutParams.height = this@GalleryNewsDetailActivity.keyboardHeight
                    inputView.layoutParams = layoutParams
                }
                if (inputView.visibility != View.VISIBLE) {
                    ViewVisibility.show(inputView)
                }
                val inputEmpty = binding.emojiKeyboard
                if (inputEmpty.height != this@GalleryNewsDetailActivity.keyboardHeight) {
                    val inputEmptyLayoutParams = inputEmpty.layoutParams
                    inputEmptyLayoutParams.height =
                        this@GalleryNewsDetailActivity.keyboardHeight
                    inputEmpty.layoutParams = inputEmptyLayoutParams
                }
                // When the keyboard rises, the emoji panel is hidden and the emoji button returns
                // to its unselected state.
                if (inputEmpty.visibility == View.VISIBLE) {
                    ViewVisibility.hide(inputEmpty)
                }
                binding.imageLiveExpression.isSelected = false
                binding.imageLiveExpression.setImageResource(R.mipmap.icon_emoji_default)
                val clInputDialog = binding.clInputDialog
                if (clInputDialog.visibility != View.VISIBLE) {
                    ViewVisibility.show(clInputDialog)
                }
            } else {
                // When the height is zero or less, the spacer is hidden only if the emoji panel is
                // not showing. Switching to emoji therefore keeps the space occupied.
                val inputEmpty = binding.emojiKeyboard
                if (inputEmpty.visibility != View.VISIBLE) {
                    ViewVisibility.hide(binding.inputView)
                }
            }
        }
    }

    /**
     * 展示新闻详情
     */
    private fun bindNewsDetail(newsDetail: NewsDetailBean) {
        this.newsDetail = newsDetail
        val author = newsDetail.author
        if (author != null) {
            binding.imageUserHead.setUserHead(
                author.photo,
                author.authIcon,
                author.memtype
            )
            binding.tvUserName.text = author.nickname
            BrowserLauncher.showVipFlag(binding.imageUserTypeFlag, author.vip)
            binding.tvFollowView.setDataWithEnable(author.isfollowed, true)
        }
        // The badge is hidden at zero comments but still receives the text.
        binding.tvCommentNum.visibility = if (newsDetail.commcount > 0) View.VISIBLE else View.GONE
        binding.tvCommentNum.text = newsDetail.commcount.toString()
        // Binding always resets to the first page. The total comes from imgs.size and the caption
        // from descs[0].
        binding.tvCurrentIndex.text = String.format("%d", 1)
        binding.tvTotalIndex.text = String.format("/%d", newsDetail.imgs.size)
        binding.tvNewsFrom.text = newsDetail.descs?.get(0)
        // A new adapter is built from imgs on every detail bind.
        val galleryPagerAdapter = GalleryPagerAdapter(newsDetail.imgs)
        binding.galleryNewsViewPager.setAdapter(galleryPagerAdapter)
        binding.imageCollectNews.setImageResource(if (newsDetail.isCollection) R.mipmap.icon_collect_gray_2_active else R.mipmap.icon_collect_gray_1)
    }

    /**
     * 刷新图组当前页码和描述
     */
    private fun refreshPageIndex(position: Int, newsDetail: NewsDetailBean) {
        binding.tvCurrentIndex.text = String.format("%d", position + 1)
        binding.tvTotalIndex.text = String.format("/%d", newsDetail.imgs.size)
        // The caption is taken from descs at the same index as the selected page.
        binding.tvNewsFrom.text = newsDetail.descs?.get(position)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * The message is ignored. The error callback from LoadSir is shown over loadingView.
     */
    override fun onRefreshFailure(msg: String?) {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showLoading() {
        loadService?.showCallback(LoadingCallback2::class.java)
    }

    override fun apiQuest(loadSir: Boolean) {
        super.apiQuest(loadSir)
        viewModel.let {
            // Arguments: newsId as a string ("null" when absent), "2", "", "column_" followed by
            // viewFrom, and methodId.
            it.getNewsDetail(newsId.toString(), "2", "", "column_$viewFrom", methodId)
        }
    }
}
