/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows one small centered image
 * whose background is a frame animation. onStateChanged drives it: entering PullDownToRefresh
 * restarts the pull animation, and entering Refreshing stops it and swaps in the release
 * animation. onFinish stops the release animation after a delay and returns the same 500 ms to the
 * library, so the stop lines up with the header returning. The drag, release and color callbacks
 * are left empty, so the image does not track the drag distance.
 */
package com.pelmevo.common.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.common.frame.utils.Utils;
import com.pelmevo.common.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新的头部样式
 */
public class HeadRefreshLayout extends FrameLayout implements RefreshHeader {
    /**
     * The single child view; state changes swap its background between the two animations instead
     * of replacing the view.
     */
    private ImageView imageView;
    private AnimationDrawable pullAnimation;
    private AnimationDrawable releaseAnimation;

    public HeadRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the image is added once whether the header is
     * built in code or inflated.
     */
    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        int imageHeight = Utils.dip2px(24f, context);
        imageView = new ImageView(context);
        // These casts require both drawable resources to be animation lists; any other drawable
        // type throws ClassCastException while the header is being constructed.
        pullAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.refresh_anim_pull, null);
        releaseAnimation = (AnimationDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.refresh_anim_release, null);
        imageView.setBackground(pullAnimation);
        // A square image with the same value for width and height, plus equal top and bottom
        // margins, centered in the frame.
        LayoutParams layoutParams = new LayoutParams(imageHeight, imageHeight);
        layoutParams.setMargins(0, Utils.dip2px(10f, context), 0, Utils.dip2px(10f, context));
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content rather than staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        // The stop is posted on the image view so it runs on the UI thread after the same 500 ms
        // that the return value asks the layout to wait.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (releaseAnimation != null) {
                    releaseAnimation.stop();
                }
                imageView.clearAnimation();
            }
        }, 500);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                imageView.setBackground(pullAnimation);
                // setVisible with restart set to true rewinds to the first frame, so each new pull
                // replays from the start instead of resuming mid-sequence.
                pullAnimation.setVisible(true, true);
                pullAnimation.start();
                break;
            case Refreshing:
                // The pull animation stops before the background swap, so only one frame animation
                // runs at a time.
                pullAnimation.setVisible(false, true);
                pullAnimation.stop();
                imageView.clearAnimation();
                imageView.setBackground(releaseAnimation);
                releaseAnimation.start();
                break;
            // Other states, finishing included, leave the current background in place; the release
            // image stays until the next pull swaps the pull animation back in.
            default:
                break;
        }

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal drag support to the refresh layout.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

}
