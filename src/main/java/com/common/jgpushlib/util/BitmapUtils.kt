/*
 * Writes bitmaps as JPEG files into app-private directories and builds file URIs for crop output;
 * bitmapToFile resolves the "share" directory and hands its path to compress, which does the
 * writing.
 */
package com.common.jgpushlib.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * bitmap转file工具类
 *
 */

object BitmapUtils {

    /**
     * bitmap转成file
     *
     * @param bitmap bitmap
     * @return file
     */
    @JvmStatic
    fun bitmapToFile(bitmap: Bitmap, context: Context): File {
        val dir = context.getDir("share", Context.MODE_PRIVATE)
        return compress(bitmap, dir.absolutePath)
    }

    private fun compress(bitmap: Bitmap, parentFilePath: String): File {
        val dirFile = File(parentFilePath)
        dirFile.mkdirs()
        // Names come from the current time in milliseconds, so two calls in the same millisecond
        // pick the same name and the later write replaces the earlier file.
        val filename = System.currentTimeMillis().toString() + ".jpg"
        val file = File(dirFile, filename)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        FileOutputStream(file).use { fos -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
        return file
    }

    /**
     * 获取裁剪的URI
     */
    fun getCropUri(context: Context, fileName: String): Uri {
        val dir = context.getDir("crop", Context.MODE_PRIVATE)
        // Only the URI is built here; the file itself is not created.
        return Uri.fromFile(File(dir.absolutePath, fileName))
    }
}
