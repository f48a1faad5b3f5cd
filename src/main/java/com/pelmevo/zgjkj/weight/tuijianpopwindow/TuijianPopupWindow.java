/*
 * Positions and shows a dimmed popup with an arrow beside an anchor view inside a list.
 * setupContent must run before show: it calls computeOffsets, which stores the anchor centre, both
 * side codes, the flipped flag and the showAtLocation offsets. It then wraps the content in a
 * FitPopupWindowLayout whose arrow offset comes from calcHorizontalOffset. show places the window
 * relative to the right screen edge, from the top or the bottom, and dims the activity window, and
 * onDismiss restores it. The window subscribes to EventBus when built, unsubscribes on dismiss,
 * and closes itself on a "DISMISSPOP" string event.
 */
package com.pelmevo.zgjkj.weight.tuijianpopwindow;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.ypy.eventbus.EventBus;

public class TuijianPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private int popupWidth;
    private Activity activity;

    private FitPopupWindowLayout layout;
    /**
     * Side codes passed to FitPopupWindowLayout: horizontal 3 or 2, vertical 4 below the anchor or
     * 1 above it.
     */
    private int horizontalSide;
    private int verticalSide;

    /**
     * showAtLocation 使用的 x、y 偏移
     */
    private int[] offsets;


    /**
     * 锚点中心的横坐标，之后换算为箭头的水平偏移
     */
    private int anchorCenterX;

    /**
     * A width of zero or less makes computeOffsets fall back to the content's measured width.
     */
    public TuijianPopupWindow(Activity context, int width, int height) {
        popupWidth = width;
        init(context, width, height);
    }

    private void init(Activity context, int width, int height) {
        activity = context;
        //注册EventBus，用于接收关闭事件
        EventBus.getDefault().register(this);
        setWidth(width);
        setHeight(height);

        // A transparent window background means only the white tail and the content's own
        // background show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        setAnimationStyle(R.style.zixun_pop_anim);
    }

    //弹窗的锚点View
    private View anchorView;

    /***
     * 设置弹窗内容：计算位置，并把内容放进带箭头的布局
     * @param contentView 弹窗内容
     * @param anchor 锚点View
     */
    public void setupContent(View contentView, View anchor) {
        this.anchorView = anchor;
        offsets = computeOffsets(anchor, contentView);
        if (layout != null) {
            // A view can have only one parent, so the content is detached from the previous
            // wrapper before it goes into a new one.
            layout.removeView(contentView);
        }
        layout = new FitPopupWindowLayout(activity);
        // With a fixed height, 60 px are removed for the arrow, e.g. 500 gives 440 of content plus
        // a 60 px bottom margin; WRAP_CONTENT (negative) or zero passes through unchanged.
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() > 0 ? getHeight() - 60 : getHeight());
        //底部留出箭头的位置
        mainLayoutParams.bottomMargin = 60;
        contentView.setLayoutParams(mainLayoutParams);
        // calcHorizontalOffset reads anchorCenterX, horizontalSide and anchorView set just above,
        // and it rewrites anchorCenterX in place, so it must run once after each computeOffsets.
        layout.setArrowParams(getHorizontalSide(), getVerticalSide(), calcHorizontalOffset());
        layout.addView(contentView);

        layout.setBackgroundColor(Color.TRANSPARENT);
        setContentView(layout);
    }

    /**
     * Set by computeOffsets: true when the popup goes above the anchor, which makes show measure y
     * from the bottom edge.
     */
    boolean flipped = false;

    /**
     * 显示弹窗，并使窗口背景变暗
     */
    public void show() {
        // With RIGHT, x is measured from the right screen edge; with BOTTOM, y is measured upward
        // from the bottom, matching the flipped y formula.
        showAtLocation(anchorView, flipped ? Gravity.BOTTOM | Gravity.RIGHT : Gravity.TOP | Gravity.RIGHT,
                offsets[0], offsets[1]);
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0.7 plus FLAG_DIM_BEHIND darkens the activity; onDismiss sets alpha back to 1 and
        // clears the flag.
        params.alpha = 0.7f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * 根据锚点和列表的位置计算弹窗的方位和偏移
     * @param anchor 锚点View
     * @param contentView 弹窗内容
     * @return 长度为2的数组：[0] x偏移，[1] y偏移
     */
    protected int[] computeOffsets(View anchor, View contentView) {
        int[] result = new int[2];
        int anchorLoc[] = new int[2];
        int recyclerLoc[] = new int[2];

        anchor.getLocationOnScreen(anchorLoc);

        int anchorTop = anchorLoc[1];
        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();
        int anchorLeft = anchorLoc[0];
        int anchorCenter = anchorLeft + (anchorWidth / 2);
        // The raw on-screen centre is kept for calcHorizontalOffset to convert later.
        anchorCenterX = anchorCenter;

        int msHeight = ScreenUtils.getRealScreenHeight(anchor.getContext());
        ScreenUtils.getScreenWidth(anchor.getContext());
        int recyclerHeight = 0;
        int recyclerTop = 0;
        int recyclerWidth = 0;

        // If no view with this id exists in the anchor's window, the list top, height and width
        // stay 0, so the fit test goes negative for any on-screen anchor and x becomes minus half
        // the popup width.
        View recyclerView = anchor.getRootView().findViewById(R.id.recyclerview);
        if (recyclerView != null) {
            recyclerView.getLocationOnScreen(recyclerLoc);
            recyclerHeight = recyclerView.getHeight();
            recyclerTop = recyclerLoc[1];
            recyclerWidth = recyclerView.getWidth();
        }

        // Measured without limits, so measuredHeight is the content's natural height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = contentView.getMeasuredHeight();
        popupWidth = (popupWidth <= 0) ? contentView.getMeasuredWidth() : popupWidth;

        //列表中锚点下方放不下弹窗时，改为显示在锚点上方
        flipped = (recyclerHeight + recyclerTop - (anchorTop + anchor.getHeight()) - measuredHeight) < 0;
        //锚点中心在弹窗宽度一半以内为3，否则为2
        setHorizontalSide((anchorCenter < (popupWidth / 2)) ? 3 : 2);
        // E.g. a list with top 200 and height 1600 ends at 1800; with the anchor's bottom at 1600
        // and content 300 tall, 1800 - 1600 - 300 = -100, so flipped is true and the vertical side
        // is 1.
        setVerticalSide(flipped ? 1 : 4);
        // Centres the popup across the list width, counted from the right edge, e.g. a list of
        // 1080 and a popup of 990 give 45.
        result[0] = (recyclerWidth - popupWidth) / 2;
        Resources activityResources = activity.getResources();
        // Reads the platform's status bar height resource in pixels.
        int statusBarHeight = activityResources.getDimensionPixelSize(activityResources.getIdentifier
                ("status_bar_height", "dimen", "android"));
        if ("SM-G9750".equals(Build.MODEL)) {
            // One device model gets a fixed 60 px instead.
            statusBarHeight = 60;
        }

        if (flipped) {
            // E.g. screen height 2340, anchor top 1500 and status bar 80 give 2340 - 1500 - 80 +
            // 30 = 790 up from the bottom.
            result[1] = (msHeight - anchorTop) - statusBarHeight + 30;
        } else {
            // Below the anchor, y starts 30 px above the anchor's bottom edge, so the popup
            // overlaps it slightly.
            result[1] = anchorTop + anchorHeight + 0 - 30;
        }
        return result;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 收到 "DISMISSPOP" 事件时关闭弹窗
     */
    public void onEventMainThread(String msg) {
        if ("DISMISSPOP".equals(msg)) {
            try {
                // Any exception from dismiss is printed and swallowed, so the event delivery does
                // not throw.
                dismiss();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDismiss() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        update();
        // Pairs with the register in init, so a window shown again after a dismissal no longer
        // receives DISMISSPOP.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 计算箭头在弹窗内的水平偏移
     * @return 箭头偏移
     */
    public int calcHorizontalOffset() {
        //锚点中心超过弹窗宽度一半时，换算为从另一侧计的偏移
        if (anchorCenterX > (popupWidth / 2)) {
            // E.g. popup width 990, anchor centre 900 and anchor width 100 give 990 - 900 - 100 +
            // 50 = 40.
            anchorCenterX = popupWidth - anchorCenterX- anchorView.getWidth() + 50;
        }

        // Side 3 moves the offset 15 dp left and side 2 moves it 15 dp right, with the dp
        // converted by ScreenUtils.dpToPx.
        if (getHorizontalSide() == 3) {
            anchorCenterX -= ScreenUtils.dpToPx(activity, 15);
        } else {
            anchorCenterX += ScreenUtils.dpToPx(activity, 15);
        }
        return anchorCenterX;
    }

    private int getHorizontalSide() {
        return horizontalSide;
    }

    private void setHorizontalSide(int horizontalSide) {
        this.horizontalSide = horizontalSide;
    }

    private int getVerticalSide() {
        return verticalSide;
    }

    private void setVerticalSide(int verticalSide) {
        this.verticalSide = verticalSide;
    }

}
