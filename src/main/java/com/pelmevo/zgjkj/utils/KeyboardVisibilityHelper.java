package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity: the window's visible frame
 * shrinking by more than a quarter of the screen counts as the keyboard.
 */
public class KeyboardVisibilityHelper {

    public static void setListener(Activity activity, final OnKeyboardVisibilityListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean nowShown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShown(keyboardHeight);
                    } else {
                        listener.onKeyboardHidden(0);
                    }
                }
            }
        });
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
