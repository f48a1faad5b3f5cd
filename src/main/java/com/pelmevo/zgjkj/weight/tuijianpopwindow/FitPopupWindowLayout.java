/*
 * Serves as the popup's container: it keeps a transparent background, fills a white curved tail
 * near its bottom edge and mirrors itself by two side codes. The popup window calls setArrowParams
 * with a horizontal side of 3 or 2, a vertical side of 1 or 4 and an arrow offset, and the
 * invalidate schedules a redraw. onDraw then builds the tail from the measured height and, for
 * each known pair, sets this view's scale to -1 on the mirrored axes and gives every child the
 * same scale.
 */
package com.pelmevo.zgjkj.weight.tuijianpopwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} used as popup window content; draws the arrow tail and mirrors itself by side.
 */
public class FitPopupWindowLayout extends RelativeLayout {

    /**
     * Side codes read by onDraw: horizontal 3 keeps the x axis and 2 mirrors it; vertical 1 keeps
     * the y axis and 4 mirrors it. Any other pair leaves the current scale untouched.
     */
    private int horizontalSide = 3;
    private int verticalSide = 4;
    private int arrowOffset = 20;

    //箭头曲线
    private Path arrowPath;
    //实际绘制的路径
    private Path fillPath;
    private Paint fillPaint;


    public FitPopupWindowLayout(Context context) {
        this(context, null);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitPopupWindowLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        arrowPath = new Path();
        this.setBackgroundColor(Color.TRANSPARENT);
        fillPath = new Path();
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

    }

    /**
     * 构建底部箭头的曲线路径
     * @return 箭头路径
     */
    private Path buildArrowPath() {
        // The tail spans the bottom 60 px, starting 17 px and ending 64 px right of arrowOffset;
        // e.g. an offset of 20 runs from x 37 to x 84, with control points pulling the curve down
        // toward the bottom edge.
        arrowPath.moveTo(arrowOffset + 17, getMeasuredHeight() - 60);
        arrowPath.cubicTo(arrowOffset + 7, getMeasuredHeight(), arrowOffset, getMeasuredHeight() - 60,(arrowOffset + 60)+4, getMeasuredHeight() - 60);
        return arrowPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //背景设为透明
        setBackgroundColor(Color.TRANSPARENT);
        //白色实心画笔，抗锯齿
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        //加入箭头曲线并绘制
        fillPath.addPath(buildArrowPath());
        canvas.drawPath(fillPath, fillPaint);

        //按方位镜像自身及子View
        if( horizontalSide == 3 && verticalSide == 1) {
            setScaleX(1f);
            setScaleY(1f);
            scaleChildren(1f, 1f);
        } else if (horizontalSide == 3 && verticalSide == 4) {
            setScaleX(1f);
            // Vertical side 4 turns the whole view upside down about its centre, so the tail drawn
            // at the bottom shows at the top.
            setScaleY(-1f);
            scaleChildren(1f, -1f);
        } else if (horizontalSide == 2 && verticalSide == 1) {
            setScaleX(-1f);
            setScaleY(1f);
            scaleChildren(-1f, 1f);
        } else if (horizontalSide == 2 && verticalSide == 4) {
            setScaleX(-1f);
            setScaleY(-1f);
            scaleChildren(-1f, -1f);
        }
    }

    /**
     * 对所有子View设置同样的缩放，抵消自身的镜像
     */
    private void scaleChildren(float x, float y) {
        // A child's scale composes with this view's scale, so the second -1 turns the child's text
        // and icons back upright.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(x);
            getChildAt(i).setScaleY(y);
        }
    }

    public void setArrowParams(int horizontal, int vertical, int arrowOffset) {
        this.horizontalSide = horizontal;
        this.verticalSide = vertical;
        this.arrowOffset = arrowOffset;
        // Schedules onDraw so the new sides and offset apply on the next frame.
        invalidate();
    }
}
