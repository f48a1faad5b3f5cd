package com.pelmevo.zgjkj.activitys.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.VerifyCodeBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.mvp.login.LoginContract;
import com.pelmevo.zgjkj.mvp.login.LoginPresenter;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.CountryPicker;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * Log in with a phone number and an SMS code, or bind a phone number to the third-party account
 * the user has just authorised (that account's UserInfo is passed in). Started by the login page
 * when no third-party login is offered, and by the presenter when one-tap verification falls back.
 */
public class LoginBindingActivity extends BaseActivity implements LoginContract.LoginView, View.OnClickListener {
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_USER_INFO = "userInfo";
    private static final String EXTRA_PHONE = "phone";
    /** Flag of the SMS code for login and for binding a phone. */
    private static final int SMS_FLAG_LOGIN = 7;

    private EditText mobileInput;
    private EditText codeInput;
    private Button sendCodeButton;
    private CheckBox agreementBox;
    private WaitingPop waitingPop;
    private CountryPicker countryPicker;
    private LoginPresenter presenter;
    private CountDownTimer countDown;
    private String source;
    /** The third-party account to bind; null when the phone number itself logs in. */
    private UserInfo thirdUser;

    public static void startLogin(Context context) {
        startLoginWithSource(context, null);
    }

    public static void startLoginWithSource(Context context, String source) {
        Intent intent = new Intent(context, LoginBindingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    /** No third-party account is held here, so the phone number logs in. */
    public static void startForThirdBinding(Activity activity, String source) {
        startLoginWithSource(activity, source);
    }

    /** Binds a phone number (phone prefills it, may be null) to the authorised account userInfo. */
    public static void startForThirdBinding(Activity activity, UserInfo userInfo, String phone, String source) {
        Intent intent = new Intent(activity, LoginBindingActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putExtra(EXTRA_PHONE, phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_binding);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        EventBus.getDefault().register(this);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        thirdUser = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        setPageName(thirdUser == null ? "手机号登录页面" : "绑定手机号页面");

        TextView titleText = findViewById(R.id.tv_binding_title);
        Button submitButton = findViewById(R.id.bt_binding_submit);
        if (thirdUser != null) {
            titleText.setText("绑定手机号");
            submitButton.setText("绑定");
        }
        mobileInput = findViewById(R.id.et_binding_mobile);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            mobileInput.setText(phone);
        }
        codeInput = findViewById(R.id.et_binding_code);
        sendCodeButton = findViewById(R.id.bt_binding_send_code);
        agreementBox = findViewById(R.id.cb_binding_agreement);
        TextView areaCodeText = findViewById(R.id.tv_binding_area_code);
        countryPicker = new CountryPicker(this, areaCodeText);
        areaCodeText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.tv_binding_cancel).setOnClickListener(this);
        waitingPop = new WaitingPop(this);
        presenter = new LoginPresenter(countryPicker, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_binding_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_binding_area_code) {
            countryPicker.openCountryPicker();
        } else if (id == R.id.bt_binding_send_code) {
            sendCode();
        } else if (id == R.id.bt_binding_submit) {
            submit();
        }
    }

    private void sendCode() {
        String mobile = mobileInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        sendCodeButton.setEnabled(false);
        ApiRepository.getInstance().submitSignedRequest(mobile, SMS_FLAG_LOGIN, countryPicker.getCountryCode())
                .subscribe(new BaseBeanObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean bean, String msg) {
                        ToastUtils.showToast(getApplicationContext(), "验证码已发送");
                        startCountDown();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NetResultBean<BaseBean> info) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(getApplicationContext(), errorMsg);
                        }
                        sendCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    private void startCountDown() {
        countDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText("获取验证码");
                sendCodeButton.setEnabled(true);
            }
        };
        countDown.start();
    }

    private void submit() {
        if (!agreementBox.isChecked()) {
            showToast("请先勾选下方我已阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        String mobile = mobileInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (thirdUser == null) {
            presenter.loginByPhone(mobile, code);
        } else {
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, TextUtils.isEmpty(mobile) ? "手机号不能为空" : "验证码不能为空");
                return;
            }
            presenter.bindMobile(this, thirdUser, mobile, code, source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        countryPicker.onCountryResult(requestCode, resultCode, data);
    }

    public void onEventMainThread(UserUpdateEvent event) {
        setResult(1);
        finish();
    }

    @Override
    public void showLoading() {
        waitingPop.show(getWindow().getDecorView());
    }

    @Override
    public void hindLoading() {
        waitingPop.close();
    }

    @Override
    public void loginStartView() {
        findViewById(R.id.bt_binding_submit).setEnabled(false);
    }

    @Override
    public void loginFinishView() {
        findViewById(R.id.bt_binding_submit).setEnabled(true);
    }

    @Override
    public void errorHintView(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(getApplicationContext(), msg);
        }
    }

    @Override
    public void showNewPersonDialog(VerifyCodeBean code) {
    }

    @Override
    public void finishSynchronous(double isplusscore) {
        setResult(1);
        finish();
    }

    @Override
    public void synchronous(double isPlusScore) {
        setResult(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
    }
}
