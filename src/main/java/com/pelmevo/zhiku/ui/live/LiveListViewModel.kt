/*
 * Passes live-list, meeting-list and reminder requests straight to a LiveModel, which getModel
 * creates; results reach observers through the liveData of the CommonViewModel base, typed as
 * DataBean<*>.
 */
package com.pelmevo.zhiku.ui.live

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.DataBean
import models.LiveModel

class LiveListViewModel : CommonViewModel<DataBean<*>, LiveModel>() {

    override
    fun getModel(): LiveModel {
        return LiveModel()
    }

    fun getLiveList(courseType: Int, loadMore: String) {
        model.getLiveList(
            courseType, loadMore
        )
    }

    fun getMeetingList(drawType: Int, page: Int) {
        model.getMeetingList(drawType, page)
    }

    /**
     * Arguments reach the model unchanged and in the same order as the activity's cursors and
     * token.
     */
    fun getMeetingLiveList(
        firstCourseId: Int,
        firstStartDate: String,
        lastCourseId: Int,
        lastStartDate: String,
        filter: Int,
        loadMore: String
    ) {
        model.getMeetingLiveList(
            firstCourseId,
            firstStartDate,
            lastCourseId,
            lastStartDate,
            filter,
            loadMore,
        )
    }

    /**
     * appointmentStatus is the new value (1 reserve, 0 cancel), already flipped by the caller.
     */
    fun liveRemind(courseId: Int, appointmentStatus: Int) {

        model.liveRemind(
            courseId,
            appointmentStatus,
        )
    }


}
