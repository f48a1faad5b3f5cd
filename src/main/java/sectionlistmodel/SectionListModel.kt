package sectionlistmodel

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** The pages of one module of a section, or of its authors; the page key "1" asks the first page. */
class SectionListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun loadModuleItemList(sectionId: Int, moduleId: Int, pageKey: String, pageSize: Int, refresh: Long, order: Int) {
        val firstPage = ZhikuService.isFirstPage(pageKey)
        ZhikuService.get().sectionModuleItems(moduleId, sectionId, pageKey, pageSize, refresh, order)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }

    fun loadUsers(sectionId: Int, pageKey: String, pageSize: Int) {
        val firstPage = ZhikuService.isFirstPage(pageKey)
        ZhikuService.get().sectionAuthors(sectionId, pageKey, pageSize)
                .deliver({ addDisposable(it) },
                        { if (firstPage) loadSuccess(it) else loadMoreSuccess(it) },
                        { msg, _ -> if (firstPage) loadFail(msg) else loadMoreFail(msg) })
    }
}
