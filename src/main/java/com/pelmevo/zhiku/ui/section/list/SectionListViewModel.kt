/*
 * Picks a SectionListModel loader from moduleType; the base class is typed to a paged
 * ZhiKuBaseBean of ZhiKuSecondListBean.
 */
package com.pelmevo.zhiku.ui.section.list

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import sectionlistmodel.SectionListModel

class SectionListViewModel : CommonViewModel<ZhiKuBaseBean<ZhiKuSecondListBean>, SectionListModel>() {
    override fun getModel(): SectionListModel {
        return SectionListModel()
    }

    fun getData(sectionId: Int, moduleType: Int, moduleId: Int, pageKey: String, pageSize: Int) {
        when (moduleType) {
            -101 -> {
                // The page size here is fixed at 20, and the caller's pageSize, which is 10 from
                // the activity, is ignored.
                getUsers(sectionId, pageKey, 20)
            }
            else -> {
                getOtherModuleItemList(sectionId, moduleId, pageKey, pageSize)
            }
        }
    }

    private fun getOtherModuleItemList(sectionId: Int, moduleId: Int, pageKey: String, pageSize: Int) {
        // moduleType is not forwarded, so every type except -101, including -1, takes this same
        // call.
        model.loadModuleItemList(sectionId, moduleId, pageKey, pageSize, 0L, 1)
    }

    private fun getUsers(sectionId: Int, pageKey: String, pageSize: Int) {
        model.loadUsers(sectionId, pageKey, pageSize)
    }
}
