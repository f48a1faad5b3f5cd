/*
 * Loads a paged list of WkzqInfo cards into a pull-to-refresh recycler, with a ZhuanquPagerView
 * banner as its header. onActivityCreated adds the banner, creates the adapter over the base
 * class's items list and starts a refresh of page 1. loadMore bumps pageIndex, and every load goes
 * through loadPage, whose ResponseHandler replaces the list on page 1 and appends on later pages.
 * The adapter holds a reference to that same items list, so changes made here show once the
 * adapter is notified. The banner header comes off when a page-1 response has no banner entries
 * and goes back when they return, and its auto-scroll follows the fragment's visibility.
 */
package com.pelmevo.zgjkj.fragments.shareku;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ResponseListener;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.WkzqBean;
import com.pelmevo.zgjkj.eventbusclick.VideoFullPlay;
import com.pelmevo.zgjkj.fragments.RefreshBaseFragment;
import com.pelmevo.zgjkj.fragments.shareku.adapter.WkzqAdapter;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.ZhuanquPagerView;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 智库专区列表页面
 */
public class ZhuanquFragment extends RefreshBaseFragment {
    private static String scrollUpEvent = "list_scorller_up";
    private static String scrollDownEvent = "list_scorller_down";
    private List<ZhuanquBean> zhuanquList;
    private WkzqAdapter adapter;
    private ZhuanquPagerView bannerController;
    /**
     * Time of the last response with HTTP 200, set before the body is parsed.
     */
    private long lastResponseTime = 0;
    private boolean activityCreated = false;
    /**
     * True while the banner view is detached from the recycler's headers, so it is added back at
     * most once when banner data returns.
     */
    private boolean bannerHeaderRemoved = false;

    @Override
    public void loadData4() {
        pageIndex = 1;
        lastItemId = 0;
        loadPage();
    }

    @Override
    protected void onRecyclerReady() {
        super.onRecyclerReady();
    }

    public void initBanner() {
        bannerController = new ZhuanquPagerView(getActivity());
        recyclerView.addHeaderView(bannerController);
    }

    @Override
    public void onVisible() {

        // An empty list loads at once whatever the time. A filled list only refreshes after the
        // delay below: leaving and returning 90 s later refreshes, while returning 45 s later
        // keeps the old rows.
        if (items != null && items.size() > 0) {
            // 距上次离开超过一分钟才重新刷新
            if (System.currentTimeMillis() - createTime > 60000) {
                refreshLayout.measure(0, 0);
                refreshLayout.autoRefresh();
                loadData();
            }
        } else {
            loadPage();
        }
    }

    @Override
    public void onInvisible() {
        // Records when the page was left; onVisible measures the one-minute delay from this value.
        createTime = System.currentTimeMillis();
    }

    public void initialLoad() {
        refreshLayout.measure(0, 0);
        refreshLayout.autoRefresh();
        loadPage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setPageName("智库专区列表页面");
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        activityCreated = true;
        // Runs after initAdapter so the banner header and adapter exist before the first response
        // arrives.
        initialLoad();
    }

