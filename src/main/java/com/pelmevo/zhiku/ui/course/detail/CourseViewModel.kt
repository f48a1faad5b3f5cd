/*
 * Backs the course detail screen: public methods forward load and action requests to a
 * CourseDetailModel, and every result comes back through onLoadFinish or onLoadFail, which write
 * into one reused LiveDataBean and post it on liveData. The rest works out screen state from a
 * CourseDetailBean and a BookResource, with no network call. getCoverViewType picks the cover;
 * permissionCheck turns that cover into a CoursePermission; bottomStateViewIsVisible and
 * bottomViewIntercept then use that permission. initTab builds the tab list and fragment list, and
 * getCurrentIndex picks the starting tab from the same inputs. statisticTime reports watch time
 * and keeps local lesson progress in LessonDB from moving backwards. register must run before any
 * request so that results reach the callbacks, and onDestroy unregisters.
 */
package com.pelmevo.zhiku.ui.course.detail

import user.UserManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.preference.SpUtil
import com.common.frame.utils.LogUtils
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.HighLightBean
import com.pelmevo.common.common.bean.zhiku.TabSubscriptBean
import com.pelmevo.database.bean.StudyLessonBean
import com.pelmevo.database.db.LessonDB
import com.pelmevo.zhiku.R
import coursedata.CatalogData
import coursedata.CourseDetailData
import coursedata.HighLightData
import resource.BookResource
import resource.MediaType2
import coursetab.CatalogTabFactory
import coursetab.DescTabFactory
import coursetab.HighlightTabFactory
import coursetab.InteractionTabFactory
import coursetab.RecommendTabFactory
import coursetab.WelfareTabFactory
import kotlin.math.floor

/**
 * Acts as the model's listener for CourseDetailData, so one callback pair serves every request and
 * apiType tells the callers apart.
 */
class CourseViewModel : MvvmBaseViewModel<CourseDetailModel>(), SuperBaseModel.IBaseModelListener<CourseDetailData> {


    //========================================================================================//
    // region 跟fragment交互
    //========================================================================================//
    val liveDataFragmentManager = MutableLiveData<FragmentManager>()


    val liveDataHighIndex = MutableLiveData<Int>()
    val liveDataHighList = MutableLiveData<List<HighLightBean>>()

    val liveDataHighLight = MutableLiveData<HighLightData>()

    val liveDataCatalog = MutableLiveData<CatalogData>()

    val liveDataCatalogIndex = MutableLiveData<Int>()

    //课程详情
    val liveData = MutableLiveData<LiveDataBean<CourseDetailData>>()

    /**
     * Live maps to LIVE and Audio to AUDIO, while Video and Other both map to VIDEO. The trial
     * flag is true when at least one catalog lesson has canTry == 1, and the int flags from the
     * bean become booleans by comparing them with fixed codes.
     */
    fun createResourceData(courseType: CourseType, data: CourseDetailBean): BookResource {
        return BookResource(data.courseId, hasTrail(data), data.needLogin == 2,
                when (courseType) {
                    CourseType.Live -> MediaType2.LIVE
                    CourseType.Audio -> MediaType2.AUDIO
                    CourseType.Video, CourseType.Other -> MediaType2.VIDEO
                }, data.purchased == 1, data.countyFlag == 1,
                data.originPrice, data.vipquanyi == 0, data.isVip == 1,
                data.price, data.limitPurchasePrice, data.rushBuyTypeStatus == 1)

    }


    /**
     * Interaction has priority over Catalog. For example, a live course with status 1 and
     * hasInteraction gets the tabs [Desc, Catalog, Interaction], and the method returns 2.
     * Matching is by title string, and a missing tab falls back to 0, which is always the
     * description tab from initTab.
     */
    fun getCurrentIndex(tabList: ArrayList<TabSubscriptBean>, courseDetailBean: CourseDetailBean
                        , resource: BookResource?
                        , coverViewType: CoverViewType): Int {
        return if (isShowInteractive(courseDetailBean)) {
            tabList.indices.firstOrNull { index ->
                tabList[index].title.equals(TabType.Interaction.title())
            } ?: 0
        } else if (isShowCatalog(resource, courseDetailBean, coverViewType)) {
            tabList.indices.firstOrNull { index ->
                tabList[index].title.equals(TabType.Catalog.title())
            } ?: 0
        } else {
            0
        }
    }

