/*
 * Shares a local image to QQ: each call creates a Tencent instance with a file provider authority
 * built from the package name, fills a Bundle and sends it with callbacks that do nothing.
 */
package com.common.jgpushlib.share.qq

import android.app.Activity
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

object QQShareImage {
    fun shareImage(path : String, activity: Activity){
        val authAPI = Tencent.createInstance("YOUR_QQ_APP_ID", activity.application,activity.application.packageName+".JSharefileprovider");
        val bundle = Bundle()
        // The path is passed unchanged and must point to an image file on local storage.
        bundle.putString("imageLocalUrl", path)
        bundle.putInt("req_type", 5)

        authAPI.shareToQQ(activity, bundle, object : IUiListener {
            override fun onWarning(code: Int) {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: UiError?) {

            }

            override fun onCancel() {

            }

        })
    }
}
