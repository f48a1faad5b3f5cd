/*
 * Shows a one-tap login page where the first login method returned by LoginAppUtils fills a large
 * card and any further methods appear as small icons in a row that can be shown or hidden. Each
 * tap on the card, the register button or an icon is checked against the agreement checkbox, then
 * routed by its package-name tag either to third-party authorization through ThirdPartyAuth or to
 * phone login through LoginPresenter. Both paths request phone-state permission and log in whether
 * or not it is granted. Success closes the page with a result code. With one login method or
 * fewer, the page hands off to LoginBindingActivity instead.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.VerifyCodeBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.mvp.login.LoginContract;
import com.pelmevo.zgjkj.mvp.login.LoginPresenter;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ThirdPartyAuth;
import com.pelmevo.zgjkj.utils.LoginAppUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明 一键登录页面
 */

public class QuicklyLoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.LoginView {

    /**
     * Shows the label of the first login method; thirdIcon shows its icon and loginCard is its
     * tappable card.
     */
    private TextView thirdText;
    private ImageView thirdIcon;
    private CardView loginCard;
    /**
     * Holds one ImageView for each login method after the first; it is rebuilt by
     * refreshLoginTypes and animated by showOptions and hideOptions.
     */
    private LinearLayout optionsLayout;
    private CheckBox agreementBox;
    private WaitingPop waitingPop;
    /**
     * Window root view, used as the anchor for the waiting popup and to post work onto the main
     * thread after authorization.
     */
    private View decorView;
    /**
     * Created in setupLogin, so it is null until onCreate has run; onDestroy calls into it.
     */
    private LoginPresenter presenter;

    /**
     * Read from the "source" extra, which only startWithSource sets, so it is null for every other
     * entry point; it is passed into every login call.
     */
    private String source;

