/*
 * Shows the user's book orders as a paged list with pull-to-refresh and load-more. onCreate, the
 * loading-view retry and refresh all request pageIndex with isLoadMore false, which replaces the
 * list. Load-more increments pageIndex first and appends the results. When a load-more fails,
 * pageIndex is decremented so the next attempt asks for the same page again. Tapping an order
 * opens its logistics screen unless the order's logistics flag is 1.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.BookOrderAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.BookOrderList;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 图书订单列表
 */
public class BookOrderActivity extends BaseActivity {
    private LinearLayout backLayout;
    private SwipeMenuRecyclerView recyclerView;
    private BookOrderAdapter orderAdapter;
    private LoadingView loadingView;
    /**
     * This is the 1-based page last requested. It is reset by onRefreshData, advanced by
     * loadNextPage and rolled back when a load-more fails.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookorder);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("图书订单列表");
        initViews();
        setListeners();
        loadOrders(false);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadMoreListener(loadMoreListener);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadOrders(false);
            }
        });
    }

    /**
     * Resetting to page 1 and loading with isLoadMore false makes the adapter replace its items
     * instead of appending them.
     */
    @Override
    public void onRefreshData() {
        pageIndex = 1;
        loadOrders(false);
    }

    /**
     * The page is incremented before the request. For example, pageIndex 2 becomes 3 and page 3 is
     * requested; on failure it goes back to 2.
     */
    public void loadNextPage() {
        pageIndex++;
        loadOrders(true);
    }

    public SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    private void loadOrders(final boolean isLoadMore) {
        ApiRequests.loadBookOrders(getBaseContext(), new BaseResponseListener() {
            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                // The response counts as success only for HTTP 200 with bean code 0. The cast
                // assumes the bean is a BookOrderList.
                if (response.getHeaders().getResponseCode() == 200 && response.get().getCode() == 0) {
                    BookOrderList bookList = (BookOrderList) response.get();
                    // An empty page during load-more ends paging with loadMoreFinish(false,
                    // false). On a first load, the loading view switches to its no-data state
                    // instead.
                    if (bookList.getDatas() != null && bookList.getDatas().size() == 0) {
                        if (isLoadMore)
                            recyclerView.loadMoreFinish(false, false);
                        else {
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(4);
                        }
                    } else if (bookList.getDatas() != null && bookList.getDatas().size() <= 20) {
                        if (!isLoadMore) {
                            orderAdapter.setItems(bookList.getDatas());
                            loadingView.setVisibility(View.GONE);
                        } else {
                            orderAdapter.addItems(bookList.getDatas());
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }

                } else {
                    if (isLoadMore) {
                        // The failed page is undone so a repeated load-more requests the same page
                        // again.
                        pageIndex = pageIndex - 1;
                        recyclerView.loadMoreFinish(false, true);
                    } else
                        loadingView.setLoadingViewState(2);
                }
                super.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                if (isLoadMore) {
                    pageIndex = pageIndex - 1;
                    recyclerView.loadMoreFinish(false, true);
                } else
                    loadingView.setLoadingViewState(2);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Only non-append loads stop the pull-to-refresh indicator, after a 500 ms delay.
                if (!isLoadMore) refreshLayout.finishRefresh(500);
            }
        }, pageIndex);
    }

    private void initViews() {
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.parent);
        // The LoadingView is built in code and added on top of the parent in state 1. It is hidden
        // once the first non-empty page arrives, and its retry calls loadOrders(false).
        loadingView = new LoadingView(getApplicationContext());
        loadingView.setLoadingViewState(1);
        parent.addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);

        backLayout = (LinearLayout) findViewById(R.id.back_page);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        orderAdapter = new BookOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View view) {
                BookOrderList.BookOrder bookOrder = (BookOrderList.BookOrder) view.getTag();
                // Orders whose logistics flag is 1 ignore the tap. All others open
                // LogisticsActivity, passing their orderid.
                if (bookOrder.getLogistics().intValue() != 1) {
                    Intent intent = new Intent(getApplication(), LogisticsActivity.class);
                    intent.putExtra("orderid", bookOrder.getOrderid());
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(orderAdapter);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
    }

}
