/*
 * Plays a list of Barrage items as text views that slide across this view, trying one item every
 * intervalMs through a Handler loop. setBarrages stores the list and posts the first tick. Each
 * tick calls checkBarrage, which takes the item at nextIndex and passes it to addBarrageView when
 * the child limits and the no-repeat rule allow it. Each added view keeps its top margin as a tag,
 * and its animation listener advances nextIndex, counts finished items and removes the view at the
 * end. destroy() stops the loop, and it also runs by itself once enough items have finished.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.AnimationFactory;
import com.kd.easybarrage.BarrageView;
import com.kd.easybarrage.BorderTextView;
import com.kd.easybarrage.Barrage;
import com.kd.easybarrage.DensityUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 用于 播放系统公告：自己控制，每隔800毫秒尝试播放一条
 */
public class MyBarrageView extends BarrageView {
    // 播放的弹幕消息
    private List<Barrage> barrages;
    // 最大的弹幕
    private int maxVisible;
    // 最大行数
    private int maxRows;
    // 字体大小
    private int textSize;
    // padding ，
    private int padding;
    // 边框颜色
    private int borderColor;
    // 是否加粗
    private boolean bold;
    // 是否不重复播放
    private boolean noRepeat;
    // 正在使用的顶部边距
    private Set<Integer> usedTops = new HashSet<>();
    /**
     * Each handler tick tries to add one barrage, and the tick then posts itself again. The loop
     * runs until destroy() removes the pending message.
     */
    private int intervalMs = 800;

    private final int defaultMaxVisible = 5;
    private final int defaultMaxRows = 20;
    private final int defaultTextSize = 14;
    private final int defaultPadding = 16;
    private final int defaultBorderColor = Color.BLACK;
    private final boolean defaultBold = false;
    private final boolean defaultNoRepeat = false;
    /**
     * Cap on child views checked in addBarrageView; a value of 0 turns that check off.
     */
    private int maxCount;
    /**
     * Count of barrage animations that have ended; onAnimationEnd compares it with the list size
     * to stop the loop.
     */
    private int finishedCount;
    /**
     * Index into barrages of the next item to show; it moves forward only when an animation
     * starts, not when a view is added.
     */
    private int nextIndex;
    /**
     * Position in the tops array used by getRandomTopMargin; starting at 2 makes the first barrage
     * use the last entry.
     */
    private int topIndex = 2;
    private List<Barrage> pendingBarrages = new ArrayList<>();
    private List<Barrage> shownBarrages = new ArrayList<>();

    private Random random = new Random(System.currentTimeMillis());

    public MyBarrageView(Context context) {
        this(context, null);
    }

    public MyBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The styleable is read by position, so the indices 0 to 6 below must follow the attribute
        // order of R.styleable.BarrageView; an attribute missing from the XML falls back to its
        // default field.
        TypedArray attrArr = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BarrageView,
                0,
                0);
        try {
            // 通过属性配置 控制添加View的规则
            maxVisible = attrArr.getInt(6, defaultMaxVisible); // 最大展示数
            maxRows = attrArr.getInt(3, defaultMaxRows); // 最大行数
            textSize = attrArr.getInt(4, defaultTextSize);
            padding = attrArr.getDimensionPixelSize(2,
                    DensityUtil.dip2px(context, (float) defaultPadding));
            borderColor = attrArr.getColor(1, defaultBorderColor);
            bold = attrArr.getBoolean(5, defaultBold);
            noRepeat = attrArr.getBoolean(0, defaultNoRepeat);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            attrArr.recycle();
        }
    }

    @Override
    public void setBarrages(List<Barrage> barrages) {
        this.barrages = barrages;
        // An empty list starts no loop. A null list throws here. Each call with a non-empty list
        // posts another tick, so call destroy() before replacing a running list.
        if (!barrages.isEmpty()) {
            pendingBarrages.clear();
            pendingBarrages.addAll(barrages);
            handler.sendEmptyMessageDelayed(0, intervalMs);
        }
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkBarrage();

            // Re-posting after checkBarrage() keeps one attempt per intervalMs whether or not it added a
            // view.
            handler.sendEmptyMessageDelayed(0, intervalMs);
        }
    };

    @Override
    public void checkBarrage() {
        // Once every item has been shown, the tick does nothing here but keeps re-posting until
        // destroy() runs.
        if (nextIndex >= barrages.size()) {
            return;
        }
        Barrage barrage = barrages.get(nextIndex);
        // 如果不允许重复，跳过重复的
        if (noRepeat) {
            // In no-repeat mode an item still on screen is skipped without advancing nextIndex, so
            // the loop waits on it until its animation ends and removes it from shownBarrages.
            if (shownBarrages.contains(barrage)) {
                return;
            }
        }
        addBarrageView(barrage);
    }

    /**
     * 添加BarrageView
     */
    private void addBarrageView(final Barrage barrage) {
        if (maxCount != 0 && getChildCount() >= maxCount) { //超过最大展示数，不添加
            return;
        }
        Log.i("abcde", getChildCount() + "和" + maxVisible);
        // The check runs before the add, so up to maxVisible + 1 children can be present; with the
        // default 5, a sixth view is still added.
        if (getChildCount() > maxVisible) { //超过，当前展示数，也不添加
            return;
        }
        if (noRepeat) {
            shownBarrages.add(barrage);
        }
        final TextView textView;
        if (barrage.isShowBorder()) {
            textView = new BorderTextView(getContext(), borderColor);
        } else {
            textView = new TextView(getContext());
        }
        textView.setTextSize(12);
        textView.setText(barrage.getContent());
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_my_barrage));

        // The view's width less its left padding, passed with the negative screen width to
        // AnimationFactory for the slide.
        int leftRight = getRight() - getLeft() - getPaddingLeft();

        // 依次轮换顶部边距
        final int top = getRandomTopMargin();
        // The margin is stored on the view as a tag so onAnimationEnd can release it from
        // usedTops.
        textView.setTag(top);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = top;
        textView.setLayoutParams(layoutParams);

        Animation animation = AnimationFactory.createSlideAnimation(getContext(), leftRight, -DensityUtil.getScreenWidth(getContext()));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // nextIndex moves here rather than in addBarrageView, so an item counts as shown
                // only once its animation begins.
                nextIndex++;
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                finishedCount++;
                // The loop stops once finishedCount reaches the list size minus 2: with 10 items,
                // destroy() runs after the eighth ends, and views already on screen keep
                // animating.
                if (finishedCount >= barrages.size() - 2) {
                    destroy();
                }
                if (noRepeat) {
                    shownBarrages.remove(barrage);
                }
                removeView(textView);
                // The tag was set from an int, so this cast unboxes the same top margin.
                int tag = (int) textView.getTag();

                usedTops.remove(tag);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(animation);
        addView(textView);
    }

    private int getRandomTopMargin() {
        // Steps through the three margins in a fixed rotation: the index goes 2, 0, 1, 2, so
        // margins come out as 450, 120, 350 and repeat.
        int[] tops = new int[]{120, 350,450};
        int index = topIndex;
        if (topIndex == 2) {
            topIndex = 0;
        }else if (topIndex == 0) {
            topIndex = 1;
        }else if (topIndex == 1) {
            topIndex = 2;
        }

        return tops[index];
    }

    @Override
    public void destroy() {
        // Removing the pending what-0 messages ends the tick loop; views already added keep
        // sliding until their animations end, and nextIndex and finishedCount are not reset here.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        pendingBarrages.clear();
        shownBarrages.clear();
    }
}
