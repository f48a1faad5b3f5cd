// Working replacement for NoHttp (not served), handing on to OkHttp: the HTTP methods the app asks for.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
