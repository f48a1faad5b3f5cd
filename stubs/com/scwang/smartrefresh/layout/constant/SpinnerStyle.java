// Stand-in for SmartRefreshLayout 1.x (not served): how a header moves, named as in the served 2.x kernel.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
