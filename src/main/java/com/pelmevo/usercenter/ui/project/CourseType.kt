package com.pelmevo.usercenter.ui.project

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.ProjectBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable

/**
 * The model of the member's projects: the projects of one type and status, and the project to-do
 * list; both paged by a page flag ("1" or empty is the first page).
 */
class CourseType : BaseModel<DataBean<ProjectBean>>() {

    fun loadMyProject(page: String, type: Int, status: Int) {
        request(ApiRepository.getInstance().fetchMyProjects(page, type, status), page)
    }

    fun loadToDoList(page: String) {
        request(ApiRepository.getInstance().fetchProjectTodos(page), page)
    }

    private fun request(observable: Observable<DataBean<ProjectBean>>, page: String) {
        val isRefresh = page.isEmpty() || page == "1" || page == "0"
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                if (isRefresh) loadSuccess(result) else loadMoreSuccess(result)
            } else {
                if (isRefresh) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (isRefresh) loadFail(message) else loadMoreFail(message)
        }))
    }
}
