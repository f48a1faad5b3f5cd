/*
 * Receives the results of NewsListModel as its registered listener and publishes them through
 * newsData. All four callbacks write into a single NewsListResult and post that same object again,
 * so any field a callback leaves alone keeps its earlier value; observers tell the results apart
 * by success, loadMore and apiType. The public request methods only forward their arguments to the
 * model.
 */
package com.pelmevo.news.list

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.request_body.ExposureCountBody
import newsdata.NewsListPage
import newsdata.NewsListResult

class NewsListViewModel : MvvmBaseViewModel<NewsListModel>(),
    SuperBaseModel.IBaseModelListener<NewsListPage?> {

    /**
     * Each emission is the same object as newsLiveDataBean, not a fresh copy.
     */
    val newsData = MutableLiveData<NewsListResult>()

    private val newsLiveDataBean = NewsListResult()

    override fun getModel(): NewsListModel {
        return NewsListModel()
    }

    /**
     * Passes this view model to the model as its listener, which is how the callbacks below get
     * called.
     */
    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
    }

    /**
     * apiType is stored before the null check, so a null page still changes the bean, but nothing
     * is posted. Example: an apiType 2 result sets only topicDetails, while data and pageInfo keep
     * the values from the last apiType 0 load.
     */
    override fun onLoadFinish(data: NewsListPage?, apiType: Int) {
        super.onLoadFinish(data, apiType)
        newsLiveDataBean.apiType = apiType
        if (data != null) {
            newsLiveDataBean.success = true
            newsLiveDataBean.loadMore = false
            // An apiType other than 0, 1 or 2 copies no page fields but still posts with success
            // set to true.
            when (apiType) {
                0 -> {
                    newsLiveDataBean.firstPageInfo = data.firstPageInfo
                    newsLiveDataBean.pageInfo = data.pageInfo
                    newsLiveDataBean.headerData = data.newsList?.headerData
                    newsLiveDataBean.data = data.newsList?.data
                }
                1 -> {
                    newsLiveDataBean.activityNews = data.activityNews
                    newsLiveDataBean.pageInfo = data.pageInfo
                }
                2 -> newsLiveDataBean.topicDetails = data.topicDetails
            }
            newsData.value = newsLiveDataBean
        }
    }

    /**
     * Unlike onLoadFinish, apiType is recorded only when data is present; firstPageInfo is never
     * updated here, and apiType 2 has no branch.
     */
    override fun onLoadMoreFinish(data: NewsListPage?, apiType: Int) {
        super.onLoadMoreFinish(data, apiType)
        if (data != null) {
            newsLiveDataBean.success = true
            newsLiveDataBean.loadMore = true
            newsLiveDataBean.apiType = apiType
            when (apiType) {
                0 -> {
                    newsLiveDataBean.pageInfo = data.pageInfo
                    newsLiveDataBean.headerData = data.newsList?.headerData
                    newsLiveDataBean.data = data.newsList?.data
                }
                1 -> {
                    newsLiveDataBean.activityNews = data.activityNews
                    newsLiveDataBean.pageInfo = data.pageInfo
                }
            }
            newsData.value = newsLiveDataBean
        }
    }

    /**
     * The previous page fields stay on the bean; only success set to false marks the emission as a
     * failure.
     */
    override fun onLoadFail(message: String?, code: Int, apiType: Int) {
        super.onLoadFail(message, code, apiType)
        newsLiveDataBean.success = false
        newsLiveDataBean.loadMore = false
        newsLiveDataBean.message = message
        newsLiveDataBean.apiType = apiType
        newsData.value = newsLiveDataBean
    }

    /**
     * message is not written here, so it still holds the text of the last onLoadFail, or null if
     * there was none.
     */
    override fun onLoadMoreFail(message: String?, code: Int, apiType: Int) {
        super.onLoadMoreFail(message, code, apiType)
        newsLiveDataBean.success = false
        newsLiveDataBean.loadMore = true
        newsLiveDataBean.apiType = apiType
        newsData.value = newsLiveDataBean
    }

    /**
     * 获取推荐tab数据
     * @param id
     * @param channel
     * @param memCard
     * @param earliestDate
     */
    fun getNewsList(id: Int, channel: Int, memCard: String, earliestDate: Long?) {
        model.getNewsList(id, channel, memCard, earliestDate)
    }

    /**
     * 推荐消息加载更多
     * @param id
     * @param channel
     * @param memCard
     * @param earliestDate
     */
    fun loadMore(id: Int, channel: Int, memCard: String, earliestDate: Long?): Unit {
        model.loadMore(id, channel, memCard, earliestDate)
    }

    /**
     * 获取资讯、快讯数据
     * @param id
     * @param channel
     * @param earliestDate
     */
    fun getActivityNewsList(id: Int, channel: Int, earliestDate: Long) {
        model.getActivityNewsList(id, channel, earliestDate)
    }

    /**
     * 资讯、快讯加载更多
     * @param id
     * @param channel
     * @param earliestDate
     */
    fun loadMoreActivityNews(id: Int, channel: Int, earliestDate: Long) {
        model.loadMoreActivityNews(id, channel, earliestDate)
    }

    /**
     * 点赞文章
     * @param newsId
     * @param operationType
     */
    fun phraseNews(newsId: Int, operationType: Int) {
        model.phraseNews(newsId, operationType)
    }

    /**
     * 上报当列表新闻流出现在画面中的时间
     * @param exb
     */
    fun reportNewsExposure(exb: ExposureCountBody) {
        model.reportNewsExposure(exb)
    }

    /**
     * 获取专题详情数据
     * @param newsId
     * @param memCard
     */
    fun getTopicDetails(newsId: String, memCard: String?) {
        model.getTopicDetails(newsId, memCard)
    }

    fun liveRemind(id: Int?, liveStatus: Int) {
        model.liveRemind(id, liveStatus)
    }
}
