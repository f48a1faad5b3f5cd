/*
 * Click handler that dismisses the fragment's shared popup when one is open and otherwise does
 * nothing.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.view.View;

class PopupClickListener implements View.OnClickListener {

    final MyFragment fragment;

    PopupClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.popup != null) {
            fragment.popup.dismiss();
        }
    }
}
