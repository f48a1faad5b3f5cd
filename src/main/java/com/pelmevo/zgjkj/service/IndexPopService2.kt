/*
 * Fills two caches and then signals on EventBus that they are ready. enqueue schedules the job.
 * onHandleWork runs the steps in order on an IO coroutine: it stores the upgrade info in
 * UpgradeCache, loads the identity list into IdentityCache only when the cache holds none, and
 * then posts an IndexPopEvent. Each request suspends through suspendCancellableCoroutine until its
 * observer resumes it. Both observers turn request errors into empty defaults, so the event is
 * still posted when requests fail.
 */
package com.pelmevo.zgjkj.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import cache.IdentityCache
import cache.UpgradeCache
import com.common.frame.utils.LogUtils
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.common.UpgradeBean
import com.pelmevo.common.common.bean.user.IdentityBean
import event.IndexPopEvent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import api.UserApiClient

class IndexPopService2 : JobIntentService() {

    override fun onCreate() {
        LogUtils.e("IndexPopService onCreate")
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        CoroutineScope(Dispatchers.IO).launch {
            // 弹框检查更新
            val upgradeBean = fetchUpgrade()
            // The upgrade info is saved before the identity step, so UpgradeCache is already set
            // when the event is posted.
            UpgradeCache.save(upgradeBean)

            // 身份列表为空时再请求
            if (IdentityCache.identityList.isNullOrEmpty()) {
                val data = fetchIdentities()
                IdentityCache.identityList = data
            }

            // Posted last, after both caches are written. The event carries only an empty string;
            // the data itself lives in the two caches.
            EventBus.getDefault().post(IndexPopEvent(""))
        }
    }

    /*
         弹框检查更新
         */
    private suspend fun fetchUpgrade(): UpgradeBean {
        return suspendCancellableCoroutine { cont ->
            UserApiClient.instance.checkUpgrade(UpgradeObserver(cont))
        }
    }

    /*
         获取身份列表
         */
    private suspend fun fetchIdentities(): List<IdentityBean> {
        // The same bridge as fetchUpgrade, here for getIdentityList; it resumes with whatever list
        // IdentitiesObserver passes.
        return suspendCancellableCoroutine { cont ->
            UserApiClient.instance.getIdentityList(IdentitiesObserver(cont))
        }
    }

    private class UpgradeObserver(private val cont: CancellableContinuation<UpgradeBean>) :
        BaseObserver<DataBeanEx<UpgradeBean>>() {
        override fun onNext(t: DataBeanEx<UpgradeBean>) {
            cont.resume(t.datas)
        }

        override fun onError(e: ExceptionHandle.ResponseThrowable) {
            cont.resume(UpgradeBean())
        }
    }

    private class IdentitiesObserver(private val cont: CancellableContinuation<List<IdentityBean>>) :
        BaseObserver<DataBeanEx<List<IdentityBean>>>() {
        override fun onNext(t: DataBeanEx<List<IdentityBean>>) {
            // This reads t.data, while UpgradeObserver reads t.datas from the same wrapper type.
            cont.resume(t.data)
        }

        override fun onError(e: ExceptionHandle.ResponseThrowable) {
            // Resumes with an empty list, so fetchIdentities never throws on request errors and
            // the cache is left empty.
            cont.resume(emptyList())
        }
    }

    companion object {
        fun enqueue(context: Context, work: Intent) {
            // Job id 10115 is separate from the ids of the other services and must stay the same
            // for this class.
            JobIntentService.enqueueWork(context, IndexPopService2::class.java, 10115, work)
        }
    }
}
