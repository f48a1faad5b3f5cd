// Plain stand-in for the Umeng common SDK (not served): configuration is accepted and dropped.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
