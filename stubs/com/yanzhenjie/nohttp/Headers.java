// Working replacement for NoHttp (not served), handing on to OkHttp: the status code and headers of
// a response.
package com.yanzhenjie.nohttp;

public class Headers {

    private final int responseCode;
    private final okhttp3.Headers headers;

    public Headers(int responseCode, okhttp3.Headers headers) {
        this.responseCode = responseCode;
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The Content-Type header, or null; used to pick the charset of a text body. */
    public String getContentType() {
        return headers == null ? null : headers.get("Content-Type");
    }
}
