package com.common.jgpushlib.share.qq

import android.app.Activity
import android.os.Bundle
import qqsdk.QQApi
import qqsdk.QQUiError
import qqsdk.QQUiListener

object QQShareImage {
    fun shareImage(path : String, activity: Activity){
        // The file-provider authority is the package name plus ".JSharefileprovider", so it
        // follows whichever application id the app is built with.
        val authAPI = QQApi.create("YOUR_QQ_APP_ID", activity.application,activity.application.packageName+".JSharefileprovider");
        val bundle = Bundle()
        bundle.putString("imageLocalUrl", path)
        bundle.putInt("req_type", 5)

        // All four callbacks are empty, so the caller never learns whether the share succeeded,
        // failed or was cancelled.
        authAPI.shareToQQ(activity, bundle, object : QQUiListener {
            override fun onWarning(code: Int) {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: QQUiError?) {

            }

            override fun onCancel() {

            }

        })
    }
}
