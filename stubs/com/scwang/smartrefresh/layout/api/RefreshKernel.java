// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x kernel name; its members are the served 2.x ones.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