    /**
     * Returns the title at index, or null when index is negative or not below the list size.
     * Searching the indices acts as a bounds check.
     */
    fun getCurrentTab(index: Int, tabList: ArrayList<TabSubscriptBean>) =
            tabList.indices.firstOrNull { tabIndex -> tabIndex == index }?.let { tabIndex ->
                tabList[tabIndex].title
            }


    /**
     * Builds two parallel lists in which each tab is added together with its fragment, so the same
     * position in both lists refers to the same page. The order is fixed: description, catalog,
     * interaction, welfare, recommend, highlight. Only the description tab is always present.
     */
    fun initTab(courseDetailBean: CourseDetailBean
                , resource: BookResource?): HashMap<ArrayList<TabSubscriptBean>, ArrayList<Fragment>> {
        val descTab = TabSubscriptBean().apply {
            title = TabType.Desc.title()
        }
        // The trial badge also needs a lesson with canTry == 1 and no access to the resource. For
        // example, a priced, unpurchased audio course with one trial lesson shows the badge.
        val catalogTab = TabSubscriptBean().apply {
            title = TabType.Catalog.title()
            subscriptResId = R.mipmap.icon_course_tab_trail
            // 直播课只有status大于1时才显示试学标签
            isShowSubscript = hasTrail(courseDetailBean)
                    && ((courseDetailBean.status > 1
                    && getCourseType(courseDetailBean.courseType) == CourseType.Live)
                    || getCourseType(courseDetailBean.courseType) != CourseType.Live)
                    && !havePermission(resource)
        }
        val interactionTab = TabSubscriptBean().apply {
            title = TabType.Interaction.title()
        }
        val welfareTab = TabSubscriptBean().apply {
            // A null or empty welfareTitle falls back to the default welfare title.
            title = if (courseDetailBean.welfareTitle.isNullOrEmpty()) {
                TabType.Welfare.title()
            } else {
                courseDetailBean.welfareTitle
            }
            subscriptResId = R.mipmap.icon_course_hot
            isShowSubscript = true
        }
        val recommendTab = TabSubscriptBean().apply {
            title = TabType.Recommend.title()
        }
        val knowledgesTab = TabSubscriptBean().apply {
            title = TabType.Highlight.title()
            subscriptResId = R.mipmap.icon_course_tab_collection
            isShowSubscript = true
        }

        val fragmentList = ArrayList<Fragment>()
        val tabList = ArrayList<TabSubscriptBean>()
        tabList.add(descTab)
        fragmentList.add(DescTabFactory.newInstance(courseDetailBean.courseId))

        // The catalog tab is added only when the catalog is non-empty.
        if (!courseDetailBean.catalog.isNullOrEmpty()) {
            tabList.add(catalogTab)
            fragmentList.add(CatalogTabFactory.newInstance(courseDetailBean))
        }
        // Unlike isShowInteractive, this does not check status, so the interaction tab appears in
        // every state of a live course that has interaction.
        if (getCourseType(courseDetailBean.courseType) == CourseType.Live && courseDetailBean.hasInteraction) {
            tabList.add(interactionTab)
            fragmentList.add(InteractionTabFactory.newInstance(courseDetailBean))
        }
        if (courseDetailBean.welfare) {
            tabList.add(welfareTab)
            fragmentList.add(WelfareTabFactory.newInstance(courseDetailBean.welfareSummary))
        }
        if (courseDetailBean.hasRelate) {
            tabList.add(recommendTab)
            fragmentList.add(RecommendTabFactory.newInstance(courseDetailBean.courseId))
        }
        if (courseDetailBean.hasKnowledges) {
            tabList.add(knowledgesTab)
            fragmentList.add(HighlightTabFactory.newInstance(courseDetailBean.courseId))
        }

        // The map holds exactly one entry: the tab list as key and the matching fragment list as
        // value.
        return hashMapOf(tabList to fragmentList)
    }

