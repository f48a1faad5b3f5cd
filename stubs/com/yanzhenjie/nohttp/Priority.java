// Working replacement for NoHttp (not served), handing on to OkHttp: the order in which a queue takes
// waiting requests (higher first, then in the order they were added).
package com.yanzhenjie.nohttp;

public enum Priority {
    LOW, DEFAULT, HIGHEST
}
