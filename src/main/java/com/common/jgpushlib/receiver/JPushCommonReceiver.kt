/*
 * Receives JPush callbacks and turns them into app events. Custom messages are parsed as a JSON
 * object whose integer "flag" chooses which EventBus event is posted, with "msg" decoded into a
 * bean or read for a status or content string. Opened notifications have their extras parsed the
 * same way and are handed to JMessageUtils.intentAc with the flag and url. The remaining overrides
 * only delegate to the base receiver.
 */
package com.common.jgpushlib.receiver

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.common.frame.utils.GsonUtils
import com.common.jgpushlib.util.JMessageUtils
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.common.common.bean.zhiku.QuestionsBean

import user.UserManager

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import event.NewContentEvent
import event.PushActionEndEvent
import event.PushActionEvent
import event.PushMessageEvent
import event.PushStatusEvent

class JPushCommonReceiver : JPushMessageReceiver() {


    /**
     * 自定义消息
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        if (customMessage == null) return
        // Message text that is not a JSON object is ignored.
        val json = try {
            JSONObject(customMessage.message)
        } catch (e: JSONException) {
            return
        }
        // 按 flag 分发事件
        when (json.optInt("flag")) {
            8 -> {
                // The "msg" value is read as text and decoded into the bean, and the flag number
                // travels with the event so subscribers can tell which payload type they got.
                val infoBean = GsonUtils.fromLocalJson(json.optString("msg"), MsgInfoBean::class.java)
                EventBus.getDefault().post(PushMessageEvent(8, infoBean))

            }
            9 -> {
                EventBus.getDefault().post(PushActionEvent())
            }
            10 -> {
                EventBus.getDefault().post(PushActionEndEvent())
            }
            23 -> {
                // Here "msg" must be a JSON object, and if it is absent or a plain string no event
                // is posted; a missing "status" becomes an empty string.
                json.optJSONObject("msg")?.let { jsonObj ->
                    val status: String = jsonObj.optString("status")
                    EventBus.getDefault().post(PushStatusEvent(status))
                }
            }
            24 -> {
                val infoBean = GsonUtils.fromLocalJson(json.optString("msg"), QuestionsBean.InteractiveBean::class.java)
                EventBus.getDefault().post(PushMessageEvent(24, infoBean))
            }

            26 -> {
                EventBus.getDefault().post(PushMessageEvent(26, null))
            }

            29 -> {
                val msg = json.optJSONObject("msg")
                // Login is checked before comparing, so logged-out users never get
                // NewContentEvent; with stored content "a", a push carrying "a" posts nothing,
                // while "b" posts the event.
                val preContent = UserManager.userInfo().lastContent()
                msg?.apply {
                    // 内容非空且与上次不同时才通知
                    if (UserManager.userInfo().isLogin()) {
                        if (optString("content").isNotEmpty() && preContent != optString("content")) {
                            EventBus.getDefault().post(NewContentEvent())

                        }
                    }
                }
            }

        }
    }


    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)

    }

    override fun onRegister(context: Context?, res: String?) {
        super.onRegister(context, res)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    /**
     * 别名
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)

    }


    override fun onPropertyOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onPropertyOperatorResult(context, jPushMessage)

    }


    /**
     * 通知回调
     */
    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)

    }


    /**
     * 通知打开回调
     */
    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage)
        // Null extras make the receiver of apply null, so the elvis on the next line returns
        // early.
        notificationMessage.notificationExtras?.let { JSONObject(it) }.apply {
            // A missing "flag" yields 0 rather than returning, so only null extras stop here.
            val flag = this?.optInt("flag") ?: return
            val url = this.optString("url")
            // The whole extras object is passed along, so the target can read fields beyond flag
            // and url.
            JMessageUtils.intentAc(flag, url, this, context)
        }

    }
}
