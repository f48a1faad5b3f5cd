/*
 * A fragment that shows a paged list of integral detail rows fetched through ApiRepository for the
 * type carried by its "DATA" argument. setDetailsData stores that bean and, when it is non-null,
 * posts a first-page load. Paging uses lastItemId as a cursor: refreshData resets it to 0, and
 * each non-empty response replaces it with the server's last item and appends rows to dataList,
 * which the adapter shares. Pull-to-refresh, the placeholder's reload button, load-more and footer
 * retry all end in loadData. Its observer then drives the placeholder, the load-more footer and
 * finishRefresh.
 */
package com.pelmevo.zgjkj.fragments.IntegralFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.IntegralDatailsFragmentAdapter;
import com.pelmevo.zgjkj.beans.IntegralDetailsBean;
import com.pelmevo.zgjkj.beans.IntegralDetailsListBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IntegralDetailsFragment extends BaseFragment {
    private IntegralDatailsFragmentAdapter adapter;
    /**
     * dataList is the same instance given to the adapter, so it is cleared and appended in place
     * and each change is followed by notifyDataSetChanged; newData holds only the most recent
     * page.
     */
    private List<IntegralDetailsListBean.IntegralDetailsListDataBean> dataList, newData;
    private SwipeMenuRecyclerView recyclerView;
    private IntegralDetailsBean.IntegralDetailsDataBean detailsData;
    /**
     * Paging cursor: 0 means the next response is the first page; otherwise it is the last item id
     * of the previous page.
     */
    private long lastItemId = 0;
    private BaseActivity.LoadMoreFooter loadMoreFooter;
    /**
     * Set when the list asks for more rows; read when a short page arrives to decide whether to
     * show the end-of-list message.
     */
    private boolean isLoadingMore = false;
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only by pull-to-refresh and cleared by the first page of the response, which unloads
     * SoundPoolManager sounds.
     */
    private boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_details_task);
        IntegralDetailsBean.IntegralDetailsDataBean datasdetail=(IntegralDetailsBean.IntegralDetailsDataBean)getArguments().getSerializable("DATA");
        // Views must exist before setDetailsData, because reloadData posts to refreshLayout.
        initViews();
        setDetailsData(datasdetail);
    }

    private void initViews() {
        RelativeLayout rootLayout = (RelativeLayout) findView(R.id.rl_parent);
        loadingView = new LoadingView(getActivity());
        // The placeholder starts in state 1; a successful empty page moves it to state 3 and a
        // failed request to state 2.
        loadingView.setLoadingViewState(1);
        rootLayout.addView(loadingView);

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                //重新加载
                refreshLayout.autoRefreshAnimationOnly();
                refreshData();
            }
        });
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView)
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_footer, null)
                        .findViewById(R.id.loading_view);
        int LOADING_COLOR = ContextCompat.getColor(getActivity(), R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(LOADING_COLOR, LOADING_COLOR, LOADING_COLOR);
        loadingView.setVisibility(View.VISIBLE);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);

        recyclerView = ((SwipeMenuRecyclerView) findView(R.id.integral_recyclerView));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // A cache size of 0 sends offscreen holders straight to the recycled pool instead of
        // keeping them bound.
        recyclerView.setItemViewCacheSize(0);
        dataList = new ArrayList<>();
        adapter = new IntegralDatailsFragmentAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout1) {
                needRefresh = true;
                refreshData();
            }
        });
        loadMoreFooter = new BaseActivity.LoadMoreFooter(getAppContext());
        loadMoreFooter.setBackgroundColor(Color.parseColor("#F5F6F8"));
        // Reported before the footer is attached so load-more stays off until a page of 19 or more
        // rows calls loadMoreFinish(false, true).
        recyclerView.loadMoreFinish(true, false);
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // Keeps the current cursor, so the request continues after the last loaded row
                // instead of reloading page one.
                loadData(detailsData.getType());
            }
        });
    }

    public void setDetailsData(IntegralDetailsBean.IntegralDetailsDataBean detailsData1) {
        this.detailsData = detailsData1;
        if (detailsData != null) {
            reloadData();
        }
    }

    private void reloadData() {
        // Posting defers the animation and request until the refresh layout has been attached and
        // laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefreshAnimationOnly();
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Resetting the cursor makes handleResult treat the response as the first page and clear
        // the old rows.
        lastItemId = 0;
        loadData(detailsData.getType());
    }

    /**
     * 积分
     */
    private void loadData(int type) {

        ApiRepository.getInstance()
                .fetchIntegralDetailsList(lastItemId, type)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSuccess(Object resp, String msg) {
                        handleResult((IntegralDetailsListBean) resp, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // The subscription is passed to addDisposable so the fragment can dispose
                        // of it.
                        addDisposable(d);
                    }

                    /**
                     * 处理数据
                     * @param datas resp
                     */
                    public void handleResult(IntegralDetailsListBean datas, String msg) {
                        if (datas != null) {
                            newData = datas.getDatas();

                            // On the first page old rows are dropped before the new ones are
                            // appended, so a refresh replaces the list rather than extending it.
                            if (lastItemId == 0) {
                                //第一页内容
                                dataList.clear();

                                if (needRefresh) {// 清除sound
                                    SoundPoolManager.getInstance().unloadSounds();
                                    needRefresh = false;
                                }
                            }

                            // 19 or more rows counts as a full page and keeps load-more enabled: a
                            // page of 20 allows another request, while a page of 5 falls through
                            // to the short-page branch.
                            if (newData != null && newData.size() >= 19) {
                                //如果新加载的不少于19条
                                recyclerView.loadMoreFinish(false, true);
                            } else {
                                // Null and empty pages are handled alike and return early, so
                                // lastItemId and the appended rows stay as they were.
                                if (newData == null || newData.size() == 0) {
                                    //没有数据的情况
                                    Bundle args2 = new Bundle();
                                    // The details bean goes to the placeholder in a Bundle under
                                    // the key "datas".
                                    args2.putSerializable("datas", detailsData);
                                    loadingView.setBundle(args2);
                                    loadingView.setLoadingViewState(3);
                                    loadingView.setNoData(13);
                                    if (StringUtils.isNotEmpty(datas.getNoDataMessage()))
                                        loadingView.setContext(datas.getNoDataMessage());
                                    // An empty page shows the no-data placeholder and ends the
                                    // refresh. The cursor is left unchanged; the adapter is told,
                                    // as an empty first page has cleared the rows.
                                    adapter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                    return;
                                } else {
                                    // A short but non-empty page ends paging. The end message is
                                    // shown only when the page came from load-more; a short first
                                    // page leaves the footer as it was.
                                    if (isLoadingMore) {
                                        recyclerView.loadMoreFinish(true, false);
                                        recyclerView.loadMoreError(400, "没有更多数据了");
                                    }
                                }
                            }

                            // The cursor moves before the rows are appended, so the next loadData
                            // asks for the rows after this page.
                            lastItemId = datas.getLastItem();
                            dataList.addAll(newData);
                            adapter.notifyDataSetChanged();
                            loadingView.setVisibility(View.GONE);  //隐藏占位图

                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean datas) {

                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                        // A non-zero cursor means a later page failed. The footer shows a retry
                        // message, and a tap on it requests the same page again.
                        if (lastItemId != 0) {
                            recyclerView.loadMoreError(404, "加载失败,点击重试");
                            loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // The listener is cleared before reloading, so further taps do
                                    // nothing while the retry is in flight.
                                    loadMoreFooter.onWaitToLoadMore(null);
                                    loadMoreFooter.onLoading();
                                    loadData(detailsData.getType());
                                }
                            });
                        } else {
                            // A failed first page turns load-more off and shows a plain failure
                            // message in the footer.
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(404, "加载失败");
                        }

                        // Reached on every failure, so the pull-to-refresh header always stops.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
