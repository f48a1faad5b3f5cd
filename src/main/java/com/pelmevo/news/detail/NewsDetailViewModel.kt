/*
 * Turns results from a news-detail model into one DataState that a screen observes through
 * newsDataLiveData. Request methods hand the work straight to the CoverViewType model. The model
 * answers through onLoadFinish or onLoadFail with a numeric type code. By that code, onLoadFinish
 * either builds a list of NewsDetailData rows (header, related items, solutions, comments, empty
 * markers) or copies scalar fields. One DataState instance is reused and posted again for every
 * result, so fields a given type does not touch keep their earlier values. register must run
 * before any request so that results reach this listener, and onDestroy detaches it.
 */
package com.pelmevo.news.detail

import androidx.lifecycle.MutableLiveData

import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.news.NewsSolutionBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData
import com.pelmevo.common.common.bean.request_body.CommentCommitBody

import solution.NewsSolutionItem

import newsdetail.DataState
import newsdetail.NewsDetailResponse

/**
 * Acts both as the view model and as the listener the model reports to, so every request result
 * comes back in through onLoadFinish or onLoadFail below.
 */
class NewsDetailViewModel : MvvmBaseViewModel<CoverViewType>(), SuperBaseModel.IBaseModelListener<NewsDetailResponse> {

    /**
     * Observers always receive the same liveDataBean reference, so what they see is the current
     * state of one shared object, not a snapshot.
     */
    val newsDataLiveData = MutableLiveData<DataState>()
    /**
     * Shared mutable state that builds up across all results; it is never replaced, only updated
     * field by field.
     */
    private val liveDataBean: DataState = DataState()

    override fun register() {
        // The listener is attached before the cached-and-load call so that the first result that
        // call produces can reach onLoadFinish.
        model.register(this)
        model.getCachedDataAndLoad()
    }

    override fun getModel(): CoverViewType {
        // Creates a new CoverViewType on each call.
        return CoverViewType()
    }

