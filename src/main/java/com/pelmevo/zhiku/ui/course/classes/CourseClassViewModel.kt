/*
 * Forwards each catalogue request unchanged to CourseClassModel; results come back to the activity
 * through the inherited liveData typed as CourseClassResponse, where apiType tells the two kinds
 * of response apart.
 */
package com.pelmevo.zhiku.ui.course.classes

import courseclass.CourseClassResponse
import com.pelmevo.common.common.acfg.CommonViewModel
import courseclass.CourseClassModel

/***课程viewModel**/
class CourseClassViewModel : CommonViewModel<CourseClassResponse, CourseClassModel>() {
    /**
     * Builds a new CourseClassModel each time it is called.
     */
    override fun getModel(): CourseClassModel {
        return CourseClassModel()
    }

    /*✅【课程】课程分类*/
    fun getCourseClass(){
        model.getCourseClass()
    }

    /*✅【课程】二级分类下课程信息*/
    fun getCourseSecondClass(id:Int){
        model.getCourseSecondClass(id)
    }

    /*✅【直播】分类*/
    fun getLiveClass(){
        model.getLiveClass()
    }

    /*✅【直播】二级分类下课程信息*/
    fun getLiveSecondClass(id:Int){
        model.getLiveSecondClass(id)
    }

    fun teamCourseSet(id:Int, courseIds:String, status:Int, relateType:String){
        model.teamCourseSet(id, courseIds, status, relateType)
    }

    /**
     * The params map is passed through as given, with no checks or defaults added.
     */
    fun courseSecondClassMore(params:HashMap<String,Any>){
        model.courseSecondClassMore(params)
    }

    fun courseSecondLiveClassMore(params:HashMap<String,Any>){
        model.courseSecondLiveClassMore(params)
    }
}
