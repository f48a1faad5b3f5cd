/*
 * Verifies the signed-in user's phone by SMS before a payment password is set. Tapping the send
 * view requests a code through ApiRepository.submitSignedRequest for the session mobile and starts
 * a background thread that counts down from 60, posting a tick to handler each second. The user
 * then submits the typed code through ApiRequests.sendSmsCode. Its callbacks post what 5 on
 * success, which opens MySetPasswordActivity with the phone and closes this screen, or what 6 or 4
 * with an error toast. The countdown and counting fields are shared by the UI thread and the
 * countdown thread, and onDestroy stops the loop and drops queued messages.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;

/**
 * 手机验证界面
 */
public class MyPhoneVerificationActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private LinearLayout backLayout;
    private EditText codeEdit;
    private Button submitButton;

    private TextView sendCodeView;
    private TextView phoneView;

    /**
     * Runs on the main thread that created it, so the countdown thread and the request callbacks
     * update views only by posting here. What 1 is a countdown tick, 4 a network or request error,
     * 5 a verified code, and 6 a rejected code with its message in the bundle.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At zero the tick restores the send view, resets the counter to 60 and clears
                    // counting, so the next tap can start a fresh countdown. For example, the 61st
                    // tick after a tap finds countdown at 0 and shows the resend text.
                    if (countdown == 0) {
                        sendCodeView.setVisibility(View.VISIBLE);
                        countdown = 60;
                        counting = false;
                        sendCodeView.setText("重新发送");
                    } else {
                        // Any other value is shown as seconds, such as "45s" when countdown is 45.
                        sendCodeView.setText(MessageFormat.format("{0}s", countdown));
                    }
                    break;
                case 4: // 联网失败
                    ToastUtils.showToast(MyPhoneVerificationActivity.this, "您的网络不给力啊！");
                    break;
                case 5:
                    ToastUtils.showToast(MyPhoneVerificationActivity.this, "验证成功");
                    Intent intent = new Intent();
                    intent.setClass(MyPhoneVerificationActivity.this,MySetPasswordActivity.class);
                    // The session mobile is handed on as the "phone" extra, which
                    // MySetPasswordActivity sends with the new password.
                    intent.putExtra("phone",UserSession.getInstance().getMobile());
                    startActivity(intent);
                    finish();
                    break;
                case 6:
                    String errorMsg = msg.getData().getString("errorMsg");
                    ToastUtils.showToast(MyPhoneVerificationActivity.this,errorMsg);
                    break;
            }

        }

    };

    /**
     * Seconds left before another code may be requested. The countdown thread decrements it and
     * handler case 1 resets it to 60.
     */
    private int countdown = 60;
    /**
     * Volatile because the UI thread sets it and the countdown thread polls it. True means a
     * countdown is running, and further taps on the send view are ignored.
     */
    private volatile boolean counting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phone_layout);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        setPageName("手机验证界面");
        initViews();
        setListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        counting = false;
        // Setting counting to false ends the loop at its next check. Clearing the handler's queue
        // drops ticks and results already posted, so they do not reach views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.view).setVisibility(View.GONE);
        sendCodeView = (TextView) findViewById(R.id.bt_send);
        codeEdit = (EditText) findViewById(R.id.et_code);
        submitButton = (Button) findViewById(R.id.bt_send_verification);
        phoneView = (TextView) findViewById(R.id.tv_my_phone);
    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the button's background changes with the trimmed text; the button stays
                // clickable, and onClick checks for an empty code itself.
                if(editable.toString().trim().length()>0){
                    submitButton.setBackgroundResource(R.drawable.buttonstyle);
                }else{
                    submitButton.setBackgroundResource(R.drawable.withdrawals_button_style);
                }
            }
        });
    }

    private void initData() {
        titleView.setText("");
        // The phone label is filled only when the session has a mobile; otherwise it keeps the
        // layout's text.
        if (!TextUtils.isEmpty(UserSession.getInstance().getMobile())) {
            phoneView.setText(MessageFormat.format("当前手机号:{0}", UserSession.getInstance().getMobile()));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.bt_send_verification: {
                // The code is sent untrimmed, so any non-empty text, spaces included, goes to the
                // request as typed.
                if (!TextUtils.isEmpty(codeEdit.getText().toString()))
                    submitCode(codeEdit.getText().toString());
                else
                    ToastUtils.showToast(MyPhoneVerificationActivity.this, "请输入验证码");
                break;
            }
            case R.id.bt_send: {
                // A tap during a running countdown does nothing, which stops repeated code
                // requests.
                if (counting) {
                    break;
                }
                sendSmsCode();
                // The countdown starts as soon as the request is issued, whatever its result.
                counting = true;
                // 每秒刷新一次倒计时，直到归零
                new Thread() {
                    public void run() {
                        while (counting) {
                            try {
                                // Zero is checked before posting, so the thread posts the zero
                                // tick once and exits; from 60 that makes 61 ticks over about 60
                                // seconds.
                                boolean last = countdown == 0;
                                handler.sendEmptyMessage(1);
                                if (last) {
                                    break;
                                }
                                sleep(1000);
                                countdown--;
                            } catch (InterruptedException e) {
                                // An interrupt skips the decrement for this pass only; the loop
                                // keeps running while counting is true.
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                break;
            }
        }
    }

    private void submitCode(String code) {
        ApiRequests.sendSmsCode(getApplicationContext(), new ResponseHandler(this, handler) {
            @Override
            public void setData(Message msg) {
                // The reply's "code" int decides the case: 0 becomes what 5, and any other value
                // becomes what 6, whose toast reads "errorMsg" from this same bundle.
                Bundle data = msg.getData();
                int codes = data.getInt("code");
                if(codes != 0){
                    msg.what = 6;
                }else {
                    msg.what =5;
                }
                handler.sendMessage(msg);// 处理完成，通知更新界面
            }

            @Override
            public void setFaild(int faildCode, Response<BaseBean> response, int serviceCode) {
                // A failure reported here gets a fixed "verification failed" text rather than a
                // message from the reply.
                Message msg = handler.obtainMessage(6);
                msg.getData().putString("errorMsg", "验证失败");
                handler.sendMessage(msg);
            }

            @Override
            public void setNetError(String exception) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void setError(String code) {
                handler.sendEmptyMessage(4);
            }
        }, UserSession.getInstance().getMobile(), code, null);
    }

    private void sendSmsCode() {
        String phone = UserSession.getInstance().getMobile();
        // Requests a code for the session mobile; its result shows only on failure, when the
        // reply's message is toasted.
        ApiRepository.getInstance().submitSignedRequest(phone, 6, null)
                .subscribe(new BaseBeanObserver(this) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        BaseBean baseBean = (BaseBean) o;
                        handleBean(baseBean, message);
                    }

                    public void handleBean(BaseBean baseBean, String message) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is kept in the activity's disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean netResultBean) {
                        ToastUtils.showToast(getApplicationContext(), message);
                    }
                });
    }


}
