package com.pelmevo.zgjkj.utils;

// Logging is disabled: every method is a no-op.
public class Logger {
    /**
     * Callers still evaluate their arguments, so building strings at call sites still costs time.
     */
    public static void logDebug(String msg) {
    }

    public static void logDebugTagged(String tag, String msg) {
    }

    public static void logError(String msg){
    }

    public static void logErrorTagged(String tag,String msg){
    }
}
