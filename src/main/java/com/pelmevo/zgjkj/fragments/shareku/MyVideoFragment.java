/*
 * Shows a paged video list with two pairs of sort tabs, a classification entry and a search entry,
 * and reports the list's scroll direction on the default EventBus. onActivityCreated builds the
 * views, attaches listeners, shows the loading overlay and calls onRefresh. loadVideoList sends
 * sortType, cursorTime and a page number. On success it keeps the server time as the next cursor,
 * gives the page to the adapter, and moves to the next page number when the page is full at 20.
 * Each tab click sets sortType to "1" or "2" and starts a fresh load. The refreshing, hasMore,
 * loadingMore and canLoadMore flags decide when the scroll listener may fetch more.
 */
package com.pelmevo.zgjkj.fragments.shareku;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.activitys.wk.ClassificationActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.adapters.VideoListAdapter;
import com.pelmevo.zgjkj.beans.FragmentVideoListBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.VideoListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *video 视频页面
 */

public class MyVideoFragment extends BaseFragment implements View.OnClickListener {
    private ListView videoList;
    private VideoListAdapter adapter;
    private boolean initialized = false;    //ViewPager加载标记
    private SmartRefreshLayout refreshLayout;
    private String sortType = "1";// 分类子项
    /**
     * Server time taken from the last response with code 0 and sent with the next request.
     * loadData resets it to 0. Zero also marks an empty response as an empty first load rather
     * than the end of later pages.
     */
    private long cursorTime = 0;
    private int page = 1;               //分页标记
    /**
     * Stays true from a refresh until a non-empty page succeeds. While true, idle scrolls fetch
     * nothing, and setUserVisibleHint may load.
     */
    private boolean refreshing = true;
    private boolean canLoadMore = true;
    private boolean hasMore = false;
    private boolean loadingMore = false;
    private View footerView;
    private int lastVisibleItem = 0;
    private RelativeLayout newestTab;
    private RelativeLayout hottestTab;

    private TextView newestText;
    private TextView hottestText;
    private RelativeLayout masterTab;

