package newsdata

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.news.TopicNewsDetailBean

/**
 * One answer of the news lists: a page of a column's news (with its header rows), a page of flash
 * or activity news, or a topic's details; pageInfo is where the next page starts.
 */
class NewsListPage {
    @SerializedName("firstPageInfo")
    var firstPageInfo: PageInfo? = null

    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null

    @SerializedName("newsList")
    var newsList: NewsList? = null

    @SerializedName("activityNews")
    var activityNews: List<NewsDataBean>? = null

    @SerializedName("topicDetails")
    var topicDetails: TopicNewsDetailBean? = null

    class NewsList {
        @SerializedName("headerData")
        var headerData: List<NewsDataBean>? = null

        @SerializedName("data")
        var data: List<NewsDataBean>? = null
    }

    /** Where a page ends: the earliest time in it (the next page asks from there) and whether more follow. */
    class PageInfo {
        @SerializedName("earliestDate")
        var earliestDate: Long = 0

        @SerializedName("hasMore")
        var hasMore: Boolean = false

        @SerializedName("total")
        var total: Int = 0
    }
}
