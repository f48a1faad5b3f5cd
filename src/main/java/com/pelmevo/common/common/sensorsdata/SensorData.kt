/*
 * Wraps the SensorsDataAPI singleton in static calls for activation, login and event tracking.
 * Tracking calls take a SensorDataCommon entity: the class annotation supplies the event name,
 * from() fills fields from a source object, and toJSONObject() turns annotated fields into event
 * properties. For timed events, timeStart and timeEnd must be called in that order on entities
 * with the same event name, because the SDK pairs the timer by that name. Exceptions in the
 * tracking calls are caught here, so tracking failures never reach the caller.
 */
package com.pelmevo.common.common.sensorsdata

import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import manager.ChannelManager

class SensorData {
    companion object {
        /**
         * 上报 App 激活（安装）事件，附带下载渠道
         */
        @JvmStatic
        fun activation() {
            // Errors from building the JSON or from the SDK call are printed and not rethrown.
            try {
                val json = JSONObject()
                json.put("DownloadChannel", ChannelManager.Instance.downloadChannel())
                SensorsDataAPI.sharedInstance()
                    .trackAppInstall(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 用户标识符
         */
        @JvmStatic
        fun login(userId: String?) {
            // A null ID skips the SDK login, while an empty string is still passed through.
            if (userId == null) return
            SensorsDataAPI.sharedInstance().login(userId)
        }

        /**
         * 开始事件计时
         */
        @JvmStatic
        fun timeStart(entity: SensorDataCommon) {
            // An entity class without @SensorDataEventName has a null name, so no timer starts and
            // nothing is logged.
            entity.eventName?.let {
                SensorsDataAPI.sharedInstance().trackTimerStart(it)
            }
        }

        /**
         * 结束事件计时并触发埋点事件
         */
        @JvmStatic
        fun timeEnd(source: Any?, common: SensorDataCommon?) {
            // Any exception, including a JSONException from toJSONObject, is swallowed here
            // without logging.
            try {
                source
                    ?: run {
                        Log.d("TAG", "timeEnd WARNING: SENSOR DATA SOURCE IS NULL")
                        return
                    }
                common?.let { props ->
                    props.from(source)
                    // A null result means no annotated field had a value, so the timer is not
                    // ended.
                    props.toJSONObject()?.let {
                        SensorsDataAPI.sharedInstance().trackTimerEnd(props.eventName, it)
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * 埋点事件
         */
        @JvmStatic
        fun track(common: SensorDataCommon?) {
            try {
                // No from() call is made here, so the properties are whatever the caller already
                // set on the entity.
                common?.eventName?.let {
                    SensorsDataAPI.sharedInstance().track(
                        it,
                        common.toJSONObject()
                    )
                }
            } catch (e: Exception) {
            }
        }

        /**
         * 获取事件名埋点事件
         */
        @JvmStatic
        fun track(source: Any?, common: SensorDataCommon?) {
            // Does the same work as timeEnd, but sends an immediate event instead of ending a
            // timer.
            try {
                source
                    ?: run {
                        Log.d("TAG", "track WARNING: SENSOR DATA SOURCE IS NULL")
                        return
                    }
                common?.let { props ->
                    props.from(source)
                    props.toJSONObject()?.let {
                        SensorsDataAPI.sharedInstance().track(props.eventName, it)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
