package device

import com.pelmevo.common.common.MyApp
import com.pelmevo.zgjkj.utils.DeviceInfo

/**
 * The device and app values the web screens send as cookies and the reports name: session id and
 * key, device id, model, app version and the channel the app was installed from; all from the
 * app's DeviceInfo.
 */
object AppConfig {

    private fun info(): DeviceInfo = DeviceInfo.getInstance(MyApp.instance)

    @JvmStatic val sid: String get() = info().sessionId.toString()
    @JvmStatic val ssid: String get() = info().sessionKey
    @JvmStatic val id: String get() = info().deviceId
    @JvmStatic val model: String get() = info().model
    @JvmStatic val versionCode: Int get() = info().versionCode
    @JvmStatic val versionName: String get() = info().versionName
    @JvmStatic val version: String get() = versionName

    /** The install channel (Walle), null when the package names none. */
    @JvmStatic val channelId: String? get() = info().channel

    @JvmStatic fun channelId(): String? = channelId

    @JvmStatic fun getChannel(): String? = channelId
}
