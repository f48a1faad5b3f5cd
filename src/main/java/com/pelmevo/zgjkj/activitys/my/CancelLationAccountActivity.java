/*
 * Runs a two-step account cancellation screen. loadAccountInfo fetches a CancelLationAccountBean,
 * shows its clearing text as HTML in the web view and builds the agreement link on the checkbox.
 * The first OK press swaps in the confirmation text and shows the cancel button. A later press
 * opens a confirm popup, and only its right button sends the cancellation request. On success the
 * code resets stored token and member-card values, flags saved columns, empties the follows file,
 * posts update events and, after a 100 ms handler message, reopens the main screen. stepIndex and
 * accountBean are shared between the network callbacks and the click handler.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.beans.CancelLationAccountBean;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.eventbusclick.MainEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FileStorage;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

public class CancelLationAccountActivity extends BaseActivity implements View.OnClickListener {

    private ViewGroup contentContainer;

    private ProgressWebView webView;
    private TextView okButton;
    private TextView cancelButton;
    private LoadingView loadingView;
    private WaitingPop waitingPop;
    private WeishuoPop confirmPop;
    private CheckBox agreementCheckBox;

    /**
     * Step of the two-press flow: 1 means the next OK press shows the confirmation text, any other
     * value sends OK presses to confirmCancel. It only moves to 2 when accountBean has loaded.
     */
    private int stepIndex = 1;
    /**
     * Null until loadAccountInfo succeeds; both the step switch and the agreement link check for
     * null before using it.
     */
    private CancelLationAccountBean accountBean;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Main.launchWithTabAndColumn(CancelLationAccountActivity.this, 0, 1000);
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, CancelLationAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_lation_account);
        setPageName("注销帐号");

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        waitingPop = new WaitingPop(this);
        confirmPop = new WeishuoPop(this);
        confirmPop.setContent("您确定要注销登陆中的帐号吗？");
        confirmPop.setthem();

        initViews();
        // A single space is not empty for TextUtils.isEmpty, so while the request runs the web
        // view shows a blank page rather than the empty-data fallback text.
        loadAgreementHtml(" ");
        stepIndex = 1;
        // The result arrives asynchronously, so until onSuccess runs accountBean stays null and an
        // OK press leaves the screen at step 1.
        loadAccountInfo();
    }

    private void initViews() {
        initTitleBar();
        //为了加载视图
        contentContainer = (ViewGroup) findViewById(R.id.activity_fensi_list_content);

        webView = findViewById(R.id.message_webview);
        // 禁用长按显示文本，显示动作菜单，复制选择功能
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        cancelButton = findViewById(R.id.button_calcel);
        cancelButton.setOnClickListener(this);
        okButton = findViewById(R.id.button_ok);
        okButton.setOnClickListener(this);

        agreementCheckBox = findViewById(R.id.tv_user_agreement);
        agreementCheckBox.setOnClickListener(this);

        //loadingView，添加到内容区
        loadingView = new LoadingView(this);
        // The view starts in state 1; updateLoadingState either removes it or switches it to state
        // 2, and its reload callback simply repeats the request.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadAccountInfo();
            }
        });
        // Added on top of the content area and only removed by updateLoadingState(0, …), so the
        // page underneath stays covered until a load succeeds.
        contentContainer.addView(loadingView);
    }

    private void initTitleBar() {
        findViewById(R.id.actionbar_button).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.actionbar_title);
        tvTitle.setText("注销帐号");
    }

    /**
     * Sends the status request. On success it stores the bean, renders its clearing text, builds
     * the agreement link and removes the loading overlay. On failure it turns the overlay into its
     * error state with the response status, and the overlay's reload button calls this method
     * again.
     */
    private void loadAccountInfo() {
        ApiRepository.getInstance().fetchCancelAccountStatus().subscribe(new NetGenericityObserver<CancelLationAccountBean>(CancelLationAccountActivity.this) {
            @Override
            public void onSuccess(CancelLationAccountBean accountBean, String msg) {
                CancelLationAccountActivity.this.accountBean = accountBean;

                loadAgreementHtml(accountBean.getClearAccountText());

                setupAgreement();

                // 数据加载成功，关闭加载页
                updateLoadingState(0, 0);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Each subscription is handed to addDisposable, as is done for every request in
                // this screen.
                addDisposable(d);
            }

            @Override
            public void onFail(int status, String msg, NetResultBean tojson) {
                // 数据加载失败，显示加载失败页面
                updateLoadingState(1, status);
            }
        });
    }

    /**
     * OK is made unclickable while the popup is open. The left button restores it and closes the
     * popup. The right button locks both buttons, shows the waiting popup and sends the
     * cancellation request, whose callbacks close that popup again.
     */
    private void confirmCancel() {
        okButton.setClickable(false);
        confirmPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button mLeftBtn) {
                okButton.setClickable(true);
                confirmPop.close();
            }

            @Override
            public void rightBtnClick(Button mRightBtn) {
                okButton.setClickable(false);
                cancelButton.setClickable(false);
                confirmPop.close();
                waitingPop.show(contentContainer);
                ApiRepository.getInstance().fetchCancelAccountInfo().subscribe(new NetGenericityObserver<CancelLationAccountBean>(CancelLationAccountActivity.this) {
                    @Override
                    public void onSuccess(CancelLationAccountBean o, String msg) {
                        // Success path: downloads are stopped, the analytics profile is signed
                        // off, cached lists and the token and member-card preferences are emptied,
                        // and the session user info is saved with logined set to 1.
                        VideoDownloader.stopAll();
                        MobclickAgent.onProfileSignOff();
                        appData.clearLists();
                        prefs.put("memcard", "");
                        prefs.put("token", "");
                        UserInfo cuserInfo = UserSession.getInstance().getUserInfo();
                        if (cuserInfo != null) {
                            cuserInfo.setLogined(1);
                            UserSession.getInstance().saveUserInfo(cuserInfo);
                        }
                        DeviceInfo.getInstance(getApplicationContext()).setToken("", "");
                        DeviceInfo.getInstance(getApplicationContext()).setMemCard("");

                        // 清空数据状态
                        new Thread() {
                            public void run() {
                                String colStr = prefs.getString("columnInitialization", "");
                                if (!"".equals(colStr)) {
                                    String[] colArray = colStr.split(",");
                                    ColumnDao clmDao = new ColumnDao(CancelLationAccountActivity.this);
                                    for (String cid : colArray) {
                                        ColumnBean colBean = clmDao.findById(cid);
                                        if (colBean != null) {
                                            colBean.setFlag(1);
                                            clmDao.save(colBean);
                                        }
                                    }
                                    EventBus.getDefault().post(new MainEvent(600, 2));
                                }
                                super.run();
                            }
                        }.start();

                        // Overwrites follows.txt with empty content.
                        new FileStorage(getApplicationContext()).writeFile("", "follows.txt");
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), "", false);
                        DeviceInfo.getInstance(getApplicationContext()).setMemCard("");
                        EventBus.getDefault().post(new UserUpdateEvent());

                        showToast("注销成功");

                        waitingPop.close();
                        // Main is launched from the handler 100 ms later rather than straight from
                        // this callback.
                        handler.sendEmptyMessageDelayed(0, 100);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int status, String msg, NetResultBean tojson) {
                        // OK becomes clickable again so the user can retry through the popup.
                        // stepIndex stays at 2.
                        okButton.setClickable(true);
                        showToast("网络请求失败，请重试");
                        waitingPop.close();
                    }
                });
            }
        });
        confirmPop.show(contentContainer);
    }

    /**
     * Null or empty input is replaced by the empty-data text, and the string is loaded as UTF-8
     * HTML with no base URL. Single-column layout, JavaScript and a transparent background are
     * applied on every call.
     */
    private void loadAgreementHtml(String data) {
        data = TextUtils.isEmpty(data) ? "数据为空" : data;
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setupAgreement() {
        SpannableString spannableString = new SpannableString("《注销协议》");
        spannableString.setSpan(new ClickListenerSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountBean != null && !TextUtils.isEmpty(accountBean.getCancellationAgreementUrl())) {
                    Intent intent = new Intent(getApplicationContext(), DefaultBrowserActivity.class);
                    intent.putExtra("url", accountBean.getCancellationAgreementUrl());
                    startActivity(intent);
                } else {
                    showToast("数据错误，望您反馈给医闻通");
                }
            }
        }), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementCheckBox.setText("我已阅读并同意");
        agreementCheckBox.append(spannableString);
        agreementCheckBox.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        agreementCheckBox.setHighlightColor(ContextCompat.getColor(this, R.color.bg_touming));
    }

    /**
     * Forwards span clicks to the wrapped listener and draws the link in the blue color resource
     * without underline.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(CancelLationAccountActivity.this, R.color.color_0C95FF));
            ds.setUnderlineText(false);
        }
    }

    /**
     * State 0 hides the overlay and detaches it from the container. State 1 puts it into loading
     * state 2 with the status as the reload hint. Any other state does nothing, and so do calls
     * made before initViews has set both views.
     */
    public void updateLoadingState(int state, int status) {
        if (loadingView == null || contentContainer == null) {
            return;
        }

        switch (state) {
            case 0:
                loadingView.setVisibility(View.GONE);
                contentContainer.removeView(loadingView);
                break;
            case 1:
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(status);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_button:
                finish();
                break;
            case R.id.button_ok:
                // If checkLogin returns false, the press does nothing here.
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                if (stepIndex == 1) {
                    // With accountBean still null, the step does not change and OK is simply made
                    // clickable again. Otherwise the confirmation text replaces the agreement and
                    // the cancel button appears.
                    okButton.setClickable(false);
                    if (accountBean != null) {
                        loadAgreementHtml(accountBean.getConfirmAccountText());
                        agreementCheckBox.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        okButton.setText("确认注销");
                        stepIndex = 2;
                    }
                    okButton.setClickable(true);
                } else {
                    confirmCancel();
                }
                break;
            case R.id.tv_user_agreement:
                // Runs after the checkbox toggles, so OK's enabled state follows the new checked
                // state.
                if (agreementCheckBox.isChecked()) {
                    okButton.setEnabled(true);
                } else {
                    okButton.setEnabled(false);
                }
                break;
            case R.id.button_calcel:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the web view when the screen is destroyed.
            webView.onDestroy();
        }
    }
}
