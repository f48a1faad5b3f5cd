package newsdetail

import com.pelmevo.common.common.bean.news.ArticleBean
import com.pelmevo.common.common.bean.news.detail.NewsDetailData

/**
 * What a news-detail load posted: which call (type), whether it succeeded, its rows, and the
 * counters and states that call carries (comment total, flash list, like/collect status ...).
 * handled marks a state the screen already acted on.
 */
class DataState {
    @get:JvmName("typeValue") @set:JvmName("typeValue")
    var type = 0
    var success = false
    var loading = false
    var title: String? = null
    var total = 0
    var errorMessage: String? = null
    @get:JvmName("dataListValue") @set:JvmName("dataListValue")
    var dataList: List<NewsDetailData>? = null
    var flashList: List<ArticleBean>? = null
    var flashTotal = 0
    var article: ArticleBean? = null
    var lastCommentId: Long = 0
    @get:JvmName("likeStatusValue") @set:JvmName("likeStatusValue")
    var likeStatus = 0
    @get:JvmName("collectStatusValue") @set:JvmName("collectStatusValue")
    var collectStatus = 0
    @get:JvmName("statusValue") @set:JvmName("statusValue")
    var status = 0
    @get:JvmName("handledValue") @set:JvmName("handledValue")
    var handled = false

    @get:JvmName("listValue")
    val list: List<NewsDetailData>? get() = dataList
    val data: List<NewsDetailData>? get() = dataList
    @get:JvmName("messageValue")
    val message: String? get() = errorMessage

    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = success
    val phraseState: Int get() = likeStatus
    val collectState: Int get() = collectStatus
    val errorMsg: String? get() = errorMessage

    fun isSuccess(): Boolean = success
    fun getType(): Int = type
    fun getList(): List<NewsDetailData>? = dataList
    fun getDataList(): List<NewsDetailData>? = dataList
    fun getMessage(): String? = errorMessage
    fun getStatus(): Int = status
    fun getLikeStatus(): Int = likeStatus
    fun getCollectStatus(): Int = collectStatus
    fun isHandled(): Boolean = handled
    fun setHandled(handled: Boolean) {
        this.handled = handled
    }
}
