// Stand-in for SmartRefreshLayout 1.x (not served): how a header moves; the app's header asks for Translate.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
