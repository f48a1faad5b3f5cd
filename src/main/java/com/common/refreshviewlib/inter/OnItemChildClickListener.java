package com.common.refreshviewlib.inter;

import android.view.View;

/** A tap on a view inside a list item: the view and the item's position in the data. */
public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
