/*
 * A BasePop showing the waiting layout. Its setKeyBackEnable decides whether the inherited layout
 * view becomes focusable and gets the inherited key listener, and so whether back key events can
 * reach it.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;

import com.pelmevo.zgjkj.R;

/**
 * 等待弹窗
 */
public class WaitingPop extends BasePop {

	public WaitingPop(Activity activity) {
		super(activity);
		setContentView(R.layout.layout_pop_wait);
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

}
