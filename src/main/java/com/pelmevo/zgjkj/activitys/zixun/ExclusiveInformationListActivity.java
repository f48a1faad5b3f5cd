/*
 * Shows one category of news items, chosen by the classType extra, as a paged list under a
 * collapsible header, and sends each tap to the matching detail screen. initLayout loads the first
 * page and fills both the header and the list. The recycler's load-more callback calls
 * bindTopBarClicks, which appends the next page using the cursors returned by the previous
 * response. Pull-to-refresh and retry both go back through initLayout, which resets those cursors.
 * A scroll listener releases inline video players in items that leave the screen, and the
 * lifecycle and back-key handlers pause, resume or release the shared VideoPlayerManager player.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerHelper;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

public class ExclusiveInformationListActivity extends CollapsingAndRecyclerBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private NewsListAdapter adapter;
    private String classType = "";
    /**
     * Paging cursors sent with every fetch. initLayout resets them to "0" and "" for the first
     * page. Each successful response replaces them with its getRefresh() and getLoadMore() values,
     * so a load-more request continues from the last page received.
     */
    private String refreshParam = "0", loadMoreParam = "";
    /**
     * Cached first and last attached child views, captured whenever a scroll changes the visible
     * range, so the view that has just scrolled out can be checked for a running video.
     */
    private View topItemView, bottomItemView;//item缓存快
    /**
     * Set only by pull-to-refresh and cleared only after a successful first-page bind, which is
     * also when the sound pool's sounds are unloaded.
     */
    private boolean refreshing9;
    private BaseActivity.LoadMoreFooter loadMoreView;
    //头部
    private View headerView;
    private TextView titleText2, descText;
    private ImageView vipIcon;
    private LinearLayout titleContainer;

    /**
     * Launches the list for one category; the classType extra is read in onCreate and passed to
     * every list request.
     */
    public static void start(Context context, String classType) {
        Intent intent = new Intent(context, ExclusiveInformationListActivity.class);
        intent.putExtra("classType", classType);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-推荐列表界面");
        // getStringExtra returns null when the extra is absent, so classType then becomes null
        // rather than the field's initial empty string.
        classType = getIntent().getStringExtra("classType");
        setShareVisible(false);//右上方分享按钮是否可见
        setTitleBackground();//设置头部背景
        initLayout();
    }

    @Override
    public View createHeaderView(FrameLayout parent) {
        // Inflated against the parent for layout params but not attached; the fields below keep
        // its child views for showHeader.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_recommendlist_title, parent, false);
        titleContainer = (LinearLayout) headerView.findViewById(R.id.activity_recommendlist_title_parent);
        titleText2 = (TextView) headerView.findViewById(R.id.zhiku_second_big_title);
        descText = (TextView) headerView.findViewById(R.id.high_content);
        vipIcon = (ImageView) headerView.findViewById(R.id.item_zhiku_recommendlist_vipduxiag);

        return headerView;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        // bindData and bindMoreData both use adapter, which is assigned only here.
        adapter = new NewsListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The same footer is added as a view and also registered as the load-more view, so the
        // recycler drives its loading, finished and error states.
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list fetches the next page with the current cursors.
                bindTopBarClicks();
            }
        });
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new VideoScrollListener());
    }

    @Override
    public void onRefreshData() {
        // Marks this load as a pull-to-refresh, so bindData knows to unload sounds when the load
        // succeeds.
        refreshing9 = true;
        initLayout();
    }

    @Override
    public void onLoadRetry() {
        // A retry after a failed first load repeats the whole first-page request.
        initLayout();
    }

    @Override
    public void onBackImageClick(View v) {
        // Only finishes; unlike the back key, this path does not call VideoPlayerManager's
        // releasePlayer.
        finish();
    }

    @Override
    public void onShareImageClick(View v) {
        showToast("分享");
    }

    /**
     * Loads the first page and serves the initial load, pull-to-refresh and retry. It always
     * starts from reset cursors, so its result replaces the list instead of extending it.
     */
    private void initLayout() {
        refreshParam = "0";
        loadMoreParam = "";
        ApiRepository.getInstance()
                .fetchNewTopList(refreshParam, loadMoreParam, classType)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<NewTopBean4001.DatasBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<NewTopBean4001.DatasBean> data, String msg) {
                bindData(data, msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Hands the subscription to the activity's addDisposable so it is tracked with the
                // activity.
                addDisposable(d);
            }

            public void bindData(ZhikuHomeBaseBean<NewTopBean4001.DatasBean> data, String msg) {
                showHeader(data);
                // A load-more cursor of "-1" marks the last page. In that case the footer is
                // finished and shows the no-more-data text; otherwise it is left ready for the
                // next load-more.
                if ("-1".equalsIgnoreCase(data.getLoadMore())) {//无更多数据
                    getRecyclerView().loadMoreFinish(true, false);
                    getRecyclerView().loadMoreError(400, "没有更多数据了");
                } else {
                    getRecyclerView().loadMoreFinish(false, true);
                }
                // setItems replaces the list contents, and notifyDataSetChanged redraws every row.
                adapter.setItems(data.getDatas());
                adapter.notifyDataSetChanged();
                // State 0 with code 0 is what success passes to the base class; onFail passes 1
                // with the error code.
                setLoadingState(0, 0);
                if (refreshing9) {
                    SoundPoolManager.getInstance().unloadSounds();
                    refreshing9 = false;
                }
                setRefreshing(false);
                // The cursors are saved after the list is bound and become the parameters of the
                // next bindTopBarClicks call.
                refreshParam = data.getRefresh();
                loadMoreParam = data.getLoadMore();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean data) {
                // A failed first load leaves the old list and cursors untouched. Because
                // refreshing9 is cleared only on success, a flag set by onRefreshData stays set.
                setLoadingState(1, errorCode);
                setRefreshing(false);
            }
        });
    }

    //上啦加载
    private void bindTopBarClicks() {
        // Fetches the page after the one last received, using refreshParam and loadMoreParam as
        // saved by the previous success, and appends it to the list.
        ApiRepository.getInstance()
                .fetchNewTopList(refreshParam, loadMoreParam, classType)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<NewTopBean4001.DatasBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<NewTopBean4001.DatasBean> data, String msg) {
                bindMoreData(data, msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            public void bindMoreData(ZhikuHomeBaseBean<NewTopBean4001.DatasBean> data, String msg) {
                // Runs the same end-of-data check as bindData after each appended page.
                if ("-1".equalsIgnoreCase(data.getLoadMore())) {//无更多数据
                    getRecyclerView().loadMoreFinish(true, false);
                    getRecyclerView().loadMoreError(400, "没有更多数据了");
                } else {
                    getRecyclerView().loadMoreFinish(false, true);
                }
                // addItems appends rather than replaces as setItems does in bindData, so earlier
                // pages stay in the list.
                adapter.addItems(data.getDatas());
                adapter.notifyDataSetChanged();
                refreshParam = data.getRefresh();
                loadMoreParam = data.getLoadMore();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean data) {
                // On failure the footer gets a one-shot retry listener. A tap first removes the
                // listener by passing null, then shows loading and calls bindTopBarClicks again.
                loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreView.onWaitToLoadMore(null);
                        loadMoreView.onLoading();
                        bindTopBarClicks();
                    }
                });//加载重试
                // Shows the retry text in the footer. The cursors are unchanged, so the retry asks
                // for the same page.
                getRecyclerView().loadMoreError(404, "加载失败,点击重试");
            }
        });
    }

    // 展示标题部分，段落简介和数据
    private void showHeader(ZhikuHomeBaseBean bean) {
        // 设置大标题
        setHeaderTitle(bean.getTitle());
        // 设置二级标题
        titleText2.setText(bean.getTitle());
        // 设置段落简介,若段落简介无才隐藏
        if (TextUtils.isEmpty(bean.getDesc())) {
            // Only an empty description hides the text. A non-empty one is set on the view and
            // made visible again.
            descText.setVisibility(View.GONE);
            descText.setText(bean.getDesc());
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(bean.getDesc());
        }
        // getOnlyvip picks the badge. 0 hides it with INVISIBLE, which keeps its space in the
        // layout, and 1 to 3 each show a different drawable. Any other value leaves the icon as
        // the previous bind set it.
        if (bean.getOnlyvip() == 0) {
            vipIcon.setVisibility(View.INVISIBLE);
        } else if (bean.getOnlyvip() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.vip_duxiang);
        } else if (bean.getOnlyvip() == 2) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.vip_zhuanxiang);
        } else if (bean.getOnlyvip() == 3) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
        }
    }

    private void setTitleBackground() {
        // titleContainer is assigned only in createHeaderView, so onCreate's call here needs the
        // header view to exist already; otherwise this throws NullPointerException.
        titleContainer.setBackgroundResource(R.drawable.zhiku_djzx_bj);

    }

    @Override
    public void itemClick(View view) {
        // Each item view carries its DatasBean as the view tag; the cast fails for any other tag
        // type.
        NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) view.getTag();
        // Clicks are ignored entirely while LoginUtils.canHandleClick returns false.
        if (LoginUtils.canHandleClick()) {
            if (StringUtils.isNotEmpty(bean.getUrl())) {
                // With a non-empty URL, any type other than 4, 6, 7 and 8 is opened through
                // DeviceInfo.handleUrl and nothing else runs. For example, type 3 with a URL goes
                // there, not to NewsDetailActivity. Type 6 with a URL does nothing, while 4, 7 and
                // 8 fall through to the routing below.
                if (bean.getType() != 8 && bean.getType() != 7 && bean.getType() != 6 && bean.getType() != 4) {
                    DeviceInfo.handleUrl(getApplicationContext(), bean.getUrl(), 1);
                    return;
                }
                if (bean.getType() == 6) {
                    return;
                }
            }
            // Past the URL check, a bean flagged isZhuanti opens ZhuanTiActivity whatever its
            // type.
            if (bean.isZhuanti()) {
                Intent intent1 = new Intent(getApplicationContext(), ZhuanTiActivity.class);
                intent1.putExtra("newsId", bean.getNewsid());
                startActivity(intent1);
            } else {
                // Types 7 and 8 open ShortVideoDetailsActivity. When the item's inline controller
                // is playing or paused, that state is passed under "staus" and the position, cast
                // to int, under "progress". Any other controller state adds neither extra.
                if (bean.getType() == 8 || bean.getType() == 7) {
                    TxVideoPlayerController mController = (TxVideoPlayerController) view.findViewById(R.id.short_video_news);
                    Intent intent = new Intent(getApplicationContext(), ShortVideoDetailsActivity.class);
                    intent.putExtra("methodId", bean.getMethodId());
                    if (mController != null) {
                        if (mController.isPlaying()) {
                            intent.putExtra("staus", "isplay");
                            intent.putExtra("progress", (int) mController.getCurrentPosition());
                        } else if (mController.isPaused()) {
                            intent.putExtra("staus", "ispause");
                            intent.putExtra("progress", (int) mController.getCurrentPosition());
                        }
                    }
                    // Only the first image URL is sent, and only when the list is non-empty.
                    if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0) {
                        intent.putExtra("imageurl", bean.getImgsurl().get(0));
                    }
                    intent.putExtra("video_url", bean.getUrl());
                    intent.putExtra("newsId", bean.getNewsid());
                    startActivity(intent);
                } else if (bean.getType() == 3) {
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("newsId", bean.getNewsid());
                    intent.putExtra("newType", bean.getType());
                    intent.putExtra("methodId", bean.getMethodId());
                    startActivity(intent);
                } else if (bean.getType() == 2) { //图片类型跳转
                    Intent intent = new Intent(getApplicationContext(), NewsPhotosDetailActivity.class);
                    intent.putExtra("newsId", bean.getNewsid());
                    intent.putExtra("methodId", bean.getMethodId());
                    startActivity(intent);
                } else if (bean.getType() == 4) { //话题跳转
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("methodId", bean.getMethodId());
                    intent.putExtra("newsId", bean.getNewsid());
                    intent.putExtra("newType", bean.getType());
                    startActivity(intent);
                } else if (bean.getType() != 1002) {//详情

                    // Every remaining type except 1002 opens NewsDetailActivity without newType.
                    // For example, type 6 with an empty URL ends here, while type 1002 does
                    // nothing.
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("methodId", bean.getMethodId());
                    intent.putExtra("newsId", bean.getNewsid());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Tracks the visible position range and, when an edge item scrolls out, passes the cached view
     * at that edge to stopOffscreenVideo.
     */
    public class VideoScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //这个dy（dy>0 表示向下滑动 dy<0表示向上滑动）
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // getChildCount counts attached child views, not adapter items, so
                // getChildAt(totalItemCount - 1) is the last laid-out child.
                int totalItemCount = manager.getChildCount();
                // Example: rows 0 to 4 are visible, then rows 1 to 5 after scrolling. The first
                // position grows from 0 to 1, so the view cached as top (the old row 0) is
                // checked, and then the new edge views are cached. On the very first event
                // firstVisiblePosition is -1, so this branch runs with a null topItemView and only
                // fills the cache.
                if (firstVisiblePosition < firstItemPosition) {
                    firstVisiblePosition = firstItemPosition;
                    lastVisiblePosition = lastItemPosition;
                    stopOffscreenVideo(topItemView);
                    topItemView = recyclerView.getChildAt(0);
                    bottomItemView = recyclerView.getChildAt(totalItemCount - 1);
                } else if (lastVisiblePosition > lastItemPosition) {
                    firstVisiblePosition = firstItemPosition;
                    lastVisiblePosition = lastItemPosition;
                    stopOffscreenVideo(bottomItemView);
                    topItemView = recyclerView.getChildAt(0);
                    bottomItemView = recyclerView.getChildAt(totalItemCount - 1);
                }
            }
        }

        /**
         * The three item view types each keep their controller under a different id. A controller
         * is released only when its mode is 1, 3 or 4 and the activity's requested orientation is
         * portrait; in every other case it is left alone.
         */
        public void stopOffscreenVideo(View item) {
            if (item != null && item instanceof ShortVideoNewsView2 && item.findViewById(R.id.short_video_news) != null) {
                TxVideoPlayerController mVideoPlayer = (TxVideoPlayerController) item.findViewById(R.id.short_video_news);
                if (mVideoPlayer != null) {
                    if (mVideoPlayer.getmCurrentMode() == 3 || mVideoPlayer.getmCurrentMode() == 1 || mVideoPlayer.getmCurrentMode() == 4) {
                        if (VideoPlayerHelper.findActivity(ExclusiveInformationListActivity.this).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mVideoPlayer.release();
                        }
                    }
                }
            } else if (item != null && item instanceof ShortVideoNewsView && item.findViewById(R.id.img_advertisement_news) != null) {
                TxVideoPlayerController mVideoPlayer = (TxVideoPlayerController) item.findViewById(R.id.img_advertisement_news);
                if (mVideoPlayer != null) {
                    if (mVideoPlayer.getmCurrentMode() == 3 || mVideoPlayer.getmCurrentMode() == 1 || mVideoPlayer.getmCurrentMode() == 4) {
                        if (VideoPlayerHelper.findActivity(ExclusiveInformationListActivity.this).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mVideoPlayer.release();
                        }
                    }
                }
            } else if (item != null && item instanceof AdvertNewsView && item.findViewById(R.id.video_advertisement_news) != null) {
                TxVideoPlayerController mVideoPlayer = (TxVideoPlayerController) item.findViewById(R.id.video_advertisement_news);
                if (mVideoPlayer != null) {
                    if (mVideoPlayer.getmCurrentMode() == 3 || mVideoPlayer.getmCurrentMode() == 1 || mVideoPlayer.getmCurrentMode() == 4) {
                        if (VideoPlayerHelper.findActivity(ExclusiveInformationListActivity.this).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            mVideoPlayer.release();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Pauses the shared player only if it is playing, so a player the user has already paused
        // stays as it is.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
            VideoPlayerManager.getInstance().getCurrentPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            // resume is called whenever a current player exists, whether or not onPause paused it.
            VideoPlayerManager.getInstance().getCurrentPlayer().resume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When VideoPlayerManager consumes the back press, the activity stays open; otherwise
            // the player is released and the activity finishes. Both paths return false without
            // calling super.onKeyDown.
            if (VideoPlayerManager.getInstance().handleBackPressed()) {
                return false;
            }
            closeVideoAndFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeVideoAndFinish() {
        VideoPlayerManager.getInstance().releasePlayer();
        finish();
    }

    /**
     * Starts at -1 so that the first scroll event with any visible row takes the first branch in
     * onScrolled.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition;
}
