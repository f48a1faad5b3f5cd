/*
 * Listener for the long-press image menu: any selected item saves the image url given at
 * construction through CommonWebActivity.saveImage, ignoring position and text.
 */
package com.pelmevo.common.common.acfg;

import com.common.cmnpop.interfaces.OnSelectListener;

class SaveImageListener implements OnSelectListener {
    final String extra;
    final CommonWebActivity activity;

    SaveImageListener(CommonWebActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onSelect(int position, final String text) {
        CommonWebActivity.saveImage(activity, extra);
    }
}
