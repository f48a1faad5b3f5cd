// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.stats, not served): play statistics; nothing is sent.
package com.aliyun.vodplayer.stats;

import com.aliyun.clientinforeport.a_2;

public class PlayInfoRequestStats {
    public static void onRequestStart(a_2 reporter, String requestId) {}
    public static void onRequestEnd(a_2 reporter) {}
}
