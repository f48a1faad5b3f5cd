package com.pelmevo.usercenter.ui.usercenter.leaderboard

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * The organisation's members ranked by rankType, for one class or (empty classId) all of them.
 */
class LeaderboardModel : BaseModel<SubAccountMemberManagerBean<ZhiKuSecondListBean>?>() {

    fun getRankList(rankType: String?, classId: String?) {
        addDisposable(ApiRepository.getInstance().fetchMemberRankList(rankType, classId).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
