/*
 * Shows a bottom sheet over a dimmed background; it slides up on show and down on close, and
 * offers a delete action and a cancel. The cancel button and taps on the empty area close the
 * popup, and the delete button reports to the ImagePopListener that setupListener stores. The
 * start and end animators each run three 300 ms animations together over the base class's content
 * and fl views and the sheet.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 自定义Dialog
 */
public class ImagePop extends BasePop implements View.OnClickListener {

	/**
	 * 不裁剪图片
	 */
	public static final int NONE = 0;

	private View popContent, empty;

	/**
	 * 存储的图片文件名称
	 */
	private String imgFileName;

	/**
	 * 图片路径地址
	 */
	private String imgPath, imgZoomPath;

	/**
	 * 裁剪图片的宽高比例，不裁剪时为0，默认不裁剪
	 */
	private int aspectX = NONE, aspectY = NONE;

	/**
	 * 监听
	 */
	private ImagePopListener listener;

	public ImagePop(Activity activity) {
		super(activity);
		init();
	}


	/**
	 * @param aspectX
	 *            裁剪比例宽
	 * @param aspectY
	 *            裁剪比例高
	 */
	public ImagePop(Activity activity, int aspectX, int aspectY) {
		super(activity);
		// The crop ratio is stored before init, so the fields are set by the time the layout and
		// animators are built.
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		init();
	}



	private void init() {
		setContentView(R.layout.layout_pop_image);
		// The empty area outside the sheet takes taps, so touching it closes the popup.
		findViewById(R.id.layout_pop_empty).setOnClickListener(this);
		findViewById(R.id.layout_pop_photo_cancle).setOnClickListener(this);
		// popContent has to be assigned before the animators are built, since both slide it.
		popContent = findViewById(R.id.layout_pop_photo);
		findViewById(R.id.bt_delete).setOnClickListener(this);
		setStartAnimator(initStartAnimator());
		setEndAnimator(initEndAnimator());
	}

	public AnimatorSet initStartAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300);
		ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300);
		// The sheet starts 1200 pixels below its resting place and slides up while both layers
		// fade in.
		ObjectAnimator popAnim = ObjectAnimator.ofFloat(popContent, "translationY", 1200, 0).setDuration(300);
		set.play(contentAlpha).with(bgAlpha).with(popAnim);
		return set;
	}

	public AnimatorSet initEndAnimator() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300);
		ObjectAnimator bgAlpha = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300);
		// The reverse of the start set: the sheet slides 1200 pixels down while both layers fade
		// out.
		ObjectAnimator popAnim = ObjectAnimator.ofFloat(popContent, "translationY", 0, 1200).setDuration(300);
		set.play(contentAlpha).with(bgAlpha).with(popAnim);
		return set;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_pop_photo_cancle:
			close();
			break;
		case R.id.bt_delete:
			// Delete only reports to the listener and does not close the popup itself.
			listener.onOkClick();
			break;
		case R.id.layout_pop_empty:
			close();
			break;
		default:
			break;
		}
	}

	/**
	 * 启动监听
	 */
	public void setupListener(ImagePopListener listener) {
		this.listener = listener;
	}

	/**
	 * 自定义弹框接口
	 */
	public static interface ImagePopListener {
		/**
		 * 删除按钮监听
		 */
		void onOkClick();

	}

}
