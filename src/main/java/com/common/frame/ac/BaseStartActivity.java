package com.common.frame.ac;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.frame.preference.SpUtil;

/**
 * The launch screen: on the first start it asks for the privacy agreement
 * (showPrivacyAgreement); once it is agreed, and on every later start, the SDKs are set up
 * (initSDK) and the app goes on (enterIndex). Declining calls onClickCancel and closes the app.
 */
public abstract class BaseStartActivity extends AppCompatActivity implements DialogInterface.OnClickListener {

    private static final String KEY_AGREED = "isAgreePrivacyAgreement";

    protected abstract void enterIndex();

    protected abstract void initSDK();

    /** Shows the agreement; okClick hears the agreement, cancelClick the refusal. */
    protected abstract void showPrivacyAgreement(DialogInterface.OnClickListener okClick,
                                                 DialogInterface.OnClickListener cancelClick);

    /** The agreement was declined. */
    protected void onClickCancel() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // after the subclass's onCreate
        getWindow().getDecorView().post(() -> {
            if (SpUtil.getInstance().getBoolean(KEY_AGREED, false)) {
                start();
            } else {
                showPrivacyAgreement(this, (dialog, which) -> {
                    dialog.dismiss();
                    onClickCancel();
                    finish();
                });
            }
        });
    }

    /** The agreement was accepted. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SpUtil.getInstance().setBoolean(KEY_AGREED, true);
        start();
    }

    private void start() {
        initSDK();
        enterIndex();
    }
}
