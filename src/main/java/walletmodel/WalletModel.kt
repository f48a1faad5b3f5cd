package walletmodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.request_body.ThirdPartPayBindBody
import com.pelmevo.common.common.bean.request_body.WithdrawApplyBody
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * The wallet: its overview (apiType 0), the withdrawal info (1), binding (2) or unbinding (3) the
 * WeChat account money is paid out to, and a withdrawal application (4). Balances and the result
 * of an application are the server's.
 */
class WalletModel : BaseModel<WalletInfoBean>() {

    fun getWalletData() {
        request(ApiRepository.getInstance().fetchWalletData(), API_WALLET) { WalletInfoBean(walletData = it) }
    }

    fun getCashInfo() {
        request(ApiRepository.getInstance().fetchCashInfo(), API_CASH_INFO) { WalletInfoBean(cashInfo = it) }
    }

    fun thirdPartPayBind(body: ThirdPartPayBindBody) {
        val apiType = if (body.flag == "bind") API_BIND else API_UNBIND
        request(ApiRepository.getInstance().bindWithdrawAccount(body), apiType) { WalletInfoBean() }
    }

    fun withdrawApply(body: WithdrawApplyBody) {
        request(ApiRepository.getInstance().applyWithdraw(body), API_WITHDRAW) { WalletInfoBean() }
    }

    private fun <T> request(observable: Observable<DataBeanEx<T>>, apiType: Int, wrap: (T?) -> WalletInfoBean) {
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
        const val API_WALLET = 0
        const val API_CASH_INFO = 1
        const val API_BIND = 2
        const val API_UNBIND = 3
        const val API_WITHDRAW = 4
    }
}
