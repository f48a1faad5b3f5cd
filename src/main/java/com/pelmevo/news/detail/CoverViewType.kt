package com.pelmevo.news.detail

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.deliver
import newsdetail.NewsDetailResponse

/**
 * The requests of the news detail screens (article, video, flash news): detail, comment pages,
 * posting, deleting and liking comments, liking and collecting the news. Each answer goes to the
 * listeners with the type NewsDetailViewModel turns into rows: -1 video detail, 0 news detail,
 * 1 first comment page, 2 next page, 3 posted comment, 4 posted reply, 5 like, 6 collect,
 * 7 first flash comment page, 8 first comment page of the comment list, 9 comment deleted.
 */
class CoverViewType : BaseModel<NewsDetailResponse>() {

    /** Nothing is cached: the screens ask for their detail themselves. */
    fun getCachedDataAndLoad() {}

    private fun request(call: io.reactivex.Observable<com.pelmevo.common.common.bean.DataBean<NewsDetailResponse>>, type: Int) {
        call.deliver({ addDisposable(it) },
                { loadSuccess(it ?: NewsDetailResponse(), type) },
                { msg, code -> loadFail(msg, code, type) })
    }

    private fun requestAny(call: io.reactivex.Observable<com.pelmevo.common.common.bean.DataBean<Any>>) {
        call.deliver({ addDisposable(it) }, {}, { msg, code -> loadFail(msg, code, -2) })
    }

    fun getNewsDetail(newsId: String, fontSize: String, imagePath: String, viewFrom: String, pid: String?) =
            request(NewsService.get().newsDetail(newsId, fontSize, imagePath, viewFrom, pid, 0), 0)

    fun getVideoNewsDetail(newsId: String, fontSize: String, imagePath: String, viewFrom: String, pid: String?) =
            request(NewsService.get().newsDetail(newsId, fontSize, imagePath, viewFrom, pid, 1), -1)

    fun getNewsCommentList(newsId: String, page: Int, lastId: Long) =
            request(NewsService.get().newsComments(newsId, page, lastId, 0), 8)

    fun loadMoreNewsComments(newsId: String, page: Int, lastId: Long) =
            request(NewsService.get().newsComments(newsId, page, lastId, 0), 2)

    fun getNewsComments(newsId: String, page: Int, lastId: Long) =
            request(NewsService.get().newsComments(newsId, page, lastId, 0), 1)

    fun sendComment(body: CommentCommitBody, isReply: Boolean) =
            request(NewsService.get().postComment(body, 0), if (isReply) 4 else 3)

    fun deleteComment(commentId: Int) = NewsService.get().deleteComment(commentId, 0).deliver({ addDisposable(it) },
            { loadSuccess(NewsDetailResponse(), 9) }, { msg, code -> loadFail(msg, code, -2) })

    fun phraseComment(commentId: Int) = requestAny(NewsService.get().phraseComment(commentId, 0))

    fun getFlashNewsCommentList(newsId: String, page: Int, lastId: Long) =
            request(NewsService.get().newsComments(newsId, page, lastId, 1), 7)

    fun loadMoreFlashNewsComments(newsId: String, page: Int, lastId: Long) =
            request(NewsService.get().newsComments(newsId, page, lastId, 1), 2)

    fun sendFlashComment(body: CommentCommitBody, isReply: Boolean) =
            request(NewsService.get().postComment(body, 1), if (isReply) 4 else 3)

    fun deleteFlashComment(commentId: Int) = NewsService.get().deleteComment(commentId, 1).deliver({ addDisposable(it) },
            { loadSuccess(NewsDetailResponse(), 9) }, { msg, code -> loadFail(msg, code, -2) })

    fun phraseFlashComment(commentId: Int) = requestAny(NewsService.get().phraseComment(commentId, 1))

    fun collectNews(newsId: Int, type: Int) = request(NewsService.get().collectNewsState(newsId, type), 6)

    fun phraseNews(newsId: Int, type: Int) = request(NewsService.get().phraseNewsState(newsId, type), 5)
}
