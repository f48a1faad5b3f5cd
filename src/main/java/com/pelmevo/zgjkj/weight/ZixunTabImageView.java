package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

/**
 * An ImageView that paints a white rectangle over part of itself to show a fill level. progress (0
 * to 100) is the share that stays visible, and direction picks which side stays visible.
 * setDirectionProgress clamps and stores both values, setFull and setEmpty are shortcuts, and each
 * of them triggers a redraw. onMeasure keeps the cached size current for onDraw.
 */
public class ZixunTabImageView extends ImageView {
    private Bitmap bitmap;
    private int viewWidth;
    private int viewHeight;
    /**
     * Kept within 0..100 by setDirectionProgress.
     */
    private float progress = 0;//0-100
    /**
     * 0 leaves the left part visible and covers the right; 1 leaves the right part visible and
     * covers the left.
     */
    private int direction = 0;//direction: 0左划，1是右划
    public ZixunTabImageView(Context context) {
        super(context);
        loadBitmap();
    }
    public ZixunTabImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadBitmap();
    }
    public ZixunTabImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmap();
    }
    public ZixunTabImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadBitmap();
    }
    private void loadBitmap() {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_zx_xtx);
        bitmap = drawable.getBitmap();
        // The measured size is still 0 during construction; onMeasure fills in the real values.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mMarkPaint = new Paint();
        mMarkPaint.setColor(Color.WHITE);
        RectF rectF=null;
        // x is the visible width: with viewWidth 200 and progress 30, x = 60, so direction 0
        // covers 60..200 and direction 1 covers 0..140.
        float x = viewWidth * progress / 100;
        if(direction==0){
            rectF= new RectF(x, 0,viewWidth, viewHeight);
        }else if (direction==1){
            rectF= new RectF(0, 0, viewWidth-x, viewHeight);
        }

        mMarkPaint.setColor(Color.WHITE);
        canvas.drawRect(rectF, mMarkPaint);
    }


    /***
     *
     * @param direction: 0左划，1是右划
     * @param progress: 0--100还剩多少
     */
    public void setDirectionProgress(int direction, float progress)
    {
        // Any other direction falls back to 0, so onDraw always builds a rect.
        if (direction == 0 || direction == 1)
        {
            this.direction=direction;
        }else {
            this.direction=0;
        }
        this.progress = progress;
        // Clamps out-of-range input, for example 130 down to 100 and -5 up to 0.
        if (this.progress > 100)
        {
            this.progress = 100;
        }
        if (this.progress < 0)
        {
            this.progress = 0;
        }
        invalidate();
    }

    public void setFull(){
        direction=0;
        // Progress 100 makes the cover rect zero-width, so the whole image shows.
        progress=100;
        invalidate();
    }

    public void setEmpty(){
        direction=0;
        // Progress 0 covers the whole view in white.
        progress=0;
        invalidate();
    }




    public float getProgress()
    {
        return progress;
    }

    public int getDirection()
    {
        return direction;
    }
}
