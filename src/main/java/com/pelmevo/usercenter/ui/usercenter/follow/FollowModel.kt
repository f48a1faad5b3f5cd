package com.pelmevo.usercenter.ui.usercenter.follow

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.zgjkj.api.ApiRepository
import follow.FollowListBean
import io.reactivex.Observable

/**
 * A user's follows and fans (apiType 0) and followed zones (apiType 1), page by page; the request*
 * calls give the first page, the requestMore* calls the next ones.
 */
class FollowModel : BaseModel<FollowListBean>() {

    fun requestFollowList(page: Int, size: Long, memCard: String) =
        request(ApiRepository.getInstance().fetchFollowUsers(memCard, page, size), 0, false)

    fun requestMoreFollowList(page: Int, size: Long, memCard: String) =
        request(ApiRepository.getInstance().fetchFollowUsers(memCard, page, size), 0, true)

    fun requestFansList(page: Int, size: Long, memCard: String) =
        request(ApiRepository.getInstance().fetchFansUsers(memCard, page, size), 0, false)

    fun requestMoreFansList(page: Int, size: Long, memCard: String) =
        request(ApiRepository.getInstance().fetchFansUsers(memCard, page, size), 0, true)

    fun requestFollowSubject(page: Int, size: Int, memCard: String) =
        request(ApiRepository.getInstance().fetchFollowSubjects(memCard, page, size), 1, false)

    fun requestMoreFollowSubject(page: Int, size: Int, memCard: String) =
        request(ApiRepository.getInstance().fetchFollowSubjects(memCard, page, size), 1, true)

    private fun request(call: Observable<DataBean<FollowListBean>>, apiType: Int, more: Boolean) {
        addDisposable(call.subscribe({ result ->
            if (result.code == 0) {
                val bean = result.data ?: FollowListBean()
                if (more) loadMoreSuccess(bean, apiType) else loadSuccess(bean, apiType)
            } else {
                if (more) loadMoreFail(result.errorMsg, 0, apiType) else loadFail(result.errorMsg, 0, apiType)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (more) loadMoreFail(message, 0, apiType) else loadFail(message, 0, apiType)
        }))
    }
}
