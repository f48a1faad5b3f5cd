// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): decides whether a video may be cached while playing: a cache
// folder must be set, the size limit (bytes) must fit the cache size (MB), and a URL must point to an MP4 file.
package com.alivc.player;

public class CacheRuleChecker {
    private final String cacheDir;
    private final int maxSizeMB;
    private final long maxDurationMs;

    public CacheRuleChecker(String cacheDir, int maxSizeMB, long maxDurationMs) {
        this.cacheDir = cacheDir;
        this.maxSizeMB = maxSizeMB;
        this.maxDurationMs = maxDurationMs;
    }

    public boolean canCache(String cacheKey, long sizeLimit) {
        if (cacheDir == null || cacheDir.isEmpty() || cacheKey == null) {
            return false;
        }
        return sizeLimit <= (long) maxSizeMB * 1024 * 1024;
    }

    public boolean canUrlCache(String url) {
        if (cacheDir == null || cacheDir.isEmpty() || url == null) {
            return false;
        }
        int q = url.indexOf('?');
        String path = (q >= 0 ? url.substring(0, q) : url).toLowerCase();
        return path.endsWith(".mp4");
    }
}
