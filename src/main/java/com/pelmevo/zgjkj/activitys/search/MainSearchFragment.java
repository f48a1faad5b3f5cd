/*
 * Shows the results of one search tab. initViews builds a loading overlay, a hot-keyword panel
 * used when there are no results, and a paged list. The activity drives the tab by calling
 * setKeyword and then loadOnVisible, or by making the tab visible. loadFirstPage resets paging and
 * disposes pending requests before asking for page 1. Each response stores the page and push time
 * returned by the server, and loadNextPage sends them back for the next page. firstPageLoading
 * blocks next-page requests while page 1 is pending. needsRefresh is set by each new keyword and
 * cleared by any first-page response, so a tab reloads once when it next becomes visible.
 */
package com.pelmevo.zgjkj.activitys.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.topic.TabState;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SearchallNewuUploadBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.SearchHotkeyAndHistoryView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MainSearchFragment extends BaseFragment {
    private SwipeMenuRecyclerView recyclerView;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private LoadingView loadingView;
    /**
     * The tab's column type, "0" to "6" from the "DATA" argument. Integer.parseInt runs on it for
     * every request, so a load needs it set.
     */
    private String contentType;

    private SearchHotkeyAndHistoryView hotkeyView;
    private SearchHotkeyAndHistoryView.OnKeyWordClickListener keyWordListener;
    private final List<ZhikuSecondListBean> items = new ArrayList<>();
    private ZhikuSecondListAdapter adapter;

    /**
     * Stays "" until a non-empty keyword arrives. loadOnVisible does nothing while it is empty.
     */
    private String keyword = "";
    private boolean needsRefresh = true;
    /** Set while a first-page request is pending, so that no next page is asked for meanwhile. */
    private boolean firstPageLoading = false;

    // 页数相关
    private int page = 1;
    /**
     * page and pushTime are the paging cursor from the last response. A returned page of 0 or less
     * means there is nothing more to load.
     */
    private long pushTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null "DATA" value shows a toast and finishes the host activity before any view or bus
     * setup. Without a bundle, contentType stays null.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_main_search);

        Bundle bundle = getArguments();
        if (bundle != null) {
            AudioTabsBean bean = (AudioTabsBean) bundle.getSerializable("DATA");
            if (bean == null) {
                ToastUtils.showToast("fragmetn数据出错，请重试");
                requireActivity().finish();
                return;
            }

            contentType = bean.getColumnType();
        }

        initViews();

        // Unregistered in onDestroyView, so bus events arrive only while the views exist.
        EventBusHelper.register(this);
    }

    private void initViews() {
        hotkeyView = (SearchHotkeyAndHistoryView) findView(R.id.hotkey_and_history);
        if (keyWordListener != null) {
            hotkeyView.setOnKeyWordClickLinstener(keyWordListener);
        }

        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // The overlay's reload action retries page 1 with the current keyword.
                loadFirstPage();
            }
        });
        RelativeLayout rl_parent = (RelativeLayout) findView(R.id.rl_parent);
        rl_parent.addView(loadingView);
        loadingView.setLoadingViewState(1);

        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);

        adapter = new ZhikuSecondListAdapter(getActivity(), items);
        adapter.bindToRecyclerView(recyclerView);

        // The same footer is both a list footer and the load-more view, so its state changes show
        // at the list's end.
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (needsRefresh) {
                loadOnVisible();
            }
        }
    }

    public void setKeyword(String keyword) {
        // An empty keyword is ignored and the earlier search stays. Otherwise paging is reset and
        // the overlay shown, but nothing is sent until loadOnVisible runs or the tab becomes
        // visible.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        needsRefresh = true;

        page = 1;
        pushTime = 0L;
        if (loadingView != null) {
            loadingView.setLoadingViewState(1);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void loadOnVisible() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        reloadIfReady();
    }

    private void reloadIfReady() {
        if (loadingView != null) {
            loadingView.setLoadingViewState(1);
            loadingView.setVisibility(View.VISIBLE);
        }

        // recyclerView is null only before initViews, when no request can be built.
        if (recyclerView == null) {
            ToastUtils.showToast("数据异常，请重试");
            return;
        }

        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 1;
        pushTime = 0L;

        // Clearing here cancels a pending first page and a pending next page alike. A response for
        // an earlier keyword therefore can't overwrite this one.
        disposables.clear();
        firstPageLoading = true;
        recyclerView.scrollToPosition(0);

        SearchallNewuUploadBean bean = new SearchallNewuUploadBean();
        bean.setKeyword(keyword);
        bean.setPage(page);
        bean.setPushtime(pushTime);
        bean.setType(Integer.parseInt(contentType));
        ApiRepository.getInstance().uploadSearchAll(bean)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        MainSearchFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleSearchResult((ZhikuHomeBaseBean) data, msg);
                    }

                    public void handleSearchResult(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        needsRefresh = false;
                        firstPageLoading = false;

                        // The next request sends back exactly what the server returned. For
                        // example, if page 1 comes back with page 2 and push time T, loadNextPage
                        // sends page 2 and T.
                        page = data.getPage();
                        pushTime = data.getPushtime();

                        items.clear();
                        // With no results, the panel shows the server's no-result tip, in one UI
                        // state for the mixed tab "0" and another for the others.
                        if (data.getDatas().size() > 0) {
                            items.addAll(data.getDatas());
                            hotkeyView.setVisibility(View.GONE);
                        } else {
                            // 搜索提示语
                            hotkeyView.setSearchNoDataMessage(data.getNoSearchTip());
                            if ("0".equals(contentType)) {
                                hotkeyView.setUiState(1);
                            } else {
                                hotkeyView.setUiState(2);
                            }
                            hotkeyView.setVisibility(View.VISIBLE);
                        }

                        // A page above 0 lets the list ask for more. 0 or less ends loading with
                        // the "no more data" footer.
                        if (data.getPage() > 0) {
                            recyclerView.loadMoreFinish(false, true);
                        } else {
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        }

                        adapter.notifyDataSetChanged();

                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean rawData) {
                        // A failure also clears needsRefresh, so showing the tab again doesn't
                        // retry. Only the overlay's reload action does.
                        needsRefresh = false;
                        firstPageLoading = false;
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                    }
                });
    }

    /**
     * Both events reload page 1 with the current keyword. Unlike loadOnVisible, they don't check
     * for an empty keyword.
     */
    public void onEventMainThread(ZhongshuohaoEvent event) {
        loadFirstPage();
    }

    public void onEventMainThread(TabState event) {
        loadFirstPage();
    }

    private void loadNextPage() {
        // Skipped while page 1 is pending, because that response resets the cursor and replaces
        // the list.
        if (firstPageLoading) {
            return;
        }
        SearchallNewuUploadBean bean = new SearchallNewuUploadBean();
        bean.setKeyword(keyword);
        bean.setPage(page);
        bean.setPushtime(pushTime);
        bean.setType(Integer.parseInt(contentType));
        ApiRepository.getInstance().uploadSearchAll(bean)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        MainSearchFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleLoadMoreResult((ZhikuHomeBaseBean) data, msg);
                    }

                    public void handleLoadMoreResult(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        page = data.getPage();
                        pushTime = data.getPushtime();

                        // Results are appended, unlike a first page, which replaces the list.
                        items.addAll(data.getDatas());
                        if (data.getPage() > 0) {
                            recyclerView.loadMoreFinish(false, true);
                        } else {
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean rawData) {
                        // A failure turns the footer into a tap-to-retry. The tap removes the
                        // retry listener and calls loadNextPage again with the same page and push
                        // time.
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

    public void onEventMainThread(EventMessage msg) {
        // Code 8 carries "liveId" and "liveAppointmentStatus", both unboxed to int, so both must
        // be present. Only the first item whose course id matches is updated, then the list is
        // redrawn.
        if (msg.getCode() == 8) {
            int courseId = (int) msg.getExtra("liveId");
            int appointmentStatus = (int) msg.getExtra("liveAppointmentStatus");
            for (ZhikuSecondListBean bean : items) {
                CollegeMainBean.CollegeMainListBean.Courses courses = bean.getCourseData();
                if (courses != null && courses.getCourseId() == courseId) {
                    courses.setAppointmentStatus(appointmentStatus);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Must be called before initViews runs, since initViews alone passes the listener to
     * hotkeyView.
     */
    public void setKeyWordListener(SearchHotkeyAndHistoryView.OnKeyWordClickListener keyWordListener) {
        this.keyWordListener = keyWordListener;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initViews.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}
