/*
 * A comment input bar for a lesson, inflated into this layout, with a text field, an emoji toggle,
 * a send button, a gift button and a character counter. A text watcher keeps strComment as the
 * trimmed text and enables sending only for 1 to fontLimit characters. The emoji toggle switches
 * between the soft keyboard and the emoji panel, and mIsFaceShow records which one is up. Sending
 * checks login, submits strComment for lessonId, and reports the result to the host's Handler. The
 * host must call setmContext before any touch, key or click reaches the view, because those
 * handlers use the input manager and window attributes set there.
 */
package com.pelmevo.zgjkj.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.ContentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.yanzhenjie.nohttp.rest.Response;

public class EdittextInputView extends RelativeLayout implements View.OnClickListener
{
	private MyEditText layout_pop_pinglun_input;
	private ImageView layout_pop_pinglun_face, layout_pop_pinglun_liwu;
	private TextView layout_pop_pinglun_tvNum, layout_pop_pinglun_btn;
	public ApplicationData appData;
	private Activity mContext;
	/**
	 * Window attributes of the host activity; the back-key handler reads their softInputMode.
	 */
	private WindowManager.LayoutParams mWindowNanagerParams;
	InputMethodManager imm;
	private WaitingPop popWait;
	private Handler mHandler;
	private ContentBean contentBean;
	/**
	 * True only while the emoji panel is visible; every path that shows or hides the panel updates
	 * it.
	 */
	private boolean mIsFaceShow = false;
	private EmojiKeyboard mFaceRoot;
	/**
	 * Trimmed text from the last edit; this is what gets sent and put in the result bundle.
	 */
	private String strComment;
	/**
	 * 字体限制数量
	 */
	private int fontLimit = 500;
	/**
	 * Lesson the comment is submitted for; it stays 0 unless setLessonId is called.
	 */
	private int lessonId;
	private View mLayout;

	public EdittextInputView(Context context) {
		super(context);
		initView(context);
	}

