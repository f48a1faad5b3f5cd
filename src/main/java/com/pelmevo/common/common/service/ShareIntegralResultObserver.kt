/*
 * Reacts to the reply of a share-reward request sent by ShareIntegralService, showing a toast only
 * when that reply carries no usable reward details.
 */
package com.pelmevo.common.common.service

import android.text.TextUtils

import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean

import com.common.frame.utils.ToastUtil

class ShareIntegralResultObserver : BaseObserver<DataBean<Any>>() {

    override fun onNext(t: DataBean<Any>) {
        if (TextUtils.isEmpty(t.scoreChange) || TextUtils.isEmpty(t.scoreTitle) || t.uiType <= 0) {
            ToastUtil.show("")
        }
    }

    /**
     * Failed requests are ignored, and nothing is shown.
     */
    override fun onError(throwable: ExceptionHandle.ResponseThrowable?) {
    }
}
