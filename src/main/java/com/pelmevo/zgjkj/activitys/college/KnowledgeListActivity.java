/*
 * Shows a scrolling list of knowledge items fetched for the video id passed to launch, with a
 * loading view, a refresh listener and a load-more footer. loadFirstPage resets the paging cursors
 * and loadNextPage reuses the ones saved by the last success. Both send results to onDataLoaded,
 * which replaces or extends the knowledgeList shared with the adapter. Failures go to the
 * first-load or load-more error handlers. The activity also pauses and resumes the shared current
 * video player with its own lifecycle, releases inline players whose rows leave the window, and
 * lets back leave full screen first.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.XueyuanKnowledgeListActivytyAdapter;
import com.pelmevo.zgjkj.beans.KnowledgeBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 推荐知识点列表
 */
public class KnowledgeListActivity extends BaseActivity implements View.OnClickListener{

    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private XueyuanKnowledgeListActivytyAdapter adapter;
    private LoadingView loadingView;

    /**
     * Used as the list's footer and as its load-more view, and it holds the retry listener set in
     * onLoadMoreFailed.
     */
    private LoadMoreFooter footerView;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<KnowledgeBean> knowledgeList = new ArrayList<>();
    private String knowledgeType = "knowledges";
    /**
     * Stays 0 when the intent has no "videoId" extra and is sent as a string on every request.
     */
    private int videoId = 0;
    /**
     * Set to "0" and "1" by loadFirstPage, then overwritten from each successful response; a
     * loadMore of "-1" means no further page.
     */
    private String refreshCursor, loadMoreCursor;
    /**
     * Set only in onPause when a current player exists, and read in onResume so playback restarts
     * only if this activity paused it.
     */
    private boolean pausedVideo = false;
    private int currentPosition = -1;

    /**
     * Puts videoId under the key that onCreate reads back.
     */
    public static void launch(Context context, int videoId) {
        Intent intent = new Intent(context, KnowledgeListActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("推荐知识点列表");
        // initView must run before loadFirstPage, because the response callbacks touch
        // loadingView, recyclerView and adapter.
        videoId = getIntent().getIntExtra("videoId", 0);
        initView();
        loadFirstPage();
        EventBusHelper.register(this);
    }

    private void initView() {
        initTitleBar();

        ViewGroup contentLayout = (ViewGroup) this.findViewById(R.id.activity_msg_list_content);

        refreshLayout = this.findViewById(R.id.refreshLayout);
        refreshLayout.setEnabled(false);

        recyclerView = this.findViewById(R.id.recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // A refresh reloads from the first page, which resets both cursors.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadFirstPage();
            }
        });

