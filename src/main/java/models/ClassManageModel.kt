package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.request_body.CreateClassBody
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * The organisation's classes: the list (apiType 0), creating or renaming one (1), publishing a
 * notice to the organisation or to one class (2) and deleting one (3).
 */
class ClassManageModel : BaseModel<SubAccountMemberManagerBean<ZhiKuSecondListBean>>() {

    fun getAllClass() {
        request(0, ApiRepository.getInstance().fetchAllClass())
    }

    fun createClass(body: CreateClassBody) {
        request(1, ApiRepository.getInstance().createClass(body))
    }

    fun publishNotice(body: CreateClassBody) {
        request(2, ApiRepository.getInstance().publishClassNotice(body))
    }

    fun deleteClassById(id: Int) {
        request(3, ApiRepository.getInstance().deleteClass(id))
    }

    private fun request(apiType: Int, call: Observable<DataBean<SubAccountMemberManagerBean<ZhiKuSecondListBean>>>) {
        addDisposable(call.subscribe({ result ->
            if (result.code == 0) loadSuccess(result.data, apiType) else loadFail(result.errorMsg, 0, apiType)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, apiType) }))
    }
}
