/*
 * Shows a generic confirm popup with a title, a message and up to two buttons. Callers set the
 * texts through the setters and choose which buttons show with setDialogStyle. setupListener
 * forwards button taps to DialogPopListener, and until it is called the buttons have no click
 * handlers. Back-key handling is switched on or off through the base class's layout view and key
 * listener.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

/**
 * 自定义Dialog
 */
public class DialogPop extends BasePop {

	private TextView tvTitle, tvContent;

	private Button btnCancle, btnOk;

	/**
	 * 显示确定和取消按钮
	 */
	public static final int BOTH = 0;

	/**
	 * 只显示确定按钮
	 */
	public static final int ONLYOK = 1;

	/**
	 * 只显示取消按钮
	 */
	public static final int ONLYCANALE = 2;

	/**
	 * 监听
	 */
	private DialogPopListener listener;

	public DialogPop(Activity activity) {
		super(activity);
		setContentView(R.layout.layout_pop_dialog);
		initView();
	}

	/**
	 * 是否支持点击返回键操作
	 * 
	 * @param enable
	 *            是否可用 为true时，则支持；反之，则不可用
	 */
	public void setKeyBackEnable(boolean enable) {
		// Key events reach only a focused view, so enabling makes the layout focusable, in touch
		// mode too, and attaches the key listener; disabling removes all three.
		if (enable) {
			layout.setFocusable(true);
			layout.setFocusableInTouchMode(true);
			layout.setOnKeyListener(keyListener);
		} else {
			layout.setOnKeyListener(null);
			layout.setFocusable(false);
			layout.setFocusableInTouchMode(false);
		}
	}

	/**
	 * 启动监听
	 */
	public void setupListener(DialogPopListener listener) {
		this.listener = listener;
		// Both handlers check listener for null, so setupListener(null) leaves the buttons doing
		// nothing.
		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (DialogPop.this.listener != null) {
					DialogPop.this.listener.onCancleClick();
				}
			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (DialogPop.this.listener != null) {
					DialogPop.this.listener.onOkClick();
				}
			}
		});
	}

	/**
	 * 设置弹框样式
	 * 
	 * @param style
	 *            0显示确定和取消按钮，1只显示确定按钮，2只显示取消按钮
	 */
	public void setDialogStyle(int style) {
		// Any value other than 0, 1 or 2, such as 3, leaves both buttons as they are.
		switch (style) {
		case BOTH:
			btnCancle.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.VISIBLE);
			break;
		case ONLYOK:
			btnCancle.setVisibility(View.GONE);
			btnOk.setVisibility(View.VISIBLE);
			break;
		case ONLYCANALE:
			btnCancle.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	private void initView() {
		tvTitle = (TextView) findViewById(R.id.layout_pop_dialog_title);
		tvContent = (TextView) findViewById(R.id.layout_pop_dialog_content);
		btnCancle = (Button) findViewById(R.id.layout_pop_dialog_cancle);
		// The layout_pop_dialog_update view acts as the OK button.
		btnOk = (Button) findViewById(R.id.layout_pop_dialog_update);
	}

	/**
	 * Disabling the OK button also stops its taps from reaching onOkClick.
	 */
	public void setBtnOkEnable(boolean enable) {
		btnOk.setEnabled(enable);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            字符串不为空时显示，为空时不显示
	 */
	public void setTitle(String title) {
		if (null != title && !"".equals(title)) {
			tvTitle.setText(title);
		}
	}

	/**
	 * 设置内容
	 * 
	 * @param content
	 *            字符串不为空时显示，为空时不显示
	 */
	public void setContent(String content) {
		if (null != content && !"".equals(content)) {
			tvContent.setText(content);
		}
	}

	/**
	 * 设置取消按钮文本
	 */
	public void setCancleText(String cancle) {
		// Null or "" keeps the current label, so these setters can only replace text, never clear
		// it.
		if (null != cancle && !"".equals(cancle)) {
			btnCancle.setText(cancle);
		}
	}

	/**
	 * 设置确定按钮文本
	 */
	public void setOkText(String ok) {
		if (null != ok && !"".equals(ok)) {
			btnOk.setText(ok);
		}
	}

	/**
	 * 自定义弹框接口
	 */
	public static interface DialogPopListener {

		/**
		 * 确定按钮监听
		 */
		void onOkClick();

		/**
		 * 取消按钮监听
		 */
		void onCancleClick();
	}

}
