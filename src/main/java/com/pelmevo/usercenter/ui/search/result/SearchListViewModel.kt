/*
 * Hands search-result requests and live reminders to the SearchListModel that getModel creates;
 * the view model keeps no state of its own.
 */
package com.pelmevo.usercenter.ui.search.result

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.SearchBody
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import searchlistmodel.SearchListModel

class SearchListViewModel : CommonViewModel<ZhiKuBaseBean<ZhiKuSecondListBean>, SearchListModel>() {
    override fun getModel(): SearchListModel {
        return SearchListModel()
    }

    fun searchData(searchBody: SearchBody) {
        model.searchData(searchBody)
    }

    /**
     * A null position is passed to the model as is, together with type.
     */
    fun liveRemind(position: Int?, type: Int) {
        model.liveRemind(position, type)
    }

    override fun onDestroy() {

    }
}
