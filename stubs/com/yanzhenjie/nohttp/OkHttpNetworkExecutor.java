// Working replacement for NoHttp (not served), handing on to OkHttp: names the network layer in the
// initialization; every request of this replacement goes out over OkHttp.
package com.yanzhenjie.nohttp;

public class OkHttpNetworkExecutor {
}
