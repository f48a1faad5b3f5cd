package com.common.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevo.common.R;
import com.pelmevo.common.common.widget.CommonTopNavigationWidgets;

/**
 * The screens' title bar (title, back button, bottom line; attributes of
 * CommonTopNavigationWidgets). The back button is btn_back, whose tap goes to the screen's
 * onClick(View).
 */
public class TopNavigationWidgets extends CommonTopNavigationWidgets {

    public TopNavigationWidgets(Context context) {
        super(context);
    }

    public TopNavigationWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopNavigationWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The back button; null when the bar hides it (hide_back). */
    public View leftBtn() {
        return findViewById(R.id.btn_back);
    }
}
