/*
 * Lets a signed-in user confirm a phone number by requesting an SMS or voice code and then
 * submitting it. Requests go out through ApiRepository observers or through ApiRequests with a
 * ResponseHandler. Results reach the UI as numbered messages to one Handler, which also drives the
 * resend countdown. The countdown state (countdownSeconds, countingDown) is shared by a background
 * loop thread, the handler and the network callbacks. A correct code updates the stored user
 * mobile, posts an EventBus event and closes the screen.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.CountryPicker;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * 类描述：手机验证
 */
public class MyVerificationPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText codeEdit;
    private Button verifyButton;
    private EditText phoneEdit;
    private ImageView backImage;
    private Button sendButton;
    private Button resendButton;
    private ScrollView scrollView;
    private WaitingPop waitingPop;
    private TextView currentPhoneText;
    private TextView countryCodeText;
    private CountryPicker countryCodePicker;
    private TextView speechVerifyText;
    /**
     * Set only on the voice-code path; the requests themselves read the phone field directly.
     */
    private String phoneNumber;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At zero the send button returns, the voice link is re-enabled and the
                    // counter is refilled to 60 so the next countdown starts full. Otherwise the
                    // resend button shows the remaining seconds, for example "42s".
                    if (countdownSeconds == 0) {
                        sendButton.setVisibility(View.VISIBLE);
                        resendButton.setVisibility(View.GONE);
                        speechVerifyText.setEnabled(true);
                        countdownSeconds = 60;
                    } else {
                        resendButton.setTextColor(Color.parseColor("#c9c9cb"));
                        resendButton.setText(countdownSeconds + "s");
                    }
                    break;
                case 4:
                    ToastUtils.showToast(MyVerificationPhoneActivity.this, "您的网络不给力啊！");
                    break;
                case 5:
                    ToastUtils.showToast(MyVerificationPhoneActivity.this, "验证成功");
                    // Writes the number typed in the phone field into the cached user info, so
                    // later reads of the session see the new mobile. The EventBus string tells
                    // subscribers before the screen closes.
                    UserInfo mq = UserSession.getInstance().getUserInfo();
                    mq.setMobile(phoneEdit.getText().toString());
                    UserSession.getInstance().saveUserInfo(mq);
                    EventBus.getDefault().post("is_mobile_is");
                    finish();
                    break;
                case 6:
                    Bundle b = msg.getData();
                    String error = b.getString("errorMsg");
                    ToastUtils.showToast(MyVerificationPhoneActivity.this, error);
                    break;
                case 7:
                    // Same button swap as after a successful SMS send, but the voice link keeps
                    // whatever enabled state it has.
                    sendButton.setVisibility(View.GONE);
                    resendButton.setVisibility(View.VISIBLE);
                    countingDown = true;
                    // Same loop as the two other countdown threads: one tick per second, so 60
                    // down to 0 takes about 60 s. The loop ends through the break at zero, or when
                    // onDestroy clears countingDown.
                    new Thread() {
                        @Override
                        public void run() {
                            while (countingDown) {
                                try {
                                    handler.sendEmptyMessage(1);
                                    if (countdownSeconds == 0) {
                                        break;
                                    }
                                    Thread.sleep(1000);
                                    countdownSeconds--;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }.start();
                    break;
                case 10:
                    // Like case 6, but it also brings back the send button and refills the counter
                    // to 60. It does not clear countingDown, so a loop that is already running
                    // keeps ticking down from the refilled value.
                    Bundle c = msg.getData();
                    String error1 = c.getString("errorMsg");
                    ToastUtils.showToast(MyVerificationPhoneActivity.this, error1);
                    sendButton.setVisibility(View.VISIBLE);
                    resendButton.setVisibility(View.GONE);
                    countdownSeconds = 60;
                    break;
            }
        }

        ;
    };
    /**
     * Remaining seconds of the resend lockout, from 60 down to 0. The countdown loops decrement
     * it; the handler and the failure paths reset it.
     */
    private int countdownSeconds = 60;
    /**
     * Keeps the countdown loops alive. It is volatile so that the false written in onDestroy is
     * seen by the background thread.
     */
    private volatile boolean countingDown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone_verification);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("手机验证界面");
        initViews();
        initListeners();
        initData();
        // Built after initViews because it writes into countryCodeText. Clicks and activity
        // results that use it can only arrive after onCreate returns.
        countryCodePicker = new CountryPicker(this, countryCodeText);
    }

    private void initViews() {
        speechVerifyText = (TextView) findViewById(R.id.tv_speech_verification);
        scrollView = (ScrollView) findViewById(R.id.forget_scroll);
        currentPhoneText = (TextView) findViewById(R.id.tv_my_phone);
        // Shows the session's number only when one is stored; otherwise the layout's own text
        // stays.
        if (StringUtils.isNotEmpty(UserSession.getInstance().getMobile())) {
            currentPhoneText.setText("当前手机号:" + UserSession.getInstance().getMobile());
        }
        backImage = (ImageView) findViewById(R.id.actionbar_back_imgs);
        sendButton = (Button) findViewById(R.id.bt_send);
        codeEdit = (EditText) findViewById(R.id.et_code);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        resendButton = (Button) findViewById(R.id.bt_send_2);
        verifyButton = (Button) findViewById(R.id.bt_send_verification);
        countryCodeText = (TextView) findViewById(R.id.tv_country_code);
        findViewById(R.id.tv_change_country).setOnClickListener(this);
    }

    private void initListeners() {
        backImage.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        speechVerifyText.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        // Returning false lets the touch go on to the field, so focus and cursor placement still
        // happen after the scroll is scheduled.
        codeEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adjustForKeyboard();
                return false;
            }
        });
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                adjustForKeyboard();
                return false;
            }
        });
        // Both watchers re-check the submit button on every edit of either field.
        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    protected void updateSubmitState() {
        // Submit is enabled only when both trimmed fields have text; a code of three spaces trims
        // to "" and keeps the button disabled.
        if ((!getTrimmedText(codeEdit).equals("") && (!getTrimmedText(phoneEdit).equals("")))) {
            verifyButton.setEnabled(true);
        } else {
            verifyButton.setEnabled(false);
        }
    }

    private String getTrimmedText(EditText editText) {
        if (editText == null) {
            return "";
        }

        return editText.getText().toString().trim();
    }


    /**
     * when keyboard pops up, scroll the form upwards
     */
    private void adjustForKeyboard() {
        // Resize mode shrinks the window above the keyboard. The 100 ms delay here plus the 100 ms
        // in scrollToOffset means the scroll runs about 200 ms after the touch. Scrolling by the
        // view's own height moves the form toward its bottom.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToOffset(scrollView, scrollView.getHeight());
            }
        }, 100);
    }

    // Scroll to the given offset after a short delay
    protected void scrollToOffset(final ScrollView target, final int offset) {
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.scrollTo(0, offset);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back_imgs://返回
                finish();
                break;
            case R.id.bt_send://发送验证码
                // Only an exactly empty field is rejected here; the text is neither trimmed nor
                // checked for digits, unlike on the voice path.
                if (phoneEdit.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "手机号不能为空");
                    return;
                }
                sendSmsCode();
                break;
            case R.id.bt_send_verification://点击提交验证
                // The untrimmed code is sent as typed.
                if (!TextUtils.isEmpty(codeEdit.getText().toString())) {
                    submitVerifyCode(codeEdit.getText().toString());
                } else ToastUtils.showToast(this, "请输入验证码");
                break;
            case R.id.tv_change_country:
                countryCodePicker.openCountryPicker();
                break;
            case R.id.tv_speech_verification:
                // The pattern allows digits only, so "138 0000" with a space or a leading "+" is
                // rejected; the country code comes from the picker instead. The countdown starts
                // at once, before the voice request answers, and a failure shortens it through
                // onFail.
                if (!phoneEdit.getText().toString().equals("") && phoneEdit.getText().toString() != null) {
                   /*手机号码匹配数字*/
                    boolean ismatch = phoneEdit.getText().toString().matches("^[0-9]*$");
                    if (ismatch != true) {
                        ToastUtils.showToast(this, "请输入正确的手机号");
                        return;
                    }
                    phoneNumber = phoneEdit.getText().toString();
                    sendSpeechCode();
                    speechVerifyText.setEnabled(false);
                    sendButton.setVisibility(View.GONE);
                    resendButton.setVisibility(View.VISIBLE);
                    countingDown = true;
                    new Thread() {
                        @Override
                        public void run() {
                            while (countingDown) {
                                try {
                                    handler.sendEmptyMessage(1);
                                    if (countdownSeconds == 0) {
                                        break;
                                    }
                                    Thread.sleep(1000);
                                    countdownSeconds--;
                                } catch (InterruptedException e) {

                                    e.printStackTrace();
                                }
                            }
                        }

                    }.start();
                } else ToastUtils.showToast(this, "请输入手机号");

                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //用于检测用户是否选择了国家区号
        countryCodePicker.onCountryResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag stops each loop at its next check. Removing all pending messages keeps
        // queued ticks from reaching views after the activity is gone.
        countingDown = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void sendSpeechCode() {
        // The string to sign joins the picker's country code, the trimmed phone number and a fixed
        // suffix. When no country code is selected, the input becomes empty instead.
        String rawString = TextUtils.isEmpty(countryCodePicker.getCountryCode()) ? "" : countryCodePicker.getCountryCode() + phoneEdit.getText().toString().trim() + "SIGN_SALT_PLACEHOLDER";
        String sign = SignUtils.sign(rawString);
        // The 3 is passed the same way as in the SMS request. The subscription is recorded in the
        // inherited disposables.
        ApiRepository.getInstance().submitFormData(phoneEdit.getText().toString().trim(), 3, countryCodePicker.getCountryCode(), sign).subscribe(new NetGenericityObserver<Object>(getApplicationContext()) {
            @Override
            public void onSuccess(Object data, String message) {

            }

            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onFail(int code, String errorMsg, NetResultBean<Object> bean) {
                // Setting the counter to 1 ends the countdown that the voice click already
                // started. Within about a second the loop drops it to 0 and posts the tick that
                // restores the buttons and refills 60, then it breaks.
                countdownSeconds = 1;
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    private void initData() {
    }

    /**
     * 点击提交验证
     */
    private void submitVerifyCode(final String code) {
        // setData chooses the outcome: a bundle "code" of 0 becomes message 5 (save and close),
        // and any other code becomes message 6 (toast of errorMsg). setFaild is empty, so that
        // outcome shows nothing here.
        ApiRequests.verifySms(getApplicationContext(),
                new ResponseHandler(MyVerificationPhoneActivity.this, handler) {

                    @Override
                    public void setNetError(String msg) {
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void setFaild(int b, Response<BaseBean> msg, int j) {
                    }

                    @Override
                    public void setError(String msg) {
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void setData(Message msg) {
                        if (msg.getData().getInt("code") != 0) {
                            msg.what = 6;
                        } else {
                            msg.what = 5;
                        }
                        handler.sendMessage(msg);
                    }
                }, phoneEdit.getText().toString().toString(), code, countryCodePicker.getCountryCode());
    }

    /**
     * 发送手机验证码到手机
     */
    private void sendSmsCode() {
        // One popup is reused across sends; if it is already showing, it is closed before being
        // shown again over the decor view.
        if (waitingPop == null) {
            waitingPop = new WaitingPop(this);
        }
        if (waitingPop.isShowing()) {
            waitingPop.close();
        }
        waitingPop.show(getWindow().getDecorView());
        ApiRepository.getInstance().submitSignedRequest(phoneEdit.getText().toString(), 3, countryCodePicker.getCountryCode()).subscribe(new BaseBeanObserver(this) {
            @Override
            public void onSubscribed(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object o, String message) {
                handleSendSuccess((BaseBean) o, message);
            }

            public void handleSendSuccess(BaseBean data, String message) {
                waitingPop.close();
                // Focuses the code field and asks the input method to open the keyboard, so the
                // received code can be typed straight away.
                codeEdit.setFocusable(true);
                codeEdit.setFocusableInTouchMode(true);
                codeEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(codeEdit, 0);
                sendButton.setVisibility(View.GONE);
                resendButton.setVisibility(View.VISIBLE);
                // The voice link stays disabled for the whole countdown; case 1 re-enables it at
                // zero.
                speechVerifyText.setEnabled(false);
                countingDown = true;
                new Thread() {
                    @Override
                    public void run() {
                        while (countingDown) {
                            try {
                                handler.sendEmptyMessage(1);
                                if (countdownSeconds == 0) {
                                    break;
                                }
                                Thread.sleep(1000);
                                countdownSeconds--;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }.start();
            }

            @Override
            public void onFail(int code, String msg, NetResultBean data) {
                // Puts the buttons back and refills the counter. This request path starts no
                // countdown loop before success.
                waitingPop.close();
                ToastUtils.showToast(getApplicationContext(), msg);
                sendButton.setVisibility(View.VISIBLE);
                resendButton.setVisibility(View.GONE);
                // Re-enabled, leaving the voice link usable after a failed send.
                speechVerifyText.setEnabled(true);
                countdownSeconds = 60;
            }
        });
    }
}
