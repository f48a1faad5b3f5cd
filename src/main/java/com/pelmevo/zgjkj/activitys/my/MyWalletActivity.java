/*
 * Shows the user's wallet. On creation it builds the views, lays a loading overlay over the page,
 * wires click listeners, registers a broadcast receiver and requests the balance. Network
 * callbacks post messages to a main-thread Handler, which parses the JSON payload into
 * MyWalletBean and then either fills the amount, score and coin views or puts the overlay into its
 * error state. Reloads come from the overlay's retry listener, from returning from the withdrawal
 * screen, and from a broadcast whose code is 1.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.MyWalletBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.yanzhenjie.nohttp.rest.Response;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvWithdraw;
    private MyWalletBean walletBean;
    /**
     * Only reset to 0 here, never advanced. The request sends pageIndex + 1, so it asks for page
     * 1, and the UI is filled only while this is 0.
     */
    private int pageIndex = 0;
    /**
     * Cleared to false before each reload triggered by an activity result or a broadcast. Nothing
     * in this class reads it.
     */
    public boolean pendingRefresh = false;
    private LoadingView loadingView;
    private RelativeLayout rlParent;
    private TextView tvMoney;
    private RelativeLayout rlRecord;
    private RelativeLayout rlBillDetailed;
    /**
     * Created lazily on the first message of type 1, then reused for later responses.
     */
    private Gson gson;
    private WeishuoPop certificationPop;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String value = msg.getData().getString("datas");
                    // A message with no "datas" string is ignored, and the overlay keeps its
                    // current state.
                    if (value != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        walletBean = gson.fromJson(value.toString(), MyWalletBean.class);
                        if (walletBean != null) {
                            if (walletBean.getCode() == 0) {
                                // The score and coin views are declared below the handler. This
                                // works because they are read only when a message arrives, after
                                // initView has assigned them.
                                if (pageIndex == 0) {
                                    String balance = walletBean.getBalance();
                                    String priceText = walletBean.getPriceText();
                                    // Withdraw is left clickable and enabled whether or not the
                                    // balance is empty or "0.00". Whether the user may proceed is
                                    // decided in onClick.
                                    if (StringUtils.isEmpty(balance) || balance.equals("0.00")) {
                                        tvWithdraw.setClickable(true);
                                        tvWithdraw.setEnabled(true);
                                    } else {
                                        tvWithdraw.setClickable(true);
                                        tvWithdraw.setEnabled(true);
                                    }

                                    // Defaulting to "0.00" guarantees at least two characters, so
                                    // the span range below starts at zero or later.
                                    if (StringUtils.isEmpty(priceText)) {
                                        priceText = "0.00";
                                    }
                                    tvMoney.setText(priceText);
                                    Spannable word = new SpannableString(tvMoney.getText());
                                    // Sets the last two characters to 18dp. For example, "128.50"
                                    // has length 6, so the span covers indices 4 to 6, which is
                                    // the "50". The second setText applies the styled copy.
                                    word.setSpan(new AbsoluteSizeSpan(DeviceInfo.dpToPx(getApplicationContext(), 18.0F)),
                                            tvMoney.getText().length() - 2,
                                            tvMoney.getText().length(),
                                            0);
                                    tvMoney.setText(word);
                                    // The overlay is hidden only on this success path. Error paths
                                    // leave it visible in state 2.
                                    loadingView.setVisibility(View.GONE);
                                    if (StringUtils.isNotEmpty(walletBean.getScore())) {
                                        tvScore.setText(walletBean.getScore());
                                    }
                                    // The tip view is shown only when the server sends tip text,
                                    // and hidden otherwise, so a stale tip from an earlier load
                                    // disappears.
                                    if (StringUtils.isNotEmpty(walletBean.getScoreTip())) {
                                        tvScoreTip.setVisibility(View.VISIBLE);
                                        tvScoreTip.setText(walletBean.getScoreTip());
                                    } else {
                                        tvScoreTip.setVisibility(View.GONE);
                                    }
                                    if (StringUtils.isNotEmpty(walletBean.getCoin())) {
                                        tvCoin.setText(walletBean.getCoin());
                                        // Applies the same two-character 18dp sizing as the money
                                        // amount, but only when a coin value is present.
                                        Spannable wordCoin = new SpannableString(tvCoin.getText());
                                        wordCoin.setSpan(new AbsoluteSizeSpan(DeviceInfo.dpToPx(getApplicationContext(), 18.0F)),
                                                tvCoin.getText().length() - 2,
                                                tvCoin.getText().length(),
                                                0);
                                        tvCoin.setText(wordCoin);
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's error message and switches
                                // the overlay to state 2, the same state used for message 1001.
                                ToastUtils.showToast(MyWalletActivity.this, walletBean.getErrorMsg());
                                loadingView.setLoadingViewState(2);
                            }
                        }
                    }
                    break;
                case 1001:
                    // Used for both network errors and other request errors. The reload tip is set
                    // to -2 along with state 2.
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    break;
                default:
                    break;

            }
        };
    };
    private TextView tvScore;
    private TextView tvCoin;
    private TextView tvScoreTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("我的钱包页面");
        initView();
        // The popup is built once, and its text is set here. Its button listener is attached again
        // on each withdraw tap in onClick.
        certificationPop = new WeishuoPop(this);
        certificationPop.setContent("实名认证后即可提现");
        certificationPop.setthems();
        initListener();
        // Runs last because loadData uses tvTitle from initView, and the handler needs the overlay
        // and listeners to be in place.
        loadData();
    }

    private void initView() {
        rlParent = findViewById(R.id.parent);
        loadingView = new LoadingView(this);
        // The overlay starts in state 1 and is added as a child of the parent layout, so it sits
        // over the page until a successful load hides it.
        loadingView.setLoadingViewState(1);
        rlParent.addView(loadingView);
        tvTitle = (TextView) findViewById(R.id.actionbar_title_tv);
        ivBack = (ImageView) findViewById(R.id.actionbar_back_img);
        tvWithdraw = (TextView) findViewById(R.id.tv_tixian);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvMoney.setText(tvMoney.getText());
        rlRecord = (RelativeLayout) findViewById(R.id.rl_record);
        rlBillDetailed = (RelativeLayout) findViewById(R.id.rl_bill_detailed);
        tvScore = (TextView) findViewById(R.id.tv_jifen);
        tvCoin = (TextView) findViewById(R.id.tv_kaobao);
        tvScoreTip = (TextView) findViewById(R.id.tv_jifen_price);

        // One asset font is loaded and applied, with fake bold, to the money, score and coin
        // numbers.
        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/Oswald_Regular.ttf");
        tvMoney.setTypeface(typeFace);
        tvMoney.getPaint().setFakeBoldText(true);
        tvScore.setTypeface(typeFace);
        tvScore.getPaint().setFakeBoldText(true);
        tvCoin.setTypeface(typeFace);
        tvCoin.getPaint().setFakeBoldText(true);

        TextView tv_duihuan = findViewById(R.id.tv_duihuan);
        tv_duihuan.setOnClickListener(this);
    }

    private void initListener() {
        rlBillDetailed.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        rlRecord.setOnClickListener(this);
        // Retry resets pageIndex to 0 so the response passes the page check in the handler, then
        // requests again.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                pageIndex = 0;
                loadData();
            }
        });
        // Registered here and unregistered in onDestroy. A sender must use this exact action
        // string for the receiver to fire.
        registerReceiver(walletReceiver, new IntentFilter("com.pelmevo.zgjkj.receive.MyWalletActivity"));
    }

    private void loadData() {
        tvTitle.setText("我的钱包");

        // ResponseHandler delivers results through the callbacks below. The last argument is
        // pageIndex + 1.
        ApiRequests.loadBalance(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String error) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String error) {
                handler.sendEmptyMessage(1001);
            }

            // Failure callbacks post nothing, so the overlay stays in whatever state it was in.
            @Override
            public void setFaild(int responseCode, Response<BaseBean> response, int code) {
            }

            @Override
            public void setData(Message msg) {
                // setData changes the message type to 1 before forwarding it, which routes it to
                // the parsing branch of the handler.
                if (msg != null) {
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        }, pageIndex + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bill_detailed:
                Intent intent = new Intent();
                intent.setClass(MyWalletActivity.this, BillDetaliedListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_record:
                Intent rd_intent = new Intent();
                rd_intent.setClass(MyWalletActivity.this, WithdrawalsRecordListActivity.class);
                startActivity(rd_intent);
                break;
            case R.id.actionbar_back_img:
                finish();
                break;
            case R.id.tv_duihuan:
                // The score-center page opens only when the session holds a non-empty URL.
                // Otherwise the tap does nothing.
                if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl()))
                    DefaultBrowserActivity.launch(this, UserSession.getInstance().getScoreCenterUrl());
                break;
            case R.id.tv_tixian:
                // A member ID status of 0 shows the verification popup. Any other status opens the
                // withdrawal screen with request code 1, which onActivityResult checks.
                if (UserSession.getInstance().getUserInfo().getMemIdStatus() == 0) {
                    // The listener is replaced on every tap. The left button records an event and
                    // closes the popup. The right button records two events and opens the
                    // certificate screen without closing the popup.
                    certificationPop.setListener(new WeishuoPop.Listener() {
                        @Override
                        public void leftBtnClick(Button leftbtn) {
                            EventReporter.reportEvent(getApplicationContext(), "redpacket_click", "提现页-取消");
                            certificationPop.close();
                        }

                        @Override
                        public void rightBtnClick(Button rightbtn) {
                            EventReporter.reportEvent(getApplicationContext(), "person_click", "我的_认证");

                            EventReporter.reportEvent(getApplicationContext(), "redpacket_click", "提现页-认证");

                            PersonalCertificateActivity.start(MyWalletActivity.this);
                        }
                    });
                    certificationPop.show(v);
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(MyWalletActivity.this, MyWithdrawalsActivity.class);
                    startActivityForResult(intent2, 1);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any result code from request 1, including a cancelled withdrawal, so the
        // balance matches the server after returning.
        if (requestCode == 1) {
            //更新我的余额
            pendingRefresh = false;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy. This pairs with the registration in initListener,
        // which always runs in onCreate.
        unregisterReceiver(walletReceiver);
        super.onDestroy();
    }

    public BroadcastReceiver walletReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the int "code" from the "datas" bundle extra. Only code 1 triggers a reload,
            // and any other value is ignored.
            int code = intent.getBundleExtra("datas").getInt("code");
            if (code == 1) {
                pendingRefresh = false;
                loadData();
            }
        }
    };
}
