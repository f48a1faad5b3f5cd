/*
 * Shows a short overlay that cannot be touched, reporting points earned in one of two styles
 * chosen by the show type argument. getInstance packs the title, score and type into arguments,
 * and convertView reads them to fill either a text row or an animated IntegralGetView. onResume
 * then plays the animation or starts a 1.5 s timer, and both paths end by dismissing. The dismiss
 * overrides call super only while the activity is alive and the dialog is showing, and they
 * dispose the timer.
 */
package com.pelmevo.zgjkj.ui.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.dialog.base.BaseNiceDialog;
import com.pelmevo.zgjkj.ui.dialog.base.ViewHolder;
import com.pelmevo.zgjkj.weight.IntegralGetView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 积分变化或者其他变化弹窗
 */

public class IntegralAwardDialog extends BaseNiceDialog {

    private static String KEY_TITLE = "key_title";
    private static String KEY_SCORE = "key_score";
    private static String KEY_SHOW_TYPE = "key_show_type";
    private IntegralGetView mIgv;
    private int showType;
    /**
     * Timer started in onResume for the text style; any dismiss disposes it so it cannot fire
     * later.
     */
    private Disposable subscribe;

    public static IntegralAwardDialog getInstance(String title, int score, int showType) {
        IntegralAwardDialog dialog = new IntegralAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_SCORE, score);
        bundle.putInt(KEY_SHOW_TYPE, showType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Uses DispatchEventDialog with the fragment's theme while attached to an activity, so back
     * presses also reach that activity.
     */
    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            return new DispatchEventDialog(getActivity(), getTheme());
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        setDefaultSetting();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(KEY_TITLE);
            int score = arguments.getInt(KEY_SCORE);
            // A missing type defaults to 1, the text style; only 2 selects the animation.
            showType = arguments.getInt(KEY_SHOW_TYPE, 1);
            // A null or empty title closes the dialog without binding any view.
            if (TextUtils.isEmpty(title)) {
                dismissAllowingStateLoss();
                return;
            }
            if (isShowIconAnimator()) {
                initIconAnimator(holder, title, score);
            } else {
                initNormal(holder, title, score);
            }
        }
    }

    private void initNormal(ViewHolder holder, String title, int score) {
        holder.getView(R.id.ll_award).setVisibility(View.VISIBLE);
        TextView tv_award =(TextView) holder.getView(R.id.tv_award);
        // Title A and score 5 give the text A+5积分.
        tv_award.setText(new StringBuilder(title).append("+").append(score).append("积分").toString());
    }

    private boolean isShowIconAnimator() {
        return showType == 2;
    }

    private void initIconAnimator(ViewHolder holder, String title, int score) {
        mIgv = (IntegralGetView) holder.getView(R.id.igv);
        mIgv.setVisibility(View.VISIBLE);
        mIgv.setMessage(title);
        mIgv.setAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                // The animated style closes itself when the animation ends rather than on a timer.
                dismissAllowingStateLoss();
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        // The score is formatted into the add_integral string resource.
        mIgv.setPointsText(getString(R.string.add_integral, score));
    }

    @Override public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            // The assignment replaces the window's existing flags with FLAG_NOT_TOUCHABLE alone,
            // so touches pass to the window below while the overlay is up.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            window.setAttributes(attr);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Relies on showType and mIgv set in convertView. When the animated view was not bound,
        // the timer path runs instead and dismisses after 1500 ms.
        if (isShowIconAnimator() && mIgv != null) {
            mIgv.playAnimation();
        } else {
            // The timer waits on the io scheduler and the dismissal is observed on the main
            // thread, where fragment transactions must run.
            subscribe = Observable.timer(1500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override public void accept(Long aLong) throws Exception {
                            dismissAllowingStateLoss();
                        }
                    });
        }
    }

    @Override public void dismiss() {
        // Skipping super when the activity is finishing or the dialog is not showing avoids
        // dismissing a fragment whose window is gone; the timer is disposed either way.
        if (getActivity() != null && !getActivity().isFinishing() && getDialog() != null && getDialog().isShowing()) {
            super.dismiss();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override public void dismissAllowingStateLoss() {
        if (getActivity() != null && !getActivity().isFinishing() && getDialog() != null && getDialog().isShowing()) {
            super.dismissAllowingStateLoss();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    private void setDefaultSetting() {
        // Zero dim keeps the screen behind the overlay unchanged.
        setDimAmount(0f);
        setOutCancel(false);
    }

    @Override public int intLayoutId() {
        return R.layout.dialog_integral_award;
    }

    static class DispatchEventDialog extends Dialog {
        Context mContext;

        public DispatchEventDialog(@NonNull Context context) {
            this(context, 0);
        }

        public DispatchEventDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            mContext = context;
        }

        @Override public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
            return super.dispatchTouchEvent(event);
        }

        @Override public void onBackPressed() {
            super.onBackPressed();
            // Forwards the back press to the hosting activity after the dialog's own handling, so
            // one press also acts on the screen beneath.
            if (mContext instanceof Activity) {
                ((Activity) mContext).onBackPressed();
            }
        }
    }
}
