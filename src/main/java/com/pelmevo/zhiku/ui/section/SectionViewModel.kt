/*
 * Forwards a section id to the model's section-detail loader; getModel supplies a new
 * SectionModel, and the base class is typed to a list of ZhiKuSecondListBean.
 */
package com.pelmevo.zhiku.ui.section

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import sectionmodel.SectionModel

class SectionViewModel : CommonViewModel<List<ZhiKuSecondListBean>, SectionModel>() {
    fun getSectionDetail(sectionId: Int) {
        model.loadSectionDetail(sectionId)
    }

    override fun getModel(): SectionModel {
        return SectionModel()
    }
}
