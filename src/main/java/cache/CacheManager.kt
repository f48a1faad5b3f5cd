package cache

import com.pelmevo.common.common.MyApp
import java.io.File

/**
 * The app's cache folders (internal and external cache dirs): their size on disk for the settings
 * screen, and clearing them.
 */
object CacheManager {

    class DiskCache internal constructor() {
        /** Bytes taken by every file under the cache folders. */
        fun size(): Double = cacheDirs().sumOf { sizeOf(it) }.toDouble()

        private fun sizeOf(file: File): Long =
            if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()
    }

    class Storage internal constructor() {
        fun diskCache(): DiskCache = DiskCache()
    }

    class Cleaner internal constructor() {
        /** Deletes what the cache folders hold; the folders themselves stay. */
        fun clearCaches() {
            cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        }
    }

    @JvmStatic
    fun storage(): Storage = Storage()

    @JvmStatic
    fun cleaner(): Cleaner = Cleaner()

    private fun cacheDirs(): List<File> {
        val app = MyApp.instance
        return listOfNotNull(app.cacheDir, app.externalCacheDir)
    }
}
