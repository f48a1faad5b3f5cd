/*
 * Shows one library document as swipeable page images and puts a pay wall at the document's pay
 * point. loadData fetches a batch of pages, and bindBean hands it to bindPageData, which copies
 * the pay rules, records history and feeds the FragmentStatePagerAdapter. reloadPage later appends
 * the pages after the pay point. Touches are split into screen thirds: a tap in the right third on
 * the last loaded page opens the pay dialog, and a tap in the middle third slides the top bar in
 * or out. Collect, share and order results arrive as messageHandler "what" codes, and pay results
 * also come through activity results and a broadcast receiver. These all share payWaiting,
 * isBought and currentPage with the pager listener.
 */
package com.pelmevo.zgjkj.activitys.wk.librarybrowse;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.CopyrightPop;
import com.pelmevo.zgjkj.ui.pop.PaymentDocDialog;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Latest fetch result. It is null until the first successful load and is replaced by every
     * later one. Click handlers, canShowPayDialog and messageHandler read it.
     */
    private ImagePagerBean pageBean;
    /**
     * Document id read from the "docid" extra, 0 if absent, and sent with every fetch.
     */
    private int docId;
    private int initialPage = 1;
    /**
     * Zero-based offset of the next batch: loadData asks for requestPage + 1, so the first request
     * asks for page 1. reloadPage sets it to payPoint.
     */
    private int requestPage;
    /**
     * Reading position reported in onDestroy. updateIndicator stores it one-based, while
     * bindPageData stores the server's read page number, which it also uses as a pager index.
     */
    private int pageNum;
    /**
     * When true, updatePages appends the new batch instead of replacing the list. reloadPage sets
     * it before fetching the pages after the pay point.
     */
    private boolean appendMode = false;
    private List<ImagePagerBean.Datas.Pages> pages;
    private HackyViewPager pager;
    private TextView indicatorView;
    private RelativeLayout parentLayout;
    private FrameLayout loadingContainer;
    private RelativeLayout topLayout;
    private ProgressBar loadingBar;
    private LoadingView loadingView;
    private ImageView shareButton,backButton,collectButton,copyrightButton,purchaseButton,correlationButton;
    private View shareImageView;
    private LinearLayout relatedLayout;
    private ImagePagerAdapter pagesAdapter;
    /**
     * Total page count from the server. It appears in the indicator, and reloadPage compares it
     * with the adapter count to decide whether more pages must be fetched.
     */
    private int pageTotal;
    private ShareMenuPop sharePop;
    private IWXAPI wxApi;
    /**
     * Compared in messageHandler case 12 with the current document id, so a late collect result
     * only changes the flag of the document it was sent for.
     */
    private int collectingId;//正在收藏的item 的id
    private int screenWidth;
    private int screenHeight;
    /**
     * Recomputed on configuration change. dispatchTouchEvent compares the touch x with one and two
     * times this width.
     */
    private int thirdWidth;// 分三分一
    private boolean isReady = false;
    /**是否正在支付*/
    private boolean payWaiting = false;
    /**支付弹窗对象用于关闭*/
    private PaymentDocDialog paymentDialog;
    /**
     * Loaded lazily on the first collect tap or collect result, before either showCollectAnim or
     * showUncollectAnim plays it.
     */
    private Animation balloonAnimation;
    /**
     * Cleared after the first bind that does not append.
     */
    private boolean firstLoad =true;
    private CopyrightPop copyrightPop;
    /**
     * Created in onCreate, started in onStart and bindBean, stopped in onStop, and it reports the
     * stay time in onDestroy.
     */
    private PageTimer readTracker;
    /**
     * Set when the user closes the pay dialog and cleared again on every page selection.
     */
    private boolean payDialogDismissed = false;
    /**
     * Passed to every fetch as the request's first-page flag.
     */
    private boolean firstPageFlag = true;
    /**
     * Both animations are rebuilt in prepareTranslateAnim from the top bar's measured height.
     */
    private TranslateAnimation translateInAnim;
    private TranslateAnimation translateOutAnim;
    /**
     * Height of the top bar. A tap counts as a reading-area tap only when it is more than 100 px
     * below it.
     */
    private float offsetY;
    /**
     * Zero-based position from onPageSelected. reloadPage and the right-edge tap check use it.
     */
    private int currentPage;
    /**
     * One-based page number that triggers the pay dialog. For example, payPoint 5 fires when
     * position 4 is selected.
     */
    private int payPoint;
    /**
     * Copied from the server in bindPageData and set to true after a successful checkout result.
     * onPageSelected skips the dialog once it is true.
     */
    private boolean isBought;
    /**
     * Copied from the server. canShowPayDialog treats 1 as member-gated and 2 as purchase-gated.
     */
    private int payOperation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and the adapter is attached before registerListeners and loadData run,
        // so the first callbacks find every view and an empty adapter ready to fill.
        super.onCreate(savedInstanceState);
        setContentView(com.pelmevo.zgjkj.R.layout.image_detail_pager);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.pelmevo.zgjkj.R.color.white), true);
        readTracker = PageTimer.create(23);
        initScreenMetrics();
        EventBusHelper.register(this);
        // A missing extra yields 0 for both values. The read page number from the server later
        // overwrites pageNum.
        docId = getIntent().getIntExtra("docid", 0);
        pageNum = getIntent().getIntExtra("pagenum", 0);
        parentLayout = (RelativeLayout)findViewById(com.pelmevo.zgjkj.R.id.parent);
        collectButton =  (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_collection);
        indicatorView = (TextView) findViewById(com.pelmevo.zgjkj.R.id.indicator);
        backButton = (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_back);
        shareButton = (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_share);
        copyrightButton = (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_copyright);
        loadingBar = (ProgressBar)findViewById(com.pelmevo.zgjkj.R.id.loading);
        loadingContainer = (FrameLayout)findViewById(com.pelmevo.zgjkj.R.id.fm_loading);
        loadingView = new LoadingView(ImagePagerActivity.this);
        // State 1 is the initial loading look, and onFail switches to state 2. A tap on reload
        // calls loadData again with the same requestPage and appendMode.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        loadingContainer.addView(loadingView);
        shareImageView = findViewById(com.pelmevo.zgjkj.R.id.ic_imagepage_share_iamge);
        relatedLayout = (LinearLayout) findViewById(com.pelmevo.zgjkj.R.id.ll_related);
        purchaseButton = (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_purchase);
        correlationButton = (ImageView)findViewById(com.pelmevo.zgjkj.R.id.iv_correlation);
        purchaseButton.setOnClickListener(this);
        correlationButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        indicatorView.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        copyrightButton.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        pager = (HackyViewPager) findViewById(com.pelmevo.zgjkj.R.id.pager);
        firstPageFlag =true;
        correlationButton.setVisibility(View.GONE);
        topLayout = (RelativeLayout) findViewById(com.pelmevo.zgjkj.R.id.rl_layout_top);
        pagesAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagesAdapter);
        registerListeners();
        loadData();//开始加载数据
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("文库详情页面");
        // Restarted at 0 on each resume, so the last-page drag below is counted at most once per
        // visible period.
        pageChangeCount = 0;
    }

    private void registerListeners() {
        // Listens for pay result broadcasts on this action. onDestroy unregisters it.
        registerReceiver(payResultReceiver, new IntentFilter("com.pelmevo.zgjkj.receive.ImagePager"));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // ViewPager reports 1 for dragging, so isScrolling is true only while a finger
                // drags. Settling and idle clear it, and dispatchTouchEvent ignores releases while
                // it is set.
                if (arg0 == 1) {
                    isScrolling = true;
                }else{
                    isScrolling = false;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // This runs on every scroll frame, with arg0 as the leftmost visible position.
                // While the page at position payPoint - 1 is on screen and a pay rule applies,
                // each frame calls showPayDialog again, which reuses the one dialog instance.
                if (arg0 == payPoint - 1 && canShowPayDialog()) {
                    showPayDialog();
                }else if (arg0 == pageTotal - 1 && arg1 == 0.0 && arg2 == 0 && isScrolling && pageChangeCount == 0
                        && pageBean != null) {
                    pageChangeCount++;
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                // Stored before the pay check, so the dialog and later reloads see the page now on
                // screen.
                currentPage = arg0;
                payDialogDismissed = false;
                // Compares the one-based page number with payPoint. Purchased documents skip the
                // dialog even when canShowPayDialog would allow it.
                if (!isBought && payPoint == arg0 + 1 && canShowPayDialog()) {
                    showPayDialog();
                }
                // Keeps the indicator and pageNum in step with the selected page.
                updateIndicator(arg0);
            }
        });
    }


    private void initScreenMetrics() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        // For example, a width of 1080 gives 360, so the middle band is 360 to 720 and the right
        // band starts at 720.
        thirdWidth = screenWidth/3;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bar's height is only measured after layout, so the slide animations are rebuilt with
        // the current height on every focus change.
        prepareTranslateAnim(topLayout.getHeight());
        // On the first focus after an opening, the bar slides away and the flag is stored false.
        // onDestroy stores it true again, so every new opening hides the bar once.
        if(SharedPrefs.getInstance().getBoolean("isFirstOpen",true)){
            if(topLayout != null) {
                topLayout.startAnimation(translateOutAnim);
            }
            isTopShown = false;
            prefs.putBoolean("isFirstOpen",false);
        }
    }

    private void prepareTranslateAnim(float y){
        offsetY = y;
        // Slides the bar from y px above its place down to its place. fillAfter keeps the end
        // position, because the view's layout itself never moves. With a height of 120 the bar
        // enters from -120.
        translateInAnim = new TranslateAnimation(-0, -0, -y, 0);
        translateInAnim.setDuration(300);
        translateInAnim.setFillAfter(true);

        // Moves the bar from its place to y px above it and leaves it there.
        translateOutAnim = new TranslateAnimation(-0, -0, -0, -y);
        translateOutAnim.setDuration(300);
        translateOutAnim.setFillAfter(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current pager item under "STATE_POSITION" before the base class saves its own
        // state.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**是否处于滚动状态，是的话就不显示/消失头部*/
    private boolean isScrolling = false;
    /**记录页面次数*/
    private int pageChangeCount = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through here before the child views. Each path ends in
        // super.dispatchTouchEvent, so the pager still receives its swipes.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            touchDownX = (int) ev.getX();
            break;
        }
        case MotionEvent.ACTION_UP: {
            // Releases are ignored while dragging or while the pay dialog is open, so a swipe or a
            // dialog tap does not also toggle the bar.
            if (isScrolling || payWaiting) return super.dispatchTouchEvent(ev);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            //点击最右边显示付费弹窗
            if ((x >= thirdWidth + thirdWidth) && y > (int) offsetY + 100) {
                if (pagesAdapter.getCount()-1 == currentPage && canShowPayDialog()) {
                    showPayDialog();
                }
            }else if( x <= thirdWidth + thirdWidth && x >= thirdWidth && y > (int) offsetY + 100){
                if(isTopShown){
                    if(topLayout != null)
                        topLayout.startAnimation(translateOutAnim);
                    isTopShown = false;
                }else{
                    if(topLayout != null)
                        topLayout.startAnimation(translateInAnim);
                    isTopShown = true;
                }
            }
            break;
        }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            return super.onTouchEvent(ev);
        }
        }
        return super.onTouchEvent(ev);
    }
    /**
     * Starts true because the bar is visible. Middle taps and the first-focus hide flip it.
     */
    private boolean isTopShown = true;
    private int touchDownX ;

    /**
     * Asks for batch requestPage + 1 of docId. The Disposable goes into the activity's
     * disposables. Success hides the loading view and binds the data, and failure shows the reload
     * state with the error code.
     */
    private void loadData() {
        ApiRepository.getInstance().fetchImagePager(docId, requestPage + 1,firstPageFlag,0).subscribe(new BaseBeanObserver<ImagePagerBean>(getApplicationContext())
        {
            @Override
            public void onSuccess(ImagePagerBean data, String message) {
                bindBean(data, message);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Keeps the subscription in disposables so it can be disposed later.
                disposables.add(disposable);
            }

        // The bean is stored before bindPageData runs, because bindPageData reads only the field.
        // readTracker restarts on each successful load.
        public void bindBean(ImagePagerBean data, String message) {

                loadingContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                pageBean = data;
                readTracker.start();
                bindPageData();
            }

            @Override
            public void onFail(int code, String message, NetResultBean responseBean) {
                loadingContainer.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == com.pelmevo.zgjkj.R.id.ic_imagepage_share_iamge) {
            // The share hint overlay hides on any tap.
            shareImageView.setVisibility(View.GONE);
        }else if(v.getId() == com.pelmevo.zgjkj.R.id.iv_back){
            onBackPressed();
        }else if(v.getId() == com.pelmevo.zgjkj.R.id.iv_collection){
            // The icon flips and animates at once, before the server answers. Operation 2 removes
            // the item from the collection and operation 1 adds it. Handler case 12 then updates
            // the flag, and case 11 restores the old icon on failure.
            if (UserSession.getInstance().isLogined()) {
                if (pageBean ==null || pageBean.getDatas() == null) return ;
                collectingId = pageBean.getDatas().getId();
                if(balloonAnimation==null)
                    balloonAnimation=AnimationUtils.loadAnimation(this, com.pelmevo.zgjkj.R.anim.balloonscale);
                if (pageBean.getDatas().isCollected()) {
                    showUncollectAnim();
                    requestCollect(pageBean.getDatas().getId(), 2);
                } else {
                    showCollectAnim();
                    requestCollect(pageBean.getDatas().getId(), 1);
                }
            } else {
                QuicklyLoginActivity.startForResult(this, 1);
            }
        }else if(v.getId() == com.pelmevo.zgjkj.R.id.iv_share){
            // One share popup is reused. It only opens after data has loaded, because it needs the
            // share fields.
            if(sharePop == null){
                sharePop = new ShareMenuPop(this);
            }
            sharePop.setShowButtom(false);
            if (pageBean != null) {
                Logger.logErrorTagged("内容",pageBean.getDatas().getDesc());
                sharePop.setShareParams(pageBean.getDatas().getShareTitle(),
                        pageBean.getDatas().getShareImg(),pageBean.getDatas().getDesc(),
                        pageBean.getDatas().getShareUrl(),true);
                sharePop.show(parentLayout);
            }
        }else if(v.getId() == com.pelmevo.zgjkj.R.id.iv_copyright){
            if(copyrightPop == null){
                copyrightPop = new CopyrightPop(this);
            }
            // The listener is replaced on each tap. Close only hides the popup, and OK does
            // nothing.
            copyrightPop.setupListener(new CopyrightPop.CopyrightListener() {
                @Override
                public void onClose() {
                    if(copyrightPop != null){
                        copyrightPop.close();
                    }
                }

                @Override
                public void onOkClick() {

                }
            });
            copyrightPop.show(parentLayout);
        }else if (v.getId() == com.pelmevo.zgjkj.R.id.iv_purchase) {
            // Opens checkout with the price, "falg" 2 and the document id under request code 26.
            // onActivityResult treats result code 2 as paid. A logged-out user goes to login under
            // code 2, which reloads the data on return.
            if (pageBean != null) {
                if (UserSession.getInstance().isLogined()) {
                    Intent payIntent = new Intent();
                    payIntent.putExtra("price", pageBean.getDatas().getPrice());
                    payIntent.putExtra("falg", 2);
                    payIntent.putExtra("id", pageBean.getDatas().getId());
                    payIntent.setClass(ImagePagerActivity.this, CheckstandActivity.class);
                    startActivityForResult(payIntent, 26);
                } else {
                    QuicklyLoginActivity.startForResult(this, 2);
                }
            }
        }

    }
    public void requestCollect(final int id, final int operation) {
        // Sends id, operation and 1. The callback turns the reply into a messageHandler message:
        // what 12 on code 0, carrying the score fields, and what 11 otherwise, carrying errorMsg.
        // Both carry obj = id and arg1 = operation, so the handler knows which action to confirm
        // or undo.
        ApiRequests.loadDocFile(this, new ResponseHandler(this, messageHandler) {
            @Override
            public void setLocalData(Message m) {
            }
            @Override
            public void setSucces(int what, Response<com.pelmevo.zgjkj.beans.nohttp.BaseBean> response) {
            }
            @Override
            public void setError(String error) {
                // Both error callbacks show the same network toast through message 1001.
                messageHandler.sendEmptyMessage(1001);
            }
            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
            }

            @Override
            public void setNetError(String error) {
                messageHandler.sendEmptyMessage(1001);
            }
            @Override
            public void setData(Message m) {
                // A null message is ignored, so the optimistic icon stays as it is.
                if (m != null) {
                    int code = m.getData().getInt("code");
                    Message message = Message.obtain();
                    if (code == 0) {
                        int iscorechange = m.getData().getInt("iscoreChange");
                        String s = m.getData().getString("scoreTitle");
                        int type = m.getData().getInt("UIType");
                        message.what = 12;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        bundle.putInt("iscoreChange",iscorechange);
                        bundle.putString("scoreTitle",s);
                        bundle.putInt("UIType",type);
                        message.obj = id;
                        message.arg1 = operation;
                        message.setData(bundle);
                        messageHandler.sendMessage(message);
                    }else{
                        String errorMsg = m.getData().getString("errorMsg");
                        message.what = 11;
                        message.obj = id;
                        message.arg1 = operation;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code",code);
                        bundle.putString("errorMsg",errorMsg);
                        message.setData(bundle);
                        messageHandler.sendMessage(message);
                    }

                }
            }
        }, id, operation, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page timing opened in onResume and stops any share waiting
        // indicator.
        MobclickAgent.onPageEnd("文库详情页面");
        if(sharePop != null){
            sharePop.closeWaiting();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(sharePop != null){
            sharePop.closeWaiting();
        }
        // After a login started with code 2, the document reloads only if the session is now
        // logged in, so pay and collect state reflect the user.
        if(requestCode == 2){//登陆成功后
            if(UserSession.getInstance().isLogined()){
                loadData();
            }
        }else if (requestCode == 26) {
            // Result code 2 means paid. The page reloads to fetch the pages after the pay point,
            // the dialog closes and payWaiting clears, so taps work again.
            if(resultCode==2){
                ToastUtils.showToast(ImagePagerActivity.this, "支付成功");
                reloadPage(currentPage);
                payWaiting = false;
                if (paymentDialog != null) {
                    paymentDialog.close();
                }
                // pageBean is non-null here, because both launchers of request 26 read it first.
                // Marking the document bought stops onPageSelected from showing the dialog again.
                pageBean.getDatas().setIsbuy(true);
                isBought = true;
                // The share hint appears only on the first successful purchase stored in prefs.
                if(!prefs.getBoolean("myImagePage", false)){ // 第一次
                    shareImageView.setVisibility(View.VISIBLE);
                    prefs.putBoolean("myImagePage", true);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations re-read the display metrics, so the touch thirds follow the new width.
        switch (newConfig.orientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                screenWidth = metric.widthPixels;
                screenHeight = metric.heightPixels;
                thirdWidth = screenWidth/3;
             break;
        case Configuration.ORIENTATION_PORTRAIT:
                DisplayMetrics metric2 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric2);
                screenWidth = metric2.widthPixels;
                screenHeight = metric2.heightPixels;
                thirdWidth = screenWidth/3;
              break;
        }
    }


    public void updateIndicator(int arg0) {
        // Converts the zero-based position to a one-based number. For example, position 0 of 20
        // formats the resource with 1 and 20.
        pageNum = arg0 + 1;
        String pageIndicator = getString(com.pelmevo.zgjkj.R.string.viewpager_indicator, pageNum, pageTotal);
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText(pageIndicator);
    }


    /** 根据当前页重新加载更多的图片,首先判断是否需要加载更多  */
    public void reloadPage(int position) {
        // Fetches more only when the adapter holds fewer pages than pageTotal. With payPoint 5,
        // five pages loaded and 20 in total, loadData asks for batch 6 and appends it.
        if (pager.getAdapter().getCount() < pageTotal) {
            appendMode = true;
            requestPage = payPoint;
            loadData();
        }
        updateIndicator(position);
    }

    /** 装载图片页面的数据bean */
    public void bindPageData() {
        if(pageBean!=null){
            // Only code 0 binds data. Other codes only toast the server message, and the loading
            // bar hides in every case.
            if (pageBean.getCode() == 0) {
                if(paymentDialog!=null){
                    // An open pay dialog is refreshed with the new data, so its price and state
                    // match.
                    paymentDialog.data(pageBean.getDatas());
                }
                this.payPoint = pageBean.getDatas().getPaypoint();
                this.isBought = pageBean.getDatas().isIsbuy();
                this.payOperation = pageBean.getDatas().getPayOperation();
                if (pageBean.getDatas().getPrice() > 0) {
                    if (this.isBought) {
                        purchaseButton.setVisibility(View.GONE);
                        relatedLayout.setVisibility(View.GONE);
                    } else {
                        purchaseButton.setVisibility(View.GONE);
                        relatedLayout.setVisibility(View.GONE);
                    }
                }else{
                    purchaseButton.setVisibility(View.GONE);
                    relatedLayout.setVisibility(View.GONE);
                }
                pageTotal = pageBean.getDatas().getPagetotal();//总页数
                pages = pageBean.getDatas().getPages();//加载具体图片
                // A history entry of type 3, stamped with the current time, is written on every
                // successful bind, including appends.
                HistoryBean historyBean = new HistoryBean();
                historyBean.setId(pageBean.getDatas().getId());
                historyBean.setName(pageBean.getDatas().getName());
                historyBean.setType(3);
                historyBean.setTime(System.currentTimeMillis());//加入历史记录
                AppDataManager.getInstance().insertHistory(historyBean);
                if (pageBean.getDatas().isCollected()) {
                    collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_selected);
                }else{
                    collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_black);
                }
                // Appends or replaces according to appendMode before the pager moves, so the
                // target item exists.
                pagesAdapter.updatePages(pages, appendMode);
                // Used as a zero-based item while the indicator shows it plus 1. For example, a
                // read page of 3 shows page 4 and selects item 3.
                pageNum = pageBean.getDatas().getReadPageNumber();
                String pageIndicator = getString(com.pelmevo.zgjkj.R.string.viewpager_indicator, pageNum+1, pageTotal);
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.setText(pageIndicator);
                pager.setCurrentItem(pageNum);
                if (!appendMode && firstLoad) {
                    firstLoad = false;
                }
            } else if (pageBean.getCode() == 102) {
                Toast.makeText(getApplicationContext(), pageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getApplicationContext(), pageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            loadingBar.setVisibility(View.GONE);
        }

    }
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(sharePop != null){
                sharePop.closeWaiting();
            }
            switch (msg.what) {
            case 2://分享结果
                if(sharePop != null){
                    sharePop.closeWaiting();
                }
                // arg1 0 is failure: obj is an exception, and its simple class name picks the
                // wording. arg1 1 is success: obj is a String passed with the document id and 4 to
                // ShareScoreHelper. arg1 2 is cancel.
                if (msg.arg1 == 0) {
                    int strId = com.pelmevo.zgjkj.R.string.share_failed;
                    if("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()) ||"WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                        strId = com.pelmevo.zgjkj.R.string.wechat_client_inavailable;
                    }
                    Toast.makeText(ImagePagerActivity.this, strId, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    ShareScoreHelper.shareScore((String)msg.obj, pageBean.getDatas().getId(), 4, ImagePagerActivity.this);
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();

                } else if (msg.arg1 == 2) {
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001://网络错误
                Toast.makeText(ImagePagerActivity.this,"您的网络不给力啊!",Toast.LENGTH_SHORT).show();
                break;
            case 12://收藏/取消收藏结果
                int code = msg.getData().getInt("code");
                if(balloonAnimation==null){
                    balloonAnimation=AnimationUtils.loadAnimation(ImagePagerActivity.this, com.pelmevo.zgjkj.R.anim.balloonscale);
                }
                // The result counts only if it is for the document now shown and code is 0. The
                // icon was already flipped in onClick, so only the flag changes, and a collect
                // also shows the award dialog with score fields that default to -1.
                if(collectingId == pageBean.getDatas().getId() && code == 0){
                    if (msg.arg1 == 1) {
                        ToastUtils.showToast(ImagePagerActivity.this,"收藏成功");
                        int iscorechange = msg.getData().getInt("iscoreChange",-1);
                        String title = msg.getData().getString("scoreTitle");
                        int type = msg.getData().getInt("UIType",-1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(),title,iscorechange,type);
                        pageBean.getDatas().setCollected(true);
                    } else if (msg.arg1 == 2) {
                        ToastUtils.showToast(ImagePagerActivity.this, "取消收藏");
                        pageBean.getDatas().setCollected(false);
                    }
                }
                break;
            case 11://收藏请求失败，恢复原状态
                // Puts both the flag and the icon back to their state before the tap, then shows
                // the server's error text.
                if (msg.arg1 == 1) {
                    pageBean.getDatas().setCollected(false);
                    collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_black);
                } else if (msg.arg1 == 2) {
                    pageBean.getDatas().setCollected(true);
                    collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_selected);
                }
                String errorMsg = msg.getData().getString("errorMsg");
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                Toast.makeText(ImagePagerActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                break;
            case 9://微信支付订单
                // Parses the order reply. Code 0 passes the "datas" fields to startWechatPay. 209
                // shows the error and opens login. 404 closes the dialog and reloads pages. Other
                // codes show errorMsg, and a parse error is only printed.
                String dataStr = msg.getData().getString("datas");
                if(dataStr!=null){
                    try {
                        JSONObject json=new JSONObject(dataStr.toString());
                        int codes = json.getInt("code");
                        if(codes == 0){
                            JSONObject data = json.getJSONObject("datas");
                            if (data != null){
                                String appId = data.getString("appid");
                                String partnerid = data.getString("partnerid");
                                String packagevalue = data.getString("package");
                                String noncestr = data.getString("noncestr");
                                String prepayid = data.getString("prepayid");
                                String sign = data.getString("sign");
                                long timestamp = data.getLong("timestamp");
                                startWechatPay(appId , partnerid , packagevalue , noncestr , prepayid , sign ,timestamp);
                            }
                        }else if(codes == 209){
                            Toast.makeText(ImagePagerActivity.this,json.getString("errorMsg"),Toast.LENGTH_SHORT).show();
                            QuicklyLoginActivity.startLogin(ImagePagerActivity.this);
                        } else if (codes == 404) {
                            if (paymentDialog != null) {
                                paymentDialog.close();
                            }
                            reloadPage(currentPage);
                            ToastUtils.showToast(ImagePagerActivity.this, json.getString("errorMsg"));
                        } else{
                            Toast.makeText(ImagePagerActivity.this,json.getString("errorMsg"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(ImagePagerActivity.this,"订单获取失败",Toast.LENGTH_SHORT).show();
                }
                break;
            case 4://购买结果
                // A purchase result of any code ends the waiting state. Codes 0 and 404 also
                // reload pages, since the document may have changed, and every non-zero code
                // toasts errorMsg.
                payWaiting = false;
                int resultCode = msg.getData().getInt("code");
                String msgText = msg.getData().getString("errorMsg");
                if(resultCode == 0){
                    ToastUtils.showToast(ImagePagerActivity.this.getApplicationContext(), "购买成功");
                    reloadPage(currentPage);
                    Logger.logErrorTagged("购买成功", "ImagePagerActivity.this"+ImagePagerActivity.this+"getApplicationContext()"+ImagePagerActivity.this.getApplicationContext());

                }else if (resultCode == 402) {
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);
                } else if (resultCode == 403) {
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);

                }else if (resultCode == 404) {
                    reloadPage(currentPage);
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);

                } else if (resultCode == 102) {
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);
                } else if (resultCode == 401) {
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);
                }
                else  {
                    ToastUtils.showToast(ImagePagerActivity.this, msgText);
                }
                break;
            default:
                break;
        }
        }
    };

    /**
     * Creates one ImageDetailFragment per page URL. The state adapter may destroy off-screen
     * fragments and recreate them from pageList.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<ImagePagerBean.Datas.Pages> pageList = new ArrayList<ImagePagerBean.Datas.Pages>();
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public void updatePages(List<ImagePagerBean.Datas.Pages> pages, boolean appendMode) {
            // A null list leaves the pages as they are but still notifies the pager. Appending 5
            // to 5 existing gives 10, and replace mode clears the list first.
            if (pages != null) {
                if (appendMode) {
                    if (pages != null) {
                        pageList.addAll(pages);
                    }
                }
                else {
                    pageList.clear();
                    pageList.addAll(pages);
                }
            }
            this.notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return pageList == null ? 0 : pageList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Recreated from the stored URL whenever the pager needs the fragment again.
            return ImageDetailFragment.newInstance(pageList.get(position).getUrl());
        }
    }

    private void showUncollectAnim() {
        // balloonAnimation must already be loaded. onClick loads it before calling either helper.
        collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_black);
        collectButton.startAnimation(balloonAnimation);
    }

    private void showCollectAnim() {
        collectButton.setImageResource(com.pelmevo.zgjkj.R.drawable.shareku_collect_selected);
        collectButton.startAnimation(balloonAnimation);
    }

    private void startWechatPay(String appId,String partnerid, String packagevalue,String noncestr, String prepayid,String sign,long timestamp) {
        // The app id comes from the server reply, and the client's API level is compared with a
        // fixed minimum before paying.
        wxApi =   WXAPIFactory.createWXAPI(this, appId);
        //支付所需的最低微信接口版本
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        if(isPaySupported){//支持
            PayReq req = new PayReq();
            req.appId			= appId;
            req.partnerId		= partnerid;
            req.prepayId		=  prepayid;
            req.nonceStr		= noncestr;
            // The request wants the timestamp as a string, so the long is concatenated with "".
            // The app is registered before the request is sent, and the outcome is not returned
            // here.
            req.timeStamp		= timestamp+"";
            req.packageValue	= packagevalue;
            req.sign			= sign;
            req.extData	= "app data";
            Logger.logErrorTagged("支付","支付启动");
            wxApi.registerApp(appId);
            wxApi.sendReq(req);
        }else{
            ToastUtils.showToast(ImagePagerActivity.this, "请安装最新版微信");
        }

    }

    public void onEventMainThread(EventMessage event){
        // Event code 2 reloads with the current requestPage and appendMode.
        if(event.getCode() == 2){//更新页
            loadData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the stop in onStop, so only visible time is measured.
        readTracker.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        readTracker.stop();
    }

    @Override
    protected void onDestroy() {
        // The stay time is reported with the last pageNum before the references are dropped, and
        // only if data ever loaded.
        if (pageBean != null && pageBean.getDatas() != null) {
        	readTracker.reportPageStay(pageBean.getDatas().getId(),pageNum);
        }
        EventBusHelper.unregister(this);
        // Restores the flag so the next opening hides the top bar on first focus.
        prefs.putBoolean("isFirstOpen",true);
        if(sharePop != null){
            sharePop =null;
        }
        if(paymentDialog!=null){
            paymentDialog = null;
        }
        if(copyrightPop!=null){
            copyrightPop = null;
        }
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    public boolean canShowPayDialog() {
        // The rule: no data means no dialog. Operation 1 shows it only to non-members, and
        // operation 2 only while the server data says the document is not bought. Any other value
        // never shows it.
        if (pageBean == null || pageBean.getDatas() == null)
            return false;
        if (pageBean.getDatas().getPayOperation() == 1)
            return !UserSession.getInstance().isVip();
        else if (pageBean.getDatas().getPayOperation() == 2)
            return !pageBean.getDatas().isbuy();
        else
            return false;
    }

    public void showPayDialog() {
        // payWaiting stops dispatchTouchEvent from handling taps until the dialog closes or a
        // payment result arrives. The dialog instance is reused, refreshed with current data, and
        // given a new listener on each call.
        payWaiting = true;
        if (paymentDialog == null)
            paymentDialog = new PaymentDocDialog(this);
        paymentDialog.data(pageBean.getDatas());
        paymentDialog.setupListener(new PaymentDocDialog.PaymentDocListener() {

            @Override
            public void onOkClick() {
                // A logged-in user gets either the membership page in the browser activity
                // (operation 1) or checkout under request 26. A logged-out user goes to login
                // under code 2.
                if (UserSession.getInstance().isLogined()) {
                    if (pageBean.getDatas().getPayOperation()==1) {
                        Intent intent =new Intent(ImagePagerActivity.this,DefaultBrowserActivity.class);
                        intent.putExtra("url","http://www.vip-portal.example/z/appvip/member.html?type=1");
                        intent.putExtra("isVip",true);
                        startActivity(intent);
                    } else {
                        Intent payIntent = new Intent();
                        payIntent.putExtra("price", pageBean.getDatas().getPrice());
                        payIntent.putExtra("falg", 2);
                        payIntent.putExtra("id", pageBean.getDatas().getId());
                        payIntent.setClass(ImagePagerActivity.this, CheckstandActivity.class);
                        startActivityForResult(payIntent, 26);
                    }
                } else {
                    QuicklyLoginActivity.startForResult(ImagePagerActivity.this, 2);
                }
            }

            @Override
            public void onOpenVip() {
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startForResult(ImagePagerActivity.this, 2);
                } else {
                    Intent intent =new Intent(ImagePagerActivity.this,DefaultBrowserActivity.class);
                    intent.putExtra("url","http://www.vip-portal.example/z/appvip/member.html?type=1");
                    intent.putExtra("isVip",true);
                    startActivity(intent);
                }
            }

            @Override
            public void onClose() {
                // Closing clears payWaiting so taps work again, and records the dismissal.
                paymentDialog.close();
                payWaiting=false;
                payDialogDismissed = true;
            }
        });
        paymentDialog.show(parentLayout);
    }
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "datas" bundle holds the code: 1 means paid, so pages after the pay point load,
            // the dialog closes and the share hint shows once. -1 means failed and -2 means
            // cancelled.
            Bundle data = intent.getBundleExtra("datas");
            int i = data.getInt("code");
            if (i == 1) {
                ToastUtils.showToast(ImagePagerActivity.this, "支付成功");
                reloadPage(currentPage);
                payWaiting = false;
                if(paymentDialog!=null){
                    paymentDialog.close();
                }
                if(!prefs.getBoolean("myImagePage",false)){//第一次
                    shareImageView.setVisibility(View.VISIBLE);
                    prefs.putBoolean("myImagePage",true);
                }
            } else if (i == -1) {
                ToastUtils.showToast(ImagePagerActivity.this, "支付失败");
            } else if (i == -2) {
                ToastUtils.showToast(ImagePagerActivity.this, "用户取消支付");
            }
        }
    };
}
