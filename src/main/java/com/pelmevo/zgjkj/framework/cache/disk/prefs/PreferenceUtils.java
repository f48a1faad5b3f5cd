package com.pelmevo.zgjkj.framework.cache.disk.prefs;

import android.content.Context;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.SharedPrefs;

/**
 * Entries of the app's preference file (SharedPrefs.DEFAULT_NAME).
 */
public class PreferenceUtils {

    /** Removes the entry stored under key. */
    public static void remove(String key) {
        ApplicationData.app.getSharedPreferences(SharedPrefs.DEFAULT_NAME, Context.MODE_PRIVATE)
                .edit().remove(key).apply();
    }
}
