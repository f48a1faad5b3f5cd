/*
 * Exposes private chat operations to the UI by forwarding each call straight to the
 * PrivateChatModel, so loading history and sending messages behave exactly as the model implements
 * them.
 */
package com.pelmevo.usercenter.ui.usercenter.message.chat

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.SendMsgBody
import privatechat.PrivateChatBean
import privatechat.PrivateChatModel

class PrivateChatViewModel : CommonViewModel<PrivateChatBean, PrivateChatModel>() {
    override fun getModel(): PrivateChatModel {
        return PrivateChatModel()
    }

    fun privateMessageData(hxId: String?, timestamp: Long?) = model.privateMessageData(hxId, timestamp)

    fun sendMessage(messageContent: SendMsgBody) = model.sendMessage(messageContent)
}