    override fun onLoadFinish(data: NewsDetailResponse, type: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFinish(data, type)
        // title and total are overwritten on every successful result, including types 5 and 6,
        // which otherwise touch no list.
        liveDataBean.success = true
        liveDataBean.type = type
        liveDataBean.title = data.title
        liveDataBean.total = data.total
        // A fresh list is built for each result, so rows from earlier results are never reused
        // here.
        val list: MutableList<NewsDetailData> = ArrayList()
        when (type) {
            -1 -> {
                val newsDetailData = NewsDetailData()
                newsDetailData.newsDetailBean = data.newsDetailBean
                newsDetailData.type = 0
                list.add(newsDetailData) // 添加头部
                val newsDetailBean = data.newsDetailBean
                // 推荐视频不一定有，需要检查
                if (!newsDetailBean?.relationNews.isNullOrEmpty()) {
                    val newsTitleData = NewsDetailData()
                    newsTitleData.type = -1
                    // The heading from relanewsTitle wins; the built-in text is used only when it
                    // is null.
                    val relativeVideosTitle = data.newsDetailBean?.relanewsTitle ?: "相关视频"
                    newsTitleData.title = relativeVideosTitle
                    list.add(newsTitleData)
                    data.newsDetailBean?.relationNews?.let { relationNews ->
                        for (relationNew in relationNews) {
                            val newsData = NewsDetailData()
                            newsData.type = 2
                            newsData.relationNew = relationNew
                            list.add(newsData)
                        }
                    }
                }
                // 推荐方案
                val relativeSolutionsTitle = data.newsDetailBean?.relativeSolutionsTitle
                val solutions = data.newsDetailBean?.solutions
                // Adds nothing when solutions are null or empty, so the list may end right after
                // the related items.
                val relatedList = generateSolutionDataList(relativeSolutionsTitle, solutions)
                list.addAll(relatedList)
                liveDataBean.dataList = list
            }
            0 -> {
                val newsDetailData = NewsDetailData()
                newsDetailData.newsDetailBean = data.newsDetailBean
                newsDetailData.type = 0
                list.add(newsDetailData) // 添加头部
                val newsDetailBean = data.newsDetailBean
                // 推荐新闻不一定有，需要检查
                if (!newsDetailBean?.relationNews.isNullOrEmpty()) {
                    val newsTitleData = NewsDetailData()
                    newsTitleData.type = 1
                    val relativeNewsTitle = data.newsDetailBean?.relanewsTitle ?: "相关新闻"
                    newsTitleData.title = relativeNewsTitle
                    list.add(newsTitleData)
                    data.newsDetailBean?.relationNews?.let { relationNews ->
                        for (relationNew in relationNews) {
                            val newsData = NewsDetailData()
                            newsData.type = 2
                            newsData.relationNew = relationNew
                            list.add(newsData)
                        }
                    }
                }
                // 推荐方案
                val relativeSolutionsTitle = data.newsDetailBean?.relativeSolutionsTitle
                val solutions = data.newsDetailBean?.solutions
                val relatedList = generateSolutionDataList(relativeSolutionsTitle, solutions)
                list.addAll(relatedList)
                liveDataBean.dataList = list
            }
            // Type 1 starts a comment list with a bottom row (type 3). The flattened comments
            // follow, or a single type 5 empty row when there are none.
            1 -> {
                val newsBottomData = NewsDetailData()
                newsBottomData.type = 3
                list.add(newsBottomData)
                val comments = data.comments
                if (comments != null && comments.isNotEmpty()) {
                    for (commentBeans in comments) {
                        // comments is a list of groups, and each group is walked in order into
                        // flat rows. A comment with a non-empty atNickname becomes a reply row
                        // (type -4), and its pid is set to the id of the group's first entry. For
                        // example, group [A(id 10), B(atNickname set)] gives A as type 4 and B as
                        // type -4 with pid 10. If the first entry itself has an atNickname, its
                        // pid becomes its own id.
                        for (commentBean in commentBeans) {
                            if (!commentBean.atNickname.isNullOrEmpty()) {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = -4
                                commentBean.pid = commentBeans[0].id
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            } else {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = 4
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            }
                        }
                    }
                } else {
                    val newsEmptyData = NewsDetailData()
                    newsEmptyData.type = 5
                    list.add(newsEmptyData)
                }
                liveDataBean.dataList = list
            }
            2 -> {
                // Type 2 yields only comment rows, with no bottom row and no empty marker, so an
                // empty page leaves dataList empty.
                val comments = data.comments
                if (comments != null && comments.isNotEmpty()) {
                    for (commentBeans in comments) {
                        for (commentBean in commentBeans) {
                            if (!commentBean.atNickname.isNullOrEmpty()) {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = -4
                                commentBean.pid = commentBeans[0].id
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            } else {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = 4
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            }
                        }
                    }
                }
                liveDataBean.dataList = list
            }
            3 -> {
                // Type 3 wraps one comment as a top-level row (type 4). Type 4 below wraps one as
                // a reply row (type -4) without setting pid. A null comment gives an empty
                // dataList.
                val comment = data.comment
                if (comment != null) {
                    val newsCommentData = NewsDetailData()
                    newsCommentData.type = 4
                    newsCommentData.newsComment = comment
                    list.add(newsCommentData)
                }
                liveDataBean.dataList = list
            }
            4 -> {
                val comment = data.comment
                if (comment != null) {
                    val newsCommentData = NewsDetailData()
                    newsCommentData.type = -4
                    newsCommentData.newsComment = comment
                    list.add(newsCommentData)
                }
                liveDataBean.dataList = list
            }
            5 -> {
                // Types 5 and 6 update only scalar fields and leave dataList as it was, so
                // observers still see the previous list.
                liveDataBean.flashList = data.flashList
                liveDataBean.likeStatus = data.status
            }
            6 -> {
                // data.status is written to both collectStatus and status here, while type 5
                // stores it in likeStatus.
                liveDataBean.flashTotal = data.flashTotal
                liveDataBean.collectStatus = data.status
                liveDataBean.status = data.status
            }
            7 -> {
                // Type 7 builds the same rows as type 1 and also copies the article.
                liveDataBean.article = data.article
                val newsBottomData = NewsDetailData()
                newsBottomData.type = 3
                list.add(newsBottomData)
                val comments = data.comments
                if (comments != null && comments.isNotEmpty()) {
                    for (commentBeans in comments) {
                        for (commentBean in commentBeans) {
                            if (!commentBean.atNickname.isNullOrEmpty()) {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = -4
                                commentBean.pid = commentBeans[0].id
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            } else {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = 4
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            }
                        }
                    }
                } else {
                    val newsEmptyData = NewsDetailData()
                    newsEmptyData.type = 5
                    list.add(newsEmptyData)
                }
                liveDataBean.dataList = list
            }
            8 -> {
                // Type 8 matches type 2, except that an empty result yields one type 6 marker row
                // instead of nothing.
                val comments = data.comments
                if (comments != null && comments.isNotEmpty()) {
                    for (commentBeans in comments) {
                        for (commentBean in commentBeans) {
                            if (!commentBean.atNickname.isNullOrEmpty()) {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = -4
                                commentBean.pid = commentBeans[0].id
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            } else {
                                val newsCommentData = NewsDetailData()
                                newsCommentData.type = 4
                                newsCommentData.newsComment = commentBean
                                list.add(newsCommentData)
                            }
                        }
                    }
                } else {
                    val newsEmptyData = NewsDetailData()
                    newsEmptyData.type = 6
                    list.add(newsEmptyData)
                }
                liveDataBean.dataList = list
            }
            else -> {}
        }

        // Both flags are cleared on every successful result, whatever its type, just before
        // posting. setValue must run on the main thread, so the model has to deliver this callback
        // there.
        liveDataBean.loading = false
        liveDataBean.handled = false
        newsDataLiveData.value = liveDataBean
    }

