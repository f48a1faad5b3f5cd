/*
 * Shows one college topic page: it reads a numeric id from its launch intent, fetches the topic
 * through ApiRepository, and fills a collapsing header (title, summary, image), a RecyclerView of
 * list items and a buy bar with prices. The static starters check the id before launching
 * anything. onCreate runs initView, initListener and loadData in that order, so every view field
 * is bound before the network result arrives and writes to it. The fetched bean is kept in
 * homeData and detailBean, which the share and buy buttons read later. A result for request code
 * 32 reloads the page unless its result code is -2.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CollegeZhuantiActivity extends BaseActivity implements View.OnClickListener {
    private ZhikuSecondListAdapter adapter;
    private Toolbar toolbar;
    /**
     * Topic id taken from the launch intent. It stays -1 when the extra is absent, and it is
     * passed to the list request, the share parameters and the share-score call.
     */
    private int newsId = -1;
    private AppBarLayout appBarLayout;
    private View titleLine;

    /**
     * Delegates with an empty fromPage, so both entry points share the same id check.
     */
    public static void start(Context context, String newsId) {
        startWithNewsId(context, newsId, "");
    }

    public static void startWithNewsId(Context context, String newsId, String fromPage) {
        Intent intent = new Intent(context, CollegeZhuantiActivity.class);
        int id = -1;
        // A non-numeric id such as "abc" throws here and leaves id at -1. The check below then
        // returns without starting the activity, and it rejects any negative value the same way.
        try {
            id = Integer.parseInt(newsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id < 0) return;
        intent.putExtra("newsId", id);
        // Starting an activity from a non-Activity context (for example the application context)
        // requires FLAG_ACTIVITY_NEW_TASK. Activity contexts keep the normal task stacking.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Collapse distance in pixels, equal to the app bar height minus the toolbar height. It stays
     * 0 until the offset listener first measures the bar.
     */
    private int scrollRange = 0;

    /**
     * The same list instance is handed to the adapter in initView. It is final and only cleared
     * and refilled, so the adapter never needs a new reference.
     */
    private final List<ZhikuSecondListBean> secondList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti_college);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("\u5b66\u9662\u4e13\u9898\u9875\u9762");
        Intent intent = getIntent();
        // Read back with the same -1 default the starters reject. A launch without the extra still
        // loads, using -1.
        newsId = intent.getIntExtra("newsId", -1);
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any waiting indicator left on the share popup is cleared when the user returns, for
        // example after sharing in another app. onActivityResult does the same.
        if (shareMenuPop != null) shareMenuPop.closeWaiting();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -2 only shows a toast. Otherwise request code 32, which goToBuy uses for the
        // checkout screen, triggers a fresh loadData so the page reflects the purchase.
        if (resultCode == -2)
            ToastUtils.showToast(getApplicationContext(), "\u53d6\u6d88\u652f\u4ed8");
        else if (requestCode == 32)
            loadData();
        if (shareMenuPop != null) shareMenuPop.closeWaiting();
    }


    private ConstraintLayout parentLayout;
    private LoadingView loadingView;


    private View headerSpacer;

    private void initView() {
        initHeaderViews();
        parentLayout = findViewById(R.id.parent);

        RelativeLayout riv_include_layout_nlist = findViewById(R.id.activity_zhuanti_rl);
        loadingView = new LoadingView(this);
        // The loading view is added over the list in state 1 before any data arrives. loadData's
        // callbacks later switch its state or hide it.
        loadingView.setLoadingViewState(1);
        riv_include_layout_nlist.addView(loadingView);

        headerSpacer = findViewById(R.id.zhuanti_top_header);
        toolbar = findViewById(R.id.scroll_toolbar);

        // The adapter is bound to secondList, so handleResult only has to refill that list and
        // call notifyDataSetChanged.
        adapter = new ZhikuSecondListAdapter(this, secondList);
        SwipeMenuRecyclerView pullRefreshRecyclerView = findViewById(R.id.pull_refresh_list);
        pullRefreshRecyclerView.setItemAnimator(new DefaultItemAnimator());
        pullRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        pullRefreshRecyclerView.setAdapter(adapter);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        titleLine = findViewById(R.id.titleLineView);

        appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Measure the bar once it is fully expanded and size the header spacer to the toolbar
                if (i == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                    ViewGroup.LayoutParams params = headerSpacer.getLayoutParams();
                    params.height = toolbarHeight;
                    headerSpacer.setLayoutParams(params);
                }
                // If the first callback arrives with the bar not fully expanded, appBarHeight is
                // still 0. The same measurement runs here so scrollRange is set before the
                // comparison below.
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                    ViewGroup.LayoutParams params = headerSpacer.getLayoutParams();
                    params.height = toolbarHeight;
                    headerSpacer.setLayoutParams(params);
                }
                // Show the title divider only when the header is fully collapsed
                if (Math.abs(i) >= scrollRange) {
                    titleLine.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.INVISIBLE);
                }
            }
        });

        headerTitle = findViewById(R.id.layout_nlist_zhuanti_header_title);
        headerSummary = findViewById(R.id.layout_nlist_zhuanti_header_summary);
        headerImage = findViewById(R.id.layout_nlist_zhuanti_header_img);
        // The header image starts at a 750:424 ratio of the screen width until the real bitmap
        // size is known. A 1080 px screen gives 1080 * 424 / 750 = 610 px after integer division.
        int imgHeight = DeviceInfo.getInstance(this).getScreenWidth() * 424 / 750;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
        headerImage.setLayoutParams(layoutParams);

        buyBtnLayout = findViewById(R.id.buy_btn_rl);
        RelativeLayout buyBtn = findViewById(R.id.buy_btn);
        priceText = findViewById(R.id.item_layout_10005_jiage);
        originalPriceText = findViewById(R.id.item_layout_10005_yuanjia);

        // Only the buy button is wired here. The back and share buttons get their listener in
        // initHeaderViews, which runs first.
        buyBtn.setOnClickListener(this);
    }


    private RelativeLayout buyBtnLayout;
    private TextView priceText;
    private TextView originalPriceText;

    private void initListener() {
        // The loading view's reload action calls loadData again, which is the retry path after a
        // failed request.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
    }

    private TextView headerTitle;
    private TextView headerSummary;
    private ImageView headerImage;

    private ImageView subscribeButton;

    private int appBarHeight;
    private int toolbarHeight;

    private void initHeaderViews() {
        titleLine = findViewById(R.id.titleLineView);
        appBarLayout = findViewById(R.id.app_bar);
        findViewById(R.id.iv_back).setOnClickListener(this);
        subscribeButton = findViewById(R.id.tv_subscrib_click);
        subscribeButton.setOnClickListener(this);
        // Kept invisible until the first response arrives, when handleResult makes it visible. A
        // tap still does nothing while homeData is null.
        subscribeButton.setVisibility(View.INVISIBLE);
    }

    private ZhikuHomeBaseBean<ZhikuSecondListBean> homeData;

    /**
     * Requests the topic for newsId. All view updates happen in the observer callbacks: onFail
     * switches the loading view to its error state, and onSuccess hands the bean to handleResult.
     */
    private void loadData() {
        ApiRepository.getInstance().fetchZhikuListByPage(newsId)
                .subscribe(new NetGenericityObserver(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // The subscription is registered through addDisposable from BaseActivity
                        // rather than kept by this class.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object bean, String msg) {
                        handleResult((ZhikuHomeBaseBean) bean, msg);
                    }

                    @Override
                    public void onFail(int errorCode, String netMsg, NetResultBean netResultBean) {
                        loadingView.setLoadingViewState(2);
                        // The error code is passed to the loading view so it can set its reload
                        // tip. Tapping reload then calls loadData through initListener.
                        loadingView.setTvReloadtip(errorCode);
                    }

                    public void handleResult(final ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        // detailBean is overwritten even with null, so goToBuy then shows its
                        // error toast. homeData keeps the last non-null response.
                        detailBean = data;
                        if (data != null) {
                            homeData = data;

                            headerTitle.setText(data.getTitle());
                            headerSummary.setText(data.getDesc());
                            if (data.getImgUrl() != null && !data.getImgUrl().equals("")) {
                                // The image is loaded as a bitmap first, only to read its size.
                                // setImage then resizes the header and loads the same URL again
                                // into the ImageView with a placeholder.
                                Glide.with(ApplicationData.app).load(data.getImgUrl()).asBitmap().into(new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                                        setImage((Bitmap) resource, transition);
                                    }

                                    public void setImage(Bitmap bitMap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                        if (headerImage == null) {
                                            return;
                                        }
                                        // Scale the header to the screen width, keeping the image's aspect ratio
                                        int imgWidth = bitMap.getWidth();
                                        int imgHeight = bitMap.getHeight();
                                        // Height follows the bitmap's aspect ratio at full screen
                                        // width. An 800x600 bitmap on a 1080 px screen gives 1080
                                        // * 600 / 800 = 810 px.
                                        int newHeight = DeviceInfo.getInstance(CollegeZhuantiActivity.this).getScreenWidth() * imgHeight / imgWidth;
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
                                        headerImage.setLayoutParams(layoutParams);
                                        Glide.with(ApplicationData.app)
                                                .load(data.getImgUrl())
                                                .dontAnimate().placeholder(R.drawable.yujiazai_3)
                                                .fallback(R.drawable.yujiazai_3)
                                                .into(headerImage);
                                    }
                                });
                            }
                            // Clearing before addAll makes a reload replace the previous items
                            // instead of appending duplicates.
                            secondList.clear();
                            secondList.addAll(data.getDatas());
                            // A zero total price hides the buy bar. Otherwise the current price is
                            // shown, and the original price is shown struck through only when it
                            // differs from the current price.
                            if (data.getSumPrice() == 0) {
                                buyBtnLayout.setVisibility(View.GONE);
                            } else {
                                priceText.setText(String.format(Locale.CHINA, "%d", data.getSumPrice()));
                                if (data.getSumPrice() == data.getSumOriginPrice()) {
                                    originalPriceText.setText("");
                                    originalPriceText.setVisibility(View.INVISIBLE);
                                } else {
                                    originalPriceText.setText(String.format(Locale.CHINA, "\u00a5%d", data.getSumOriginPrice()));
                                    // Setting both flags replaces any existing paint flags with
                                    // strike-through plus anti-aliasing.
                                    originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    originalPriceText.setVisibility(View.VISIBLE);
                                }
                                buyBtnLayout.setVisibility(View.VISIBLE);
                            }
                            loadingView.setVisibility(View.GONE);
                        } else {
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(12);
                            loadingView.setVisibility(View.VISIBLE);
                        }

                        // Runs on both the data and no-data paths, so the list redraws from
                        // secondList either way.
                        adapter.notifyDataSetChanged();
                        subscribeButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The share case needs loaded data, and the buy case
        // goes through LoginUtils.isValidClick before goToBuy.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.actionbar_close:
                finish();
                break;
            case R.id.tv_subscrib_click:
                // Without a loaded response there are no share title, image, description or URL,
                // so the tap is ignored.
                if (homeData == null) break;
                if (shareMenuPop == null) shareMenuPop = new ShareMenuPop(this);
                // The popup is created once and reused. Its listener and parameters are set again
                // on each tap so they always carry the current newsId and homeData.
                shareMenuPop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String platform) {
                        ShareScoreHelper.shareScore(platform, newsId, 1, CollegeZhuantiActivity.this);
                    }
                });
                shareMenuPop.setShowButtom(false);
                // The trailing 9 is passed with the topic id as an argument to
                // ShareMenuPop.setShareParams.
                shareMenuPop.setShareParams(homeData.getShareTitle(), homeData.getShareImg(), homeData.getShareDesc(),
                        homeData.getShareUrl(), newsId, 9);
                shareMenuPop.show(parentLayout);
                break;
            case R.id.buy_btn:
                if (LoginUtils.isValidClick()) {
                    goToBuy();
                }
                break;
            default:
                break;
        }
    }

    private void goToBuy() {
        // detailBean is null before the first successful response, or when the server returned no
        // data.
        if (detailBean == null) {
            ToastUtils.showToast("\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5");
            return;
        }
        if (UserSession.getInstance().isLogined()) {
            Intent intent = new Intent();
            // The checkout screen receives the total price, the flag 33 under the key "falg", and
            // the topic's id from the response rather than newsId.
            intent.putExtra("price", detailBean.getSumPrice());
            intent.putExtra("falg", 33);
            intent.putExtra("id", detailBean.getId());
            intent.setClass(this, CheckstandActivity.class);
            // Request code 32 is the one onActivityResult matches to reload the page after
            // checkout.
            startActivityForResult(intent, 32);
        } else {
            // Users who are not logged in are sent to QuicklyLoginActivity with request code 3.
            // onActivityResult does not reload for that code, so the user must tap buy again after
            // logging in.
            QuicklyLoginActivity.startForResult(this, 3);
        }
    }


    /**
     * Assigned on every successful callback, including a null body. goToBuy reads it.
     */
    private ZhikuHomeBaseBean<ZhikuSecondListBean> detailBean = null;

    /**
     * Created lazily on the first share tap. onResume and onActivityResult null-check it before
     * closing its waiting state.
     */
    private ShareMenuPop shareMenuPop;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1001) {
                loadingView.setLoadingViewState(2);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
