// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.stats, not served): play statistics; nothing is sent.
package com.aliyun.vodplayer.stats;

import com.aliyun.clientinforeport.AlivcEventPublicParam;

public class ReplayStats {
    public static void onReplayResult(AlivcEventPublicParam reporter, boolean success) {}
}
