/*
 * Forwards class-management requests to ClassManageModel. Its CommonViewModel type argument fixes
 * the bean the activity reads from liveData, including buttonText and the datas rows.
 */
package com.pelmevo.usercenter.ui.college.class_manage

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.CreateClassBody
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

import models.ClassManageModel

class ClassManageViewModel :
    CommonViewModel<SubAccountMemberManagerBean<ZhiKuSecondListBean>, ClassManageModel>() {
    override fun getModel(): ClassManageModel {
        return ClassManageModel()
    }

    fun getAllClass() {
        model.getAllClass()
    }

    /**
     * id is the classesData id of the row tapped in ClassManageActivity.
     */
    fun deleteClassById(id: Int) {
        model.deleteClassById(id)
    }

    fun publishNotice(createClassBody: CreateClassBody) {
        model.publishNotice(createClassBody)
    }

    fun createClass(createClassBody: CreateClassBody) {
        model.createClass(createClassBody)
    }
}
