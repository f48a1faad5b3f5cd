/*
 * Lists the audio, newsflash or course items of one column tab, with pull-to-refresh and paging
 * driven by refreshKey and loadMoreKey. An empty refreshKey marks a first-page request: its
 * success clears the list, and its failure is shown on the loading view. Every other request
 * appends to the list, and a failure shows a tap-to-retry footer. Tapping an item either opens a
 * course or routes a URL, starts playback, or switches the track. Events from the player on the
 * EventBus move the playing highlight, and scrolling posts a direction event. The fragment
 * registers with the EventBus in onCreate and unregisters in onDestroy.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.HearHistoryBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AudioDetailsFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Created in initView and shared with the adapter; the response binding, the click handler and
     * both event handlers all change it in place.
     */
    private List<ZhikuSecondListBean> items;
    private ZhikuSecondListAdapter adapter;
    private boolean refreshing = false;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private AudioTabsBean audioTabs;
    /**
     * Null until the first refresh sets it to "". An empty value marks the next request as a first
     * page, which decides between clearing and appending in bindResult and between the two failure
     * displays in onFail.
     */
    private String refreshKey;
    private String loadMoreKey;
    /**
     * Copied from the tab in loadFirstPage and used by load-more, retry and loadData;
     * currentColumnType comes from the response instead and drives the background color, the "kx"
     * grouping and the "tk" course handling.
     */
    private String columnType;

    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    private String currentColumnType;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the onEventMainThread
        // handlers receiving events for the whole fragment lifetime.
        EventBusHelper.register(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initView must run before setAudioTabs, because startRefresh posts to refreshLayout,
        // which initView looks up.
        super.initViews(savedInstanceState);
        setContentView(R.layout.fragment_audiolist);

        AudioTabsBean bean = (AudioTabsBean) getArguments().getSerializable("DATA");
        initView();
        setAudioTabs(bean);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change empties both keys only while no items are loaded, so the next
        // request is then treated as a first page.
        refreshing = false;
        if (items == null || items.isEmpty()) {
            loadMoreKey = "";
            refreshKey = "";
        }
    }

    /**
     * A null tab leaves the list idle on its loading view; a non-null tab starts the first load
     * through the refresh layout.
     */
    public void setAudioTabs(AudioTabsBean tabs) {
        this.audioTabs = tabs;
        if (tabs != null) {
            startRefresh();
        }
    }

    private void startRefresh() {
        // Posting runs autoRefresh after the current setup has finished; autoRefresh fires the
        // refresh listener, which resets both keys and calls loadFirstPage.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void loadFirstPage() {
        // Needs audioTabs to be set, so it is reached only after setAudioTabs received a non-null
        // tab.
        columnType = audioTabs.getColumnType();
        requestPage(audioTabs.getColumnType());
    }


    /**
     * Serves the first page and later pages alike; the stored keys decide which one, and the
     * response is bound before the new keys are stored.
     */
    private void requestPage(final String type) {
        ApiRepository.getInstance()
                .fetchZhikuListByTopic(type, refreshKey, loadMoreKey)
                .subscribe(new NetGenericityObserver(getAppContext()) {
                    @Override
                    public void onSuccess(Object data, String desc) {
                        bindResult((ZhikuHomeBaseBean) data, desc);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Creates the inherited container lazily, so every request's subscription
                        // is collected there.
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // An empty refreshKey means the first page failed: the loading view shows
                        // the error and the pull indicator closes. Otherwise the footer waits for
                        // a tap that repeats the request with the unchanged keys. A toast is shown
                        // in both cases.
                        if ("".equals(refreshKey)) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                            refreshLayout.finishRefresh();
                        } else {
                            loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    loadMoreView.onWaitToLoadMore(null);
                                    loadMoreView.onLoading();
                                    requestPage(type);

                                }
                            });
                            recyclerView.loadMoreError(404, "加载失败,点击重试");

                        }
                        ToastUtils.showToast(msg);
                    }

                    public void bindResult(ZhikuHomeBaseBean result, String desc) {
                        currentColumnType = result.getColumnType();
                        // The "kx" column gets a lighter background than all other columns.
                        if ("kx".equals(currentColumnType)) {
                            parentLayout.setBackgroundColor(Color.parseColor("#F5F6F8"));
                        } else {
                            parentLayout.setBackgroundColor(Color.parseColor("#e5e5e5"));
                        }
                        if ("-1".equalsIgnoreCase(result.getLoadMore())) {//加载完成 最后一页
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400,"没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }
                        if ("".equals(refreshKey)) {//下拉刷新
                            items.clear();
                            if (refreshing) {
                                SoundPoolManager.getInstance().unloadSounds();
                            }
                        }
                        // With null or empty data, nothing is appended and the loading view shows
                        // no-data only if the list is empty. On a later page, items already loaded stay.
                        if (result.getDatas() != null && result.getDatas().size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            items.addAll(result.getDatas());
                            if ("kx".equals(result.getColumnType())) {
                                // 与上一条 viewTime 相同的条目用 1020 类型，否则用 1019
                                for (int i = 0; i < items.size(); i++) {
                                    // Each item after the first is typed by comparing it with the
                                    // item before it, across the whole list, earlier pages
                                    // included. Example viewTimes [9:00, 9:00, 10:00]: step 0 sets
                                    // item 1 to 1020, step 1 sets item 2 to 1019, and item 0 keeps
                                    // its type.
                                    if (i < items.size() - 1) {
                                        ZhikuSecondListBean item = items.get(i + 1);
                                        if (items.get(i).getNewsData().getViewTime().equals(items.get(i + 1).getNewsData().getViewTime())) {
                                            item.setType(1020);
                                            items.set(i + 1, item);
                                        } else {
                                            item.setType(1019);
                                            items.set(i + 1, item);
                                        }
                                    }
                                }
                            }
                        } else if (items.isEmpty()) {
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(1);
                        }
                        // For non-course columns, only the item whose newsid matches the player's
                        // news id is highlighted, and only while the player holds audio; every
                        // other item is cleared.
                        if (!"tk".equals(currentColumnType)) {
                            for (int i = 0; i < items.size(); i++) {
                                ZhikuSecondListBean s = items.get(i);
                                if (MusicPlayerManager.getInstance().getPlayingNewsId() == items.get(i).getNewsData().getNewsid()) {
                                    s.getNewsData().setIsbule(MusicPlayerManager.getInstance().getPlayingAudio() != null);
                                } else {
                                    s.getNewsData().setIsbule(false);
                                }
                                items.set(i, s);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Stored after binding, so during bindResult refreshKey still tells a
                        // first-page response from a later one.
                        refreshKey = result.getRefresh();
                        loadMoreKey = result.getLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the pull indicator after a successful request; a failed first
                        // page closes it in onFail.
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void loadData() {
        super.loadData();
        refreshing = false;
        loadMoreKey = "";
        refreshKey = "";
        requestPage(columnType);
    }


    private void initView() {
        //空页面
        loadingView = new LoadingView(getAppContext());
        // The retry sends the keys as they are, so it repeats whichever request last failed.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                requestPage(columnType);
            }
        });
        parentLayout = (RelativeLayout) findView(R.id.rl_parent);
        parentLayout.addView(loadingView);
        loadingView.setLoadingViewState(1);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        items = new ArrayList<>();
        adapter = new ZhikuSecondListAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while no user is logged in.
                if (LoginUtils.isLoggedIn()) {
                    // Course items record a listening-history entry with the current time, open
                    // the course by its id and switch the tapped title to the read color.
                    if ("tk".equals(currentColumnType)) {
                        int courseId = items.get(position).getCourseData().getCourseId();
                        HearHistoryBean historyBean = new HearHistoryBean();
                        historyBean.setId(courseId);
                        historyBean.setName(items.get(position).getCourseData().getCourseName());
                        historyBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertHearHistory(historyBean);
                        Intent intent = new Intent(getAppContext(), CollegeCurriculumActivity.class);
                        intent.putExtra("courseId", courseId);
                        CollegeCurriculumActivity.launchActivity(activity, intent);
                        TextView tv = (TextView) view.findViewById(R.id.titel_text_news);
                        if (tv != null) {
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
                        }
                    } else {
                        // Audio items with a non-empty URL are routed and nothing else happens.
                        // With no audio in the player, the service is started with the item;
                        // otherwise a local broadcast switches the track, but only for a
                        // different, non-negative news id.
                        int selectedMusicId = items.get(position).getNewsData().getNewsid();

                        if (StringUtils.isNotEmpty(items.get(position).getNewsData().getUrl())) {
                            DeepLinkRouter.route(getActivity(), items.get(position).getNewsData().getUrl());
                            return;
                        } else if (MusicPlayerManager.getInstance().getPlayingAudio() == null) {
                            Intent intent = new Intent(getActivity(), MusicService.class);
                            intent.putExtra("newsId", selectedMusicId);
                            intent.putExtra("columnType", currentColumnType);
                            getActivity().startService(intent);
                        } else {
                            if (MusicPlayerManager.getInstance().getPlayingNewsId() != selectedMusicId && selectedMusicId >= 0) {
                                Intent intent = new Intent("ACTION_OPT_MUSIC_Specify");
                                intent.putExtra("newsId", selectedMusicId);
                                intent.putExtra("columnType", currentColumnType);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Resetting both keys before loadFirstPage makes the request a first page, so the
                // response clears the list.
                refreshing = true;
                loadMoreKey = "";
                refreshKey = "";
                loadFirstPage();
            }
        });
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        // The list starts in the finished, no-more state until the first response sets it again in
        // bindResult.
        recyclerView.loadMoreFinish(true, false);
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the keys from the last successful response; they are unchanged after a
                // failure.
                requestPage(columnType);
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls of 30 px or less in either direction keep the previous direction, for
                // example dy = 12 after a fast downward scroll still counts as down; the direction
                // is posted on every scroll callback, even when it has not changed.
                if (dy > 30) {
                    scrolledDown = true;
                } else if (dy < -30) {
                    scrolledDown = false;
                }
                postScrollEvent(scrolledDown);
            }
        });
    }

    private boolean scrolledDown;

    /**
     * A true value posts "list_scorller_up_audio" and a false value posts
     * "list_scorller_down_audio" on the default EventBus.
     */
    public void postScrollEvent(boolean isDown) {
        if (isDown) {
            com.ypy.eventbus.EventBus.getDefault().post("list_scorller_up_audio");
        } else {
            com.ypy.eventbus.EventBus.getDefault().post("list_scorller_down_audio");
        }
    }

    public void onEventMainThread(MusicAction action) {
        // When playback closes, every non-course item loses its highlight.
        if (action.getFlag().equals("ACTION_OPT_MUSIC_CLOSE")) {
            if (!"tk".equals(currentColumnType)) {
                for (int i = 0; i < items.size(); i++) {
                    ZhikuSecondListBean s = items.get(i);
                    s.getNewsData().setIsbule(false);
                    items.set(i, s);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(EventMessage message) {
        // Code 10 carries the AudioBean now playing; only the item whose newsid equals its id is
        // highlighted, and all the others are cleared.
        if (message.getCode() == 10) {
            AudioBean bean = (AudioBean) message.getData();
            if (!"tk".equals(currentColumnType)) {
                for (int i = 0; i < items.size(); i++) {
                    ZhikuSecondListBean s = items.get(i);
                    s.getNewsData().setIsbule(bean.getId() == items.get(i).getNewsData().getNewsid());
                    items.set(i, s);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
