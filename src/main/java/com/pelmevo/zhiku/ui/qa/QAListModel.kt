package com.pelmevo.zhiku.ui.qa

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** 百问百答: one page of a Q&A list, by list type, category and keyword. */
class QAListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun loadQAList(listType: String?, categoryId: String?, pageNo: String?, keyword: String?) {
        ZhikuService.get().qaList(listType, categoryId, pageNo, keyword)
                .deliver({ addDisposable(it) }, { loadSuccess(it) }, { msg, _ -> loadFail(msg) })
    }
}
