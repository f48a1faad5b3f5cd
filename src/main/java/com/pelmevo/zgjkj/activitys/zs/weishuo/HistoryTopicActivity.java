/*
 * Shows a paged list of topics, optionally for one class id, under a collapsing app bar.
 * loadTopics fetches the first page and replaces the list; it runs on start, on pull-to-refresh
 * and from the LoadingView reload. loadMore appends the next page when the list reaches its
 * footer. Both methods share page and lastPushTime: each successful parse stores the server's
 * gettime and increments page, and loadTopics first resets them to 0 and 1. An app bar offset
 * listener fades the toolbar from transparent to white as the header collapses and allows
 * swipe-to-refresh only while the header is fully expanded.
 */
package com.pelmevo.zgjkj.activitys.zs.weishuo;

import android.content.Context;
import android.content.Intent;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.HistoryTopicAdapter;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.HistoryTopicInfo;
import com.pelmevo.zgjkj.nohttp.net4001.RequestBuilder;
import com.pelmevo.zgjkj.nohttp.net4001.ResponseListener;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ColorUtils;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微说-话题-热门话题界面
 */
public class HistoryTopicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by a swipe refresh; a successful load that returns a list notifies
     * FeedRefreshHelper and clears it.
     */
    private boolean refreshRequested;

    private LoadingView loadingView;
    private SwipeRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private HistoryTopicAdapter adapter;
    /**
     * This is the same list instance that the adapter shows and that item clicks index into;
     * loadTopics replaces its contents and loadMore appends to them.
     */
    private List<HistoryTopicInfo.DatasBean> topics = new ArrayList<>();
    private BaseActivity.LoadMoreFooter loadMoreView;
    /**
     * The server time from the last successful page, sent as pushtime with the next request; it is
     * 0 for a first-page request.
     */
    private long lastPushTime = 0;
    /**
     * The next page number to request; it starts at 1 and every successful parse increments it, so
     * after the first page loadMore asks for page 2.
     */
    private int page = 1;

    private Toolbar toolbar;
    private View titleLine;
    private TextView titleText;
    private ImageView backButton;
    private ImageView moreButton;
    private AppBarLayout appBar;
    /**
     * Sent as classId only when positive; the intent default of 0 leaves the parameter out of both
     * requests.
     */
    private int classId = 1;
    /**
     * How far the app bar can collapse, in pixels: the expanded height minus the toolbar height,
     * for example 600 - 150 = 450.
     */
    private int scrollRange = 0;
    private int expandedHeight;
    private int toolbarHeight;

    public static void start(Context context, int classId) {
        context.startActivity(new Intent(context, HistoryTopicActivity.class).putExtra("classID", classId));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weishuo_historytopic);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName("微说-话题-热门话题界面");
        classId = getIntent().getIntExtra("classID", 0);
        initViews();
        loadTopics();
    }

    private void loadTopics() {
        // The reset happens before the parameters are added below, so every refresh asks for page
        // 1 with pushtime 0, however far loadMore had gone.
        lastPushTime = 0;
        page = 1;
        // what 183 tags this request for its listener, and the reply body is parsed into
        // HistoryTopicInfo.
        RequestBuilder requestBuilder = new RequestBuilder(FilePaths.ApiUrls.HISTORY_TOPIC).setWhat(183).setResultClass(HistoryTopicInfo.class).setListener(new ResponseListener() {
            @Override
            protected void onSucceed(int what, HttpResponse response) {
                if (response.getCode() != 200) {
                    // A visible LoadingView means no list has been shown yet, so the error goes
                    // into that view with reload tip -3; otherwise the current list stays and only
                    // a toast appears.
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(-3);
                    } else {
                        showToast("刷新失败，请重试");
                    }
                    refreshLayout.setRefreshing(false);
                    return;
                }
                HistoryTopicInfo data = (HistoryTopicInfo) response.getData();
                // A missing body or list leaves the current items untouched and advances neither
                // page nor lastPushTime.
                if (data == null || data.getDatas() == null) {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setLoadingViewState(2);
                    }
                } else {
                    topics.clear();
                    topics.addAll(data.getDatas());
                    if (refreshRequested) {
                        FeedRefreshHelper.getInstance().notifyRefreshDone();
                        refreshRequested = false;
                    }
                    // A non-empty first page hides the LoadingView and lets paging continue; an
                    // empty one tells the list there is nothing more and shows state 3 with the
                    // server's error text as the message.
                    if (data.getDatas().size() > 0) {
                        recyclerView.loadMoreFinish(false, true);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                        loadingView.setLoadingViewState(3);
                        loadingView.tv_content.setText(data.getErrorMsg());
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Stored only after a successful parse, so the next loadMore continues from
                    // this response's time and from page 2.
                    lastPushTime = data.getGettime();
                    page++;
                }
                // Reached on every path of a 200 reply, so the refresh spinner always stops.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, HttpResponse response, int errorCode) {
                // Errors are handled the same way as a non-200 reply, except that the reload tip
                // shows the network error code.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(errorCode);
                } else {
                    showToast("请求失败，请重试");
                }
                refreshLayout.setRefreshing(false);
            }
        }).addParam("pushtime", lastPushTime).addParam("page", page);
        if (classId > 0)
            requestBuilder.addParam("classId", classId);
        requestBuilder.request();
    }

    /**
     * Unlike loadTopics, this keeps page and lastPushTime unchanged, so it requests the page after
     * the last successful one, and a failed page is requested again on retry.
     */
    private void loadMore() {
        RequestBuilder requestBuilder = new RequestBuilder(FilePaths.ApiUrls.HISTORY_TOPIC).setWhat(183).setResultClass(HistoryTopicInfo.class).setListener(new ResponseListener() {
            @Override
            protected void onSucceed(int what, HttpResponse response) {
                if (response.getCode() != 200) {
                    // Arms the footer with a one-shot retry: tapping it clears the listener, shows
                    // loading and calls loadMore again with the same page and pushtime.
                    loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreView.onWaitToLoadMore(null);
                            loadMoreView.onLoading();
                            loadMore();
                        }
                    });
                    recyclerView.loadMoreError(404, "加载失败,点击重试");
                    showToast("加载失败，点击底部重试");
                    return;
                }
                HistoryTopicInfo data = (HistoryTopicInfo) response.getData();
                // A missing body or list is treated like a failed request, but without the toast.
                if (data == null || data.getDatas() == null) {
                    //加载更多失败,点击底部重新加载
                    loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreView.onWaitToLoadMore(null);
                            loadMoreView.onLoading();
                            loadMore();
                        }
                    });
                    recyclerView.loadMoreError(404, "加载失败,点击重试");
                } else {
                    // Rows are appended rather than replaced, because earlier pages stay on
                    // screen.
                    topics.addAll(data.getDatas());
                    if (data.getDatas().size() > 0) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        // An empty page ends paging: the list is told there is no more data and
                        // the footer shows the end message with code 400, while page still
                        // advances below.
                        recyclerView.loadMoreFinish(true, false);
                        recyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                    // Hides the LoadingView in case it was still visible when this page arrived.
                    loadingView.setVisibility(View.GONE);
                    lastPushTime = data.getGettime();
                    page++;
                }
            }

            @Override
            public void onFailed(int what, HttpResponse response, int errorCode) {
                loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreView.onWaitToLoadMore(null);
                        loadMoreView.onLoading();
                        loadMore();
                    }
                });
                recyclerView.loadMoreError(404, "加载失败,点击重试");
                showToast("加载失败，点击底部重试");
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onFinish(int what) {
                super.onFinish(what);
            }
        }).addParam("pushtime", lastPushTime).addParam("page", page);
        if (classId > 0)
            requestBuilder.addParam("classId", classId);
        requestBuilder.request();
    }

    private void initViews() {
        initTitleBar();
        CollapsingToolbarLayout storeDetailLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        storeDetailLayout.setTitleEnabled(false);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleLine = findViewById(R.id.titleLineView);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the header is fully expanded: the heights are measured here
                // and swipe-to-refresh is enabled; at any other offset refresh is disabled, so the
                // gesture is accepted only at the top.
                if (verticalOffset == 0) {
                    expandedHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = expandedHeight - toolbarHeight;
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Covers a first callback that arrives with a non-zero offset, so scrollRange is
                // measured before it is used below.
                if (0 == expandedHeight) {
                    expandedHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = expandedHeight - toolbarHeight;
                }
                // When fully collapsed, the toolbar is opaque white with a dark title and more
                // icon, and the divider line shows. When scrollRange is 0 this branch always
                // applies, so the division below never divides by zero.
                if (Math.abs(verticalOffset) >= scrollRange) {
                    backButton.setImageResource(R.drawable.back);
                    moreButton.setImageResource(R.drawable.icon_wzxq_more_black);
                    toolbar.setBackgroundColor(0xffffffff);
                    titleText.setTextColor(Color.parseColor("#333333"));
                    titleLine.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.INVISIBLE);
                    // The fraction collapsed, from 0 up to just below 1. With scrollRange 450 and
                    // offset -90, percent is 0.2 and 255 * 0.2 gives alpha 51. ColorUtils turns 51
                    // into the hex prefix for both the white toolbar and the #333333 title in
                    // #AARRGGBB form.
                    float percent = Math.abs(verticalOffset) / Float.parseFloat("" + scrollRange);
                    String alpha = ColorUtils.alphaToHex((int) (255 * percent));
                    toolbar.setBackgroundColor(Color.parseColor("#" + alpha + "FFFFFF"));
                    titleText.setTextColor(Color.parseColor("#" + alpha + "333333"));
                    backButton.setImageResource(R.drawable.back);
                    moreButton.setImageResource(R.drawable.icon_wzxq_more_white);
                }
            }
        });
        ViewGroup container = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.msg_swipe_menu_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HistoryTopicAdapter(this, topics);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index topics directly because the adapter was built on that same
                // list.
                TopicDetailActivity.start(HistoryTopicActivity.this, topics.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh as started by the user before reloading, so the next
                // successful load notifies FeedRefreshHelper.
                refreshRequested = true;
                loadTopics();
            }
        });
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);// 将加载更多的布局添加到底部。
        recyclerView.setLoadMoreView(loadMoreView);// 设置进度View
        // Fires when the list reaches the footer, and loads the next page with the current page
        // and lastPushTime.
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Added to the content container in state 1 and hidden once a first page with rows
        // arrives; its reload callback starts again from page 1.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadTopics();
            }
        });
        container.addView(loadingView);
    }

    private void initTitleBar() {
        titleText = (TextView) findViewById(R.id.tv_actionv_zhongyue_name);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.tv_subscrib_click);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
