// Working replacement for NoHttp (not served), handing on to OkHttp: the outcome of one request.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final RestRequest<T> request;
    private final Headers headers;
    private final T result;
    private final Exception exception;
    private final long networkMillis;

    Response(RestRequest<T> request, Headers headers, T result, Exception exception, long networkMillis) {
        this.request = request;
        this.headers = headers;
        this.result = result;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public RestRequest<T> request() {
        return request;
    }

    public int responseCode() {
        return headers.getResponseCode();
    }

    public Headers getHeaders() {
        return headers;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public boolean isFromCache() {
        return false;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }

    @Override
    public String toString() {
        return result != null ? result.toString() : String.valueOf(exception);
    }
}
