/*
 * Forwards audio column list requests, with column type, icType and earliest date, to an
 * FmListModel; the inherited base is typed for a ZhiKuBaseBean of ZhiKuSecondListBean.
 */
package com.pelmevo.news.fm.fragment

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import fmlist.FmListModel

class FmListViewModel : CommonViewModel<ZhiKuBaseBean<ZhiKuSecondListBean>, FmListModel>() {


    override fun getModel(): FmListModel {
        return FmListModel()
    }

    fun audioColumnList(columnType: String?, icType: String?, earliestDate: String?) {
        model.audioColumnList(columnType, icType, earliestDate)
    }

}
