package com.pelmevo.zgjkj.weight.zhuanyezhipingfenview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a rating (whole or, with setSupportHalf, half stars). When enabled, a tap
 * or drag sets the rating and tells the OnRatingChangeListener.
 */
public class DtRatingBar extends View {
    private int stars = 5;
    private float rating;
    private boolean supportHalf;
    private int padding, spacing, starWidth, starHeight;
    private Drawable filled, empty, half;
    private OnRatingChangeListener onRatingChangeListener;

    /** Told the rating the user set. */
    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public DtRatingBar(Context context) {
        this(context, null);
    }

    public DtRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starWidth = starHeight = (int) (20 * density);
    }

    public void setBuilder(RatingBarConfig.RatingBarBuilder builder) {
        float density = getResources().getDisplayMetrics().density;
        padding = (int) (builder.padding * density);
        spacing = (int) (builder.normalSpacing * density);
        starWidth = (int) (builder.starWidth * density);
        starHeight = (int) (builder.starHeight * density);
        filled = drawable(builder.filledDrawable);
        empty = drawable(builder.emptyDrawable);
        half = drawable(builder.halfDrawable);
        requestLayout();
        invalidate();
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
    }

    public void setStars(int stars) {
        this.stars = stars;
        requestLayout();
        invalidate();
    }

    public void setSupportHalf(boolean supportHalf) {
        this.supportHalf = supportHalf;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(stars, rating));
        invalidate();
    }

    /** The rating as text, e.g. "3.5"; text that is no number leaves the rating unchanged. */
    public void setRating(String rating) {
        try {
            setRating(Float.parseFloat(rating));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 2 * padding + stars * starWidth + Math.max(0, stars - 1) * spacing;
        int height = 2 * padding + starHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < stars; i++) {
            Drawable d;
            if (rating >= i + 1) {
                d = filled;
            } else if (supportHalf && rating >= i + 0.5f) {
                d = half != null ? half : filled;
            } else {
                d = empty;
            }
            if (d == null) continue;
            int left = padding + i * (starWidth + spacing);
            d.setBounds(left, padding, left + starWidth, padding + starHeight);
            d.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - padding;
            float step = starWidth + spacing;
            float value = x / step;
            float newRating;
            if (supportHalf) {
                newRating = (float) Math.ceil(value * 2) / 2f;
            } else {
                newRating = (float) Math.ceil(value);
            }
            newRating = Math.max(supportHalf ? 0.5f : 1f, Math.min(stars, newRating));
            if (newRating != rating) {
                rating = newRating;
                invalidate();
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(rating);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