    // endregion 跟fragment交互

    /**
     * 已提示、已学，或直播课在预约/直播中(status为0或1)且为受限权限时不显示；
     * 当前章节的playback为0时也不显示
     * */
    fun bottomStateViewIsVisible(courseNonSubscriptPrompt: Boolean
                                 , permission: CoursePermission, data: CourseDetailBean
                                 , currentCourseType: CourseType, currentTabIndex: Int = 0): Boolean {
        // The playback clause uses currentTabIndex as an index into the catalog. A missing catalog
        // or an index out of range gives null, which is not 0, so the view stays visible. For
        // example, a video course with NOT_LEARNED permission, no prompt and catalog[0].playback =
        // 1 returns true.
        return !(courseNonSubscriptPrompt
                || permission == CoursePermission.PERMISSION_LEARNED
                || ((currentCourseType == CourseType.Live)
                && (permission == CoursePermission.PERMISSION_NOT_LEARNED
                || permission == CoursePermission.PERMISSION_AUTH
                || permission == CoursePermission.PERMISSION_SIGN
                || permission == CoursePermission.PERMISSION_APPOINTMENT)
                && (data.status == 0 || data.status == 1)))
                && data.catalog?.getOrNull(currentTabIndex)?.playback != 0
    }

    /**
     * True for the appointment, auth and sign permissions, which are the ones permissionCheck
     * produces from a cover that is not NON.
     */
    fun bottomViewIntercept(permission: CoursePermission): Boolean {
        return permission == CoursePermission.PERMISSION_APPOINTMENT
                || permission == CoursePermission.PERMISSION_AUTH
                || permission == CoursePermission.PERMISSION_SIGN
    }

    /**
     * Unlike getCatalog, there is no bounds guard, so index must lie within the catalog. A null
     * bean or a null catalog gives false.
     */
    fun isTrail(bean: CourseDetailBean?, index: Int) =
            bean?.catalog?.get(index)?.canTry == 1

    //========================================================================================//
    // region 预订会员
    //========================================================================================//
    val liveDataShowComment = MutableLiveData<Boolean>()
    val liveDataCommentListener = MutableLiveData<Boolean>()

