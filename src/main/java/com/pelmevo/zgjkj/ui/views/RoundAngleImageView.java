package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners. setData puts a label on its lower part: the end label when given
 * (e.g. "结束了"), else the end time; both empty show no label.
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final Paint labelBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private String label;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        labelBg.setColor(Color.parseColor("#99000000"));
        labelText.setColor(Color.WHITE);
        labelText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setData(String endTime, String endLabel) {
        label = !TextUtils.isEmpty(endLabel) ? endLabel : endTime;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(label)) {
            Paint.FontMetrics fm = labelText.getFontMetrics();
            float barHeight = fm.descent - fm.ascent + radius;
            canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), labelBg);
            canvas.drawText(label, radius, getHeight() - radius / 2 - fm.descent, labelText);
        }
        canvas.restore();
    }
}
