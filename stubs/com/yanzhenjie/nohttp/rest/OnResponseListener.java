// Working replacement for NoHttp (not served), handing on to OkHttp: the callbacks of a queued
// request, all on the main thread, each with the what it was added under.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** Any HTTP response, whatever its status code; the parsed body is in response.get(). */
    void onSucceed(int what, Response<T> response);

    /** No response, or its body could not be parsed; the cause is in response.getException(). */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
