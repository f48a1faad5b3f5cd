/*
 * Forwards project and to-do list requests to the CourseType model that getModel creates.
 */
package com.pelmevo.usercenter.ui.project

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ProjectBean

class MyProjectViewModel : CommonViewModel<DataBean<ProjectBean>, CourseType>() {
    fun myProject(page: String, type: Int, status: Int) {
        model.loadMyProject(page, type, status)
    }

    fun toDoList(page: String?) {
        // A null page is sent as page one.
        model.loadToDoList(page ?: "1")
    }

    override fun getModel(): CourseType = CourseType()
}
