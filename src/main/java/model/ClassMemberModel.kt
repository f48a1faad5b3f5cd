package model

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * Adding members to a class: the organisation's members not yet in it (apiType 0) and adding the
 * chosen ones, their ids joined by commas (apiType 1).
 */
class ClassMemberModel : BaseModel<SubAccountMemberManagerBean<ZhiKuSecondListBean>?>() {

    fun findMemberNotInClass(classId: String) {
        request(0, ApiRepository.getInstance().fetchMembersNotInClass(classId))
    }

    fun addStudents(classId: String, ids: String) {
        request(1, ApiRepository.getInstance().addClassStudents(classId, ids))
    }

    private fun request(apiType: Int, call: Observable<DataBean<SubAccountMemberManagerBean<ZhiKuSecondListBean>>>) {
        addDisposable(call.subscribe({ result ->
            if (result.code == 0) loadSuccess(result.data, apiType) else loadFail(result.errorMsg, 0, apiType)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, apiType) }))
    }
}
