/*
 * A Glide bitmap transformation that cuts a centered square from the source, paints it as a circle
 * and strokes a colored ring inside the edge. The border width and color are fixed at construction
 * and also form the cache id.
 */
package com.pelmevo.zgjkj.weight.DiscussionAvatarView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransformation extends BitmapTransformation {
    private float borderWidth;
    private Paint borderPaint;

    public CircleBorderTransformation(Context context, int borderWidthDp, int color) {
        super(context);
        // The dp value is converted with the system display density, so 2 dp at density 2.0 gives
        // 4 px.
        borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidthDp;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The requested outWidth and outHeight are ignored, so the size comes from the source. For
        // a 100x80 source with a 4 px border, the diameter is 78, with x 11 and y 1.
        int diameter = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int x = (source.getWidth() - diameter) / 2;
        int y = (source.getHeight() - diameter) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, diameter, diameter);

        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // The radius is pulled in by half the stroke so that the stroke ends at the edge: r 39
            // with a 4 px border gives 37, spanning 35 to 39.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide puts this id into cache keys, so width and color keep differently bordered results
        // apart.
        return getClass().getName() + "-" + borderWidth + "-" + borderPaint.getColor();
    }
}
