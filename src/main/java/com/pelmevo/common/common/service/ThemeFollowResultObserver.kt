/*
 * Turns a successful theme follow or unfollow reply into a ThemeFollowEvent on EventBus, so
 * listeners learn the section id and whether it is now followed.
 */
package com.pelmevo.common.common.service

import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean

import org.greenrobot.eventbus.EventBus

import event.ThemeFollowEvent

class ThemeFollowResultObserver(
    private val sectionId: Int,
    private val operation: Int
) : BaseObserver<DataBean<Any>>() {

    override fun onNext(t: DataBean<Any>) {
        EventBus.getDefault().post(ThemeFollowEvent(sectionId, operation == 1))
    }

    /**
     * Failures post no event.
     */
    override fun onError(throwable: ExceptionHandle.ResponseThrowable?) {
    }
}
