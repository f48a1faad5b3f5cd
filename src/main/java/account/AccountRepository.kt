package account

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.request_body.ThirdPartBindBody
import com.pelmevo.common.common.bean.request_body.ThirdPartRawDataBody
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * Account and privacy requests. apiType: binding QQ 0, WeChat 1, Weibo 2; unbinding them 3, 4, 5;
 * the account-deletion agreement 6; deleting the account 7; the third-party profile sent before a
 * bind 8.
 */
class AccountRepository : BaseModel<AccountApi>() {

    fun resignAccountText() {
        request(ApiRepository.getInstance().fetchResignAccountText(), API_RESIGN_TEXT) { AccountApi(it) }
    }

    fun resignAccount() {
        request(ApiRepository.getInstance().resignAccount(), API_RESIGN) { AccountApi() }
    }

    fun thirdPartBind(body: ThirdPartBindBody) {
        request(ApiRepository.getInstance().bindThirdPart(body), platformType(body.platform)) { AccountApi() }
    }

    fun thirdPartUnBind(body: ThirdPartBindBody) {
        request(ApiRepository.getInstance().unbindThirdPart(body), platformType(body.platform) + 3) { AccountApi() }
    }

    fun thirdPartRawData(body: ThirdPartRawDataBody) {
        request(ApiRepository.getInstance().sendThirdPartRawData(body), API_RAW_DATA) { AccountApi() }
    }

    private fun platformType(platform: String?): Int = when (platform) {
        "weixin" -> 1
        "sina" -> 2
        else -> 0
    }

    private fun <T> request(observable: Observable<DataBeanEx<T>>, apiType: Int, wrap: (T?) -> AccountApi) {
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(wrap(result.data ?: result.datas), apiType)
            } else {
                loadFail(result.errorMsg, result.code, apiType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, apiType)
        }))
    }

    companion object {
        const val API_RESIGN_TEXT = 6
        const val API_RESIGN = 7
        const val API_RAW_DATA = 8
    }
}