    private fun generateSolutionDataList(
        relativeSolutionsTitle: String?,
        solutions: List<NewsSolutionBean>?
    ): MutableList<NewsDetailData> {
        // Null and empty solutions are treated alike: no title row is emitted for an empty block.
        return if (solutions == null || solutions.isEmpty()) {
            mutableListOf()
        } else {
            val list = mutableListOf<NewsDetailData>()
            val titleData = NewsDetailData()
            titleData.type = 7
            // The solutions heading sent by the server is used when present; the built-in text is
            // used only when it is null.
            titleData.title = relativeSolutionsTitle ?: "相关解决方案"
            list.add(titleData)

            val solutionDataList = solutions.map { solution ->
                NewsDetailData().apply {
                    type = 8
                    // Each solution is copied into a NewsSolutionItem with the last argument fixed
                    // to true. For example, two solutions yield three rows: the type 7 title row,
                    // then two type 8 rows.
                    this.solution = NewsSolutionItem(solution.id,solution.title,solution.summary,solution.cover,true)
                }
            }

            list.addAll(solutionDataList)
            list
        }
    }

    override fun onLoadFail(error: String?, type: Int, code: Int) {
        super<SuperBaseModel.IBaseModelListener>.onLoadFail(error, type, code)
        // On failure dataList becomes null, but title, total, type and the status fields keep the
        // values from the last success. The failing type is not stored, so observers cannot tell
        // from DataState which request failed.
        liveDataBean.success = false
        liveDataBean.errorMessage = error
        liveDataBean.dataList = null
        liveDataBean.loading = false
        liveDataBean.handled = false
        newsDataLiveData.value = liveDataBean
    }

    override fun onDestroy() {
        // Detaches this listener so the model no longer calls back after destruction.
        model.unRegister(this)
    }

    // 获取新闻详情
    fun getNewsDetail(newsId: String, fontSize: String, imagePath: String, viewFrom: String,pid: String?) {
        // Every request method from here on only forwards to the model. Its result arrives later
        // through onLoadFinish or onLoadFail, told apart by the type code.
        model.getNewsDetail(newsId, fontSize, imagePath, viewFrom,pid)
    }

    // 获取视频新闻详情
    fun getVideoNewsDetail(newsId: String, fontSize: String, imagePath: String, viewFrom: String,pid: String?) {
        model.getVideoNewsDetail(newsId, fontSize, imagePath, viewFrom,pid)
    }

    // 获取新闻评论列表接口
    fun getNewsCommentList(newsId: String, comment: Int, time: Long) {
        model.getNewsCommentList(newsId, comment, time)
    }

    // 加载更多新闻评论数据
    fun loadMoreNewsComments(newsId: String, comment: Int, time: Long) {
        // The same arguments as getNewsCommentList are passed on; how paging uses comment and time
        // is left to the model.
        model.loadMoreNewsComments(newsId, comment, time)
    }

    // 获取新闻评论列表接口
    fun getNewsComments(newsId: String, comment: Int, time: Long) {
        model.getNewsComments(newsId, comment, time)
    }

    // 发布新闻评论
    fun sendComment(commitBody: CommentCommitBody, isReply: Boolean) {
        // isReply is passed to the model unchanged; this view model does not read it.
        model.sendComment(commitBody, isReply)
    }

    // 删除新闻评论
    fun deleteComment(commentId: Int) {
        model.deleteComment(commentId)
    }

    // 点赞新闻评论
    fun phraseComment(commentId: Int) {
        model.phraseComment(commentId)
    }

    // 获取快讯评论列表
    fun getFlashNewsCommentList(newsId: String, comment: Int, time: Long) {
        model.getFlashNewsCommentList(newsId, comment, time)
    }

    // 加载更多快讯评论数据
    fun loadMoreFlashNewsComments(newsId: String, comment: Int, time: Long) {
        model.loadMoreFlashNewsComments(newsId, comment, time)
    }

    // 发布快讯评论
    fun sendFlashComment(commitBody: CommentCommitBody, isReply: Boolean) {
        // Flash comments go through their own model calls, separate from the news comment calls
        // above.
        model.sendFlashComment(commitBody, isReply)
    }

    // 删除快讯评论
    fun deleteFlashComment(commentId: Int) {
        model.deleteFlashComment(commentId)
    }

    // 点赞快讯评论
    fun phraseFlashComment(commentId: Int) {
        model.phraseFlashComment(commentId)
    }

    // 收藏新闻
    fun collectNews(newsId: Int, type: Int) {
        // Collect and like results come back through onLoadFinish like every other request; they
        // are not handled here.
        model.collectNews(newsId, type)
    }

    // 点赞新闻
    fun phraseNews(newsId: Int, type: Int) {
        model.phraseNews(newsId, type)
    }
}
