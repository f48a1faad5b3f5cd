/*
 * Checks whether certain other apps are installed. Weibo, WeChat and QQ are found by asking the
 * PackageManager of the MyApp instance for their package info. Alipay is found by checking that
 * some activity resolves its alipays scheme URI, using the caller's context.
 */
package com.common.jgpushlib.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.pelmevo.common.common.MyApp

object SDKUtils {
    private const val SINA = "com.sina.weibo"
    private const val WECHAT = "com.tencent.mm"
    private const val QQ = "com.tencent.mobileqq"

    /**
     * 判断手机是否安装
     */
    private fun hasInstallSoftware(packname: String): Boolean {
        val pm: PackageManager = MyApp.getInstance().getPackageManager()
        // getPackageInfo throws NameNotFoundException for a missing package, so reaching the catch
        // means the app is not installed and the method returns false.
        try {
            if (pm.getPackageInfo(packname, 0) != null) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            //  未安装
        }
        return false
    }

    /**
     * 是否安装新浪微博
     */
    fun isSinaInstall(): Boolean {
        return if (hasInstallSoftware(SINA)) {
            true //  表示已安装微博
        } else {
            false //  表示未安装微博
        }
    }

    fun isWeChatInstall(): Boolean {
        return if (hasInstallSoftware(WECHAT)) {
            true //  表示已安装微信
        } else {
            false //  表示未安装微信
        }
    }

    fun isQQInstall(): Boolean {
        return if (hasInstallSoftware(QQ)) {
            true //  表示已安装QQ
        } else {
            false //  表示未安装QQ
        }
    }

    /**
     * 判断是否安装支付宝
     */
    fun isAlipayInstall(context:Context):Boolean{
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent("android.intent.action.VIEW", uri)
        // resolveActivity returns null when no installed activity handles this view intent.
        val componentName = intent.resolveActivity(context.getPackageManager())
        return if(componentName!= null){
            true
        }else{
            false
        }
    }
}
