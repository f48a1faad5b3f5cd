// Plain stand-in for the Aliyun Player 5.x SDK (not served): play-while-caching settings, kept as given.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
