/*
 * A ViewGroup that lays out a horizontal row of overlapping avatar ImageViews, each forced to
 * twice avatarRadius and placed overlapRatio of a width after the previous one. setAvatarUrls
 * replaces the whole row. addAvatar inserts one avatar at the newest end and, once the row already
 * holds maxCount children, removes one from the other end, optionally animated. During that
 * animation offsetX is shared between the update listener and onLayout to slide the row, and
 * newestFirst decides both the insertion end and the layout order.
 */
package com.pelmevo.zgjkj.weight.DiscussionAvatarView;

import com.pelmevo.zgjkj.utils.DensityUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;

import java.util.ArrayList;

public class DiscussionAvatarView extends ViewGroup {

    /**
     * addAvatar removes one child when the count before insertion reaches this cap, and only the
     * first maxCount children add to the measured width.
     */
    private int maxCount;
    /**
     * This is the step between left edges as a fraction of a width, so 0.5 makes each avatar
     * overlap half of the previous one.
     */
    private float overlapRatio;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is in pixels once initAttributes has converted it, and every child becomes a square of
     * twice this size.
     */
    private int avatarRadius;
    private boolean newestFirst;
    private com.pelmevo.zgjkj.weight.DiscussionAvatarView.AvatarAnimationListener listener;
    private ValueAnimator animator;
    /**
     * The whole row shifts left by this many pixels, animated from one overlap step down to 0
     * during a removal.
     */
    private int offsetX;
    private boolean animateRemoval;
    private int borderColor;
    private boolean circleCrop;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Defaults are set first and then overridden by attributes read by position from the
        // DiscussionAvatarView styleable array, so the indices must match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        if (ta != null) {
            int defaultRadius = 13;
            avatarRadius = defaultRadius;
            overlapRatio = 0.5f;
            maxCount = 6;
            newestFirst = true;
            animateRemoval = true;
            circleCrop = true;
            borderColor = Color.RED;
            avatarRadius = ta.getInteger(6, defaultRadius);
            overlapRatio = ta.getFloat(5, overlapRatio);
            maxCount = ta.getInteger(4, maxCount);
            newestFirst = ta.getBoolean(1, newestFirst);
            animateRemoval = ta.getBoolean(2, animateRemoval);
            circleCrop = ta.getBoolean(3, circleCrop);
            borderColor = ta.getColor(0, borderColor);
            // The radius attribute is read as a plain integer and converted to pixels only after
            // every read is done.
            avatarRadius = DensityUtils.toPx(context, avatarRadius);
            ta.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int targetWidth = 0;
        int targetHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            // Layout params are overwritten with a fixed square before measuring, so any size set
            // in the avatar layout is ignored.
            layoutParams.width = avatarRadius * 2;
            layoutParams.height = layoutParams.width;
            child.setLayoutParams(layoutParams);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child counts in full and each later one by its overlap step, truncated to
            // int after each addition. Three 52 px avatars at ratio 0.5 give 52 + 26 + 26 = 104.
            if (i < maxCount) {
                if (i == 0) {
                    targetWidth += childWidth;
                } else {
                    targetWidth += childWidth * overlapRatio;
                }
            }
            targetHeight = Math.max(targetHeight, childHeight);
        }
        // An EXACTLY spec wins; under AT_MOST or UNSPECIFIED the content size is used as is.
        int realWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : targetWidth;
        int realHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : targetHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With offsetX 0, width 52 and ratio 0.5, the children land at 0-52, 26-78 and 52-104.
        int left = -offsetX;
        int right = -offsetX;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View avatar;
            // When newestFirst is false, the children are walked from the last index, so the
            // highest-index child is placed leftmost.
            if (newestFirst) {
                avatar = getChildAt(i);
            } else {
                avatar = getChildAt(count - i - 1);
            }
            int width = avatar.getMeasuredWidth();
            int height = avatar.getMeasuredHeight();
            if (i == 0) {
                right += width;
            } else {
                right += width * overlapRatio;
            }
            avatar.layout(left, 0, right, height);
            left += width * overlapRatio;
        }
    }

    public void setAvatarUrls(ArrayList<String> data) {
        // A null list is ignored; otherwise every child is replaced and maxCount becomes the list
        // size, overriding the attribute and any setMaxCount value.
        if (data == null) {
            return;
        }
        removeAllViews();
        int length = data.size();
        maxCount = length;
        for (int i = 0; i < length; i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.avatar, this, false);
            if (newestFirst) {
                AvatarLoader.loadAvatar(context, data.get(i), imageView, circleCrop, borderColor);
            } else {
                AvatarLoader.loadAvatar(context, data.get(length - i - 1), imageView, circleCrop, borderColor);
            }
            addView(imageView);
        }
    }

    public void addAvatar(final String url, final com.pelmevo.zgjkj.weight.DiscussionAvatarView.AvatarAnimationListener listener) {
        // The listener is stored before the early returns, so it is replaced even when nothing is
        // added.
        this.listener = listener;
        if (maxCount <= 0) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // cancel() still delivers onAnimationEnd, so a pending removal and its alpha, scale and
        // offset reset finish before the new child goes in.
        if (animator != null) {
            animator.cancel();
        }
        // The count is taken before insertion, so a row that is already full triggers exactly one
        // removal.
        int childCount = getChildCount();
        final ImageView avatar = (ImageView) inflater.inflate(R.layout.avatar, this, false);
        AvatarLoader.loadAvatar(context, url, avatar, circleCrop, borderColor);
        if (newestFirst) {
            addView(avatar, 0);
        } else {
            addView(avatar);
        }
        if (childCount >= maxCount) {
            if (animateRemoval) {
                int count = getChildCount();
                final View targetView;
                if (newestFirst) {
                    targetView = getChildAt(count - 1);
                } else {
                    targetView = getChildAt(0);
                }
                // The animation starts at one overlap step of the outgoing avatar (52 px at 0.5
                // gives 26) and runs offsetX to 0 over 300 ms.
                animator = ValueAnimator.ofInt((int) (targetView.getMeasuredWidth() * overlapRatio), 0);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offsetX = (int) animation.getAnimatedValue();
                        long duration = animation.getDuration();
                        long currentPlayTime = animation.getCurrentPlayTime();
                        // The fraction comes from play time rather than the animated value and is
                        // clamped to 1, giving a linear scale-in of the new avatar and fade-out of
                        // the target. requestLayout makes onLayout apply the new offsetX.
                        float fraction = (float) currentPlayTime / duration;
                        if (fraction > 1) {
                            fraction = 1;
                        }
                        avatar.setScaleX(fraction);
                        avatar.setScaleY(fraction);
                        targetView.setAlpha(1 - fraction);
                        requestLayout();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // This uses whatever listener the field holds when the animation starts,
                        // which a later addAvatar call may have replaced.
                        if (DiscussionAvatarView.this.listener != null) {
                            DiscussionAvatarView.this.listener.onStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The reset restores alpha and scale on every child, the new avatar
                        // included, before removing the end child by position rather than by
                        // reference.
                        offsetX = 0;
                        int count = getChildCount();
                        for (int i = 0; i < count; i++) {
                            View child = getChildAt(i);
                            child.setAlpha(1f);
                            child.setScaleX(1f);
                            child.setScaleY(1f);
                        }
                        if (newestFirst) {
                            removeViewAt(count - 1);
                        } else {
                            removeViewAt(0);
                        }
                        // Here the name resolves to the listener parameter captured by this call,
                        // not the field.
                        if (listener != null) {
                            listener.onEnd();
                        }
                    }
                });
                animator.start();
            } else {
                // Without animation the end child is removed at once, with no listener callbacks.
                offsetX = 0;
                if (newestFirst) {
                    removeViewAt(getChildCount() - 1);
                } else {
                    removeViewAt(0);
                }
            }
        }
    }

    /**
     * This lowers or raises the cap; excess children are trimmed at once, from index 0 when
     * newestFirst is true and from the end otherwise. Raising the cap removes nothing.
     */
    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
        int childCount = getChildCount();
        if (childCount > this.maxCount){
            int diff = childCount - this.maxCount;
            for (int i = 0;i < diff;i++) {
                if (newestFirst) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

}
