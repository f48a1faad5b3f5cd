/*
 * Changes the account password. All three fields are read trimmed. The next button is enabled only
 * while all three are non-empty, and tapping it validates the new password before
 * ApiRequests.changePassword sends the old and new values. Results come back as Messages: the
 * ResponseHandler callbacks map the response code to what 3 or 6, and network or other errors to
 * 4. The main-thread Handler then closes the WaitingPop and acts on that code. On success the
 * session's UserInfo gets logined 1 and is saved, and the activity finishes with result 1.
 */
package com.pelmevo.zgjkj.activitys.my;

import com.pelmevo.zgjkj.ApplicationData;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

public class ModifyPsdActivity extends BaseActivity implements View.OnClickListener {

    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private Button nextButton;
    private WaitingPop waitingPop;
    private View parentView;
    private int countdown = 60;
    private boolean active = true;
    private int step = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The popup is closed before the switch, so every message, including an unknown code,
            // dismisses it.
            waitingPop.close();
            switch(msg.what)
            {
                case 3://接口调用成功
                    Toast.makeText(getApplicationContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    info.setLogined(1);
                    UserSession.getInstance().saveUserInfo(info);
                    setResult(1);
                    finish();
                    break;
                case 4://接口调用失败
                    Toast.makeText(getApplicationContext(), "您的网络不给力啊！", Toast.LENGTH_SHORT).show();
                    active = false;
                    countdown = 0;
                    break;
                case 6:
                    // Case 6 shows the server's errorMsg from the bundle and keeps the activity
                    // open for another attempt.
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pw);

        setPageName("修改密码页面");

        ApplicationData.instance.sharedPrefs.put("token","aaaaa");
        waitingPop = new WaitingPop(this);
        setupTitleBar();
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        oldPwdInput.addTextChangedListener(textWatcher);
        newPwdInput.addTextChangedListener(textWatcher);
        confirmPwdInput.addTextChangedListener(textWatcher);
    }

    private void initViews() {
        step = 1;

        parentView = findViewById(R.id.activity_parent);
        oldPwdInput = (EditText) findViewById(R.id.activity_modify_pw_input_old);
        newPwdInput = (EditText) findViewById(R.id.activity_modify_pw_input_new1);
        confirmPwdInput = (EditText) findViewById(R.id.activity_modify_pw_input_new2);
        nextButton = (Button) findViewById(R.id.activity_modify_next);

    }

    private void setupTitleBar() {
        View back = findViewById(R.id.back);
        back.setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("修改密码");

    }

    @Override
    protected void onDestroy() {
        active = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // All three values are read, trimmed, before the view id is checked.
        final String oldPwd = readText(oldPwdInput);
        final String newPwd = readText(newPwdInput);
        final String confirmPwd = readText(confirmPwdInput);
        final int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.activity_modify_next) {
            if (oldPwd.equals("")) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Length is measured after trimming, so " abc12 " counts as 5 characters and is
            // rejected.
            if (newPwd.equals("") || newPwd.length() < 6 || newPwd.length() > 20) {
                Toast.makeText(this, "请输入6-20位的密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!StringUtils.isLetterAndDigit(newPwd)) {
                Toast.makeText(this, "密码由字母和数字组合", Toast.LENGTH_SHORT).show();
                return;
            }
            // The confirmation is compared after trimming, so trailing spaces in either field do
            // not cause a mismatch.
            if (!newPwd.equals(confirmPwd)) {
                Toast.makeText(this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }

            // Checked last, so a reused password is reported only once every other rule passes.
            if (newPwd.equals(oldPwd)) {
                Toast.makeText(this, "新密码不能和旧密码一样", Toast.LENGTH_SHORT).show();
                return;
            }
            waitingPop.show(parentView);
            submitPassword();
        }
    }

    /**
     * Returns "" for a missing view and trims the text otherwise; the validation, the button state
     * and the request all use this trimmed form.
     */
    private String readText(EditText et) {
        if (et == null) {
            return "";
        }
        return et.getText().toString().trim();
    }

    private void submitPassword() {
        // The fields are read again here, trimmed, so the values sent match what was validated.
        ApiRequests.changePassword(getApplicationContext(),new ResponseHandler(this,handler) {
            @Override
            public void setData(Message message) {
                int code = message.getData().getInt("code");
                // Any non-zero code read from the message bundle becomes what 6, and zero becomes
                // 3. The same Message is forwarded, so its bundle still holds errorMsg.
                if(code != 0){
                    message.what = 6;
                }else{
                    message.what = 3;
                }
                handler.sendMessage(message);
            }

            @Override
            public void setNetError(String error) {
                // Both error paths share code 4 and show the network message.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void setError(String error) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response,int code) {

            }
        }, readText(oldPwdInput), readText(newPwdInput));
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            updateNextButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Fields holding only spaces count as empty, so the button stays disabled until every field
     * has visible text.
     */
    protected void updateNextButton() {
        if (!readText(oldPwdInput).equals("") &&
                !readText(newPwdInput).equals("") &&
                !readText(confirmPwdInput).equals(""))
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
    }
}
