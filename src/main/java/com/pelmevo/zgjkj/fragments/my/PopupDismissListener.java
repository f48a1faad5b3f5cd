/*
 * Clears the fragment's popup reference on dismissal, so the click listeners' null checks treat it
 * as closed.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MyFragment fragment;

    PopupDismissListener(MyFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onDismiss() {
        fragment.popup = null;
    }
}
