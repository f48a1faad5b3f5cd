/*
 * Offers a bottom pop with one phone-number button and a cancel row. Tapping the number asks
 * PermissionHelper for the call permission. On grant it dials the button's current text, and on
 * refusal it shows a toast. The two animator builders make matching 300 ms fade-and-slide sets
 * over the base pop's content and fl views and this pop's panel.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Bottom pop with a single phone number. Tapping the number asks for the CALL_PHONE permission,
 * then dials it directly with ACTION_CALL.
 */
public class PhonePop extends BasePop implements View.OnClickListener {

	/**
	 * Panel that the animator sets slide vertically.
	 */
	private View popContent;

	private MyButton bt_call_phone;

	private LinearLayout layout_pop_photo_cancle;

	public PhonePop(Activity context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.layout_pop_phone);
		popContent = findViewById(R.id.layout_pop_photo);
		bt_call_phone = (MyButton) findViewById(R.id.bt_call_phone);
		bt_call_phone.setOnClickListener(this);
		layout_pop_photo_cancle = (LinearLayout) findViewById(R.id.layout_pop_photo_cancle);
		layout_pop_photo_cancle.setOnClickListener(this);
	}

	/**
	 * The number is kept only as the button's text. The dial intent reads it back from there.
	 */
	public void setPhone(String phone) {
		bt_call_phone.setText(phone);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_call_phone) {
			// mContext is cast to FragmentActivity, so the context passed to the constructor must
			// be one.
			new PermissionHelper((FragmentActivity) mContext, new PermissionHelper.PermissionCallback() {
				@Override
				public void granted() {
					Intent intent = new Intent(Intent.ACTION_CALL);
					// The button text is appended to "tel:" as is. For example, "12345" gives the
					// URI tel:12345.
					intent.setData(Uri.parse("tel:" + bt_call_phone.getText().toString()));
					mContext.startActivity(intent);
				}

				@Override
				public void refuse() {
					ToastUtils.showToast(mContext, "电话权限被拒绝,无法使用拨打电话功能。");
				}
			}).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission());
		} else if (id == R.id.layout_pop_photo_cancle) {
			close();
		}
	}

	/**
	 * All three animators run together for 300 ms: content and fl fade from 0 to 1 alpha while the
	 * panel rises from 1200 px below to its resting place.
	 */
	public AnimatorSet initStartAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300);
		ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300);
		ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 1200f, 0f).setDuration(300);
		set.play(animator).with(animatorp).with(animatorz);
		return set;
	}

	/**
	 * This is the reverse of the start set: both views fade to 0 and the panel drops 1200 px over
	 * the same 300 ms.
	 */
	public AnimatorSet initEndAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300);
		ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300);
		ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 0f, 1200f).setDuration(300);
		set.play(animator).with(animatorp).with(animatorz);
		return set;
	}

}
