package v4

import android.content.Context
import java.io.File

/** The app's cache folder and the files kept in it. */
object CacheDirProvider {

    /** The cache folder: the external one when there is one, else the app's own. No trailing separator. */
    @JvmStatic
    fun getCacheDirPath(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath

    /** A new, empty image file in the cache folder, for a capture to be written to. */
    @JvmStatic
    fun createImageFile(context: Context): File {
        val file = File(getCacheDirPath(context), "IMG_" + System.currentTimeMillis() + ".jpg")
        file.parentFile?.mkdirs()
        file.createNewFile()
        return file
    }

    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).delete()
}
