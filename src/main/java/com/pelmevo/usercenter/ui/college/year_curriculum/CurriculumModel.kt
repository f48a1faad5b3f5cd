package com.pelmevo.usercenter.ui.college.year_curriculum

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.user.TeamStudyBean

/**
 * The year's main-course calendar of the member's organisation.
 */
class CurriculumModel : BaseModel<TeamStudyBean?>() {

    fun loadMainCourseCalendar() {
        addDisposable(ApiRepository.getInstance().fetchCourseCalendar().subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
