package player

import android.content.Context

/** Where players keep their cache: the app's external cache dir, or its internal one without. */
object CacheDirProvider {
    @JvmStatic
    fun cacheDirPath(context: Context): String {
        val dir = context.externalCacheDir ?: context.cacheDir
        return dir.absolutePath
    }
}
