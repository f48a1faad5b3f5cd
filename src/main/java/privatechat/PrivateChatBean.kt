package privatechat

import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.MsgInfoBean

/**
 * A private chat's result: one page of the conversation's messages (with the other member's name
 * and the time cursor of the page), none after a message was sent.
 */
class PrivateChatBean(private val data: DataBean<MsgInfoBean>? = null) {
    fun msgData(): DataBean<MsgInfoBean>? = data
}
