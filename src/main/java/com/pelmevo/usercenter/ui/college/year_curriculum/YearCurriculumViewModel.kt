/*
 * Loads the course calendar through CurriculumModel and hands each result to the activity through
 * liveData. mainCourseCalendar starts a load, and the model reports back through onLoadFinish or
 * onLoadFail, which fill one shared LiveDataBean and post it. register and onDestroy add and
 * remove this view model as the model's listener.
 */
package com.pelmevo.usercenter.ui.college.year_curriculum

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.TeamStudyBean

class YearCurriculumViewModel : MvvmBaseViewModel<CurriculumModel>(),
    SuperBaseModel.IBaseModelListener<TeamStudyBean?> {

    /**
     * One instance is reused for every result, so observers get the same object with its fields
     * overwritten.
     */
    private val liveDataBean: LiveDataBean<TeamStudyBean?> = LiveDataBean<TeamStudyBean?>()
    val liveData: MutableLiveData<LiveDataBean<TeamStudyBean?>> =
        MutableLiveData<LiveDataBean<TeamStudyBean?>>()
    override fun onLoadFail(msg: String?) {
        super.onLoadFail(msg)
        // The bean is cleared so a failure never carries the previous result's data.
        liveDataBean.bean = null
        liveDataBean.isSuccess = false
        liveDataBean.message = msg
        liveData.value = liveDataBean
    }

    override fun onLoadFinish(bean: TeamStudyBean?) {
        super.onLoadFinish(bean)
        liveDataBean.bean = bean
        liveDataBean.isSuccess = true
        liveData.value = liveDataBean
    }

    override fun getModel(): CurriculumModel? {
        return CurriculumModel()
    }

    override fun register() {
        model.register(this)
    }

    fun mainCourseCalendar() {
        model.loadMainCourseCalendar()
    }

    override fun onDestroy() {
        model.unRegister(this)
    }
}
