package com.common.cmnpop.photoview;

import android.content.Context;
import android.util.AttributeSet;

/** A zoomable picture (pinch, double tap), the served PhotoView. */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
