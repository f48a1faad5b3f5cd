package com.pelmevo.zgjkj.nohttp.net4001;

/**
 * One finished request as the item callbacks see it: HTTP status, whether it succeeded, whether it
 * came from the cache, the parsed result, the failure (if any) and the time the network took.
 * The status and the result are read under several names by the callers.
 */
public class HttpResponse {

    private final int responseCode;
    private final boolean succeed;
    private final boolean fromCache;
    private final Object result;
    private final Exception exception;
    private final long networkMillis;

    public HttpResponse(int responseCode, boolean succeed, boolean fromCache, Object result, Exception exception, long networkMillis) {
        this.responseCode = responseCode;
        this.succeed = succeed;
        this.fromCache = fromCache;
        this.result = result;
        this.exception = exception;
        this.networkMillis = networkMillis;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int responseCode() {
        return responseCode;
    }

    public int getStatusCode() {
        return responseCode;
    }

    public int getCode() {
        return responseCode;
    }

    public Object getResult() {
        return result;
    }

    public Object get() {
        return result;
    }

    public Object getData() {
        return result;
    }

    public Object getBody() {
        return result;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Exception getException() {
        return exception;
    }

    public long getNetworkMillis() {
        return networkMillis;
    }
}
