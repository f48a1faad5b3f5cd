/*
 * Starts a WeChat payment. It builds an IWXAPI for the given app id and checks the API level that
 * the installed WeChat reports. If that level is high enough, it fills a PayReq from the order
 * fields, registers the app and sends the request; otherwise it shows a toast.
 */
package com.common.jgpushlib.util

import android.content.Context
import com.common.frame.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatPayUtils {
    fun toPay(appId :String?,partnerId: String?,packageValue : String?,nonceStr :String?,prepayId:String?,sign:String?,timeStamp: String?,context: Context){
        val wxapi:IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        //  支付所需的最低微信版本
        if (wxapi.wxAppSupportAPI >= 570425345) {
            val request = PayReq()
            request.appId = appId
            request.partnerId = partnerId
            request.prepayId = prepayId
            request.nonceStr = nonceStr
            // Concatenating with an empty string turns a null timeStamp into the text "null"
            // rather than null.
            request.timeStamp = "" + timeStamp
            request.packageValue = packageValue
            request.sign = sign
            request.extData = "app data"
            wxapi.registerApp(appId)
            wxapi.sendReq(request)
        }else{
            ToastUtil.show("请先安装微信或升级微信至最新版本")
        }
    }
}
