package com.common.refreshviewlib.inter;

import android.view.View;
import android.view.ViewGroup;

/** A header or footer of a RecyclerArrayAdapter: made once, bound each time it shows. */
public interface InterItemView {
    View onCreateView(ViewGroup parent);

    void onBindView(View headerView);
}
