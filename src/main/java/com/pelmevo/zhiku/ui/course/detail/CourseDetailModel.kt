package com.pelmevo.zhiku.ui.course.detail

import com.common.frame.model.BaseModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import coursedata.CourseDetailData
import io.reactivex.Observable

/**
 * The course detail screen's requests. apiType of each answer: 0 detail, 1 play address,
 * 2 attachment, 3 interaction, 4 highlights, 5 recommendations, 6 prize fetched, 7 signed up,
 * 8 interaction sent, 9 comment sent, 10 collected, 11 scholarship, 12 reminder. Likes, study
 * time and progress are sent without an answer to the screen.
 */
class CourseDetailModel : BaseModel<CourseDetailData>() {

    private fun request(call: Observable<DataBean<CourseDetailData>>, apiType: Int) {
        call.deliver({ addDisposable(it) },
                { loadSuccess(it ?: CourseDetailData(), apiType) },
                { msg, code -> loadFail(msg, code, apiType) })
    }

    private fun send(call: Observable<DataBean<Any>>) {
        call.deliver({ addDisposable(it) }, {}, { _, _ -> })
    }

    fun getCourseData(courseId: Int, publishStatus: Int, cacheMsType: Int, advType: Int) =
            request(ZhikuService.get().courseDetail(courseId, publishStatus, cacheMsType, advType), API_DETAIL)

    fun requestSafeUrl(id: Int, studyType: Int) = request(ZhikuService.get().safeUrl(id, studyType), API_SAFE_URL)

    fun getLessonAttachment(lid: Int) = request(ZhikuService.get().lessonAttachment(lid), API_ATTACHMENT)

    fun getInteractiveData(cover: String?) = request(ZhikuService.get().courseInteractive(cover), API_INTERACTIVE)

    fun getHighLightData(id: Int, publishStatus: Int) = request(ZhikuService.get().highLights(id, publishStatus), API_HIGHLIGHT)

    fun getRecommendData(id: Int, page: Int) = request(ZhikuService.get().courseRecommend(id, page), API_RECOMMEND)

    fun fetchPrize(prizeId: Int) = request(ZhikuService.get().fetchPrize(prizeId), API_PRIZE)

    fun liveInteractionLike(id: Int, status: Int) = send(ZhikuService.get().interactionLike(id, status))

    fun liveRemind(courseId: Int, status: Int) {
        ZhikuService.get().liveRemind(courseId, status).deliver({ addDisposable(it) },
                { loadSuccess(CourseDetailData().apply { reverse = it }, API_REMIND) },
                { msg, code -> loadFail(msg, code, API_REMIND) })
    }

    fun liveSign(bean: CourseDetailBean) = request(ZhikuService.get().liveSign(bean.courseId), API_SIGN)

    fun sendInteractiveData(body: SendInteractiveBody) = request(ZhikuService.get().courseSendInteractive(body), API_SEND_INTERACTIVE)

    fun sendComment(body: CommentCommitBody) = request(ZhikuService.get().lessonComment(body), API_COMMENT)

    fun collect(courseId: Int?, type: Int) = request(ZhikuService.get().courseCollect(courseId, type), API_COLLECT)

    fun scholarship(bookId: Int, lessonId: Int, scholarshipNum: Int, scholarshipBeHidden: Int, scholarshipRecNum: Int) =
            request(ZhikuService.get().scholarship(bookId, lessonId, scholarshipNum, scholarshipBeHidden, scholarshipRecNum), API_SCHOLARSHIP)

    fun statisticTime(courseId: Int, chapterId: Int, sectionId: Int, unitId: Int, videoId: Int,
                      videoDuration: Long, durationTime: Long, watchedTime: Long, isReplay: Int) =
            send(ZhikuService.get().studyTime(courseId, chapterId, sectionId, unitId, videoId, videoDuration, durationTime, watchedTime, isReplay))

    fun uploadLiveDuration(videoId: Int, durationTime: Long, playback: Int) =
            send(ZhikuService.get().liveDuration(videoId, durationTime, playback))

    fun uploadStudyProgress(sectionId: Int, videoId: Int, sign: String?, watchedTime: Int) =
            send(ZhikuService.get().studyProgress(sectionId, videoId, sign, watchedTime))

    companion object {
        const val API_DETAIL = 0
        const val API_SAFE_URL = 1
        const val API_ATTACHMENT = 2
        const val API_INTERACTIVE = 3
        const val API_HIGHLIGHT = 4
        const val API_RECOMMEND = 5
        const val API_PRIZE = 6
        const val API_SIGN = 7
        const val API_SEND_INTERACTIVE = 8
        const val API_COMMENT = 9
        const val API_COLLECT = 10
        const val API_SCHOLARSHIP = 11
        const val API_REMIND = 12
    }
}