    /**
     * course_type	直播：live
     * 音频：audio，视频：video
     * 其他：other
     * */
    fun getCoverViewType(bean: CourseDetailBean?, resource: BookResource?): CoverViewType {
        // A null bean means there is no cover to show.
        bean ?: return CoverViewType.NON
        val status = bean.status
        // A null resource counts as needing login.
        val licensed =
                resource?.needLogin() ?: true
        val authTime = bean.authTime
        // The user counts as VIP when membertype is 0, 4 or 5.
        val isVip =
                UserManager.ConfigHolder.instance().userInfo().membertype == 0
                        || UserManager.ConfigHolder.instance().userInfo().membertype == 4
                        || UserManager.ConfigHolder.instance().userInfo().membertype == 5
        // 未购买且无需付费
        val unduly = (resource == null || !resource.isPurchased())
                && !UserManager.ConfigHolder.instance().isMember()
                && (resource == null || !resource.isLimited())
                && !((resource?.memberPrice() ?: 0.0) > 0.0)
                && !((resource?.originPrice() ?: 0.0) > 0.0)
                && !((resource?.price() ?: 0.0) > 0.0)
        // Auth and sign both need a course that is unpurchased and free to non-members. Auth is
        // checked first, so it wins when both are true.
        val auth = licensed && isVip && unduly
        val sign = bean.needSign && unduly
        val isLogin = UserManager.ConfigHolder.instance().isLogin()
        val courseType = getCourseType(bean.courseType)
        val havePermission = havePermission(resource)

        // Covers the case of a live course that is open and free to members (memberPrice <= 0) at
        // status 1 or 3, when the user has no access. It short-circuits to NON before the tables
        // below.
        val result = if (!havePermission
                && courseType == CourseType.Live
                && resource?.isOpen() == true
                && resource.isMemberFree()
                && resource.memberPrice() <= 0.0
                && (bean.status == 1 || bean.status == 3)) {
            CoverViewType.NON
        } else when {
            // Inside auth the inner tables key on authTime as a string. Any authTime other than
            // "0", "1" or "2", and any status the table does not list, gives NON. For example, a
            // logged-in live course with authTime "1" and status 3 gives AUTH.
            auth -> when {
                isLogin -> when {
                    isVip -> when (courseType) {
                        CourseType.Live -> when (authTime) {
                            "0" -> when (status) {
                                0 -> CoverViewType.APPOINTMENT_AUTH //预约+授权
                                1 -> CoverViewType.LIVE_AUTH //开始学习+授权
                                2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                                else -> CoverViewType.NON
                            }
                            "1" -> when (status) {
                                0 -> CoverViewType.APPOINTMENT //预约
                                // While the course is live, a user who already has access sees no
                                // cover.
                                1 -> if (havePermission) CoverViewType.NON else CoverViewType.LIVE_WATCH //直播中
                                2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                                3 -> CoverViewType.AUTH //开始学习
                                else -> CoverViewType.NON
                            }
                            "2" -> when (status) {
                                0 -> CoverViewType.APPOINTMENT_AUTH //预约+授权
                                1 -> CoverViewType.LIVE_AUTH //开始学习+授权
                                2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                                3 -> CoverViewType.AUTH //开始学习
                                else -> CoverViewType.NON
                            }
                            else -> CoverViewType.NON
                        }
                        else -> CoverViewType.AUTH//非直播
                    }
                    else -> when (courseType) {
                        CourseType.Live -> when (status) {
                            0 -> CoverViewType.APPOINTMENT //预约
                            1 -> if (isLogin && havePermission) CoverViewType.NON else CoverViewType.LIVE_WATCH //直播中
                            2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                            else -> CoverViewType.NON
                        }
                        else -> CoverViewType.NON
                    }
                }
                else -> when (courseType) {
                    CourseType.Live -> when (authTime) {
                        "0" -> when (status) {
                            0 -> CoverViewType.APPOINTMENT_AUTH //预约+授权
                            1 -> CoverViewType.LIVE_AUTH //开始学习+授权
                            2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                            else -> CoverViewType.NON
                        }
                        "1" -> when (status) {
                            0 -> CoverViewType.APPOINTMENT //预约
                            1 -> CoverViewType.LIVE_WATCH //直播中
                            2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                            3 -> CoverViewType.AUTH //开始学习
                            else -> CoverViewType.NON
                        }
                        "2" -> when (status) {
                            0 -> CoverViewType.APPOINTMENT_AUTH //预约+授权
                            1 -> CoverViewType.LIVE_AUTH //开始学习+授权
                            2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                            3 -> CoverViewType.AUTH //开始学习
                            else -> CoverViewType.NON
                        }
                        else -> CoverViewType.NON
                    }
                    else -> CoverViewType.AUTH//非直播

                }

            }
            // Sign covers apply only to live courses. A non-live course that needs sign gets NON.
            sign -> when (courseType) {
                CourseType.Live -> when (status) {
                    0 -> CoverViewType.APPOINTMENT_SIGN //预约+签到
                    1 -> CoverViewType.LIVE_SIGN //开始学习+签到
                    2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                    3 -> CoverViewType.SIGN //签到
                    else -> CoverViewType.NON
                }
                else -> CoverViewType.NON

            }
            else -> when (courseType) {
                // The fallback for priced or purchased courses: only live courses get a cover. For
                // example, an unpurchased video course priced 9.9 fails unduly and ends here with
                // NON.
                CourseType.Live -> when (status) {
                    0 -> CoverViewType.APPOINTMENT //预约
                    1 -> if (isLogin && havePermission) CoverViewType.NON else CoverViewType.LIVE_WATCH //直播中
                    2 -> CoverViewType.LIVE_PLAYBACK_PROCESSING //回放处理中
                    else -> CoverViewType.NON
                }
                else -> CoverViewType.NON
            }
        }
        return result
    }

