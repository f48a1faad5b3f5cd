package com.pelmevo.zhiku.ui.theme.detail

import com.common.frame.model.BaseModel
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import themedetail.ThemeDetailData

/** A topic's detail (apiType 0) and the pages of its articles (apiType 1; page 1 is the first). */
class ThemeDetailModel : BaseModel<ThemeDetailData?>() {

    fun loadThemeDetails(id: Int) {
        ZhikuService.get().themeDetail(id)
                .deliver({ addDisposable(it) },
                        { loadSuccess(it, API_DETAIL) },
                        { msg, code -> loadFail(msg, code, API_DETAIL) })
    }

    fun loadThemeNews(id: Int, tag: String?, type: Int, isLead: Long, page: Int) {
        val firstPage = page <= 1
        ZhikuService.get().themeNews(id, tag, type, isLead, page)
                .deliver({ addDisposable(it) },
                        {
                            val data = ThemeDetailData().apply { news = it }
                            if (firstPage) loadSuccess(data, API_NEWS) else loadMoreSuccess(data, API_NEWS)
                        },
                        { msg, code -> if (firstPage) loadFail(msg, code, API_NEWS) else loadMoreFail(msg, code, API_NEWS) })
    }

    companion object {
        const val API_DETAIL = 0
        const val API_NEWS = 1
    }
}
