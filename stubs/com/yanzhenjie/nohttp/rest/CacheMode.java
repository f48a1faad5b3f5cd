// Working replacement for NoHttp (not served), handing on to OkHttp: when a request may read the
// response cache (see cache.DBCacheStore).
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    DEFAULT, REQUEST_NETWORK_FAILED_READ_CACHE
}
