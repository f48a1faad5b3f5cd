/*
 * Background work that refetches the logged-in user's profile by user id, saves it into the
 * session and posts it on EventBus. When no one is logged in, or the request fails, nothing
 * changes. AccountActivity enqueues this after a successful bind or unbind, so that the session's
 * stored platform ids catch up with the server.
 */
package com.pelmevo.usercenter.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.user.UserInfoBean

import api.UserApiClient

import user.UserManager

import org.greenrobot.eventbus.EventBus

class UserSyncService : JobIntentService() {
    companion object {
        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, UserSyncService::class.java, 10111, work)
        }
    }

    override fun onHandleWork(intent: Intent) {

        if( UserManager.session().isLogin()){
            UserApiClient.instance.fetchUserInfo(UserManager.session().getUserId(), object : BaseObserver<DataBeanEx<UserInfoBean>>() {

                override fun onNext(t: DataBeanEx<UserInfoBean>) {
                    // Uses data when present, otherwise falls back to datas.
                    val info = t.data ?: t.datas
                    UserManager.session().saveUserInfo(info)
                    EventBus.getDefault().post(info)
                }

                override fun onError(e: ExceptionHandle.ResponseThrowable) {}
            })
        }
    }
}
