// Plain stand-in for the old Aliyun VOD player SDK (com.aliyun.vodplayer.media, not served): the cache rules a play-info answer carries.
package com.aliyun.vodplayer.media;

import java.util.HashMap;
import java.util.Map;

public class CacheConfig {
    private String cacheKey;
    private final Map<String, Long> limits = new HashMap<>();

    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }

    /** The size limit for a definition, 0 when none is known. */
    public long getCacheLimit(String definition) {
        Long l = limits.get(definition);
        return l == null ? 0 : l;
    }
}
