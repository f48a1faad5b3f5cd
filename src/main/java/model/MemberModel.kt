package model

import bean.MemberListResponse
import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.SubAccountBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * The organisation's members: the list (apiType 0), looking an account up by phone (1), adding
 * it (2), giving or taking admin rights (3) and removing members (4). Each reply is handed on as a
 * [MemberListResponse] with the apiType of its call.
 */
class MemberModel : BaseModel<MemberListResponse>() {

    fun subAccountList(rankType: String, memberCode: String?) {
        request<SubAccountMemberManagerBean<ZhiKuSecondListBean>>(0, ApiRepository.getInstance().fetchSubAccountList(rankType, memberCode)) { MemberListResponse(data = it) }
    }

    fun selectSubAccount(phone: String?, areaCode: String?, name: String?) {
        request<SubAccountBean>(1, ApiRepository.getInstance().selectSubAccount(phone, areaCode, name)) { MemberListResponse(subAccount = it) }
    }

    fun addSubAccount(memcard: String?, phone: String?, areaCode: String?, name: String?) {
        request<SubAccountBean>(2, ApiRepository.getInstance().addSubAccount(memcard, phone, areaCode, name)) { MemberListResponse(subAccount = it) }
    }

    fun setUserManage(manager: Int, memCard: String) {
        request<Any>(3, ApiRepository.getInstance().setUserManage(manager, memCard)) { MemberListResponse() }
    }

    fun deleteStudent(opType: Int, memcards: String?) {
        request<Any>(4, ApiRepository.getInstance().deleteStudent(opType, memcards)) { MemberListResponse() }
    }

    private fun <D> request(apiType: Int, call: Observable<DataBean<D>>, wrap: (D?) -> MemberListResponse) {
        addDisposable(call.subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(wrap(result.data), apiType)
            } else {
                loadFail(result.errorMsg, 0, apiType)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message, 0, apiType) }))
    }
}
