package com.pelmevo.zgjkj.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Likes floating up: each startDiverge sends the provider's picture from the bottom middle to the
 * end point along a random curve, fading as it goes.
 */
public class DivergeView extends View {
    private static final long DURATION = 2500;
    private final List<Item> items = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private DivergeViewProvider provider;
    private PointF endPoint;
    private ValueAnimator animator;

    /** The picture for each startDiverge's argument. */
    public interface DivergeViewProvider {
        Bitmap provideBitmap(Object obj);
    }

    private static class Item {
        Bitmap bitmap;
        PointF start, control1, control2, end;
        long startTime;
    }

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void startDiverge(Object obj) {
        if (provider == null || getWidth() == 0) return;
        Bitmap bitmap = provider.provideBitmap(obj);
        if (bitmap == null) return;
        Item item = new Item();
        item.bitmap = bitmap;
        item.start = new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f);
        item.end = endPoint != null ? new PointF(endPoint.x, endPoint.y) : new PointF(getWidth() / 2f, 0);
        item.control1 = new PointF(random.nextInt(Math.max(1, getWidth())), getHeight() * 2 / 3f);
        item.control2 = new PointF(random.nextInt(Math.max(1, getWidth())), getHeight() / 3f);
        item.startTime = System.currentTimeMillis();
        items.add(item);
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
        }
        if (!animator.isRunning()) animator.start();
    }

    private static float bezier(float t, float p0, float p1, float p2, float p3) {
        float u = 1 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            float t = (now - item.startTime) / (float) DURATION;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float x = bezier(t, item.start.x, item.control1.x, item.control2.x, item.end.x);
            float y = bezier(t, item.start.y, item.control1.y, item.control2.y, item.end.y);
            paint.setAlpha((int) (255 * (1 - t)));
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight() / 2f, paint);
        }
        if (items.isEmpty() && animator != null) animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
        items.clear();
    }
}
