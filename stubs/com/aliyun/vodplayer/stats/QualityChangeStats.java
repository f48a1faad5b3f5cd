// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.stats, not served): play statistics; nothing is sent.
package com.aliyun.vodplayer.stats;

import com.aliyun.clientinforeport.a_2;

public class QualityChangeStats {
    public static void onQualityChanged(a_2 reporter, String videoId, String definition) {}
}
