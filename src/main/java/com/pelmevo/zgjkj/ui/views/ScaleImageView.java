package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A picture that can be pinched to zoom and dragged.
 */
public class ScaleImageView extends PhotoView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
