package com.pelmevo.zgjkj.utils.scan.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevo.zgjkj.utils.scan.zxing.camera.CameraManager;

/**
 * The scanner's overlay: the screen dimmed around the framing square, a green border and a
 * sweeping line inside it; after a scan, the found code's picture in the square.
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF22C55E;
    private static final long SWEEP_DELAY_MS = 40L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private Bitmap resultBitmap;
    private int sweep;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** The framing square in screen pixels. */
    public Rect getFramingRect() {
        return cameraManager == null ? new Rect() : cameraManager.getFramingRect();
    }

    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int[] location = new int[2];
        getLocationOnScreen(location);
        frame = new Rect(frame.left - location[0], frame.top - location[1], frame.right - location[0], frame.bottom - location[1]);
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        int lineY = frame.top + (frame.height() <= 0 ? 0 : sweep % frame.height());
        canvas.drawRect(frame.left + 8, lineY - 2, frame.right - 8, lineY + 2, paint);
        sweep += 8;
        postInvalidateDelayed(SWEEP_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
