// Plain stand-in for Walle (not served): reads the channel written into the APK signing block; this
// build writes none, so the channel is null, as Walle answers for an APK without one.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
