// Working replacement for NoHttp (not served), handing on to OkHttp: the settings NoHttp.initialize
// builds its OkHttpClient from.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class InitializationConfig {

    final Context context;
    final int connectionTimeout;
    final int readTimeout;
    final DBCacheStore cacheStore;
    final DBCookieStore cookieStore;
    final SSLSocketFactory sslSocketFactory;
    final HostnameVerifier hostnameVerifier;

    private InitializationConfig(Builder b) {
        context = b.context;
        connectionTimeout = b.connectionTimeout;
        readTimeout = b.readTimeout;
        cacheStore = b.cacheStore;
        cookieStore = b.cookieStore;
        sslSocketFactory = b.sslSocketFactory;
        hostnameVerifier = b.hostnameVerifier;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int connectionTimeout = 10000;
        private int readTimeout = 10000;
        private DBCacheStore cacheStore;
        private DBCookieStore cookieStore;
        private SSLSocketFactory sslSocketFactory;
        private HostnameVerifier hostnameVerifier;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder connectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder cacheStore(DBCacheStore store) {
            cacheStore = store;
            return this;
        }

        public Builder cookieStore(DBCookieStore store) {
            cookieStore = store;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory) {
            sslSocketFactory = factory;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            hostnameVerifier = verifier;
            return this;
        }

        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
