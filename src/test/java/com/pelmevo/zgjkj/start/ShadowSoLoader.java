package com.pelmevo.zgjkj.start;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native library folder for the app (Robolectric's ApplicationInfo.nativeLibraryDir is
 * null), so SoLoader, which Fresco.initialize starts, finds no place to look: its start does nothing here
 * and a library is taken as loaded. Registered for every test in robolectric.properties.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }

    @Implementation
    public static boolean loadLibrary(String shortName) {
        return true;
    }
}
