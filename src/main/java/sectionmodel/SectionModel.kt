package sectionmodel

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/** A section's (专题) detail rows. */
class SectionModel : BaseModel<List<ZhiKuSecondListBean>>() {

    fun loadSectionDetail(sectionId: Int) {
        ZhikuService.get().sectionDetail(sectionId)
                .deliver({ addDisposable(it) }, { loadSuccess(it) }, { msg, _ -> loadFail(msg) })
    }
}
