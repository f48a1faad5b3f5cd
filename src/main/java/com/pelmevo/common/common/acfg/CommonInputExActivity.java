package com.pelmevo.common.common.acfg;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.common.frame.utils.InputUtils;
import com.common.frame.viewmodel.MvvmBaseViewModel;

/**
 * Base of the screens with a text input: a touch outside the focused input closes the keyboard.
 */
public abstract class CommonInputExActivity<V extends ViewBinding, VM extends MvvmBaseViewModel>
        extends CommonExActivity<V, VM> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect rect = new Rect();
                focused.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputUtils.hideSoftKeyboard(focused);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
