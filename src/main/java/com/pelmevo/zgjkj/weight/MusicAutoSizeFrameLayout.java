/*
 * Makes a FrameLayout square: FrameLayout first measures itself and its children as usual, then
 * the reported size is shrunk to the smaller of the two measured sides.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MusicAutoSizeFrameLayout extends FrameLayout {

    public MusicAutoSizeFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MusicAutoSizeFrameLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicAutoSizeFrameLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure must run first so the getters below hold real sizes; children keep the
        // sizes measured here and are not measured again for the square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取容器计算的宽和高
        int cWidth = getMeasuredWidth();
        int cHeight = getMeasuredHeight();
        // 取宽高中的小值
        int part = cWidth >= cHeight ? cHeight : cWidth;
        // Example: a measured 1080 by 600 is reported as 600 by 600.
        setMeasuredDimension(part, part);
    }
}
