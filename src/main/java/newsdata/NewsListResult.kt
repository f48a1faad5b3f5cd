package newsdata

import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.news.TopicNewsDetailBean

/**
 * What NewsListViewModel posts: which request (apiType: 0 column news, 1 flash/activity news,
 * 2 topic details), whether it succeeded and was a further page, and that request's data.
 */
class NewsListResult {
    var apiType = 0
    var success = false
    var loadMore = false
    var message: String? = null
    var firstPageInfo: NewsListPage.PageInfo? = null
    var pageInfo: NewsListPage.PageInfo? = null
    var headerData: List<NewsDataBean>? = null
    var data: List<NewsDataBean>? = null
    var activityNews: List<NewsDataBean>? = null
    var topicDetails: TopicNewsDetailBean? = null

    val isSuccess: Boolean get() = success
}
