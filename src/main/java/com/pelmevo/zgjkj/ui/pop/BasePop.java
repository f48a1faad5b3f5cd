/*
 * Base for full-screen popups: the constructor inflates a shared frame and dims either its outer
 * layer or its content area, based on the stored nightMode. Subclasses call setContentView with
 * their layout, which adds it into the content frame and builds the PopupWindow. That call has to
 * come before show, isShowing or close. show anchors the window at the bottom and runs the
 * optional start animator. close runs the end animator, whose end calls animatorEnd(0) to dismiss,
 * or it dismisses at once when there is no end animator. Dismissal reaches PoponDismissListener,
 * which restores backgroundAlpha, notifies PopCloseListener and calls dismissPop. The empty hooks
 * here are meant for subclasses to fill in.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

import java.lang.reflect.Field;

public class BasePop {

    public PopupWindow mPopupWindow;
    public Activity mContext;
    public View layout;
    /**
     * Holds the full screen width and half the screen height.
     */
    public int[] centerScreen;
    public View popLayout;
    public ApplicationData appData;
    public FrameLayout content;
    public FrameLayout fl;
    public View popParent;
    public SharedPrefs mSharePreUtils;

    public BasePop(Activity context) {
        this.mContext = context;
        appData = (ApplicationData) mContext.getApplication();
        centerScreen = new int[]{
                DeviceInfo.getInstance(mContext).getScreenWidth(),
                DeviceInfo.getInstance(mContext).getScreenHeight()
                        / 2};
        // Private preferences file; setZhezhao reads nightMode from it.
        mSharePreUtils = SharedPrefs.getInstance(mContext, "zgjkj_sharepref", Context.MODE_PRIVATE);
        layout = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_base, null);
        content = layout.findViewById(R.id.layout_pop_base_content);
        fl = layout.findViewById(R.id.layout_pop_base_fl);
        setZhezhao();
    }

    public void setZhezhao() {
        // A value of 1 puts 50% black (alpha 128 of 255) on the outer frame and leaves content
        // clear. Any other value, including the default 0, dims only the content frame.
        int nightMode = mSharePreUtils.getInt("nightMode", 0);
        if (nightMode == 1) {
            fl.setBackgroundColor(Color.argb(128, 0, 0, 0));
            content.setBackgroundColor(Color.argb(0, 0, 0, 0));

        } else {
            fl.setBackgroundColor(Color.argb(0, 0, 0, 0));
            content.setBackgroundColor(Color.argb(128, 0, 0, 0));
        }
    }


    public void setContentView(int layoutId) {
        // The window is built here rather than in the constructor, so mPopupWindow stays null
        // until a subclass calls this.
        popLayout = LayoutInflater.from(mContext).inflate(layoutId, null);
        content.addView(popLayout);
        // Full-screen and focusable, so the window takes key events and the back key reaches
        // keyListener.
        mPopupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        try {
            // Forces the private mLayoutInScreen flag by reflection; if the field is missing or
            // blocked, the stack trace is printed and the window keeps its default placement.
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(mPopupWindow, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.pop_bg));
        // Every dismissal, however it is triggered, goes through PoponDismissListener.
        mPopupWindow.setOnDismissListener(new PoponDismissListener());
        layout.setFocusable(true);
        // The root must be focusable in touch mode, or the key listener would not receive the back
        // key.
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(keyListener);

    }

    /**
     * Searches only the subclass layout, not the base frame; returns null before setContentView.
     */
    public <T extends View> T findViewById(int cid) {
        if (popLayout != null)
            return popLayout.findViewById(cid);
        return null;
    }

    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the back key's down event is consumed and starts a close; the up event and
            // other keys fall through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                Log.e("BasePop", "BACK close");
                close();
                return true;
            }
            return false;
        }
    };

    //播放动画
    public AnimatorSet startAnimator, endAnimator;

    /**
     * Events from the show animator are reported with state 1.
     */
    public void setStartAnimator(AnimatorSet animator) {
        this.startAnimator = animator;
        this.startAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                animatorStart(1);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                animatorEnd(1);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
                animatorCancel(1);
            }
        });
    }

    /**
     * Events from the close animator are reported with state 0.
     */
    public void setEndAnimator(AnimatorSet animator) {
        this.endAnimator = animator;
        this.endAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                animatorStart(0);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                animatorEnd(0);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
                animatorCancel(0);
            }
        });
    }

    /**
     * @param state 1 显示,0关闭
     */
    public void animatorStart(int state) {

    }

    /**
     * @param state 1 显示,0关闭
     */
    public void animatorCancel(int state) {

    }

    /**
     * @param state 1 显示,0关闭
     */
    public void animatorEnd(int state) {
        // If the window was showing, dismiss triggers PoponDismissListener, which already calls
        // listener.close. The direct call covers only the not-showing case, so the listener is
        // called once either way.
        if (state == 0) {
            boolean wasShowing = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
            if (listener != null && !wasShowing) {
                listener.close();
            }
        } else {
            // Any non-zero state counts as shown.
            showComplete();
        }
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public void showComplete() {

    }

    /**
     * A null anchor shows nothing; the start animator runs only after the window is on screen.
     */
    public void show(View view) {
        popParent = view;
        if (popParent == null) return;
        mPopupWindow.showAtLocation(popParent, Gravity.BOTTOM, 0, 0);
        if (startAnimator != null) startAnimator.start();
        backgroundAlpha(0.2f);

    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * With an end animator, the actual dismissal waits for its onAnimationEnd (set in
     * setEndAnimator); without one, it happens immediately.
     */
    public void close() {
        Log.e("BasePop", "close");
        if (endAnimator != null) {
            endAnimator.start();
        } else {
            animatorEnd(0);
        }

    }

    /**
     * Dismisses at once, skipping any end animation.
     */
    public void popClose() {
        animatorEnd(0);
    }

    public void dismissPop() {

    }

    public void backgroundAlpha(float bgAlpha) {

    }

    /**
     * Notified once per close, either from the dismiss listener or from animatorEnd.
     */
    public PopCloseListener listener;

    public interface PopCloseListener {
        public void close();
    }

    /**
     * Runs on every dismissal, including touches outside the window and back-key closes.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
            if (listener != null) {
                listener.close();
            }
            dismissPop();
        }
    }
}
