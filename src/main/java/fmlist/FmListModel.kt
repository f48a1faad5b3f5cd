package fmlist

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** The programmes of an FM column, paged by the earliest date shown (empty for the first page). */
class FmListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun audioColumnList(columnType: String?, icType: String?, earliestDate: String?) {
        val firstPage = ZhikuService.isFirstPage(earliestDate)
        NewsService.get().audioColumnList(columnType, icType, earliestDate)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }
}
