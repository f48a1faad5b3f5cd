/*
 * Shows toasts through one shared static Toast. Each new message cancels the previous one, so
 * messages replace each other instead of queueing. It also keeps one static wait dialog, tied to
 * the activity it was built for.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.ui.pop.WaitProgressBarDialog;

public class ToastUtils {

    /**
     * Shared by every showToast and showToastWithDuration call, so each call cancels the one
     * before.
     */
    private static Toast toast = null;//最前面的Toast

    /**
     * Toast
     *
     * @param mContext Context
     * @param msg      弹出Toast的内容
     */
    public static void showToast(Context mContext, String msg) {
        // A null context or an empty message shows nothing and leaves the current toast alone.
        if (mContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast == null) {
            //如果没有弹出过Toast就直接创建一个
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            //增加设置内容显示
            toast.setText(msg);
        } else {
            //如果在屏幕中已存在Toast，这个时候直接取消最前面的Toast，再创建一个Toast。防止Toast连续显示
            toast.cancel();
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            //增加设置内容显示
            toast.setText(msg);
            //设置Toast的显示时间
            toast.setDuration(Toast.LENGTH_LONG);
        }
        //弹出Toast
        toast.show();
    }


    /**
     * The empty toast is built only so cancel has something to act on the first time. The toast
     * always uses the application context, takes the given duration in place of LENGTH_LONG and is
     * centred on screen.
     */
    public static void showToastWithDuration(String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(ApplicationData.instance.getApplicationContext(), "", duration);
        }
        toast.cancel();
        toast = Toast.makeText(ApplicationData.instance.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(String message) {
        showToast(ApplicationData.app, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(String message) {
        showToast(message);
    }

    /**
     * Kept across calls. It is replaced when a different activity asks for it, and set back to
     * null by dismissWaitDialog.
     */
    private static WaitProgressBarDialog waitDialog;

    public static void showWaitDialog(Activity activity) {
        showWaitDialog(activity, false, false);
    }

    /**
     * The same activity reuses the dialog and only updates its cancel flags. A different activity
     * dismisses the old one if it is showing and builds a new one. show runs only if the dialog
     * isn't already showing, and any exception from show is printed and swallowed.
     */
    public static void showWaitDialog(Activity activity, boolean canceledOnTouchOutside, boolean cancelable) {
        if (waitDialog == null) {
            waitDialog = new WaitProgressBarDialog(activity);
            waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            waitDialog.setCancelable(cancelable);
        } else {
            if (waitDialog.getActivity().equals(activity)) {
                waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                waitDialog.setCancelable(cancelable);
            } else {
                if (waitDialog.isShowing()) {
                    dismissWaitDialog();
                }
                waitDialog = new WaitProgressBarDialog(activity);
                waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                waitDialog.setCancelable(cancelable);
            }
        }
        if (!waitDialog.isShowing()) {
            try {
                waitDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * If dismiss throws, the field is not reset to null, so the next showWaitDialog reuses the
     * same dialog.
     */
    public static void dismissWaitDialog() {
        try {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
