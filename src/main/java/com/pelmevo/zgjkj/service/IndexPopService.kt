/*
 * Checks for an app upgrade in the background and broadcasts the result on EventBus. enqueue
 * schedules the job. onHandleWork starts an IO coroutine that suspends in fetchUpgrade until
 * UpgradeObserver resumes it, then posts the UpgradeBean. Request errors turn into an empty
 * UpgradeBean, so a bean is posted after a handled failure as well as on success.
 */
package com.pelmevo.zgjkj.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.common.frame.utils.LogUtils
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.common.UpgradeBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import api.UserApiClient

class IndexPopService : JobIntentService() {

    override fun onCreate() {
        LogUtils.e("IndexPopService onCreate")
        super.onCreate()
    }

    override fun onDestroy() {
        LogUtils.e("IndexPopService onDestroy")
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHandleWork(intent: Intent) {
        // launch returns at once, so onHandleWork does not wait for the request or the post, which
        // run on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            EventBus.getDefault().post(fetchUpgrade())
        }
    }

    /*
         弹框检查更新
         */
    private suspend fun fetchUpgrade(): UpgradeBean {
        // Turns the callback-based checkUpgrade into a suspend call; the coroutine stays suspended
        // until the observer calls resume.
        return suspendCancellableCoroutine { cont ->
            UserApiClient.instance.checkUpgrade(UpgradeObserver(cont))
        }
    }

    private class UpgradeObserver(private val cont: CancellableContinuation<UpgradeBean>) :
        BaseObserver<DataBeanEx<UpgradeBean>>() {
        override fun onNext(t: DataBeanEx<UpgradeBean>) {
            cont.resume(t.datas)
        }

        override fun onError(e: ExceptionHandle.ResponseThrowable) {
            // Resumes with a default UpgradeBean rather than an exception, so fetchUpgrade does
            // not throw on request errors.
            cont.resume(UpgradeBean())
        }
    }

    companion object {
        fun enqueue(context: Context, work: Intent) {
            // Job id 10114 is separate from the ids of the other services and must stay the same
            // for this class.
            JobIntentService.enqueueWork(context, IndexPopService::class.java, 10114, work)
        }
    }
}
