/*
 * Drives a withdrawal screen. It loads the user's withdrawal info from the server and shows the
 * avatar, nickname, rule text, balance hint, WeChat bind state and payment-password state. From
 * there the user can request a withdrawal, bind or unbind WeChat, or open the password setup.
 * Request callbacks do not update views themselves: they forward Messages to `handler` under codes
 * 1 (info), 4 (bind result) and 1001 (any error), and the handler updates the UI. The fields
 * `cashable`, `isBind`, `payPassword` and static `balance` are filled from each info response and
 * read by click handling and the amount watcher. After the password screen returns, or a broadcast
 * with code 1 arrives, the amount is cleared and the info reloaded.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.wechat.Wechat;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.AuthStore;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ThirdPartyAuth;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleView, ruleView, nameView, setPayPwdView;
    private EditText moneyInput;
    private ImageView headImage, promptIcon;
    private Button withdrawalsButton, bindWxButton;
    /**
     * Static so the static `addAmountWatcher` can compare typed amounts against it. It is
     * overwritten by each info response and shared by every instance of this activity.
     */
    private static double balance;
    private DisplayImageOptions options;
    /**
     * Mirrors the server's "isbind". It decides the bind button label, whether withdrawal may
     * proceed, whether the bind button unbinds or starts WeChat authorization, and which toast
     * follows a bind result.
     */
    private boolean isBind;
    /**
     * Stays false until the first info response, so a withdraw click before then does nothing.
     */
    private boolean cashable;
    /**
     * Filled from "paypass"; an empty value means no withdrawal password has been set yet.
     */
    private String payPassword;
    private RelativeLayout parentLayout;
    private WaitingPop waitingPop;
    private LoadingView loadingView;

    /**
     * Overrides `dispatchMessage`, so every message sent here is handled by this switch. The
     * handler is created with the activity, so it runs on the UI thread and can touch views
     * safely.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Info response: the bundle's "datas" entry holds the raw JSON. Code 0 fills the
                // page; any other code toasts "errorMsg".
                case 1:
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        try {
                            JSONObject json = new JSONObject(datas);
                            int code = json.getInt("code");
                            if (code == 0) {
                                JSONObject object = json.getJSONObject("datas");
                                if (object != null) {
                                    // A missing key makes `getString` or `getBoolean` throw
                                    // `JSONException`. The catch then skips the remaining UI
                                    // updates, but the loading view below is still hidden.
                                    payPassword = object.getString("paypass");
                                    if (StringUtils.isEmpty(payPassword)) {
                                        setPayPwdView.setText("设置提现密码");
                                    } else {
                                        setPayPwdView.setText("修改提现密码");
                                    }
                                    String headImg = object.getString("headimg");
                                    String nickname = object.getString("nickname");
                                    String rule = object.getString("rule");

                                    // `cashable` picks between the active warning icon with
                                    // white-on-style button and the grey disabled look.
                                    cashable = object.getBoolean("cashable");
                                    if (cashable) {
                                        promptIcon.setImageResource(R.drawable.warning_circle);
                                        withdrawalsButton.setTextColor(Color.parseColor("#ffffff"));
                                        withdrawalsButton.setBackgroundResource(R.drawable.buttonstyle1);
                                    } else {
                                        promptIcon.setImageResource(R.drawable.icon_withdrawals_prompt_hover);
                                        withdrawalsButton.setTextColor(Color.parseColor("#999999"));
                                        withdrawalsButton.setBackgroundColor(Color.parseColor("#e5e5e5"));
                                    }
                                    ruleView.setText(rule);
                                    if (!"".equals(nickname) && nickname != null) {
                                        nameView.setVisibility(View.VISIBLE);
                                        nameView.setText(nickname);
                                    } else {
                                        nameView.setVisibility(View.GONE);
                                    }
                                    if (!"".equals(headImg) && headImg != null) {
                                        ImageLoader.getInstance().displayImage(headImg, headImage, options);
                                    } else {
                                        // An empty URI makes `ImageLoader` show the
                                        // `showImageForEmptyUri` placeholder set in `initViews`.
                                        ImageLoader.getInstance().displayImage("", headImage, options);
                                    }

                                    isBind = object.getBoolean("isbind");
                                    if (isBind) {
                                        bindWxButton.setText("解除绑定");
                                    } else {
                                        bindWxButton.setText("绑定微信");
                                    }

                                    balance = object.getDouble("balance");
                                    // For example, a balance of 12.5 gives the hint "可提现12.5元".
                                    moneyInput.setHint("可提现" + balance + "元");

                                }
                            } else if (code == 209) {
                                ToastUtils.showToast(MyWithdrawalsActivity.this, json.getString("errorMsg"));
                            } else {
                                ToastUtils.showToast(MyWithdrawalsActivity.this, json.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Hidden whether the response succeeded, failed or could not be parsed, so the
                    // page never stays covered after a reply.
                    loadingView.setVisibility(LinearLayout.GONE);
                    break;
                // Sent by either request on a network or server error. It switches the loading
                // view to its reload state and closes any open waiting popup.
                case 1001:
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    waitingPop.close();
                    break;
                case 2:
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1000:
                    waitingPop.show(parentLayout);
                    break;
                // Bind or unbind result. `loadData` is asynchronous, so `isBind` still holds the
                // state from before this request when it is checked below. True therefore means
                // the request was an unbind.
                case 4:
                    String datas1 = msg.getData().getString("datas");
                    if (datas1 != null) {
                        try {
                            JSONObject json = new JSONObject(datas1);
                            int code = json.getInt("code");
                            if (code == 0) {
                                loadData();
                                if (isBind) {
                                    ToastUtils.showToast(MyWithdrawalsActivity.this, "解绑成功");
                                } else {
                                    ToastUtils.showToast(MyWithdrawalsActivity.this, "绑定成功");
                                }
                            } else {
                                ToastUtils.showToast(MyWithdrawalsActivity.this, json.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Closed after every bind result, successful or not.
                    waitingPop.close();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initViews` must run before `setListeners`, which uses the views it finds. `loadData`
        // comes last because its reply writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_withdrawals);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("提现详情页面");
        initViews();
        setListeners();
        loadData();
    }

    private void initViews() {
        setPayPwdView = (TextView) findViewById(R.id.tv_set_pay_pwd);
        parentLayout = ((RelativeLayout) this.findViewById(R.id.parent));
        waitingPop = new WaitingPop(this);
        loadingView = new LoadingView(this);
        // The loading view is laid over the page until the first info reply hides it (case 1) or
        // an error puts it into reload state (case 1001).
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        nameView = (TextView) findViewById(R.id.tv_name);
        backLayout = (LinearLayout) findViewById(R.id.action_back);
        titleView = (TextView) findViewById(R.id.top_view_text);
        moneyInput = (EditText) findViewById(R.id.et_money);
        // Swaps the withdraw button's background depending on whether any non-blank text is
        // present. Typing therefore overrides the background chosen from `cashable`. This watcher
        // acts in `afterTextChanged`, after `addAmountWatcher`'s `onTextChanged` has already
        // corrected the text.
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    withdrawalsButton.setBackgroundResource(R.drawable.buttonstyle);
                } else {
                    withdrawalsButton.setBackgroundResource(R.drawable.buttonstyle1);
                }
            }
        });
        promptIcon = (ImageView) findViewById(R.id.iv_withdrawals_prompt);
        withdrawalsButton = (Button) findViewById(R.id.bt_withdrawals);
        // Digits and a decimal point only. The signed flag is not set, so the keyboard cannot
        // enter a minus sign.
        moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        headImage = (ImageView) findViewById(R.id.iv_withdrawals_head);
        bindWxButton = (Button) findViewById(R.id.bt_binding_wx);
        ruleView = (TextView) findViewById(R.id.tv_rule);
        // The same default avatar serves for loading, an empty URI and a failed load, and decoded
        // images are kept in memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_head_1)
                .showImageForEmptyUri(R.drawable.user_head_1)
                .showImageOnFail(R.drawable.user_head_1)
                .cacheInMemory(true)
                .build();
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        withdrawalsButton.setOnClickListener(this);
        bindWxButton.setOnClickListener(this);
        setPayPwdView.setOnClickListener(this);
        // Paired with `unregisterReceiver` in `onDestroy`; a receiver left registered would leak
        // this activity.
        registerReceiver(receiver, new IntentFilter("com.pelmevo.zgjkj.receive.MyWithdrawalsActivity"));

        addAmountWatcher(moneyInput);
        // The loading view's reload action simply repeats the info request.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
    }


    // 获取数据
    private void loadData() {
        titleView.setText("提现");
        // Success is re-tagged as what 1 for the handler. Both error kinds become 1001, and
        // `setFaild` is left empty.
        ApiRequests.loadWithdrawalInfo(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String error) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String errorCode) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    // Reuses the delivered Message so its "datas" bundle reaches case 1 unchanged.
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int position) {

            }


        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_pay_pwd:
                startActivity(new Intent(this, MyPhoneVerificationActivity.class));
                break;
            case R.id.bt_withdrawals:
                // Checks run in this order: cashable, WeChat bound, password set, amount
                // non-empty, amount at least 1 and at most `balance`. Only then does the password
                // screen open, with the amount as a double extra "money" and request code 1. With
                // a balance of 50, "0.5" toasts too small, "60" toasts over balance, and "20"
                // opens the screen.
                if (cashable) {
                    if (isBind) {//判断是否绑定微信
                        if ("".equals(payPassword)) {//判断是否设置支付密码
                            Intent intent = new Intent(MyWithdrawalsActivity.this, MyPhoneVerificationActivity.class);
                            startActivity(intent);
                            ToastUtils.showToast(MyWithdrawalsActivity.this, "请设置支付密码");
                            return;
                        }
                        String money = moneyInput.getText().toString();
                        if ("".equals(money)) {
                            ToastUtils.showToast(MyWithdrawalsActivity.this, "提现金额不能为空");
                            return;
                        }
                        Double aDouble = Double.valueOf(money.toString());
                        if (aDouble < 1) {
                            ToastUtils.showToast(MyWithdrawalsActivity.this, "提现金额不能小于一元");
                            return;
                        } else if (aDouble > balance) {
                            ToastUtils.showToast(MyWithdrawalsActivity.this, "提现金额超出余额");
                            return;
                        } else {
                            Intent intent = new Intent(MyWithdrawalsActivity.this, MyPayPasswordActivity.class);
                            intent.putExtra("money", aDouble);
                            startActivityForResult(intent, 1);
                        }

                    } else {
                        ToastUtils.showToast(MyWithdrawalsActivity.this, "提现请先绑定微信。");
                    }
                }
                break;
            case R.id.bt_binding_wx:
                // Unbinding needs no identity, so empty strings are sent. Binding first gets the
                // WeChat user from authorization.
                if (isBind) {
                    bindAccount("unbind", "", "", "");
                } else {
                    startWechatLogin();
                }
                break;
            case R.id.action_back:
                finish();
                break;
        }
    }

    private void startWechatLogin() {
        // On successful authorization it stores the user via `AuthStore`, posts what 2, then sends
        // a bind request with that user's id, nickname and avatar URL.
        ThirdPartyAuth.getInstance().setPlatform(1).setPlatName(Wechat.Name).setCallback(new ThirdPartyAuth.AuthCallback() {
            @Override
            public void authSuccess(ThirdPartyLoginUser datas) {
                AuthStore.save(datas);
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
                bindAccount("bind", datas.getUserId(), datas.getNickname(), datas.getHeadImgUrl());
            }
        }).authorize();
    }

    // 绑定帐号
    public void bindAccount(String state, String appOpenId, String fromNickname, String headImage) {

        // The request's reply is re-tagged as what 4. Both error kinds become 1001, which also
        // closes the waiting popup.
        ApiRequests.loginThirdParty(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String error) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setError(String errorCode) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int position) {

            }
        }, state, appOpenId, fromNickname, headImage);
    }

    /**
     * Expects a bundle extra "datas" with an int "code". Code 1 clears the amount and reloads the
     * info; other codes are ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("datas");
            int code = bundle.getInt("code");
            if (code == 1) {
                moneyInput.setText("");
                loadData();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads for request code 1 whatever the `resultCode`, so the balance is refreshed
            // even when the password screen was backed out of.
            case 1://MyPayPasswordActivity
                moneyInput.setText("");
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Normalizes amount text as it changes. It cuts input to two decimals, turns a lone "." into
     * "0.", and collapses a leading zero before another digit. It then colors the text black when
     * the value is within [1, balance] and blue otherwise. Each `setText` re-enters
     * `onTextChanged` with the corrected text.
     */
    public static void addAmountWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // For "12.345", the dot is at index 2 and the length is 6; 6 - 1 - 2 = 3 > 2,
                    // so the text is cut to "12.34" and the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // For ".", the text becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // "05" is reset to "0" and the method returns without coloring; the reset text
                // re-enters this method. "0.5" passes because its second char is '.'.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (s.toString().charAt(1) != '.') {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
                // Empty text counts as 0, which is below 1, so it takes the blue color. With a
                // balance of 50, "20" shows black while "0.5" and "60" show blue.
                double v;
                if (s.toString().equals("")) {
                    v = 0;
                } else {
                    v = Double.parseDouble(s.toString());
                }
                if (v >= 1 && v <= balance) {
                    Spannable spannable = editText.getText();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                    spannable.setSpan(colorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    Spannable spannable = editText.getText();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0C95FF"));
                    spannable.setSpan(colorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before `super.onDestroy()`, matching the registration in `setListeners`.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
