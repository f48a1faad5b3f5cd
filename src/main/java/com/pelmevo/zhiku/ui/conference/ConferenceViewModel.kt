/*
 * Gives the conference and live screens one entry point to ConferenceModel. Each public method
 * passes its arguments straight to the model built by getModel. Results come back through the base
 * class's liveData, where the detail activity treats apiType 1 as the conference detail. Only
 * report adds a check, sending watch data just for a logged-in user.
 */
package com.pelmevo.zhiku.ui.conference

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import user.UserManager
import conference.ConferenceModel
import conference.ConferenceResult

class ConferenceViewModel : CommonViewModel<ConferenceResult, ConferenceModel>() {
    override fun getModel(): ConferenceModel {
        return ConferenceModel()
    }

    fun getCasts(id: Int) {
        model.getCasts(id)
    }

    fun getConfAgendas(id: Int) {
        model.getConfAgendas(id)
    }

    fun getConfDetail(id: Int, slug: String) {
        model.getConfDetail(id, slug)
    }

    fun getConfLives(id: Int) {
        model.getConfLives(id)
    }

    fun getLiveAgendas(id: Int) {
        model.getLiveAgendas(id)
    }

    fun getLiveDetails(id: Int) {
        model.getLiveDetails(id)
    }

    fun getLiveCasts(id: Int, page: Int) {
        model.getLiveCasts(id, page)
    }

    fun getLiveInteractive(page: Int, id: Int) {
        model.getLiveInteractive(page, id)
    }

    fun getVideoUrl(id: Int) {
        model.getVideoUrl(id)
    }

    /**
     * 用户信息同步
     */
    fun syncUserInfo() {
        model.syncUserInfo()
    }

    /**
     * 发送直播互动数据
     *
     * @param body
     */
    fun sendInteractiveData(body: SendInteractiveBody) {
        model.sendInteractiveData(body)
    }

    /**
     * 直播上报
     */
    fun report( bannerId:Int?,liveId:Int,watchTime:Long,location:Int,screenOrientation:Int? ) {
        // Without a login the report is dropped silently, with no error or retry.
        if (UserManager.getInstance().isLogin()) {
            model.report(bannerId,liveId,watchTime,location,screenOrientation)
        }
    }
}
