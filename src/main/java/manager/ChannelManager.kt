package manager

import com.meituan.android.walle.WalleChannelReader
import com.pelmevo.common.common.MyApp

/**
 * The channel the app was downloaded from, as written into the package (Walle); null when the
 * package names none.
 */
class ChannelManager private constructor() {

    fun downloadChannel(): String? = try {
        WalleChannelReader.getChannel(MyApp.instance.applicationContext)
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmField
        val Instance = ChannelManager()
    }
}
