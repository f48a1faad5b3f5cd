package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A given view shown in the middle of the screen over a dimmed page. Back or a tap outside closes
 * it; the DismissListener is told why (REASON_CANCEL or REASON_DISMISS, closed by the code).
 */
public class DialogPop {
    public static final int REASON_CANCEL = 0;
    public static final int REASON_DISMISS = 1;

    private final Dialog dialog;
    private DismissListener dismissListener;
    private int reason = REASON_CANCEL;

    public interface DismissListener {
        void onDismiss(int reason);
    }

    public DialogPop(Activity activity, View contentView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) dismissListener.onDismiss(reason);
                reason = REASON_CANCEL;
            }
        });
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            reason = REASON_DISMISS;
            dialog.dismiss();
        }
    }
}