    /**
     * True only for a live course at status 2. Like the case at status 2 in getCoverViewType, it
     * marks the course as being in the playback stage.
     */
    fun livePlaybackIntercept(bean: CourseDetailBean?, courseType: CourseType) = bean != null && courseType == CourseType.Live && bean.status == 2

    //endregion 预订会员


    /**
     * vip免费课
     * */
    fun isVipFree(resource: BookResource?) = resource != null && resource.isMemberFree() && resource.memberPrice() <= 0.0

    //========================================================================================//
    // region 暴露接口给fragment等
    //========================================================================================//
    fun fetchPrize(lessionId: Int) {
        model.fetchPrize(lessionId)
    }

    //  获取课程详情
    fun getCourseData(courseId: Int, publishStatus: Int, cacheMsType: Int, advType: Int) {
        model.getCourseData(courseId, publishStatus, cacheMsType, advType)
    }

    fun requestSafeUrl(id: Int, studyType: Int, bean: CourseDetailBean?) {
        // Not logged in means no request and no callback.
        if (!UserManager.ConfigHolder.instance().isLogin()) return
        model.requestSafeUrl(id, studyType)
    }

    fun getLessonAttachment(lid: Int) {
        model.getLessonAttachment(lid)
    }

    fun getInteractiveData(cover: String?) {
        model.getInteractiveData(cover)
    }

    fun getHighLightData(id: Int, publishStatus: Int?) {
        // A null publishStatus skips the request.
        publishStatus?.run {
            model.getHighLightData(id, publishStatus)
        }
    }

    fun getRecommendData(id: Int?) {
        // A null id skips the request, and the model is always called with 0 as the second
        // argument.
        id?.let {
            model.getRecommendData(it, 0)
        }
    }

    //直播互动点赞
    fun liveInteractionLike(id: Int, it: Int) {
        model.liveInteractionLike(id, it)
    }

    fun liveRemind(id: Int, id1: Int) {
        model.liveRemind(id, id1);
    }

    fun liveSign(it: CourseDetailBean) {
        model.liveSign(it)
    }

    //    根据course_type获取课程类型
    fun getCourseType(type: String?): CourseType {
        // Matching is exact and case-sensitive, and null or any unknown value becomes Video. For
        // example, "LIVE" gives Video.
        return when (type) {
            "video" -> CourseType.Video
            "audio" -> CourseType.Audio
            "other" -> CourseType.Other
            "live" -> CourseType.Live
            else -> CourseType.Video
        }
    }

    //获取当前选中的目录索引, 目录为空返回-1, 默认0
    fun getSelectCatalogIndex(data: CourseDetailBean): Int {
        // A null catalog returns 0 and an empty one returns -1. Otherwise it returns the first
        // index whose selected is 1, through a non-local return from the inline forEachIndexed, or
        // 0 when no lesson is selected.
        data.catalog?.apply {
            if (isEmpty()) return -1
            //获取已经选中的索引
            forEachIndexed { index, it ->
                if (it.selected == 1) return index
            }
        }
        return 0
    }

    /**
     * Returns 0 when the catalog is null or empty.
     */
    fun getLessonId(data: CourseDetailBean) = getSelectCatalog(data)?.lessonId ?: 0

    //发送弹幕
    fun sendInteractiveData(sendInteractiveBody: SendInteractiveBody) {
        model.sendInteractiveData(sendInteractiveBody)
    }

    //发送评论
    fun sendComment(commentCommitInfo: CommentCommitBody) {
        model.sendComment(commentCommitInfo)
    }

    //    收藏
    fun collect(courseId: Int?, collect: Int?) {
        // Sends the opposite state: a current value of 1 sends 2, and any other value, including
        // null, sends 1.
        model.collect(courseId, if (collect == 1) 2 else 1)
    }

