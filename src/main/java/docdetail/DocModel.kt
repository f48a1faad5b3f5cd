package docdetail

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.DocDetailsBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** A library document's details and pages (apiType 0), and collecting it (apiType 1). */
class DocModel : BaseModel<DocDetailsBean>() {

    fun readDetails(docId: Int?, pageIndex: Int, page: Int?, pageSize: Int?) {
        ZhikuService.get().docDetails(docId, pageIndex, page, pageSize)
                .deliver({ addDisposable(it) },
                        { loadSuccess(it, API_DETAILS) },
                        { msg, code -> loadFail(msg, code, API_DETAILS) })
    }

    /** state 1 collects, 2 removes it. */
    fun collect(docId: Int, state: Int, source: Int) {
        ZhikuService.get().collect(docId, state, source)
                .deliver({ addDisposable(it) },
                        { loadSuccess(null, API_COLLECT) },
                        { msg, code -> loadFail(msg, code, API_COLLECT) })
    }

    companion object {
        const val API_DETAILS = 0
        const val API_COLLECT = 1
    }
}
