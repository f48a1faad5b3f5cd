/*
 * Sends the user's chosen identity and label ids to the server from a started service, then
 * announces completion over EventBus. Callers use start, which packs both values into the intent;
 * onStartCommand reads them back and makes one bindIdentity request. The service stays alive until
 * that request's observer finishes and calls stopSelf.
 */
package com.pelmevo.common.common.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.common.frame.utils.ToastUtil
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean

import api.UserApiClient

import org.greenrobot.eventbus.EventBus

import event.PushActionEndEvent

/**
 * 将身份同步到后台
 * */
class SyncIdentityService : Service() {
    companion object {
        fun start(context: Context, id: Int, labelIds: String?) {
            val intent = Intent(context, SyncIdentityService::class.java).apply {
                // The id goes under the same key that onStartCommand reads back; if one key
                // changes without the other, the id reads as 0.
                this.putExtra("", id)
                this.putExtra("labelIds", labelIds)
            }
            context.startService(intent)
        }
    }

    override fun onBind(intent: Intent): IBinder? = null
    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as after a system restart, sends nothing and leaves the service running.
        intent?.let {
            val id = intent.getIntExtra("", 0)
            val labelIds = intent.getStringExtra("labelIds")
            Log.d("TAG", "-------->onStartCommand: id" + id + ",labelIds:" + labelIds)
            UserApiClient.instance().bindIdentity(id, labelIds, object : BaseObserver<DataBean<Any>>() {
                override fun onNext(t: DataBean<Any>) {
                    Log.d("TAG", "-------->bindIdentity onDestroy")
                    //发送身份设置完成事件
                    EventBus.getDefault().post(PushActionEndEvent())
                    // Stopping happens only in the callbacks, once the result is known, on success
                    // and on failure alike.
                    stopSelf()
                }

                override fun onError(e: ExceptionHandle.ResponseThrowable) {
                    ToastUtil.show("")
                    stopSelf()
                }
            })
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "-------->SyncIdentityService onDestroy")
    }
}