    private RelativeLayout newestButton;
    private RelativeLayout rlSearch;
    private ImageView masterIcon;
    private TextView masterText;
    private ImageView classificationIcon;
    private RelativeLayout classificationTab;
    private TextView recentlyText;
    private ImageView recentlyIcon;
    private View newestIndicator;
    private View hottestIndicator;
    private LoadingView loadingView;
    /**
     * First visible position seen by the previous onScroll, used to tell which way the list moved.
     */
    private int lastFirstVisible;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_my_video);
        setPageName("文库视频列表页面");
        // Set only after the layout is inflated. setUserVisibleHint needs it before it will load.
        initialized = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
        // Shown before the first request so the overlay covers the list until a response hides it.
        loadingView.setVisibility(View.VISIBLE);
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only while this flag is still true and no page has been applied since the last
        // refresh. Any call with false clears it, so a later visible call does not load again.
        if (isVisibleToUser && initialized && refreshing) {
            loadVideoList(sortType, page);
        } else {
            initialized = false;
        }
    }

    /**
     * The list handed to the adapter when it is created. Each successful response replaces this
     * field with that page's list, so it holds only the latest page and never all rows.
     */
    private List<FragmentVideoListBean> videoItems = new ArrayList<>();

    private void initViews() {

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        newestButton = (RelativeLayout) findView(R.id.rl_newest);
        masterTab = (RelativeLayout) findView(R.id.rl_master);
        classificationTab = (RelativeLayout) findView(R.id.rl_organization);

        recentlyText = (TextView) findView(R.id.tv_recently);
        recentlyIcon = (ImageView) findView(R.id.iv_recently);


        masterText = (TextView) findView(R.id.tv_master);
        masterIcon = (ImageView) findView(R.id.iv_master);

        newestTab = (RelativeLayout) findView(R.id.relativeLayout1);
        hottestTab = (RelativeLayout) findView(R.id.relativeLayout2);
        RelativeLayout allParent = (RelativeLayout) findView(R.id.fragment_zs_all_parent);

        classificationIcon = (ImageView) findView(R.id.iv_classification);
        rlSearch = (RelativeLayout) findView(R.id.rl_search);
        newestText = (TextView) findView(R.id.tv_newest);
        newestIndicator = findView(R.id.view_newest);
        hottestText = (TextView) findView(R.id.tv_hottest);
        hottestIndicator = findView(R.id.view_hottest);
        videoList = (ListView) findView(R.id.pull_refresh_list);
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingViewState(1);
        allParent.addView(loadingView);
        footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingViews = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon);
        loadingViews.setCircleColors(color, color, color);
        loadingViews.setVisibility(View.VISIBLE);
        // The fragment is passed as the click listener, so item views with id ll_contentview
        // report to onClick with their bean as the tag.
        adapter = new VideoListAdapter(getActivity().getApplicationContext(),
                videoItems, this);
        videoList.setAdapter(adapter);
    }


    private void initListeners() {


        newestButton.setOnClickListener(this);
        masterTab.setOnClickListener(this);
        classificationTab.setOnClickListener(this);
        newestTab.setOnClickListener(this);
        hottestTab.setOnClickListener(this);
        classificationIcon.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                loadVideoList(sortType, page);
            }
        });
        // This listener's load runs onRefresh, which resets paging to page 1 before requesting.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                onRefresh();
            }
        });
        videoList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (refreshing) {
                    return;
                }
                if (canLoadMore) {
                    if (hasMore) {
                        // Example: with 45 rows, totalItemCount is 44, so a request goes out when
                        // lastVisibleItem is above 34 as scrolling stops.
                        int totalItemCount = adapter.getCount() - 1;
                        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem > (totalItemCount - 10)) {
                            loadingMore = true;
                            videoList.addFooterView(footerView);
                            // The field page was already advanced by the last full response, so
                            // this asks for the following page.
                            loadVideoList(sortType, page);
                            // Further idle events cannot send duplicate requests until a non-empty
                            // response or a failed request resets this.
                            canLoadMore = false;
                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;

                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // When no row views exist yet, direction is not reported and lastFirstVisible
                // keeps its old value.
                View firstChild = view.getChildAt(0);
                if (firstChild == null) {
                    return;
                }

                // Report the scroll direction whenever the first visible item changes
                if (firstVisibleItem != lastFirstVisible) {
                    // Example: the first visible position moving from 3 to 5 posts
                    // "list_scorller_up". Moving from 5 to 4 posts "list_scorller_down".
                    if (firstVisibleItem > lastFirstVisible) {
                        EventBus.getDefault().post("list_scorller_up");
                    } else {
                        EventBus.getDefault().post("list_scorller_down");
                    }
                }
                lastFirstVisible = firstVisibleItem;

            }
        });
    }

    /**
     * autoRefresh is posted to run after this call returns, and loadData resets paging and
     * requests at once. Tab clicks and the loading view's retry both come through here.
     */
    public void onRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        loadData();

    }

    /**
     * Resets sortType's paging to page 1 with no cursor, so the response replaces the list rather
     * than extending it.
     */
    @Override
    public void loadData() {

        refreshing = true;
        hasMore = true;
        loadingMore = false;
        page = 1;
        cursorTime = 0;
        loadVideoList(sortType, page);
    }


    /**
     * The page parameter hides the field of the same name. The request uses the argument, and a
     * full page advances the field through MyVideoFragment.this.page. mTagType is sent as the sort
     * type, next to an empty first string.
     */
    private void loadVideoList(String mTagType, int page) {

        ApiRequests.loadVideoList(
                getAppContext(),
                new ResponseHandler() {

                    @Override
                    public void setFaild(int what, Response<BaseBean> response,
                                         final int tip) {
                        // Re-enables scroll paging and shows the loading view's state 2 with the
                        // given tip. The footer is removed in setFinish.
                        canLoadMore = true;
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(tip);
                    }

                    @Override
                    public void setFinish(int what) {

                        // Runs after each request ends, so both the refresh header and the footer
                        // are cleared on every outcome.
                        refreshLayout.finishRefresh();
                        videoList.removeFooterView(footerView);
                    }

                    @Override
                    public void setSucces(int what, Response response) {

                        // Only responses tagged with what 90 are handled, and any other value is
                        // ignored.
                        if (what == 90) {
                            VideoListBean bean;
                            // A non-200 HTTP status shows a toast, re-enables paging and sets the
                            // loading view's error state without reading the body.
                            if (response.getHeaders().getResponseCode() == 200) {
                                bean = (VideoListBean) response.get();
                            } else {
                                ToastUtils.showToast(getAppContext(), "网络错误");
                                canLoadMore = true;
                                loadingView
                                        .setLoadingViewState(2);
                                return;
                            }
                            if (bean != null && bean.getCode() == 0) {

                                loadingView.setVisibility(View.GONE);
                                // The cursor is stored before the emptiness check. An empty page
                                // therefore shows state 3 only when the server time is 0, and
                                // otherwise only drops the footer, returning without touching
                                // refreshing or canLoadMore.
                                cursorTime = bean.getGettime();
                                videoItems = bean.getDatas();
                                if (videoItems == null || videoItems.size() == 0) {
                                    if (cursorTime == 0) {
                                        loadingView.setVisibility(View.VISIBLE);
                                        loadingView.setLoadingViewState(3);
                                    } else {
                                        videoList.removeFooterView(footerView);
                                    }
                                    return;
                                }

                                videoItems.size();
                                // On a first-page result only, if isRefreshing is set, sounds are
                                // unloaded and the flag is cleared.
                                if (!loadingMore) {
                                    if (isRefreshing) {
                                        SoundPoolManager.getInstance().unloadSounds();
                                        isRefreshing = false;
                                    }
                                }

                                adapter.setData(videoItems, loadingMore);
                                // Example: page 1 returns 20 rows, so page becomes 2 and hasMore
                                // stays true. Page 2 then returns 7 rows, so hasMore turns false
                                // and page stays 2.
                                if (videoItems.size() < 20) {
                                    hasMore = false;
                                } else if (videoItems.size() == 20) {
                                    MyVideoFragment.this.page++;
                                    hasMore = true;
                                }


                                videoList.removeFooterView(footerView);
                                loadingView.setVisibility(View.GONE);
                                // Clearing refreshing opens scroll paging and stops
                                // setUserVisibleHint from loading again until the next refresh.
                                refreshing = false;
                                canLoadMore = true;
                            } else {
                                // For a code other than 0, the toast shows the server's error
                                // message, or a fixed text when no bean was parsed, and the
                                // loading view switches to state 2.
                                String msg;
                                if (bean != null) {
                                    msg = bean.getErrorMsg();
                                } else {
                                    msg = "网络错误";
                                }
                                ToastUtils.showToast(getAppContext(), msg);
                                loadingView
                                        .setLoadingViewState(2);
                            }
                        }
                    }
                }, "", mTagType, cursorTime,
                page);

    }


    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        // Receives clicks from the header tabs and from the adapter's item views.
        switch (v.getId()) {
            case R.id.iv_classification:
            case R.id.rl_organization:
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(getActivity(), ClassificationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_contentview:
                // Opens the player only when LoginUtils.isClickAllowed returns true, passing the
                // tagged bean's id as the videoid extra.
                if (LoginUtils.isClickAllowed()) {
                    Intent intents = new Intent(getActivity(), VideoActivity.class);
                    FragmentVideoListBean video = (FragmentVideoListBean) v.getTag();
                    intents.putExtra("videoid", video.getId());
                    startActivity(intents);
                }
                break;
            case R.id.relativeLayout1://最新
                selectNewest();
                break;
            case R.id.relativeLayout2://最热
                selectHottest();
                break;
            case R.id.rl_master:
                // Sends the same sort value "2" as the hottest tab, then restyles the rl_newest
                // and rl_master pair so rl_master is shown as selected.
                sortType = "2";
                onRefresh();
                newestButton.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
                recentlyText.setTextColor(Color.parseColor("#666666"));
                recentlyIcon.setVisibility(View.GONE);

                masterTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
                masterText.setTextColor(Color.parseColor("#3a83e1"));
                masterIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_newest:
                // Sends the same sort value "1" as the newest tab and restyles the pair so
                // rl_newest is shown as selected.
                sortType = "1";
                onRefresh();
                newestButton.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
                recentlyText.setTextColor(Color.parseColor("#3a83e1"));
                recentlyIcon.setVisibility(View.VISIBLE);

                masterTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
                masterText.setTextColor(Color.parseColor("#666666"));
                masterIcon.setVisibility(View.GONE);
                break;

            case R.id.rl_search:
                // Opens the search screen with mode 4 and a hint text.
                MainSearchActivity.start(getActivity(), 4, "请输入关键词");
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the hottest tab and its indicator and greys the newest one, then reloads with
     * sort value "2". selectNewest is its mirror with "1".
     */
    private void selectHottest() {
        newestIndicator.setVisibility(View.GONE);
        hottestIndicator.setVisibility(View.VISIBLE);
        newestText.setTextColor(Color.parseColor("#cccccc"));
        newestIndicator.setBackgroundColor(Color.parseColor("#cccccc"));
        hottestText.setTextColor(Color.parseColor("#3b83e1"));
        hottestIndicator.setBackgroundColor(Color.parseColor("#3b83e1"));
        sortType = "2";
        onRefresh();
    }

    private void selectNewest() {
        newestIndicator.setVisibility(View.VISIBLE);
        hottestIndicator.setVisibility(View.GONE);
        newestText.setTextColor(Color.parseColor("#3b83e1"));
        newestIndicator.setBackgroundColor(Color.parseColor("#3b83e1"));
        hottestText.setTextColor(Color.parseColor("#cccccc"));
        hottestIndicator.setBackgroundColor(Color.parseColor("#cccccc"));
        sortType = "1";
        onRefresh();
    }


}
