package themedetail

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/** A topic's detail (apiType 0), or one page of its articles (apiType 1). */
class ThemeDetailData {
    @SerializedName("theme")
    var theme: ThemeBean? = null

    @SerializedName("news")
    var news: ZhiKuBaseBean<ZhiKuSecondListBean>? = null
}
