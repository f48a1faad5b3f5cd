package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.util.AttributeSet;

/** The round image under the name the ui layouts use; it is weight.CircleImageView. */
public class CircleImageView extends com.pelmevo.zgjkj.weight.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
