/*
 * Cuts its text to four lines with a manual "..." and reports to a listener whether the text runs
 * past that limit. onDraw does the cutting before drawing, then calls the listener with
 * isOverLine. isOverLine uses the truncated flag so text that has already been cut still counts as
 * too long. A separate clickBlocked flag lets outside code suppress one click; onTouchEvent clears
 * it on every touch.
 */
package com.pelmevo.zgjkj.weight.ellipsis;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelmevo.zgjkj.ui.MyTextView;

/**
 * 超过四行时手动添加省略号的自定义TextView
 */
public class EllipsizeTextView extends MyTextView {

    /**
     * 标记点击切换时被阻塞
     */
    public boolean clickBlocked;
    /**
     * Holds the most recent count from isOverLine, including the extra line added for cut text.
     */
    private int lineCount;
    /**
     * Set to 1 on the first cut and never set back by shown code, so later checks keep counting
     * one extra line.
     */
    private int truncated;
    /**
     * 是否超过指定行数监听器
     */
    private OverLineChangedListener overLineListener;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //当前行数大于四行时,截取前四行内容并手动添加省略号
        int line = 4;
        // Example: if the fourth line's visible text ends at index 120, the text becomes
        // characters 0 to 118 followed by "...", and setText lays the view out again.
        if (getLineCount() > line) {
            int lineEndIndex = getLayout().getLineVisibleEnd(line - 1);
            CharSequence str = getText();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(str.subSequence(0, lineEndIndex - 1)).append("...");
            truncated = 1;
            setText(builder);
        }
        super.onDraw(canvas);
        // The listener is called on every draw, not only when the result changes.
        if (overLineListener != null){
            overLineListener.onOverLineChanged(isOverLine());
        }
    }

    /**
     * 执行点击.当状态为阻塞状态时,不执行点击方法.
     *
     * @return true 已处理;false 未处理
     */
    @Override
    public boolean performClick() {
        // Returning true without calling super means no click listener runs while the block is
        // set.
        if (clickBlocked) {
            return true;
        } else {
            return super.performClick();
        }
    }

    /**
     * 每次触摸时重置阻塞标记
     *
     * @param event 触摸事件
     * @return 点击事件是否已处理 true 已处理,false 未处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event clears the block, so a block set from outside only covers the click
        // that follows it.
        clickBlocked = false;
        return super.onTouchEvent(event);
    }

    /**
     * @return 当前Layout是否超过4行
     */
    public boolean isOverLine() {
        // Before layout the layout is null and the method returns false.
        Layout layout = getLayout();
        if (layout != null) {
            lineCount = layout.getLineCount();
            // Cut text fits in four lines, so the extra line pushes the count above 4 and the
            // result stays true.
            if (truncated == 1) {
                lineCount++;
            }
            if (lineCount > 4) {
                return true;
            } else {
                // Text of four or fewer lines counts as over only when the layout ellipsized its
                // last line.
                return layout.getEllipsisCount(lineCount - 1) > 0;
            }
        }
        return false;
    }

    public OverLineChangedListener getChangedListener() {
        return overLineListener;
    }

    public void setOnOverLineChangedListener(OverLineChangedListener mListener) {
        overLineListener = mListener;
    }

    /**
     * 是否超过指定行数监听器
     */
    public interface OverLineChangedListener {
        /**
         * 是否超过指定行数时的回调函数
         *
         * @param isOverLine true 超过指定行数
         */
        void onOverLineChanged(boolean isOverLine);
    }
}
