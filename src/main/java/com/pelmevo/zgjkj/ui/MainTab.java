/*
 * Bottom navigation tab that pairs a title and a dot badge with Lottie icons. The constructor
 * chooses an animation file and a last frame by the view's own id, and the live tab also has a
 * second icon that replaces the plain one when the "liveVisible" preference is true. The host then
 * drives selection: selectedAnimator plays the icons forward once, unSelectAnimator rests the
 * plain icon on frame 0, and cancelSelectAnimator also swaps the live tab back to its plain icon.
 */
package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.SharedPrefs;

/**
 * 首页底部导航按钮
 */
public class MainTab extends RelativeLayout {
    // img
    public LottieAnimationView img;
    // livingImg
    private final LottieAnimationView imgLive;
    //title
    private final TextView title;
    // point
    private final ImageView point;

    /**
     * Last frame played on selection; it stays -1 until the constructor matches the tab id, and it
     * is cast to int when passed to Lottie.
     */
    private float maxFrame = -1;
    /**
     * True while the live tab shows its live icon; it is read from the "liveVisible" preference
     * and cleared on the first deselection afterwards.
     */
    private boolean isFlag = true;

    public MainTab(Context context) {
        this(context, null);
    }

    public MainTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Re-reads "liveVisible" for the live tab and reloads both animations; when live, the live
     * icon starts looping frames 0 to 25 at once (repeat count -1), otherwise the plain icon is
     * shown paused.
     */
    public void setRefreshTab() {
        int i = getId();
        if (i == R.id.alive_tab) {
            isFlag = SharedPrefs.getInstance().getBoolean("liveVisible", false);
            img.setAnimation("lottie/zhibo.json");
            imgLive.setAnimation("lottie/zhibozhong.json");
            if (isFlag) {
                imgLive.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                imgLive.setMinFrame(0);
                imgLive.setMaxFrame(25);
                imgLive.setRepeatCount(-1);
                imgLive.playAnimation();
            } else {
                imgLive.setVisibility(GONE);
                img.setVisibility(VISIBLE);
                maxFrame = 30;
                img.pauseAnimation();
            }
        }
    }

    public MainTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_maintab, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        // Values are read by index into the MainTab styleable array, so changing that array's
        // order changes which value becomes the title and which the drawable.
        final String titleText = ta.getString(1);
        final Drawable imgDrawable = ta.getDrawable(0);
        ta.recycle();
        final FrameLayout fl = findViewById(R.id.fl_img);
        img = (LottieAnimationView) fl.getChildAt(0);
        imgLive = (LottieAnimationView) fl.getChildAt(1);
        title = findViewById(R.id.view_maintab_title);
        point = findViewById(R.id.view_maintab_point);
        title.setText(titleText);
        if (imgDrawable != null) {
            img.setImageDrawable(imgDrawable);
            imgLive.setImageDrawable(imgDrawable);
        }
        img.setImageAssetsFolder("lottie/img/");
        imgLive.setImageAssetsFolder("lottie/img/");
        // When inflated from XML, the View constructor has already applied android:id, so getId()
        // returns the layout id; an id matching no branch keeps maxFrame at -1.
        int i = getId();
        if (i == R.id.zi_xun) {
            img.setAnimation("lottie/shouye.json");
            maxFrame = 30;
        } else if (i == R.id.alive_tab) {
            isFlag = SharedPrefs.getInstance().getBoolean("liveVisible", false);
            img.setAnimation("lottie/zhibo.json");
            imgLive.setAnimation("lottie/zhibozhong.json");
            if (isFlag) {
                imgLive.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                maxFrame = 30;   // selectedAnimator plays img too: its max frame must not stay -1 (Lottie 3 refuses it)
            } else {
                imgLive.setVisibility(GONE);
                img.setVisibility(VISIBLE);
                maxFrame = 30;
            }
        } else if (i == R.id.knowledge_tab) {
            img.setAnimation("lottie/knowledge.json");
            maxFrame = 30;
        } else if (i == R.id.mine) {
            img.setAnimation("lottie/wode.json");
            maxFrame = 30;
        } else if (i == R.id.zhi_ku) {
            img.setAnimation("lottie/zhi_ku1.json");
            maxFrame = 15;
        } else if (i == R.id.tong_xue) {
            img.setAnimation("lottie/tongxue.json");
            maxFrame = 30;
        }
        img.pauseAnimation();
        imgLive.pauseAnimation();
    }

    public void setImageResource(int resId) {
        img.setImageResource(resId);
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setTextColor(int color) {
        title.setTextColor(color);
    }

    public void showPoint(boolean flag) {
        if (flag) {
            point.setVisibility(VISIBLE);
        } else {
            point.setVisibility(GONE);
        }
    }

    /**
     * Plays the plain icon once from frame 0 to maxFrame, leaving the live icon alone; on the
     * zhi_ku tab this means frames 0 to 15.
     */
    public void startAnimation() {
        img.setMinFrame(0);
        img.setMaxFrame((int) maxFrame);
        img.setRepeatCount(0);
        img.playAnimation();

    }

    public void unSelectAnimator() {
        int id = getId();
        if (id == R.id.alive_tab) {
            imgLive.setMinFrame(0);
            imgLive.setMaxFrame(25);
            imgLive.setRepeatCount(-1);
            imgLive.playAnimation();
        }
        // Setting both min and max to 0 pins the plain icon on its first frame, which gives the
        // deselected look.
        img.setMinFrame(0);
        img.setMaxFrame(0);
        img.setRepeatCount(0);
        img.playAnimation();
    }

    public void selectedAnimator() {
        int i = getId();
        if (i == R.id.zi_xun) {
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        } else if (i == R.id.alive_tab) {
            // Max is raised to 56 before min moves to 27, so that after unSelectAnimator's range
            // of 0 to 25 the bounds stay ordered at each step.
            imgLive.setMaxFrame(56);
            imgLive.setMinFrame(27);
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        } else if (i == R.id.knowledge_tab) {
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        } else if (i == R.id.mine) {
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        } else if (i == R.id.zhi_ku) {
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        } else if (i == R.id.tong_xue) {
            img.setMinFrame(0);
            img.setMaxFrame((int) maxFrame);
        }
        // Both icons then play once through their new ranges; on the live tab, resetting the
        // repeat count to 0 ends the endless loop that deselection started.
        imgLive.setRepeatCount(0);
        imgLive.playAnimation();
        img.setRepeatCount(0);
        img.playAnimation();

    }

    /**
     * For the live tab, deselection also swaps the live icon for the plain one and clears isFlag,
     * so later deselections only reset frames until setRefreshTab sets it again.
     */
    public void cancelSelectAnimator() {
        if (getId() == R.id.alive_tab) {
            unSelectAnimator();
            if (isFlag) {
                img.setVisibility(VISIBLE);
                imgLive.setVisibility(GONE);
                maxFrame = 30;
                isFlag = false;
            }
        } else {
            unSelectAnimator();
        }
    }
}
