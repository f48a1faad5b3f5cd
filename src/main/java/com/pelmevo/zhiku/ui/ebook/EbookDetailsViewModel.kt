/*
 * Thin view model that creates an EbookDetailsModel and forwards detail and collect requests to it
 * unchanged; results reach the activity through the liveData it observes.
 */
package com.pelmevo.zhiku.ui.ebook

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import ebook.EbookDetailsModel

class EbookDetailsViewModel : CommonViewModel<EbookDetailsBean, EbookDetailsModel>() {
    override fun getModel(): EbookDetailsModel {
        return EbookDetailsModel()
    }

    /**
     * 请求电子书详情数据
     * @param bookId 书ID
     */
    fun ebookDetails(bookId: Int) {
        model.ebookDetails(bookId)
    }

    fun collectEbook(bookId: Int, collected: Int, contentType: Int) {
        model.collectEbook(bookId, collected, contentType)
    }
}
