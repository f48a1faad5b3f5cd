/*
 * Runs the forgot-password flow in two steps on one form. In step 1 the user requests an SMS or
 * voice code and types it in, and the server checks it. On success, message 5 to `messageHandler`
 * switches the same two fields to new-password and confirmation inputs (step 2). `resetPassword`
 * then submits the phone number, the code and the new password. `messageHandler` is the single
 * place where UI updates from the countdown thread and the verification callbacks are applied.
 * Fields such as `step`, `countdown`, `counting` and `smsNumber` carry the state between these
 * paths.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ResetPwd;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.CountryPicker;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.Disposable;

/**
 * The launching intent must carry the extra "is_from_where" set to "binding" or "logining". Both
 * `onCreate` and `findViews` read it and call `equals` on it directly.
 */
public class ForgetPwActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	/**
	 * Runs on the main looper. It is the one place where UI changes from the countdown thread
	 * (what 1) and from the verification callbacks (what 4, 5 and 6) are applied.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			// Every message except the countdown tick ends a pending request, so the waiting popup
			// is closed for all of them.
			if (msg.what != 1) waitingPop.close();
			switch (msg.what) {
				case 1:
					// When the countdown reaches 0, the code buttons are restored and `countdown`
					// is reset to 60, ready for the next request.
					if (countdown == 0) {
						counting = false;
						getCodeButton.setText("获取验证码");
						getCodeButton.setTextColor(Color.parseColor("#FF0E0E0E"));
						getCodeButton.setEnabled(true);
						speechCodeView.setEnabled(true);
						countdown = 60;
					} else if (counting) {
						getCodeButton.setTextColor(Color.parseColor("#c9c9cb"));
						getCodeButton.setText(countdown + "s");
					}
					break;
				case 2:
					smsNumber = msg.getData().getString("smsNumber");
					int code2 = msg.getData().getInt("code");
					// A non-zero code means sending failed. Setting `counting` false and
					// `countdown` 0 and then queueing a tick makes case 1 restore the buttons at
					// once.
					if (code2 != 0) {
						String str2 = msg.getData().getString("errorMsg");
						Toast.makeText(getApplicationContext(), str2, Toast.LENGTH_SHORT)
								.show();
						counting = false;
						countdown = 0;
						messageHandler.sendEmptyMessage(1);

					}
					break;
				case 4:
					String netMsg = (String) msg.obj;
					// An empty network message falls back to a generic network-error text.
					ToastUtils.showToast(ForgetPwActivity.this, TextUtils.isEmpty(netMsg) ? "网络异常，请稍后重试" : netMsg);
					break;
				// Verification succeeded. The phone field is reused for the new password and the
				// code field for its confirmation, and `step` becomes 2.
				case 5:
					resetStage = true;
					showPhoneButton.setVisibility(View.VISIBLE);
					showPasswordButton.setVisibility(View.VISIBLE);
					countryCodeView.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
					changeCountryView.setVisibility(View.GONE);
					String token = msg.getData().getString("token");
					// The token from the verification response is stored before the reset request.
					DeviceInfo.getInstance(getApplicationContext()).setToken("", token);
					//获取token成功，进入重置密码阶段
					step = 2;
					phoneInput.setHint("请输入新密码（6-16位字母、数字或符号）");
					phoneInput.setTextColor(Color.BLACK);
					// Stops any running countdown. The queued tick takes the `countdown == 0`
					// branch and re-enables the code buttons before they are hidden below.
					counting = false;
					phoneLayout.setVisibility(View.VISIBLE);
					myPhoneView.setVisibility(View.GONE);
					countdown = 0;
					messageHandler.sendEmptyMessage(1);
					codeInput.setText("");
					titleView.setText("重置密码");
					codeInput.setHint("请再次输入新密码");

					phoneInput.requestFocus();
					getCodeButton.setVisibility(View.GONE);
					speechCodeView.setVisibility(View.INVISIBLE);
					nextButton.setText("完成");
					phoneInput.setText("");
					phoneInput.setFocusable(true);
					phoneInput.setFocusableInTouchMode(true);
					phoneInput.setClickable(true);
					phoneInput.requestFocus();

					showPasswordButton.setImageResource(R.drawable.icon_ucenter_hyj);
					showPhoneButton.setImageResource(R.drawable.icon_ucenter_hyj);

					// Both fields become masked text inputs, matching the closed-eye icons set
					// just above.
					phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					break;
				case 6:
					String errorMsg = msg.getData().getString("errorMsg");
					ToastUtils.showToast(ForgetPwActivity.this, errorMsg);
					break;
			}
		}
	};
	/**
	 * Seconds left before another code can be requested. The worker thread reads it, and the
	 * decrements run on the UI thread, hence `volatile`.
	 */
	private volatile int countdown = 60;
	/**
	 * Keeps the countdown thread looping. Clearing it ends the loop at its next check and blocks
	 * further decrements.
	 */
	private volatile boolean counting = true;
	/**
	 * 1 while requesting and verifying the code, 2 while entering the new password.
	 */
	private int step = 1;
	private View parentView;
	private EditText phoneInput, codeInput;
	private TextView getCodeButton;
	private TextView speechCodeView;
	/**
	 * `phone` is the number the code was requested for. Step 1 only proceeds if the field still
	 * matches it. `smsNumber` is the code value sent with the reset request.
	 */
	private String phone, smsNumber;
	private WaitingPop waitingPop;
	private ImageButton clearPhoneButton;
	private Button nextButton;
	private TextView myPhoneView;
	private RelativeLayout phoneLayout;
	private View codeLayout;
	private boolean resetStage = false;
	private boolean phoneVisible = false;
	private boolean passwordVisible = false;
	private ImageButton showPhoneButton;
	private ImageButton showPasswordButton;
	private TextView countryCodeView, changeCountryView;
	private View divider;
	private CountryPicker countryCodePicker;
	/**
	 * True when opened with "binding". The phone field is then read-only, and no country code is
	 * sent with verify and reset.
	 */
	private boolean fromBinding = false;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		// The layout also holds the newer screen's form (ll_forget), whose ids repeat this one's.
		View newerForm = findViewById(R.id.ll_forget);
		((android.view.ViewGroup) newerForm.getParent()).removeView(newerForm);
		findViewById(R.id.ll_forget_legacy).setVisibility(View.VISIBLE);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
		setPageName("忘记密码页面");
		waitingPop = new WaitingPop(this);
		initBackButton();
		findViews();
		// From binding, the number shown is the logged-in user's, so it cannot be edited.
		if (getIntent().getStringExtra("is_from_where").equals("binding")) {
			phoneInput.setFocusable(false);
			phoneInput.setFocusableInTouchMode(false);
			phoneInput.setClickable(false);
			fromBinding = true;
			showPhoneLayout(false);
		} else if (getIntent().getStringExtra("is_from_where").equals("logining")) {
			phoneInput.setFocusable(true);
			phoneInput.setFocusableInTouchMode(true);
			phoneInput.setClickable(true);
			fromBinding = false;
			showPhoneLayout(true);
		}
		bindListeners();
		countryCodePicker = new CountryPicker(this, countryCodeView);
	}

	private void showPhoneLayout(boolean isShow) {
		if (isShow) {
			myPhoneView.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
		} else {
			myPhoneView.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.GONE);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private void bindListeners() {
		nextButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		showPhoneButton.setOnClickListener(this);
		showPasswordButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		speechCodeView.setOnClickListener(this);
		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateNextButton();
				// The statement inside this block only compares the text and discards the result.
				if (resetStage) {
					codeInput.getText().toString().equals("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateNextButton();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Returning false lets the EditText still handle the touch (focus, cursor) after the
		// scroll is scheduled.
		phoneInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollToInputOnTouch();
				return false;
			}
		});

		codeInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollToInputOnTouch();
				return false;
			}
		});

	}

	/**
	 * Switches the window to resize for the keyboard. It then scrolls to the bottom after two
	 * chained 100 ms delays, about 200 ms in total, which gives the resized layout time to settle.
	 */
	private void scrollToInputOnTouch() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollViewTo(scrollView, scrollView.getHeight());
			}
		}, 100);
	}

	protected void scrollViewTo(final ScrollView scrollView, final int offset) {
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.scrollTo(0, offset);
			}
		}, 100);
	}


	private void findViews() {
		titleView = findViewById(R.id.tv_title_name);
		step = 1;
		parentView = findViewById(R.id.activity_parent);
		scrollView = findViewById(R.id.forget_scroll);
		phoneInput = findViewById(R.id.activity_modify_phone_input);
		codeInput = findViewById(R.id.activity_modify_phone_yanzheng);

		getCodeButton = findViewById(R.id.layout_regist_get_yz);
		speechCodeView = findViewById(R.id.tv_speech_verification);
		clearPhoneButton = findViewById(R.id.layout_login_un_clear_1);
		showPhoneButton = findViewById(R.id.layout_login_un_clear);
		showPasswordButton = findViewById(R.id.layout_login_pwd_look);
		myPhoneView = findViewById(R.id.tv_my_phone);
		phoneLayout = findViewById(R.id.activity_modity_phone);
		codeLayout = findViewById(R.id.activity_modity_yanzheng);
		nextButton = findViewById(R.id.activity_modify_next);
		countryCodeView = findViewById(R.id.tv_country_code);
		changeCountryView = findViewById(R.id.tv_change_country);
		divider = findViewById(R.id.v_view);

		changeCountryView.setOnClickListener(this);


		phoneInput.setText("");
		// A stored number is prefilled only if it is non-empty and all digits. For example,
		// "13800000000" is filled in, while "abc" leaves the field empty.
		if (getIntent().getStringExtra("is_from_where").equals("binding")) {
			if (UserSession.getInstance().isLogined()) {
				String mobile = UserSession.getInstance().getMobile();
				if (!"".equals(mobile) && mobile.matches("^[0-9]*$")) {
					phoneInput.setText(mobile);
					myPhoneView.setText("当前手机号:" + UserSession.getInstance().getMobile());
				}
			}
		} else if (getIntent().getStringExtra("is_from_where").equals("logining")) {
			String mobile = SharedPrefs.getInstance().getString("username", "");
			if (!"".equals(mobile) && mobile.matches("^[0-9]*$")) {
				phoneInput.setText(mobile);
			}

		}
		codeInput.setText("");
		phoneInput.setHint("手机号");
		codeInput.setHint("请输入验证码");
		phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	/**
	 * ==========初始化标题控件==========
	 */
	private void initBackButton() {
		findViewById(R.id.layout_back).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		counting = false;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Both fields are read trimmed before the switch. In step 2 `str` is the new password and
		// `yzm` its confirmation.
		String str = getTrimmedText(phoneInput);
		String yzm = getTrimmedText(codeInput);


		switch (v.getId()) {
			case R.id.layout_back: //取消
				// In step 2, back returns to step 1 instead of closing. It undoes what message 5
				// did, refills the phone number and restores the numeric inputs.
				if (step == 2) {
					resetStage = false;
					counting = false;
					countdown = 60;
					step = 1;
					phoneInput.setHint("手机号");
					if (UserSession.getInstance().isLogined()) {
						String mobile = UserSession.getInstance().getMobile();
						if (!"".equals(mobile) && mobile.matches("^[0-9]*$")) {
							phoneInput.setText(mobile);
							phoneInput.setFocusable(false);
							phoneInput.setFocusableInTouchMode(false);
							phoneInput.setClickable(false);
							codeInput.requestFocus();
						}
					} else {
						String local = SharedPrefs.getInstance().getString("username", "");
						if (!"".equals(local) && local.matches("^[0-9]*$")) {
							phoneInput.setText(local);
						} else phoneInput.setText("");
					}
					if (fromBinding) showPhoneLayout(false);
					else showPhoneLayout(true);
					codeInput.setText("");
					codeInput.setHint("请输入验证码");
					phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
					codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
					nextButton.setText("下一步");
					titleView.setText("找回密码");
					showPhoneButton.setVisibility(View.GONE);
					showPasswordButton.setVisibility(View.GONE);
					countryCodeView.setVisibility(View.VISIBLE);
					divider.setVisibility(View.VISIBLE);
					changeCountryView.setVisibility(View.VISIBLE);
					getCodeButton.setVisibility(View.VISIBLE);
					speechCodeView.setVisibility(View.VISIBLE);
					break;
				}
				finish();
				break;
			case R.id.activity_modify_next:
				hideKeyboard2();
				if (step == 1) {
					if (yzm.equals("")) {
						Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
						return;
					}
					// The code is only valid for the number it was sent to. An edited number is
					// rejected before any request.
					if (!str.equals(phone)) {
						Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
						return;
					}

					//跳转到设置密码界面
					waitingPop.show(parentView);
					verifyCode(phone, yzm);
					// This runs right after `verifyCode` starts the asynchronous request, so the
					// typed code is stored before any response arrives.
					smsNumber = yzm;
				} else {
					/**
					 * =========验证新密码==========
					 */
					if (str.equals("")) {
						Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
						return;
					}

					// Length must be 6 to 20 after trimming. For example, "abc12" (5) is rejected
					// and "abc123" (6) passes on to `isValidPassword`.
					if (str.equals("") || str.length() < 6 || str.length() > 20) {
						Toast.makeText(this, "请输入6-20位的密码", Toast.LENGTH_SHORT).show();
						return;
					}
					if (!StringUtils.isValidPassword(str)) {
						Toast.makeText(this, "密码由字母和数字组合", Toast.LENGTH_SHORT).show();
						return;
					}
					if (!str.equals(yzm)) {
						Toast.makeText(this, "密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
						return;
					}
					waitingPop.show(parentView);
					resetPassword();
				}
				break;
			case R.id.layout_regist_get_yz:
				// Only digits pass the check. An empty string also matches `^[0-9]*$`, which is
				// why it is caught first.
				if (str.equals("") || str == null) {
					ToastUtils.showToast(ForgetPwActivity.this, "请输入手机号");
				} else if (!str.matches("^[0-9]*$")) {
					ToastUtils.showToast(ForgetPwActivity.this, "请输入正确的手机号");
				} else {
					phone = phoneInput.getText().toString();
					sendSmsCode();
					getCodeButton.setEnabled(false);
					speechCodeView.setEnabled(false);
					counting = true;
					// Ticks once a second. Each pass queues message 1 to refresh the label,
					// returns once `countdown` reads 0, otherwise sleeps 1 s and queues a
					// decrement on the UI thread. Starting at 60, the label counts down "60s",
					// "59s", and so on.
					new Thread() {
						@Override
						public void run() {
							while (counting) {
								try {
									messageHandler.sendEmptyMessage(1);
									if (countdown == 0) {
										return;
									}
									Thread.sleep(1000);

									decreaseCountdown();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}.start();
				}
				break;
			case R.id.tv_change_country: //改变国家码
				countryCodePicker.openCountryPicker();
				break;
			// Same as the SMS branch, but requests a voice call. Both buttons share one countdown.
			case R.id.tv_speech_verification: //语音获取验证码
				if (str.equals("") || str == null) {
					ToastUtils.showToast(ForgetPwActivity.this, "请输入手机号");
				} else if (!str.matches("^[0-9]*$")) {
					ToastUtils.showToast(ForgetPwActivity.this, "请输入正确的手机号");
				} else {
					phone = phoneInput.getText().toString();
					sendSpeechCode();
					speechCodeView.setEnabled(false);
					getCodeButton.setEnabled(false);
					counting = true;
					new Thread() {
						@Override
						public void run() {
							while (counting) {
								try {
									messageHandler.sendEmptyMessage(1);
									if (countdown == 0) {
										return;
									}
									Thread.sleep(1000);

									decreaseCountdown();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}.start();
				}
				break;
			case R.id.layout_login_pwd_look: //密码转换
				// Flips `codeInput` between masked and plain text and swaps the eye icon to match.
				if (passwordVisible) {
					passwordVisible = false;
					showPasswordButton.setImageResource(R.drawable.icon_ucenter_hyj);
					codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					passwordVisible = true;
					showPasswordButton.setImageResource(R.drawable.icon_ucenter_lyj);
					codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
				}
				break;
			case R.id.layout_login_un_clear: //密码转换
				// Flips `phoneInput` the same way. It is visible only in step 2, when that field
				// holds the new password.
				if (phoneVisible) {
					phoneVisible = false;
					showPhoneButton.setImageResource(R.drawable.icon_ucenter_hyj);
					phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					phoneVisible = true;
					showPhoneButton.setImageResource(R.drawable.icon_ucenter_lyj);
					phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker's result decides whether the voice-code option is shown and clickable for the
		// chosen country.
		boolean b = countryCodePicker.onCountryResult(requestCode, resultCode, data);
		speechCodeView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
		speechCodeView.setClickable(b);
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard2() {
		View v = getCurrentFocus();
		// Returns early when no view has focus or the view is not attached to a window.
		if (v == null) return;
		IBinder token = v.getWindowToken();
		if (token == null) return;
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(token, 0);
	}

	private void sendSpeechCode() {
		String mobileValue = phoneInput.getText().toString().trim();
		String areaCode = countryCodePicker.getCountryCode();
		// The signature input is the country code, then the number, then a fixed suffix. With no
		// country code it signs an empty string instead.
		String raw = TextUtils.isEmpty(countryCodePicker.getCountryCode()) ? "" : countryCodePicker.getCountryCode() + mobileValue + "YOUR_SIGN_SALT";
		String sign = SignUtils.sign(raw);
		ApiRepository.getInstance()
				.submitFormData(mobileValue, 5, areaCode, sign)
				.subscribe(
						new NetGenericityObserver<Object>(getApplicationContext()) {
							@Override
							public void onSubscribed(Disposable d) {
							}

							@Override
							public void onSuccess(Object data, String message) {
							}

							@Override
							public void onFail(int code, String message, NetResultBean<Object> bean) {
								// On failure, `countdown` is set to 1. The next decrement brings
								// it to 0, and the following tick restores the buttons and stops
								// the thread, about a second later.
								countdown = 1;
								ToastUtils.showToast(ForgetPwActivity.this, message);
							}
						}
				);
	}

	private String getTrimmedText(EditText editText) {
		if (editText == null) {
			return "";
		}
		return editText.getText().toString().trim();
	}

	private void decreaseCountdown() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Decrements only while counting and above zero, so the value never goes negative
				// and stays fixed after cancellation.
				if (counting && countdown > 0) {
					countdown--;
				}
			}
		});
	}

	private void verifyCode(String phoneNumber, String code) {
		// A null area code is passed when opened from binding.
		String areaCode = null;
		if (!fromBinding) {
			areaCode = countryCodePicker.getCountryCode();
		}
		ApiRequests.sendSmsCode(getApplicationContext(), new ResponseHandler(this, messageHandler) {

			@Override
			public void setNetError(String msg) {
				messageHandler.obtainMessage(4, msg).sendToTarget();
			}

			@Override
			public void setError(String msg) {
				messageHandler.obtainMessage(4, msg).sendToTarget();
			}

			@Override
			public void setData(Message msg) {

				// The response code picks the handler branch: 0 goes to 5 (enter reset stage),
				// anything else goes to 6 (show error). Both close the waiting popup.
				int code = msg.getData().getInt("code");
				if (code != 0) {
					msg.what = 6;
				} else msg.what = 5;
				messageHandler.sendMessage(msg);
			}

			@Override
			public void setFaild(int status, Response<BaseBean> response, int code) {
			}
		}, phoneNumber, code, areaCode);
	}


	private void resetPassword() {
		String areaCode = null;
		if (!fromBinding) {
			areaCode = countryCodePicker.getCountryCode();
		}
		ResetPwd resetPwd = new ResetPwd();
		resetPwd.setMobile(phone);
		resetPwd.setSmsno(smsNumber);
		// In step 2 `phoneInput` holds the new password, not the phone number.
		resetPwd.setPassword(getTrimmedText(phoneInput));
		resetPwd.setAreaCode(areaCode);
		ApiRepository.getInstance()
				.resetPassword(resetPwd).subscribe(new BaseBeanObserver<BaseBean>(ForgetPwActivity.this) {
			@Override
			public void onSuccess(BaseBean data, String message) {
				handleResetSuccess(data, message);
			}

			@Override
			public void onSubscribed(Disposable d) {
				disposables.add(d);
			}

			// Result code 1 with the "phone" extra hands the number back to the caller before the
			// screen closes.
			public void handleResetSuccess(BaseBean baseBean, String toastMsg) {
				waitingPop.close();
				ToastUtils.showToast(getApplicationContext(), "密码修改成功");
				Intent intent = new Intent();
				intent.putExtra("phone", phone);
				setResult(1, intent);
				finish();
			}

			@Override
			public void onFail(int code, String message, NetResultBean baseBean) {
				waitingPop.close();
				ToastUtils.showToast(getApplicationContext(), message);
				// After a failed reset, the countdown is stopped and the get-code button is
				// restored, with `countdown` back at 60.
				counting = false;
				countdown = 0;
				getCodeButton.setEnabled(true);
				speechCodeView.setEnabled(true);
				getCodeButton.setTextColor(Color.parseColor("#FF0E0E0E"));
				getCodeButton.setText("获取验证码");
				countdown = 60;

			}
		});
	}

	private void sendSmsCode() {
		ApiRepository.getInstance()
				.submitSignedRequest(phone, 5, countryCodePicker.getCountryCode())
				.subscribe(new BaseBeanObserver<BaseBean>(ForgetPwActivity.this) {
					@Override
					public void onSuccess(BaseBean data, String message) {
						handleCodeSent(data, message);
					}

					@Override
					public void onSubscribed(Disposable d) {
						disposables.add(d);
					}

					public void handleCodeSent(BaseBean baseBean, String msg) {
						//验证码发送成功
						smsNumber = baseBean.getYangzhengma();
						codeInput.setFocusable(true);
						codeInput.setFocusableInTouchMode(true);
						codeInput.requestFocus();
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.showSoftInput(codeInput, 0);

					}

					@Override
					public void onFail(int code, String message, NetResultBean baseBean) {
						ToastUtils.showToast(getApplicationContext(), message);
						// The ticking thread is stopped and the button is re-enabled right away.
						// `countdown` is set back to 60 before the queued tick runs, so that tick
						// changes nothing.
						counting = false;
						countdown = 0;
						messageHandler.sendEmptyMessage(1);

						if (countdown == 0) {
							getCodeButton.setEnabled(true);
							speechCodeView.setEnabled(true);
							getCodeButton.setTextColor(Color.parseColor("#FF0E0E0E"));
							getCodeButton.setText("获取验证码");
							countdown = 60;
						} else {
							getCodeButton.setText(countdown + "s");
							getCodeButton.setTextColor(Color.parseColor("#c9c9cb"));
						}
					}
				});
	}

	protected void updateNextButton() {
		// Next is enabled only when both fields are non-blank after trimming. Both text watchers
		// call this, in either step.
		nextButton.setEnabled(!getTrimmedText(codeInput).equals("") && !getTrimmedText(phoneInput).equals(""));
	}

}
