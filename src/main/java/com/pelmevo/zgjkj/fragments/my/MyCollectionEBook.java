/*
 * Shows a swipe-menu RecyclerView list from fetchZhikuListByCategory for the logged-in member's
 * memcard. Paging uses two string keys that each successful response hands back. onActivityCreated
 * builds the views, then loadFirstPage replaces the shared items list. loadNextPage, reached by
 * scrolling to the end, appends to the same list. loadData resets both keys to "0" for
 * pull-to-refresh and for the overlay's retry tap. The adapter holds the same items list, so every
 * change is followed by notifyDataSetChanged.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class MyCollectionEBook extends BaseFragment {
    /**
     * This list is passed to the adapter's constructor, and both request paths change this one
     * instance.
     */
    private final ArrayList items = new ArrayList();
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LoadingView loadingView;
    private ZhikuSecondListAdapter adapter;
    /**
     * Both keys start at "0" and are replaced after every successful response. A load-more key of
     * "-1" ends paging.
     */
    private String refreshKey = "0";
    private String loadMoreKey = "0";
    /**
     * Set by loadData and cleared by the next replacing response, so sounds are unloaded once per
     * refresh.
     */
    private boolean refreshing;
    /**
     * The same view serves as footer and load-more view, and after a failed page it also takes the
     * retry tap.
     */
    private BaseActivity.LoadMoreFooter loadMoreView;

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Every message ends the refresh indicator one second later, whatever its what value.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
            }
        }, 1000);
        switch (msg.what) {
            case 2:
                // The error text comes from the "errorMsg" entry of the message bundle.
                ToastUtils.showToast(getAppContext(), msg.getData().getString("errorMsg"));
                loadingView.setLoadingViewState(2);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 1001:
                loadingView.setLoadingViewState(2);
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Only the layout is inflated here; views are looked up in onActivityCreated.
        inflateLayout(R.layout.fragment_collection_ebook);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView must run first, because it creates refreshLayout, recyclerView and
        // loadingView, which the listener setup and the responses use.
        initRecyclerView();
        setupLoadingListener();
        loadFirstPage();
        loadingView.setVisibility(View.VISIBLE);
    }

    //下拉刷新
    private void loadFirstPage() {
        // Sends the current keys; after loadData both are "0", so the first page comes back.
        ApiRepository.getInstance().fetchZhikuListByCategory(UserSession.getInstance().getMemcard(), refreshKey, loadMoreKey).subscribe(new NetGenericityObserver(getAppContext()) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // The subscription is handed to addDisposable along with the fragment's other
                // subscriptions.
                MyCollectionEBook.this.addDisposable(d);
            }

            @Override
            public void onSuccess(Object data, String response) {
                bindData((ZhikuHomeBaseBean<ZhikuSecondListBean>) data, response);
            }

            public void bindData(ZhikuHomeBaseBean<ZhikuSecondListBean> base, String msg) {
                // A "-1" key shows the no-more-data footer. The overlay shown here is hidden again
                // below when the page has rows.
                if ("-1".equals(base.getLoadMore())) {
                    loadingView.setVisibility(View.VISIBLE);
                    recyclerView.loadMoreFinish(true, false);
                    recyclerView.loadMoreError(400, "没有更多数据了");
                } else {
                    recyclerView.loadMoreFinish(false, true);
                }
                // A first page replaces the list instead of appending to it.
                items.clear();
                items.addAll(base.getDatas());
                adapter.notifyDataSetChanged();
                if (refreshing) {
                    SoundPoolManager.getInstance().unloadSounds();
                    refreshing = false;
                }
                refreshLayout.finishRefresh(500);
                refreshKey = base.getRefresh();
                loadMoreKey = base.getLoadMore();
                // For example, an empty page leaves the overlay showing its empty variant, and any
                // row hides it.
                if (items.size() > 0) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(3);
                }
            }

            @Override
            public void onFail(int code, String msg, NetResultBean error) {
                // If the overlay is still up, as on a first load, the error goes there with its
                // code; otherwise the list already shows rows, so a toast is used.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                } else {
                    MyCollectionEBook.this.showToast(msg);
                }
                refreshLayout.finishRefresh(500);
            }
        });
    }

    private void setupLoadingListener() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                reload();
            }
        });
    }

    public void reload() {
        // autoRefresh is posted so it runs after the current message, while loadData starts the
        // request at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        refreshing = true;
        // Both cursors are reset here so the request starts from the first page.
        refreshKey = "0";
        loadMoreKey = "0";
        loadFirstPage();
    }

    private void initRecyclerView() {
        RelativeLayout fragmentEbookParent = (RelativeLayout) findView(R.id.fragment_ebook_parent);
        SwipeMenuRecyclerView swipeMenuRecyclerView = (SwipeMenuRecyclerView) findView(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        adapter = new ZhikuSecondListAdapter(getActivity(), items, 0);
        recyclerView = swipeMenuRecyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                    /**
                     * 上拉加载.
                     */
                    @Override
                    public void onLoadMore() {
                        loadNextPage();
                    }
                }
        );
        loadingView = new LoadingView(getActivity());
        // Starts in its loading variant, and the overlay is added last to the parent so it sits
        // above the list.
        loadingView.setLoadingViewState(1);
        loadingView.setNoData(3);
        fragmentEbookParent.addView(loadingView);
    }

    //上拉加载
    private void loadNextPage() {
        // Sends the keys from the previous response, so the server continues where that page
        // ended.
        ApiRepository.getInstance().fetchZhikuListByCategory(UserSession.getInstance().getMemcard(), refreshKey, loadMoreKey).subscribe(new NetGenericityObserver(getAppContext()) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                MyCollectionEBook.this.addDisposable(d);
            }

            @Override
            public void onSuccess(Object data, String response) {
                appendData((ZhikuHomeBaseBean<ZhikuSecondListBean>) data, response);
            }

            public void appendData(ZhikuHomeBaseBean<ZhikuSecondListBean> base, String msg) {
                // Here a "-1" key only changes the footer; the overlay is left alone.
                if ("-1".equals(base.getLoadMore())) {
                    recyclerView.loadMoreFinish(true, false);
                    recyclerView.loadMoreError(400, "没有更多数据了");
                } else {
                    recyclerView.loadMoreFinish(false, true);
                }
                // Rows are appended, then the whole list is redrawn.
                items.addAll(base.getDatas());
                adapter.notifyDataSetChanged();
                refreshKey = base.getRefresh();
                loadMoreKey = base.getLoadMore();
            }

            @Override
            public void onFail(int code, String msg, NetResultBean error) {
                // After a failure the footer waits for a tap. A tap clears that listener, shows
                // loading and retries with the same keys, because keys change only on success.
                loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreView.onWaitToLoadMore(null);
                        loadMoreView.onLoading();
                        loadNextPage();
                    }
                });
                recyclerView.loadMoreError(404, "加载失败,点击重试");
            }
        });
    }
}
