package model

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody
import com.pelmevo.common.common.bean.user.UserLabelManagerBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * The profile screens' requests. apiType: 1 profile fields saved, 2 the label lists, 3 the chosen
 * labels saved, 4 the identities offered (an ArrayList). The avatar and background uploads are
 * the view model's own (0 and 6).
 */
class ProfileModel : BaseModel<Any>() {

    fun updateUserInfo(body: UpdateUserInfoBody) {
        request(ApiRepository.getInstance().updateProfile(body), API_UPDATE_INFO)
    }

    fun userLabelList() {
        request(ApiRepository.getInstance().fetchUserLabels(), API_LABEL_LIST)
    }

    fun changeLabels(bean: UserLabelManagerBean?) {
        request(ApiRepository.getInstance().saveUserLabels(bean), API_LABEL_SAVE)
    }

    fun getIdentityList() {
        addDisposable(ApiRepository.getInstance().fetchIdentityList().subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(ArrayList(result.data ?: result.datas ?: emptyList()), API_IDENTITY)
            } else {
                loadFail(result.errorMsg, result.code, API_IDENTITY)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_IDENTITY)
        }))
    }

    private fun <T : Any> request(observable: Observable<DataBeanEx<T>>, apiType: Int) {
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas ?: result, apiType)
            } else {
                loadFail(result.errorMsg, result.code, apiType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, apiType)
        }))
    }

    companion object {
        const val API_UPDATE_INFO = 1
        const val API_LABEL_LIST = 2
        const val API_LABEL_SAVE = 3
        const val API_IDENTITY = 4
    }
}
