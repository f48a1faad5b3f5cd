package com.pelmevo.zhiku.ui.doc.classes

import bean.DocContentBean
import com.common.frame.model.BaseModel
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/**
 * The document classes (apiType 0) and the documents of a class (apiType 1), both as DocContentBean.
 */
class DocClassModel : BaseModel<DocContentBean>() {

    fun requestDocClassList(type: Int, selectClassId: Int) {
        ZhikuService.get().docClassList(type, selectClassId)
                .deliver({ addDisposable(it) },
                        { loadSuccess(it, API_CLASS_LIST) },
                        { msg, code -> loadFail(msg, code, API_CLASS_LIST) })
    }

    fun requestDocContentList(id: Int, refreshToken: String, loadMoreToken: String, type: Int, classId: Int) {
        ZhikuService.get().docList(id, classId, refreshToken, loadMoreToken, type)
                .deliver({ addDisposable(it) },
                        { loadSuccess(DocContentBean().apply { contentPage = it }, API_CONTENT_LIST) },
                        { msg, code -> loadFail(msg, code, API_CONTENT_LIST) })
    }

    fun requestMoreDocContentList(id: Int, refreshToken: String, loadMoreToken: String, type: Int, classId: Int) {
        ZhikuService.get().docList(id, classId, refreshToken, loadMoreToken, type)
                .deliver({ addDisposable(it) },
                        { loadMoreSuccess(DocContentBean().apply { contentPage = it }, API_CONTENT_LIST) },
                        { msg, code -> loadMoreFail(msg, code, API_CONTENT_LIST) })
    }

    companion object {
        const val API_CLASS_LIST = 0
        const val API_CONTENT_LIST = 1
    }
}
