/*
 * Shows the user's e-book reading history as a paged list. Both loads call fetchZhikuListByIds
 * with two cursor strings: page one always sends "0" and "", and later pages send the refresh and
 * loadMore values of the last response. A loadMore of "-1" closes paging. items is the adapter's
 * list, which the first page replaces and later pages extend, and a response with no reading
 * history adds a no-data header above the list. Each subscription is passed to addDisposable.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * @描述: 电子书阅读记录界面
 */

public class EBookReadHistoryListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backButton;
    private TextView titleView;

    private SwipeMenuRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout rootContainer;

    private LoadingView loadingView;
    private ZhikuSecondListAdapter adapter;
    /**
     * List owned by the adapter, so loads change it in place and then notify.
     */
    private List<ZhikuSecondListBean> items = new ArrayList<ZhikuSecondListBean>();
    private LoadMoreFooter loadMoreFooter;

    private LinearLayoutManager layoutManager;
    private View headerView;

    // 下拉刷新
    private boolean refreshing4;
    /**
     * Cursor from the last response's refresh field, sent as the first argument by loadNextPage;
     * it starts at "0".
     */
    private String refreshKey = "0";
    /**
     * Cursor from the last response's loadMore field; "-1" means no more pages.
     */
    private String loadMoreKey = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context,EBookReadHistoryListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueyuan_ebook_readhistory_list);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        setPageName("学院-电子书阅读记录界面");
        initTitle();
        initViews();
        // The views must exist first, since every callback touches refreshLayout, recyclerView and
        // loadingView.
        loadFirstPage();
    }

    private void initViews() {
        rootContainer = (RelativeLayout) findViewById(R.id.activity_msg_list_content);
        // 无阅读记录时显示的头部view
        headerView = LayoutInflater.from(this).inflate(R.layout.ebook_readhistory_list_header, rootContainer, false);
        // Header height follows the screen width at 280/375; for a 1080 px width, 1080 * 280 / 375
        // = 806 in int math.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = ScreenUtils.getScreenWidth(this) * 280 / 375;
        headerView.setLayoutParams(lp);

        // This loading view sits inside the header, fixed in state 3 with no-data 14; it is
        // separate from the overlay loadingView.
        LoadingView lv = (LoadingView) headerView.findViewById(R.id.loading_view);
        lv.setVisibility(View.VISIBLE);
        lv.setLoadingViewState(3);
        lv.setNoData(14);


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZhikuSecondListAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh sets the flag and reloads from the first cursor.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing4 = true;
                loadFirstPage();
            }
        });

        // Used as both footer view and load-more view; on page failures it gets a retry listener.
        loadMoreFooter = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // Overlay shown until the first successful load, which hides it and removes it from the
        // container.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadFirstPage();
            }
        });

        rootContainer.addView(loadingView);

    }


    /**
     * 获取阅读历史列表
     */
    private void loadFirstPage() {
        // The fixed "0" and "" ignore the stored cursors, so a refresh always starts again from
        // the top.
        ApiRepository.getInstance().fetchZhikuListByIds("0", "").subscribe(new NetGenericityObserver(this) {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object data, String message) {
                handleResult((ZhikuHomeBaseBean<ZhikuSecondListBean>) data, message);
            }

            @Override
            public void onFail(int errorNo, String errorMsg, NetResultBean response) {
                // Before the first success the overlay takes the error state and code; after it
                // has been hidden, a toast is shown instead.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(errorNo);
                } else {
                    showToast("刷新失败，请重试");
                }
                // The refresh spinner stops 500 ms later through a posted runnable, on both
                // failure and success.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 500);
            }

            public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> zhikuGroupBaseBean, String message) {
                // The check ignores case; any other loadMore value keeps paging open.
                if ("-1".equalsIgnoreCase(zhikuGroupBaseBean.getLoadMore())) {
                    recyclerView.loadMoreFinish(true, false);
                    recyclerView.loadMoreError(400, "没有更多数据了");

                } else {
                    recyclerView.loadMoreFinish(false, true);
                }
                // The first page replaces the whole list.
                items.clear();
                items.addAll(zhikuGroupBaseBean.getDatas());
                // 0:没有阅读历史    1.有阅读历史
                if (zhikuGroupBaseBean.getHasReadHistory() == 0) { //没有阅读记录
                    // The header is added only when none is present and removed when history
                    // exists, so refreshes never stack it.
                    if (recyclerView.getHeaderItemCount() <= 0) {
                        recyclerView.addHeaderView(headerView);
                    }
                } else { //有阅读记录
                    if (recyclerView.getHeaderItemCount() > 0) {
                        recyclerView.removeHeaderView(headerView);
                    }
                }
                adapter.notifyDataSetChanged();
                // A successful refresh unloads the SoundPoolManager sounds and clears the flag.
                if (refreshing4) {
                    SoundPoolManager.getInstance().unloadSounds();
                    refreshing4 = false;
                }
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 500);

                refreshKey = zhikuGroupBaseBean.getRefresh();
                loadMoreKey = zhikuGroupBaseBean.getLoadMore();
                // Once hidden and removed, the overlay stays gone, so later first-page failures
                // end in a toast.
                loadingView.setVisibility(View.GONE);
                rootContainer.removeView(loadingView);
            }


        });

    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Sends the cursors saved by the last success, so a retry after failure asks again for the
        // same page.
        ApiRepository.getInstance().fetchZhikuListByIds(refreshKey, loadMoreKey).subscribe(new NetGenericityObserver(this) {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object data, String message) {
                handleResult((ZhikuHomeBaseBean<ZhikuSecondListBean>) data, message);
            }

            @Override
            public void onFail(int errorNo, String errorMsg, NetResultBean response) {
                // One-shot retry: a footer click clears the listener, shows loading and calls
                // loadNextPage again.
                loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreFooter.onWaitToLoadMore(null);
                        loadMoreFooter.onLoading();
                        loadNextPage();
                    }
                });
                recyclerView.loadMoreError(404, "加载失败,点击重试");
            }

            public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> zhikuGroupBaseBean, String message) {
                if ("-1".equalsIgnoreCase(zhikuGroupBaseBean.getLoadMore())) {
                    recyclerView.loadMoreFinish(true, false);
                    recyclerView.loadMoreError(400, "没有更多数据了");
                } else {
                    recyclerView.loadMoreFinish(false, true);
                }
                // Appends only; the header, the spinner and the overlay are left as they are.
                items.addAll(zhikuGroupBaseBean.getDatas());
                adapter.notifyDataSetChanged();
                refreshKey = zhikuGroupBaseBean.getRefresh();
                loadMoreKey = zhikuGroupBaseBean.getLoadMore();

            }


        });
    }


    /**
     * Sets the fixed "阅读记录" title and hooks the back button to onClick.
     */
    private void initTitle() {
        titleView = (TextView) findViewById(R.id.actionbar_title);
        titleView.setText("阅读记录");
        backButton = (LinearLayout) findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;

        }
    }

}
