/*
 * Forwards course-list requests to CourseListModel and, as that model's listener, turns each load
 * or load-more outcome into a CourseListUiState posted on liveData. All four callbacks mutate and
 * repost one shared state object, setting isRefresh and isSuccess so the activity can tell which
 * case it got. register and onDestroy attach and detach this listener on the model.
 */
package com.pelmevo.zhiku.ui.course

import androidx.lifecycle.MutableLiveData
import com.common.frame.model.SuperBaseModel
import com.common.frame.utils.ToastUtil
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

class CourseListViewModel : MvvmBaseViewModel<CourseListModel>(),
    SuperBaseModel.IBaseModelListener<ZhiKuBaseBean<ZhiKuSecondListBean>> {

    val liveData = MutableLiveData<CourseListUiState>()
    /**
     * One instance is reused for every emission, so fields a callback does not set keep their
     * previous values; posting the same object again still notifies observers.
     */
    private val courseListLiveData = CourseListUiState()

    override fun getModel(): CourseListModel {
        return CourseListModel()
    }

    override fun onLoadFail(message: String?) {
        super.onLoadFail(message)
        // Only this callback sets message; onLoadMoreFail toasts its message directly and leaves
        // this field as it was.
        courseListLiveData.message = message
        courseListLiveData.isRefresh = true
        courseListLiveData.isSuccess = false
        courseListLiveData.bean = null
        liveData.value = courseListLiveData
    }

    override fun onLoadMoreFail(message: String?) {
        super.onLoadMoreFail(message)
        ToastUtil.show(message)
        courseListLiveData.isRefresh = false
        courseListLiveData.isSuccess = false
        courseListLiveData.bean = null
        liveData.value = courseListLiveData
    }

    /**
     * A successful first-page load is flagged as a refresh, so the activity clears and refills the
     * list.
     */
    override fun onLoadFinish(data: ZhiKuBaseBean<ZhiKuSecondListBean>) {
        super.onLoadFinish(data)
        courseListLiveData.isRefresh = true
        courseListLiveData.isSuccess = true
        courseListLiveData.bean = data
        liveData.value = courseListLiveData
    }

    override fun onLoadMoreFinish(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        super.onLoadMoreFinish(bean)
        courseListLiveData.isRefresh = false
        courseListLiveData.isSuccess = true
        courseListLiveData.bean = bean
        liveData.value = courseListLiveData
    }

    fun getCourseList(refresh: String, loadMore: String, moreId: String) {
        model.requestCourseList(
            refresh,
            loadMore,
            moreId
        )
    }

    fun loadMoreList(refresh: String, loadMore: String, moreId: String) {
        model.requestMoreList(refresh, loadMore, moreId)
    }

    override fun onDestroy() {
        model.unRegister(this)
    }

    override fun register() {
        model.register(this)
    }
}