    /**
     * Returns the first lesson with canTry == 1, or null when there is none.
     */
    fun findFirstTrailLesson(courseDetailBean: CourseDetailBean?) =
            courseDetailBean?.catalog?.firstOrNull { it.canTry == 1 }

    fun isShowInteractive(courseDetailBean: CourseDetailBean): Boolean {

        // Interaction is shown only for a live course that has interaction and is at status 1.
        return getCourseType(courseDetailBean.courseType) == CourseType.Live
                && courseDetailBean.hasInteraction
                && (courseDetailBean.status == 1)//0 预告 1直播中 2回放处理中 3直播结束


    }

    /**
     * The catalog is the starting tab only when the user has access, the cover is NON and
     * hasLearned is true.
     */
    private fun isShowCatalog(resource: BookResource?, bean: CourseDetailBean?, coverViewType: CoverViewType)
            : Boolean = havePermission(resource) && coverViewType == CoverViewType.NON && hasLearned(bean)

    // endregion 暴露接口给fragment等

    // 下标越界时返回null
    private fun getCatalog(bean: CourseDetailBean?, index: Int) =
            bean?.catalog?.let { if (it.isEmpty() || index >= it.size) null else it[index] }


    /**
     * Keeps only this lesson's scholarship entries, sorts them by ascending level and returns the
     * lowest one not yet received. It returns null when bean or scholarshipDetails is null or when
     * every entry is received.
     */
    fun getFirstNotReceiveScholarshipDetailByLessonId(bean: CourseDetailBean?, lessonId: Int) =
            bean?.scholarshipDetails?.filter { it.lessonId == lessonId }
                    ?.sortedWith(ScholarshipLevelComparator())
                    ?.firstOrNull { !it.receive }

    fun scholarship(bookId: Int, lessonId: Int, scholarshipNum: Int,
                    scholarshipBeHidden: Int, scholarshipRecNum: Int) {
        // Passes the arguments through unchanged. The result arrives through onLoadFinish or
        // onLoadFail.
        model.scholarship(
                bookId,
                lessonId,
                scholarshipNum,
                scholarshipBeHidden,
                scholarshipRecNum
        )
    }


    // region privateFunc
    fun havePermission(resource: BookResource?) = run {
        // Branches are tried in order. A free resource that is not limited grants access even to a
        // user who is not logged in, and after that login is required. For example, price 0 but
        // limited, for a logged-in user who has not purchased and is not VIP or a member, gives
        // false. A null resource gives false.
        resource?.run {
            when {
                price() <= 0.0 && !isLimited() -> true
                UserManager.ConfigHolder.instance().isLogin().not() -> false
                price() <= 0.0 && isLimited().not() -> true
                isPurchased() -> true
                isVipCourse() && UserManager.ConfigHolder.instance().isVip() -> true//vip
                isMemberFree() && UserManager.ConfigHolder.instance().isMember() && memberPrice() <= 0.0 -> true
                else -> false
            }
        } ?: false
    }

    /**
     * 第一个选中的目录, 没有则取第一个
     * */
    private fun getSelectCatalog(bean: CourseDetailBean) =
            bean.catalog?.takeIf { catalog -> catalog.isNotEmpty() }?.run {
                // Uses the same choice as getSelectCatalogIndex but returns the lesson itself: the
                // first with selected == 1, or else the first lesson. Returns null when the
                // catalog is null or empty.
                firstOrNull { it.selected == 1 } ?: get(0)
            }

    /**
     * True when at least one catalog lesson has canTry == 1. A null bean or a null catalog gives
     * false.
     */
    private fun hasTrail(bean: CourseDetailBean?) =
            bean?.catalog?.count { it.canTry == 1 }?.let {
                it > 0
            } ?: false

    private fun hasLearned(bean: CourseDetailBean?): Boolean = run {
        // Not logged in always counts as not learned, even for a purchased course.
        if (!UserManager.ConfigHolder.instance().isLogin()) return@run false
        if (bean?.purchased == 1) return@run true
        // Counts lessons whose local record for this card has leaningRate > 0. A lesson with no
        // record falls back to -100, so it never counts.
        bean?.catalog?.count { (LessonDB.getLocalLesson(it.lessonId,
                UserManager.ConfigHolder.instance().memCard())?.leaningRate ?: -100) > 0 }?.let {
            it > 0
        } ?: false
    }

