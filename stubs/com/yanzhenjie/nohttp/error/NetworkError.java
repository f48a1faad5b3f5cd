// Working replacement for NoHttp (not served), handing on to OkHttp: a request that failed in the
// network without a more specific I/O exception.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
