package com.pelmevo.usercenter.ui.vip

import bean.VipTaskResult
import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable
import com.pelmevo.common.common.bean.DataBeanEx

/**
 * The VIP tasks of one membership kind (vipType 5 personal, 6 team): the list (apiType 0) and the
 * claim of one finished task's reward (apiType 1). Whether a reward is granted is the server's.
 */
class VipTaskModel : BaseModel<VipTaskResult>() {

    fun getVipTaskList(vipType: Int) {
        request(ApiRepository.getInstance().fetchVipTaskList(vipType), API_LIST)
    }

    fun receiveTaskReward(scoreCode: String?, source: Int, vipType: Int, taskName: String?) {
        request(ApiRepository.getInstance().receiveVipTaskReward(scoreCode, source, vipType, taskName), API_REWARD)
    }

    private fun request(observable: Observable<DataBeanEx<VipTaskResult>>, apiType: Int) {
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas ?: VipTaskResult(), apiType)
            } else {
                loadFail(result.errorMsg, result.code, apiType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, apiType)
        }))
    }

    companion object {
        const val API_LIST = 0
        const val API_REWARD = 1
    }
}
