package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The server's notice for answer code 999: its message in a dialog with one button (a toast when
 * there is no screen to show it on).
 */
public class Dialog999 {

    public static void setInfo(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
