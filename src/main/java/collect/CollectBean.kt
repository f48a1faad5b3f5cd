package collect

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * A page of the user's collection of one kind (lives, courses, e-books, documents, articles or
 * solutions), one [ZhiKuSecondListBean] each; [loadMore] is the cursor of the next page ("-1": no
 * more).
 */
class CollectBean(
    @SerializedName("datas") var datas: List<ZhiKuSecondListBean>? = null,
    @SerializedName("loadMore") var loadMore: String? = null
)
