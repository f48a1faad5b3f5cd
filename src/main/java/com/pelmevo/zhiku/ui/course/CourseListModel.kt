package com.pelmevo.zhiku.ui.course

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** The courses of one catalogue (moreId), paged by the refresh/loadMore keys of the last page. */
class CourseListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun requestCourseList(refresh: String, loadMore: String, moreId: String) {
        ZhikuService.get().courseList(moreId, refresh, loadMore)
                .deliver({ addDisposable(it) }, { loadSuccess(it) }, { msg, _ -> loadFail(msg) })
    }

    fun requestMoreList(refresh: String, loadMore: String, moreId: String) {
        ZhikuService.get().courseList(moreId, refresh, loadMore)
                .deliver({ addDisposable(it) }, { loadMoreSuccess(it) }, { msg, _ -> loadMoreFail(msg) })
    }
}