    // endregion privateFunc

    //========================================================================================//
    // region 接口回调
    //========================================================================================//
    private val liveDataBean = LiveDataBean<CourseDetailData>()

    /**
     * Integer division truncates. For example, 119999 gives "1分钟".
     */
    private fun formatDuring(ms: Long): String {
        return (ms / 60000).toString() + "分钟"
    }

    //统计学习时长, 并保存本地学习进度
    fun statisticTime(bean: CourseDetailBean?, courseId: Int, chapterId: Int,
                      sectionId: Int, unitId: Int, videoId: Int,
                      lessonIndex: Int, videoDuration: Long, watchedTime: Long,
                      isFinished: Boolean, durationTime: Long, isReplay: Boolean,
                      skipStatisticTime: Boolean = false) {

        // Skipping is checked first, so a skipped call sends nothing and saves nothing.
        if (skipStatisticTime) return
        if (bean == null) return
        // Watch time goes to the server only when durationTime is positive.
        if (durationTime > 0) {
            model.statisticTime(
                    courseId, chapterId, sectionId,
                    unitId, videoId, videoDuration,
                    durationTime, watchedTime, if (isReplay) 1 else 0
            )
        }

        val courseType = getCourseType(bean.courseType)
        // A live course uploads its duration with flag 1 at status 3, otherwise 0. Other courses
        // upload progress every time, even when durationTime is 0.
        if (courseType == CourseType.Live) {
            //上传直播观看时长到服务器
            if (durationTime > 0) {
                model.uploadLiveDuration(videoId, durationTime, if (bean.status == 3) 1 else 0)
            }
        } else {
            //只记录非直播课程
            val sign = SpUtil.getInstance().getString("lessonKey")
            model.uploadStudyProgress(sectionId, videoId, sign, watchedTime.toInt())
        }

        LogUtils.d("logStudy本地保存学习进度:" + bean.courseName + " " + bean.courseId + "  实际观看时长" + watchedTime + " 视频总时长：" + videoDuration)

        // The local save stops here when the duration is 0 or negative, which also keeps the rate
        // below from dividing by zero.
        if (videoDuration <= 0) return

        // A finished lesson is saved under the previous catalog position. For example, isFinished
        // with lessonIndex 3 gives catalog[2], while lessonIndex 0 stays 0.
        val indexByLessonId = if (isFinished && lessonIndex > 0) (lessonIndex - 1) else lessonIndex
        val lastLessonKey = getCatalog(bean, indexByLessonId)?.lessonId
        val localCourse = if (lastLessonKey != null) LessonDB.getLocalLesson(
                lastLessonKey,
                UserManager.ConfigHolder.instance().memCard()
        ) else null
        // For example, watching 30000 of 120000 gives 25.0, and a finished lesson gives 100.0.
        val finishedRate = if (isFinished) 100.0 else (watchedTime.toDouble() / videoDuration * 100)
        //进度
        if (localCourse != null && (localCourse.progressText == "已学100%" || localCourse.progress >= floor(
                        finishedRate
                ).toInt())
        ) return
        // When the index is outside the catalog, the record is saved with lessonId 0 and an empty
        // name.
        val localCourse1 = StudyLessonBean()
        localCourse1.lessonId = getCatalog(bean, indexByLessonId)?.lessonId ?: 0
        localCourse1.lessonName = getCatalog(bean, indexByLessonId)?.lessonName ?: ""
        localCourse1.courseType = bean.courseType
        localCourse1.progress = floor(finishedRate).toInt()
        localCourse1.progressText = "已学" + floor(finishedRate).toInt() + "%"
        localCourse1.courseId = bean.courseId
        localCourse1.courseName = bean.courseName
        localCourse1.memCard = UserManager.ConfigHolder.instance().memCard()
        localCourse1.imgUrl = bean.imgurl
        localCourse1.lessonTextSum = bean.lessonNumberText
        // The label counts from 1, so index 2 becomes 第3课.
        localCourse1.lessonText = "第" + (indexByLessonId + 1) + "课"
        // A finished lesson stores the full duration as leaningRate, which makes hasLearned see it
        // as learned.
        localCourse1.leaningRate = if (isFinished) videoDuration.toInt() else watchedTime.toInt()
        localCourse1.leaningRateSum = videoDuration.toInt()
        localCourse1.leaningRateText =
                "已观看" + formatDuring(if (isFinished) videoDuration else watchedTime)
        localCourse1.cTime = System.currentTimeMillis().toString()
        localCourse1.watchTime = if (isFinished.not()) watchedTime else videoDuration
        LessonDB.insertTxs(localCourse1)
    }


