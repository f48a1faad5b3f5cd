/*
 * Takes a six-digit payment password and submits a cash withdrawal of the amount passed in by the
 * caller. The money extra is read once in onCreate. The password widget reports its digits to
 * onNumCompleted, which stores them in inputPassword, and its length to onLength, which at six
 * encrypts the stored value and calls ApiRequests.withdrawCash. A waiting popup covers the
 * request, and handler, fed by the request callbacks, closes it, reports the result and either
 * finishes or clears the entry for another try.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.paypassword.SecurityEditCompileListener;
import com.pelmevo.zgjkj.ui.paypassword.SecurityPasswordEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入支付密码界面
 */
public class MyPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout parentLayout;

    private TextView titleView;
    private TextView forgetPasswordView;
    private LinearLayout backLayout;

    private SecurityPasswordEditText passwordEditText;



    /**
     * Shown when a request starts in onLength and closed in both handler cases, so it stays up
     * until a reply or an error is posted.
     */
    private WaitingPop waitingPop;

    /**
     * Amount to withdraw, taken from the "money" intent extra; it is 0 when the caller sets no
     * such extra.
     */
    private double money;

    /**
     * Latest digits reported by the password widget; it starts empty and is what onLength encrypts
     * and sends.
     */
    private String inputPassword = "";

    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // 等待加载框消失
            switch (msg.what) {
                // Code 201 and any other non-zero code are handled alike: the server's errorMsg is
                // shown and the widget is cleared so the user can type the six digits again. Only
                // code 0 shows the success toast and closes the screen.
                case 1:// 获得数据
                    String datas = msg.getData().getString("datas");
                        try {
                            JSONObject jsonObj = new JSONObject(datas.toString());
                            int code = jsonObj.getInt("code");
                            if (code == 201) {
                                ToastUtils.showToast(MyPayPasswordActivity.this, jsonObj.getString("errorMsg"));
                                if (passwordEditText != null)
                                    passwordEditText.empty();
                            } else if (code == 0) {
                                ToastUtils.showToast(MyPayPasswordActivity.this, "申请成功");

                                finish();
                            } else {
                                ToastUtils.showToast(MyPayPasswordActivity.this, jsonObj.getString("errorMsg"));
                                if (passwordEditText != null)
                                    passwordEditText.empty();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    // Closed after the try block so the popup goes away even when the reply cannot
                    // be parsed.
                    waitingPop.close();
                    break;
                case 1001: // 网络异常
                    ToastUtils.showToast(MyPayPasswordActivity.this, "您的网络不太给力阿!");
                    waitingPop.close();
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay_password);
        setPageName("输入6位密码支付页面");
        // Read before initViews installs the widget listener, so the amount is set before any
        // request can be sent.
        money = getIntent().getDoubleExtra("money",0);

        initViews();
        setListeners();
        initTitle();
    }

    private void initViews() {
        waitingPop = new WaitingPop(this);

        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleView = (TextView) findViewById(R.id.tv_title);

        passwordEditText = (SecurityPasswordEditText) findViewById(R.id.security_linear);
        passwordEditText.jianpan();

        passwordEditText.setSecurityEditCompileListener(new SecurityEditCompileListener() {
            @Override
            public void onNumCompleted(String num) {
                inputPassword = num;
            }

            @Override
            public void onLength(int length){
                // Any other length returns at once; each time the reported length is six, a
                // withdrawal request is sent.
                if(length != 6) return;

                waitingPop.show(parentLayout);
                // The encrypted form of the stored digits is sent together with money.
                String password = SignUtils.encrypt(inputPassword);
                ApiRequests.withdrawCash(MyPayPasswordActivity.this, new ResponseHandler(MyPayPasswordActivity.this, handler) {
                    @Override
                    public void setData(Message msg) {
                        if (msg != null) {
                            // Re-tagged as what 1 so the handler parses it as the withdrawal
                            // reply.
                            msg.what = 1;
                            handler.sendMessage(msg);// 处理完成，通知更新界面
                        }
                    }

                    @Override
                    public void setFaild(int faildCode, Response<BaseBean> response, int serviceCode) {

                    }

                    @Override
                    public void setNetError(String exception) {
                        // Both error callbacks post 1001, which shows the network message and
                        // closes the waiting popup.
                        handler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void setError(String code) {
                        handler.sendEmptyMessage(1001);
                    }
                }, password,money);
            }
        });
    }

    private void setListeners() {
        forgetPasswordView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        titleView.setText("提现");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_determine: {
                break;
            }
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.tv_forget_password:
                // The forgotten-password link opens phone verification, from which the user can
                // set a new payment password.
                startActivity(new Intent(MyPayPasswordActivity.this, MyPhoneVerificationActivity.class));
                break;
        }
    }
}
