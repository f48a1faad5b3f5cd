/*
 * onMeasure replaces VideoView's own sizing with getDefaultSize, taking each dimension straight
 * from its measure spec.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.widget.VideoView;

/**
 * 忽略视频宽高比，直接使用父布局给出的尺寸
 */
public class WrapContentVideoView extends VideoView {
    public WrapContentVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A minimum of 0 means an UNSPECIFIED spec yields 0, while AT_MOST and EXACTLY specs yield
        // the spec's size.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
