/*
 * Shows a full-screen privacy consent dialog that cannot be cancelled, and records an exposure
 * event through StatService when it is built. Every constructor stores the context and then calls
 * initView, which inflates the layout and finds the views that the other methods use. Callers then
 * use setTitle to render HTML whose two link texts open pages in DefaultBrowserActivity,
 * setContent to show optional plain text, and setupListener to send confirm and cancel taps, each
 * logged as its own event, to a DialogListener. dismiss starts an exit animation on the root
 * layout before closing.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.utils.EmailLinkTagHandler;

/**
 * Describe:隐私政策弹窗
 */
public class PersonalPrivacyDialog extends Dialog {

    /**
     * The constant context
     */
    private final Context mContext;

    /**
     * The tvDes
     */
    private TextView tv_des;


    /**
     * Confirm button. setupListener routes its click to DialogListener.onOkClick.
     */
    private TextView tv_buttom;

    /**
     * Optional body text. It is made visible only when setContent receives non-empty text.
     */
    private TextView tv_content;

    /**
     * Cancel button. setupListener routes its click to DialogListener.onCancleClick.
     */
    private TextView tv_cancel;

    /**
     * The rlParent
     */
    private RelativeLayout rl_parent;

    /**
     * The listener
     */
    private DialogListener listener;

    /**
     * Each constructor assigns mContext before calling initView, because initView uses it for
     * inflation and for the stat event.
     */
    public PersonalPrivacyDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PersonalPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected PersonalPrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Init view.
     */
    public void initView() {
        //曝光埋点
        StatService.onEvent(mContext, "privacy_show", "隐私协议-曝光");

        // Neither an outside tap nor the back key closes the dialog, so it closes only when a
        // caller reacts to a button or calls dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // window size set below decides the dialog's extent.
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_privacy_personal, null));

        //全屏遮罩通过window实现
        if (getWindow() != null) {
            // The window is made full screen and sized to match its parent in both directions, so
            // the layout's background covers the whole screen as a mask.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_buttom = (TextView) findViewById(R.id.tv_buttom);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
    }


    /**
     * Setup listener.
     *
     * @param listener the listener
     */
    public void setupListener(final DialogListener listener) {
        // The click handlers read the field on each tap, so a later call replaces the listener. If
        // the listener is null, a tap does nothing and no stat event is sent.
        this.listener = listener;
        tv_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != PersonalPrivacyDialog.this.listener) {
                    StatService.onEvent(mContext, "privacy-ok_click", "隐私协议弹窗-确定按钮");


                    PersonalPrivacyDialog.this.listener.onOkClick();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != PersonalPrivacyDialog.this.listener) {
                    StatService.onEvent(mContext, "privacy-cancel_click", "隐私协议弹窗-取消按钮");

                    PersonalPrivacyDialog.this.listener.onCancleClick();
                }
            }
        });
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        // A null or empty title returns early and leaves tv_des with whatever text the layout
        // gives it.
        if (null == title || "".equals(title)) {
            return;
        }


        // EmailLinkTagHandler reports the clicked link's text as path. Only the two exact
        // bracketed texts open a page, each with its own "url" extra, and any other text is
        // ignored.
        tv_des.setText(Html.fromHtml(title, null, new EmailLinkTagHandler(new EmailLinkTagHandler.OnEmailClickListener() {
            @Override
            public void onClick(String path) {
                Intent intent;
                if ("《隐私政策》".equals(path)) {
                    intent = new Intent(mContext, DefaultBrowserActivity.class);
                    intent.putExtra("url", "https://app.portal.example/privacy");
                    mContext.startActivity(intent);
                } else if ("《软件许可协议》".equals(path)) {
                    intent = new Intent(mContext, DefaultBrowserActivity.class);
                    intent.putExtra("url", "http://www.portal.example/z/appvip/license_agreement.html");
                    mContext.startActivity(intent);
                }
            }
        })));
        // LinkMovementMethod is needed for the clickable spans to receive taps. The transparent
        // highlight hides the colour a pressed link would otherwise show.
        tv_des.setMovementMethod(LinkMovementMethod.getInstance());
        tv_des.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        // Null or empty content returns early, so tv_content keeps the visibility the layout gives
        // it.
        if (null == content || "".equals(content)) {
            return;
        }
        tv_content.setText(content);
        tv_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs right after the animation is started, without waiting for it to
        // finish.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_out);
        rl_parent.startAnimation(animation);
        super.dismiss();
    }

    /**
     * The interface Dialog listener.
     */
    public interface DialogListener {

        /**
         * On ok click.
         */
        void onOkClick();

        /**
         * Called when the cancel button is tapped and a listener is set.
         */
        void onCancleClick();
    }
}