    public void initAdapter() {
        initBanner();
        zhuanquList = new ArrayList<>();
        adapter = new WkzqAdapter(items, getAppContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onItemClick2(View view, int position) {

    }

    @Override
    public void loadMore() {
        // Next page; lastItemId from the previous response is kept and sent as the cursor.
        pageIndex++;
        loadPage();
    }

    @Override
    public void loadData() {
        pageIndex = 1;
        lastItemId = 0;
        loadPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onActivityCreated builds the banner, so the null check is
        // needed; the banner only scrolls while the page is shown to the user.
        if (bannerController != null) {
            if (isVisibleToUser) {
                bannerController.startAutoScroll();
            } else {
                bannerController.stopAutoScroll();
            }
        }
    }

    private void loadPage() {
        if (ApplicationData.networkAvailable) {
            requestPage(new ResponseHandler() {
                @Override
                public void setSucces(int requestId, Response<BaseBean> respond) {
                    super.setSucces(requestId, respond);
                    // A non-200 reply ends the load here. It closes load-more and refresh, shows
                    // state 2 only for a first page, and clears isLoading before returning.
                    if (respond.getHeaders().getResponseCode() != 200) {
                        ToastUtils.showToast(getActivity(), "网络错误");
                        recyclerView.loadMoreFinish(true, true);
                        if (pageIndex == 1) {
                            loadingView.setLoadingViewState(2);
                        }
                        refreshLayout.finishRefresh();
                        isLoading = false;
                        return;
                    }
                    lastResponseTime = System.currentTimeMillis();
                    try {
                        WkzqBean bean = (WkzqBean) respond.get();
                        if (bean != null && bean.getCode() == 0) {
                            List<WkzqInfo> wkzqInfoList = bean.getWkzqInfoList();
                            // Page 1 means a fresh load or a pull-to-refresh, so the list, the
                            // banner data and the empty view are all reset from this response.
                            if (pageIndex == 1) {
                                if (isRefreshing) {
                                    SoundPoolManager.getInstance().unloadSounds();
                                    isRefreshing = false;
                                }
                                items.clear();
                                // Clears the previous banner list before the field is pointed at
                                // the list from this response.
                                zhuanquList.clear();
                                zhuanquList = bean.getZhuanquBeanList();
                                if (zhuanquList.size() > 0) {
                                    if (bannerController != null) {
                                        if (bannerHeaderRemoved) {
                                            recyclerView.addHeaderView(bannerController);
                                            bannerHeaderRemoved = false;
                                        }
                                        bannerController.setImgUrlData(zhuanquList);
                                    }
                                } else {
                                    // No banner entries: the header is taken off, and the flag
                                    // lets a later response put it back.
                                    recyclerView.removeHeaderView(bannerController);
                                    bannerHeaderRemoved = true;
                                }
                                // An empty first page gets loading state 3, which differs from
                                // state 2 used on failures; otherwise the loading view is hidden.
                                if (wkzqInfoList.size() < 1) {
                                    loadingView.setLoadingViewState(3);
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                }
                            }
                            // The response's gettime becomes the cursor sent with the next
                            // loadPage request.
                            lastItemId = bean.getGettime();

                            // On page 1, items and the adapter's list are the same object, so
                            // updateData clears it and re-adds the page, leaving each row once.
                            // Later pages only append here and then notify.
                            items.addAll(wkzqInfoList);
                            if (pageIndex == 1) {
                                adapter.updateData(wkzqInfoList, false);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Page size decides the load-more end state. An empty page, a short
                            // page under 20 rows (e.g. 12) and a full page of 20 or more each pass
                            // a different flag pair.
                            if (wkzqInfoList.size() == 0) {
                                recyclerView.loadMoreFinish(true, false);
                            } else if (wkzqInfoList.size() < 20) {
                                recyclerView.loadMoreFinish(false, false);
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            refreshLayout.finishRefresh();
                        } else {
                            // A non-zero code shows the server's error message with state 2.
                            assert bean != null;
                            String msg = bean.getErrorMsg();
                            ToastUtils.showToast(getActivity(), msg);
                            loadingView.setLoadingViewState(2);
                            refreshLayout.finishRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "网络错误");
                        loadingView.setLoadingViewState(2);
                        refreshLayout.finishRefresh();
                    }
                    // Together with the early return above, this means every setSucces path clears
                    // isLoading.
                    isLoading = false;
                }

                @Override
                public void setStart(int requestId) {
                    super.setStart(requestId);
                    isLoading = true;
                }

                @Override
                public void setFaild(int requestId, Response<BaseBean> respond, int failMessageId) {
                    recyclerView.loadMoreFinish(true, true);
                    if (pageIndex == 1) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(failMessageId);
                    }
                }

                @Override
                public void setFinish(int requestId) {
                    super.setFinish(requestId);
                }
            }, pageIndex, lastItemId);
        }
    }

    public void requestPage(ResponseListener listener, int pageIndex, long lastItemId) {
        // Passes the page number and cursor through to ApiRequests unchanged.
        ApiRequests.loadPagedList(getAppContext(), listener, pageIndex, lastItemId, 1);
    }

    public void onEventMainThread(VideoFullPlay fullPlay) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onActivityCreated having created the banner.
        bannerController.stopAutoScroll();
    }

    @Override
    public void onScrollDirectionChanged(boolean isUpDirection) {
        // Scroll direction is broadcast as one of the two string constants, so subscribers have to
        // match on those exact strings.
        if (isUpDirection) {
            com.ypy.eventbus.EventBus.getDefault().post(scrollUpEvent);
        } else if (!isUpDirection) {
            com.ypy.eventbus.EventBus.getDefault().post(scrollDownEvent);
        }
    }
}
