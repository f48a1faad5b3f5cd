package util

import android.content.res.Resources
import android.os.Build
import android.view.View
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.utils.DeviceInfo

/**
 * The app's device and session facts the content screens send to their web pages (cookies, the
 * VIP page's channel) and the screen size they lay out by.
 */
object AppConfig {

    private val device: DeviceInfo get() = DeviceInfo.getInstance(ApplicationData.app)

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The install channel ("" when the build has none). */
    @JvmStatic
    fun channelId(): String = device.channel ?: ""

    @get:JvmName("channelIdValue")
    val channelId: String get() = channelId()

    val sid: String get() = device.sessionId.toString()
    val ssid: String get() = device.sessionKey ?: ""
    val id: String get() = device.deviceId ?: ""
    val model: String get() = Build.MODEL ?: ""
    val versionCode: Int get() = device.versionCode
    val versionName: String get() = device.versionName ?: ""
    val version: String get() = versionName

    /** The install channel, null when the build has none. */
    @JvmStatic
    fun getChannel(): String? = device.channel

    /** Whether the point (raw screen coordinates) lies inside the view. */
    @JvmStatic
    fun isTouchInside(view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] && x <= location[0] + view.width &&
                y >= location[1] && y <= location[1] + view.height
    }
}
