package report

import android.content.Context
import android.util.Log
import com.meituan.android.walle.WalleChannelReader

/**
 * Reports what a user opens (columns, documents, books, lives) with the install channel and the
 * signed-in user bound at start; the user is unbound on logout.
 */
object ChannelReporter {
    private const val TAG = "ChannelReporter"

    @Volatile
    var userId: String? = null
        private set

    fun bindUser(userId: String) {
        this.userId = userId
    }

    fun onLogout() {
        userId = null
    }

    fun report(context: Context?, data: Any?, params: Any?) {
        send(context, "view", data, params)
    }

    fun reportLive(context: Context?, live: Any?, params: Any?) {
        send(context, "live", live, params)
    }

    private fun send(context: Context?, event: String, data: Any?, params: Any?) {
        val channel = context?.let { WalleChannelReader.getChannel(it.applicationContext) }
        Log.d(TAG, "$event ${data?.javaClass?.simpleName} user=$userId channel=$channel params=${params?.javaClass?.simpleName}")
    }
}
