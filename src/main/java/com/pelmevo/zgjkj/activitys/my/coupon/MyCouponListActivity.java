/*
 * Shows a coupon list fetched in cursor-based pages, with pull-to-refresh, a load-more footer and
 * a full-screen loading overlay. The caller passes a list id and a title. The id is both the
 * request key and the switch for showing the expired-coupon button. loadFirstPage and loadNextPage
 * both end in handleSuccess, which appends the data and stores the refresh and load-more cursors
 * from the response; loadNextPage then sends those cursors. pageGeneration ties each next-page
 * request to the refresh it followed, so stale pages are dropped.
 */
package com.pelmevo.zgjkj.activitys.my.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyCouponListActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<ZhikuSecondListBean> coupons = new ArrayList<>();

    /**
     * Paging cursors taken from each successful response; "-1" and an empty string are the values
     * sent for a fresh first page.
     */
    private String refreshId = "-1";
    private String loadMoreId = "";
    /**
     * Incremented by each first-page load; a next-page result is applied only if this value has
     * not changed since that request was made.
     */
    private int pageGeneration = 0;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private LoadingView loadingView;

    /**
     * Sent with every request and compared with "mycoupon" to decide whether the expired-coupon
     * button shows.
     */
    private String moreId = "";
    private String className = "";

    public static void start(Context context, String moreID, String className) {
        Intent intent = new Intent(context, MyCouponListActivity.class);
        intent.putExtra("moreID", moreID);
        intent.putExtra("classNAME", className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("优惠券界面");
        moreId = getIntent().getStringExtra("moreID");
        className = getIntent().getStringExtra("classNAME");

        initViews();
        loadFirstPage();
    }

    private void initViews() {
        initTitleBar();
        ViewGroup rootView = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sr_layout);

        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadFirstPage();
            }
        });

        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        // The same footer is both added to the list and registered as its load-more view, so the
        // list drives its loading, finished and error states.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                MyCouponListActivity.this.loadNextPage();
            }
        });
        adapter = new ZhikuSecondListAdapter(this, coupons);
        adapter.bindToRecyclerView(recyclerView);


        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retrying from the overlay goes through the same path as pull-to-refresh.
                loadFirstPage();
            }
        });
        rootView.addView(loadingView);
    }

    private void initTitleBar() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(className);
        TextView expiredCoupon = (TextView) findViewById(R.id.activity_feedback_btn);
        expiredCoupon.setOnClickListener(this);
        // Comparing from the constant side keeps a missing extra (null) from throwing.
        if ("mycoupon".equals(moreId)) {
            expiredCoupon.setVisibility(View.VISIBLE);
        } else {
            expiredCoupon.setVisibility(View.GONE);
        }
    }

    private void loadFirstPage() {
        // Bumping the generation here makes any next-page request already in flight discard its
        // result.
        pageGeneration++;
        // Resetting both cursors asks the server for the list from the start.
        refreshId = "-1";
        loadMoreId = "";
        ApiRepository.getInstance()
                .fetchZhikuListBySort(refreshId, loadMoreId, moreId)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        handleSuccess(0, data, msg);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription with the activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int errCode, String msg, NetResultBean resultBean) {
                        handleFailure(errCode, msg, resultBean);
                    }
                });
    }

    private void loadNextPage() {
        // Captured when the request is made. If a refresh moves pageGeneration from 1 to 2 before
        // this response arrives, generation stays 1 and the page is ignored, so it is never
        // appended after the refreshed data.
        final int generation = pageGeneration;
        ApiRepository.getInstance()
                .fetchZhikuListBySort(refreshId, loadMoreId, moreId)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        if (generation == pageGeneration) {
                            handleSuccess(1, data, msg);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int errCode, String msg, NetResultBean resultBean) {
                        handleLoadMoreFailure(errCode, msg, resultBean);
                    }
                });
    }

    private void handleSuccess(int loadWay, ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
        // A refresh replaces the list, so it clears first. The overlay is hidden when rows arrived
        // and switched to state 3 when the first page is empty.
        if (loadWay == 0) { // 0 是刷新
            coupons.clear();
            if (data.getDatas().size() > 0)
                loadingView.setVisibility(View.GONE);
            else {
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(24);
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        coupons.addAll(data.getDatas());

        // A load-more value of "-1" marks the last page and puts the footer into its no-more-data
        // message; any other value keeps load-more enabled.
        if (!"-1".equals(data.getLoadMore())) {
            recyclerView.loadMoreFinish(false, true);
        } else {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        }

        adapter.notifyDataSetChanged();

        // Cursors are stored only after a success, so a failed next-page request retries with the
        // same cursors.
        this.refreshId = data.getRefresh();
        this.loadMoreId = data.getLoadMore();

        if (loadWay == 0) { // 0是刷新
            refreshLayout.finishRefresh();
        }
    }

    private void handleFailure(int errCode, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
        // While the overlay is still showing, the error goes there with its reload tip; once rows
        // are on screen they stay and only a toast appears. The refresh indicator is stopped in
        // both cases.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(errCode);
        } else {
            showToast("请求失败，请重试");
        }
        refreshLayout.finishRefresh();
    }

    private void handleLoadMoreFailure(int errCode, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
        // The footer waits for a tap. The tap clears its own listener, so one tap causes one
        // retry; it then shows the loading state and re-requests with the unchanged cursors.
        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreView.onWaitToLoadMore(null);
                loadMoreView.onLoading();
                loadNextPage();
            }
        });
        recyclerView.loadMoreError(404, "加载失败,点击重试");
        showToast("加载失败，点击底部重试");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.activity_feedback_btn:
                // Opens the expired-coupon list by deep link; this button is only visible on the
                // "mycoupon" list.
                DeepLinkRouter.route(this, "native://wode/coupon?type=expiredcoupon");
                break;
        }
    }
}
