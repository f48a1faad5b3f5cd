/*
 * Confirms a web login from a scanned code. The caller passes the code under the intent extra
 * "extra". The confirm button sends it to the server through fetchNetCodeMessage, and the screen
 * closes after success or failure, toasting the server's message when it is not empty. Back and
 * cancel close the screen without any request.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.NetCodeZeroMessageBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;

import io.reactivex.disposables.Disposable;

/**
 * 扫码登陆页面，根据返回的扫描码进行登陆
 */
public class WebLoginConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced in onCreate by the intent extra, which is null if the screen was started without
     * it.
     */
    private String scanCode = "";
    private TextView okButton, cancelButton;

    public static void start(Context context, String scanCode) {
        Intent intent = new Intent(context, WebLoginConfirmActivity.class);
        // This key must match the getStringExtra call in onCreate.
        intent.putExtra("extra", scanCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login_confirm);
        // Only the legacy confirmation block is shown; the other block is hidden.
        findViewById(R.id.ll_web_login).setVisibility(View.GONE);
        findViewById(R.id.ll_web_login_legacy).setVisibility(View.VISIBLE);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("扫码登陆确认界面");
        scanCode = getIntent().getStringExtra("extra");
        initTitle();
        initButtons();
    }

    private void initButtons() {
        okButton = (TextView) findViewById(R.id.button_ok);
        cancelButton = (TextView) findViewById(R.id.button_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initTitle() {
        findViewById(R.id.ll_left_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("扫码登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.button_ok:
                confirmLogin();
                break;
            case R.id.button_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void confirmLogin() {
        // Disabled before the request so a second tap cannot resend the code; it is never
        // re-enabled because both outcomes finish the screen.
        okButton.setEnabled(false);
        ApiRepository.getInstance().fetchNetCodeMessage(scanCode).subscribe(new NetGenericityObserver<NetCodeZeroMessageBean>(this) {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(NetCodeZeroMessageBean bean, String message) {
                handleResult(bean, message);
            }

            public void handleResult(NetCodeZeroMessageBean bean, String message) {
                // The toast uses the message inside the bean, not the callback's message argument.
                if (!TextUtils.isEmpty(bean.getMessage())) {
                    showToast(bean.getMessage());
                }
                finish();
            }

            @Override
            public void onFail(int code, String message, NetResultBean netResultBean) {
                // An empty failure message closes the screen without a toast.
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }
}
