package messagenotice

import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.request_body.MessageNoticeBody
import com.pelmevo.common.common.bean.user.MessageNoticeBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The message-notice request: which message lists have something new since the times sent.
 */
class NoticeApiProvider private constructor() {

    fun fetchMessageNotice(body: MessageNoticeBody, observer: BaseObserver<DataBean<MessageNoticeBean>>) {
        ApiRepository.getInstance().fetchMessageNotice(body).subscribe(observer)
    }

    companion object {
        val instance: NoticeApiProvider by lazy { NoticeApiProvider() }
    }
}
