// Stand-in for uCrop (com.yalantis.ucrop, not served): the crop screen. It shows the picture with a frame of the asked
// aspect ratio that the finger moves; "完成" cuts that part out, scales it to the max result size and writes it as JPEG
// to the output Uri. Built in code on framework views and Bitmap calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_DECODE_SIDE = 2048;

    private Bitmap mBitmap;
    private CropView mCropView;
    private Uri mOutputUri;
    private int mQuality;
    private int mMaxX;
    private int mMaxY;

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        mMaxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        mMaxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        mQuality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        int barColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, 0xFF21282C);

        mBitmap = decode(input);
        if (mBitmap == null || mOutputUri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int textColor = isLight(barColor) ? Color.BLACK : Color.WHITE;
        TextView cancel = barButton("取消", textColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = barButton("裁剪", textColor);
        TextView done = barButton("完成", textColor);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        mCropView = new CropView(this, mBitmap, ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0);
        root.addView(mCropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private static boolean isLight(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
    }

    private TextView barButton(String text, int color) {
        TextView b = new TextView(this);
        b.setText(text);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setPadding(dp(16), 0, dp(16), 0);
        return b;
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void cropAndFinish() {
        Rect area = mCropView.getCropInBitmap();
        Bitmap cropped = Bitmap.createBitmap(mBitmap, area.left, area.top, area.width(), area.height());
        if (mMaxX > 0 && mMaxY > 0 && (cropped.getWidth() > mMaxX || cropped.getHeight() > mMaxY)) {
            float scale = Math.min(mMaxX / (float) cropped.getWidth(), mMaxY / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        try (OutputStream out = getContentResolver().openOutputStream(mOutputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, mQuality, out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The picture fitted into the view, with a crop frame of a fixed ratio that follows the finger. */
    static class CropView extends View {
        private final Bitmap bitmap;
        private final float ratio;
        private final Paint maskPaint = new Paint();
        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF imageRect = new RectF();
        private final RectF frame = new RectF();
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap, float ratio) {
            super(context);
            this.bitmap = bitmap;
            this.ratio = ratio;
            maskPaint.setColor(0x99000000);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            float iw = bitmap.getWidth() * scale;
            float ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            float fw = imageRect.width() * 0.8f;
            float fh = ratio > 0 ? fw / ratio : imageRect.height() * 0.8f;
            if (fh > imageRect.height()) {
                fh = imageRect.height();
                fw = ratio > 0 ? fh * ratio : fw;
            }
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
            canvas.drawRect(frame, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
                    dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        Rect getCropInBitmap() {
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
            int right = Math.min(bitmap.getWidth(), Math.round((frame.right - imageRect.left) * scale));
            int bottom = Math.min(bitmap.getHeight(), Math.round((frame.bottom - imageRect.top) * scale));
            if (right <= left || bottom <= top) {
                return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            return new Rect(left, top, right, bottom);
        }
    }
}
