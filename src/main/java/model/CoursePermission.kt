package model

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * A page of what a user published (articles, documents, lives, courses or solutions, one
 * [ZhiKuSecondListBean] each), with the cursors of the next page ([loadMore] "-1": no more).
 */
class CoursePermission(
    @SerializedName("datas") var datas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("refresh") var refresh: String? = null,
    @SerializedName("loadMore") var loadMore: String? = null
)
