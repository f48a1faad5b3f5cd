/*
 * Chooses locations for image files and writes bitmaps there as JPEG. createImageFile only builds
 * a timestamped path, and falls back to the app cache directory when external storage is not
 * mounted. saveBitmap does nothing in that case. getCurrentTime formats the current time as text.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {

    /**
     * 创建图片存放的文件
     */
    public static File createImageFile(Context context) {
        File storageDir;
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            storageDir = new File(Environment.getExternalStorageDirectory()
                    + File.separator + context.getPackageName()
                    + File.separator + "pic");
            if (!storageDir.exists()) {
                // The result of mkdirs is ignored; a failure shows up only when the file is later
                // written.
                storageDir.mkdirs();
            }
        } else {
            storageDir = context.getCacheDir();
        }
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same name.
        String fileName = "multi_image_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
                .format(new Date());
        // Only a path is returned; no file is created on disk.
        return new File(storageDir, fileName + ".jpg");
    }

    public static void saveBitmap(Bitmap bm, String pathName, String picName) {
        if (isExternalStorageMounted()) {
            File f = new File(pathName);
            if (!f.exists()) {
                f.mkdirs();
            }
            // Any existing file with the same name is overwritten.
            f = new File(pathName, picName + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                // Quality 100. If compression fails, the partly written file is deleted. A null
                // bitmap leaves the empty file that was created when the stream opened.
                if (null != bm && bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                } else if (null != bm) {
                    f.delete();
                }
            } catch (FileNotFoundException e) {
                // A failure to open or write removes the file, so no partial image remains.
                f.delete();
                e.printStackTrace();
            } catch (IOException e) {
                f.delete();
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getCurrentTime() {
        // Uses the default locale and time zone, unlike createImageFile, which fixes the locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
    }

    /**
     * Checks if external storage is mounted
     */
    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

}
