package com.pelmevo.zhiku.ui.doc.detail

import com.pelmevo.database.db.DocDB
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import user.UserManager

/**
 * The page a document was left at, kept on the device for the user (DocDB: the detail opens there when the
 * server answers no readPageNumber) and sent to the server. A failed send is dropped (the reader is leaving).
 */
object ReadRecord {

    @JvmStatic
    fun save(docId: Int, page: Int) {
        DocDB.save(docId, UserManager.config.userId, page)
        ZhikuService.get().saveDocReadRecord(docId, page).deliver({}, {}, { _, _ -> })
    }
}
