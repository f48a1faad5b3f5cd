package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.MyButton;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Bottom pop with a single phone number. Tapping the number dials it directly with ACTION_CALL,
 * which needs the CALL_PHONE permission.
 */
public class PhonePop extends BasePop implements View.OnClickListener {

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

	public void setPhone(String phone) {
		bt_call_phone.setText(phone);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_call_phone) {
			Intent intent = new Intent(Intent.ACTION_CALL);
			// The number is read back from the button text, so setPhone must be called before the
			// user taps.
			intent.setData(Uri.parse("tel:" + bt_call_phone.getText().toString()));
			mContext.startActivity(intent);
		} else if (id == R.id.layout_pop_photo_cancle) {
			close();
		}
	}

	public AnimatorSet initStartAnimator() {
		AnimatorSet set = new AnimatorSet();
		// Content and backdrop fade in while the panel slides up from 1200 px below, all over 300
		// ms. initEndAnimator plays the exact reverse.
		ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300);
		ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300);
		ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 1200f, 0f).setDuration(300);
		set.play(animator).with(animatorp).with(animatorz);
		return set;
	}

	public AnimatorSet initEndAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300);
		ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300);
		ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 0f, 1200f).setDuration(300);
		set.play(animator).with(animatorp).with(animatorz);
		return set;
	}

}
