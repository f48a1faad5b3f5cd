/*
 * Supplies system message pages to SystemMessageActivity by forwarding the timestamp cursor to
 * SystemMessageModel, typed as TypeBaseBean of SystemMessageBean to match what the activity's
 * observer reads.
 */
package com.pelmevo.usercenter.ui.usercenter.message.system

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.SystemMessageBean
import systemmessage.SystemMessageModel

class SystemMessageViewModel : CommonViewModel<TypeBaseBean<SystemMessageBean>, SystemMessageModel>() {
    override fun getModel(): SystemMessageModel {
        return SystemMessageModel()
    }

    fun systemMessageData(timestamp: Long) = model.systemMessageData(timestamp)
}
