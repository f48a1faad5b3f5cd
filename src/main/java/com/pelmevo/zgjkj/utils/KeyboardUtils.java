/*
 * Hides the soft keyboard for a view's window, or for an activity's focused view.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(View v) {
        if (v != null) {
            IBinder windowToken = v.getWindowToken();
            // A view not attached to a window has no token, so the call is skipped.
            if (windowToken != null) {
                InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    public static void hideKeyboard(Activity a) {
        // With nothing focused, getCurrentFocus returns null and the View overload does nothing.
        hideKeyboard(a.getCurrentFocus());
    }

}
