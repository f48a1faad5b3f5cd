package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The settings screens' requests: the about page's contact rows (the whole reply, a DataBean of
 * ZhiKuBaseBean rows, as AboutActivity reads it) and the confirmation of a web login scanned from
 * a QR code (its url).
 */
class SettingsModel : BaseModel<Any>() {

    fun fetchAboutInfo() {
        addDisposable(ApiRepository.getInstance().fetchAboutInfo().subscribe({ result ->
            if (result.code == 0) loadSuccess(result) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }

    fun webLogin(url: String?) {
        addDisposable(ApiRepository.getInstance().fetchNetCodeMessage(url).subscribe({ result ->
            if (result.code == 0) loadSuccess(result) else loadFail(result.errorMsg)
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
