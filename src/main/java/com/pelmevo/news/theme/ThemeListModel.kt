package com.pelmevo.news.theme

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.news.ThemeListBean
import com.pelmevo.news.api.NewsService
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/**
 * Topic (专题) classes and the topics of a class. apiType 0: the classes (asked with a negative
 * class id); apiType 1: a page of topics, the first page asked with the cursor "1".
 */
class ThemeListModel : BaseModel<ThemeListBean>() {

    fun requestThemeList(typeId: Int, orderTypeId: String?, loadMoreId: String?, nums: Int) {
        val apiType = if (typeId < 0) API_CLASSES else API_THEMES
        val firstPage = ZhikuService.isFirstPage(loadMoreId)
        NewsService.get().themeList(typeId, orderTypeId, loadMoreId, nums)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it, apiType) else loadMoreSuccess(it, apiType) },
                        { msg, code -> if (firstPage) loadFail(msg, code, apiType) else loadMoreFail(msg, code, apiType) })
    }

    companion object {
        const val API_CLASSES = 0
        const val API_THEMES = 1
    }
}
