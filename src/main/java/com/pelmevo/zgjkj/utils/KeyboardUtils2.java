package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class KeyboardUtils2 {

    /**
     * Dispatches touch event to all views to check is it necessary to hide keyboard.
     *
     * @param activity    The activity.
     * @param ev          The touch event.
     * @param whitelisted The white list of touch-ignoring.
     */
    public static void hideKeyboardOnTouchOutside(Activity activity, MotionEvent ev,
                                                  List<View> whitelisted) {

        // Only the down event is checked, so one gesture hides the keyboard at most once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (whitelisted != null && !whitelisted.isEmpty()) {
                for (int i = 0; i < whitelisted.size(); i++) {
                    // A touch inside any whitelisted view leaves the keyboard up.
                    if (isTouchInsideView(whitelisted.get(i), ev)) {
                        return;
                    }
                }
            }

            View focus = activity.getCurrentFocus();

            // A null focus is not an EditText, so the check is false and focus is never
            // dereferenced while null.
            if (isTouchOutsideEditText(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
    }

    public static boolean isTouchInsideView(final View view, final MotionEvent ev) {
        if (view == null || ev == null) {
            return false;
        }

        final int[] loc = new int[]{0, 0};
        view.getLocationOnScreen(loc);
        final int viewX1 = loc[0];
        final int viewY1 = loc[1];
        final int viewY2 = viewY1 + view.getHeight();
        final int viewX2 = viewX1 + view.getWidth();
        final float x = ev.getRawX();
        final float y = ev.getRawY();

        // Bounds are exclusive: a touch exactly on an edge counts as outside.
        return x > viewX1 && x < viewX2 && y > viewY1 && y < viewY2;
    }

    /**
     * Determines is the touch event outside of an {@link EditText}.
     *
     * @param target The target of touch event {@link View}.
     * @param ev     The touch event.
     * @return True if so, false otherwise.
     */
    public static boolean isTouchOutsideEditText(View target, MotionEvent ev) {
        if (target instanceof EditText) {
            return !isTouchInsideView(target, ev);
        }

        return false;
    }
}
