package models

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.zhiku.api.ZhikuService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Live and meeting lists; each result is the whole reply (its cursors are read from it):
 * apiType 0 live list (of a course type, or the live tab's lives and meeting lives by day),
 * 1 meeting list, 2 meeting live list, 6 live appointment.
 */
class LiveModel : BaseModel<DataBean<*>>() {

    fun getLiveList(courseType: Int, loadMore: String) {
        request(ZhikuService.get().liveList(courseType, loadMore), API_LIVE_LIST, ZhikuService.isFirstPage(loadMore))
    }

    /** The live tab's list; a page after the first ("0") names the last live's and the last meeting live's date and id. */
    fun getLiveList(refresh: String, loadMore: String, type: String, lastDate: String,
                    liveId: String, lastConferenceLiveDate: String, conferenceLiveId: String) {
        request(ZhikuService.get().liveHome(refresh, loadMore, type, lastDate, liveId, lastConferenceLiveDate, conferenceLiveId),
                API_LIVE_LIST, loadMore == "0")
    }

    fun getMeetingList(drawType: Int, page: Int) {
        request(ZhikuService.get().meetingList(drawType, page), API_MEETING_LIST, page <= 1)
    }

    /** The first page is asked with both cursors cleared (course ids 0). */
    fun getMeetingLiveList(firstCourseId: Int, firstStartDate: String, lastCourseId: Int, lastStartDate: String,
                           filter: Int, loadMore: String) {
        request(ZhikuService.get().meetingLiveList(firstCourseId, firstStartDate, lastCourseId, lastStartDate, filter, loadMore),
                API_MEETING_LIVE_LIST, firstCourseId == 0 && lastCourseId == 0)
    }

    fun liveRemind(courseId: Int, appointmentStatus: Int) {
        request(ZhikuService.get().liveRemind(courseId, appointmentStatus), API_REMIND, true)
    }

    private fun request(call: Observable<out DataBean<*>>, apiType: Int, firstPage: Boolean) {
        call.subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<DataBean<*>>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: DataBean<*>) {
                if (t.code == 0) {
                    if (firstPage) loadSuccess(t, apiType) else loadMoreSuccess(t, apiType)
                } else {
                    if (firstPage) loadFail(t.errorMsg, t.code, apiType) else loadMoreFail(t.errorMsg, t.code, apiType)
                }
            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                if (firstPage) loadFail(e.message, e.code, apiType) else loadMoreFail(e.message, e.code, apiType)
            }
        })
    }

    companion object {
        const val API_LIVE_LIST = 0
        const val API_MEETING_LIST = 1
        const val API_MEETING_LIVE_LIST = 2
        const val API_REMIND = 6
    }
}
