/*
 * Draws a "played/total" time label on top of a standard seek bar, reading the progress as
 * milliseconds. setTime stores the total-time text and triggers a redraw. onDraw formats the
 * current progress with duration2Time and places the label so it slides along with the thumb.
 */
package com.common.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.common.frame.utils.Utils;
import com.common.video.R;

/**
 * 继承了SeekBar
 * 在SeekBar的thumb上绘制 当前时长/总时长 文本
 * 其他逻辑跟SeekBar一样
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * Reused on every draw to receive the measured text bounds, so no Rect is allocated per frame.
     */
    private final Rect mProgressTextRect = new Rect();
    private Paint mPaint;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔Paint
     */
    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FF666666"));
        mPaint.setTextSize(Utils.dip2px(10.0F, getContext()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setTime is called, the total shows as 00:00.
        if (time == null) {
            time = "00:00";
        }
        String text = duration2Time(getProgress()) + "/" + time;
        // A negative progress would format with a minus sign, so the whole label falls back to
        // zeros.
        if (text.contains("-")) {
            text = "00:00/00:00";
        }
        mPaint.getTextBounds(text, 0, text.length(), mProgressTextRect);
        float thumb_pos = 0;
        //thumb的偏移百分比
        float thumb_offset_pos;
        // Guards the division when max is zero, which leaves the label at the left edge.
        if (getMax() == 0) {
            thumb_pos = 0;
        } else {
            thumb_pos = (float) getProgress() / getMax();
        }
        float start = (Utils.dip2px(68.0F, getContext()) - mProgressTextRect.width()) / 2.0F;
        float end = Utils.dip2px(68.0F, getContext());
        // Combined, location = p*(width - 68dp) + (68dp - textWidth)/2, which centres the text in
        // a 68dp slot that travels from the left edge to width - 68dp; e.g. width 500px, 68dp =
        // 136px, text 60px and p = 0.5 give 182 + 38 = 220.
        thumb_offset_pos = start - end * thumb_pos;
        //canvas.drawText绘制的位置是文本的左下角点
        float location = getWidth() * thumb_pos + thumb_offset_pos;
        //文字在垂直方向居中的基线位置
        float y = getHeight() / 2.0F + mProgressTextRect.height() / 2.0F;
        canvas.drawText(text, location, y, mPaint);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    // 视频总时长
    private String time;

    public void setTime(String time) {
        this.time = time;
        invalidate();
    }

    private String duration2Time(int duration) {
        // Converts milliseconds to mm:ss and drops the sub-second remainder; minutes are not
        // wrapped into hours, so 3725000 ms gives 62:05.
        int totalSeconds = duration / 1000;
        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        String timeStr = "";
        if (minute < 10) {
            timeStr += ("0" + minute);
        } else {
            timeStr += (minute + "");
        }
        timeStr += ":";
        if (second < 10) {
            timeStr += ("0" + second);
        } else {
            timeStr += (second + "");
        }
        return timeStr;
    }
}
