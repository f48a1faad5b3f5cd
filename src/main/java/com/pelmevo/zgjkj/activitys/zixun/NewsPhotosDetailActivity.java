/*
 * Shows one news photo gallery in a swipeable pager, with an ad page or a related-news page
 * appended after the photos when the response has them, plus a bottom bar for comment, like,
 * collect and share and a button to follow the author. onCreate resolves the news id, builds the
 * views and calls loadNewsDetail. Its success callback stores detailsBean and newsData, fills the
 * author header and calls bindPhotoData, which gives the image list to PhotoPagerAdapter.
 * setPageTypes appends the "adver" and "newsRecomm" markers to the list it is given, and the page
 * counters look for those markers. Follow and comment-dialog results reach messageHandler as
 * message codes, and CommentEvent arrives through EventBus, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.HackyViewPager;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ImagePayDialog;
import com.pelmevo.zgjkj.ui.pop.NewsDetailDialogFragment;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.zixunitemview.RecommPhotoView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunPhotoView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPhotosDetailActivity extends BaseActivity implements View.OnClickListener {

	/**新闻ID*/
	private int newsId;

	/**
	 * Closed on every onResume and dropped in onDestroy.
	 */
	private ImagePayDialog payDialog;

	/**
	 * Whole response of the last successful load; the page titles, follow, share and collect
	 * handlers all read through it.
	 */
	private NewsDetailsBean detailsBean;
	/**
	 * Data part of the loaded news; handler case 1 may also set it, but only while it is still
	 * null.
	 */
	private NewsDetailsBean.NewsDetailsData newsData;
	private TextView photoTitleView;
	private TextView recommTitleView;
	private CustomHeader header;

	/*内容底部、分享pop*/
	public LinearLayout bottomBar;
	private ImageView collectImage;
	private ImageView likeImage;
	private ImageView commentImage;
	private MyTextView commentCountView;
	private MyTextView likeCountView;
	private ShareMenuPop sharePop;

	/**
	 * Read from the "viewfrom" extra and forwarded unchanged to the detail request.
	 */
	private String viewFrom;

	private TextView authorNameView;
	private TextView userTypeView;

	private Gson gson;

	/*评论对话框*/
	private FragmentManager fragmentManager;
	/**
	 * Both dialogs are created lazily; handler cases 3 and 4 null them out so the next open builds
	 * fresh ones.
	 */
	private NewsDetailDialogFragment detailDialog;
	private NewCommentDialogFragment commentDialog;
	private WaitingPop waitingPop;

	private HackyViewPager photoPager;
	private PhotoPagerAdapter photoAdapter;

	private Animation balloonAnim;

	/**
	 * Ids whose read-score request was already sent by this activity, so a repeated 10000002 event
	 * sends nothing.
	 */
	private final List<Integer> commentedIds = new ArrayList<>();

	/**
	 * Copied from appData.initialized; when false, onDestroy launches Main so closing this page
	 * does not leave the app without a main screen.
	 */
	private boolean hasWelcome = true;

	/**
	 * Always overwritten in onCreate from the "sizeMode" preference (default 2) and sent as a
	 * string with the detail request.
	 */
	private int sizeMode = 1;

	private LoadingView loadingView;

	/**
	 * Marks that the photos were bound once, so handler case 1 does not bind them a second time.
	 */
	private boolean isContentLoaded = false;

	/**
	 * Number of real photos shown in the share label; recomputed before each share.
	 */
	private int imageCount;

	/*+1文字*/
	private TextView addOneText;
	private Animation addScoreAnim;
	private RelativeLayout rootLayout;
	private RelativeLayout menuLayout;
	private CustomGuanzhuView followView;
	private RelativeLayout backLayout;
	/**
	 * Replaced by the "methodId" extra in onCreate, which can be null when the extra is absent.
	 */
	private String methodId = "";

	/**
	 * The id is parsed here, so a non-numeric string throws NumberFormatException before anything
	 * starts. A non-Activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed
	 * to start the activity from it.
	 */
	public static void start(Context context, String newsId){
		Intent intent = new Intent(context, NewsPhotosDetailActivity.class);
		intent.putExtra("newsId", Integer.parseInt(newsId));
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public RelativeLayout titleBar;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// These steps run before super.onCreate: the visibility flag in shared preferences, the +1
		// animation, the pay dialog, closing on outside touch and turning off the base status-bar
		// handling.
		ApplicationData.instance.sharedPrefs.put("photos_isvisibility", Boolean.valueOf(true));
		addScoreAnim = AnimationUtils.loadAnimation(this,R.anim.add_score_anim);
		payDialog = new ImagePayDialog(this);
		setFinishOnTouchOutside(true);
		setStatusBarEnabled(false);
		super.onCreate(savedInstanceState);
		gson = new Gson();
		// The share pop is built before the layout is set; it does not depend on the views.
		initSharePop();
		setContentView(R.layout.activity_news_photos_detail);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black),false);

		// The preference overrides the field default of 1, so with no stored value the request is
		// sent with 2.
		sizeMode = prefs.getInt("sizeMode" , 2);
		EventBus.getDefault().register(this);
		hasWelcome = appData.initialized;
		viewFrom = getIntent().getStringExtra("viewfrom");
		methodId = getIntent().getStringExtra("methodId");
		Intent intent = getIntent();
		Uri data = intent.getData();
		Bundle bundle = intent.getExtras();
		// bundle.getString can still return null, and the check below treats null like an empty
		// string.
		String extra = "";
		// The id comes from the first source that has one. First is the "newsid" field of the JSON
		// push extra (0 if absent, and unchanged if the JSON fails to parse). Next is the last
		// path segment of the data URI (-1 if it is not a number). Last is the "newsId" int extra,
		// which defaults to 0.
		if(bundle != null)
			extra = bundle.getString("cn.jpush.android.EXTRA");
		if(extra != null && !"".equals(extra.trim())){
			try {
				JSONObject json = new JSONObject(extra);
				newsId = json.optInt("newsid", 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(data != null){
			String dataStr = intent.getDataString();
			assert dataStr != null;
			// The URI ends in the numeric id, before any query and trailing "/". For example,
			// ".../news/123/?from=push" gives 123.
			if (dataStr.indexOf("?") >= 0) {
				dataStr = dataStr.substring(0, dataStr.indexOf("?"));
			}
			while (dataStr.endsWith("/")) {
				dataStr = dataStr.substring(0, dataStr.length() - 1);
			}
			// A last segment that is not all digits, such as ".../news/abc", leaves newsId at -1.
			try {
				newsId = Integer.parseInt(dataStr.substring(dataStr.lastIndexOf("/") + 1));
			} catch (NumberFormatException e) {
				newsId = -1;
			}
		}else{
			try {
				newsId = intent.getIntExtra("newsId", 0);
			} catch (Exception e) {
				newsId = -1;
			}
		}

		setPageName("资讯新闻图集详情页面");
		initViews();
		loadNewsDetail();
		// "zgjkj_newsreaded" holds the ids this device has already liked. The same store guards
		// the like button, so the icon chosen here matches whether another like is allowed.
		SharedPrefs sharedPrefs = SharedPrefs.open(this, "zgjkj_newsreaded", Context.MODE_PRIVATE);
		if (sharedPrefs.contains(this.newsId)) {
			likeImage.setImageResource(R.drawable.icon_up_after_s);
		} else {
			likeImage.setImageResource(R.drawable.icon_up_before_s);
		}
		setupPhotoPager();
		// Timer lifecycle: started in onStart, stopped in onStop, tagged with the short URL after
		// loading and reported with the news id in onDestroy.
		tracker = PageTimer.create(10);
	}

	private PageTimer tracker;

	@Override
	protected void onStart() {
		super.onStart();
		tracker.start();
	}

	/**
	 * Builds the pager, its adapter and the listener that relabels the chrome each time the page
	 * changes.
	 */
	private void setupPhotoPager(){
		photoPager = (HackyViewPager) findViewById(R.id.iv_photo);
		// Keeps one neighbour on each side attached; this matters because onPageSelected finds
		// pages with findViewWithTag, which only searches attached views.
		photoPager.setOffscreenPageLimit(1);
		// A photo page reports visible or invisible here, and every overlay control follows, so
		// the user can tap to hide or show all of them together.
		photoAdapter = new PhotoPagerAdapter(new ZixunPhotoView.VisibilityListener() {

			@Override
			public void onVisibilityChanged(boolean visible) {
				if(visible){
					bottomBar.setVisibility(View.VISIBLE);
					photoTitleView.setVisibility(View.VISIBLE);
					titleBar.setVisibility(View.VISIBLE);
					backLayout.setVisibility(View.VISIBLE);
					header.setVisibility(View.VISIBLE);
					followView.setVisibility(View.VISIBLE);
					menuLayout.setVisibility(View.VISIBLE);
				} else {
					titleBar.setVisibility(View.INVISIBLE);
					backLayout.setVisibility(View.INVISIBLE);
					header.setVisibility(View.INVISIBLE);
					followView.setVisibility(View.INVISIBLE);
					menuLayout.setVisibility(View.INVISIBLE);
					bottomBar.setVisibility(View.INVISIBLE);
					photoTitleView.setVisibility(View.INVISIBLE);
				}
			}

		});
		// Jumps to the last adapter entry. When a related-news page exists it is the final marker,
		// so the ad page's button leads there.
		photoAdapter.setRecommListener(new RecommPhotoView.OnRecommClickListener() {

			@Override
			public void onRecommClick() {
				photoPager.setCurrentItem(detailsBean.getDatas().getImgs().size() - 1);
			}

		});
		photoPager.setAdapter(photoAdapter);
		photoPager.setCurrentItem(0);
		photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Pages are tagged "photos" plus their position in createPage, so position 2 is
				// found by the tag "photos2".
				View view = photoPager.findViewWithTag("photos"+position);
				try {
					SpannableString span; //调整文字大小
					if(view instanceof ZixunPhotoView){
						ZixunPhotoView childView = (ZixunPhotoView)view;
						// Resets the display matrix and refreshes the photo view, so a photo
						// zoomed earlier is shown again at its default scale.
						childView.getPhotoViewAttacher().getDisplayMatrix().reset();
						childView.refresh();
						recommTitleView.setVisibility(View.GONE);
						// The denominator is the entry count minus the markers in the list.
						// Example: 5 photos plus "adver" and "newsRecomm" make 7 entries, so
						// position 2 reads "3/5  " followed by the third description.
						if(detailsBean.getDatas().getRelanews() != null && detailsBean.getDatas().getRelanews().size() > 0){
							if(detailsBean.getDatas().getImgs().contains("adver") && detailsBean.getDatas().getImgs().contains("newsRecomm")){
								span = new SpannableString((position + 1) + "/" + (detailsBean.getDatas().getImgs().size() - 2) + "  " + detailsBean.getDatas().getDescs().get(position));
							}else if(detailsBean.getDatas().getImgs().contains("adver") && !detailsBean.getDatas().getImgs().contains("newsRecomm")){
								span = new SpannableString((position + 1) + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(position));
							}else if(!detailsBean.getDatas().getImgs().contains("adver") && detailsBean.getDatas().getImgs().contains("newsRecomm")){
								span = new SpannableString((position + 1) + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(position));
							}else{
								span = new SpannableString((position + 1) + "/" + detailsBean.getDatas().getImgs().size() + "  " + detailsBean.getDatas().getDescs().get(position));
							}
						}else{
							if(detailsBean.getDatas().getImgs().contains("adver")){
								span = new SpannableString((position + 1) + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(position));
							}else{
								span = new SpannableString((position + 1) + "/" + detailsBean.getDatas().getImgs().size() + "  " + detailsBean.getDatas().getDescs().get(position));
							}
						}
						// Character 0 is drawn at 17sp and characters 1 to 2 at 15sp; for "3/5"
						// that enlarges "3" and shrinks "/5".
						span.setSpan(new AbsoluteSizeSpan(DeviceInfo.spToPx(getApplicationContext(),17.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						span.setSpan(new AbsoluteSizeSpan(DeviceInfo.spToPx(getApplicationContext(),15.0F)), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						photoTitleView.setText(span);
						// While a photo page is shown, the share pop offers that photo's URL for
						// download and hides the text-size option.
						if(sharePop != null){
							sharePop.setDownloadVisible(true);
							sharePop.setTextSizeVisible(false);
							sharePop.setDownloadUrl(detailsBean.getDatas().getImgs().get(position));
						}
					}else{
						// Both marker pages share this branch: the ad page is labelled "广告" and
						// hides the bar and menu, and the related-news page is labelled "图集推荐" and
						// keeps them. Both hide the photo title, header and follow button but keep
						// the back button.
						recommTitleView.setVisibility(View.VISIBLE);
						RecommPhotoView recommPhotoView = (RecommPhotoView)view;
						if (recommPhotoView.isAdVisible()){
							recommTitleView.setText("广告");
							bottomBar.setVisibility(View.INVISIBLE);
							menuLayout.setVisibility(View.INVISIBLE);
							recommTitleView.setTextColor(getResources().getColor(R.color.color999999));
						}else{
							bottomBar.setVisibility(View.VISIBLE);
							menuLayout.setVisibility(View.VISIBLE);
							recommTitleView.setText("图集推荐");
							recommTitleView.setTextColor(getResources().getColor(R.color.white));
						}
						photoTitleView.setVisibility(View.GONE);
						backLayout.setVisibility(View.VISIBLE);
						titleBar.setVisibility(View.GONE);
						header.setVisibility(View.GONE);
						followView.setVisibility(View.GONE);
						if(sharePop != null){
							sharePop.setDownloadVisible(false);
							sharePop.setTextSizeVisible(false);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
		});
	}

	/**
	 * The bottom bar is wired first; after that come the title views, the author links and the
	 * loading overlay.
	 */
	private void initViews() {
		initBottomBar();
		photoTitleView = (TextView)findViewById(R.id.tv_photo_title);
		recommTitleView = (TextView)findViewById(R.id.tv_recomm_title);
		titleBar = (RelativeLayout)findViewById(R.id.rl_title);
		bottomBar = (LinearLayout)findViewById(R.id.news_detail_bottom_bar);
		followView = (CustomGuanzhuView)findViewById(R.id.cgv_follow);
		followView.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		backLayout.setOnClickListener(this);

		authorNameView = (TextView)findViewById(R.id.tv_zhongshuo_name);
		header = (CustomHeader)findViewById(R.id.customheader);
		header.setContainerBackground();
		// Tapping the author name and tapping the avatar do the same thing: both open the user
		// center with the author id as "memCard". This needs detailsBean to be loaded.
		authorNameView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent =
						new Intent(NewsPhotosDetailActivity.this, UserCenterActivity.class);
				intent.putExtra("memCard", detailsBean.getDatas().getAuthor().getId());
				startActivity(intent);
			}
		});
		header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent =
						new Intent(NewsPhotosDetailActivity.this, UserCenterActivity.class);
				intent.putExtra("memCard", detailsBean.getDatas().getAuthor().getId());
				startActivity(intent);
			}
		});
		userTypeView = (TextView)findViewById(R.id.tv_user_type);
		addOneText = (TextView) findViewById(R.id.addOne_tv);
		rootLayout = (RelativeLayout)findViewById(R.id.parent);
		// The overlay is added on top of the root layout in state 1. Failure paths switch it to
		// state 2, and its reload callback calls loadNewsDetail again.
		loadingView = new LoadingView(this);
		loadingView.setLoadingViewState(1);
		loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
			@Override
			public void load() {
				loadNewsDetail();
			}
		});
		rootLayout.addView(loadingView);
		menuLayout = (RelativeLayout)findViewById(R.id.activity_news_detail_menu);
		menuLayout.setOnClickListener(this);
	}

	/**
	 * All five bottom-bar buttons go to this activity's onClick; the image and count views are
	 * kept for later updates.
	 */
	private void initBottomBar() {
		collectImage = (ImageView) findViewById(R.id.layout_news_bottom_bar_shouc_img);
		likeImage = (ImageView) findViewById(R.id.layout_news_bottom_bar_zan_img);
		commentImage = (ImageView) findViewById(R.id.layout_news_bottom_bar_ping_img);
		findViewById(R.id.layout_news_bottom_bar_send).setOnClickListener(
				this);
		findViewById(R.id.layout_news_bottom_bar_ping).setOnClickListener(
				this);
		findViewById(R.id.layout_news_bottom_bar_zan).setOnClickListener(this);
		findViewById(R.id.layout_news_bottom_bar_shouc)
				.setOnClickListener(this);
		findViewById(R.id.layout_news_bottom_bar_share)
				.setOnClickListener(this);

		commentCountView = (MyTextView) findViewById(R.id.layout_news_bottom_bar_ping_tv);
		likeCountView = (MyTextView) findViewById(R.id.layout_news_bottom_bar_zan_tv);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any waiting indicator the share pop left open when the page goes to the
		// background.
		if(sharePop != null) {
			sharePop.closeWaiting();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (payDialog != null) {
			payDialog.close();
		}
	}

	/**
	 * EventBus calls methods with this name on the main thread. Flag 10000001 opens a reply dialog
	 * for the comment named in the event, and flag 10000002 submits a read score for that
	 * comment's id.
	 */
	public void onEventMainThread(CommentEvent commentEvent) {
		if(commentEvent.getFlag() == 10000001){
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // A new comment dialog is built whenever either dialog reference is null, so an
            // existing one is replaced unless both are set.
            if (detailDialog == null || commentDialog == null) {
                commentDialog = new NewCommentDialogFragment(this, newsData,
                        messageHandler);
            }
            if(waitingPop == null){
                waitingPop = new WaitingPop(this);
            }
            commentDialog.setWaitingpop(waitingPop);
            hideKeyboard();
            commentDialog.show(fragmentManager, "custom2");

            NewCommentBean.DatasBean newCommentBean = new NewCommentBean.DatasBean();

            newCommentBean.setNickname(commentEvent.getNikeName());
            newCommentBean.setId(commentEvent.getId());
            commentDialog.shows(rootLayout, newCommentBean,0);
        }
		// Recording the id before the request means one request per id for this activity's
		// lifetime, whatever the outcome.
		if (commentEvent.getFlag() == 10000002 && !commentedIds.contains(commentEvent.getId())) {
			commentedIds.add(commentEvent.getId());
			ApiRequests.submitReadScore(getApplicationContext(), new BaseResponseListener() {
				@Override
				public void onSucceed(int what, Response<BaseBean> response) {
					super.onSucceed(what, response);
					if (response != null && response.get() != null && response.get().getCode() == 0) {
						int uiType = response.get().getUIType();
						// The award dialog appears only when the server returns a positive UI type
						// along with code 0.
						if (uiType > 0) {
							int scoreChange = response.get().getScoreChange();
							String scoreTitle = response.get().getScoreTitle();
							IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
						}
					}
				}
			}, commentEvent.getId());
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels queued NoHttp requests carrying sign 9. It also unregisters from EventBus, which
		// balances the registration in onCreate.
		NoHttp.getRequestQueueInstance().cancelBySign(9);
		EventBus.getDefault().unregister(this);
		if(sharePop != null){
			sharePop = null;
		}
		if(detailDialog != null){
			detailDialog = null;
		}
		if(payDialog != null){
			payDialog = null;
		}
		if(commentDialog != null){
			commentDialog = null;
		}
		newsData = null;
		// Runs before super.onDestroy, so Main is started while this activity is still finishing.
		if(!hasWelcome){
			Intent intent = new Intent(getApplicationContext(), Main.class);
			intent.putExtra("hasWelcome", false);
			startActivity(intent);
		}
		super.onDestroy();
		// The timer report is keyed by the news id as a string, for example "123".
		tracker.stopAndReportAll(newsId + "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result coming back closes the share pop's waiting indicator first.
		if(sharePop != null) {
			sharePop.closeWaiting();
		}
		// Request 32 with result 1 records a reward operation for this article; the handler
		// ignores both success and failure.
		if(requestCode == 32){
			if(resultCode == 1){
				ApiRequests.submitGoodsOpr(getApplicationContext(), new ResponseHandler() {
					@Override
					public void setFaild(int what,Response<BaseBean> request, int responseCode) {
					}

					@Override
					public void setSucces(int what, Response response) {
					}
				}, newsId, "article" , "reward");
			}
		}
	}

	/**
	 * Loads the balloon animation once and reuses it; 1 shows the collected icon, 2 the
	 * uncollected one, and any other value plays nothing.
	 */
	private void playCollectAnim(int vi){
		if(balloonAnim == null){
			balloonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.balloonscale);
		}
		if(vi == 1){
			showCollectedAnim();
		}else if(vi == 2){
			showUncollectedAnim();
		}
	}

	private void showCollectedAnim() {
		collectImage
				.setBackgroundResource(R.drawable.collection_click_succese);
		collectImage.startAnimation(balloonAnim);

	}

	private void showUncollectedAnim() {
		collectImage.setBackgroundResource(R.drawable.collection_click_tuji);
		collectImage.startAnimation(balloonAnim);
	}

	@RequiresApi(api = 19)
	@Override
	public void onClick(View v) {
		int i = v.getId();
		// 2 is the default flag; the follow and collect branches set it to 1 or 2 before sending
		// it.
		int follow = 2;
		if (i == R.id.cgv_follow) {
			if (LoginUtils.canProceed()) {
				// When the author is already followed, the tap opens the author's user center
				// instead of sending a request.
				if (detailsBean.getDatas().getAuthor().getIsfollowed() != 0) {
					UserCenterActivity.start4(this, detailsBean.getDatas().getAuthor().getId());
					return;
				}
				if (!UserSession.getInstance().isLogined()) {
					QuicklyLoginActivity.startLogin(this);
				} else {
					// The button changes before the request is sent. Failures (message 5) restore
					// it from detailsBean, and success (message 10) sets the status the server
					// returned.
					if(detailsBean.getDatas().getAuthor().getIsfollowed() == 0 ){
						follow = 1 ;
						followView.setData(1);
					}else{
						follow = 2 ;
						followView.setData(0);
					}
					com.healthcare.app.request.ApiRequests.followUser(this, new ResponseHandler(this, messageHandler) {

						@Override
						public void setError(String text) {
							setNetError(text);
						}

						@Override
						public void setNetError(String text) {
							// Network errors and errors reported by setError both become message 5
							// carrying detailsBean.
							Message msg = new Message();
							msg.what = 5;
							msg.obj = detailsBean;
							messageHandler.sendMessage(msg);
						}

						@Override
						public void setData(Message msg) {
							int code = msg.getData().getInt("code");
							int arg1 = msg.getData().getInt("followStatus");
							// A non-zero code becomes message 5; code 0 becomes message 10 with
							// the returned follow status in arg1.
							if (code != 0) {
								msg.what = 5;
								msg.obj = detailsBean;
							} else {
								msg.what = 10;
								msg.arg1 = arg1;
								msg.obj = detailsBean;
							}
							messageHandler.sendMessage(msg);
						}

						@Override
						public void setFaild(int what, Response<BaseBean> response, int responseCode) {

						}
					}, String.valueOf(detailsBean.getDatas().getNewsid()), follow);
				}
			}
		} else if (i == R.id.rl_back) {
			this.onBackPressed();
		} else if (i == R.id.activity_news_detail_menu) {
			// The label count drops one entry when related news exist and one more when the first
			// related item has type 5 or 6. Example: 7 entries with a first item of type 5 gives 7
			// - 1 - 1 = 5, shown as "5图片".
			if(detailsBean.getDatas().getRelanews().size() == 0){
				imageCount = newsData.getImgs().size();
			}else if(detailsBean.getDatas().getRelanews().size() > 0){
				imageCount = newsData.getImgs().size() - 1;
				if(detailsBean.getDatas().getRelanews().get(0).getType() == 5 || detailsBean.getDatas().getRelanews().get(0).getType() == 6){
					imageCount = imageCount - 1;
				}
			}
			// The top menu passes true to setShowButtom, while the bottom share button passes
			// false and also registers no score listener.
			sharePop.setShowButtom(true);
			sharePop.setShareParams(newsData.getSharetitle(),
					newsData.getImageurl(), newsData.getSummary(), newsData.getShorturl(), newsData.getNewsid(), newsData.getNewstype(), imageCount + "图片", newsData.getMiniProgramShareObject());
			sharePop.setShareListener(new ShareMenuPop.ShareListener() {
				@Override
				public void shareSuccess(String shareName) {
					// A successful share from the menu reports a share score for this news id.
					ShareScoreHelper.shareScore(shareName, newsId, 1, activity);
				}
			});
			sharePop.show(rootLayout);

		} else if (i == R.id.layout_news_bottom_bar_share) {
			if (detailsBean.getDatas().getRelanews().size() == 0) {
				imageCount = newsData.getImgs().size();
			} else if (detailsBean.getDatas().getRelanews().size() > 0) {
				imageCount = newsData.getImgs().size() - 1;
				if (detailsBean.getDatas().getRelanews().get(0).getType() == 5 || detailsBean.getDatas().getRelanews().get(0).getType() == 6) {
					imageCount = imageCount - 1;
				}
			}
			sharePop.setShowButtom(false);
			sharePop.setShareParams(newsData.getSharetitle(),
					newsData.getImageurl(), newsData.getSummary(), newsData.getShorturl(), newsData.getNewsid(), newsData.getNewstype(), imageCount + "图片", newsData.getMiniProgramShareObject());
			sharePop.show(rootLayout);

		} else if (i == R.id.layout_news_bottom_bar_shouc) {
			// Without a login, the login screen is started for result 1. Otherwise the flag is 1
			// to collect and 2 to uncollect, based on the current stored state.
			if (!UserSession.getInstance().isLogined()) {
				QuicklyLoginActivity.startForResult(this, 1);
			} else {
				if (detailsBean.getDatas().isIscollection() == false) {
					follow = 1;
				} else {
					follow = 2;
				}
				collectNews(follow);
				// The animation plays right away, but the stored collect state only flips when
				// collectNews succeeds.
				playCollectAnim(follow);
			}

		} else if (i == R.id.layout_news_bottom_bar_zan) {
			SharedPrefs sharedPrefs = SharedPrefs.open(this, "zgjkj_newsreaded", Context.MODE_PRIVATE);
			// Each device can like a news id only once. The id is stored before the request, so
			// later taps stop here whatever the request's outcome.
			if (sharedPrefs.contains(newsId)) {
				return;
			}
			sharedPrefs.add(newsId);
			likeNews();

		} else if (i == R.id.layout_news_bottom_bar_ping) {
			// Opens the comment list with the id under the key "newId", using request code 1001.
			Intent intent = new Intent();
			intent.putExtra("newId", newsId);
			intent.setClass(this, NewCommentActivity.class);
			startActivityForResult(intent, 1001);
		} else if (i == R.id.layout_news_bottom_bar_send) {
			showDetailDialog();
		}
	}

	private void initSharePop() {
		// Builds the share pop only once, with download shown and text size hidden; onPageSelected
		// changes these per page later.
		if(sharePop == null){
			sharePop = new ShareMenuPop(this);
			sharePop.setDownloadVisible(true);
			sharePop.setTextSizeVisible(false);
		}
	}

	private void showDetailDialog() {
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}
		if (detailDialog == null) {
			detailDialog = new NewsDetailDialogFragment(this, newsData,
                    messageHandler);
		}
		if(waitingPop == null){
			waitingPop = new WaitingPop(this);
		}
		detailDialog.setWaitingpop(waitingPop);
		hideKeyboard();
		// Showing a DialogFragment that is already added throws IllegalStateException, so a
		// repeated tap does nothing.
		if (!detailDialog.isAdded()) {
			detailDialog.show(fragmentManager, "manager");
		}
	}

	/**
	 * Each page is one entry of a string list: a photo URL, or the markers "adver" and
	 * "newsRecomm" for the two extra page kinds. The class is static and reaches the activity only
	 * through the two listeners.
	 */
	public static class PhotoPagerAdapter extends PagerAdapter {

		private List<String> pageTypes = new ArrayList<>();
		private List<NewTopBean4001.DatasBean> recommBeans = new ArrayList<>();
		private NewTopBean4001.DatasBean adBean;
		private RecommPhotoView.OnRecommClickListener recommListener;
		private ZixunPhotoView.VisibilityListener visibilityListener;

		public PhotoPagerAdapter(ZixunPhotoView.VisibilityListener listener) {
			this.visibilityListener = listener; 
		}

		public void setRecommListener(RecommPhotoView.OnRecommClickListener recommListener) {
			this.recommListener = recommListener;
		}

		/**
		 * Call setRecommBeans first. If the first related item has type 5 or 6, it is moved out of
		 * recommBeans into adBean and "adver" is appended; "newsRecomm" is appended if any items
		 * remain. Example: photos [a,b] with related [type5, r1] give pages
		 * [a,b,"adver","newsRecomm"]. The list passed in is changed and kept, not copied.
		 */
		public void setPageTypes(List<String> page) {
			if(recommBeans != null && recommBeans.size() > 0) {
				if (recommBeans.get(0).getType() == 5 || recommBeans.get(0).getType() == 6) {
					page.add("adver");
					adBean = recommBeans.get(0);
					recommBeans.remove(0);
				}
				if (recommBeans.size() > 0) {
					page.add("newsRecomm");
				}
			}
			pageTypes = page;
		}

		/**
		 * The list is stored as given, so the removal in setPageTypes also removes the item from
		 * the caller's list.
		 */
		public void setRecommBeans(List<NewTopBean4001.DatasBean> recommBeans){
			this.recommBeans = recommBeans;
		}

		@Override
		public int getCount() {
			return pageTypes.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = createPage(container, position);
			return v;
		}

		public View createPage(ViewGroup container, int position) {
			// Each page is tagged with its position so the activity can find it with
			// findViewWithTag after a page change.
			if ("adver".equals(pageTypes.get(position))) {
				RecommPhotoView adView = new RecommPhotoView(container.getContext());
				adView.setTag("photos"+position);
				adView.setAdVisible(true);
				adView.setData(adBean);
				// Only the ad page gets the listener that jumps to the related-news page.
				adView.setToRecomm(recommListener);
				container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return adView;
			} else if ("newsRecomm".equals(pageTypes.get(position))) {
				RecommPhotoView recommView = new RecommPhotoView(container.getContext());
				recommView.setTag("photos"+position);
				recommView.setAdVisible(false);
				recommView.setData(recommBeans);
				container.addView(recommView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return recommView;
			} else {
				ZixunPhotoView photoView = new ZixunPhotoView(container.getContext());
				photoView.setTag("photos"+position);
				// An empty entry is passed to the photo view as "https" instead of an empty
				// string.
				if(StringUtils.isEmpty(pageTypes.get(position))){
					photoView.setData("https");
				}else {
					photoView.setData(pageTypes.get(position));
				}

				if (visibilityListener != null) {
					photoView.setViewIsVisibility(visibilityListener);
				}
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return photoView;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// instantiateItem returns the page view itself, so removing that object from the
			// container undoes it, and isViewFromObject can compare by identity.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	/**
	 * Needs detailsBean loaded. Fills the adapter, sets the first download URL and builds the
	 * title for page 0, because the first page is shown without a selection change.
	 */
	private void bindPhotoData() {
		// If images or descriptions are missing or empty, the method only shows a toast and the
		// pager stays empty.
		if (detailsBean.getDatas().getImgs() == null
				|| detailsBean.getDatas().getImgs().size() == 0
				|| detailsBean.getDatas().getDescs() == null
				|| detailsBean.getDatas().getDescs().size() == 0) {
			ToastUtils.showToast(getApplicationContext(),"没有图片");

			return;
		}
		// The related news must be set before setPageTypes, which reads them to decide which
		// markers to append.
		photoAdapter.setRecommBeans(detailsBean.getDatas().getRelanews());
		photoAdapter.setPageTypes(detailsBean.getDatas().getImgs());
		photoAdapter.notifyDataSetChanged();
		if(sharePop != null) {
			sharePop.setDownloadUrl(detailsBean.getDatas().getImgs().get(0));
		}
		SpannableString span; //调整文字大小
		if(detailsBean.getDatas().getRelanews() != null && detailsBean.getDatas().getRelanews().size() > 0){
			// The counter is built the same way as in onPageSelected, for position 0; for example
			// 3 photos with no markers give "1/3  " followed by the first description.
			if(detailsBean.getDatas().getImgs().contains("adver") && detailsBean.getDatas().getImgs().contains("newsRecomm")){
				span = new SpannableString(1 + "/" + (detailsBean.getDatas().getImgs().size() - 2) + "  " + detailsBean.getDatas().getDescs().get(0));
			}else if(detailsBean.getDatas().getImgs().contains("adver") && !detailsBean.getDatas().getImgs().contains("newsRecomm")){
				span = new SpannableString(1 + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(0));
			}else if(!detailsBean.getDatas().getImgs().contains("adver") && detailsBean.getDatas().getImgs().contains("newsRecomm")){
				span = new SpannableString(1 + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(0));
			}else{
				span = new SpannableString(1 + "/" + detailsBean.getDatas().getImgs().size() + "  " + detailsBean.getDatas().getDescs().get(0));
			}
		}else{
			if(detailsBean.getDatas().getImgs().contains("adver")){
				span = new SpannableString(1 + "/" + (detailsBean.getDatas().getImgs().size() - 1) + "  " + detailsBean.getDatas().getDescs().get(0));
			}else{
				span = new SpannableString(1 + "/" + detailsBean.getDatas().getImgs().size() + "  " + detailsBean.getDatas().getDescs().get(0));
			}
		}
		span.setSpan(new AbsoluteSizeSpan(DeviceInfo.spToPx(getApplicationContext(),17.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan(DeviceInfo.spToPx(getApplicationContext(),15.0F)), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		photoTitleView.setText(span);
	}

	/** 获取咨询详情 */
	@SuppressWarnings({ "rawtypes" })
	void loadNewsDetail() {
		String newsIdStr = String.valueOf(newsId);
		ApiRequests.loadNewsDetail(getApplicationContext(), new ResponseHandler() {

            @Override
            public void setFaild(int what, Response<BaseBean> response,
                                 int responseCode) {
                // On failure the overlay switches to its reload state and shows a tip for the
                // response code.
                loadingView.setLoadingViewState(2);
				loadingView.setTvReloadtip(responseCode);
            }

            @Override
            public void setSucces(int what, Response response) {
                // 请求成功（操作成功）
                if (what == 9) {
                    detailsBean = (NewsDetailsBean) response.get();
                    if (detailsBean != null && detailsBean.getCode() == 0) { //请求成功
                        NewsDetailsBean.NewsDetailsData newsDetailsData = detailsBean
                                .getDatas();
                        if (newsDetailsData != null) {
							// The follow button starts from the author's follow state, and the
							// bottom bar is shown only when the news accepts comments.
							followView.setData(newsDetailsData.getAuthor().getIsfollowed());

                            if (newsDetailsData.isCommable()) {
                                bottomBar.setVisibility(View.VISIBLE);
                            } else {
                                bottomBar.setVisibility(View.GONE);
                            }

                            if (newsData != null) {
                                newsData = newsDetailsData;
                            } else {
                                newsData = newsDetailsData;
                            }
							// The author header, user type and collect icon are filled before the
							// photos are bound.
							tracker.setPageTag(detailsBean.getDatas().getShorturl());
							header.loadImages(detailsBean.getDatas().getAuthor()
									.getPhoto(),detailsBean.getDatas().getAuthor().getAuthIcon());
							authorNameView.setText(detailsBean.getDatas()
									.getAuthor().getNickname());
							if (StringUtils.isNotEmpty(detailsBean.getDatas().getAuthor().getOrgPropty())) {
								userTypeView.setVisibility(View.VISIBLE);
								userTypeView.setText(detailsBean.getDatas()
										.getAuthor().getOrgPropty());
							} else {
								userTypeView.setVisibility(View.GONE);
							}
                            if (detailsBean.getDatas().isIscollection()) {
                                collectImage.setBackgroundResource(R.drawable.collection_click_succese);
                            } else {
                                collectImage.setBackgroundResource(R.drawable.collection_click_tuji);
                            }

							// Runs after newsData is set, because refreshCounts reads the comment
							// and like counts from it.
							bindPhotoData();
							refreshCounts();
							loadingView.setVisibility(View.GONE);
							if (!isContentLoaded) {
								isContentLoaded = true;
							}
                        }

					} else {
						// A null bean (empty body or an error status) only shows the reload tip.
						if (detailsBean != null) {
							ToastUtils.showToast(getApplicationContext(),detailsBean.getErrorMsg());
						}
						loadingView.setLoadingViewState(2);
                    }
                }
            }

            @Override
            public void setFinish(int what) {
                // 请求结束

            }

            @Override
            public void setStart(int what) {

            }
        }, newsIdStr, sizeMode + "", "file:///android_asset/images/", viewFrom, methodId);
	}

	/**
	 * 收藏接口
	 *
	 * @param vi 1 收藏，2 取消收藏
	 */
	void collectNews(int vi) {
		ApiRequests.setNewsFlag(getApplicationContext(), new BaseResponseListener() {

			@Override
			public void onSucceed(int what, Response<BaseBean> response) {
				super.onSucceed(what, response);
				if (response.get() != null && response.get().getCode() == 0) {
					if (!detailsBean.getDatas().isIscollection()) {
						ToastUtils.showToast(NewsPhotosDetailActivity.this, "收藏成功");

						detailsBean.getDatas().setIscollection(true);

						/*加分弹层动画*/
						int score = response.get().getScoreChange();
						String mScoreTitle = response.get().getScoreTitle();
						int isScore = response.get().getUIType();
						IntegralHelper.showAwardDialog(getSupportFragmentManager(), mScoreTitle, score, isScore);

					} else {
						ToastUtils.showToast(NewsPhotosDetailActivity.this, "取消收藏");
						detailsBean.getDatas().setIscollection(false);
					}

				}else{
					ToastUtils.showToast(NewsPhotosDetailActivity.this, "收藏失败");
			    }
			}

			@Override
			public void onFailed(int what, Response response) {
				super.onFailed(what, response);
			}

			@Override
			public void onFinish(int what) {
				super.onFinish(what);
				// Whatever the result, the share pop's waiting indicator is closed when the
				// request finishes.
				if(sharePop != null) {
					sharePop.closeWaiting();
				}
			}

		}, newsData.getNewsid(), vi);

	}

	/**
	 * 喜欢信息
	 */
	void submitLike() {
		// The like count is raised and shown before the request is sent, and it is not lowered if
		// the request fails.
		if (newsData == null) {
			return;
		}
		newsData.setLikecount(newsData.getLikecount() + 1);
		refreshCounts();

		ApiRequests.updateNewsFlag(getApplicationContext(), new BaseResponseListener() {

			@Override
			public void onSucceed(int what, Response<BaseBean> response) {
				super.onSucceed(what, response);
				// The award dialog needs a support fragment manager, so it is shown only when
				// mContext is an AppCompatActivity, the server returned code 0 and the UI type is
				// positive.
				if(mContext instanceof AppCompatActivity) {
					if (response.get() != null && response.get().getCode() == 0) { //请求成功
						int isScore = response.get().getUIType();
						if (isScore > 0) {
							//获取是否显示+1 分 动画
							int score = response.get().getScoreChange();
							String mScoreTitle = response.get().getScoreTitle();
							IntegralHelper.showAwardDialog(getSupportFragmentManager(), mScoreTitle, score, isScore);
						}
					}
				}
			}
		},newsData.getNewsid(),0);
	}

	/**
	 * 点赞并播放+1动画
	 */
	private void likeNews() {
		// Without loaded data no request is sent, but the +1 animation and icon change still run.
		if (newsData != null) {
			submitLike();
		}
		final int[] fromPos = new int[2];

		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		likeImage.getLocationOnScreen(fromPos);
		addOneText.setVisibility(View.VISIBLE);
		addOneText.startAnimation(addScoreAnim);
		// The "+1" text is hidden again 1000 ms after the animation starts.
		Handler dismisHandler = new Handler();
		dismisHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addOneText.setVisibility(View.GONE);
			}
		}, 1000);

		// The icon changes after a 50 ms pause; the change is posted to messageHandler so it runs
		// on the main thread.
		new Thread() {
			public void run() {
				try {
					sleep(50);
				} catch (Exception e) {
					e.printStackTrace();
				}
				messageHandler.post(new Runnable() {
					@Override
					public void run() {
						likeImage
								.setImageResource(R.drawable.icon_up_after_s);
					}
				});
			}
		}

		.start();
	}

	@RequiresApi(api = 19)
	@Override
	protected void onStop() {
		super.onStop();
		tracker.stop();
	}

	/** 刷新评论、喜欢数 */
	@SuppressLint("SetTextI18n")
	private void refreshCounts() {
		// Requires newsData to be set. Each badge is hidden first and shown only for a positive
		// count, capped at 9999, so 12345 displays "9999".
		final int[] commentPoint = new int[2];
		final int[] likePoint = new int[2];
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		commentImage.getLocationOnScreen(commentPoint);
		likeImage.getLocationOnScreen(likePoint);

		commentCountView.setVisibility(View.GONE);
		if (newsData.getCommcount() > 0) {
			commentCountView.setText((newsData.getCommcount() > 9999 ? 9999:newsData.getCommcount()) + "");
			commentCountView.setBackground(12,Color.parseColor("#FF3C41"));
			commentCountView.setVisibility(View.VISIBLE);
		}

		likeCountView.setVisibility(View.GONE);
		if (newsData.getLikecount() > 0) {
			likeCountView.setText((newsData.getLikecount() > 9999 ? 9999:newsData.getLikecount()) + "");
			likeCountView.setBackground(12,Color.parseColor("#FF3C41"));
			likeCountView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("HandlerLeak")
	private final Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(sharePop != null) {
				sharePop.closeWaiting();
			}

			switch (msg.what) {
			case 3:
				// Case 3 is a comment result. The dialog reference is dropped so the next open
				// builds a new one. The count rises by one only when arg1 is 1, comments are
				// present and newsData is loaded.
				if (detailDialog != null) {
					detailDialog = null;
				}
				NewsDetailsBean.Comments[] comments = (NewsDetailsBean.Comments[]) msg
						.getData().getSerializable("comment");
				if (msg.arg1 == 1 && comments != null) {
					int count;
					if (newsData != null) {
						count = newsData.getCommcount() + 1;
						newsData.setCommcount(count);
						refreshCounts();
						ToastUtils.showToast(NewsPhotosDetailActivity.this, "评论成功");
						/*加分弹层动画*/
						int score = msg.getData().getInt("iscoreChange", -1);
						String mScoreTitle = msg.getData().getString("scoreTitle");
						int isScore = msg.getData().getInt("UIType", -1);
						IntegralHelper.showAwardDialog(getSupportFragmentManager(), mScoreTitle, score, isScore);
					}
				} else {
					Toast.makeText(getApplicationContext(), "评论失败", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 4:
				// Case 4 is a reply result. Both dialogs are dismissed, and the "datas" JSON is
				// parsed to decide between success and the server's error message.
				if (commentDialog != null) {
					commentDialog.dismiss();
					commentDialog = null;
				}
				String datas = msg.getData().getString("datas");
				if (datas != null) {
					if (gson == null) {
						gson = new Gson();
					}
						ItemCommentBean bean = gson.fromJson(datas,
							ItemCommentBean.class);
					if (bean != null) {
						int suc = bean.getCode();
						String err = bean.getErrorMsg();
						if (suc == 0) {
							ToastUtils.showToast(getApplicationContext(),"回复成功");

							/*加分弹层动画*/
							int score = msg.getData().getInt("iscoreChange", -1);
							String mScoreTitle = msg.getData().getString("scoreTitle");
							int isScore = msg.getData().getInt("UIType", -1);
							IntegralHelper.showAwardDialog(getSupportFragmentManager(), mScoreTitle, score, isScore);
						} else {
							ToastUtils.showToast(getApplicationContext(), err);
						}
					}
				} else {
					ToastUtils.showToast(getApplicationContext(),"回复评论失败");

				}
				if (detailDialog != null) {
					detailDialog.dismiss();
					detailDialog = null;
				}
				break;
			case 5:
				// Case 5 is a failed follow request. The toast follows the stored state, and the
				// button goes back to it because the stored state was not changed.
				NewsDetailsBean bean5 = (NewsDetailsBean) msg.obj;
				if(bean5.getDatas().getAuthor().getIsfollowed() == 0){
					ToastUtils.showToast(getApplicationContext(),"关注失败");
				}else{
					ToastUtils.showToast(getApplicationContext(),"取消失败");
				}
				followView.setData(bean5.getDatas().getAuthor().getIsfollowed());
				break;
			case 6:
				// Case 6 shows the "errorMsg" text from the message data; case 7 shows a server
				// error and puts the overlay into its reload state.
				String error = msg.getData().getString("errorMsg");

				Toast.makeText(getApplicationContext(), error,
						Toast.LENGTH_SHORT).show();
				break;
			case 7:
				Toast.makeText(getApplicationContext(), "服务器出错，请联系示例平台",
						Toast.LENGTH_SHORT).show();
				loadingView.setLoadingViewState(2);
				break;
			case 1:
				// Case 1 delivers the content under "content". newsData is set only if still
				// empty, and the photos are bound at most once, guarded by isContentLoaded.
				boolean result = (msg.arg1 == 1);
				if (result) {
					Bundle extras = msg.getData();
					NewsDetailsBean.NewsDetailsData content = (NewsDetailsBean.NewsDetailsData) extras
							.getSerializable("content");
					if (content != null) {
						if (newsData == null) {
							newsData = content;
						}
						refreshCounts();
						if (isContentLoaded) {
							return;
						}
						isContentLoaded = true;
						bindPhotoData();
					}
				}
				break;
			case 10:
				// Case 10 is a successful follow request. The local variable hides the field, so
				// the field is written below through the outer-class reference.
				NewsDetailsBean detailsBean = (NewsDetailsBean)msg.obj;
				String author1 = detailsBean.getDatas().getAuthor().getId();
				String authorId = String.valueOf(author1);
				int followStatus = msg.arg1;
				// The toast and the push-alias update follow the state before this change: a
				// stored 0 means the author has just been followed.
				if(detailsBean.getDatas().getAuthor().getIsfollowed() == 0){
					ToastUtils.showToast(getApplicationContext(), "关注成功");

					PushAliasManager.getInstance()
							.updateFollow(UserSession.getInstance().getMemcard(), authorId, true);
				}else{
					Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();

					PushAliasManager.getInstance()
							.updateFollow(UserSession.getInstance().getMemcard(), authorId, false);
				}
				// Stores the status the server returned so later taps and failures read the new
				// state.
				NewsPhotosDetailActivity.this.detailsBean.getDatas().getAuthor().setIsfollowed(followStatus);
				followView.setData(followStatus);
				break;
			default:
				break;
			}

		}

	};

}
