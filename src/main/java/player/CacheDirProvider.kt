package player

import android.content.Context
import java.io.File

/** The app's cache folder (players keep their cache there) and the files kept in it. */
object CacheDirProvider {
    @JvmStatic
    fun cacheDirPath(context: Context): String {
        val dir = context.externalCacheDir ?: context.cacheDir
        return dir.absolutePath
    }

    /** A new, empty image file in the cache folder, for a capture to be written to. */
    @JvmStatic
    fun createImageFile(context: Context): File {
        val file = File(cacheDirPath(context), "IMG_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        file.createNewFile()
        return file
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).delete()
}
