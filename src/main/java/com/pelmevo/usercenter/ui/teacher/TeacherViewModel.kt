/*
 * Thin view model for the teacher screen: getModel supplies a TeacherModel, and teacherDetail
 * forwards the cursors and userId to it unchanged, nulls included.
 */
package com.pelmevo.usercenter.ui.teacher

import com.pelmevo.common.common.acfg.CommonViewModel
import teachermodel.TeacherModel

class TeacherViewModel : CommonViewModel<Any, TeacherModel>() {

    override fun getModel(): TeacherModel {
        return TeacherModel()
    }

    fun teacherDetail(loadMore: String?, refresh: String?, userId: String?) {
        model.teacherDetail(loadMore, refresh, userId)
    }
}
