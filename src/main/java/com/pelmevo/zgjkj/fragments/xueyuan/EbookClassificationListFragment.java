/*
 * Lists documents for one label, page by page, from fetchZhikuListByFilter, with pull-to-refresh,
 * load-more at the end of the list and a loading view for failures and empty results. Fragment
 * arguments choose the label, lazy-load mode, item type, elective flag, source and class id. The
 * host activity decides the request's type and the list's top margin. The first load fires once,
 * when the views exist and the page is visible, or straight away outside a view pager. A
 * first-page request replaces `dataList`, a next-page request appends to it, and both store the
 * paging keys the next request sends.
 */
package com.pelmevo.zgjkj.fragments.xueyuan;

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
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class EbookClassificationListFragment extends BaseFragment {

    /**
     * Shared with the adapter and changed in place: cleared and refilled by the first page,
     * appended by later pages.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();
    private TextView docCountView;
    private SmartRefreshLayout refreshLayout;
    private ViewGroup contentLayout;
    private LoadingView loadingView;
    private SwipeMenuRecyclerView recyclerView;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private ZhikuSecondListAdapter adapter;
    /**
     * Set only by a pull. The first successful page after it unloads sounds and clears the flag.
     */
    private boolean refreshing;
    private ZhikuDocItemBean.LabelBean label;

    /**
     * The refreshKey and loadMoreKey cursors come from the last successful response and are sent
     * only by loadNextPage. loadFirstPage always sends "0" and "".
     */
    private String refreshKey = "0";
    private String loadMoreKey = "";
    /**
     * When false, the list loads as soon as the views are built, whether or not the page is
     * visible.
     */
    private boolean isViewPager = true;
    private boolean ready = false;
    private int childItemType = 0;
    private boolean visible = false;
    private int xuanXiuOrBiXiuType;
    /**
     * The type value in the request. initView sets it to "0" under FileClassificationActivity;
     * under CollgeListActivity to "2" when xuanXiuOrBiXiuType is 1 and otherwise "0"; and to "1"
     * elsewhere.
     */
    private String type = "1";
    private int banjiId = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // With a null label, both load methods return without any request.
        label = (ZhikuDocItemBean.LabelBean) getArguments().getSerializable("LableBean");
        isViewPager = getArguments().getBoolean("IsViewPager", true);
        childItemType = getArguments().getInt("ChildItemType", 0);
        xuanXiuOrBiXiuType = getArguments().getInt("IsXuanXiuOrBiXiu", 0);
        // Only source 1 later becomes a request value.
        source = getArguments().getInt("source", 0);
        banjiId = getArguments().getInt("BanjiId", -1);
        // The arguments are read before initView, because initView uses them and may start loading
        // at its end.
        inflateLayout(R.layout.fragment_zhiku_doclabe_llist);
        initView();
    }

    /**
     * This can run before initViews. In that case ready is still false and nothing loads, but
     * visible stays true, so initView's own loadIfReady call performs the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visible = true;
            loadIfReady();
        } else {
            visible = false;
        }
    }

    private void initView() {
        contentLayout = (ViewGroup) findView(R.id.activity_msg_list_content);
        docCountView = (TextView) findView(R.id.allDocNum);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.rl_college);

        // No view cache: off-screen rows go straight to the recycled pool.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ZhikuSecondListAdapter(getActivity(), dataList, childItemType);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadFirstPage();
            }
        });

        // The same footer is both added as a list footer and registered as the load-more view.
        // Reaching the end calls loadNextPage.
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        loadingView = new LoadingView(getActivity());
        // The loading view starts in state 1 inside the content layout until the first response
        // arrives.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadFirstPage();
            }
        });
        contentLayout.addView(loadingView);

        // Only FileClassificationActivity pulls the list up with a -15 dp top margin; the other
        // two branches set 0 dp.
        if (getActivity() instanceof FileClassificationActivity) {
            docCountView.setBackgroundColor(Color.parseColor("#ffffff"));
            type = "0";
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPx(getActivity(), -15.0F);
            recyclerView.setLayoutParams(layoutParams);
        } else if (getActivity() instanceof CollgeListActivity) {
            docCountView.setBackgroundColor(Color.parseColor("#ffffff"));
            if (xuanXiuOrBiXiuType == 1) {
                type = "2";
            } else {
                type = "0";
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPx(getActivity(), 0.0F);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            docCountView.setBackgroundColor(Color.parseColor("#F5F6F8"));
            type = "1";
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPx(getActivity(), 0.0F);
            recyclerView.setLayoutParams(layoutParams);
        }
        // ready is set last, so loadIfReady only fires once the views and type are in place.
        ready = true;
        loadIfReady();
    }

    /**
     * Fires at most once. Clearing both flags means later visibility changes do not reload,
     * whereas pull and retry call loadFirstPage directly. For example, with isViewPager false,
     * ready alone triggers the load.
     */
    private void loadIfReady() {
        if (ready && (visible || !isViewPager)) {
            loadFirstPage();
            ready = false;
            visible = false;
        }
    }

    private void loadFirstPage() {
        if (label == null) {
            return;
        }
        // For example, source 1 sends "1", while source 0 or 2 sends "".
        if (source == 1) {
            sourceParam = source + "";
        } else {
            sourceParam = "";
        }
        // A refresh asks for the first page even after paging; the keys change only on success.
        ApiRepository.getInstance().fetchZhikuListByFilter(label.getCid(), "0", "", type, banjiId, sourceParam)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object response, String hmac) {
                        // The response is cast unchecked to the paged list bean.
                        handleResponse((ZhikuHomeBaseBean<ZhikuSecondListBean>) response, hmac);
                    }

                    void handleResponse(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String hmac) {
                        // The response's desc text goes into the header view.
                        docCountView.setText(bean.getDesc());
                        // A loadMore of "-1" means there are no more pages. The footer is marked
                        // finished and shows the no-more message. Any other value keeps load-more
                        // enabled.
                        if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                            // 已经加载全部
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        // Clearing before adding makes a refresh replace the list instead of
                        // growing it.
                        dataList.clear();
                        dataList.addAll(bean.getDatas());
                        adapter.notifyDataSetChanged();
                        if (refreshing) {
                            SoundPoolManager.getInstance().unloadSounds();
                            refreshing = false;
                        }
                        // Closes the refresh header after a 500 ms delay.
                        refreshLayout.finishRefresh(500);
                        // These keys are the starting point for the next loadNextPage call.
                        refreshKey = bean.getRefresh();
                        loadMoreKey = bean.getLoadMore();
                        // With data, the loading view is removed from the layout. With none, it
                        // is shown in state 3 showing no-data.
                        if (dataList.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            contentLayout.removeView(loadingView);
                        } else {
                            // A previous success may have removed the loading view, so it is
                            // re-added only when detached. Adding a view that already has a parent
                            // would throw.
                            if (loadingView.getParent() == null) {
                                contentLayout.addView(loadingView);
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(15);
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMsg, NetResultBean error) {
                        // A visible loading view (first load or empty list) shows state 2 with the
                        // error code. Otherwise the existing list stays and only a toast appears.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        } else {
                            showToast("刷新失败，请重试");
                        }
                        // The refresh header closes after a failure too.
                        refreshLayout.finishRefresh(500);
                    }
                });
    }

    private void loadNextPage() {
        if (label == null) {
            return;
        }
        if (source == 1) {
            sourceParam = source + "";
        } else {
            sourceParam = "";
        }
        // Sends the cursors saved by the last successful page.
        ApiRepository.getInstance().fetchZhikuListByFilter(label.getCid(), refreshKey, loadMoreKey, type, banjiId, sourceParam)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object response, String hmac) {
                        handleResponse((ZhikuHomeBaseBean<ZhikuSecondListBean>) response, hmac);
                    }

                    void handleResponse(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String hmac) {
                        // Uses the same end-of-data check as the first page.
                        if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                            // 已经加载全部
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        // Appends without clearing; the header text and loading view are left
                        // untouched.
                        dataList.addAll(bean.getDatas());
                        adapter.notifyDataSetChanged();
                        // The keys advance only on success, so a retry after a failure asks for
                        // the same page.
                        refreshKey = bean.getRefresh();
                        loadMoreKey = bean.getLoadMore();
                    }

                    @Override
                    public void onFail(int code, String errorMsg, NetResultBean error) {
                        // On failure the footer waits for a tap. The tap clears its own listener
                        // so it retries once, shows loading, and calls loadNextPage with the
                        // unchanged keys.
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore(null);
                                loadMoreView.onLoading();
                                loadNextPage();
                            }
                        });
                        // The footer shows the retry prompt.
                        recyclerView.loadMoreError(404, "加载失败,点击重试");
                    }
                });
    }
    /**
     * source is read from the arguments, and sourceParam is recomputed before every request.
     */
    private int source;
    private String sourceParam = "";
}