    /***
     * 启动登录页面,如果第三方登陆渠道只有一个，直接进入绑定流程
     */
    public static void startLogin(Context context) {
        // With more than one installed login app the chooser page is worth showing; otherwise the
        // flow goes straight to binding with the single channel.
        if (LoginAppUtils.countInstalledLoginApps() > 1) {
            Intent intent = new Intent(context, QuicklyLoginActivity.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs NEW_TASK, because there
                // is no existing task to put it in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            //如果只有一个渠道，直接使用第三方账号进行绑定
            LoginBindingActivity.startLogin(context);
        }
    }

    /**
     * Same launch as startWithoutRedirect, but it also carries a source tag that onCreate stores
     * and forwards to the presenter and to the UserInfo built after authorization.
     */
    public static void startWithSource(String source, Context context){
        Intent intent = new Intent(context, QuicklyLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    /**
     * Launches without a source extra; the caller gets result code 1 when login succeeds or
     * RESULT_CANCELED from the cancel button.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QuicklyLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Skips the installed-app count check, although refreshLoginTypes still redirects to binding
     * and finishes if one login item or fewer is returned.
     */
    public static void startWithoutRedirect(Context context) {
        Intent intent = new Intent(context, QuicklyLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), QuicklyLoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration here is paired with unregister in onDestroy, so onEventMainThread receives
        // UserUpdateEvent only while this page exists.
        EventBus.getDefault().register(this);
        source = getIntent().getStringExtra("source");
        //设置状态栏为白色
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("登录页面");
        initViews();
        // Must run after initViews, because refreshLoginTypes uses the views found there and the
        // checkbox state that setupAgreementText has loaded.
        setupLogin();
        EventReporter.reportLoginEvent(ApplicationData.app.getApplicationContext(), "总曝光量", null);
    }


    private void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        loginCard = findViewById(R.id.cv_login);
        thirdIcon = findViewById(R.id.iv_third_icon);
        thirdText = findViewById(R.id.tv_third);
        optionsLayout = findViewById(R.id.ll_content);
        switchText = findViewById(R.id.tv_switch);
        switchText.setOnClickListener(this);
        findViewById(R.id.tv_other_login_hint).setOnClickListener(this);
        agreementBox = findViewById(R.id.tv_user_agreement);
        agreementBox.setOnClickListener(this);
        setupAgreementText(agreementBox);
        loginCard.setOnClickListener(this);
        decorView = getWindow().getDecorView();
        waitingPop = new WaitingPop(this);
        newRegisterButton = findViewById(R.id.bt_new_zhuce);
        // The register button gets the same package tag as the card in refreshLoginTypes, so both
        // trigger the same login method.
        newRegisterButton.setOnClickListener(this);
    }

    private TextView switchText;
    private TextView newRegisterButton;

    private void setupLogin() {
        refreshLoginTypes();
        presenter = new LoginPresenter(null, this);
        // Runs before the first layout pass, when the options row's height is still 0, so this
        // first hide only fades the row out with no slide; the row starts hidden and switchText
        // starts unselected.
        hideOptions();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Both this case and the register button check the agreement first, so a toast appears
            // before any analytics event is sent.
            case R.id.cv_login:
                if (!agreementBox.isChecked()) {
                    showToast("请先勾选下方我已阅读并同意《安禾协议》和《隐私政策》");
                    return;
                }
                EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.loginSource, "登录-注册入口");
                loginByTag(view);
                break;
            case R.id.tv_other_login_hint:
            case R.id.tv_switch:
                // A selected switchText means the options row is currently shown, so each tap
                // flips between the two animations and then flips the selection to match.
                if (switchText.isSelected()) {
                    hideOptions();
                } else {
                    showOptions();
                }
                switchText.setSelected(!switchText.isSelected());
                break;
            case R.id.bt_new_zhuce:
                if (!agreementBox.isChecked()) {
                    showToast("请先勾选下方我已阅读并同意《安禾协议》和《隐私政策》");
                    return;
                }
                EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.loginSource, "登录-新人注册");
                loginByTag(view);
                break;
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_user_agreement:
                // Checking or unchecking the agreement rebuilds the card so its colour shows
                // whether login is enabled.
                refreshLoginTypes();
                break;
            case -1://代码添加的图标没有 id
                if (view.getTag() instanceof String) {
                    // Only views built in refreshLoginTypes carry a String tag here; loginByTag
                    // checks the agreement itself, since this path does not.
                    loginByTag(view);
                }
                break;
            default:
                break;
        }
    }

    private void refreshLoginTypes() {
        List<LoginAppUtils.LoginAppItem> loginAppItems = LoginAppUtils.getLoginItems();
        // The list is read at index 0 before its size is checked, so the first item always drives
        // the main card.
        LoginAppUtils.LoginAppItem loginItem = loginAppItems.get(0);
        if (agreementBox.isChecked()) {
            // When agreed, the item's own colour is used; otherwise a lighter colour chosen by
            // label is used, with the first lighter colour also serving as the default for any
            // other label.
            loginCard.setCardBackgroundColor(loginItem.backgroundColor);
        } else {
            if ("微信".equals(loginItem.label)) {
                loginCard.setCardBackgroundColor(ContextCompat.getColor(ApplicationData.app, R.color.color_9EDFBD));
            } else if ("QQ".equals(loginItem.label)) {
                loginCard.setCardBackgroundColor(ContextCompat.getColor(ApplicationData.app, R.color.color_ACD9F2));
            } else if ("微博".equals(loginItem.label)) {
                loginCard.setCardBackgroundColor(ContextCompat.getColor(ApplicationData.app, R.color.color_F3DEAB));
            } else {
                loginCard.setCardBackgroundColor(ContextCompat.getColor(ApplicationData.app, R.color.color_9EDFBD));
            }
        }
        loginCard.setTag(loginItem.packageName);
        newRegisterButton.setTag(loginItem.packageName);
        thirdIcon.setImageResource(loginItem.iconRes);
        thirdText.setText(getString(R.string.one_key_login, loginItem.label));
        // For example, with three items, the icon at index 1 gets no margin and the icon at index
        // 2 gets a 43dp left margin, so the gaps fall only between icons.
        int spaceWidth = ScreenUtils.dpToPx(this, 43.0F);
        //清空view
        optionsLayout.removeAllViews();
        if (loginAppItems.size() <= 1) {
            //跳转到绑定
            LoginBindingActivity.startForThirdBinding(this, source);
            finish();
        } else {
            for (int i = 1; i < loginAppItems.size(); i++) {
                LoginAppUtils.LoginAppItem item = loginAppItems.get(i);
                ImageView icon = new ImageView(this);
                icon.setTag(item.packageName);
                icon.setOnClickListener(this);
                icon.setImageResource(item.iconRes);
                if (i > 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = spaceWidth;
                    icon.setLayoutParams(params);
                }
                optionsLayout.addView(icon);
            }
        }
    }

    private void loginByTag(View view) {
        // With no network, the method returns without any action or message from this class.
        if (!LoginUtils.isNetworkAvailable()) {
            return;
        }
        // Repeated here because icon taps reach this method without passing the check in onClick.
        if (!agreementBox.isChecked()) {
            showToast("请先勾选下方我已阅读并同意《安禾协议》和《隐私政策》");
            return;
        }
        // The tag is the package name of the login app, or the string "phone" for phone login; any
        // other value falls through with no action.
        String packageName = (String) view.getTag();
        switch (packageName) {
            case "com.tencent.mm":
                //微信登录
                Map<String, String> data = new HashMap<>();
                data.put("login-type", "微信");
                EventReporter.reportLoginEvent(getApplicationContext(), null, data);
                authorizePlatform(Wechat.Name);
                break;
            case "com.sina.weibo":
                //微博登录
                Map<String, String> data2 = new HashMap<>();
                data2.put("login-type", "微博");
                EventReporter.reportLoginEvent(getApplicationContext(), null, data2);
                authorizePlatform(SinaWeibo.Name);
                break;
            case "com.tencent.mobileqq":
                //QQ 登录
                Map<String, String> data3 = new HashMap<>();
                data3.put("login-type", "qq");
                EventReporter.reportLoginEvent(getApplicationContext(), null, data3);
                authorizePlatform(QQ.Name);
                break;
            case "phone":
                //手机号登录 //权限申请
                Map<String, String> data4 = new HashMap<>();
                data4.put("login-type", "手机号");
                EventReporter.reportLoginEvent(getApplicationContext(), null, data4);
                // The login runs in both callbacks, so the permission request only asks for
                // phone-state access and never blocks login.
                new PermissionHelper(QuicklyLoginActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        presenter.quickLogin(QuicklyLoginActivity.this,source);
                    }

                    @Override
                    public void refuse() {
                        //即使拒绝也让他登录
                        presenter.quickLogin(QuicklyLoginActivity.this,source);
                    }

                }).requestPermission(PermissionHelper.PermissionRequest.phoneStatePermission());

                break;
            default:
                break;
        }
    }

    private void authorizePlatform(String platform) {
        // The waiting popup stays open until authSuccess closes it on the UI thread, or until
        // authFail or authCancel hides it.
        showLoading();
        ThirdPartyAuth.getInstance().authorize(platform).setAuthType(0)//获取授权
                .setAuthCallback(new ThirdPartyAuth.AuthCallback() {
                    @Override
                    public void authSuccess(final ThirdPartyLoginUser user) {
                        // Posting through the decor view runs the UI work and the presenter call
                        // on the main thread's message queue.
                        decorView.post(new Runnable() {
                            @Override
                            public void run() {
                                waitingPop.close();
                                //组装用户数据到visitor
                                UserInfo visitor = new UserInfo();
                                visitor.setLoginType(StringUtils.toLoginType(user.getPlatName()));
                                visitor.setOtherId(user.getUserId());
                                visitor.setPhoto(user.getHeadImgUrl());
                                visitor.setNickname(user.getNickname());
                                visitor.setRegisterSource(source);
                                new PermissionHelper(QuicklyLoginActivity.this, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void granted() {
                                        presenter.loginByUserInfo(QuicklyLoginActivity.this, visitor, user.getPlatName(), source);
                                    }

                                    @Override
                                    public void refuse() {
                                        //即使拒绝也让他登录
                                        presenter.loginByUserInfo(QuicklyLoginActivity.this, visitor, user.getPlatName(), source);
                                    }

                                }).requestPermission(PermissionHelper.PermissionRequest.phoneStatePermission());

                            }
                        });
                    }

                    @Override
                    public void authFail() {
                        hindLoading();
                    }

                    @Override
                    public void authCancel() {
                        hindLoading();
                    }
                }).start();

    }

    private void setupAgreementText(CheckBox agreementText) {
        // The checkbox starts from the stored "isHaveAgreePrivacy" flag, defaulting to false, so a
        // user who agreed before need not tick it again.
        agreementText.setChecked(SharedPrefs.getInstance().getBoolean("isHaveAgreePrivacy", false));
        SpannableString userAgreement = new SpannableString("《安禾用户协议》");
        // Each span covers its whole string, from 0 to length, so any tap inside the bracketed
        // title opens its page, provided the network is available.
        userAgreement.setSpan(new LinkClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isNetworkAvailable()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(QuicklyLoginActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        }), 0, userAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString privacyAgreement = new SpannableString("《隐私政策》");
        privacyAgreement.setSpan(new LinkClickSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isNetworkAvailable()) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), DefaultBrowserActivity.class);
                intent.putExtra("url", "https://app.portal.example/privacy");
                startActivity(intent);
            }
        }), 0, privacyAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setText("我已阅读并同意");
        agreementText.append(userAgreement);
        agreementText.append("和");
        agreementText.append(privacyAgreement);
        // Without this movement method the ClickableSpans would not receive taps inside the
        // checkbox text.
        agreementText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        agreementText.setHighlightColor(ContextCompat.getColor(this, R.color.bg_touming));
    }

    /**
     * Wraps a plain click listener so it can serve as a text span; it also draws the link in
     * colour color_0C95FF with no underline.
     */
    class LinkClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mOnClickListener;

        public LinkClickSpan(View.OnClickListener listener) {
            mOnClickListener = listener;
        }

        /**
         * 设置点击事件
         */
        @Override
        public void onClick(View widget) {
            mOnClickListener.onClick(widget);
        }

        /**
         * 设置文本样式。这里，我设置的内容是将字体的颜色设置为蓝色并设置下划线不可见
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(QuicklyLoginActivity.this, R.color.color_0C95FF));
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity returning 1 or 3 counts as a finished login, so this page passes result
        // 1 to its own caller and closes.
        if (resultCode == 3 || resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * A user update posted on the default bus closes this page; of the two setResult calls, the
     * caller receives the last one, 901.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        setResult(1);
        setResult(901);
        finish();
    }

    @Override
    public void showLoading() {
        waitingPop.show(decorView);
    }

    @Override
    public void hindLoading() {
        waitingPop.close();
    }

    @Override
    public void finishSynchronous(double percent) {
        // Presenter callback for a finished sync: returns result 1 and closes the page.
        setResult(1);
        finish();
    }

    @Override
    public void synchronous(double percent) {
        // Records result 1 but keeps the page open, so a later back press still reports success.
        setResult(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the presenter teardown stops bus events from reaching a page that
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        EventReporter.reportLoginEvent(ApplicationData.app.getApplicationContext(), "关闭", null);
    }

    @Override
    public void showNewPersonDialog(VerifyCodeBean data) {

    }

    @Override
    public void errorHintView(String error) {

    }

    public void showOptions() {
        // The slide distance is half the row's current height; for example, a 120px row slides
        // down from -60px to 0 while fading in over 200ms, and setFillAfter keeps the final state.
        int moveHeight = (optionsLayout.getHeight() / 2);
        TranslateAnimation aTranslate = new TranslateAnimation(0, 0, -moveHeight, 0);
        AlphaAnimation aAlpha = new AlphaAnimation(0, 1);
        //组合
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(aTranslate);
        set.addAnimation(aAlpha);
        set.setDuration(200);
        set.setFillAfter(true);
        set.setInterpolator(new LinearInterpolator());
        optionsLayout.startAnimation(set);
    }

    public void hideOptions() {
        // The mirror of showOptions: a 120px row moves up 60px while fading to transparent, and
        // fill-after leaves it invisible afterwards.
        int moveHeight = (optionsLayout.getHeight() / 2);
        TranslateAnimation aTranslate = new TranslateAnimation(0, 0, 0, -moveHeight);
        AlphaAnimation aAlpha = new AlphaAnimation(1, 0);
        //组合
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(aTranslate);
        set.addAnimation(aAlpha);

        set.setDuration(200);
        set.setFillAfter(true);
        set.setInterpolator(new LinearInterpolator());
        optionsLayout.startAnimation(set);
    }

    @Override
    public void loginStartView() {

    }

    @Override
    public void loginFinishView() {

    }
}
