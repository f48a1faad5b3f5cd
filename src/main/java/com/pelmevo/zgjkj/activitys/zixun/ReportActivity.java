/*
 * Collects a report about one object, identified by the objId and objType intent extras, and posts
 * it to the report endpoint as JSON. Six reason checkboxes and a free-text box feed
 * updateSubmitButton, which enables the submit button only when something has been chosen or
 * typed. On submit, a user who is not logged in is sent to the login screen; otherwise the checked
 * reasons are joined with "&" and sent together with the trimmed text. A reply with HTTP 200 and
 * body code 0 closes the screen, and any other outcome shows a failure toast. A keyboard-status
 * view and a touch handler keep the text box usable inside the ScrollView.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.JuBaoBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.utils.SoftKeyBoardSatusView;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.RequestMethod;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click, touch, check-change and keyboard listener, so each callback
 * either branches on the view id or just re-evaluates the submit button.
 */
public class ReportActivity extends BaseActivity implements OnClickListener, OnTouchListener, CompoundButton.OnCheckedChangeListener,
        SoftKeyBoardSatusView.SoftKeyBoardListener {

	int screenHeight;// 屏幕高度
	SoftKeyBoardSatusView softKeyBoardStatusView;

	private View repoty_bt;
	private EditText ed_jubao;

	/**
	 * Used only to post delayed runnables; the nested class holds the activity through a
	 * WeakReference rather than as an implicit outer reference.
	 */
	private final ReportHandler handler = new ReportHandler(this);

	private CheckBox cb_adver;
	private CheckBox cb_cuozi;
	private CheckBox cb_xujia;
	private CheckBox cb_weifa;
	private CheckBox cb_qinquan;
	private CheckBox cb_seqing;

	private ScrollView scrollView;

	private InputMethodManager inputMethodManager;

	/**
	 * Both values are copied into the JuBaoBean unchanged; a missing objId extra leaves this null
	 * and it is sent that way.
	 */
	private String objId; // 被举报的对象ID
	private int objType; // 被举报对象类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		objId = getIntent().getStringExtra("objId");
		// Falls back to type 1 when the caller did not put an objType extra.
		objType = getIntent().getIntExtra("objType", 1);
		setContentView(R.layout.activity_report);
		StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);

		findViewById(R.id.ll_report_legacy).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_report).setVisibility(View.GONE);
		softKeyBoardStatusView = (SoftKeyBoardSatusView) findViewById(R.id.login_soft_status_view);
		repoty_bt = findViewById(R.id.repory_bt);
		repoty_bt.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so the button can only start disabled if it
		// is turned off after the listener is attached; updateSubmitButton later switches it on or
		// off.
		repoty_bt.setClickable(false);
		ed_jubao = (EditText) findViewById(R.id.ed_jubao);
		scrollView = (ScrollView) findViewById(R.id.scroll01);
		// 计算屏幕高度
		WindowManager managerService = getWindowManager();
		Display defaultDisplay = managerService.getDefaultDisplay();
		// Display.getHeight gives the full display height in pixels.
		screenHeight = defaultDisplay.getHeight();
		softKeyBoardStatusView.setSoftKeyBoardListener(this);
		// onTouch below lets the text box scroll its own content instead of the surrounding
		// ScrollView taking the drag.
		ed_jubao.setOnTouchListener(this);

		LinearLayout rl_back = (LinearLayout) findViewById(R.id.actionbar_back);
		rl_back.setOnClickListener(this);
		this.inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

		RelativeLayout rl_adver = (RelativeLayout) findViewById(R.id.rl_adver);// 营销广告
		RelativeLayout rl_cuozi = (RelativeLayout) findViewById(R.id.rl_cuozi);// 错别字多
		RelativeLayout rl_xujia = (RelativeLayout) findViewById(R.id.rl_xujia);// 内容虚假
		RelativeLayout rl_weifa = (RelativeLayout) findViewById(R.id.rl_weifa);// 涉嫌违法犯罪
		RelativeLayout rl_qinquan = (RelativeLayout) findViewById(R.id.rl_qinquan);// 侵权
		RelativeLayout rl_seqing = (RelativeLayout) findViewById(R.id.rl_seqing);// 低俗色情

		cb_adver = (CheckBox) findViewById(R.id.cb_adver);
		cb_cuozi = (CheckBox) findViewById(R.id.cb_cuozi);
		cb_xujia = (CheckBox) findViewById(R.id.cb_xujia);
		cb_weifa = (CheckBox) findViewById(R.id.cb_weifa);
		cb_qinquan = (CheckBox) findViewById(R.id.cb_qinquan);
		cb_seqing = (CheckBox) findViewById(R.id.cb_seqing);

		cb_adver.setOnCheckedChangeListener(this);
		cb_cuozi.setOnCheckedChangeListener(this);
		cb_xujia.setOnCheckedChangeListener(this);
		cb_weifa.setOnCheckedChangeListener(this);
		cb_qinquan.setOnCheckedChangeListener(this);
		cb_seqing.setOnCheckedChangeListener(this);

		rl_adver.setOnClickListener(this);// 营销广告
		rl_cuozi.setOnClickListener(this);// 错别字多
		rl_xujia.setOnClickListener(this);// 内容虚假
		rl_weifa.setOnClickListener(this);// 涉嫌违法犯罪
		rl_qinquan.setOnClickListener(this);// 侵权
		rl_seqing.setOnClickListener(this);// 低俗色情
		// Only afterTextChanged does anything, so typing into or clearing the box enables or
		// disables the submit button right away.
		ed_jubao.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateSubmitButton();
			}
		});
	}

	/**
	 * 滚动到ScrollView底部
	 * */
	private void scrollToBottom() {
		// The 10 ms delay lets fullScroll run after the current callback returns rather than
		// inside it, so the scroll uses the ScrollView's layout as it stands after that callback.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		}, 10);
	}

	/**
	 * 测试View是否可滚动
	 */
	private boolean isTextScrollable(EditText editText) {
		int scrollY = editText.getScrollY();
		// Compares the text layout's height with the visible content height (view height minus
		// compound top and bottom padding). For example, layout 500, view 300, paddings 20 and 20
		// give 500 - 260 = 240, so maxScrollY is 239 and scrollY 0 returns true. With a 100 px
		// layout the range is -160 and maxScrollY is -161, so scrollY 0 satisfies neither test and
		// the method returns false.
		int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
		int maxScrollY = scrollRange - 1;
		if (scrollRange == 0)
			return false;
		else {
			return scrollY > 0 || scrollY < maxScrollY;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs for any view this listener is attached to, but only ed_jubao registers it, so the
		// cursor is shown whenever the text box is touched.
		ed_jubao.setCursorVisible(true);
		switch (v.getId()) {
		case R.id.ed_jubao:
			if (isTextScrollable(ed_jubao)) {
				// While the text can scroll, the parent is told not to intercept the gesture, so
				// vertical drags move the text instead of the ScrollView. ACTION_UP releases this
				// so later gestures reach the parent again.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				if (event.getAction() == MotionEvent.ACTION_UP)
					v.getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event to the EditText itself, so focus, cursor placement and
		// text scrolling still work.
		return false;
	}

	@Override
	public void onKeyboardShown(int keyboardHeight) {
		// The page is scrolled to the bottom when the keyboard appears, so the text box and submit
		// button at the bottom of the ScrollView are moved into view.
		scrollToBottom();
	}

	@Override
	public void onSizeChange(int w, int h, int oldw, int oldh) {
	}

	@Override
	public void onKeyboardHidden(int keyboardHeight) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_adver:// 营销广告
			// Each reason row toggles its checkbox. setChecked also fires onCheckedChanged, which
			// refreshes the button as well, so the button state is evaluated twice per tap.
			cb_adver.setChecked(!cb_adver.isChecked());
			updateSubmitButton();
			break;
		case R.id.rl_cuozi:// 错别字多
			cb_cuozi.setChecked(!cb_cuozi.isChecked());
			updateSubmitButton();
			break;
		case R.id.rl_xujia:// 内容虚假
			cb_xujia.setChecked(!cb_xujia.isChecked());
			updateSubmitButton();
			break;
		case R.id.rl_weifa:// 涉嫌违法犯罪
			cb_weifa.setChecked(!cb_weifa.isChecked());
			updateSubmitButton();
			break;
		case R.id.rl_qinquan:// 侵权
			cb_qinquan.setChecked(!cb_qinquan.isChecked());
			updateSubmitButton();
			break;
		case R.id.rl_seqing:// 低俗色情
			cb_seqing.setChecked(!cb_seqing.isChecked());
			updateSubmitButton();
			break;
		case R.id.actionbar_back:// 返回
			// The keyboard is hidden using the text box's window token before the screen goes
			// back.
			inputMethodManager.hideSoftInputFromWindow(ed_jubao.getWindowToken(), 0);
			onBackPressed();
			break;
		case R.id.repory_bt:// 提交举报
			if (!UserSession.getInstance().isLogined()) {
				// Nothing is sent in this branch; the user has to tap submit again after logging
				// in.
				QuicklyLoginActivity.startLogin(this);
			} else {
				JuBaoBean juBaoBean = new JuBaoBean();
				juBaoBean.setObjType(objType);
				juBaoBean.setObjId(objId);
				List<String> juBaoList = new ArrayList<>();
				// Reasons are collected in a fixed order, the order of the checkboxes, regardless
				// of which one was ticked first.
				if (cb_adver.isChecked()) {
					juBaoList.add("\u8425\u9500\u5e7f\u544a");
				}
				if (cb_cuozi.isChecked()) {
					juBaoList.add("\u9519\u522b\u5b57\u591a");
				}
				if (cb_xujia.isChecked()) {
					juBaoList.add("\u5185\u5bb9\u4e0d\u5b9e");
				}
				if (cb_weifa.isChecked()) {
					juBaoList.add("\u6d89\u5acc\u8fdd\u6cd5\u72af\u7f6a");
				}
				if (cb_qinquan.isChecked()) {
					juBaoList.add("\u4fb5\u6743\uff08\u6284\u88ad\u3001\u4fb5\u72af\u540d\u8a89\u6743\uff09");
				}
				if (cb_seqing.isChecked()) {
					juBaoList.add("\u4f4e\u4fd7\u8272\u60c5");
				}
				StringBuilder stringBuilder = new StringBuilder();
				// The first reason is appended as is and each later one is preceded by "&": with
				// reasons A, B and C checked the result is "A&B&C", and with one checked there is
				// no separator.
				for (int i = 0; i < juBaoList.size(); i++) {
					if (i == 0) {
						stringBuilder.append(juBaoList.get(i));
					} else {
						stringBuilder.append("&");
						stringBuilder.append(juBaoList.get(i));
					}
				}
				// tipoffs1 stays unset when no reason is checked, for example when the user only
				// typed text.
				if (juBaoList.size() > 0) {
					juBaoBean.setTipoffs1(stringBuilder.toString());
				}
				if (StringUtils.isNotEmpty(ed_jubao.getText().toString().trim())) {
					// Whitespace-only input counts as empty, so tipoffs2 is either unset or set to
					// the trimmed text.
					juBaoBean.setTipoffs2(ed_jubao.getText().toString().trim());
				}
				String jsonBody = GsonUtils.toJson(juBaoBean);
				ApiRequest apiRequest = new ApiRequest(ApiUrls.REPORT_URL, RequestMethod.POST);
				apiRequest.withCancelSign(169).setResponseType(BaseBean.class).setCallback(new ItemCallback() {
					@Override
					protected void onItemBound(int action, HttpResponse response) {
						// Success needs both HTTP 200 and a BaseBean code of 0; only then does the
						// screen close.
						if (response.getResponseCode() == 200) {
							BaseBean basebean = (BaseBean) response.getResult();
							if (basebean.getCode() == 0) {
								ToastUtils.showToast(getApplicationContext(), "\u4e3e\u62a5\u6210\u529f");
								finish();
							} else {
								ToastUtils.showToast(getApplicationContext(), "\u4e3e\u62a5\u5931\u8d25");
							}
						} else {
							ToastUtils.showToast(getApplicationContext(), "\u4e3e\u62a5\u5931\u8d25");
						}
					}

					@Override
					public void onItemAction(int action, HttpResponse response, int what) {
						// Every outcome routed here shows the same failure toast, and the screen
						// stays open so the user can retry.
						ToastUtils.showToast(getApplicationContext(), "\u4e3e\u62a5\u5931\u8d25");
					}
				}).setJsonBody(jsonBody).execute();
			}
			break;
		}
	}

	public void updateSubmitButton() {
		// Enabled when at least one reason is checked or the trimmed text is non-empty; whitespace
		// alone keeps the button disabled. The background drawable is switched together with
		// clickability so the button looks the way it behaves.
		if (cb_adver.isChecked() || cb_cuozi.isChecked() || cb_xujia.isChecked() || cb_weifa.isChecked() || cb_qinquan.isChecked() || cb_seqing.isChecked() || StringUtils.isNotEmpty(ed_jubao.getText().toString().trim())) {
			repoty_bt.setBackgroundResource(R.drawable.wz_xq_guanzhu_bg);
			repoty_bt.setClickable(true);
		} else {
			repoty_bt.setBackgroundResource(R.drawable.wz_xq_guanzhu_bg_weixuan);
			repoty_bt.setClickable(false);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		updateSubmitButton();
	}

	/**
	 * handleMessage does nothing; the handler is only used by scrollToBottom to post a runnable.
	 */
	static class ReportHandler extends Handler {
		WeakReference<ReportActivity> activityRef;

		public ReportHandler(ReportActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
		}
	}
}
