/*
 * Shows dialog_wenda_shot_layout as a BaseNiceDialog without binding any data to its views.
 */
package com.pelmevo.zgjkj.ui.dialog;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.dialog.base.BaseNiceDialog;
import com.pelmevo.zgjkj.ui.dialog.base.ViewHolder;

public class WenDaMainDialog extends BaseNiceDialog {

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_wenda_shot_layout;
    }
}
