/*
 * Shows a list for one column type in a RecyclerView, paged with keys the server returns. The
 * column type comes from the serializable "DATA" argument. Setting it starts a pull-to-refresh.
 * The refresh clears both keys and fetches. Each response stores the server's refresh and
 * load-more keys, and the next request sends them. Each request first clears the earlier
 * subscriptions, so only the latest one stays subscribed.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuctionDetailsFragment extends BaseFragment {
    private SwipeMenuRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<ZhikuSecondListBean> dataList;
    private ZhikuSecondListAdapter adapter;
    private BaseActivity.LoadMoreFooter footerView;
    /**
     * An empty refreshKey marks the next response as a first page, which clears the list, and
     * makes a failure show the overlay instead of the footer retry.
     */
    private String refreshKey = "", loadMoreKey = "";
    private LoadingView loadingView;
    private RelativeLayout footerContainer;
    private AudioTabsBean tabsBean;
    private String columnType;
    /**
     * Set only by a pull-to-refresh; when true, a first-page response unloads sounds, and
     * visibility changes or loadData() reset it.
     */
    private boolean refreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        setContentView(R.layout.fragment_questionlist);
        // getArguments() must be non-null here; the value goes into a local and reaches the field
        // through setTabsBean.
        AudioTabsBean tabsBean = (AudioTabsBean) getArguments().getSerializable("DATA");
        initViews();
        // Called after initViews because autoRefresh needs refreshLayout to exist.
        this.setTabsBean(tabsBean);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshing = false;
    }

    public void setTabsBean(AudioTabsBean tabsBean) {
        this.tabsBean = tabsBean;
        // A null bean starts no refresh, since refreshData would dereference it.
        if (tabsBean != null)
            autoRefresh();
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void refreshData() {
        refreshKey = "";
        loadMoreKey = "";
        // Cached so load-more, retry and loadData() can reuse the type without tabsBean.
        columnType = tabsBean.getColumnType();
        loadData(tabsBean.getColumnType());
    }

    private void loadData(final String type) {
        // Dropping the earlier subscriptions here keeps, e.g., a pending load-more response from
        // appending after a refresh has cleared the list.
        disposables.clear();
        ApiRepository.getInstance().fetchZhikuListByTag(type,
                refreshKey, loadMoreKey)
                .subscribe(new NetGenericityObserver(getAppContext()) {

                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleResult((ZhikuHomeBaseBean) data, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean errorBean) {
                        // Still-empty refreshKey means no response has been stored since the last
                        // refresh, so the failure is shown on the overlay; otherwise it is a
                        // load-more failure.
                        if ("".equals(refreshKey)) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                            refreshLayout.finishRefresh();
                        } else {
                            // The retry listener removes itself before reloading so one tap sends
                            // one request, with the keys unchanged from the failed attempt.
                            footerView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    footerView.onWaitToLoadMore(null);
                                    footerView.onLoading();
                                    loadData(type);
                                }
                            });
                            recyclerView.loadMoreError(404, "加载失败,点击重试");
                        }
                    }

                    public void handleResult(ZhikuHomeBaseBean data, String msg) {
                        // A load-more key of "-1" ends paging, and the end message depends on
                        // whether the type is "week"; any other value keeps load-more active.
                        if ("-1".equalsIgnoreCase(data.getLoadMore())) {
                            recyclerView.loadMoreFinish(true, false);
                            if ("week".equals(type))
                                recyclerView.loadMoreError(400, "暂时没有更多用户排名");
                            else recyclerView.loadMoreError(400, "暂时没有更多组织排名");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        // This test runs before the keys are overwritten at the end of the
                        // handler, so it still sees the empty key set by refreshData.
                        if ("".equals(refreshKey)) {
                            dataList.clear();
                            if (refreshing) {
                                SoundPoolManager.getInstance().unloadSounds();
                            }
                        }

                        // A null or empty row list leaves existing rows as they are; only an
                        // already empty list switches to the no-data view.
                        if (data.getDatas() != null && data.getDatas().size() > 0) {
                            footerContainer.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            dataList.addAll(data.getDatas());
                        } else if (dataList.isEmpty()) {
                            // An empty response with no rows listed switches the overlay to the
                            // empty state and shows the footer container.
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(19);
                            if (StringUtils.isNotEmpty(data.getNoDatasDesc())) {
                                loadingView.setContext(data.getNoDatasDesc());
                            }
                            footerContainer.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();
                        // These keys go into the next request; once a response stores a non-empty
                        // refresh key, later failures take the footer-retry branch.
                        refreshKey = data.getRefresh();
                        loadMoreKey = data.getLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the refresh spinner after success; on failure only the first-page
                        // branch above ends it.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void loadData() {
        // Unlike refreshData, this keeps the stored keys, so it continues from where paging
        // stopped.
        super.loadData();
        refreshing = false;
        loadData(columnType);
    }

    /**
     * 初始化vies
     */
    private void initViews() {

        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                // Retrying from the overlay also keeps the current keys and type.
                loadData(columnType);
            }
        });
        ((RelativeLayout) findView(R.id.rl_parent)).addView(loadingView);
        loadingView.setLoadingViewState(1);

        footerContainer = (RelativeLayout) findView(R.id.rl_footer_view);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);

        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        dataList = new ArrayList<>();
        adapter = new ZhikuSecondListAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing = true;
                refreshData();
            }
        });

        footerView = new BaseActivity.LoadMoreFooter(getAppContext());
        footerView.setBackgroundResource(R.drawable.bg_paihangbang_list);
        footerView.setMinimumHeight(DeviceInfo.dpToPx(getActivity(), 50.0F));
        // Marks no more data before any response, so load-more cannot fire until the first
        // response sets it.
        recyclerView.loadMoreFinish(true, false);
        recyclerView.addFooterView(footerView);
        // The same footer is both added to the list and set as the load-more view, so its states
        // follow loadMoreFinish and loadMoreError.
        recyclerView.setLoadMoreView(footerView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(columnType);
            }
        });

        // Added after the load-more footer, so it appears below it at the end of the list.
        View questionFooter = View.inflate(getActivity(), R.layout.questions_list_footer, null);
        recyclerView.addFooterView(questionFooter);

    }

}
