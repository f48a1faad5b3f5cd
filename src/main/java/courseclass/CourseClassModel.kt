package courseclass

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean.CoursesDTO.CoursesBean
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Course and live classes: the class tree (apiType 0), a second-level class (1), a page of a
 * class's courses (2; page 1 is the first), setting a course as the organisation's (3).
 */
class CourseClassModel : BaseModel<CourseClassResponse>() {

    fun getCourseClass() {
        ZhikuService.get().courseClass()
                .deliver({ addDisposable(it) },
                        { loadSuccess(CourseClassResponse(courseClasses = it), API_CLASSES) },
                        { msg, code -> loadFail(msg, code, API_CLASSES) })
    }

    fun getCourseSecondClass(id: Int) {
        ZhikuService.get().courseSecondClass(id)
                .deliver({ addDisposable(it) },
                        { loadSuccess(CourseClassResponse(secondClass = it), API_SECOND_CLASS) },
                        { msg, code -> loadFail(msg, code, API_SECOND_CLASS) })
    }

    fun getLiveClass() {
        ZhikuService.get().liveClass()
                .deliver({ addDisposable(it) },
                        { loadSuccess(CourseClassResponse(courseClasses = it), API_CLASSES) },
                        { msg, code -> loadFail(msg, code, API_CLASSES) })
    }

    fun getLiveSecondClass(id: Int) {
        ZhikuService.get().liveSecondClass(id)
                .deliver({ addDisposable(it) },
                        { loadSuccess(CourseClassResponse(secondClass = it), API_SECOND_CLASS) },
                        { msg, code -> loadFail(msg, code, API_SECOND_CLASS) })
    }

    fun teamCourseSet(id: Int, courseIds: String, status: Int, relateType: String) {
        ZhikuService.get().teamCourseSet(id, courseIds, status, relateType)
                .deliver({ addDisposable(it) },
                        { loadSuccess(CourseClassResponse(), API_TEAM_SET) },
                        { msg, code -> loadFail(msg, code, API_TEAM_SET) })
    }

    fun courseSecondClassMore(params: HashMap<String, Any>) {
        morePage(ZhikuService.get().courseSecondClassMore(params), params)
    }

    fun courseSecondLiveClassMore(params: HashMap<String, Any>) {
        morePage(ZhikuService.get().liveSecondClassMore(params), params)
    }

    /** The whole reply is kept (the screen reads its data list); page 1 is a first page. */
    private fun morePage(call: Observable<DataBean<List<CoursesBean>>>,
                         params: HashMap<String, Any>) {
        val firstPage = (params["page"] as? Int ?: 1) <= 1
        call.subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<DataBean<List<CoursesBean>>>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: DataBean<List<CoursesBean>>) {
                if (t.code == 0) {
                    val data = CourseClassResponse(page = t)
                    if (firstPage) loadSuccess(data, API_MORE) else loadMoreSuccess(data, API_MORE)
                } else {
                    if (firstPage) loadFail(t.errorMsg, t.code, API_MORE) else loadMoreFail(t.errorMsg, t.code, API_MORE)
                }
            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                if (firstPage) loadFail(e.message, e.code, API_MORE) else loadMoreFail(e.message, e.code, API_MORE)
            }
        })
    }

    companion object {
        const val API_CLASSES = 0
        const val API_SECOND_CLASS = 1
        const val API_MORE = 2
        const val API_TEAM_SET = 3
    }
}
