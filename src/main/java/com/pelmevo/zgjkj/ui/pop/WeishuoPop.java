/*
 * A two-button confirmation popup on BasePop with a title, a message and a button bar. The
 * constructor inflates the layout, caches the views and sends both button clicks to onClick, which
 * passes the clicked Button to the optional Listener. The visibility methods can reduce it to a
 * single right button by hiding the left side and view_center and swapping the right button's
 * background. The preset methods only change button text, color and typeface. A preset's text is
 * replaced by any later one, but a color or bold typeface stays until another call changes it.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

/**
 * Description: 人证信息确认弹窗<br>
 */
public class WeishuoPop extends BasePop implements View.OnClickListener {
	private TextView tvTitle;
	private TextView tvContent;
	private LinearLayout llBtns;
	private Button btnLeft;
	private Button btnRight;
	private LinearLayout ll_layout_pop_rzmsg_left;
	/**
	 * Optional: onClick skips the callback while this is null, and no click closes the popup by
	 * itself.
	 */
	private Listener listener;
	private View view_center;

	public WeishuoPop(Activity activity) {
		super(activity);

		setContentView(R.layout.layout_pop_weishuo);
		tvTitle = (TextView) findViewById(R.id.layout_pop_rzmsg_title);
		tvContent = (TextView) findViewById(R.id.layout_pop_rzmsg_content);
		llBtns = (LinearLayout) findViewById(R.id.layout_pop_rzmsg_btns);
		btnLeft = (Button) findViewById(R.id.layout_pop_rzmsg_left);
		btnRight = (Button) findViewById(R.id.layout_pop_rzmsg_right);
		view_center = findViewById(R.id.view_center);
		ll_layout_pop_rzmsg_left = (LinearLayout) findViewById(R.id.ll_layout_pop_rzmsg_left);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}

