/*
 * Shows one tab of a paged list whose data source and adapter depend on the columnType read from
 * the AudioTabsBean argument. Type "1" fills homeSecondList through fetchZhikuHomeSecondByRegion,
 * and the other types fill secondList through fetchZhikuListByRegion. initViews builds the views,
 * binds the adapter, registers for events and starts the first load. Pull-to-refresh, the loading
 * view's retry and two event types all restart at the first page, while the recycler's load-more
 * footer fetches the pages after it. The refresh and loadMore strings carry the paging position:
 * each success stores the values from the response, and the next request sends them back.
 */
package com.pelmevo.zgjkj.fragments.xueyuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuHomeAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeSecondBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Handles clicks on the search entry itself; it must be created with a serializable AudioTabsBean
 * stored under the "DATA" argument key.
 */
public class XueyuanTabFragment extends BaseFragment implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LoadingView loadingView;
    private RelativeLayout searchLayout;

    private BaseActivity.LoadMoreFooter loadMoreFooter;
    private BaseQuickAdapter adapter;
    /**
     * Backs ZhikuSecondListAdapter for column types other than "1"; like homeSecondList below it
     * is final and is only cleared or appended to, never reassigned.
     */
    private final List<ZhikuSecondListBean> secondList = new ArrayList<>();
    private final List<ZhikuHomeSecondBean> homeSecondList = new ArrayList<>();
    /**
     * Read once from the tab bean in initViews, and then used to choose the header, the adapter,
     * the request method and the event handling.
     */
    private String columnType;
    /**
     * Paging values sent with every request and overwritten from every successful response;
     * loadFirstPage resets them to "0" and "1", and a loadMore of "-1" from the server marks the
     * end of the list.
     */
    private String refresh = "0";
    private String loadMore = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_xueyuan_tab);
        Bundle arguments = getArguments();
        // A null bean under "DATA" stops setup: a toast is shown and the host activity is closed
        // instead of building the tab.
        AudioTabsBean audioTabsBean = (AudioTabsBean) arguments.getSerializable("DATA");
        if (audioTabsBean == null) {
            ToastUtils.showToast("fragmetn数据出错，请重试");
            requireActivity().finish();
            return;
        }
        columnType = audioTabsBean.getColumnType();
        // Views must exist before the first fetch, because the response callbacks use
        // recyclerView, adapter and loadingView.
        initViews();
        // 注册事件
        EventBusHelper.register(this);

        // 首次加载数据
        showLoadingAndFetch();
    }

    /**
     * Pushes the search header down by the status bar height; only column type "0" calls this.
     */
    private void adjustSearchMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        searchLayout.setLayoutParams(layoutParams);
    }

    private void initViews() {
        RelativeLayout mLlParent = (RelativeLayout) findView(R.id.ll_parent);
        searchLayout = (RelativeLayout) findView(R.id.rl_zhiku_home_search);

        TextView viewById = (TextView) findView(R.id.tv_main_title);
        viewById.setText("请输入关键词");

        // 左边搜索
        LinearLayout search = (LinearLayout) findView(R.id.ll_search);
        search.setOnClickListener(this);
        LinearLayout mLlRight = (LinearLayout) findView(R.id.ll_right);
        mLlRight.setOnClickListener(this);
        mLlRight.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search.getLayoutParams();
        layoutParams.rightMargin = ScreenUtils.dpToPx(requireContext(), 15.0F);
        search.setLayoutParams(layoutParams);

        // 刷新
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        // Paging is driven by the recycler's load-more footer set up below, so the refresh layout
        // only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);

        // 加载中view
        loadingView = new LoadingView(getAppContext());
        // A retry from the loading view restarts from the first page, with the paging values
        // reset.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadFirstPage();
            }
        });
        RelativeLayout fb = (RelativeLayout) findView(R.id.rl_parent);
        fb.addView(loadingView);

        // Only column type "0" shows the search header, and the loading view gets a different data
        // model value for that type than for the others.
        if ("0".equals(columnType)) {
            adjustSearchMargin();
            mLlParent.setVisibility(View.VISIBLE);
            loadingView.setCURRENT_DATA_MODEL(117);
        } else {
            mLlParent.setVisibility(View.GONE);
            loadingView.setCURRENT_DATA_MODEL(119);
        }
        loadingView.setLoadingViewState(1);
        // 列表
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        // 根据类型确定布局方式
        if ("1".equals(columnType)) {
            adapter = new ZhikuHomeAdapter(getActivity(), homeSecondList, Integer.parseInt("10003"));
        } else if ("0".equals(columnType)) {
            adapter = new ZhikuSecondListAdapter(getActivity(), secondList, Integer.parseInt("10005"));
        } else if ("2".equals(columnType)) {
            adapter = new ZhikuSecondListAdapter(getActivity(), secondList, Integer.parseInt("10004"));
        } else if ("3".equals(columnType)) {
            adapter = new ZhikuSecondListAdapter(getActivity(), secondList, Integer.parseInt("10006"));
        }

        adapter.bindToRecyclerView(recyclerView);
        // The same footer is added as a footer view and registered as the load-more view, so its
        // state follows the loadMoreFinish and loadMoreError calls in the callbacks.
        loadMoreFooter = new BaseActivity.LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                loadFirstPage();
            }
        });
    }

    /**
     * 首次加载数据
     */
    private void showLoadingAndFetch() {
        // The loading view is shown only on first entry; later refreshes keep the current list on
        // screen until a response arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadFirstPage();
    }

    /**
     * 加载首页
     */
    private void loadFirstPage() {
        // Resets paging to the first-page values, e.g. a tab that has paged forward sends "0" and
        // "1" again rather than the values stored from its last page.
        refresh = "0";
        loadMore = "1";
        // Clears the subscriptions collected through addDisposable, so a page request started
        // earlier does not apply its results over the list being reloaded.
        disposables.clear();
        // Scrolls to the top so the replaced list is shown from its start.
        recyclerView.scrollToPosition(0);
        if ("1".equals(columnType)) {
            ApiRepository.getInstance().fetchZhikuHomeSecondByRegion(refresh, loadMore, columnType).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>(getActivity()) {

                @Override
                public void onSuccess(ZhikuHomeBaseBean<ZhikuHomeSecondBean> response, String message) {
                    showFirstPage(response, message);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }


                public void showFirstPage(ZhikuHomeBaseBean<ZhikuHomeSecondBean> response, String message) {
                    // Stores the server's paging values for the next loadNextPage call before the
                    // list is touched.
                    refresh = response.getRefresh();
                    loadMore = response.getLoadMore();
                    // Clearing first makes a refresh replace the list rather than extend it; an
                    // empty datas leaves the list empty.
                    homeSecondList.clear();
                    if (response.getDatas().size() > 0) {
                        homeSecondList.addAll(response.getDatas());
                    }

                    // Any loadMore other than "-1" keeps loading more enabled; "-1" marks the list
                    // finished and shows the no-more-data message in the footer.
                    if (!"-1".equals(response.getLoadMore())) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                        recyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                    // Hides the initial loading view and ends any pull-to-refresh animation; the
                    // failure path also ends the refresh.
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                }

                @Override
                public void onFail(int errorCode, String errorMessage, NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>> bean) {
                    // On failure the loading view covers the list in its error state with the
                    // error code as the reload tip; its load callback, set in initViews, calls
                    // loadFirstPage again.
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(errorCode);
                    finishRefresh();
                }
            });

        } else {
            ApiRepository.getInstance().fetchZhikuListByRegion(refresh, loadMore, columnType).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(getActivity()) {

                @Override
                public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> response, String message) {
                    showFirstPage(response, message);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                // Same steps as the type "1" branch, but the data goes into secondList.
                public void showFirstPage(ZhikuHomeBaseBean<ZhikuSecondListBean> response, String message) {

                    refresh = response.getRefresh();
                    loadMore = response.getLoadMore();
                    secondList.clear();
                    if (response.getDatas().size() > 0) {
                        secondList.addAll(response.getDatas());
                    }

                    if (!"-1".equals(response.getLoadMore())) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                        recyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                    loadingView.setVisibility(View.GONE);
                    finishRefresh();
                }

                @Override
                public void onFail(int errorCode, String errorMessage, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> bean) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(errorCode);
                    finishRefresh();
                }
            });

        }
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Both these events reload from the first page, with the current list kept visible until the
     * new one arrives.
     */
    public void onEventMainThread(ZhongshuohaoEvent event) {
        loadFirstPage();
    }

    public void onEventMainThread(UserUpdateEvent event) {
        loadFirstPage();
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Sends the refresh and loadMore values saved from the previous response, so the request
        // continues from where the last page ended; unlike loadFirstPage it neither clears
        // disposables nor scrolls.
        if ("1".equals(columnType)) {
            ApiRepository.getInstance().fetchZhikuHomeSecondByRegion(refresh, loadMore, columnType).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>(getActivity()) {

                @Override
                public void onSuccess(ZhikuHomeBaseBean<ZhikuHomeSecondBean> response, String message) {
                    appendNextPage(response, message);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                public void appendNextPage(ZhikuHomeBaseBean<ZhikuHomeSecondBean> response, String message) {

                    refresh = response.getRefresh();
                    loadMore = response.getLoadMore();
                    // Appends without clearing, so any item the server returns again shows twice.
                    homeSecondList.addAll(response.getDatas());
                    if (!"-1".equals(response.getLoadMore())) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                        recyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int errorCode, String errorMessage, NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>> bean) {
                    // A failure leaves the paging values unchanged, so a retry asks for the same
                    // page; the footer keeps a listener that, when fired, removes itself, shows
                    // loading and calls loadNextPage again.
                    loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreFooter.onWaitToLoadMore(null);
                            loadMoreFooter.onLoading();
                            loadNextPage();
                        }
                    });
                    // Code 404 with a retry message here, against 400 with the no-more-data
                    // message when the list has ended.
                    recyclerView.loadMoreError(404, "加载失败,点击重试");
                }
            });
        } else {
            ApiRepository.getInstance().fetchZhikuListByRegion(refresh, loadMore, columnType).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(getActivity()) {

                @Override
                public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> response, String message) {
                    appendNextPage(response, message);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                public void appendNextPage(ZhikuHomeBaseBean<ZhikuSecondListBean> response, String message) {
                    refresh = response.getRefresh();
                    loadMore = response.getLoadMore();
                    // Appends without clearing, as in the type "1" branch.
                    secondList.addAll(response.getDatas());
                    if (!"-1".equals(response.getLoadMore())) {
                        recyclerView.loadMoreFinish(false, true);
                    } else {
                        recyclerView.loadMoreFinish(true, false);
                        recyclerView.loadMoreError(400, "没有更多数据了");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(int errorCode, String errorMessage, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> bean) {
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
            });
        }
    }

    /**
     * 接收预约状态更改的事件
     */
    public void onEventMainThread(EventMessage eventMessage) {
        // Codes 8 and 19 carry a liveId and a new liveAppointmentStatus; the status is set on the
        // first course whose id matches, and the search then stops, so later copies of the same
        // course keep their old status.
        if ("0".equals(columnType)) {
            if (8 == eventMessage.getCode() || 19 == eventMessage.getCode()) {
                // Both extras are unboxed through int casts, so they must be present and hold
                // Integer values.
                int liveId = (int) eventMessage.getExtra("liveId");
                int liveAppointmentStatus = (int) eventMessage.getExtra("liveAppointmentStatus");
                if ("1".equals(columnType)) {
                    return;
                }
                // Type "0" entries each hold a single course in courseData, which is checked
                // directly in secondList.
                for (ZhikuSecondListBean temp : secondList) {
                    CollegeMainBean.CollegeMainListBean.Courses courseData = temp.getCourseData();
                    if (courseData != null) {
                        if (courseData.getCourseId() == liveId) {
                            courseData.setAppointmentStatus(liveAppointmentStatus);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        } else {
            if (8 == eventMessage.getCode() || 19 == eventMessage.getCode()) {
                int liveId = (int) eventMessage.getExtra("liveId");
                int liveAppointmentStatus = (int) eventMessage.getExtra("liveAppointmentStatus");
                if ("1".equals(columnType)) {
                    return;
                }

                // Other types hold a list of courses in each entry, searched through the adapter's
                // data; null and empty lists and null courses are skipped.
                for (ZhikuSecondListBean temp : (List<ZhikuSecondListBean>) adapter.getData()) {
                    List<CollegeMainBean.CollegeMainListBean.Courses> courses = temp.getCourses();
                    if (courses != null && courses.size() != 0) {
                        for (CollegeMainBean.CollegeMainListBean.Courses couse : courses) {
                            if (couse == null) {
                                continue;
                            }
                            if (couse.getCourseId() == liveId) {
                                couse.setAppointmentStatus(liveAppointmentStatus);
                                // For code 19 only the model changes and the list is not redrawn,
                                // so the new status appears at the next rebind; code 8 redraws at
                                // once.
                                if (19 != eventMessage.getCode()) {
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports the click, then opens the search screen with the same hint text the title
            // shows.
            case R.id.ll_search:
                EventReporter.reportEvent(getAppContext(), "repository_click", "搜索入口");
                MainSearchActivity.start(getActivity(), 0, "请输入关键词");
                break;
            default:
                break;
        }
    }

    public void onPlaceholder() {

    }
}
