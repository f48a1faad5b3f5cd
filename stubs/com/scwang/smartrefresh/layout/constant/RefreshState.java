// Stand-in for SmartRefreshLayout 1.x (not served): the refresh states the app's header tests.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    PullDownToRefresh, Refreshing
}
