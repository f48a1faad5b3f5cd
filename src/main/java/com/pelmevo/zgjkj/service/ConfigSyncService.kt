/*
 * Fetches the remote config in the background and distributes it. start enqueues the job,
 * onHandleWork sends the request, and ConfigObserver writes the result to preferences and
 * UserManager, then posts it on EventBus.
 */
package com.pelmevo.zgjkj.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.common.frame.preference.SpUtil
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.bean.request_body.ConfigBody
import configapi.ConfigApiClient
import user.UserManager
import org.greenrobot.eventbus.EventBus

class ConfigSyncService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // 同步配置
        ConfigApiClient.instance.getConfig(
            ConfigBody(true, 0L, 0L), ConfigObserver()
        )
    }

    private class ConfigObserver : BaseObserver<ConfigBean>() {
        override fun onNext(configBean: ConfigBean) {
            SpUtil.getInstance().setBoolean("isShowAuthGuide", configBean.isNotifyFlag)
            UserManager.get().save(configBean)
            // Posted after both saves, so by the time subscribers receive the bean the stored
            // values are already in place.
            EventBus.getDefault().post(configBean)
        }

        /**
         * Errors are swallowed: nothing is saved or posted, so subscribers get no event at all.
         */
        override fun onError(throwable: ExceptionHandle.ResponseThrowable) {}
    }

    companion object {
        fun start(context: Context, work: Intent) {
            // 10113 is the JobIntentService job id for this class and must stay the same on every
            // enqueue of this service.
            JobIntentService.enqueueWork(context, ConfigSyncService::class.java, 10113, work)
        }
    }
}
