/*
 * Forwards member-solution, paged-content and phrase requests straight to the UserContentModel
 * that getModel creates. It keeps no state of its own.
 */
package com.pelmevo.usercenter.ui.usercenter.fragment

import com.pelmevo.common.common.acfg.CommonViewModel
import model.CoursePermission
import model.UserContentModel

class UserContentViewModel : CommonViewModel<CoursePermission, UserContentModel>() {

    fun getMemberSolutions(tuType: String?, memCard: String) {
        model.getMemberSolutions(tuType, memCard)
    }

    /**
     * This passes memCard first to model.getContentData, unlike this method's own parameter order.
     */
    fun getContentData(page: Int, refresh: String, loadMore: String, memCard: String) {
        model.getContentData(memCard, page, refresh, loadMore)
    }
    fun phraseNews(shareType: Int, sourceId: Int) {
        model.phraseNews(shareType, sourceId)
    }
    override fun getModel(): UserContentModel {
        return UserContentModel()
    }

    /**
     * Left empty, so destroying this view model releases nothing here.
     */
    override fun onDestroy() {

    }
}
