// Stand-in for com.hys.utils.DialogUtils (a utility library not served by Maven): a plain message dialog with an OK button.
package com.hys.utils;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }
}
