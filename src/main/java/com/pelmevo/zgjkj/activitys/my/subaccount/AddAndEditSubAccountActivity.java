/*
 * Collects a real name, a country code and a phone number, and adds a sub-account in two server
 * steps. The submit button stays disabled until both text fields are non-empty after trimming. A
 * tap validates the input, locks the inputs and calls fetchSubAccount. The returned bean's
 * addAccountType picks what happens next: an inline error for "2", a two-button confirm popup for
 * "0" whose right button calls fetchSubAccountByRole, or a one-button popup for any other value.
 * The activity reports result 1 by default and result 2 only after the second call succeeds, then
 * finishes.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.usercenter.SubAccountBean;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.CountryPicker;

import io.reactivex.disposables.Disposable;

public class AddAndEditSubAccountActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private MyEditText realNameEdit;
    private ImageView realNameClear;
    private TextView errorHint;
    private TextView countryCodeText;
    private MyEditText phoneEdit;
    private ImageView clearPhone;
    private TextView changeCountryText;
    private RelativeLayout submitLayout;
    private ImageView progressIcon;
    private TextView submitText;
    private AnimationDrawable loadingAnimation;

    private WeishuoPop weishuoPop;
    private WaitingPop waitingPop;
    private CountryPicker countryCodeHelper;

    /**
     * Launches with request code 0, so the caller's onActivityResult receives the 1 or 2 set by
     * this activity.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddAndEditSubAccountActivity.class), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addandedit_account);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("机构会员学员添加");
        // Sets the default result up front so that leaving by back or by the back button still
        // reports 1. Only handleAddSuccess replaces it, with 2.
        setResult(1);

        initViews();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.back);
        realNameEdit = (MyEditText) findViewById(R.id.ll_real_name_edit);
        realNameClear = (ImageView) findViewById(R.id.ll_real_name_clear);
        errorHint = (TextView) findViewById(R.id.tv_phone_error_hint);
        countryCodeText = (TextView) findViewById(R.id.tv_country_code);
        phoneEdit = (MyEditText) findViewById(R.id.layout_login_un);
        clearPhone = (ImageView) findViewById(R.id.clear_phone_number);
        changeCountryText = (TextView) findViewById(R.id.tv_change_country);
        submitLayout = (RelativeLayout) findViewById(R.id.add_phonenum_rl);
        // Starts pale and disabled because both fields are empty at this point. From here on,
        // updateSubmitButton keeps the background and the enabled state in step.
        submitLayout.setBackgroundResource(R.drawable.shape_solid_acc9ef_corners_25);
        submitLayout.setEnabled(false);
        progressIcon = (ImageView) findViewById(R.id.add_phonenum_progress);
        submitText = (TextView) findViewById(R.id.add_phonenum_text);

        backLayout.setOnClickListener(this);
        realNameClear.setOnClickListener(this);
        clearPhone.setOnClickListener(this);
        changeCountryText.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        realNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any edit hides an earlier validation or server message, so a stale error never
                // sits next to changed input.
                errorHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while there is text to clear. Whitespace-only text
                // still shows it, because this check does not trim.
                if (TextUtils.isEmpty(editable.toString())) {
                    realNameClear.setVisibility(View.INVISIBLE);
                } else {
                    realNameClear.setVisibility(View.VISIBLE);
                }
                // Recomputes the button state after every change, including the change caused by
                // the clear icon's setText("").
                updateSubmitButton();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                errorHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    clearPhone.setVisibility(View.INVISIBLE);
                } else {
                    clearPhone.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        });

        // The picker is handed the country code label and gets this activity's results through
        // onActivityResult below. getCountryCode() is read from it at each submit.
        countryCodeHelper = new CountryPicker(this, countryCodeText);

        // Builds an 18-frame loop of 55 ms per frame, which gives one cycle of 18 × 55 = 990 ms.
        // setOneShot(false) makes it repeat until the icon is hidden.
        loadingAnimation = new AnimationDrawable();
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading1), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading2), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading3), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading4), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading5), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading6), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading7), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading8), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading9), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading10), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading11), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading12), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading13), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading14), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading15), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading16), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading17), 55);
        loadingAnimation.addFrame(getResources().getDrawable(R.drawable.icon_loading18), 55);
        loadingAnimation.setOneShot(false);

        // Both popups are created here, but showConfirmPop and addSubAccount re-create them if
        // they are null before use.
        weishuoPop = new WeishuoPop(this);
        waitingPop = new WaitingPop(this);
    }

    /**
     * Enables submit only when both trimmed values are non-empty. For example, a name of "   "
     * trims to "" and keeps the button pale and disabled.
     */
    private void updateSubmitButton() {
        String realName = realNameEdit.getText().toString().trim();
        String account = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(account)) {
            submitLayout.setBackgroundResource(R.drawable.shape_solid_acc9ef_corners_25);
            submitLayout.setEnabled(false);
        } else {
            submitLayout.setBackgroundResource(R.drawable.shape_solid_0c95ff_corners_25);
            submitLayout.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_real_name_clear:
                // Clearing the field fires afterTextChanged, which hides the icon and disables
                // submit through updateSubmitButton.
                realNameEdit.setText("");
                errorHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_change_country:
                countryCodeHelper.openCountryPicker();
                errorHint.setVisibility(View.INVISIBLE);
                break;
            case R.id.add_phonenum_rl:
                errorHint.setVisibility(View.INVISIBLE);
                attemptSubmit();
                break;
            case R.id.clear_phone_number:
                phoneEdit.setText("");
                errorHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Checks run in order, and only the first failure is shown: empty name, then empty phone, then
     * any non-digit character. For example, "+86138" or "138 000" fails the digit pattern, while
     * length is not checked.
     */
    private void attemptSubmit() {
        String realName = realNameEdit.getText().toString().trim();
        String phoneNum = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            errorHint.setText("真实姓名不能为空");
            shakeView(errorHint);
            return;
        }

        if (TextUtils.isEmpty(phoneNum)) {
            errorHint.setText("手机号不能为空");
            shakeView(errorHint);
            return;
        }

        if (!phoneNum.matches("^[0-9]*$")) {
            errorHint.setText("请输入正确的手机号");
            shakeView(errorHint);
            return;
        }

        // Locks every input while the request runs, so the submitted values cannot change
        // underneath it. Both handleSubmitSuccess and onFail undo exactly this set.
        setLoading(true);
        submitLayout.setEnabled(false);
        changeCountryText.setEnabled(false);
        clearPhone.setEnabled(false);
        phoneEdit.setEnabled(false);
        realNameEdit.setEnabled(false);

        // The country code comes from the picker at tap time. It is not stored in a field.
        ApiRepository.getInstance().fetchSubAccount(phoneNum, countryCodeHelper.getCountryCode(), realName)
                .subscribe(new NetGenericityObserver<SubAccountBean>(this) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Hands the subscription to addDisposable in BaseActivity.
                        AddAndEditSubAccountActivity.this.addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(SubAccountBean data, String text) {
                        handleSubmitSuccess(data, text);
                    }

                    public void handleSubmitSuccess(SubAccountBean bean, String text) {
                        setLoading(false);
                        submitLayout.setEnabled(true);
                        changeCountryText.setEnabled(true);
                        clearPhone.setEnabled(true);
                        phoneEdit.setEnabled(true);
                        realNameEdit.setEnabled(true);

                        // For "2", the server message appears in the inline hint with a shake.
                        // Every other type, including "0", goes to the popup.
                        if ("2".equals(bean.getAddAccountType())) {
                            errorHint.setText(bean.getMessageText());
                            shakeView(errorHint);
                        } else {
                            showConfirmPop(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // On failure, the server message is shown as a toast and the inputs are
                        // unlocked for another attempt.
                        AddAndEditSubAccountActivity.this.showToast(msg);
                        setLoading(false);
                        submitLayout.setEnabled(true);
                        changeCountryText.setEnabled(true);
                        clearPhone.setEnabled(true);
                        phoneEdit.setEnabled(true);
                        realNameEdit.setEnabled(true);
                    }
                });
    }

    /**
     * For "0", the popup gets sub-account styling and a visible left button, so the user can
     * confirm or cancel. For any other type, it shows one confirm button and hides the left one,
     * which makes it purely informational.
     */
    private void showConfirmPop(final SubAccountBean bean) {
        if (weishuoPop == null) {
            weishuoPop = new WeishuoPop(this);
        }
        weishuoPop.setContent(bean.getMessageText());
        if ("0".equals(bean.getAddAccountType())) {
            weishuoPop.setSubAccount();
            weishuoPop.setLeftVisibility();
        } else {
            weishuoPop.setRightBtnText("确定");
            weishuoPop.setLeftGone();
        }
        weishuoPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button button) {
                weishuoPop.close();
            }

            @Override
            public void rightBtnClick(Button button) {
                if ("0".equals(bean.getAddAccountType())) {
                    // Adds the account using the memcard, phone and name returned by the server,
                    // but re-reads the country code from the picker when the button is clicked.
                    addSubAccount(bean.getMemcard(), bean.getPhoneNumber(), countryCodeHelper.getCountryCode(), bean.getRealName());
                } else {
                    weishuoPop.close();
                }
            }
        });
        weishuoPop.show(submitLayout);
    }

    private void addSubAccount(String memcard, final String phoneNum, String countryCode, String realName) {
        if (waitingPop == null) {
            waitingPop = new WaitingPop(this);
        }
        // Shows the waiting popup anchored to the back layout while the second request runs.
        waitingPop.show(backLayout);
        ApiRepository.getInstance().fetchSubAccountByRole(memcard, phoneNum, countryCode, realName)
                .subscribe(new NetGenericityObserver<SubAccountBean>(this) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        AddAndEditSubAccountActivity.this.addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(SubAccountBean data, String text) {
                        handleAddSuccess(data, text);
                    }

                    // On success, closes whichever popups are still showing, records result 2,
                    // clears the phone field and toasts the server message before finishing.
                    public void handleAddSuccess(SubAccountBean bean, String text) {
                        if (weishuoPop != null && weishuoPop.isShowing()) {
                            weishuoPop.close();
                        }
                        if (waitingPop != null && waitingPop.isShowing()) {
                            waitingPop.close();
                        }
                        // Must come before finish() so the caller's onActivityResult sees 2
                        // instead of the default 1.
                        setResult(2);
                        phoneEdit.setText("");
                        errorHint.setVisibility(View.INVISIBLE);
                        AddAndEditSubAccountActivity.this.showToast(bean.getMessageText());
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // Only the waiting popup is closed on failure. The confirm popup stays up,
                        // so the user can tap its right button again or cancel.
                        if (waitingPop != null && waitingPop.isShowing()) {
                            waitingPop.close();
                        }
                        AddAndEditSubAccountActivity.this.showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which is handed requestCode and resultCode along
        // with the data.
        countryCodeHelper.onCountryResult(requestCode, resultCode, data);
    }

    /**
     * Swaps the button label for the animated icon. Turning loading off only hides the icon and
     * does not stop the AnimationDrawable. A later call skips start() while the animation is still
     * running.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            progressIcon.setBackground(loadingAnimation);
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
            progressIcon.setVisibility(View.VISIBLE);
            submitText.setVisibility(View.GONE);
        } else {
            submitText.setVisibility(View.VISIBLE);
            progressIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Every validation and server error goes through this method. It makes the hint visible again,
     * since any edit hides it, then plays the x_shake animation.
     */
    private void shakeView(TextView view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.x_shake));
    }

    @Override
    protected void onDestroy() {
        // Closes popups that are still showing when the activity goes away.
        super.onDestroy();

        if (weishuoPop != null && weishuoPop.isShowing()) {
            weishuoPop.close();
        }
        if (waitingPop != null && waitingPop.isShowing()) {
            waitingPop.close();
        }
    }
}