	/**
	 * KeyBack会被屏蔽掉 has为true时，KeyBack有效； 为false时，KeyBack无效；
	 */
	public void setKeyBackEnable(boolean has) {
		if (has) {
			layout.setOnKeyListener(keyListener);
			layout.setFocusable(true);
			layout.setFocusableInTouchMode(true);
		} else {
			layout.setOnClickListener(null);
			layout.setFocusable(false);
			layout.setFocusableInTouchMode(false);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * 设置按钮栏显示or隐藏
	 */
	public void setBtnsVisibility(int visibility) {
		// Any value other than VISIBLE, GONE and INVISIBLE is ignored.
		if (visibility == View.VISIBLE || visibility == View.GONE
				|| visibility == View.INVISIBLE) {
			llBtns.setVisibility(visibility);
		}
	}

	public void setLeftBtnVisibility(int visibility) {
		if (visibility == View.VISIBLE || visibility == View.GONE
				|| visibility == View.INVISIBLE) {
			btnLeft.setVisibility(visibility);
		}
		// Only GONE also applies the single-button background and hides view_center. Passing
		// VISIBLE later does not undo this; setLeftVisibility does.
		if (visibility == View.GONE) {
			btnRight.setBackgroundResource(R.drawable.btn_joinok_bg);
			view_center.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike setLeftBtnVisibility(GONE), this also hides the left button's container
	 * ll_layout_pop_rzmsg_left.
	 */
	public void setLeftGone() {
		ll_layout_pop_rzmsg_left.setVisibility(View.GONE);
		btnLeft.setVisibility(View.GONE);
		btnRight.setBackgroundResource(R.drawable.btn_joinok_bg);
		view_center.setVisibility(View.GONE);
	}

	/**
	 * Reverses setLeftGone, including restoring the right button background used when both buttons
	 * are shown.
	 */
	public void setLeftVisibility() {
		btnLeft.setVisibility(View.VISIBLE);
		ll_layout_pop_rzmsg_left.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.btn_update_bg);
		view_center.setVisibility(View.VISIBLE);
	}

	/**
	 * Every call also hides view_center and the message and applies the single-button background,
	 * even for VISIBLE or an ignored value.
	 */
	public void setRightBtnVisibility(int visibility) {
		if (visibility == View.VISIBLE || visibility == View.GONE
				|| visibility == View.INVISIBLE) {
			btnRight.setVisibility(visibility);
		}
		view_center.setVisibility(View.GONE);
		tvContent.setVisibility(View.GONE);
		btnRight.setBackgroundResource(R.drawable.btn_joinok_bg);
	}

	/**
	 * Null leaves the title as it is; any other text, even empty, is set and makes the title
	 * visible.
	 */
	public void setTitle(String text) {
		if (text != null) {
			tvTitle.setText(text);
			tvTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same rule as setTitle; setRightBtnVisibility hides this view again.
	 */
	public void setContent(String text) {
		if (text != null) {
			tvContent.setText(text);
			tvContent.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Changes only the left color and the right text; the left text keeps whatever was set before.
	 */
	public void setCollection() {
		btnLeft.setTextColor(Color.parseColor("#999999"));
		btnRight.setText("收藏");
	}
	public void setthem() {
		btnLeft.setTextColor(Color.parseColor("#3188ff"));
		btnRight.setText("确定");
	}
	public void setAnswerClose() {
		btnLeft.setText("去意已决");
		btnLeft.setTextColor(Color.parseColor("#999999"));
		btnRight.setText("容我想想");
		btnRight.setTextColor(Color.parseColor("#0C95FF"));
	}
	public void setthems() {
		btnLeft.setTextColor(Color.parseColor("#007AFF"));
		btnRight.setText("立即认证");
	}
	/**
	 * Neither label is checked for null; the left color is reset and the right color is left as it
	 * was.
	 */
	public void setButtomText(String left, String right) {
		btnLeft.setText(left);
		btnLeft.setTextColor(Color.parseColor("#999999"));
		btnRight.setText(right);
	}
	public void setCanclePay() {
		btnLeft.setText("否");
		// No other preset resets the bold typeface, so it stays for later uses of the same
		// instance.
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		btnLeft.setTextColor(Color.parseColor("#007AFF"));
		btnRight.setText("是");
		btnRight.setTextColor(Color.parseColor("#007AFF"));
	}

	public void setFreeRead() {
		btnLeft.setText("取消");
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		btnLeft.setTextColor(Color.parseColor("#999999"));
		btnRight.setText("确认");
		btnRight.setTextColor(Color.parseColor("#007AFF"));
	}

	public void setSubAccount() {
		btnLeft.setText("取消");
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		btnLeft.setTextColor(Color.parseColor("#999999"));
		btnRight.setText("确认添加");
		btnRight.setTextColor(Color.parseColor("#007AFF"));
	}
	/**
	 * Builds a single-button notice: setLeftGone hides the left side first, then the title and
	 * message sizes are set in sp, the default unit of setTextSize.
	 */
	public void setliveVideoDialog() {
		setLeftGone();
		tvTitle.setTextColor(Color.parseColor("#030303"));
		tvTitle.setTextSize(17);
		tvContent.setTextColor(Color.parseColor("#030303"));
		tvContent.setTextSize(13);
		btnRight.setText("我知道了");
		btnRight.setTextColor(Color.parseColor("#0C95FF"));
	}
	/**
	 * Null is ignored here, unlike in setButtomText.
	 */
	public void setLeftBtnText(String text) {
		if (text != null) {
			btnLeft.setText(text);
		}
	}

	public void setRightBtnText(String text) {
		if (text != null) {
			btnRight.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		// The cast holds because only the two buttons use this class as their click listener.
		switch (v.getId()) {
		case R.id.layout_pop_rzmsg_left:
			if (listener != null) {
				listener.leftBtnClick((Button) v);
			}
			break;

		case R.id.layout_pop_rzmsg_right:
			if (listener != null) {
				listener.rightBtnClick((Button) v);
			}
			break;
		}
	}

	/**
	 * Receives the clicked Button so the caller can read or change it.
	 */
	public static interface Listener {
		public void leftBtnClick(Button btnLeft);

		public void rightBtnClick(Button btnRight);
	}
}
