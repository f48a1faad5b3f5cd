/*
 * Runs a daily punch screen: it loads the user's punch details from the server, shows the card
 * count, sets the punch button by the hour in GMT+8, and scrolls the list of other punches on a
 * timer. Tapping the button posts a punch request and shows a result dialog. Both share paths
 * render the ScrollView to a PNG and open a share menu on it. The detail response, the punch
 * response and the firstLoad flag together decide which text the share image carries. onCreate
 * registers a minute-tick receiver, builds the views and starts the detail load. onDestroy
 * unregisters the receiver and stops the scroll timer.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.PunchCardBean;
import com.pelmevo.zgjkj.beans.PunchCardDetailsBean;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.RequestBuilder;
import com.pelmevo.zgjkj.nohttp.net4001.ResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.PunchScrollTask;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import user.UserManager;
import com.pelmevo.zgjkj.weight.DialogPop;
import com.yanzhenjie.nohttp.Priority;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

/**
 * Suppresses the deprecation warnings from the Resources.getColor(int) and drawing-cache calls
 * used below.
 */
@SuppressWarnings("deprecation")
public class PunchCardActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the loading view, which is laid over the content until the detail request succeeds.
	 */
	private RelativeLayout punchContainer;
	private LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_punch_card);
		StatusBarCompat.setStatusBarColor(PunchCardActivity.this, this.getResources().getColor(R.color.cardbule), true);
		// Broadcasts are delivered on the main thread, so a tick cannot reach the receiver before
		// initViews below has assigned todayCardView.
		intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_TIME_TICK);
		timeChangeReceiver = new TimeChangeReceiver();
		registerReceiver(timeChangeReceiver, intentFilter);
		initViews();
		// Calls loadPunchDetails, the first of its three callers; the loading view's retry and a
		// login result with code 1 are the other two.
		loadPunchDetails();
	}

	private IntentFilter intentFilter;

	/**
	 * Must run before any request, because both request listeners use waitingPop, loadingView and
	 * the text views found here.
	 */
	private void initViews() {
		initWaitingPop();
		rootLayout = (RelativeLayout) findViewById(R.id.punch_parent);
		punchContainer = (RelativeLayout) findViewById(R.id.punch_parent1);
		cardNameSecondView = (TextView) findViewById(R.id.punch_card_name_sencond);
		loadingView = new LoadingView(PunchCardActivity.this);
		loadingView.setLoadingViewState(1);
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
			@Override
			public void load() {
				// Retrying sends the same detail request again; the listener updates this same
				// loadingView.
				loadPunchDetails();
			}
		});
		punchContainer.addView(loadingView);
		cardListView = (ListView) findViewById(R.id.card_listView);
		cardCountView = (TextView) findViewById(R.id.tv_card_count);// 卡牌数量
		addFriendView = (ImageView) findViewById(R.id.iv_pushcard_addfriend);// 邀请好友
		walletView = (TextView) findViewById(R.id.tv_my_moneny);// 我的钱包
		rulerLayout = (LinearLayout) findViewById(R.id.ll_huodong_ruler);// 活动规则
		backView = (ImageView) findViewById(R.id.iv_card_back);
		backView.setOnClickListener(this);
		todayCardView = (TextView) findViewById(R.id.tv_today_card);
		// Keeps the button closed until showPunchDetails or the receiver decides that punching is
		// open.
		todayCardView.setEnabled(false);
		todayCardView.setOnClickListener(this);
		addFriendView.setOnClickListener(this);
		walletView.setOnClickListener(this);
		rulerLayout.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scrollView);// 分享的页面
		qrCodeView = (ImageView) findViewById(R.id.iv_erweima01);
		punchCardNameView = (TextView) findViewById(R.id.punch_card_name);// 分享页面设置title
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_card_back:
			finish();
			break;
		case R.id.iv_pushcard_addfriend:
			EventReporter.reportEvent(PunchCardActivity.this, "redpacket_click", "打卡页-分享");
			// While firstLoad is true, no punch has succeeded on this visit. The share header then
			// comes from the detail response: the login texts if the user is logged in and has
			// already punched, and the not-logged-in texts otherwise. Once a punch succeeds, the
			// texts from the punch response are used instead.
			if (firstLoad) {
				if (punchCardDetails != null) {
					if (UserManager.getInstance().isLoggedIn()) {
						if (punchCardDetails.isDakaed()) {
							if (StringUtils.isNotEmpty(loginText1)) {
								punchCardNameView.setText(Html.fromHtml(loginText1));
							}
							if (StringUtils.isNotEmpty(loginText2)) {
								cardNameSecondView.setText(loginText2);
							}
						} else {
							if (StringUtils.isNotEmpty(punchCardDetails.getUnlogin_text1())) {
								punchCardNameView.setText(Html.fromHtml(punchCardDetails.getUnlogin_text1()));
							}
							// Unlike the other texts, the second not-logged-in text is set even
							// when empty.
							cardNameSecondView.setText(punchCardDetails.getUnlogin_text2());
						}
					} else {
						if (StringUtils.isNotEmpty(punchCardDetails.getUnlogin_text1())) {
							punchCardNameView.setText(Html.fromHtml(punchCardDetails.getUnlogin_text1()));
						}
						cardNameSecondView.setText(punchCardDetails.getUnlogin_text2());
					}
				}
			} else {
				if (StringUtils.isNotEmpty(loginText1)) {
					punchCardNameView.setText(Html.fromHtml(loginText1));
				}
				if (StringUtils.isNotEmpty(loginText2)) {
					cardNameSecondView.setText(loginText2);
				}
			}
			// The capture and save run only after storage permission is granted, because the image
			// is written to external storage.
			PermissionHelper checker = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
				@Override
				public void granted() {
					Bitmap bitmap = captureView(scrollView);
					// This directory plus the name below and the ".png" that saveBitmap appends
					// gives exactly sharePicPath, which the share menu then reads.
					String path = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
					saveBitmap(bitmap, path, "punchcard_share_img");
					ensureSharePop();
					sharePop.setShowButtom(false);
					sharePop.setHaiBaoShare(false);
					sharePop.setShareImagePath(sharePicPath);
					sharePop.show(v);
				}
			});
			checker.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
			break;
		case R.id.ll_huodong_ruler:
			Intent intent = new Intent(this, DefaultBrowserActivity.class);
			intent.putExtra("url", "http://mobile.punchapp.example/app/hongbao/index.html");
			startActivity(intent);
			break;
		case R.id.tv_my_moneny:
			EventReporter.reportEvent(PunchCardActivity.this, "person_click", "我的_钱包");
			if (!checkLogin()) {
				return;
			}
			Intent intent3 = new Intent(this, MyWalletActivity.class);
			startActivity(intent3);
			break;
		case R.id.tv_today_card:
			// Without a login, checkLogin starts the login screen, and its result reloads the
			// details.
			if (!checkLogin()) {
				return;
			}
			// Disabled before the request so a second tap cannot send another punch while this one
			// is in flight; each response path turns it back on.
			todayCardView.setEnabled(false);
			requestPunchCard();
			break;
		default:
			break;
		}
	}

	// 本次进入页面后尚未打卡
	private boolean firstLoad = true;
	/**
	 * Set by both the detail response and the punch response. The later of the two wins, and the
	 * share header is built from these.
	 */
	private String loginText1;
	private String loginText2;

	private Timer timer;
	private TextView dialogMoneyView;
	private TextView dialogTodayCardView;
	private static final String FORMAT = "###,###";
	private LinearLayout rulerLayout;
	private ImageView backView,addFriendView;
	private TextView cardCountView, walletView, todayCardView, punchCardNameView, cardNameSecondView;
	private ListView cardListView;
	/**
	 * Must stay in step with the directory and name passed to saveBitmap, since the share menu
	 * opens this path.
	 */
	private String sharePicPath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/punchcard_share_img.png";
	private ShareMenuPop sharePop;
	private DialogPop punchDialog;
	private RelativeLayout rootLayout;
	private ScrollView scrollView;
	private ImageView qrCodeView;
	private List<PunchCardDetailsBean.PunchData> punchDatas;
	private TimeChangeReceiver timeChangeReceiver;
	private WaitingPop waitingPop;

	/**
	 * Groups thousands with no decimals, so "1234567" becomes "1,234,567" and "12.6" becomes "13".
	 * A non-numeric count makes parseDouble throw NumberFormatException, which nothing here
	 * catches.
	 */
	private static String formatCount(String count) {
		DecimalFormat df = new DecimalFormat(FORMAT);
		return df.format(Double.parseDouble(count));
	}

	private void requestPunchCard() {
		waitingPop.show(rootLayout);
		new RequestBuilder(FilePaths.ApiUrls.PUNCH_CARD_URL).setWhat(175).setResultClass(PunchCardBean.class)
				.setListener(new ResponseListener() {
					@Override
					protected void onSucceed(int what, HttpResponse response) {
						// response.getCode() is the HTTP status. content.getCode() below is the
						// server's own result, where 0 means the punch succeeded.
						if (response.getCode() == 200) {
							todayCardView.setEnabled(true);
							PunchCardBean content = (PunchCardBean) response.getResult();
							if (content != null) {
								loginText1 = content.getLogin_text1();
								loginText2 = content.getLogin_text2();
								// From here on, sharing uses the texts from the punch response
								// rather than the details.
								firstLoad = false;
								waitingPop.close();
								if (content.getCode() == 0) {
									showPunchDialog(content);
								} else {
									String msg = content.getErrorMsg();
									ToastUtils.show(getApplicationContext(), msg);
								}
							}
						} else {
							waitingPop.close();
							todayCardView.setEnabled(true);
							ToastUtils.show(getApplicationContext(), "打卡失败");
						}
					}

					@Override
					public void onFailed(int what, HttpResponse response, int code) {
						waitingPop.close();
						todayCardView.setEnabled(true);
						ToastUtils.show(getApplicationContext(), "打卡失败");
					}

					@Override
					protected void onFinish(int what) {
						super.onFinish(what);
						// onFinish closes the waiting pop in every case, including a 200 whose
						// result is null, which skips the close above.
						waitingPop.close();
					}
				}).execute();;
	}

	private PunchScrollTask scrollTask;
	private PunchCardDetailsBean punchCardDetails;

	private void initWaitingPop() {
		waitingPop = new WaitingPop(this);
	}

	private void loadPunchDetails() {
		new RequestBuilder(FilePaths.ApiUrls.PUNCH_CARD_DETAILS_URL).setWhat(176).setResultClass(PunchCardDetailsBean.class).setPriority(Priority.HIGHEST)
				.setListener(new ResponseListener() {
					@Override
					protected void onSucceed(int what, HttpResponse response) {
						if (response.getCode() == 200) {
							punchCardDetails = (PunchCardDetailsBean) response.getResult();
							if (punchCardDetails != null) {
								loginText1 = punchCardDetails.getLogin_text1();
								loginText2 = punchCardDetails.getLogin_text2();
								// A 200 with a non-zero result code is shown like a failed
								// request, as loading state 2.
								if (punchCardDetails.getCode() == 0) {
									loadingView.setVisibility(View.GONE);
									if (punchCardDetails != null) {
										showPunchDetails(punchCardDetails);
									}
								} else {
									loadingView.setLoadingViewState(2);
								}
							}
						} else {
							loadingView.setLoadingViewState(2);
						}
					}

					@Override
					public void onFailed(int what, HttpResponse response, int code) {
						loadingView.setLoadingViewState(2);
						// Passes the failure code so the loading view can pick its reload hint.
						loadingView.setTvReloadtip(code);
					}

					@Override
					protected void onFinish(int what) {
						super.onFinish(what);
					}
				}).execute();
	}

	private void showPunchDetails(PunchCardDetailsBean result) {
		if (StringUtils.isNotEmpty(result.getCount())) {
			cardCountView.setText(formatCount(result.getCount()));
		}
		// The hour is taken in GMT+8 whatever the device zone, so the check matches the
		// receiver's. Punching is open for hours 7 through 22, which is 7:00 to 22:59. At 23:30 or
		// 6:10 the button stays closed and shows the opening hours.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if (result.isDakaed()) {
			todayCardView.setText("今日已打卡");
			todayCardView.setEnabled(false);
			todayCardView.setBackgroundResource(R.drawable.icon_ucenter_bkd);
		} else {
			if (hour >= 7 && hour <= 22) {
				todayCardView.setText("打卡");
				todayCardView.setEnabled(true);
				todayCardView.setBackgroundResource(R.drawable.icon_ucenter_kd);
			} else {
				todayCardView.setText("每天7:00到23:00");
				todayCardView.setEnabled(false);
				todayCardView.setBackgroundResource(R.drawable.icon_ucenter_bkd);
			}
		}
		punchDatas = result.getDatas();
		// A cancelled Timer cannot be scheduled again, so any earlier timer and task are stopped
		// and a new Timer is made. Otherwise a reload would leave two tasks scrolling the list.
		if (null != timer) {
			timer.cancel();
		}
		if (null != scrollTask) {
			scrollTask.cancel();
			scrollTask = null;
		}
		timer = new Timer();
		if (punchDatas != null && punchDatas.size() > 0) {
			scrollTask = new PunchScrollTask(this, cardListView, punchDatas);
			// Starts after 10 ms and then runs every 10 ms; with no data no task is scheduled.
			timer.schedule(scrollTask, 10, 10);
		}
	}

	/**
	 * Handed to the share menu; it adds no handling of its own.
	 */
	@SuppressLint("HandlerLeak")
	private Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public static Bitmap captureView(ScrollView scrollView) {
		scrollView.setDrawingCacheEnabled(true);
		// Measuring with UNSPECIFIED lets the content take its full height, so the bitmap holds
		// the whole scrolled page, not just the visible part.
		scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
		scrollView.buildDrawingCache();
		// The copy is taken before the cache is disabled, because disabling the cache releases the
		// cached bitmap.
		Bitmap bitmap = Bitmap.createBitmap(scrollView.getDrawingCache());
		scrollView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Does nothing when external storage is not mounted. Missing directories are created first. If
	 * PNG compression reports false or an IO error occurs, the partial file is deleted, and the
	 * stream is closed in every case.
	 */
	public static void saveBitmap(Bitmap bm, String path, String name) {
		if (isSdCardMounted()) {
			File fileF = new File(path);
			if (!fileF.exists()) {
				fileF.mkdirs();
			}
			File myCaptureFile = new File(path, name + ".png");
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(myCaptureFile);
				if (bm != null && bm.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
					fos.flush();
				} else if (bm != null) {
					myCaptureFile.delete();
				}
			} catch (FileNotFoundException e) {
				myCaptureFile.delete();
				e.printStackTrace();
			} catch (IOException e) {
				myCaptureFile.delete();
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false after starting the login screen with request code 1, so callers simply stop.
	 */
	private boolean checkLogin() {
		if (UserManager.getInstance().isLoggedIn()) {
			return true;
		} else {
			QuicklyLoginActivity.startForResult(this, 1);
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads on result code 1 from any started activity; the request code is not checked.
		if (resultCode == 1) {
			loadPunchDetails();
		}
	}

	/**
	 * Creates the share menu once and reuses it. The share text parameters are empty because only
	 * the saved image is shared.
	 */
	private void ensureSharePop() {
		if (null == sharePop) {
			sharePop = new ShareMenuPop(this, shareHandler);
			sharePop.setShareParams("", "", "", "");
			sharePop.setDownloadVisible(false);
			sharePop.setTextSizeVisible(false);
		}
	}

	private void showPunchDialog(PunchCardBean content) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_punch_card, null);
		dialogMoneyView = (TextView) view.findViewById(R.id.tv_dialog_punchcard_money);
		String moneyStringStr = content.getAmount();
		if (StringUtils.isNotEmpty(moneyStringStr)) {
			SpannableString ss = new SpannableString(moneyStringStr);
			// Only the last character of the amount gets the dark colour and the 40 px size. For a
			// five-character amount, only index 4 is restyled.
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(40), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			dialogMoneyView.setText(ss);
		}
		dialogTodayCardView = (TextView) view.findViewById(R.id.tv_dialog_today_card);
		// Auth status 0 or 4 offers the VIP action; any other status offers sharing.
		if (UserManager.getInstance().getAuthStatus() == 0 || UserManager.getInstance().getAuthStatus() == 4) {
			dialogTodayCardView.setText("领取健康界VIP");
		} else {
			dialogTodayCardView.setText("邀请好友来赚钱");
		}
		dialogTodayCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click branch is chosen by comparing the label text, so the labels set above
				// and these comparisons must change together.
				if (dialogTodayCardView.getText().toString().equals("领取健康界VIP")) {
					EventReporter.reportEvent(PunchCardActivity.this, "redpacket_click", "打卡成功-领取VIP");
					EventReporter.reportEvent(getApplicationContext(), "person_click", "我的_认证");
					PersonalCertificateActivity.start(getBaseContext());
					if (punchDialog != null)
						punchDialog.dismiss();
				} else if (dialogTodayCardView.getText().toString().equals("邀请好友来赚钱")) {
					EventReporter.reportEvent(PunchCardActivity.this, "redpacket_click", "打卡成功-分享");
					// Reads the punchCardDetails loaded earlier. If it showed no punch yet, the
					// header switches to the login texts before capture.
					if (!punchCardDetails.isDakaed()) {
						if (StringUtils.isNotEmpty(loginText1)) {
							punchCardNameView.setText(Html.fromHtml(loginText1));
						}
						if (StringUtils.isNotEmpty(loginText2)) {
							cardNameSecondView.setText(loginText2);
						}
					}
					PermissionHelper checker = new PermissionHelper(PunchCardActivity.this, new PermissionHelper.PermissionCallback() {
						@Override
						public void granted() {
							Bitmap bitmap = captureView(scrollView);
							String path = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
							saveBitmap(bitmap, path, "punchcard_share_img");
							ensureSharePop();
							sharePop.setShowButtom(false);
							sharePop.setHaiBaoShare(false);
							sharePop.setShareImagePath(sharePicPath);
							// Anchored to the root layout, because the dialog covering the page is
							// dismissed right after.
							sharePop.show(rootLayout);
							if (punchDialog != null) {
								punchDialog.dismiss();
							}
						}
					});
					checker.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
				}
			}
		});
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		punchDialog = new DialogPop(this, view);
		punchDialog.setOnDismissListener(new DialogPop.DismissListener() {
			@Override
			public void onDismiss(int reason) {
				EventReporter.reportEvent(PunchCardActivity.this, "redpacket_click", "打卡页-关闭");
			}
		});
		punchDialog.show();
		// Setting this exact label also keeps the minute receiver from reopening the button later
		// that hour.
		todayCardView.setText("今日已打卡");
		todayCardView.setEnabled(false);
		todayCardView.setBackgroundResource(R.drawable.icon_ucenter_bkd);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(timeChangeReceiver);
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		if (null != scrollTask) {
			scrollTask.cancel();
			scrollTask = null;
		}
	}

	class TimeChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
			case Intent.ACTION_TIME_CHANGED:
				Toast.makeText(context, "时间到啦", Toast.LENGTH_SHORT).show();
				break;
			case Intent.ACTION_TIME_TICK:
				// 每分钟检查一次，到7点时开放打卡
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
				// Uses the same GMT+8 hour as showPunchDetails, so both agree on when punching
				// opens.
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				// The receiver fires once a minute. Every tick in hour 7 sets the button to its
				// open state unless today is already punched. Ticks at other hours change nothing here.
				if (hour == 7 && !"今日已打卡".equals(todayCardView.getText().toString())) {
					todayCardView.setText("打卡");
					todayCardView.setEnabled(true);
					todayCardView.setBackgroundResource(R.drawable.icon_ucenter_kd);
				}
				break;
			}
		}
	}

}
