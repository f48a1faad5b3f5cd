package repository

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * A member's home-page profile, by member card.
 */
class UserCenterModel : BaseModel<UserBean>() {

    fun loadMemberInfo(member: String) {
        addDisposable(ApiRepository.getInstance().fetchMemberInfo(member).subscribe({ result ->
            val user = result.data ?: result.datas
            if (result.code == 0 && user != null) {
                loadSuccess(user)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
