/*
 * A pull-to-refresh header for the SmartRefresh layout that shows one small centred ImageView
 * whose background is one of two frame animations. The refresh layout drives it through
 * onStateChanged: pulling down plays the pull frames, and entering Refreshing swaps in and starts
 * the release frames. onFinish stops the release frames after 500 ms and returns that same delay
 * to the layout. The other callbacks do nothing, so drag distance and colours have no effect on
 * what is shown.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 描述:下拉刷新动画view
 */
@SuppressLint("RestrictedApi")
public class HeadRefreshLayout extends FrameLayout implements com.scwang.smartrefresh.layout.api.RefreshHeader {

    private ImageView imageView;
    private AnimationDrawable pullAnimation;//下拉中...
    private AnimationDrawable releaseAnimation;      //刷新中...

    public HeadRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){

        // The image is a 24dp square; with the 10dp top and bottom margins this sets the header's
        // content height to 44dp.
        int imgWidth = DeviceInfo.dpToPx(context, 24);
        int heigth = imgWidth;

        imageView=new ImageView(context);
        // Both casts need the drawables to be animation-list resources, or construction throws
        // ClassCastException.
        pullAnimation= (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim_pull);
        releaseAnimation= (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim_release);

        // The pull frames are set at once so the header shows their first frame before any drag.
        imageView.setBackground(pullAnimation);

        LayoutParams params=new LayoutParams(imgWidth,heigth);
        params.setMargins(0,DeviceInfo.dpToPx(context,10),0,DeviceInfo.dpToPx(context,10));
        params.gravity=Gravity.CENTER;

        addView(imageView,params);
    }


    //region api
    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    @NonNull
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    //endregion

    //region 界面更新

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout, boolean success) {
        // Posting through the image view runs the stop on the UI thread once the 500 ms has
        // passed.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(releaseAnimation!=null)
                    releaseAnimation.stop();
                imageView.clearAnimation();
            }
        },500);
        // The refresh layout waits this many milliseconds before retracting the header; it matches
        // the delay above, so the release frames keep playing until the header starts to close.
        return 500;
    }

    @Override
    public void onInitialized(@NonNull com.scwang.smartrefresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout, int oldState, int newState) {
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            // Only these two states change the animation; any other state leaves the current
            // background and its running state as they are.
            switch (newState) {
                case PullDownToRefresh://拉下
                    imageView.setBackground(pullAnimation);
                    // Passing restart as true rewinds the pull frames to the first frame, so each
                    // new pull plays from the start.
                    pullAnimation.setVisible(true,true);
                    pullAnimation.start();
                    break;
                case Refreshing://刷新中
                    // The pull frames are hidden and stopped before the background is swapped, so
                    // they do not keep advancing off screen.
                    pullAnimation.setVisible(false,true);
                    pullAnimation.stop();

                    imageView.clearAnimation();
                    imageView.setBackground(releaseAnimation);
                    releaseAnimation.start();
                    break;
                default:
                    break;
            }
    }

    @Override
    public void onReleased(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout layout, int height, int maxDragHeight) {
    }
}
