/*
 * Shows a lecturer's profile above a paged list of related courses. onCreate reads the lecturer id
 * from the intent, builds the views and then calls loadData. loadData binds the profile and
 * replaces the course list, while loadMore appends the next page. Both send the same request with
 * the loadMoreToken and refreshToken fields and overwrite those fields from each successful
 * response, so paging depends on that order. An app-bar offset listener fades the toolbar in as
 * the header collapses, and the share button opens a popup once details have loaded.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.RelateCourseAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.LecturerHighDetailsBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.views.HighContributionHeader;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LecturerDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText, nameView;
    private ImageView backgroundImage;
    private CircleImageView avatarView;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private SwipeMenuRecyclerView recyclerView;
    private ImageView shareButton, backButton, backButton1;
    private Toolbar toolbar;
    /**
     * scrollRange is the app bar height minus the toolbar height, the distance the header travels
     * before it is fully collapsed; it is computed in the offset listener.
     */
    private int scrollRange = 0, appBarHeight, toolbarHeight;
    private View titleLineView;
    private BaseActivity.LoadMoreFooter loadMoreView;

    /**
     * Paging tokens sent with every request and replaced after each success; "" and "0" are the
     * values a first load starts from, and pull-to-refresh restores them.
     */
    private String userId, loadMoreToken = "", refreshToken = "0";

    private HighContributionHeader header;
    /**
     * Last successfully loaded bean; it stays null until the first success, which is why the share
     * click checks it.
     */
    private LecturerHighDetailsBean details;
    /**
     * Set by the pull-to-refresh listener and cleared by the next successful loadData after sounds
     * are unloaded.
     */
    private boolean refreshing5;

    private RelateCourseAdapter adapter;
    /**
     * The adapter receives this same list, so changing it and calling notifyDataSetChanged is how
     * rows are updated.
     */
    private final List<CollegeCurriculumDetailsBean.DatasBean.Relate.RelateCourses> courses = new ArrayList<>();
    private ShareMenuPop sharePop;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context, such as the
     * application context.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, LecturerDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecturer_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName("学院-讲师详情");
        // userId is passed unchanged to every request, including refreshes and further pages.
        userId = getIntent().getStringExtra("userId");

        // initViews must run first, because the request callbacks use recyclerView, adapter,
        // loadingView and refreshLayout.
        initViews();
        loadData();
    }

    private void loadData() {
        ApiRepository.getInstance().fetchLecturerDetails(loadMoreToken, refreshToken, userId)
                .subscribe(new NetGenericityObserver<LecturerHighDetailsBean>(this) {
                    @Override
                    public void onSuccess(LecturerHighDetailsBean bean, String message) {
                        if (bean != null) {
                            bindData(bean);
                            // A loadMore value of "-1", compared ignoring case, marks the last
                            // page: the footer is told there is no more data and shows the message
                            // with code 400; any other value re-arms it.
                            if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                                recyclerView.loadMoreFinish(true, false);
                                recyclerView.loadMoreError(400, "没有更多数据了");
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            // Clearing before adding makes this a replace, so a refresh does not
                            // duplicate rows.
                            courses.clear();
                            courses.addAll(bean.getCourseDatas());
                            adapter.notifyDataSetChanged();
                            if (refreshing5) {
                                SoundPoolManager.getInstance().unloadSounds();
                                refreshing5 = false;
                            }
                            // The tokens are stored only on success, so the next loadMore asks for
                            // the page after this response.
                            refreshToken = bean.getRefresh();
                            loadMoreToken = bean.getLoadMore();
                            loadingView.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            // The extra back button is shown only after a failure and hidden again
                            // once data arrives.
                            backButton1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean bean) {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // Failure puts the loading view in state 2 with the code; its listener
                        // calls loadData again, so a retry takes the same path with the same
                        // tokens.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                        refreshLayout.setRefreshing(false);
                        backButton1.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Same request as loadData, but it only appends rows and updates the footer; the profile,
     * loading view and refresh spinner are left alone.
     */
    private void loadMore() {
        ApiRepository.getInstance().fetchLecturerDetails(loadMoreToken, refreshToken, userId)
                .subscribe(new NetGenericityObserver<LecturerHighDetailsBean>(this) {
                    @Override
                    public void onSuccess(LecturerHighDetailsBean bean, String message) {
                        if (bean != null) {
                            if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                                recyclerView.loadMoreFinish(true, false);
                                recyclerView.loadMoreError(400, "没有更多数据了");
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            // No clear here: the page is added after the rows already shown.
                            courses.addAll(bean.getCourseDatas());
                            adapter.notifyDataSetChanged();
                            refreshToken = bean.getRefresh();
                            loadMoreToken = bean.getLoadMore();
                        }
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean bean) {
                        // On failure the footer gets a one-shot retry listener. A tap clears that
                        // listener, shows loading and calls loadMore again with the unchanged
                        // tokens, because tokens are only replaced on success.
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore(null);
                                loadMoreView.onLoading();
                                loadMore();
                            }
                        });
                        recyclerView.loadMoreError(404, "加载失败,点击重试");
                    }
                });
    }

    /**
     * Stores the bean for sharing and sets the name in both the name view and the toolbar title.
     * The same image URL is loaded twice: blurred with radius 30 for the background, and
     * center-cropped for the avatar.
     */
    private void bindData(LecturerHighDetailsBean bean) {
        details = bean;
        nameView.setText(bean.getNick());
        Glide.with(this)
                .load(bean.getImgUrl())
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(this, 30)})
                .into(backgroundImage);

        // The placeholder shows while loading and the error drawable if the load fails; the custom
        // target writes the bitmap straight into avatarView.
        Glide.with(this)
                .load(bean.getImgUrl())
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.icon_user_header)
                .error(R.drawable.icon_user_kbheader)
                .priority(Priority.HIGH)
                .centerCrop().into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView) {
            @Override
            protected void setResource(Bitmap bitmap) {
                avatarView.setImageBitmap(bitmap);
            }
        });
        titleText.setText(bean.getNick());
        header.setDatas(bean);
    }

    private void initViews() {
        initTopViews();
        CollapsingToolbarLayout collapsingLayout = findViewById(R.id.collapsing_toolbar_layout);
        // The collapsing layout's own title is turned off, so only titleText and nameView show the
        // name.
        collapsingLayout.setTitleEnabled(false);

        toolbar = findViewById(R.id.toolbar);
        titleLineView = findViewById(R.id.titleLineView);
        titleText = findViewById(R.id.high_details_titel);
        backgroundImage = findViewById(R.id.iv_layout_bg);
        avatarView = findViewById(R.id.card_customer_lecturer);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded, so it is measured there. The
                // second check covers a first callback at a non-zero offset, while appBarHeight is
                // still 0.
                if (verticalOffset == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                }
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                }

                // Example: with an app bar of 600 and a toolbar of 150, scrollRange is 450; any
                // offset of -450 or beyond gives a white toolbar, dark icons and a visible
                // divider.
                if (Math.abs(verticalOffset) >= scrollRange) {
                    backButton.setImageResource(R.drawable.back_black);
                    toolbar.setBackgroundColor(Color.WHITE);
                    nameView.setTextColor(Color.parseColor("#333333"));
                    titleLineView.setVisibility(View.VISIBLE);
                    shareButton.setImageResource(R.drawable.icon_fenxiang1);
                } else {
                    titleLineView.setVisibility(View.INVISIBLE);
                    // toolbar alpha follows the scroll progress
                    String alpha = AlphaUtil.toHexAlpha((int) (Math.abs(verticalOffset) / Float.parseFloat(scrollRange + "") * 255));
                    // Example: with scrollRange 450 and offset -225, the factor is 225 / 450 * 255
                    // = 127.5, truncated to 127 before AlphaUtil.toHexAlpha. Its result goes in
                    // front of the white toolbar colour and the #333333 name colour.
                    toolbar.setBackgroundColor(Color.parseColor("#" + alpha + "FFFFFF"));
                    nameView.setTextColor(Color.parseColor("#" + alpha + "333333"));
                    backButton.setImageResource(R.drawable.back_white);
                    shareButton.setImageResource(R.drawable.icon_fenxiang);
                }
            }
        });

        ViewGroup rootView = findViewById(R.id.activity_msg_list_content);
        refreshLayout = findViewById(R.id.refresh_Layout);
        // Swipe-to-refresh starts disabled, so the refresh listener below runs only if the layout
        // is enabled.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));

        /** 列表 **/
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        header = new HighContributionHeader(this);
        recyclerView.addHeaderView(header);

        /** 适配器 **/
        adapter = new RelateCourseAdapter(this, courses);
        recyclerView.setAdapter(adapter);
        // A refresh restores the starting tokens and sets refreshing5, so loadData reloads from
        // the first page and replaces the list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing5 = true;
                loadMoreToken = "";
                refreshToken = "0";
                loadData();
            }
        });

        // The footer serves as both the footer view and the load-more view; the listener calls
        // loadMore when the list reaches its end.
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // The loading view starts in state 1, is added to the root layout, and its retry callback
        // reruns loadData.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        rootView.addView(loadingView);
    }

    private void initTopViews() {
        shareButton = findViewById(R.id.tv_subscrib_click);
        shareButton.setOnClickListener(this);
        nameView = findViewById(R.id.tv_high_details_name);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        backButton1 = findViewById(R.id.iv_back1);
        backButton1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both back buttons simply finish the activity.
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_back1) {
            finish();
        } else if (i == R.id.tv_subscrib_click) {              //分享
            // Sharing needs loaded details with a non-empty share URL and title; otherwise the
            // click does nothing.
            if (details != null && !TextUtils.isEmpty(details.getShareUrl()) && !TextUtils.isEmpty(details.getShareTitle())) {
                // The popup is created once and reused, but it is configured again on every click,
                // including a fresh listener that passes the author id and 13 to ShareScoreHelper.
                if (sharePop == null) {
                    sharePop = new ShareMenuPop(this);
                }
                sharePop.setDownloadVisible(false);
                sharePop.setTextSizeVisible(false);
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String platform) {
                        ShareScoreHelper.shareScore(platform, details.getAuthorId(), 13, getApplicationContext());
                    }
                });
                sharePop.setHaiBaoShare(true);
                sharePop.setShareType(0);
                sharePop.setLecturerDetailsDatas(details);
                sharePop.setShowButtom(false);
                sharePop.setShareParams(details.getShareTitle(), details.getShareImg(), details.getShareDesc(), details.getShareUrl());
                sharePop.show(getWindow().getDecorView());
            }
        }
    }
}
