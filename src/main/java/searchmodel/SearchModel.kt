package searchmodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The suggestions while a keyword is typed (rows with forecastData), for the search type shown.
 */
class SearchModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun searchAssociate(type: Int, keyword: String) {
        addDisposable(ApiRepository.getInstance().fetchSearchAssociate(type, keyword).subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) loadSuccess(bean) else loadFail(result.errorMsg)
        }, { e ->
            loadFail(ExceptionHandle.handleException(e).message)
        }))
    }
}
