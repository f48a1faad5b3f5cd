/*
 * Handles the reply to a user follow request: it may show a toast, then always posts a FollowEvent
 * with the member card, the followed state and the column id.
 */
package com.pelmevo.common.common.service

import android.text.TextUtils

import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBeanEx

import org.greenrobot.eventbus.EventBus

import event.FollowEvent

import com.common.frame.utils.ToastUtil

class UserFollowResultObserver(
    private val operation: Int,
    private val memberCard: String,
    private val columnId: Int
) : BaseObserver<DataBeanEx<Any>>() {

    override fun onNext(t: DataBeanEx<Any>) {
        if (TextUtils.isEmpty(t.scoreChange) || TextUtils.isEmpty(t.scoreTitle) || t.uiType <= 0) {
            // Shown only when the reply lacks score details or has a uiType of 0 or less.
            ToastUtil.show(if (operation == 1) "" else "")
        }
        EventBus.getDefault().post(FollowEvent(memberCard, operation == 1, columnId))
    }

    override fun onError(throwable: ExceptionHandle.ResponseThrowable?) {
    }
}
