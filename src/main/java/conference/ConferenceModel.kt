package conference

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import io.reactivex.Observable
import user.UserManager

/**
 * The conference and meeting-live requests. apiType of each answer: 0 live details, 1 conference
 * details, 2 conference guests, 3 conference agenda, 4 conference lives, 5 live agenda, 6 live
 * guests, 7 live interaction, 8 comment sent, 10 video address, 11 user info synced.
 */
class ConferenceModel : BaseModel<ConferenceResult>() {

    private fun request(call: Observable<DataBean<ConferenceResult>>, apiType: Int) {
        call.deliver({ addDisposable(it) },
                { loadSuccess(it ?: ConferenceResult(), apiType) },
                { msg, code -> loadFail(msg, code, apiType) })
    }

    fun getLiveDetails(id: Int) = request(ZhikuService.get().meetingLiveDetails(id), API_LIVE_DETAILS)

    fun getConfDetail(id: Int, slug: String) = request(ZhikuService.get().confDetail(id, slug), API_CONF_DETAIL)

    fun getCasts(id: Int) = request(ZhikuService.get().confCasts(id), API_CONF_CASTS)

    fun getConfAgendas(id: Int) = request(ZhikuService.get().confAgendas(id), API_CONF_AGENDAS)

    fun getConfLives(id: Int) = request(ZhikuService.get().confLives(id), API_CONF_LIVES)

    fun getLiveAgendas(id: Int) = request(ZhikuService.get().liveAgendas(id), API_LIVE_AGENDAS)

    fun getLiveCasts(id: Int, page: Int) = request(ZhikuService.get().liveCasts(id, page), API_LIVE_CASTS)

    fun getLiveInteractive(page: Int, id: Int) = request(ZhikuService.get().liveInteractive(page, id), API_LIVE_INTERACTIVE)

    fun sendInteractiveData(body: SendInteractiveBody) = request(ZhikuService.get().sendInteractive(body), API_SEND_INTERACTIVE)

    fun getVideoUrl(id: Int) = request(ZhikuService.get().meetingVideoUrl(id), API_VIDEO_URL)

    /** Refreshes the signed-in user's info (certified now?) and then tells the screen (apiType 11). */
    fun syncUserInfo() {
        ZhikuService.get().userInfo().deliver({ addDisposable(it) }, { info ->
            if (info != null) UserManager.ConfigHolder.getInstance().saveUserInfo(info)
            loadSuccess(ConferenceResult(), API_SYNC_USER)
        }, { msg, code -> loadFail(msg, code, API_SYNC_USER) })
    }

    fun report(bannerId: Int?, liveId: Int, watchTime: Long, location: Int, screenOrientation: Int?) {
        ZhikuService.get().liveReport(bannerId, liveId, watchTime, location, screenOrientation)
                .deliver({ addDisposable(it) }, {}, { _, _ -> })
    }

    companion object {
        const val API_LIVE_DETAILS = 0
        const val API_CONF_DETAIL = 1
        const val API_CONF_CASTS = 2
        const val API_CONF_AGENDAS = 3
        const val API_CONF_LIVES = 4
        const val API_LIVE_AGENDAS = 5
        const val API_LIVE_CASTS = 6
        const val API_LIVE_INTERACTIVE = 7
        const val API_SEND_INTERACTIVE = 8
        const val API_VIDEO_URL = 10
        const val API_SYNC_USER = 11
    }
}
