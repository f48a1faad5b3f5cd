// Stand-in for the com.lst.qrcode QR library (not served): the square scan frame drawn over the camera preview, with a
// tip text under it.
package com.lst.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x66000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int box = Math.min(w, h) * 2 / 3;
        int left = (w - box) / 2;
        int top = (h - box) / 3;
        canvas.drawRect(0, 0, w, top, mMaskPaint);
        canvas.drawRect(0, top, left, top + box, mMaskPaint);
        canvas.drawRect(left + box, top, w, top + box, mMaskPaint);
        canvas.drawRect(0, top + box, w, h, mMaskPaint);
        canvas.drawRect(left, top, left + box, top + box, mBorderPaint);
        if (mTipText != null && !mTipText.isEmpty() && w > 0) {
            StaticLayout layout = new StaticLayout(mTipText, mTipPaint, w, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(0, top + box + mTipPaint.getTextSize());
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
