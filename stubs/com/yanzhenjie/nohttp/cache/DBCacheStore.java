// Working replacement for NoHttp (not served), handing on to OkHttp: the response cache switch. The
// app builds it disabled, so no response is kept and cache modes read nothing.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    private boolean enabled = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enabled = enable;
        return this;
    }

    public boolean isEnable() {
        return enabled;
    }
}
