/*
 * Lets the user drag the parent view downward to dismiss it: mostly vertical drags are intercepted
 * from children, finger movement scrolls the parent, and on release the parent either slides away
 * or springs back. The parent and this layout's height are captured in onLayout, so dragging
 * relies on a layout pass having run. A Scroller drives both animations through computeScroll, and
 * when the slide-away ends the OnFinishListener is called, or the content springs back if no
 * listener is set.
 */
package com.pelmevo.zgjkj.weight.scrolltofinishlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class ScrollToBottomFinishLayout extends RelativeLayout {
    private int downX, downY;
    private int lastY;
    private int touchSlop;

    private boolean dragging;
    private boolean finishing;

    private ViewGroup contentView;
    private int contentHeight;
    private Scroller scroller;
    private OnFinishListener finishListener;

    public ScrollToBottomFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollToBottomFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                lastY = downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 垂直方向的滑动距离大于最小值，水平方向的滑动距离小于水平方向的最小值，则拦截事件
                final int horizontalDis = (int) event.getRawX() - downX;
                final int verticalDis = (int) event.getRawY() - downY;
                // Intercepts only a mostly vertical gesture, up or down: more than touchSlop
                // vertically while staying under touchSlop sideways; otherwise the children keep
                // the events.
                if (Math.abs(verticalDis) > touchSlop && Math.abs(horizontalDis) < touchSlop) {
                    // 垂直滑动有效
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                // The threshold is a quarter of this layout's height, e.g. 1000 px gives -250, so
                // a release at scrollY -300 finishes and one at -200 springs back; ACTION_CANCEL
                // counts as a release.
                if (contentView.getScrollY() <= -contentHeight / 4) {
                    //滑动超过四分之一，则finish
                    finishing = true;
                    animateToFinish();
                } else {
                    //滑动不足四分之一，则反弹回去
                    animateBack();
                    finishing = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final int tempY = (int) event.getRawY();
                // dy is the movement since the previous event; dragging down gives a negative dy,
                // which scrolls the parent negative so its content shifts down.
                final int dy = lastY - tempY;
                lastY = tempY;
                final int horizontalDis = (int) event.getRawX() - downX;
                final int verticalDis = tempY - downY;
                if (Math.abs(verticalDis) > touchSlop && Math.abs(horizontalDis) < touchSlop) {
                    // 垂直滑动有效
                    dragging = true;
                }
                // Content moves only after a drag is recognised and while the finger is at or
                // below where it went down; upward drags past the start point do nothing.
                if (verticalDis >= 0 && dragging) {
                    contentView.scrollBy(0, dy);
                }
                break;
        }
        return true; // true代表自己处理所有的内容
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // 在 layout 变化之后， 拿到 contentView， 保存高度。
            contentView = (ViewGroup) getParent();
            contentHeight = getHeight();
        }
    }

    /**
     * 设置结束监听器
     */
    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    /**
     * 滚动到完全底部
     */
    private void animateToFinish() {
        // bottom is the distance left to travel: at scrollY -300 with height 1000 it is 700, so
        // the scroll moves by -699 to -999 over 350 ms.
        int bottom = contentHeight + contentView.getScrollY();
        scroller.startScroll(0, contentView.getScrollY(), 0, -bottom + 1, Math.abs(bottom) / 2);
        postInvalidate();
    }

    /**
     * 补间动画，恢复到滑动之前的位置
     */
    private void animateBack() {
        final int scrollY = contentView.getScrollY();
        // 最终会让scrollY == 0
        scroller.startScroll(0, contentView.getScrollY(), 0, -scrollY, Math.abs(scrollY) / 2);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing: each step applies the Scroller's position to the parent and
        // requests another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            // finishing is set only for the slide-away, so a completed spring-back does not reach
            // this branch.
            if (scroller.isFinished() && finishing) {
                if (finishListener != null) {
                    finishListener.onFinish();
                } else {
                    // 说明已经划到底部了,恢复回来
                    animateBack();
                    finishing = false;
                }
            }
        }
    }

    /**
     * 结束滑动的监听器
     */
    public interface OnFinishListener {
        /**
         * 结束滑动
         */
        void onFinish();
    }
}
