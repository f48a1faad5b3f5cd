/*
 * Passes the fragment's list and reminder requests on to the LiveModel repository from getModel.
 * The fragment gets results through the liveData it observes, which is not declared in this class.
 */
package com.pelmevo.zgjkj.live

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.DataBean
import models.LiveModel as LiveRepository

class LiveViewModel : CommonViewModel<DataBean<*>, LiveRepository>() {
    override fun getModel(): LiveRepository {
        return LiveRepository()
    }

    fun getLiveList(
        refresh: String, loadMore: String, type: String, lastDate: String,
        liveId: String, lastConferenceLiveDate: String, conferenceLiveId: String
    ) {
        // All seven values reach the repository unchanged.
        model.getLiveList(refresh, loadMore, type, lastDate, liveId, lastConferenceLiveDate, conferenceLiveId)
    }

    fun liveRemind(courseId: Int, appointmentStatus: Int) {
        // courseId and the new appointment state go through as the fragment computed them.
        model.liveRemind(courseId, appointmentStatus)
    }
}
