package com.pelmevo.zhiku.ui.course.knowledge_point

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** Featured knowledge points of a module; the first page is asked with the cursor "1". */
class KnowledgePointModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun getKnowledgeList(type: String?, moduleId: String?, pageStart: String?, loadMoreCursor: String?) {
        val firstPage = ZhikuService.isFirstPage(loadMoreCursor)
        ZhikuService.get().benefits(type, moduleId, pageStart, loadMoreCursor)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }
}
