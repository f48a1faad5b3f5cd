package com.pelmevo.zhiku.ui.doc.topic_list

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** The documents of one zone (专区); an empty loadMore key asks the first page. */
class TopicDocListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun loadTopicDocList(areaId: Int, refreshKey: String, loadMoreKey: String) {
        val firstPage = ZhikuService.isFirstPage(loadMoreKey)
        ZhikuService.get().areaDocList(areaId, refreshKey, loadMoreKey)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }
}
