package org.fenriro;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.pop.CopyrightPop;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.rest.Response;

import org.geometerplus.android.fbreader.FBReaderMainActivity;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

@SuppressLint("NewApi")
public class TopView extends Fragment implements OnClickListener {
	private RelativeLayout topBar;
	private ImageView backButton, markButton, copyrightButton, collectionButton, shareButton;
	private View dividerLine;
	private FBReaderApp fbReaderApp;
	/**
	 * Item shown in the reader; while null, share and collect taps return early and the collection
	 * icon stays in its not-collected form.
	 */
	private ImagePagerBean imagePager;
	private FBReaderMainActivity readerActivity;
	private CopyrightPop copyrightPop;
	private ShareMenuPop shareMenuPop;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message, whatever its code, first dismisses the share popup's waiting
			// indicator.
			if (shareMenuPop != null)
				shareMenuPop.closeWaiting();
			switch (msg.what) {
			case 1001:
				Toast.makeText(getActivity(), "您的网络不给力啊!", Toast.LENGTH_SHORT).show();
				break;
			// share result
			case 2:
				if (shareMenuPop != null) {
					shareMenuPop.closeWaiting();
				}
				// arg1 0 is failure, 1 success and 2 cancel; a failure whose object's class simple
				// name is one of the two Wechat exception names gets the client-unavailable text
				// instead of the generic failure text.
				if (msg.arg1 == 0) {
					int tips;
					if (!"WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())
							&& !"WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
						tips = R.string.share_failed;
					} else {
						tips = R.string.wechat_client_inavailable;
					}
					Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
				} else if (msg.arg1 == 1) {
					// On success msg.obj is cast to String and passed with the item id and the
					// constant 4 to the share-score helper.
					ShareScoreHelper.shareScore((String) msg.obj, imagePager.getDatas().getId(),
							4, getActivity());
					Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
				} else if (msg.arg1 == 2) {
					Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
				}
				break;
			// collect request failed; arg1: 1 = add, 2 = cancel
			case 11:
				String errorMsg = msg.getData().getString("errorMsg");
				// toggleCollect already swapped the icon, so a failed add (arg1 1) sets the flag
				// back to false and a failed cancel (arg1 2) back to true; applyTheme then
				// restores the icon from the flag.
				if (msg.arg1 == 1) {
					imagePager.getDatas().setCollected(false);
					applyTheme();
				} else if (msg.arg1 == 2) {
					imagePager.getDatas().setCollected(true);
					applyTheme();
				}
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
				break;
			// collect request succeeded; arg1: 1 = add, 2 = cancel
			case 12:
				int code = msg.getData().getInt("code");
				// requestCollect only sends 12 when code is 0, so this check passes for every
				// message it sends.
				if (code == 0) {
					if (msg.arg1 == 1) {
						ToastUtils.showToast(getActivity(), "收藏成功");
						// The -1 defaults apply only if the bundle lacks these keys.
						int scoreChange = msg.getData().getInt("iscoreChange", -1);
						String scoreTitle = msg.getData().getString("scoreTitle");
						int uiType = msg.getData().getInt("UIType", -1);
						IntegralHelper.showAwardDialog(((FragmentActivity)getActivity()).getSupportFragmentManager(), scoreTitle, scoreChange,
								uiType);
						imagePager.getDatas().setCollected(true);
						applyTheme();
					} else if (msg.arg1 == 2) {
						ToastUtils.showToast(getActivity(), "取消收藏");
						imagePager.getDatas().setCollected(false);
						applyTheme();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.topview, container,false);
		topBar = (RelativeLayout) view.findViewById(R.id.maintop);
		backButton = (ImageView) view.findViewById(R.id.bt_back);
		markButton = (ImageView) view.findViewById(R.id.bt_mark);
		copyrightButton = (ImageView) view.findViewById(R.id.iv_copyright);
		collectionButton = (ImageView) view.findViewById(R.id.iv_collection);
		shareButton = (ImageView) view.findViewById(R.id.iv_share);
		dividerLine = view.findViewById(R.id.view_line);
		// markButton and topBar clicks reach the default branch of onClick and do nothing.
		backButton.setOnClickListener(this);
		markButton.setOnClickListener(this);
		topBar.setOnClickListener(this);
		copyrightButton.setOnClickListener(this);
		collectionButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// applyTheme reads fbReaderApp, so it must be set before the call below; the null checks
		// keep the references from an earlier call.
		if(fbReaderApp == null) fbReaderApp = (FBReaderApp) FBReaderApp.Instance();
		if(readerActivity == null) readerActivity = (FBReaderMainActivity)getActivity();
		applyTheme();
	}

	

	/**
	 * 同步样式
	 */
	public void applyTheme() {
		String themeName = fbReaderApp.ViewOptions.ColorProfileName.getValue();
		if (themeName.equals("colorc9")) {
			topBar.setBackgroundColor(Color.parseColor("#C2E2C6"));
			dividerLine.setBackgroundColor(Color.parseColor("#ACD4B2"));
			backButton.setImageResource(R.drawable.back);
			shareButton.setImageResource(R.drawable.icon_fenxiang_black);
			if(imagePager != null){
				if(imagePager.getDatas().isCollected()){
					collectionButton.setImageResource(R.drawable.icon_sc_p);
				}else{
					collectionButton.setImageResource(R.drawable.icon_sc);
				}
			}else{
				collectionButton.setImageResource(R.drawable.icon_sc);
			}
		} else if (themeName.equals("colorbf")) {
			topBar.setBackgroundColor(Color.parseColor("#141416"));
			dividerLine.setBackgroundColor(Color.parseColor("#323232"));
			backButton.setImageResource(R.drawable.back2);
			shareButton.setImageResource(R.drawable.icon_fenxiang2);
			if(imagePager != null){
				if(imagePager.getDatas().isCollected()){
					collectionButton.setImageResource(R.drawable.icon_sc_p);
				}else{
					collectionButton.setImageResource(R.drawable.icon_sc2);
				}
			}else{
				collectionButton.setImageResource(R.drawable.icon_sc2);
			}
		} else {
			topBar.setBackgroundColor(Color.parseColor("#FAFAFA"));
			dividerLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
			backButton.setImageResource(R.drawable.back);
			shareButton.setImageResource(R.drawable.icon_fenxiang_black);
			if(imagePager != null){
				if(imagePager.getDatas().isCollected()){
					collectionButton.setImageResource(R.drawable.icon_sc_p);
				}else{
					collectionButton.setImageResource(R.drawable.icon_sc);
				}
			}else{
				collectionButton.setImageResource(R.drawable.icon_sc);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Reads the current book and text-view page position from the FBReaderApp singleton.
	 */
	public static void trackPagePosition(String pageName) {
		FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
		app.getCurrentBook();
		app.getTextView().pagePosition();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_back:
			getActivity().finish();
			break;
		case R.id.iv_collection:
			toggleCollect();
			break;
		case R.id.iv_copyright:
			showCopyright();
			break;
		case R.id.iv_share:
			share();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Lazily creates the share popup, hides its bottom button, fills it from the bean's share
	 * title, image, description and URL, and shows it over this fragment's view.
	 */
	private void share(){
		if (imagePager == null)
			return;
		if (shareMenuPop == null) {
			shareMenuPop = new ShareMenuPop(getActivity());
		}
		
		shareMenuPop.setShowButtom(false);

		if (imagePager != null) {
			Logger.logErrorTagged("内容",imagePager.getDatas().getDesc());
			shareMenuPop.setShareParams(imagePager.getDatas().getShareTitle(),
					imagePager.getDatas().getShareImg(),
					imagePager.getDatas().getDesc(),
					imagePager.getDatas().getShareUrl(), true);
			shareMenuPop.show(getView());
		}
	}
	
	/**
	 * Changes the icon before the request finishes; the handler's message 11 reverts it if the
	 * request fails. Users who are not logged in are sent to the login screen with request code 3
	 * instead.
	 */
	private void toggleCollect() {
		if (imagePager == null)
			return;
		if (UserSession.getInstance().isLogined()) {
			if (imagePager != null && imagePager.getDatas() != null) {
				// Collected items send type 2 (cancel) and get the theme's not-collected icon;
				// others send type 1 (add) and get icon_sc_p.
				if (imagePager.getDatas().isCollected()) {
					String themeName = fbReaderApp.ViewOptions.ColorProfileName.getValue();
					if (themeName.equals("colorc9")) {
						collectionButton.setImageResource(R.drawable.icon_sc);
					} else if (themeName.equals("colorbf")) {
						collectionButton.setImageResource(R.drawable.icon_sc2);
					} else {
						collectionButton.setImageResource(R.drawable.icon_sc);
					}
					requestCollect(imagePager.getDatas().getId(), 2);
				} else {
					collectionButton.setImageResource(R.drawable.icon_sc_p);
					requestCollect(imagePager.getDatas().getId(), 1);
				}
			}
		} else {
			QuicklyLoginActivity.startForResult(this.getActivity(), 3);
		}
	}

	/**
	 * 请求收藏
	 * */
	public void requestCollect(final int id, final int type) {
		ApiRequests.loadDocFile(getActivity(), new ResponseHandler(getActivity(), handler) {
					@Override
					public void setData(Message msg) {
						if (msg != null) {
							int code = msg.getData().getInt("code");
							Message message = Message.obtain();
							if (code == 0) {
								int iScoreChange = msg.getData().getInt("iscoreChange");
								String scoreTitle = msg.getData().getString("scoreTitle");
								int uiType = msg.getData().getInt("UIType");
								message.what = 12;
								Bundle bundle = new Bundle();
								bundle.putInt("code", code);
								bundle.putInt("iscoreChange", iScoreChange);
								bundle.putString("scoreTitle", scoreTitle);
								bundle.putInt("UIType", uiType);
								message.obj = id;
								message.arg1 = type;
								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								String errorMsg = msg.getData().getString("errorMsg");
								message.what = 11;
								message.obj = id;
								message.arg1 = type;
								Bundle bundle = new Bundle();
								bundle.putInt("code", code);
								bundle.putString("errorMsg", errorMsg);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}
					}

					@Override
					public void setLocalData(Message msg) {
					}

					@Override
					public void setNetError(String msg) {
						// Network errors and general errors both post 1001, which only shows the
						// weak-network toast and leaves the optimistic icon unchanged.
						handler.sendEmptyMessage(1001);
					}

					@Override
					public void setFaild(int result, Response<BaseBean> response,
							int loadBeatType) {
					}

					@Override
					public void setSucces(int result, Response<BaseBean> response) {
					}

					@Override
					public void setError(String msg) {
						handler.sendEmptyMessage(1001);
					}
				}, id, type, 1);
	}

	/**
	 * Reuses one popup instance but re-registers its listener on each show; only onClose acts,
	 * closing the popup, and the popup is anchored to the top bar.
	 */
	private void showCopyright(){
		if(copyrightPop == null){
			copyrightPop = new CopyrightPop(getActivity());
		}
		copyrightPop.setupListener(new CopyrightPop.CopyrightListener() {
			
			@Override
			public void onOkClick() {
				
			}
			
			@Override
			public void onClose() {
				if(copyrightPop != null) copyrightPop.close();
			}
		});
		copyrightPop.show(topBar);
	}
	
	/**
	 * Setting the bean reapplies the theme so the collection icon matches its collected flag; this
	 * needs the fbReaderApp reference that onActivityCreated sets.
	 */
	public void setImagePager(ImagePagerBean imagePager) {
		this.imagePager = imagePager;
		applyTheme();
	}

}
