package com.common.refreshviewlib.inter;

/** The "more" row at the end of a list: shown (time to load the next page) or tapped. */
public interface OnMoreListener {
    void onMoreShow();

    void onMoreClick();
}
