/*
 * A full-screen update prompt that can also show download progress. Each constructor inflates the
 * layout and caches its views through initView, so every setter can run right after construction.
 * Callers pick the button layout with setDialogStyle, choose a normal or forced mode with
 * setKeyBackEnable, and register a DialogListener with setupListener. The OK click handler reads
 * the mode flag when it is clicked, and the mode and both button clicks are each reported as a
 * StatService event.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class UpdateDialog extends Dialog {
	/**
	 * 确定 取消按钮均显示
	 */
	public static final int BOTH = 0;
	/**
	 * 只显示确定
	 */
	public static final int ONLYOK = 1;
	/**
	 * 只显示取消
	 */
	public static final int ONLYCANALE = 2;
	/**
	 * Used for inflating the layout, recording statistics events and converting dp to pixels.
	 */
	private Context mContext;
	private ProgressBar pb;//进度条
	private Button btnOk;
	private Button btnCancle;
	private FrameLayout fl_view;
	private TextView tvTitle;
	private TextView tvContent;
	private LinearLayout ll_update;
	private RelativeLayout rl_parent;
	private TextView tv_version;
	/**
	 * Null until setupListener runs; while it is null, both button handlers record nothing and
	 * call nothing.
	 */
	private DialogListener listener;
	private Window window = null;
	
	/**
	 * Each constructor hands its arguments to Dialog and then runs initView, so the cached views
	 * exist before any setter is called.
	 */
	public UpdateDialog(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		initView();
	}

	protected UpdateDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		initView();
	}

	@SuppressLint("InflateParams")
	public void initView() {
		// The layout is inflated with a null parent, so its root layout parameters are not
		// applied; the window size set next decides the size instead.
		setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_update, null));
		Window window = getWindow();
		// The window fills the screen in both directions.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		// These lookups only work after setContentView above; before it they return null.
		tv_version = (TextView)findViewById(R.id.tv_version);
		tvTitle = (TextView) findViewById(R.id.layout_pop_dialog_title);
		tvContent = (TextView) findViewById(R.id.layout_pop_dialog_content);
		rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
		btnCancle = (Button) findViewById(R.id.layout_pop_dialog_cancle);
		ll_update = (LinearLayout)findViewById(R.id.ll_update);
		btnOk = (Button) findViewById(R.id.layout_pop_dialog_update);
		pb = (ProgressBar) findViewById(R.id.layout_pop_dialog_pb);
		ll_update = (LinearLayout) findViewById(R.id.ll_update);
		fl_view = (FrameLayout) findViewById(R.id.fl_view);
	}
	/**
	 * Starts false, so an OK click before any setKeyBackEnable call is recorded as the
	 * forced-upgrade event.
	 */
	private boolean enable;
	/**
	 * The flag is stored because the OK click handler reads it later to choose its statistics
	 * event. true attaches keyListener so back dismisses. false makes ll_update unfocusable, so it
	 * receives no key events, and the dialog not cancelable, so back leaves it up.
	 */
	public void setKeyBackEnable(boolean enable) {
		this.enable = enable;
		setCancelable(enable);
		// Each call records one exposure event, so calling it twice for one showing counts the
		// dialog twice.
		if (enable) {
			StatService.onEvent(mContext, "upgrade-show", "提示升级弹窗-曝光");
			ll_update.setOnKeyListener(keyListener);
		} else {
			StatService.onEvent(mContext, "force upgrade-show", "强更弹窗-曝光");
			ll_update.setOnClickListener(null);
			ll_update.setFocusable(false);
			ll_update.setFocusableInTouchMode(false);
		}
	}

	public void setupListener(DialogListener listener) {
		this.listener = listener;
		// Handlers are attached here rather than in initView, so the buttons do nothing until this
		// method runs.
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither handler dismisses the dialog; closing it is left to the listener's
				// callback.
				if (UpdateDialog.this.listener != null) {
					StatService.onEvent(mContext, "upgrade-cancel_click", "提示升级弹窗-取消按钮点击");
					UpdateDialog.this.listener.onCancleClick();
				}
			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UpdateDialog.this.listener != null) {
					// enable is read at click time, so whichever mode setKeyBackEnable set last
					// picks the event name.
					if (enable) {
						StatService.onEvent(mContext, "upgrade-ok_click", "提示升级弹窗-确定按钮点击");
					} else {
						StatService.onEvent(mContext, "force upgrade-click", "提示升级弹窗-确定按钮点击");
					}
					UpdateDialog.this.listener.onOkClick();
				}
			}
		});
	}
	/**
	 * Values other than BOTH, ONLYOK and ONLYCANALE match no case and change nothing. BOTH and
	 * ONLYCANALE reset the margins and background that ONLYOK sets, so one instance can switch
	 * between styles.
	 */
	public void setDialogStyle(int style) {
		// The cast relies on btnOk sitting inside a LinearLayout; the same params object is edited
		// and then applied again in each case.
		LinearLayout.LayoutParams	btnOkparams = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
		switch (style) {
		case BOTH:
			fl_view.setVisibility(View.VISIBLE);
			btnCancle.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.VISIBLE);
			btnOk.setTextColor(Color.parseColor("#1566ED"));
			btnOkparams.setMargins(0, 0, 0, 0);
			btnOk.setLayoutParams(btnOkparams);
			btnOk.setBackgroundResource(R.drawable.btn_update_bg);
			break;
		case ONLYCANALE:
			fl_view.setVisibility(View.GONE);
			btnCancle.setVisibility(View.VISIBLE);
			btnOk.setVisibility(View.GONE);
			btnOk.setTextColor(Color.parseColor("#1566ED"));
			btnOkparams.setMargins(0, 0, 0, 0);
			btnOk.setLayoutParams(btnOkparams);
			btnOk.setBackgroundResource(R.drawable.btn_update_bg);
			break;
		case ONLYOK:
			fl_view.setVisibility(View.GONE);
			btnCancle.setVisibility(View.GONE);
			btnOk.setVisibility(View.VISIBLE);
			btnOk.setTextColor(Color.parseColor("#FFFFFF"));
			// The lone OK button is inset by 80 dp on each side and 8 dp above and below,
			// converted to pixels for this device.
			btnOkparams.setMargins(DeviceInfo.dpToPx(mContext, 80), DeviceInfo.dpToPx(mContext, 8), DeviceInfo.dpToPx(mContext, 80), DeviceInfo.dpToPx(mContext, 8));
			btnOk.setLayoutParams(btnOkparams);
			btnOk.setBackgroundResource(R.drawable.btn_jishi_update_bg);
			break;
		}
	}

	/**
	 * Leaves indeterminate mode, then sets max before value because ProgressBar clamps progress to
	 * the current max; for example, value 30 with max 120 fills a quarter of the bar.
	 */
	public void setProgress(int value, int max) {
		pb.setIndeterminate(false);
		pb.setMax(max);
		pb.setProgress(value);
	}

	public void setProgressHeight(float height) {
		// New LinearLayout params replace the existing ones: full width and the given dp height,
		// so any margins from the layout are dropped.
		pb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.dpToPx(mContext, height)));
	}

	public void setBtnOkEnable(boolean enable) {
		btnOk.setEnabled(enable);
	}

	/**
	 * This String overload sets the text view in the layout, not the window title; a null or empty
	 * title leaves the current text unchanged.
	 */
	public void setTitle(String title) {
		if (title != null && !"".equals(title)) {
			tvTitle.setText(title);
		}
	}

	/**
	 * The version label is only updated along with non-empty content, and it gets a V prefix:
	 * version "2.1.0" shows as "V2.1.0".
	 */
	public void setContent(String content,String version) {
		if (content != null && !"".equals(content)) {
			tvContent.setText(content);
			tv_version.setText(String.format("V%s", version));
		}
	}

	/**
	 *
	 * @param content
	 * @param version
	 * @param type 是否为更新弹窗  0 为其他，其他为更新弹窗
     */
	public void setContentSet(String content,String version, int type) {
		if (content != null && !"".equals(content)) {
			// A nonzero type formats the version as setContent does; type 0 replaces the version
			// label with fixed prompt text.
			if (type != 0) {
				tvContent.setText(content);
				tv_version.setText(String.format("V%s", version));
			}else{
				tvContent.setText(content);
				tv_version.setText("提示");
			}
		}
	}

	public void setCancleText(String text) {
		if (text != null && !"".equals(text)) {
			btnCancle.setText(text);
		}
	}


	@Override
	public void dismiss() {
		// Every close path, including the back-key listener below, goes through this override and
		// starts the exit animation on rl_parent.
		Animation contentAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_out);
		rl_parent.startAnimation(contentAnim);
		super.dismiss();
	}


	/**
	 * Attached to ll_update only by setKeyBackEnable(true). It consumes only the back key's down
	 * event, after dismissing; other keys and the up event return false.
	 */
	public View.OnKeyListener keyListener = new View.OnKeyListener() {
	        @Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				Log.e("BasePop", "BACK close");
				dismiss();
				return true;
			}
			return false;
		}
	};
	/**
	 * Called after the matching statistics event has been recorded.
	 */
	public interface DialogListener {
		public abstract void onOkClick();
		public abstract void onCancleClick();
	}
}
