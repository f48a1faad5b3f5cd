/*
 * Shows a paged list of activity items in a ListView, with pull-to-refresh, an overlay for loading
 * and errors, and automatic loading of the next page near the bottom. loadData resets the page
 * counter and asks for page 1. The scroll listener asks for page+1 when the user stops within ten
 * rows of the end. Both go through loadPage, whose handler accepts only the response for the page
 * right after the stored one. It then clears the list on the first page, appends the rows and
 * advances page. The loading flag is set by loadPage and cleared in setFinish, so only one page
 * request runs at a time from scrolling.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.adapters.ActivityListAdapter;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.DisCoverListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.AutoHideScrollListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class FaxianListFragment
        extends BaseFragment {

    private ListView listView;
    private List<ActivityBean> activityList;
    private ActivityListAdapter adapter;
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private View footerView;
    /**
     * Cleared when a page comes back with fewer than 20 rows, which stops further scroll-triggered
     * loads until the next refresh.
     */
    private boolean hasMore = true;
    /**
     * Number of the last page accepted; 0 means nothing has been accepted yet, so the next
     * accepted response replaces the list.
     */
    private int page = 0;
    /**
     * Sent with every page request; loadData resets it to 0 and the shown code never changes it
     * otherwise.
     */
    private long cursor = 0;
    /**
     * True from the start of loadPage until setFinish; the scroll listener ignores idle events
     * while it is set.
     */
    private boolean loading;
    private SharedPrefs sharedPrefs3;
    private long lastRefreshTime = 0L;
    private int lastVisibleItem = 0;

    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        setContentView(R.layout.activity_fensi_list);
        requireActivity();
        sharedPrefs3 = SharedPrefs.getInstance(getAppContext(), "zgjkj_sharepref", Context.MODE_PRIVATE);
        initViews();
        bindListeners();
        // The first load asks for page 1 while the field page is still 0, so the response passes
        // the page check and fills an empty list.
        loadPage(1, 0);
    }

    private void initViews() {
        ((RelativeLayout) findView(R.id.actionbar)).setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        ViewGroup parent = (ViewGroup) findView(R.id.activity_fensi_list_content);

        //初始化下拉加载更多的view
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingView =
                (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(requireContext(), R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);

        //加载中的提示View
        this.loadingView = new LoadingView(getActivity());
        // The overlay starts in state 1 and is later switched to 2 on errors, 3 on an empty first
        // page, or hidden when rows arrive.
        this.loadingView.setLoadingViewState(1);
        parent.addView(this.loadingView);

        listView = (ListView) findView(R.id.pull_refresh_list);
        activityList = new ArrayList<>();
        adapter = new ActivityListAdapter(getActivity(), activityList);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {

        //加载失败,重新加载
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            // The overlay's retry action goes through onRefresh, so a retry resets to page 1
            // rather than repeating the failed page.
            @Override
            public void load() {
                onRefresh();
            }
        });

        //跳转到详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the position, indexes the adapter; a ListView reports a negative
                // id for rows it adds as footers, so the loading footer opens nothing.
                if (LoginUtils.isLoggedIn() && id >= 0) {
                    ActivityBean bean = adapter.getActivity((int) id);
                    Intent mIntent = new Intent(getActivity(), FaXianDetailActivity.class);
                    mIntent.putExtra("newsid", bean.getAid());
                    startActivity(mIntent);
                }
            }
        });

        //自动隐藏和滑到底部加载更多
        listView.setOnScrollListener(new AutoHideScrollListener() {

            @Override
            public void onScrollUp() {
                EventBus.getDefault().post("OperationVipPopADShow");
            }

            @Override
            public void onScrollDown() {
                EventBus.getDefault().post("OperationVipPopADHide");
            }

            @Override
            public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Kept for onScrollStateChanged, which has no visible range of its own; e.g. first
                // 25 and 8 visible gives 32.
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                // Pull-to-refresh is enabled only while the first row is visible, so dragging down
                // mid-list scrolls instead of refreshing.
                refreshLayout.setEnabled(firstVisibleItem == 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (activityList == null || activityList.size() < 1) {
                    return;
                }
                int lastItemId = adapter.getCount() - 1;

                if (loading) {
                    return;
                }
                // Fires when scrolling stops near the end; e.g. with 40 rows, lastItemId is 39, so
                // any lastVisibleItem of 30 or more asks for page+1.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem > lastItemId - 10 && hasMore) {
                    loadPage(page + 1, cursor);
                    // The footer is removed again in setFinish, so it shows only while this
                    // request is open.
                    listView.addFooterView(footerView);
                }
            }

        });

    }

    //下拉刷新
    public void onRefresh() {

        // Posting defers the refresh animation to the view's message queue, while loadData below
        // starts the request right away.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        loadData();
    }

    /**
     * NoHttp请求
     */
    public void loadPage(final int page, long cursor) {
        // The page argument goes into the request and lets the success handler skip responses that
        // no longer follow the field page. The handler reads and advances the field page.
        loading = true;
        ApiRequests.loadPushPage(getAppContext(), new ResponseHandler() {

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                // Any failure puts the overlay in its error state with the response code passed
                // for the reload tip, even during a scroll-triggered load.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(responseCode);
            }

            @Override
            public void setFinish(int what) {
                // This is the only place loading is cleared, so a request that never finishes
                // blocks further scroll loads.
                refreshLayout.finishRefresh();
                loading = false;
                listView.removeFooterView(footerView);
            }

            @Override
            public void setSucces(int what, Response mResponse) {
                // Only responses for request code 7 that ask for the page after the field page are
                // handled; anything else is ignored.
                if (what == 7 && page == FaxianListFragment.this.page + 1) {
                    if (mResponse.getHeaders().getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try {
                            DisCoverListBean dataBean = (DisCoverListBean) mResponse.get();
                            if (dataBean != null && dataBean.getCode() == 0) {
                                List<ActivityBean> nowActivityList = dataBean.getActivityBeanList();

                                //第一页，清空原来加载的信息
                                if (FaxianListFragment.this.page == 0) {
                                    activityList.clear();
                                    if (isRefreshing) {
                                        SoundPoolManager.getInstance().unloadSounds();
                                        isRefreshing = false;
                                    }
                                    lastRefreshTime = System.currentTimeMillis();
                                    // The time of the last successful first-page load is stored
                                    // under this key in the shared preferences.
                                    sharedPrefs3.put("getnotic_time_2", lastRefreshTime);
                                    if (nowActivityList.size() < 1) {
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                }
                                //小于20条新闻，则认为没有更多的分页
                                hasMore = nowActivityList.size() >= 20;
                                FaxianListFragment.this.page = FaxianListFragment.this.page + 1;
                                activityList.addAll(nowActivityList);
                                // The adapter gets back the same list it was built with, now
                                // holding every accepted page.
                                adapter.setActivities(activityList);
                            } else {
                                // Used when the body could not be read as a bean; otherwise the
                                // server's error message is shown.
                                String responseMsg = "网络错误";
                                if (dataBean != null) {
                                    responseMsg = dataBean.getErrorMsg();
                                }
                                ToastUtils.showToast(getAppContext(), responseMsg);
                                loadingView.setLoadingViewState(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getAppContext(), "网络错误");
                            loadingView.setLoadingViewState(2);
                        }
                    } else {
                        ToastUtils.showToast(getAppContext(), "网络错误");
                        loadingView.setLoadingViewState(2);
                    }
                }
            }
        }, 0, page, cursor);
    }

    @Override
    public void loadData() {// 获取最新资讯
        // Resetting page to 0 makes any response for a later page still in flight fail the page
        // check and be dropped.
        page = 0;
        cursor = 0;
        loadPage(page + 1, cursor);
    }

}
