/*
 * Wraps a UserCenterModel created by getModel; getMemberInfo forwards a member card to its
 * loadMemberInfo, the screen's single fetch path.
 */
package com.pelmevo.usercenter.ui.usercenter

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.user.UserBean
import repository.UserCenterModel

class UserCenterViewModel : CommonViewModel<UserBean, UserCenterModel>() {
    override fun getModel(): UserCenterModel {
        return UserCenterModel()
    }

    fun getMemberInfo(member: String) {
        model.loadMemberInfo(member)
    }
}
