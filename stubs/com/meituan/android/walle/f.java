// Plain stand-in for Walle (not served): the shrunk name the code calls for WalleChannelReader.getChannel.
package com.meituan.android.walle;

import android.content.Context;

public class f {
    public static String a(Context context) {
        return WalleChannelReader.getChannel(context);
    }
}
