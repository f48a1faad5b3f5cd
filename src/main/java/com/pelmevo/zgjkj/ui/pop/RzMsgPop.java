/*
 * Shows a message pop with a title, body text and two buttons. The text setters ignore null. The
 * visibility setters accept only VISIBLE, GONE or INVISIBLE. Hiding the left button, or any call
 * that sets the right button's visibility, gives the right button the single-button background and
 * hides the divider. Button clicks go to an optional Listener together with the button itself.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

public class RzMsgPop extends BasePop implements View.OnClickListener {

	private TextView tvTitle;
	private TextView tvContent;
	private LinearLayout llBtns;
	private Button btnLeft;
	private Button btnRight;
	private Listener listener;
	/**
	 * Divider between the two buttons, hidden when only one button is styled to show.
	 */
	private View view_center;
	public RzMsgPop(Activity context) {
		super(context);
		setContentView(R.layout.layout_pop_rzmsg);
		tvTitle = (TextView) findViewById(R.id.layout_pop_rzmsg_title);
		tvContent = (TextView) findViewById(R.id.layout_pop_rzmsg_content);
		llBtns = (LinearLayout) findViewById(R.id.layout_pop_rzmsg_btns);
		btnLeft = (Button) findViewById(R.id.layout_pop_rzmsg_left);
		btnRight = (Button) findViewById(R.id.layout_pop_rzmsg_right);
		view_center = findViewById(R.id.view_center);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
	}
	
	/**
	 * 设置是否允许返回键或触摸关闭弹窗功能 true开启；false禁止关闭
	 * @param isEnable
	 */
	public void setKeyBackEnable(boolean isEnable) {
		// true attaches the base key listener and makes the layout focusable again. false drops
		// the click listener and focus, so the layout gets no key events.
		if (isEnable) {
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
	 * 设置按钮（父容器）的可见性
	 * @param visibility
	 */
	public void setBtnsVisibility(int visibility) {
		// Only the three View visibility constants are applied, and any other int leaves the
		// buttons as they are.
		boolean isChange = true;
		switch (visibility) {
		case View.VISIBLE:
		case View.GONE:
		case View.INVISIBLE:
			isChange = true;
			break;
		default:
			isChange = false;
			break;
		}
		if (isChange) {
			llBtns.setVisibility(visibility);
		}
	}
	
	/**
	 * 设置左按钮的可见性
	 * @param visibility
	 */
	public void setLeftBtnVisibility(int visibility){
		boolean isChange = true;
		switch (visibility) {
		case View.VISIBLE:
		case View.GONE:
		case View.INVISIBLE:
			isChange = true;
			break;
		default:
			isChange = false;
			break;
		}
		if (isChange) {
			btnLeft.setVisibility(visibility);
		}
		
		// Only GONE, and not INVISIBLE, gives the right button the single-button background and
		// hides the divider.
		if(visibility == View.GONE){
			btnRight.setBackgroundResource(R.drawable.btn_joinok_bg);
			view_center.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置右按钮的可见性
	 * @param visibility
	 */
	public void setRightBtnVisibility(int visibility){
		boolean isChange = true;
		switch (visibility) {
		case View.VISIBLE:
		case View.GONE:
		case View.INVISIBLE:
			isChange = true;
			break;
		default:
			isChange = false;
			break;
		}
		if (isChange) {
			btnRight.setVisibility(visibility);
		}
		// These three steps run whatever the argument is. Even setRightBtnVisibility(View.VISIBLE)
		// hides the body text and the divider.
		view_center.setVisibility(View.GONE);
		tvContent.setVisibility(View.GONE);
		btnRight.setBackgroundResource(R.drawable.btn_joinok_bg);
	}
	
	
	
	/**
	 * 设置弹窗标题
	 * @param title
	 */
	public void setTitle(String title) {
		// A null title is ignored, while an empty string clears the text.
		if (title != null) {
			tvTitle.setText(title);
		}
	}
	
	/**
	 * 设置弹窗正文
	 * @param content
	 */
	public void setContent(String content) {
		if (content != null) {
			tvContent.setText(content);
		}
	}
	
	public void setLeftBtnText(String leftBtnText) {
		if (leftBtnText != null) {
			btnLeft.setText(leftBtnText);
		}
	}
	
	public void setRightBtnText(String rightBtnText) {
		if (rightBtnText != null) {
			btnRight.setText(rightBtnText);
		}
	}

	@Override
	public void onClick(View v) {
		// Both ids belong to the buttons found in the constructor, which is why v is cast to
		// Button. If no listener is set, the click is ignored.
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
	 * Set through setListener. Each method receives the button that was tapped.
	 */
	public static interface Listener {
		/**
		 * 弹窗中左按钮的点击事件
		 * @param btnLeft  左按钮本身
		 */
		public void leftBtnClick(Button btnLeft);

		/**
		 * 弹窗中右按钮的点击事件
		 * @param btnRight  右按钮本身
		 */
		public void rightBtnClick(Button btnRight);
	}
}
