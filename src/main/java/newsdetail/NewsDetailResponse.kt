package newsdetail

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.ArticleBean
import com.pelmevo.common.common.bean.news.detail.CommentBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailBean

/**
 * The news module's answer for a detail, its comments (grouped: a comment followed by its replies),
 * one posted comment, or the flash-news list.
 */
class NewsDetailResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("total")
    var total = 0

    @SerializedName("news")
    var newsDetailBean: NewsDetailBean? = null

    @SerializedName("comments")
    var comments: List<List<CommentBean>>? = null

    @SerializedName("comment")
    var comment: CommentBean? = null

    @SerializedName("flashList")
    var flashList: List<ArticleBean>? = null

    @SerializedName("flashTotal")
    var flashTotal = 0

    @SerializedName("article")
    var article: ArticleBean? = null

    @SerializedName("status")
    var status = 0
}
