/*
 * Turns the JSON payload of an opened push notification into in-app navigation and reports the
 * open back to JPush. handleOpenClick parses the payload and hands its "n_extras" object to
 * intentAc. intentAc maps the numeric flag to a router path and its arguments. handleOpenClick
 * then reads the message id and rom type and reports the opened notification. A payload that is
 * not valid JSON is logged and neither navigates nor reports.
 */
package com.common.jgpushlib.util

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.common.frame.utils.LogUtils
import action.ActionHelper
import user.UserManager
import org.json.JSONException
import org.json.JSONObject
import router.RouteNavigator

object JMessageUtils {
    /**
     * These are top-level keys of the payload read by handleOpenClick.
     */
    private const val KEY_M_ID: String = "msg_id"

    //  消息内容
    private const val KEY_CONTENT: String = "n_content"

    //  附加内容
    private const val KEY_EXTRAS: String = "n_extras"

    //  消息标题
    private const val KEY_TITLE: String = "n_title"

    //  rom类型
    private const val KEY_WHICH_PUSH_SDK: String = "rom_type"

    /**
     * Null or empty content returns at once; otherwise the content string is parsed twice, once
     * for the extras and once for the top-level fields.
     */
    fun handleOpenClick(context: Context, content: String?) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        LogUtils.d("msg content is $content")
        if (content != null) {
            try {
                // optJSONObject gives null when n_extras is missing or is not a JSON object, such
                // as a plain string; then nothing opens, but the open is still reported.
                val extraObj = JSONObject(content).optJSONObject(KEY_EXTRAS)
                if (extraObj != null) {
                    //  跳转类型
                    val flag: Int = extraObj.optInt("flag", 0)
                    //  跳转地址
                    val targetUrl: String = extraObj.optString("url")
                    // A missing flag defaults to 0, which matches no branch of intentAc, so
                    // nothing opens; a missing url becomes the empty string.
                    intentAc(flag, targetUrl, extraObj, context)
                }
                val obj: JSONObject = JSONObject(content)
                val msgId: String = obj.optString(KEY_M_ID)
                // A missing rom_type reads as 0; the value is narrowed with toByte for the report
                // call.
                val whichPushSDK: Int = obj.optInt(KEY_WHICH_PUSH_SDK)
                obj.optString(KEY_TITLE)
                obj.optString(KEY_CONTENT)
                obj.optString(KEY_EXTRAS)
                val appSDK: String = getPushSDKName(whichPushSDK)
                // The report runs after navigation, so it also happens when the flag matched no
                // route.
                JPushInterface.reportNotificationOpened(context, msgId, whichPushSDK.toByte())
            } catch (e: JSONException) {
                LogUtils.e("parse notification error")
            }
        }
    }

    /**
     * Each branch builds a route from RouteNavigator and starts it with navigation(); unlisted
     * flags do nothing. Most branches take the target id from the "newsid" extra, as a String for
     * news routes and as an Int for course, document, ebook and area routes; optInt gives 0 when
     * it is absent or not numeric.
     */
    fun intentAc(flag: Int, url: String, jsonObject: JSONObject, context: Context) {
        when (flag) {
            // Flags 1, 5 and 53 open the same news detail route with viewFrom set to push; for
            // newsid "123" the newsId argument is "123", and for newsid "abc" it becomes "0".
            1, 5 -> {
                RouteNavigator.getInstance().build("/news/detail")
                    .withString(
                        "newsId",
                        jsonObject.optInt("newsid").toString()
                    )
                    .withString("viewFrom", "push").navigation()
            }
            // Unlike the other news routes, the topic route gets no viewFrom argument.
            4 -> {
                RouteNavigator.getInstance().build("/news/topic")
                    .withString(
                        "newsId",
                        jsonObject.optInt("newsid").toString()
                    )
                    .navigation()
            }
            51 -> {
                RouteNavigator.getInstance().build("/news/gallery/detail")
                    .withString(
                        "newsId",
                        jsonObject.optInt("newsid").toString()
                    ).withString("viewFrom", "push").navigation()
            }
            52, 54 -> {
                RouteNavigator.getInstance().build("/news/video/detail")
                    .withString(
                        "newsId",
                        jsonObject.optInt("newsid").toString()
                    ).withString("viewFrom", "push").navigation()
            }
            53 -> {
                RouteNavigator.getInstance().build("/news/detail")
                    .withString(
                        "newsId",
                        jsonObject.optInt("newsid").toString()
                    ).withString("viewFrom", "push").navigation()
            }
            // Here newsid is passed as raw text under memberCard, not converted to a number.
            110 -> {
                RouteNavigator.getInstance().build("/user_center/ui/private_message")
                    .withString("memberCard", jsonObject.optString("newsid"))
                    .withInt("msgType", 1)
                    .navigation()
            }
            // A logged-out user is sent to the fast login screen instead of the wallet record.
            20 -> {
                if (UserManager.me.isLogin()) {
                    RouteNavigator.getInstance()
                        .build("/user_center/ui/wallet/record").navigation()
                } else {
                    RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                }
            }
            21, 22 -> {
                RouteNavigator.getInstance().build("/zhi_ku/course_detail")
                    .withInt("courseId", jsonObject.optInt("newsid"))
                    .navigation()
            }
            100, 102 -> {
                RouteNavigator.getInstance().build("/zhi_ku/doc_details")
                    .withInt("docId", jsonObject.optInt("newsid"))
                    .navigation()
            }
            // The url extra is passed through even when it is empty.
            99 -> {
                RouteNavigator.getInstance().build("/common/web/default")
                    .withString("url", url)
                    .navigation()
            }
            // Only a non-empty url goes to ActionHelper, and this is the only branch that uses the
            // caller's context.
            1000 -> {
                if (url.isNotEmpty()) ActionHelper.open(url, context)
            }
            // This branch ignores the url extra and always opens the same page.
            91 -> {
                RouteNavigator.getInstance().build("/common/web/default")
                    .withString("url", "https://www.vendor-site.example/z/membership_center/wap/buy_vip.html")
                    .navigation()
            }
            // Flag 115 opens the same course route as flags 21 and 22.
            115->{
                RouteNavigator.getInstance().build("/zhi_ku/course_detail")
                    .withInt("courseId", jsonObject.optInt("newsid"))
                    .navigation()
            }
            114->{
                RouteNavigator.getInstance().build("/zhi_ku/ebook_details")
                    .withInt("ebookId", jsonObject.optInt("newsid"))
                    .navigation()
            }
            103->{
                RouteNavigator.getInstance().build("/zhi_ku/topic_doc_list")
                    .withInt("areaId", jsonObject.optInt("newsid"))
                    .navigation()
            }
             // Like flag 20, this branch requires login; the integral center receives the score
             // center URL from the current user's info.
             113->{
                 if (UserManager.me.isLogin()){
                     RouteNavigator.getInstance().build("/user_center/ui/user_integral_center")
                         .withString("url",UserManager.me.userInfo().scoreCenterUrl)
                                .navigation()
                 }else{
                     RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                 }
            }
        }
    }

    /**
     * Maps the rom_type code to a push channel name; unknown codes, such as 6 or 7, fall back to
     * jpush, the same as 0.
     */
    private fun getPushSDKName(whichPushSDK: Int): String {
        var name = ""
        when (whichPushSDK) {
            0 -> name = "jpush"
            1 -> name = "xiaomi"
            2 -> name = "huawei"
            3 -> name = "meizu"
            4 -> name = "oppo"
            5 -> name = "vivo"
            8 -> name = "fcm"
            else -> {  name = "jpush" }
        }
        return name
    }

}
