/*
 * Shows one user's content list in a RecyclerView, fetched page by page from
 * ApiRepository.fetchUsercenterHomepage using the refresh and load-more cursor keys that each
 * response hands back. onActivityCreated reads the member card from shared preferences, builds the
 * views, resets the cursors and calls loadHomepage; the retry button of the LoadingView, the
 * load-more listener and the footer's tap-to-retry all call loadHomepage again. isLoadingMore
 * decides whether a response replaces the adapter items or is appended to them. When listType is
 * 0, the first item's label is posted as event 25 after each load and again on resume.
 * LoadMoreFooter renders the footer states, and VideoAutoPlayScrollListener releases video players
 * in items that scroll away.
 */
package com.pelmevo.zgjkj.fragments.usercenterfrag;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.usercenter5000.UsercenterHomepage;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.nohttp.net4001.NewsVideoItemView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerHelper;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 用户中心的内容列表
 */
public class UserWanzhengFragment extends BaseFragment {
    /**
     * Last response received; onResume reads its first item to re-post event 25.
     */
    private UsercenterHomepage homepage;
    private LoadingView loadingView;
    /**
     * Sent with every request; stays empty until onActivityCreated reads it from preferences.
     */
    private String userMemCard = "";
    private NewsListAdapter adapter;
    private SwipeMenuRecyclerView recyclerView;
    private LoadMoreFooter loadMoreView;
    /**
     * Sent to the server as the list kind; 8 selects a two-column grid and 0 enables the event 25
     * posts. It is read once in initViews, so it must be set before onActivityCreated.
     */
    private int listType = 0;
    private SuperLikeLayout superLikeLayout;
    /**
     * Cursor for the first page; "0" on a fresh start, then replaced by each response's refresh
     * value.
     */
    private String refreshKey = "0";
    /**
     * Cursor for the next page, taken from each response; the value "-1" means no further pages.
     */
    private String loadMoreKey = "";
    /**
     * True while the pending request came from load-more, so its items are appended instead of
     * replacing the list.
     */
    private boolean isLoadingMore = false;
    // 记录第一个可见item的位置
    private int firstVisiblePosition = -1;
    // 记录最后一个可见item的位置
    private int lastVisiblePosition;
    // 记录最有一个下标的view
    private View lastVisibleView;
    // 记录第一个下标的view
    private View firstVisibleView;
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Has to run before onActivityCreated, because initViews chooses the layout manager from this
     * value only once.
     */
    public void setListType(int i) {
        listType = i;//8时一排显示两个
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Inflates the layout that the parameterless initViews later searches with findView, so
        // this must run first.
        inflateLayout(R.layout.fragment_user_wenzhang);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The member card identifies whose content is requested; an empty string is sent when it
        // is missing.
        userMemCard = sharedPrefs.getString("userinfo_memcard", "");
        initViews();
        // The flag and both cursors are reset so that a re-created view always requests the first
        // page again and replaces the list.
        isLoadingMore = false;
        refreshKey = "0";
        loadMoreKey = "";
        loadHomepage();
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private void initViews() {
        // The loading view is built in code and added to rl_parent with full width and a fixed
        // 300dp height, converted to pixels by DeviceInfo.dip2px.
        loadingView = new LoadingView(getActivity());
        loadingView.setNoData(View.GONE);
        superLikeLayout = (SuperLikeLayout) findView(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(requireContext()));
        ((RelativeLayout) findView(R.id.rl_parent)).addView(loadingView);
        ViewGroup.LayoutParams parentParam = loadingView.getLayoutParams();
        parentParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parentParam.height = DeviceInfo.dip2px(getAppContext(), 300f);
        loadingView.setLayoutParams(parentParam);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setFocusable(false);
        loadingView.setClickable(false);
        loadingView.setEnabled(false);
        // Retry clears isLoadingMore so the result replaces the list; the cursors are not reset,
        // so the request uses whatever keys the last response stored.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                isLoadingMore = false;
                loadHomepage();
            }
        });
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.fragment_list_rv);
        // GridLayoutManager extends LinearLayoutManager, so the scroll listener's instanceof check
        // also passes in the two-column mode.
        if (listType == 8) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager linerlayoutmanager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linerlayoutmanager);
        }
        recyclerView.setHasFixedSize(true);
        adapter = new NewsListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // 添加监听
        recyclerView.addOnScrollListener(new VideoAutoPlayScrollListener());
        // Each state change reports the item view to ExposureTracker together with the like
        // layout; the listener always returns false.
        adapter.setOnStateChangeListener(new NewsListAdapter.OnStateChangeListener() {
            @Override
            public boolean onStateChange(View itemView, boolean is) {
                ExposureTracker.getInstance().track(false, itemView, activity, superLikeLayout);
                return false;
            }
        });
        // Clicks do nothing unless the user is logged in. The item view's tag is cast to
        // DatasBean, so any other tag type would throw a ClassCastException.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View view) {
                if (LoginUtils.isLoggedIn()) {
                    NewTopBean4001.DatasBean data = (NewTopBean4001.DatasBean) view.getTag();
                    if (StringUtils.isNotEmpty(data.getUrl())) {
                        // With a non-empty URL, every type other than 8, 7, 6, 4 and 46 opens that
                        // URL and stops, and type 6 stops with nothing opened. Types 8, 7, 4 and
                        // 46 fall through to the screens below. For example, type 3 with a URL
                        // goes to handleUrl, while type 3 without one reaches NewsDetailActivity.
                        if (data.getType() != 8 && data.getType() != 7 && data.getType() != 6 && data.getType() != 4  && data.getType() != 46) {
                            DeviceInfo.handleUrl(activity, data.getUrl(), 1);
                            return;
                        } else {
                            if (data.getType() == 6) {
                                return;
                            }
                        }
                    }
                    // A topic item opens ZhuanTiActivity whatever its type, before the type checks
                    // run.
                    if (data.isZhuanti()) {
                        Intent intent = new Intent(activity, ZhuanTiActivity.class);
                        intent.putExtra("newsId", data.getNewsid());
                        UserWanzhengFragment.this.startActivity(intent);
                    } else {
                        // Video types open the short-video detail screen. When the inline player
                        // is playing or paused, its state and position go along so the detail
                        // screen receives them; otherwise neither extra is set.
                        if (data.getType() == 8 || data.getType() == 7 || data.getType() == 46) {
                            // Null when the clicked item has no player with this id, in which case
                            // no playback extras are added.
                            TxVideoPlayerController mImgAdvertisementNews = view.findViewById(R.id.short_video_news);
                            Intent intent = new Intent(activity, ShortVideoDetailsActivity.class);
                            if (mImgAdvertisementNews!=null){
                                if (mImgAdvertisementNews.isPlaying()){
                                    intent.putExtra("staus", "isplay");
                                    intent.putExtra("progress", (int) mImgAdvertisementNews.getCurrentPosition());
                                }else if (mImgAdvertisementNews.isPaused()){
                                    intent.putExtra("staus", "ispause");
                                    intent.putExtra("progress", (int) mImgAdvertisementNews.getCurrentPosition());
                                }
                            }
                            // Requires at least one image URL, because the first entry of the list
                            // is read directly.
                            intent.putExtra("imageurl", data.getImgsurl().get(0));
                            intent.putExtra("video_url", data.getUrl());
                            intent.putExtra("newsId", data.getNewsid());
                            UserWanzhengFragment.this.startActivity(intent);
                        } else if (data.getType() == 3) {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("newsId", data.getNewsid());
                            intent.putExtra("newType", data.getType());
                            UserWanzhengFragment.this.startActivity(intent);
                        } else if (data.getType() == 2) {
                            Intent intent = new Intent(activity, NewsPhotosDetailActivity.class);
                            intent.putExtra("newsId", data.getNewsid());
                            UserWanzhengFragment.this.startActivity(intent);
                        } else if (data.getType() == 4) {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("newType", data.getType());
                            intent.putExtra("newsId", data.getNewsid());
                            UserWanzhengFragment.this.startActivity(intent);
                        } else if (data.getType() == 31 || data.getType() == 69 || data.getType() == 70) {
                        } else if (data.getType() == 71) {
                            // Type 71 hands the classification action to DeepLinkRouter instead of
                            // starting an activity here.
                            DeepLinkRouter.route(activity, data.getClassificationData().getAction());
                        } else {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("newsId", data.getNewsid());
                            UserWanzhengFragment.this.startActivity(intent);
                        }
                    }
                }
            }
        });
        // The same footer is registered both as a footer view and as the load-more view, so
        // SwipeMenuRecyclerView drives its state callbacks.
        loadMoreView = new LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        // Load-more sets the append flag and reuses the stored cursors, so the request asks for
        // the page after the last response.
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                loadHomepage();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-posts event 25 with the first item's label each time the fragment resumes. Type 61
        // uses the document name, 62 the video title, 66 to 68 the course name and any other type
        // the title, and an empty label is never posted. The same mapping runs after each load in
        // handleHomepage.
        if (listType == 0){
            if (homepage!=null&&homepage.getDatas()!=null&&homepage.getDatas().size()>0){
                if (homepage.getDatas().get(0).getType() == 61) {
                    if (homepage.getDatas().get(0).getDocument()!=null&&StringUtils.isNotEmpty(homepage.getDatas().get(0).getDocument().getName())){
                        EventBusHelper.postEvent(25, homepage.getDatas().get(0).getDocument().getName());
                    }
                } else if (homepage.getDatas().get(0).getType() == 62) {
                    if (homepage.getDatas().get(0).getVideoModel()!=null&&StringUtils.isNotEmpty(homepage.getDatas().get(0).getVideoModel().getTitle())){
                        EventBusHelper.postEvent(25, homepage.getDatas().get(0).getVideoModel().getTitle());
                    }
                } else if (homepage.getDatas().get(0).getType() == 66 || homepage.getDatas().get(0).getType() == 67 || homepage.getDatas().get(0).getType() == 68) {
                    if (homepage.getDatas().get(0).getCourseData()!=null&&StringUtils.isNotEmpty(homepage.getDatas().get(0).getCourseData().getCourseName())){
                        EventBusHelper.postEvent(25, homepage.getDatas().get(0).getCourseData().getCourseName());
                    }
                } else {
                    if (StringUtils.isNotEmpty(homepage.getDatas().get(0).getTitle())){
                        EventBusHelper.postEvent(25, homepage.getDatas().get(0).getTitle());
                    }
                }
            }

        }
    }

    /**
     * Sends the member card, list type and both cursors. Each subscription is added to the
     * fragment's disposables, which are created on first use, and the result is routed to
     * handleHomepage or onFail.
     */
    void loadHomepage() {
        ApiRepository.getInstance().fetchUsercenterHomepage(userMemCard, listType, refreshKey, loadMoreKey).subscribe(new NetGenericityObserver(getAppContext()) {
            @Override
            public void onSuccess(Object o, String message) {
                handleHomepage((UsercenterHomepage) o, message);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                if (UserWanzhengFragment.this.disposables == null) {
                    UserWanzhengFragment.this.disposables = new io.reactivex.disposables.CompositeDisposable();
                }
                UserWanzhengFragment.this.disposables.add(d);
            }

            public void handleHomepage(UsercenterHomepage homepage, String message) {
                // Both cursors are stored before anything else, even when the response holds no
                // items.
                refreshKey = homepage.getRefresh();
                loadMoreKey = homepage.getLoadMore();
                UserWanzhengFragment.this.homepage = homepage;
                // With a null item list nothing else changes: the adapter, footer and loading view
                // keep their previous state.
                if (UserWanzhengFragment.this.homepage.getDatas() != null) {
                    if (listType == 0&&UserWanzhengFragment.this.homepage.getDatas().size()>0) {
                        if (UserWanzhengFragment.this.homepage.getDatas().get(0).getType() == 61) {
                            if (UserWanzhengFragment.this.homepage.getDatas().get(0).getDocument()!=null&&StringUtils.isNotEmpty(UserWanzhengFragment.this.homepage.getDatas().get(0).getDocument().getName())){
                                EventBusHelper.postEvent(25, UserWanzhengFragment.this.homepage.getDatas().get(0).getDocument().getName());
                            }
                        } else if (UserWanzhengFragment.this.homepage.getDatas().get(0).getType() == 62) {
                            if (UserWanzhengFragment.this.homepage.getDatas().get(0).getVideoModel()!=null&&StringUtils.isNotEmpty(UserWanzhengFragment.this.homepage.getDatas().get(0).getVideoModel().getTitle())){
                                EventBusHelper.postEvent(25, UserWanzhengFragment.this.homepage.getDatas().get(0).getVideoModel().getTitle());
                            }
                        } else if (UserWanzhengFragment.this.homepage.getDatas().get(0).getType() == 66 || UserWanzhengFragment.this.homepage.getDatas().get(0).getType() == 67 || UserWanzhengFragment.this.homepage.getDatas().get(0).getType() == 68) {
                            if (UserWanzhengFragment.this.homepage.getDatas().get(0).getCourseData()!=null&&StringUtils.isNotEmpty(UserWanzhengFragment.this.homepage.getDatas().get(0).getCourseData().getCourseName())){
                                EventBusHelper.postEvent(25, UserWanzhengFragment.this.homepage.getDatas().get(0).getCourseData().getCourseName());
                            }
                        } else {
                            if (StringUtils.isNotEmpty(UserWanzhengFragment.this.homepage.getDatas().get(0).getTitle())){
                                EventBusHelper.postEvent(25, UserWanzhengFragment.this.homepage.getDatas().get(0).getTitle());
                            }
                        }
                    }
                    // In append mode an empty page adds nothing. A load-more key of "-1" marks
                    // loading as finished, so the footer shows its all-loaded text; any other key
                    // leaves more pages to fetch.
                    if (isLoadingMore) {
                        if (UserWanzhengFragment.this.homepage.getDatas().size() > 0) {
                            adapter.addItems(UserWanzhengFragment.this.homepage.getDatas());
                        }
                        if ("-1".equals(loadMoreKey)) {
                            recyclerView.loadMoreFinish(true, false);
                            loadMoreView.onLoadFinish(true, false);
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                            loadMoreView.onLoadFinish(false, true);
                        }
                    } else {
                        // For a fresh load, an empty list keeps the loading view visible in state
                        // 3 and marks the footer finished.
                        if (UserWanzhengFragment.this.homepage.getDatas().size() == 0) {
                            loadingView.setVisibility(View.VISIBLE);
                            recyclerView.loadMoreFinish(true, false);
                            loadMoreView.onLoadFinish(true, false);
                            loadingView.setLoadingViewState(3);
                        } else {
                            // A non-empty first page replaces the items and hides the loading
                            // view. If its load-more key is already "-1", the later calls override
                            // the hasMore state just set, so the footer ends up showing the
                            // all-loaded text.
                            adapter.setItems(UserWanzhengFragment.this.homepage.getDatas());
                            recyclerView.loadMoreFinish(false, true);
                            loadMoreView.onLoadFinish(false, true);
                            loadingView.setVisibility(View.GONE);
                            if ("-1".equals(loadMoreKey)) {
                                recyclerView.loadMoreFinish(true, false);
                                loadMoreView.onLoadFinish(true, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int failCode, String message, NetResultBean netResultBean) {
                ToastUtils.showToast(message);
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(failCode);
                recyclerView.loadMoreError(404, "");
                loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The listener is cleared before the retry so repeated taps cannot start a
                        // second request. The retry keeps the current isLoadingMore and cursors,
                        // so it repeats the same page request that failed.
                        loadMoreView.onWaitToLoadMore(null);
                        loadMoreView.onLoading();
                        loadHomepage();
                    }
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Footer view that implements SwipeMenuRecyclerView.LoadMoreView. It starts GONE and is shown
     * by the state callbacks, and a tap on it runs whatever listener onWaitToLoadMore last stored.
     */
    protected static final class LoadMoreFooter extends LinearLayout implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreView {

        private final com.yanzhenjie.loading.LoadingView progressView;
        private final TextView tipView;
        private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

        public LoadMoreFooter(@NonNull Context context) {
            super(context);
            this.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.setGravity(Gravity.CENTER);
            this.setVisibility(GONE);
            final float density = getResources().getDisplayMetrics().density;
            // The minimum height is 60dp rounded to pixels; for example, a density of 3 gives
            // 180.5, which is cast down to 180.
            this.setMinimumHeight((int) (60 * density + 0.5));
            inflate(context, R.layout.layout_loading_footer, this);
            progressView = (com.yanzhenjie.loading.LoadingView) findViewById(R.id.loading_view);
            int color = ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon);
            // All three circle colors are set to the same resource color, so the spinner is drawn
            // in one color.
            progressView.setCircleColors(color, color, color);
            progressView.setVisibility(VISIBLE);
            tipView = (TextView) findViewById(R.id.tv_buttom_text);
            this.setOnClickListener(this);
        }

        @Override
        public void onLoading() {
            setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);
            tipView.setVisibility(VISIBLE);
            tipView.setText("");
        }

        @Override
        public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
            progressView.setVisibility(GONE);
            if (!hasMore) {
                setVisibility(VISIBLE);
                if (dataEmpty) {
                    tipView.setVisibility(VISIBLE);
                    tipView.setText("已经全部加载完毕");
                } else {
                    tipView.setVisibility(VISIBLE);
                    tipView.setText("已经全部加载完毕");
                }
            } else {
                setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            setVisibility(VISIBLE);
            tipView.setVisibility(VISIBLE);
            tipView.setText("点我加载更多");
        }

        @Override
        public void onLoadError(int errorCode, String errorMessage) {
            setVisibility(VISIBLE);
            tipView.setVisibility(VISIBLE);
            tipView.setText(errorMessage);
        }

        @Override
        public void onClick(View v) {
            // The field is copied to a local first, so a listener that clears the field, as the
            // retry in onFail does, still runs this once.
            SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = this.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }
    /**
     * On each scroll it compares the stored first and last visible indices with the current ones
     * and releases the player in the item view that has just left the edge. It then re-records the
     * child views at index 0 and childCount - 1. The locals hold the reverse of what their names
     * say: firstPosition is the last visible index and lastPosition is the first.
     */
    public class VideoAutoPlayScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPosition = linearLayoutManager.findLastVisibleItemPosition();
                int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int visicount = linearLayoutManager.getChildCount();
                // When the first visible index has grown, the view previously recorded as first is
                // released. On the very first scroll that view is still null, so pauseVideoInView
                // does nothing; for example, -1 < 0 takes this branch and only records positions
                // and views.
                if (firstVisiblePosition < lastPosition) {
                    // 用户从下向上滑动
                    firstVisiblePosition = lastPosition;
                    lastVisiblePosition = firstPosition;
                    pauseVideoInView(firstVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    lastVisibleView = recyclerView.getChildAt(visicount - 1);
                } else if (lastVisiblePosition > firstPosition) {
                    // 用户从上向下滑动
                    firstVisiblePosition = lastPosition;
                    lastVisiblePosition = firstPosition;
                    // 暂停item的视频播放
                    pauseVideoInView(lastVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    lastVisibleView = recyclerView.getChildAt(visicount - 1);

                }
            }


        }

        /**
         * Chooses the player id from the item view's class and releases that player. For three of
         * the view classes this happens only while the host activity's requested orientation is
         * portrait; for AdvertNewsView it happens only when the player mode is 3 or 4. A null view
         * or an unmatched class is ignored.
         */
        void pauseVideoInView(View view1){
            if (view1 instanceof ShortVideoNewsView2 && view1.findViewById(R.id.short_video_news)!=null){
                TxVideoPlayerController player = view1.findViewById(R.id.short_video_news);
                if (player != null && VideoPlayerHelper.scanForActivity(requireActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    player.onRelease();
                }
            }else if (view1 instanceof ShortVideoNewsView && view1.findViewById(R.id.img_advertisement_news)!=null){
                TxVideoPlayerController player = view1.findViewById(R.id.img_advertisement_news);
                if (player != null && VideoPlayerHelper.scanForActivity(requireActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    player.onRelease();
                }
            }else if (view1 instanceof AdvertNewsView && view1.findViewById(R.id.video_advertisement_news)!=null){
                TxVideoPlayerController player = view1.findViewById(R.id.video_advertisement_news);
                if (player != null && (player.getmCurrentMode() == 3 || player.getmCurrentMode() == 4)){
                    player.onRelease();
                }
            }else if (view1 instanceof NewsVideoItemView && view1.findViewById(R.id.video_advertisement_news)!=null){
                TxVideoPlayerController player = view1.findViewById(R.id.video_advertisement_news);
                if (player != null && VideoPlayerHelper.scanForActivity(requireActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    player.onRelease();
                }
            }else if (view1 instanceof NewsVideoItemView && view1.findViewById(R.id.video_advertisement_news)!=null){
                TxVideoPlayerController player = view1.findViewById(R.id.video_advertisement_news);
                if (player != null && VideoPlayerHelper.scanForActivity(requireActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    player.onRelease();
                }
            }
        }
    }
}
