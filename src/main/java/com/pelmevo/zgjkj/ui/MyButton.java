package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button (dialogs' left and right buttons, the start ad's skip button, the forms'
 * submit buttons): a Button without the framework's all-caps text.
 */
public class MyButton extends Button {
    public MyButton(Context context) {
        super(context);
        setAllCaps(false);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(false);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
    }
}
