/*
 * Sets a new payment password for the phone handed over by MyPhoneVerificationActivity. Two text
 * watchers keep the submit button enabled only while both fields hold text. onClick checks the
 * login state, then the two entries, and sends the encrypted password through
 * ApiRepository.resetPayPwd. The RxJava consumers do not touch views; they post the reply, turned
 * back into JSON with Gson, or a failure to handler. The handler re-enables the button, shows the
 * server message and, on code 0, broadcasts to the wallet and withdrawal screens and closes this
 * one.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.common.common.bean.DataBeanEx;
import com.pelmevo.common.common.bean.request_body.ResetPwdBody;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class MySetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;

    private Button submitButton;
    private LinearLayout backLayout;

    /**
     * The verified phone from the "phone" intent extra; it is null if the caller does not set one,
     * and it is sent as is in the reset request.
     */
    private String phone;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Created on the main thread, so messages from the request consumers are handled there: what 1
     * carries the reply JSON under "datas", and what 4 marks a request failure.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:// 获得数据
                    submitButton.setEnabled(true);
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        JSONObject jsonObj;
                        try {
                            // The JSON is Gson's rendering of the DataBeanEx reply, so it needs
                            // "code" and "errorMsg" fields. Gson leaves out null fields by
                            // default, so a reply without an error message makes getString throw,
                            // and only a stack trace follows.
                            jsonObj = new JSONObject(datas);
                            final int code = jsonObj.getInt("code");
                            String error = jsonObj.getString("errorMsg");
                            ToastUtils.showToast(MySetPasswordActivity.this, error);
                            // On success two broadcasts are sent, one per action string, each with
                            // a Bundle under "datas" holding code 1, before this screen closes.
                            if (code == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("code", 1);
                                Intent intent=new Intent();
                                intent.putExtra("datas",bundle);
                                intent.setAction("com.pelmevo.zgjkj.receive.MyWalletActivity");
                                sendBroadcast(intent);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("code", 1);
                                Intent intent2=new Intent();
                                intent2.putExtra("datas",bundle2);
                                intent2.setAction("com.pelmevo.zgjkj.receive.MyWithdrawalsActivity");
                                sendBroadcast(intent2);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4: // 网络异常
                    submitButton.setEnabled(true);
                    ToastUtils.showToast(MySetPasswordActivity.this, "您的网络不给力啊！");
                    break;
            }

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setpassword);
        setPageName("设置我的支付密码页面");
        StatusBarCompat.setStatusBarColor(this, Color.WHITE,true);
        phone = getIntent().getStringExtra("phone");
        initViews();
        setListeners();
        initTitle();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        // Only the first field is limited to phone-dialer characters such as digits; the
        // confirmation field is not.
        passwordEdit.setKeyListener(DialerKeyListener.getInstance());
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        submitButton = (Button) findViewById(R.id.bt_submit_password);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);


    }

    private void setListeners() {
        submitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule from either side: the button is enabled only
                // while neither field is empty, judged on the untrimmed text.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    submitButton.setEnabled(true);
                } else
                    submitButton.setEnabled(false);


            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    submitButton.setEnabled(true);
                } else
                    submitButton.setEnabled(false);


            }
        });
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        titleView.setText("设置提现密码");
    }

    @Override
    public void onClick(View v) {
        // Every click, the back item included, is ignored while no user is logged in.
        if(!LoginUtils.isLoggedIn())return;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.bt_submit_password:
                // Disabled first to block a second request; each validation failure and both
                // handler cases enable it again.
                submitButton.setEnabled(false);
                String password = passwordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                // Encrypted before the checks. Once the checks pass the two entries are equal, so
                // this is also the encrypted password.
                String confirm2 = SignUtils.encrypt(confirmPassword);
                // The checks run in order: empty, then length, then match. Two six-character
                // entries that differ pass the first two checks and stop at the third.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast(MySetPasswordActivity.this, "支付密码不能为空");
                    submitButton.setEnabled(true);
                    return;
                }
                // At least six characters after trimming: "12345" is rejected and "123456" passes.
                if (password.length() < 6 || confirmPassword.length() < 6) {
                    ToastUtils.showToast(MySetPasswordActivity.this, "支付密码不能小于6位数");
                    submitButton.setEnabled(true);
                    return;
                }

                if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast(MySetPasswordActivity.this, "两次密码输入不一致");
                    submitButton.setEnabled(true);
                    return;
                }
                // Sends the phone from the intent together with the encrypted password as the
                // withdrawal password. The reply goes to the handler's case 1, a failure to case 4.
                ApiRepository.getInstance().resetPayPwd(new ResetPwdBody(phone, null, null, confirm2, null)).subscribe(new Consumer<DataBeanEx<Object>>() {
                    @Override
                    public void accept(DataBeanEx<Object> bean) {
                        // obtainMessage tags the message with what 1, and the reply goes into its
                        // bundle as JSON under "datas", the key the handler reads.
                        Message msg = handler.obtainMessage(1);
                        msg.getData().putString("datas", new Gson().toJson(bean));
                        handler.sendMessage(msg);// 处理完成，通知更新界面
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error from the request shows the network message and re-enables the
                        // button.
                        handler.sendEmptyMessage(4);
                    }
                });
                break;
        }
    }
}