        footerView = new LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(footerView);
        recyclerView.setLoadMoreView(footerView);
        // The list calls this when the user reaches the footer, and it asks for the page after the
        // one loaded last.
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without this controller have no inline player and are skipped.
                TxVideoPlayerController controller = view.findViewById(R.id.img_advertisement_news);
                if (controller == null)
                    return;
                // A floating, active player or a full-screen player is left running. Otherwise the
                // player of the row leaving the window is released so it stops once it scrolls
                // off.
                if (VideoPlayerManager.getInstance().getCurrentPlayer() == null
                        || (VideoPlayerManager.getInstance().getCurrentPlayer().isFloating() && VideoPlayerManager.getInstance().getCurrentPlayer().isActive()))
                    return;
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                    return;
                }
                controller.onRelease();
            }
        });

        // Binding after the list and footer are set up lets the adapter draw into the same
        // knowledgeList that onDataLoaded fills.
        adapter = new XueyuanKnowledgeListActivytyAdapter(KnowledgeListActivity.this, knowledgeList);
        adapter.bindToRecyclerView(recyclerView);

        loadingView = new LoadingView(this);
        // State 1 is shown while the first page loads. The reload callback below retries the first
        // page, and onDataLoaded and onRequestFailed switch it to states 3 and 2.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadFirstPage();
            }
        });
        contentLayout.addView(loadingView);
    }

    private void initTitleBar() {
        View backButton = findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(this);
        TextView titleView = findViewById(R.id.actionbar_title);
        titleView.setText("知识点精选");
        LinearLayout layout_share = (LinearLayout) findViewById(R.id.actionbar_share);
        // INVISIBLE keeps the slot's space in the title bar. Its icon and click handling are still
        // set up here and in onClick.
        layout_share.setVisibility(View.INVISIBLE);
        layout_share.setOnClickListener(this);
        ImageView iv_share = (ImageView) findViewById(R.id.actionbar_share_img);
        iv_share.setImageResource(R.drawable.icon_zsh_fdj);
        iv_share.setVisibility(View.VISIBLE);
    }

    /**
     * Resetting the cursors before the request makes any call, including a retry or refresh, start
     * from the beginning. Success goes to onDataLoaded with type 0.
     */
    private void loadFirstPage() {
        refreshCursor = "0";
        loadMoreCursor = "1";
        ApiRepository.getInstance().fetchKnowledge(knowledgeType, videoId+"", refreshCursor, loadMoreCursor)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<KnowledgeBean>>(this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Passes each subscription to the base activity's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<KnowledgeBean> data, String message) {
                        onDataLoaded(0, data, message);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>> result) {
                        onRequestFailed(code, message, result);
                    }
                });
    }

    /**
     * Sends the cursors saved by the last successful load. Because they change only on success, a
     * retry after a failure asks for the same page again.
     */
    private void loadNextPage() {
        ApiRepository.getInstance().fetchKnowledge(knowledgeType, videoId+"", refreshCursor, loadMoreCursor)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<KnowledgeBean>>(this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<KnowledgeBean> data, String message) {
                        onDataLoaded(1, data, message);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>> result) {
                        onLoadMoreFailed(code, message, result);
                    }
                });
    }

    /**
     * @param type 0 for a refresh of the first page, 1 for loading the next page
     */
    private void onDataLoaded(int type, ZhikuHomeBaseBean<KnowledgeBean> data, String msg) {
        // A first page replaces the list. With zero items the loading view switches to state 3 and
        // stays visible, and the empty list is still shown behind it.
        if (type == 0) {
            knowledgeList.clear();
            if (data.getDatas().size() > 0) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(12);
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        knowledgeList.addAll(data.getDatas());
        // Example: a first page of 10 items with loadMore "2" leaves 10 rows and a footer that can
        // load more. A next page of 5 with loadMore "-1" gives 15 rows, and the footer then shows
        // the no-more message instead of requesting again.
        if ("-1".equals(data.getLoadMore())) {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
        // Runs on both paths, after the list has been cleared or appended.
        adapter.notifyDataSetChanged();
        // Cursors are saved only after the list and footer are updated, and the next loadNextPage
        // call sends them.
        refreshCursor = data.getRefresh();
        loadMoreCursor = data.getLoadMore();
        // Only a first-page load ends the refresh animation; a next-page load leaves it alone.
        if (type == 0) {
            refreshLayout.finishRefresh();
        }
    }

    private void onRequestFailed(int code, String message, NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>> result) {
        // A visible loading view means no first page has been shown yet, or the last one was
        // empty, so the error shows in place with the code. Otherwise a toast keeps the rows
        // already on screen.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(code);
        } else {
            showToast("请求失败，请重试");
        }
        // Called on both paths so a refresh started by the listener always ends.
        refreshLayout.finishRefresh();
    }

    private void onLoadMoreFailed(int code, String message, NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>> result) {
        // Installs a one-shot tap listener on the footer. It clears itself first so repeat taps
        // don't queue, shows loading, then retries with the unchanged cursors.
        footerView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 开始自动加载。
                footerView.onWaitToLoadMore(null);
                footerView.onLoading();
                loadNextPage();
            }
        });
        recyclerView.loadMoreError(404, "加载失败,点击重试");
        showToast("加载失败，点击底部重试");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_share:
                // The login check runs only when LoginUtils.isClickAllowed returns true. A guest
                // is sent to quick login and the search screen is not opened.
                if(LoginUtils.isClickAllowed()){
                    if(!UserSession.getInstance().isLogined()){
                        QuicklyLoginActivity.startLogin(this);
                        return;
                    }
                    SimpleSearchActivity.start(this,"zb","请输入要搜索的直播");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no current player, pausedVideo keeps its previous value.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                pausedVideo = true;
            } else {
                pausedVideo = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a player this activity paused that is still paused. It skips the restart
        // while the music player is playing, so the two don't play at the same time.
        if (pausedVideo && VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPaused()) {
            if (MusicPlayerManager.getInstance().getMediaPlayer() == null || !MusicPlayerManager.getInstance().getMediaPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().restart();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen and the activity stays open.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
            VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate.
        EventBusHelper.unregister(this);
    }

    /**
     * Receives bus messages while registered, and no message is acted on here.
     */
    public void onEventMainThread(EventMessage eventMessage) {
    }
}
