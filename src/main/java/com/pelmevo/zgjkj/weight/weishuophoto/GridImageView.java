package com.pelmevo.zgjkj.weight.weishuophoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A picture cell of the nine-picture grid; a GIF picture is marked "GIF" in its lower right corner.
 */
public class GridImageView extends AppCompatImageView {
    private boolean gif;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF labelRect = new RectF();

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setFakeBoldText(true);
    }

    public void setGif(boolean gif) {
        if (this.gif != gif) {
            this.gif = gif;
            invalidate();
        }
    }

    public boolean isGif() {
        return gif;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!gif) return;
        float density = getResources().getDisplayMetrics().density;
        float textWidth = textPaint.measureText("GIF");
        float pad = 3 * density;
        labelRect.set(getWidth() - textWidth - 3 * pad, getHeight() - textPaint.getTextSize() - 3 * pad,
                getWidth() - pad, getHeight() - pad);
        canvas.drawRoundRect(labelRect, 2 * density, 2 * density, labelPaint);
        canvas.drawText("GIF", labelRect.left + pad, labelRect.bottom - pad - textPaint.descent() / 2, textPaint);
    }
}
