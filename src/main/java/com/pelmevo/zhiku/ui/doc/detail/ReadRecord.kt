package com.pelmevo.zhiku.ui.doc.detail

import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/**
 * The page a document was left at, kept on the server: the document detail answers it back as
 * readPageNumber next time. A failed save is dropped (the reader is leaving).
 */
object ReadRecord {

    @JvmStatic
    fun save(docId: Int, page: Int) {
        ZhikuService.get().saveDocReadRecord(docId, page).deliver({}, {}, { _, _ -> })
    }
}
