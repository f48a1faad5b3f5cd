// Plain stand-in for the Aliyun Player 5.x SDK (not served): makes the plain player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new PlainAliPlayer(context);
    }

    public static AliPlayer createAliPlayer(Context context, String traceId) {
        return new PlainAliPlayer(context);
    }
}
