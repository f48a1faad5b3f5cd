package com.pelmevo.usercenter.ui.college.member_manage

import com.pelmevo.common.common.acfg.CommonViewModel
import model.MemberModel
import bean.MemberListResponse

/**
 * Gives the member-management screens one call per server request, each forwarded unchanged to a
 * MemberModel built in getModel. The activity reads the replies from the inherited liveData, typed
 * by MemberListResponse.
 */
class MemberViewModel : CommonViewModel<MemberListResponse, MemberModel>() {
    override fun getModel() = MemberModel()

    fun addSubAccount(memcard: String?, phone: String?, name: String?, content: String?) {
        model.addSubAccount(memcard, phone, name, content)
    }

    fun deleteStudent(opType: Int, memcards: String?) {
        model.deleteStudent(opType, memcards)
    }

    fun selectSubAccount(phone: String?, page: String?, size: String?) {
        model.selectSubAccount(phone, page, size)
    }

    /**
     * The activity passes 1 to make the member an admin and 0 to remove the role.
     */
    fun setUserManage(manager: Int, memCard: String) {
        model.setUserManage(manager, memCard)
    }

    /**
     * The list screen always calls this with "alluser" and an empty memberCode.
     */
    fun subAccountList(rankType: String, memberCode: String?) {
        model.subAccountList(rankType, memberCode)
    }
}
