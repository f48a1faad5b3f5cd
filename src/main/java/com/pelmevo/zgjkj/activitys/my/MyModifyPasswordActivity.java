/*
 * Lets a user change a payment password. The screen reads the old password and the new one twice,
 * checks them locally, encrypts the old and new values with SignUtils.encrypt and sends them
 * through ApiRequests.changePassword. The request callbacks report back only by posting messages
 * to handler, which re-enables the submit button, shows the server's errorMsg and closes the
 * screen on code 0. The submit button is the shared state: onClick disables it before any check,
 * and each validation failure and handler cases 1 and 4 turn it back on.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.DialerKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class MyModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;

    private Button submitButton;
    private LinearLayout backLayout;


    private EditText passwordEdit;
    private LinearLayout rightActionLayout;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;

    /**
     * Receives results posted by the request callbacks in onClick: what 1 carries the reply JSON
     * under the "datas" key, and what 4 signals a network or request error; any other what is
     * ignored.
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
                            // The reply must hold an int "code" and a string "errorMsg"; if either
                            // is missing, getInt or getString throws, and the case ends with a
                            // stack trace after the button has already been re-enabled.
                            jsonObj = new JSONObject(datas.toString());
                            final int code = jsonObj.getInt("code");
                            String error = jsonObj.getString("errorMsg");
                            // The server's message is shown for every code, success included; only
                            // code 0 closes the screen.
                            ToastUtils.showToast(MyModifyPasswordActivity.this, error);
                            if (code == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4: // 网络异常
                    submitButton.setEnabled(true);
                    ToastUtils.showToast(MyModifyPasswordActivity.this, "您的网络不给力啊！");
                    break;
            }

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_modifypassword);
        setPageName("修改支付密码页面");
        initViews();
        setListeners();
        initTitle();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        // Only the old-password field is limited to phone-dialer characters such as digits; the
        // two new-password fields take whatever their layout allows.
        passwordEdit.setKeyListener(DialerKeyListener.getInstance());
        rightActionLayout = findViewById(R.id.actionbar_right);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_new_password_two);
        submitButton = (Button) findViewById(R.id.bt_submit_password);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);


    }

    private void setListeners() {
        submitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // The right-hand action bar item opens the phone verification screen, which leads on to
        // MySetPasswordActivity to set a password again.
        rightActionLayout.setOnClickListener(this);

    }

    /**
     * 设置标题
     */
    private void initTitle() {
        titleView.setText("修改密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.actionbar_right:
                startActivity(new Intent(MyModifyPasswordActivity.this, MyPhoneVerificationActivity.class));
                break;
            case R.id.bt_submit_password:
                // Disabled first so a second tap cannot send a duplicate request while the checks
                // below run or the request is pending.
                submitButton.setEnabled(false);
                String password = passwordEdit.getText().toString().trim();
                String newPassword = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                // Checks run in a fixed order: empty fields, then length, then match. A user with
                // a 4-character new password and a mismatched confirmation sees only the length
                // message.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast(MyModifyPasswordActivity.this, "支付密码不能为空");
                    submitButton.setEnabled(true);
                    return;
                }
                // The rule is a minimum of six characters after trimming, with no upper limit; for
                // example "12345 " trims to five characters and is rejected.
                if (password.length() < 6 || newPassword.length() < 6 || confirmPassword.length() < 6) {
                    ToastUtils.showToast(MyModifyPasswordActivity.this, "支付密码不能小于6位数");
                    submitButton.setEnabled(true);
                    return;
                }

                // Only the new password and its confirmation are compared; the old one is not
                // checked here.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showToast(MyModifyPasswordActivity.this, "两次密码输入不一致");
                    submitButton.setEnabled(true);
                    return;
                }
                // The plain values are replaced by their encrypted form before sending, and the
                // confirmation is not sent at all.
                password = SignUtils.encrypt(password);
                newPassword = SignUtils.encrypt(newPassword);
                ApiRequests.changePassword(this, new ResponseHandler(this, handler) {
                    @Override
                    public void setData(Message msg) {
                        if (msg != null) {
                            // Re-tagged as what 1 so the handler treats it as the reply; its
                            // bundle is passed on as received.
                            msg.what = 1;
                            handler.sendMessage(msg);// 处理完成，通知更新界面
                        }
                    }

                    @Override
                    public void setFaild(int faildCode, Response<BaseBean> response, int serviceCode) {

                    }

                    @Override
                    public void setNetError(String exception) {
                        // Network errors and other request errors both land in case 4, so the user
                        // sees the same message for either.
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void setError(String code) {
                        handler.sendEmptyMessage(4);
                    }
                }, password, newPassword);
                break;
        }
    }
}
