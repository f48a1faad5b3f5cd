package com.common.cmnpop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A spinner: twelve strokes round a centre, the bright one stepping round while shown. */
public class LoadingView extends View {

    private static final int STROKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % STROKES;
            invalidate();
            postDelayed(this, 80);
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(Math.max(size, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(size, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(radius / 6f);
        for (int i = 0; i < STROKES; i++) {
            int age = (step - i + STROKES) % STROKES;
            paint.setAlpha(255 - age * 200 / STROKES);
            canvas.save();
            canvas.rotate(i * 360f / STROKES, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius / 2f, paint);
            canvas.restore();
        }
    }
}
