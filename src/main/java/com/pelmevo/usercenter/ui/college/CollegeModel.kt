package com.pelmevo.usercenter.ui.college

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import college.CollegeData

/**
 * The college home: for a member of a team (team and class ids) its head and its sections are
 * asked for together and handed on as one [CollegeData]; without a team, the learning list alone.
 */
class CollegeModel : BaseModel<CollegeData>() {

    fun getCollegeDataZip(teamId: String?, classId: String?) {
        val repository = ApiRepository.getInstance()
        addDisposable(Observable.zip(
            repository.fetchCollegeHome(teamId, classId),
            repository.fetchCollegeSections(teamId, classId),
            BiFunction { head: DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>,
                         list: DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>> ->
                if (head.code != 0) throw IllegalStateException(head.errorMsg)
                CollegeData(head.data, list.data?.datas)
            }
        ).subscribe({ loadSuccess(it) }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }

    fun getCollegeMyStudyListNotVip() {
        addDisposable(ApiRepository.getInstance().fetchCollegeMyStudyList().subscribe({ result ->
            val bean = result.data
            if (result.code == 0) {
                loadSuccess(CollegeData(bean, bean?.datas))
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
