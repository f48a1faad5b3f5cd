package ebook

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** An e-book's details (apiType 0), and collecting it (apiType 1). */
class EbookDetailsModel : BaseModel<EbookDetailsBean>() {

    fun ebookDetails(bookId: Int) {
        ZhikuService.get().ebookDetails(bookId)
                .deliver({ addDisposable(it) },
                        { loadSuccess(it, API_DETAILS) },
                        { msg, code -> loadFail(msg, code, API_DETAILS) })
    }

    fun collectEbook(bookId: Int, collected: Int, contentType: Int) {
        ZhikuService.get().collect(bookId, collected, contentType)
                .deliver({ addDisposable(it) },
                        { loadSuccess(null, API_COLLECT) },
                        { msg, code -> loadFail(msg, code, API_COLLECT) })
    }

    companion object {
        const val API_DETAILS = 0
        const val API_COLLECT = 1
    }
}
