/*
 * An ImageView that clips its picture to a rounded rectangle, strokes a light grey outline along
 * that shape, and can draw an orange badge with white text in its bottom-left corner. initialize
 * sets 4dp corners and a 10sp badge text size. setRid and setTopRadiiOnly replace the corner
 * arrays, and onDraw rebuilds the path from the current size on every draw.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;

/**
 * 首页资讯列表ImageView(圆角)
 */
public class ZixunRadioImageView extends AppCompatImageView {

    private Paint paint;

    private float radius = 0;

    /**
     * Eight values as x,y pairs for top-left, top-right, bottom-right and bottom-left; textRadii
     * rounds only the badge's top-right and bottom-left.
     */
    private float[] radii, textRadii;

    private RectF rect;

    private Path clipPath;

    private String cornerText = null;

    /**
     * Both paddings are raw pixels, not dp.
     */
    private int textPadding = 16;

    private int textVerticalPadding = 2;

    private RectF textRect;

    /**
     * Overwritten in initialize with 10sp in pixels, e.g. 30px at a scale of 3.
     */
    private int textSize = 2;

    public ZixunRadioImageView(Context context) {
        super(context);
        initialize();
    }

    public ZixunRadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ZixunRadioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    void initialize() {
        radius = DeviceInfo.dpToPx(getContext(), 4);
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        textRadii = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
        clipPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();
        textRect = new RectF();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        rect.set(0, 0, width, height);
        clipPath.reset();
        // Built from the view's current size, so a resize is picked up on the next draw.
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        // The clip is set before super.onDraw so the bitmap is cut to the rounded shape. It stays
        // in force for the outline and badge too, so only the inner half of the 0.5dp stroke is
        // visible.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(ScreenUtils.dpToPx(ApplicationData.app, 0.5f));
        canvas.drawPath(clipPath,paint);
        if (!TextUtils.isEmpty(cornerText)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#EC9842"));
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textWidth = paint.measureText(cornerText);
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            // The badge is the text width plus 16px each side and the text height plus 2px above
            // and below; a 40px-wide text 35px tall gives a 72 by 39px badge.
            float rectWidth = textWidth + textPadding * 2;
            float rectHeight = textHeight + textVerticalPadding * 2;
            // Anchored at the bottom-left so its square corners meet the image edges.
            textRect.set(0, height - rectHeight, rectWidth, height);
            // Resetting the path does not undo the canvas clip already applied.
            clipPath.reset();
            clipPath.addRoundRect(textRect, textRadii, Path.Direction.CW);
            canvas.drawPath(clipPath, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // The baseline is raised by the descent so the text bottom sits 2px above the view's
            // bottom.
            canvas.drawText(cornerText, textPadding, height - textVerticalPadding - fontMetrics.descent, paint);
        }
    }

    /**
     * The radius is given in dp; this call and the next do not request a redraw, so they take
     * effect on the next draw.
     */
    public void setRid(int rid) {
        radius = DeviceInfo.dpToPx(getContext(), rid);
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        textRadii = new float[]{0, 0, radius, radius, 0, 0, radius, radius};
    }

    /**
     * Rounds the top corners at 4dp, leaves the bottom square, and squares off the badge.
     */
    public void setTopRadiiOnly() {
        radius = DeviceInfo.dpToPx(getContext(), 4);
        radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        textRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

    public void setConorText(String text) {
        String oldText = this.cornerText;
        this.cornerText = text;
        // Redraws only when the text actually changes.
        if (!TextUtils.equals(oldText, text)) {
            invalidate();
        }
    }
}
