/*
 * Infers whether the soft keyboard is shown from changes in this layout's height. onSizeChanged
 * skips the first sizing, when an old side is zero. It passes every later change to the listener,
 * then reports a shrink of more than 100 px as shown and a growth of more than 100 px as hidden,
 * each with the absolute height difference. Width-only changes reach just onSizeChange.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

//获取软键盘是否弹出
public class SoftKeyBoardSatusView extends LinearLayout {
    SoftKeyBoardListener listener;
    /**
     * In pixels. A height going from 1800 to 1000 gives -800 < -100, so onKeyboardShown(800) is
     * called.
     */
    private final int keyboardThreshold = 100;

    public SoftKeyBoardSatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size pass has an old width or height of zero, and there is nothing to compare
        // it with.
        if (oldw == 0 || oldh == 0) {
            return;
        }
        if (listener != null) {
            listener.onSizeChange(w, h, oldw, oldh);
            if (oldw != 0 && (h - oldh) < -keyboardThreshold) {
                listener.onKeyboardShown(Math.abs(h - oldh));
            }
            if (oldw != 0 && (h - oldh) > keyboardThreshold) {
                listener.onKeyboardHidden(Math.abs(h - oldh));
            }
        }
    }

    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    public interface SoftKeyBoardListener {
        void onKeyboardShown(int heightDiff);

        void onSizeChange(int w, int h, int oldw, int oldh);

        void onKeyboardHidden(int height);
    }
}
