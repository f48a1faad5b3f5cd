package com.pelmevo.zhiku.ui.course.seriescourse

import com.common.frame.model.BaseModel
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** A series course (topic) and the course lists of its modules. */
class SeriesCourseModel : BaseModel<Any?>() {

    /** moreId is the module, moduleId the topic it belongs to; loadMore "1" asks the first page. */
    fun loadSeriesCourseData(moreId: String?, moduleId: String?, refresh: String?, loadMore: String?) {
        val firstPage = ZhikuService.isFirstPage(loadMore)
        ZhikuService.get().moduleDataList(moreId, moduleId, refresh, loadMore)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }

    fun loadSeriesCourseDetail(topicId: Int?) {
        ZhikuService.get().seriesCourseDetail(topicId)
                .deliver({ addDisposable(it) }, { loadSuccess(it) }, { msg, _ -> loadFail(msg) })
    }
}
