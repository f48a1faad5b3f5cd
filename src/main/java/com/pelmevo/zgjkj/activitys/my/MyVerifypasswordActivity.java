/*
 * Asks the user to re-enter the login password and opens MyVerificationPhoneActivity once the
 * server accepts it. The submit button follows the password field's text. A click sends the
 * password through ApiRequests, and the ResponseHandler relays the outcome to the handler as
 * message 1 (server reply) or 1001 (network or request error). A reply whose code is 0 opens the
 * phone screen and finishes this one.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：验证登录密码
 */
public class MyVerifypasswordActivity extends BaseActivity {

    private MyEditText passwordEdit;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The reply arrives as a JSON string under "datas". A missing string or
                    // unparsable JSON only logs a stack trace and shows nothing to the user.
                    Bundle bun = msg.getData();
                    String b = bun.getString("datas");
                    if (b != null) {
                        try {
                            JSONObject json = new JSONObject(b);
                            // Finishing after starting the phone screen takes this screen off the
                            // back stack, so going back from phone verification skips it. Any
                            // other code shows the server's errorMsg.
                            if (json.getInt("code") == 0) {
                                //成功跳转界面
                                startActivity(new Intent(MyVerifypasswordActivity.this, MyVerificationPhoneActivity.class));
                                finish();
                            } else {
                                ToastUtils.showToast(MyVerifypasswordActivity.this, json.getString("errorMsg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1001:
                    ToastUtils.showToast(MyVerifypasswordActivity.this, "您的网络不太给力阿!");
                    break;
                default:
                    break;
            }
        }

        ;
    };
    private MyButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_verify_password);

        setPageName("验证登录密码页面");
        initViews();

    }

    /**
     * 判断输入内容是否满足要求
     */
    private void updateSubmitState() {
        // Any non-empty text enables submit, even spaces alone, because the text is not trimmed.
        if (!"".equals(getInputText(passwordEdit))) {
            submitButton.setEnabled(true);
        }
        if ("".equals(getInputText(passwordEdit))) {
            submitButton.setEnabled(false);
        }
    }

    private String getInputText(EditText editText) {
        if (editText.getText() != null) {
            return editText.getText().toString();
        }
        return "";
    }

    private void initViews() {
        // A tap anywhere on the action bar closes the screen, and the back image below does the
        // same.
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.actionbar_parent);
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.actionbar_titles);
        submitButton = (MyButton) findViewById(R.id.bt_determine);
        title.setText("验证登录密码");
        passwordEdit=(MyEditText)findViewById(R.id.et_password);

        passwordEdit.addTextChangedListener(new TextWatcher() {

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
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                // An empty password is rejected locally; any other text is sent unchanged.
                if("".equals(password)||password==null){
                    ToastUtils.showToast(MyVerifypasswordActivity.this,"登录密码不能为空");
                    return;
                }
                ApiRequests.verifyPassword(MyVerifypasswordActivity.this,new ResponseHandler(MyVerifypasswordActivity.this,handler) {
                    @Override
                    public void setNetError(String msg) {
                        handler.sendEmptyMessage(1001);
                    }
                    @Override
                    public void setFaild(int b, Response<BaseBean> msg, int j) {
                    }
                    @Override
                    public void setError(String msg) {
                        handler.sendEmptyMessage(1001);
                    }
                    @Override
                    public void setData(Message msg) {
                        // The reply message is re-tagged as 1 and forwarded; the handler reads its
                        // bundle for the JSON.
                        if (msg != null) {
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }
                },password);
            }
        });
        findViewById(R.id.actionbar_back_imgs).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
