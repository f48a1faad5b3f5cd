/*
 * Shows a pay-to-continue popup for image or video content, with a price message, a pay button, a
 * close button and a progress overlay. For a price, the caller sets isVideo through setVideo
 * before calling setScore, so the message gets the right ending. setFinishTask instead shows the
 * two parts of a task string and relabels the pay button. setupListener routes both buttons to
 * onClick, which forwards them to ImagePayListener.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

/**
 * 图片二级屏
 */
@SuppressLint("ResourceAsColor")
public class ImagePayDialog extends BasePop implements View.OnClickListener {

	private Button bt_pay;

	private ImageView  iv_reward_close;

	/**
	 * 监听
	 */
	private ImagePayListener listener;
	private TextView tv_money;
	private TextView tv_money2;
	private String finishTask = "";
	/**
	 * Chooses the price message's ending in setScore: playback when true, continued reading when
	 * false.
	 */
	private boolean isVideo = false;
	private RelativeLayout rl_progressbar;


	public ImagePayDialog(Activity context) {
		super(context);
		this.context=context;
		setContentView(R.layout.layout_pop_image_pay);
		initView();
	}

	/**
	 * 是否支持点击返回键操作
	 * 
	 * @param enable
	 *            是否可用 为true时，则支持；反之，则不可用
	 */
	public void setKeyBackEnable(boolean enable) {
		if (enable) {
			layout.setOnKeyListener(keyListener);
			layout.setFocusable(true);
			layout.setFocusableInTouchMode(true);
		} else {
			layout.setOnClickListener(null);
			layout.setFocusable(false);
			layout.setFocusableInTouchMode(false);
		}
	}

	/**
	 * 启动监听
	 */
	public void setupListener(ImagePayListener listener) {
		this.listener = listener;
		// Both buttons share this dialog's onClick, which tells them apart by view id.
		iv_reward_close.setOnClickListener(ImagePayDialog.this);
		bt_pay.setOnClickListener(ImagePayDialog.this);
	}

	private void initView() {
		tv_money = ((TextView) findViewById(R.id.tv_money));
		tv_money2 = ((TextView) findViewById(R.id.tv_money2));
		iv_reward_close = ((ImageView) findViewById(R.id.iv_reward_close));
		bt_pay = ((Button) findViewById(R.id.bt_pay));
		rl_progressbar = ((RelativeLayout) findViewById(R.id.rl_progressbar));
	}

	public void setFinishTask(String finishTask) {
		this.finishTask = finishTask;
		// -1 selects the task-text branch of setScore rather than a price.
		setScore(-1);
	}


	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setScore(int score) {
		if (score == -1) {
			// String.split takes a regular expression, where a bare "|" would match the empty
			// string and split between every character, so the separator is first replaced with a
			// literal token.
			finishTask = finishTask.replace("|", "aaa");
			String s1 = "", s2 = "";
			String[] ss = finishTask.split("aaa");
			// The first part goes to tv_money and the last to tv_money2: "A|B|C" shows "A" and
			// "C", and text with no separator shows it whole with an empty second line.
			for (int i = 0; i < ss.length; i++) {
				if (i == 0) {
					s1 = ss[i];
				} else {
					s2 = ss[i];
				}
			}
			tv_money.setText(s1);
			tv_money2.setVisibility(View.VISIBLE);
			tv_money2.setText(s2);
			bt_pay.setText("去领取");
		} else {
			// The amount is wrapped in a font tag coloured with the pay_et resource value; for 3
			// the message reads "支付3元人民币" plus the ending chosen by isVideo.
			if (isVideo) {
				tv_money.setText(Html.fromHtml("支付<font color='"
						+ mContext.getResources().getColor(R.color.pay_et)
						+ "' >" + score + "</font>元人民币，可进行播放~"));

			} else {
				tv_money.setText(Html.fromHtml("支付<font color='"
						+ mContext.getResources().getColor(R.color.pay_et)
						+ "' >" + score + "</font>元人民币，可继续查阅~"));
			}
		}
	}

	/**
	 * Same message as the int overload, but the amount is inserted as given and has no -1 case.
	 */
	public void setScore(String score) {

		if (isVideo) {
			tv_money.setText(Html.fromHtml("支付<font color='"
					+ mContext.getResources().getColor(R.color.pay_et) + "' >"
					+ score + "</font>元人民币，可进行播放~"));

		} else {
			tv_money.setText(Html.fromHtml("支付<font color='"
					+ mContext.getResources().getColor(R.color.pay_et) + "' >"
					+ score + "</font>元人民币，可继续查阅~"));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_reward_close:
			if (listener != null) {
				this.listener.onClose();
			}
			break;
		case R.id.bt_pay:
			if (listener != null) {
				// Both buttons are enabled again before the callback, so the callback can disable
				// them afterwards.
				iv_reward_close.setEnabled(true);
				bt_pay.setEnabled(true);
				this.listener.onOkClick();
			}
			break;
		}
	}

	public static interface ImagePayListener {
		void onOkClick();

		void onClose();
	}

	private Context context;

	public void setBtnOkEnable(boolean enable) {
		bt_pay.setEnabled(enable);
	}

	public void setVisibility() {

	}

	/**
	 * Enables or disables the close button; a disabled button does not call onClick.
	 */
	public void setRewardClose(boolean enable) {
		iv_reward_close.setEnabled(enable);
	}

	/**
	 * Shows the progress overlay; nothing in this class hides it again.
	 */
	public void setVisibilityVISIBLE() {
		rl_progressbar.setVisibility(View.VISIBLE);
	}

}
