/*
 * Loads a rank list through LeaderboardModel for a given rank type and class id, assigns display
 * ranks to its entries, and publishes the outcome on liveData. Results come back through
 * onLoadFinish or onLoadFail once register() has attached this view model as the model's listener;
 * onDestroy() detaches it.
 */
package com.pelmevo.usercenter.ui.usercenter.leaderboard

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class LeaderboardViewModel : MvvmBaseViewModel<LeaderboardModel>(), SuperBaseModel.IBaseModelListener<SubAccountMemberManagerBean<ZhiKuSecondListBean>?> {
    val liveData: MutableLiveData<LiveDataBean<SubAccountMemberManagerBean<ZhiKuSecondListBean>?>> = MutableLiveData()
    private val liveDataBean: LiveDataBean<SubAccountMemberManagerBean<ZhiKuSecondListBean>?> = LiveDataBean()

    override fun getModel(): LeaderboardModel {
        return LeaderboardModel()
    }

    override fun onLoadFinish(bean: SubAccountMemberManagerBean<ZhiKuSecondListBean>?) {
        super.onLoadFinish(bean)
        liveDataBean.isSuccess = true
        // A null reply still counts as success with a null bean; message is not reset here, so it
        // keeps any earlier failure text.
        liveDataBean.bean = bean?.let { getRankListByType(it) }
        liveData.value = liveDataBean
    }

    // Equal online time shares the previous rank; lower online time gets its position-based rank
    private fun getRankListByType(bean: SubAccountMemberManagerBean<ZhiKuSecondListBean>): SubAccountMemberManagerBean<ZhiKuSecondListBean> {
        // Ranks follow the received order, which is taken as highest onlineTime first: times 50,
        // 50 and 30 give ranks 1, 1 and 3.
        val list: MutableList<ZhiKuSecondListBean> = mutableListOf()
        bean.datas?.let { list.addAll(it) }
        val size = list.size
        for (i in 0..<size) {
            if (i == 0) {
                list[0].subAccountData?.rankIndex = 1
            } else {
                // From the second entry on, both this entry and the one before it need non-null
                // subAccountData and onlineTime, or the !! throws.
                if (list[i].subAccountData?.onlineTime!! < list[i - 1].subAccountData?.onlineTime!!) {
                    list[i].subAccountData?.rankIndex = i + 1
                } else {
                    list[i].subAccountData?.rankIndex = list[i - 1].subAccountData?.rankIndex!!
                }
            }
        }
        // rankIndex was written into the same subAccountData objects the reply holds; only the
        // list container is new.
        bean.datas = list
        return bean
    }

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        liveDataBean.isSuccess = false
        liveDataBean.bean = null
        liveDataBean.message = message
        liveData.value = liveDataBean
    }

    /**
     * Forwards the rank type and class id unchanged to the model; the result arrives later through
     * the listener callbacks.
     */
    fun subAccountList(rankType: String, classId: String?) {
        model.getRankList(rankType, classId)
    }

    override fun register() {
        model.register(this)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