    /**
     * Only bean, isSuccess and apiType are overwritten, so message and apiCode keep the values
     * from the last failure. Setting value calls LiveData.setValue, which must run on the main
     * thread.
     */
    override fun onLoadFinish(data: CourseDetailData?, apiType: Int) {
        super.onLoadFinish(data, apiType)
        liveDataBean.bean = data
        liveDataBean.isSuccess = true
        liveDataBean.apiType = apiType
        liveData.value = liveDataBean
    }

    // endregion 接口回调

    override fun getModel(): CourseDetailModel {
        // Creates a new CourseDetailModel on each call.
        return CourseDetailModel()
    }

    override fun register() {
        // Registers this view model as the model's listener, so results reach onLoadFinish and
        // onLoadFail. It must happen before any request.
        model.register(this)
    }

    /**
     * The same shared bean is reused with bean cleared and the error code and message filled in.
     */
    override fun onLoadFail(msg: String?, errorCode: Int, apiType: Int) {
        super.onLoadFail(msg, errorCode, apiType)
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.apiType = apiType
        liveDataBean.message = msg
        liveDataBean.apiCode = errorCode
        liveData.value = liveDataBean
    }

    override fun onDestroy() {
        // Unregisters the listener so that the model no longer calls back into this view model.
        model.unRegister(this)
    }

    fun permissionCheck(courseDetailBean: CourseDetailBean, resource: BookResource?
                        , coverViewType: CoverViewType):
            CoursePermission {
        // With access and a NON cover, the result depends on hasLearned. For example, a logged-in
        // user with a purchased course gets LEARNED. A cover other than NON maps to auth, sign or
        // appointment, and LIVE_WATCH and LIVE_PLAYBACK_PROCESSING fall to APPOINTMENT. Without
        // access, any trial lesson gives TRAIL, and otherwise the result is INVALID.
        val result = if (havePermission(resource)) {
            if (coverViewType == CoverViewType.NON) {
                if (hasLearned(courseDetailBean)) {
                    CoursePermission.PERMISSION_LEARNED
                } else CoursePermission.PERMISSION_NOT_LEARNED
            } else {
                when (coverViewType) {
                    CoverViewType.AUTH -> CoursePermission.PERMISSION_AUTH
                    CoverViewType.SIGN -> CoursePermission.PERMISSION_SIGN
                    CoverViewType.APPOINTMENT_AUTH -> CoursePermission.PERMISSION_AUTH
                    CoverViewType.APPOINTMENT -> CoursePermission.PERMISSION_APPOINTMENT
                    CoverViewType.APPOINTMENT_SIGN -> CoursePermission.PERMISSION_SIGN
                    CoverViewType.LIVE_AUTH -> CoursePermission.PERMISSION_AUTH
                    CoverViewType.LIVE_SIGN -> CoursePermission.PERMISSION_SIGN
                    else -> CoursePermission.PERMISSION_APPOINTMENT
                }
            }
        } else {
            if (hasTrail(courseDetailBean)) {
                CoursePermission.PERMISSION_TRAIL
            } else {
                CoursePermission.PERMISSION_INVALID
            }
        }
        return result
    }
}
