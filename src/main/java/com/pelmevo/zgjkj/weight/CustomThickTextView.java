/*
 * A TextView that draws its text thicker by stroking each glyph as well as filling it. The stroke
 * width is read from the CustomThickTextView styleable.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pelmevo.zgjkj.R;

/**
 * 自定义文本实现字体加粗
 */
public class CustomThickTextView extends AppCompatTextView {
    private float strokeWidth = 0.8f;

    public CustomThickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomThickTextView, defStyleAttr, 0);
        // Reads the first attribute of the styleable with a default of 0.8. Every constructor ends
        // here, so this value always replaces the field's initial one.
        strokeWidth = typedArray.getFloat(0, 0.8f);
        typedArray.recycle();
    }

    public CustomThickTextView(Context context) {
        this(context, null);
    }

    public CustomThickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paint is configured on every draw, before the parent renders the text with it.
     */
    protected void onDraw(Canvas canvas) {
        getPaint().setAntiAlias(true);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
    }

}
