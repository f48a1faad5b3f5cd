/*
 * Base for popups that drop down under an anchor view at half the screen width and at a height the
 * caller gives, dimming the host activity while shown. Subclasses supply the content through
 * getLayout, which the constructor calls. showDrawerPop shows the popup and sets the window alpha
 * to 0.8, and onDismiss restores full opacity only when canBack is false.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public abstract class DrawerPopupWindow extends PopupWindow implements
		PopupWindow.OnDismissListener {

	/**
	 * When true, dismissing leaves the host window's alpha unchanged.
	 */
	protected boolean canBack;

	private View mAnchor;

	protected Context mContext;

	public DrawerPopupWindow(Context context, View anchor, int height,
			boolean canBackground) {
		super(context);
		mAnchor = anchor;
		mContext = context;
		this.canBack = canBackground;
		// Half the screen width, cut to an int: 1080 pixels give 540.
		int width = (int) (ScreenUtils.getScreenWidth(context) * 0.5);
		// getLayout runs inside this superclass constructor, before a subclass's own field
		// initialisers and constructor body, so it cannot rely on them.
		setContentView(getLayout());
		setWidth(width);
		setHeight(height);
		// Focusable and outside-touchable with a background, a tap outside or the back key
		// dismisses the popup, which runs onDismiss.
		setFocusable(true);
		setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_bg_white));
		setOutsideTouchable(true);
		setAnimationStyle(R.style.popupWindow_anim_style_person_certificate);
		setOnDismissListener(this);
	}

	abstract View getLayout();

	/**
	 * 显示弹框
	 */
	public void showDrawerPop() {
		showAsDropDown(mAnchor, 0, 0);
		backgroundAlpha(0.8f);
	}

	protected void backgroundAlpha(float bgAlpha) {
		// Dimming needs an Activity's window; any other Context makes this a no-op.
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			// 此处可以根据二级屏的布局来修改背景色的透明值
			lp.alpha = bgAlpha;
			activity.getWindow().setAttributes(lp);
		}
	}

	@Override
	public void onDismiss() {
		if (!canBack) {
			backgroundAlpha(1f);
		}
	}
}
