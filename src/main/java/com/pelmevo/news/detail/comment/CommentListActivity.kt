/*
 * Shows the comment list for one news article, chosen by the "newsId" intent extra, and lets a
 * logged-in user post, reply to and delete comments. Every request goes through
 * NewsDetailViewModel, and every result comes back through newsDataLiveData, whose observer uses
 * the result's type code to decide whether to replace, append, insert or remove adapter rows. The
 * page and lastCommentId fields are cursor state shared by the first load, pull-to-refresh and
 * load-more. The replyIndex, selectedComment and selectedPosition fields carry the target of a
 * reply or delete from the click handlers to the observer that applies the result. A
 * KeyboardHeightHelper listener sizes the placeholder under the input bar and the emoji panel to
 * the soft keyboard height, so the two can be swapped in place.
 */
package com.pelmevo.news.detail.comment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.inter.OnItemChildClickListener
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.news.detail.CommentBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityCommentListBinding
import com.pelmevo.news.detail.NewsDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import adapter.CommentAdapter
import viewext.hide
import viewext.show
import keyboard.KeyboardHeightHelper
import router.RouteNavigator
import user.UserManager
import kotlin.math.abs

@Route(path = "/news/comment_list", name = "评论列表")
class CommentListActivity : CommonInputExActivity<ActivityCommentListBinding, NewsDetailViewModel>(),
    OnRefreshListener,
    OnItemChildClickListener {

    /**
     * Stays 0 when the intent has no "newsId" extra, and is sent as a string in every list
     * request.
     */
    private var newsId: Int = 0

    /**
     * Built on first access, which happens when initEventAndData attaches it to the list, after
     * viewModel is available.
     */
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(this, viewModel)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /** 当前页 */
    private var page = 1
    /**
     * Paging cursor sent with each list request. Every successful result overwrites it, and each
     * reload resets it to 0 together with page.
     */
    private var lastCommentId:Long = 0

    /**
     * Whatever isRefresh is, the list always restarts from page 1 with cursor 0.
     */
    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        page = 1
        lastCommentId = 0L
        viewModel.getNewsCommentList(newsId.toString(), page,lastCommentId)
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        keyboardWatcher = KeyboardHeightHelper(this).also {
            it.addListener(createKeyboardListener())
        }
        binding.refreshLayout.setOnRefreshListener(this)
        // Loading more is driven by the adapter's footer set up with setMore, not by the refresh
        // layout.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.listViewNewsComment.layoutManager = MyLinearLayoutManager(this)
        binding.listViewNewsComment.adapter = commentAdapter


        // Must run before apiQuest below, otherwise the first request would go out with newsId 0.
        intent?.let {
            newsId = it.getIntExtra("newsId", 0)
        }
        apiQuest(true)
        viewModel.newsDataLiveData.observe(this, Observer { it ->
            showContent()
            // Ends the pull-to-refresh animation for any result, including failures.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                // Taken from every successful result type, including post and delete results, not
                // only from list pages.
                lastCommentId = it.lastCommentId
                when (it.type) {
                    //加载更多
                    2 -> {
                        // A page with fewer than 10 rows ends paging, so 7 rows appends them and
                        // stops the footer.
                        commentAdapter.addAll(it.list)
                        it.list?.let { list ->
                            if (list.size < 10) {
                                commentAdapter.stopMore()
                            }
                        }
                    }
                    //第一次
                    3 -> {

                        // A type 6 row in the list is replaced in place by the first returned row.
                        // Without it, new rows go in front of the first type 4 row, or else right
                        // after the type 3 row.
                        val headerIndex = commentAdapter.allData.indexOfFirst { newsDetailData ->
                            newsDetailData.type == 6
                        }
                        if(headerIndex == -1){
                            val heat = commentAdapter.allData.indexOfFirst { newsDetailData ->
                                newsDetailData.type == 4
                            }

                            if (heat == -1) {
                                val totalIndex = commentAdapter.allData.indexOfFirst { newsDetailData ->
                                    newsDetailData.type == 3
                                }
                                // When there is no type 3 row either, totalIndex is -1, so the
                                // rows are inserted at position 0.
                                commentAdapter.insertAll(it.list, totalIndex + 1)
                            } else {
                                commentAdapter.insertAll(it.list, heat)
                            }
                        }else{
                            commentAdapter.update(it.list?.get(0),headerIndex)
                            // Replacing the type 6 row re-enables refresh and shows the title,
                            // matching what the type 8 branch does when no type 6 row is present.
                            binding.refreshLayout.setEnableRefresh(true)
                            binding.tvNewsTitle.visibility = View.VISIBLE
                            binding.tvNewsTime.visibility = View.VISIBLE
                        }
                        // Delayed 200 ms so the scroll runs after the inserted rows have been laid
                        // out.
                        binding.listViewNewsComment.postDelayed({
                            (binding.listViewNewsComment.layoutManager as MyLinearLayoutManager).scrollToPositionWithOffset(
                                0,
                                0
                            )
                        }, 200)
                    }
                    //评论成功
                    4 -> {
                        // replyIndex is -1 for a top-level comment, so the new row goes to
                        // position 0. For a reply it goes right below the row that was replied to.
                        commentAdapter.insertAll(it.list,replyIndex + 1)
                    }
                    //删除评论成功
                    9 -> {
                        // Guards against a delete result arriving without a row having been chosen
                        // in the confirm dialog.
                        if(selectedPosition == -1) return@Observer
                        selectedComment?.let { item ->
                            if (item.atNickname.isNullOrEmpty()){
                                commentAdapter.remove(selectedPosition)
                                val dataList = commentAdapter.allData.filter {
                                    it.newsComment?.pid != null && it.newsComment?.pid == item.id
                                }
                                dataList.forEach {
                                    commentAdapter.remove(it)
                                }
                            }else{
                                commentAdapter.remove(selectedPosition)
                            }
                            // Rebinds all rows, because removals shift the positions the adapter's
                            // rows were bound with.
                            commentAdapter.notifyItemRangeChanged(0, commentAdapter.count)
                            val flag = commentAdapter.allData.any {
                                it.type == 4
                            }
                            // When no type 4 row is left, the whole list is reloaded from page 1.
                            if(!flag){
                                page = 1
                                lastCommentId = 0
                                viewModel.getNewsCommentList(newsId.toString(), page,lastCommentId)
                            }
                        }
                    }
                    //加载评论
                    8 -> {
                        it.article?.let { detailBean ->
                            binding.tvNewsTitle.text = detailBean.title
                            binding.tvNewsTime.text = detailBean.publishedTimeStr
                        }
                        // A type 8 result replaces the whole list.
                        commentAdapter.clear()
                        commentAdapter.addAll(it.list)
                        val header = commentAdapter.allData.firstOrNull {
                            it.type == 6
                        }
                        // A type 6 row hides the title and time, turns off pull-to-refresh,
                        // changes the input prompt and drops the "no more" footer.
                        binding.tvNewsTitle.visibility = if (header == null) View.VISIBLE else View.GONE
                        binding.tvNewsTime.visibility =  if (header == null) View.VISIBLE else View.GONE
                        binding.refreshLayout.setEnableRefresh(header == null)
                        if(header == null){
                            binding.tvCommentEnter.text = "我要点评..."
                            commentAdapter.setNoMore(R.layout.view_nomore)
                        }else{
                            binding.tvCommentEnter.text = "抢沙发..."
                            commentAdapter.setNoMore(0)
                        }
                        it.list?.let { list ->
                            if (list.size < 11) {
                                commentAdapter.stopMore()
                            }
                        }
                    }
                }
            } else {
                // A type 7 failure shows the full error view only when nothing is listed yet.
                // Otherwise it only shows a toast, so the rows already shown stay.
                if (it.type == 7) {
                    if (commentAdapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }

                } else if (it.type == 2) {
                    ToastUtil.show(it.message)
                }
            }
        })

        // The "more" footer calls loadNextPage when it is reached.
        commentAdapter.setMore(R.layout.view_more) {
            loadNextPage()
        }
        commentAdapter.setOnItemChildClickListener(this)
        binding.tvCommentEnter.setOnClickListener(this)
        binding.imageExpression.setOnClickListener(this)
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

        // 输入内容非空时切换为可提交背景
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces trims to empty, so the commit button stays disabled.
                binding.tvCommentCommit.isEnabled = s?.toString()?.trim()?.isNotEmpty() == true
                if (binding.tvCommentCommit.isEnabled) {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_0c95ff_stroke_1_r2)
                } else {
                    binding.tvCommentCommit.setBackgroundResource(R.drawable.shape_border_color_999999_r2)
                }
            }

        })
    }

    /**
     * 加载更多
     */
    private fun loadNextPage() {
        // The page number is raised before the request and is not lowered if the request fails.
        page++
        /** 加载更多的评论 */
        viewModel.loadMoreNewsComments(newsId.toString(), page, lastCommentId)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The double-click check runs after super.onClick, so the base class handles every click
        // even when a fast repeat is dropped here.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_comment_enter -> {
                // Resetting replyIndex makes the next commit a top-level comment, not a reply.
                replyIndex = -1
                binding.editComment.setHint("")
                if(!UserManager.getLoginInfo().isLogin()){
                    RouteNavigator.get().build("/user_center/ui/login_fast").navigation()
                }else{
                    InputUtils.showKeyboard(binding.editComment)
                }
            }

            R.id.image_expression -> {
                // A keyboardHeight of 0 means no positive keyboard height has been reported yet,
                // so the emoji panel has no size. The soft keyboard is opened first instead.
                if (keyboardHeight != 0) {
                    if (binding.imageExpression.isSelected) {
                        binding.imageExpression.isSelected = false
                        binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                        InputUtils.showKeyboard(binding.editComment)
                    } else {
                        binding.imageExpression.isSelected = true
                        binding.imageExpression.setImageResource(R.mipmap.icon_emoji_press)
                        if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                            // The placeholder is shown with the panel, so the input bar stays at
                            // the same height when the soft keyboard is hidden.
                            binding.inputView.show()
                            binding.emojiKeyboard.show()
                        }
                        InputUtils.hideSoftKeyboard(binding.editComment)
                    }
                } else {
                    InputUtils.showKeyboard(binding.editComment)
                }
            }


            R.id.tv_default -> {
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                binding.emojiKeyboard.hide()
                binding.inputView.hide()
                binding.clInputDialog.hide()
            }

            R.id.tv_comment_commit -> {
                val content = binding.editComment.text.toString()
                val commitBody = CommentCommitBody()
                commitBody.articleId = newsId
                commitBody.nickName = UserManager.getLoginInfo().user.nickname
                commitBody.photoImg = UserManager.getLoginInfo().user.photo
                commitBody.userid = UserManager.getLoginInfo().user.userid
                /** 评论内容 */
                commitBody.content = content
                // replyIndex is the adapter position clicked earlier. The reply's pid is read from
                // that row now, and the second argument marks the request as a reply.
                if(replyIndex != -1){
                    commitBody.pid = commentAdapter.allData[replyIndex].newsComment?.id
                }
                viewModel.sendComment(commitBody,replyIndex != -1)
                // Clearing the text fires afterTextChanged, which disables the commit button
                // again.
                binding.editComment.setText("")
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                binding.emojiKeyboard.hide()
                binding.inputView.hide()
                binding.clInputDialog.hide()
            }
        }
    }

    /** 正在回复的评论位置，-1 表示直接评论 */
    private var replyIndex = -1
    /**
     * selectedComment and selectedPosition are set only when a delete is confirmed, and are read
     * by the type 9 branch of the observer.
     */
    private var selectedComment: CommentBean? = null
    private var selectedPosition: Int = -1
    override fun onItemChildClick(view: View, position: Int) {
        if(ButtonUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.tv_comment_action -> {
                replyIndex = -1
                binding.editComment.setHint("")
                if(!UserManager.getLoginInfo().isLogin()){
                    RouteNavigator.get().build("/user_center/ui/login_fast").navigation()
                }else{
                    InputUtils.showKeyboard(binding.editComment)
                }
            }
            R.id.tv_reply_action -> {
                if(!UserManager.getLoginInfo().isLogin()){
                    RouteNavigator.get().build("/user_center/ui/login_fast").navigation()
                    return
                }
                // Stored so the commit can read the parent id and the type 4 result can insert
                // below this row.
                replyIndex = position
                val model = commentAdapter.allData[position]
                binding.editComment.setHint("回复：${model.newsComment?.nickname}")
                InputUtils.showKeyboard(binding.editComment)
            }
            R.id.tv_delete_comment -> {
                XPopup.Builder(this).asConfirm("提示", "点击确定删除该评论") {
                    // The row is read when the user confirms, using the position captured when the
                    // dialog was opened.
                    val newsComment = commentAdapter.allData[position].newsComment
                    newsComment?.let {
                        // Kept until the status 9 result arrives, which uses them to remove the
                        // rows.
                        selectedComment = it
                        selectedPosition = position
                        // Shown when the delete is sent.
                        showLoadingDialog()
                        viewModel.deleteComment(it.id)
                    }

                }.show()
            }
        }
    }

    private var keyboardWatcher: KeyboardHeightHelper? = null

    override fun onResume() {
        super.onResume()
        keyboardWatcher?.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardWatcher?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardWatcher?.removeListener(createKeyboardListener())
    }

    /**
     * A negative height is kept here as a positive offset and added to the next positive height.
     * For example, -30 followed by 700 gives a keyboardHeight of 730.
     */
    private var pendingOffset = 0
    private var keyboardHeight = 0
    private fun createKeyboardListener() = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            if (height < 0) {
                pendingOffset = abs(height)
            }
            if (height > 0) {
                keyboardHeight = height + pendingOffset
                pendingOffset = 0
                // The layout is only reapplied when the size really changed, which avoids extra
                // layout passes on repeated reports.
                if(binding.inputView.height != keyboardHeight){
                    val paramsInput = binding.inputView.layoutParams
                    paramsInput.height = keyboardHeight
                    binding.inputView.layoutParams = paramsInput
                }
                if (binding.inputView.visibility != View.VISIBLE) {
                    binding.inputView.show()
                }
                if (binding.emojiKeyboard.height != keyboardHeight) {
                    val params = binding.emojiKeyboard.layoutParams
                    params.height = keyboardHeight
                    binding.emojiKeyboard.layoutParams = params
                }
                // When the soft keyboard opens, it takes the emoji panel's place, so the panel is
                // hidden and the emoji icon is reset.
                if (binding.emojiKeyboard.visibility == View.VISIBLE) {
                    binding.emojiKeyboard.hide()
                }
                binding.imageExpression.isSelected = false
                binding.imageExpression.setImageResource(R.mipmap.icon_emoji_default)
                if (binding.clInputDialog.visibility != View.VISIBLE) {
                    binding.clInputDialog.show()
                }
            } else if (binding.emojiKeyboard.visibility != View.VISIBLE) {
                binding.inputView.hide()
            }
        }

    }

    /**
     * The back key is handled on key up and sent to onBackPressed. Returning true stops the base
     * class from handling it too.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Closes the input panels and finishes the activity without calling super.
     */
    override fun onBackPressed() {
        binding.emojiKeyboard.hide()
        binding.inputView.hide()
        binding.clInputDialog.hide()
        finish()
    }
    /**
     * Does the same reset as apiQuest, but without calling apiQuest's super.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        lastCommentId = 0
        viewModel.getNewsCommentList(newsId.toString(), page,lastCommentId)
    }
}
