package com.pelmevo.zhiku.ui.fragment

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** The knowledge tab's list of one type; a first-page failure carries the failing code. */
class KnowledgeModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun loadKnowledgeList(refresh: String, loadMore: String, type: String) {
        val firstPage = ZhikuService.isFirstPage(loadMore)
        ZhikuService.get().benefits(type, null, refresh, loadMore)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, code -> if (firstPage) loadFail(msg, code) else loadMoreFail(msg) })
    }
}