	public EdittextInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public EdittextInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as root attaches the inflated tree here, so mLayout.findViewById and
		// findViewById search the same views.
		mLayout = inflate(context, R.layout.layout_dialog_play, this);
		layout_pop_pinglun_input = (MyEditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
		layout_pop_pinglun_face = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
		layout_pop_pinglun_tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
		layout_pop_pinglun_btn = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_btn);
		layout_pop_pinglun_input.requestFocus();
		layout_pop_pinglun_liwu = (ImageView) findViewById(R.id.layout_pop_pinglun_liwu);
		setListener();
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmContext(Activity mContext) {
		this.mContext = mContext;
		mWindowNanagerParams = mContext.getWindow().getAttributes();
		imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	@SuppressLint("ClickableViewAccessibility")
	public void setListener() {
		layout_pop_pinglun_input.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Shows the keyboard and closes the emoji panel on any touch. Returning false lets
				// the field still handle the touch itself, for example to place the caret.
				imm.showSoftInput(layout_pop_pinglun_input, 0);
				mFaceRoot.setVisibility(View.GONE);
				mIsFaceShow = false;
				return false;
			}
		});

		layout_pop_pinglun_input.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					// On back release, when the window is in the visible soft-input state or the
					// panel is showing, the back press is consumed to close the panel; otherwise
					// it passes on to the activity.
					if (mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE || mIsFaceShow) {
						mFaceRoot.setVisibility(View.GONE);
						mIsFaceShow = false;
						return true;
					}
				}
				return false;
			}
		});

		layout_pop_pinglun_face.setOnClickListener(this);
		layout_pop_pinglun_btn.setOnClickListener(this);
		layout_pop_pinglun_liwu.setOnClickListener(this);
		// Assigned after the touch and key listeners are registered; those listeners only run on
		// later user input, by which time this field is set.
		mFaceRoot = (EmojiKeyboard)mLayout. findViewById(R.id.face_ll);
		mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener()
		{
			@Override
			public void onEmojiSelected(String pEmojiCode) {
				EmojiKeyboard.insertEmoji(layout_pop_pinglun_input, pEmojiCode);
			}

			@Override
			public void onDeleteClick() {
				EmojiKeyboard.sendDeleteKey(layout_pop_pinglun_input);
			}
		});

		layout_pop_pinglun_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {	}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	}
			@Override
			public void afterTextChanged(Editable s) {
				// Length counts the trimmed text, so "  ab  " shows "2/500". At 501 characters the
				// counter turns to the alert color and send is disabled.
				strComment = s.toString().trim();
				int l = strComment.length();
				layout_pop_pinglun_tvNum.setText(l + "/" + fontLimit);
				if (l > fontLimit) {
					layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#ff3300"));
				} else {
					layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#999999"));
				}

				if (strComment.length() > 0 && l <= fontLimit) {
					layout_pop_pinglun_btn.setEnabled(true);
				} else {
					layout_pop_pinglun_btn.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Lets the host close the emoji panel without touching the keyboard.
	 */
	public void hideFaceRoot() {
		mFaceRoot.setVisibility(View.GONE);
		mIsFaceShow = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_pop_pinglun_face:
				if (!mIsFaceShow) {
					// 隐藏软件盘
					imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0);
					try {
						Thread.sleep(80);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					mFaceRoot.setVisibility(View.VISIBLE);
					mIsFaceShow = true;
				} else {
					mFaceRoot.setVisibility(View.GONE);
					// 显示软件盘
					imm.showSoftInput(layout_pop_pinglun_input, 0);
					mIsFaceShow = false;
				}
				break;
			case R.id.layout_pop_pinglun_btn:
				// Checks the untrimmed text; whitespace-only input passes this check but is
				// stopped by the trimmed check in clickSendBtn.
				if (TextUtils.isEmpty(layout_pop_pinglun_input.getText().toString())) {
					ToastUtils.showToast("不能发送空白消息");
					return;
				}
				clickSendBtn();
				break;
			case R.id.layout_pop_pinglun_liwu:
				// The gift button only posts event 30 through EventBusHelper; nothing else in this
				// view handles it.
				EventBusHelper.newBuilder(30).post();
				break;
		}
	}

	/**
	 * 点击发送
	 */
	private void clickSendBtn() {

		final Message data = new Message();
		final Bundle bundle = new Bundle();
		bundle.putString("comment",strComment);
		// Without a login it opens QuicklyLoginActivity with request code 1 and sends nothing; the
		// typed text is kept.
		if (!UserSession.getInstance().isLogined()) {
			QuicklyLoginActivity.startForResult(mContext, 1);
			return;
		}

		if (strComment == null || strComment.trim().equals("")) {
			return;
		}
		// The wait dialog is dismissed in both callbacks; a non-200 response only shows a toast
		// and sends no Message.
		ToastUtils.showWaitDialog(mContext);
		ApiRequests.submitLessonComment(mContext, new BaseResponseListener() {
			@Override
			public void onSucceed(int what, Response<BaseBean> response) {
				super.onSucceed(what, response);
				ToastUtils.dismissWaitDialog();
				if (response.getHeaders().getResponseCode() == 200) {
					bundle.putSerializable("datas", response.get());
					data.setData(bundle);
					// The host Handler tells the outcome by what (3 success, 6 failure) and reads
					// the "comment" and "datas" entries of the bundle.
					if (response.get().getCode() != 0) { //发送失败
						data.what = 6;
						mHandler.sendMessage(data);
					} else { //发送成功
						data.what = 3;
						mHandler.sendMessage(data);
					}
				}else{
					ToastUtils.showToast("网络异常");
				}
			}

			@Override
			public void onFailed(int what, Response response) {
				super.onFailed(what, response);
				// A failed request gets a fresh Message with a local BaseBean (code 102) in the
				// same bundle, so the host receives the same what 6 shape.
				Message message = new Message();
				BaseBean baseBean = new BaseBean();
				baseBean.setCode(102);
				baseBean.setErrorMsg("发送失败");
				bundle.putSerializable("datas", baseBean);
				message.setData(bundle);
				message.what = 6;
				mHandler.sendMessage(message);
				ToastUtils.dismissWaitDialog();
			}
		}, lessonId, strComment);
		// Runs as soon as the request is queued, not when it succeeds. The watcher then sees empty
		// text, sets strComment to "" and disables send.
		clearInput();
	}

	/**
	 * 清除数据
	 */
	public void clearInput() {
		// Also clears the hint, not just the text.
		if (layout_pop_pinglun_input != null) {
			layout_pop_pinglun_input.setHint("");
			layout_pop_pinglun_input.setText("");
		}
	}

	/**
	 * 设置底部按钮：true 显示发送按钮，false 显示礼物按钮
	 *
	 * @param isLive
	 */
	public void setButtomView(boolean isLive)
	{
		if (isLive)
		{
			layout_pop_pinglun_btn.setVisibility(View.VISIBLE);
			layout_pop_pinglun_liwu.setVisibility(View.GONE);
		} else
		{
			layout_pop_pinglun_btn.setVisibility(View.GONE);
			layout_pop_pinglun_liwu.setVisibility(View.VISIBLE);
		}

	}
}
