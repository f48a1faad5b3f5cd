/*
 * Runs as queued background work that asks the server which of twelve notice positions have new
 * messages. It builds one request entry for each position 1 to 12, each carrying the time last
 * stored under "getNotice_time_<n>". It then calls the notice API. On success it restamps each
 * returned position with the current time and stores its hasData flag under "notice_p_<n>". It
 * then posts an empty MessageNoticeBean on EventBus so listeners can re-read those flags. Errors
 * are dropped, leaving stored times unchanged.
 */
package com.pelmevo.usercenter.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import messagenotice.NoticeApiProvider

import com.common.frame.preference.SpUtil
import com.common.frame.utils.LogUtils
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.request_body.MessageNoticeBody
import com.pelmevo.common.common.bean.user.MessageNoticeBean

import org.greenrobot.eventbus.EventBus

class MessageSyncService : JobIntentService() {
    companion object {
        /**
         * JobIntentService needs the same job id on every enqueue for one service class, so this
         * stays fixed and differs from UserSyncService's 10111.
         */
        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, MessageSyncService::class.java, 10112, work)
        }
    }

    override fun onCreate() {
        LogUtils.e("MessageNoticeService onCreate")
        super.onCreate()
    }

    override fun onDestroy() {
        LogUtils.e("MessageNoticeService onDestroy")
        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {
        val body = MessageNoticeBody()
        val upDate: MutableList<MessageNoticeBody.UpDateBean> = ArrayList<MessageNoticeBody.UpDateBean>()
        for (i in 1..12) {
            val bean = MessageNoticeBody.UpDateBean()
            bean.position = i
            // A position that was never synced reads the default 0, so its first request asks from
            // time zero.
            bean.maxTime = SpUtil.getInstance().getLong("getNotice_time_$i",0)
            upDate.add(bean)
        }
        body.update = upDate
        NoticeApiProvider.instance.fetchMessageNotice(body, object : BaseObserver<DataBean<MessageNoticeBean>>() {
            override fun onNext(t: DataBean<MessageNoticeBean>) {
                // Stored times and flags are both keyed by the
                // position the server returns.
                for (bean in t.datas) {
                    // The stamp is the device clock when the reply arrives, not a server time, and
                    // the next run sends it back as maxTime.
                    SpUtil.getInstance().setLong("getNotice_time_${bean.position}",System.currentTimeMillis())
                    SpUtil.getInstance().setInt("notice_p_${bean.position}",bean.hasData)
                }
                // The posted bean carries no data and only signals that the stored flags changed.
                EventBus.getDefault().post(MessageNoticeBean())
            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {

            }

        })
    }

}
