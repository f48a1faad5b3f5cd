/*
 * Thin layer between MessageActivity and MessageModel: each method passes its arguments straight
 * to the model. The activity reads both list results and deletion results from the inherited
 * liveData.
 */
package com.pelmevo.usercenter.ui.usercenter.message

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.MsgInfoBean
import messagemodel.MessageModel

class MessageViewModel : CommonViewModel<DataBean<MsgInfoBean>, MessageModel>() {
    override fun getModel(): MessageModel {
        return MessageModel()
    }

    /**
     * 删除私信
     */
    fun deleteLetter(memberCard: String?, privateChatId: String?) {
        model.deleteLetter(memberCard,privateChatId)
    }

    /**
     * 获取私信列表
     */
    fun getPrivateLetterData(mGetTime: Long?) {
        model.getPrivateLetterData(mGetTime)
    }

}
