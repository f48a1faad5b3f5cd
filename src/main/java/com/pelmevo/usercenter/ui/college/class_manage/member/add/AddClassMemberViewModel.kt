/*
 * Passes the activity's two requests straight to a ClassMemberModel: loading members not in a
 * class, and adding students by a comma-separated id string. The activity reads the results from
 * the liveData this class inherits.
 */
package com.pelmevo.usercenter.ui.college.class_manage.member.add

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import model.ClassMemberModel

class AddClassMemberViewModel :
    CommonViewModel<SubAccountMemberManagerBean<ZhiKuSecondListBean>?, ClassMemberModel>() {
    override fun getModel(): ClassMemberModel = ClassMemberModel()

    fun findMemberNotInClass(classId: String) {
        model.findMemberNotInClass(classId)
    }

    fun addStudents(classId: String, ids: String) {
        model.addStudents(classId, ids)
    }
}
