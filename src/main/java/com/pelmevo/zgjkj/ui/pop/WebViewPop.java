/*
 * A popup offering three actions plus an empty area that only closes it. init inflates the layout
 * and sends all four clicks to onClick, which calls the matching WebPopListener method and then
 * close(). initStartAnimator and initEndAnimator build mirror-image 300 ms sets that fade the
 * inherited content and fl views and slide popContent 1200 px in or out, all at the same time.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class WebViewPop extends BasePop implements View.OnClickListener {
    private View popContent;
    private View empty;
    private int aspectX = 0;
    private int aspectY = 0;
    private String imgZoomPath;
    private String imgFileName;
    private String imgPath;
    /**
     * onClick calls this without a null check for the three action buttons, so setupListener has
     * to run before the popup can be clicked.
     */
    private WebPopListener listener;

    public WebViewPop(Activity context) {
        super(context);
        init();
    }

    public WebViewPop(Activity context, int aspectX, int aspectY) {
        super(context);
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        init();
    }

    private void init() {
        setContentView(R.layout.layout_pop_webview);
        // Only popContent slides; the fades apply to the inherited content and fl views.
        popContent = findViewById(R.id.layout_pop_photo);
        findViewById(R.id.layout_pop_webview_friend_quan).setOnClickListener(this);
        findViewById(R.id.layout_pop_empty).setOnClickListener(this);
        findViewById(R.id.layout_pop_webview_friend).setOnClickListener(this);
        findViewById(R.id.layout_pop_photo_preservation).setOnClickListener(this);
    }


    /**
     * The three animators are joined with with(), so they start together: popContent rises from
     * 1200 px below its place to 0 while both views fade from 0 to 1. The set is returned without
     * being started.
     */
    public AnimatorSet initStartAnimator() {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(content, "alpha", 0, 1).setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(fl, "alpha", 0, 1).setDuration(300);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(popContent, "translationY", 1200, 0).setDuration(300);
        as.play(animator1).with(animator2).with(animator3);

        return as;
    }

    /**
     * The exact reverse of initStartAnimator: both views fade to 0 and popContent drops 1200 px.
     * The caller must start the returned set.
     */
    public AnimatorSet initEndAnimator() {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(content, "alpha", 1, 0).setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(fl, "alpha", 1, 0).setDuration(300);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(popContent, "translationY", 0, 1200).setDuration(300);
        as.play(animator1).with(animator2).with(animator3);

        return as;

    }

    @Override
    public void onClick(View v) {
        // Each action notifies the listener before close(), so the callback runs while the popup
        // is still shown.
        switch (v.getId()) {
            case R.id.layout_pop_webview_friend_quan:
                listener.onSendfriendQuan();
                close();
                break;
            case R.id.layout_pop_webview_friend:
                listener.onSendfriend();
                close();
                break;

            case R.id.layout_pop_empty:
                close();
                break;
            case R.id.layout_pop_photo_preservation:
                listener.onPreservation();
                close();
                break;

            default:
                break;
        }
    }

    public void setupListener(WebPopListener listener) {
        this.listener = listener;
    }

    public interface WebPopListener {
        void onSendfriendQuan();

        void onSendfriend();

        void onPreservation();
    }
}
