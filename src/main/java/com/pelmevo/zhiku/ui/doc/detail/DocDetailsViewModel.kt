/*
 * Thin view model that forwards document detail and collect requests unchanged to a DocModel it
 * creates itself. The activity reads the results from the inherited liveData.
 */
package com.pelmevo.zhiku.ui.doc.detail

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.zhiku.DocDetailsBean
import docdetail.DocModel

class DocDetailsViewModel : CommonViewModel<DocDetailsBean, DocModel>() {
    override fun getModel(): DocModel = DocModel()

    fun docReadDetails(docId: Int?, pageIndex: Int, page: Int?, pageSize: Int?) {
        model.readDetails(docId, pageIndex, page, pageSize)
    }

    fun collectDoc(docId: Int, state: Int, source: Int) {
        model.collect(docId, state, source)
    }
}
