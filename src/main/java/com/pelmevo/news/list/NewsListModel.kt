package com.pelmevo.news.list

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.request_body.ExposureCountBody
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import newsdata.NewsListPage

/**
 * The news lists' requests. apiType 0: a column's news, 1: flash/activity news, 2: topic details;
 * a first page answers through loadSuccess, a further page through loadMoreSuccess. Likes, the
 * exposure report and live reminders are sent without an answer to the list.
 */
class NewsListModel : BaseModel<NewsListPage?>() {

    fun getNewsList(id: Int, channel: Int, memCard: String, earliestDate: Long?) {
        NewsService.get().newsList(id, channel, memCard, earliestDate)
                .deliver({ addDisposable(it) }, { loadSuccess(it, 0) }, { msg, code -> loadFail(msg, code, 0) })
    }

    fun loadMore(id: Int, channel: Int, memCard: String, earliestDate: Long?) {
        NewsService.get().newsList(id, channel, memCard, earliestDate)
                .deliver({ addDisposable(it) }, { loadMoreSuccess(it, 0) }, { msg, code -> loadMoreFail(msg, code, 0) })
    }

    fun getActivityNewsList(id: Int, channel: Int, earliestDate: Long) {
        NewsService.get().activityNewsList(id, channel, earliestDate)
                .deliver({ addDisposable(it) }, { loadSuccess(it, 1) }, { msg, code -> loadFail(msg, code, 1) })
    }

    fun loadMoreActivityNews(id: Int, channel: Int, earliestDate: Long) {
        NewsService.get().activityNewsList(id, channel, earliestDate)
                .deliver({ addDisposable(it) }, { loadMoreSuccess(it, 1) }, { msg, code -> loadMoreFail(msg, code, 1) })
    }

    fun getTopicDetails(newsId: String, flag: String?) {
        NewsService.get().topicDetails(newsId, flag)
                .deliver({ addDisposable(it) }, { loadSuccess(it, 2) }, { msg, code -> loadFail(msg, code, 2) })
    }

    fun phraseNews(newsId: Int, operationType: Int) {
        NewsService.get().phraseNews(newsId, operationType).deliver({ addDisposable(it) }, {}, { _, _ -> })
    }

    fun reportNewsExposure(body: ExposureCountBody) {
        NewsService.get().reportExposure(body).deliver({ addDisposable(it) }, {}, { _, _ -> })
    }

    fun liveRemind(id: Int?, liveStatus: Int) {
        if (id == null) return
        ZhikuService.get().liveRemind(id, liveStatus).deliver({ addDisposable(it) }, {}, { _, _ -> })
    }
}
