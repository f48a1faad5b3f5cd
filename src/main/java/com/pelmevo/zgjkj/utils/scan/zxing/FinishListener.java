package com.pelmevo.zgjkj.utils.scan.zxing;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scan screen when its error dialog is answered or cancelled.
 */
final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activityToFinish;

    FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activityToFinish.finish();
    }
}
