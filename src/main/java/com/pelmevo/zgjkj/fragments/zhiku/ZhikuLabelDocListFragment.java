/*
 * Shows the documents of one label, taken from the fragment arguments, in a pull-to-refresh list
 * that loads more pages as the user scrolls. The first page loads once, as soon as the views exist
 * and the fragment is visible, or right away when it is not inside a ViewPager. Pull-to-refresh
 * and the loading view's retry also reload the first page, which replaces the list. Reaching the
 * end of the list asks for the next page with the keys from the last successful response and
 * appends the result. A loadMore value of "-1" ends paging, and the host activity decides the
 * sourceType sent with every request.
 */
package com.pelmevo.zgjkj.fragments.zhiku;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 获取指定标签的文档列表
 */
public class ZhikuLabelDocListFragment extends BaseFragment {

    /**
     * Read from the "LableBean" argument; when it is null, both request methods return without
     * calling the network, so the list stays on the loading view.
     */
    private ZhikuDocItemBean.LabelBean label;
    /**
     * Shared with the adapter, so it stays the same list object: first-page results clear it and
     * refill it, and next-page results are appended to it.
     */
    private final List<ZhikuSecondListBean> items = new ArrayList<ZhikuSecondListBean>();
    private ZhikuSecondListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private LoadingView loadingView;
    private TextView docNumView;
    /**
     * A refreshKey of "0" with an empty loadMoreKey asks for the first page. Each first-page
     * request sends these values without storing them, and next-page requests send whatever the
     * last successful response returned.
     */
    private String refreshKey = "0";
    private String loadMoreKey = "";
    /**
     * When false, loadIfReady ignores visibility and loads as soon as the views are built.
     */
    private boolean isViewPager = true;
    private boolean refreshing;
    /**
     * Set only at the end of the private initViews and cleared after the first load, so visibility
     * changes after that do not reload the list.
     */
    private boolean viewCreated = false;
    private ViewGroup contentLayout;
    private int childItemType = 0;
    private boolean userVisible = false;
    /**
     * "0" when hosted by FileClassificationActivity and "1" otherwise; it is sent as the last
     * argument of every list request.
     */
    private String sourceType = "1";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        label = (ZhikuDocItemBean.LabelBean) getArguments().getSerializable("LableBean");
        isViewPager = getArguments().getBoolean("IsViewPager", true);
        childItemType = getArguments().getInt("ChildItemType", 0);
        setContentView(R.layout.fragment_zhiku_doclabe_llist);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
        }
    }

    private void initViews() {
        contentLayout = (ViewGroup) findView(R.id.activity_msg_list_content);
        docNumView = (TextView) findView(R.id.allDocNum);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZhikuSecondListAdapter(getActivity(), items, childItemType);
        recyclerView.setAdapter(adapter);
        // A pull-to-refresh sets refreshing so that a successful first-page response unloads the
        // sound pool once and then clears the flag.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing = true;
                requestFirstPage();
            }
        });
        //初始化设置加载更多View
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        // The same footer is both shown and registered as the load-more view, so the recycler view
        // drives its states and calls loadNextPage when the end is reached.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        loadingView = new LoadingView(getActivity());
        // State 1 is the initial state; its retry callback reloads the first page.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                requestFirstPage();
            }
        });
        contentLayout.addView(loadingView);
        if (getActivity() instanceof FileClassificationActivity) {
            docNumView.setBackgroundColor(Color.parseColor("#ffffff"));
            sourceType = "0";
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            // A -15 dp top margin moves the list 15 dp upward inside this host; other hosts get a
            // 0 margin.
            params.topMargin = ScreenUtils.dpToPx(getActivity(), -15.0F);
            recyclerView.setLayoutParams(params);
        } else {
            docNumView.setBackgroundColor(Color.parseColor("#F5F6F8"));
            sourceType = "1";
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = ScreenUtils.dpToPx(requireActivity(), 0.0F);
            recyclerView.setLayoutParams(params);
        }

        // Set only after every view and listener exists, so the request started by loadIfReady
        // always has views to bind to.
        viewCreated = true;
        loadIfReady();
    }

    // 视图已创建且可见（或不在 ViewPager 中）时才加载第一页
    private void loadIfReady() {
        if (viewCreated && (userVisible || !isViewPager)) {
            requestFirstPage();
            viewCreated = false;
            userVisible = false;
        }
    }

    /**
     * Always asks for the first page with "0" and an empty key, whatever keys are stored, and
     * replaces the list with the result.
     */
    private void requestFirstPage() {
        if (label == null) {
            return;
        }
        ApiRepository.getInstance()
                .fetchZhikuListPaged(label.getCid(), "0", "", sourceType)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSuccess(Object data, String desc) {
                        bindResult((ZhikuHomeBaseBean) data, desc);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    public void bindResult(ZhikuHomeBaseBean<ZhikuSecondListBean> result, String desc) {
                        docNumView.setText(result.getDesc());
                        // A loadMore of "-1" marks the last page: paging stops and the footer
                        // shows the no-more-data text with code 400; any other value keeps paging
                        // on.
                        if ("-1".equalsIgnoreCase(result.getLoadMore())) {
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400,"没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        items.clear();
                        items.addAll(result.getDatas());
                        adapter.notifyDataSetChanged();
                        if (refreshing) {
                            SoundPoolManager.getInstance().unloadSounds();
                            refreshing = false;
                        }
                        // Called on success and on failure, so the pull indicator always closes,
                        // after a 500 ms delay.
                        refreshLayout.finishRefresh(500);
                        // Stores the response keys only on success; loadNextPage sends them with
                        // the next request.
                        refreshKey = result.getRefresh();
                        loadMoreKey = result.getLoadMore();
                        // With data, the loading view is hidden and taken out of the layout, so
                        // later failures in onFail see it as not visible and show a toast instead;
                        // with no data, it switches to the no-data state.
                        if (items.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            contentLayout.removeView(loadingView);
                        } else {
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(16);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // While the loading view is still visible (no page has loaded yet), the
                        // error goes to it with the code; otherwise only a toast is shown.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        } else {
                            showToast("刷新失败，请重试");
                        }
                        refreshLayout.finishRefresh(500);
                    }

                });
    }

    /**
     * Sends the stored keys and appends the response to the list, without touching the document
     * count or the loading view.
     */
    private void loadNextPage() {
        if (label == null) {
            return;
        }
        ApiRepository.getInstance()
                .fetchZhikuListPaged(label.getCid(), refreshKey, loadMoreKey, sourceType)
                .subscribe(new NetGenericityObserver(requireActivity()) {

                    @Override
                    public void onSuccess(Object data, String desc) {
                        bindResult((ZhikuHomeBaseBean) data, desc);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    public void bindResult(ZhikuHomeBaseBean<ZhikuSecondListBean> result, String desc) {
                        if ("-1".equalsIgnoreCase(result.getLoadMore())) {
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400,"没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        items.addAll(result.getDatas());
                        adapter.notifyDataSetChanged();
                        refreshKey = result.getRefresh();
                        loadMoreKey = result.getLoadMore();
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // On failure the keys are not changed, so a tap on the footer clears this
                        // one-shot listener, shows the loading state and repeats the same request.
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore(null);
                                loadMoreView.onLoading();
                                loadNextPage();
                            }
                        });
                        recyclerView.loadMoreError(404,"加载失败,点击重试");
                    }
                });
    }

}
