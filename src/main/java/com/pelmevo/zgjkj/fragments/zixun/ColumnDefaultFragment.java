/*
 * Shows one news column as a scrolling list, loading pages through a TopNewsPresenter and opening
 * detail, video, photo, topic, user-center or routed screens when a row is tapped, chosen by the
 * item's type. The column comes from the ColumnBean that newInstance puts in the arguments and
 * initViews reads back. getColumn's id then decides which behaviours apply: exposure reporting,
 * the floating time label, video ad autoplay and the reload rules on becoming visible. An inner
 * scroll listener releases inline video players as their rows leave the screen and, when scrolling
 * stops, reports the visible items to the server. Follow taps send requests whose results come
 * back as Messages to handleMessage, and EventBus events, registered in initViews and unregistered
 * in onDestroy, mark the playing audio row, trigger refreshes and release players.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.ExposureCountBean;
import com.pelmevo.zgjkj.beans.ExposureResultBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.VideoFullPlay;
import com.pelmevo.zgjkj.eventbusclick.VideoListPlayTop;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.zixun.presenter.TopNewsPresenter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.net4001.FlashNewsItemView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsVideoItemView;
import com.pelmevo.zgjkj.nohttp.net4001.UserInfoView;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerHelper;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnDefaultFragment extends BaseListFragment<FollowFunsContract.FollowActions, NewTopBean4001, NewTopBean4001.DatasBean> implements FollowFunsContract.FollowCallback<NewTopBean4001> {
    /**
     * Column this list shows; null until initViews reads it from the arguments, which is why
     * getColumn falls back to -1.
     */
    private ColumnBean columnBean;
    /**
     * Set when the fragment becomes invisible; onUserVisible subtracts it from the current time to
     * decide whether a reload is due.
     */
    private long lastRefreshTime;
    /**
     * Whether the shared video player was playing when onPause paused it, so onResume restarts
     * only playback this fragment stopped.
     */
    private boolean playingBeforePause = false;
    /**
     * Set by onDataLoaded when it hides the time label; in column 1039 the next onScrolled call
     * clears it and skips updating the label once.
     */
    private boolean skipNextExposure = false;
    /**
     * Starts at -1 so the first onScrolled with a linear layout sees a larger first position and
     * records the initial range and edge views.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition;
    /**
     * Row views at the top and bottom edges when the range was last recorded; pauseVideoOnScroll
     * releases one of them once it has left the screen.
     */
    private View firstVisibleView;
    private View lastVisibleView;
    /**
     * Adapter position whose time text was last copied to the label; -1 means none yet, so the
     * lookup is not repeated while the same row stays on top.
     */
    private int lastTimePosition = -1;

    /**
     * The base class's list hooks, reading the NewTopBean4001 a request returned.
     */
    @Override
    protected List getItemList(NewTopBean4001 result) {
        return getDatas(result);
    }

    @Override
    protected List getHeaderItems(NewTopBean4001 result) {
        return getHeaderDatas(result);
    }

    @Override
    protected long getLastItemTime(NewTopBean4001 result) {
        return getRefreshTime(result);
    }

    @Override
    protected String getNextCursor(NewTopBean4001 result) {
        return getListState(result);
    }

    @Override
    protected FollowFunsContract.FollowActions createPresenter() {
        // The presenter is a TopNewsPresenter, which the casts in onUserVisible and
        // onActivityCreated rely on when they call follow.
        return createPresenter2();
    }

    /**
     * Stores the column under the ColumnBean class name, the same key initViews reads back; the
     * bean must be Serializable for putSerializable.
     */
    public static ColumnDefaultFragment newInstance(ColumnBean type) {
        ColumnDefaultFragment fragment = new ColumnDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ColumnBean.class.getName(), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // VideoPlayerManager holds one shared player; when none is set the flag keeps whatever
        // value it had before.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                playingBeforePause = true;
            } else {
                playingBeforePause = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; because registration happens each time the
        // view is built, initViews checks isRegistered first so one fragment is never registered
        // twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if this fragment paused the player, it is still paused, and no music
        // player exists or is playing, so video and audio do not play over each other.
        if (playingBeforePause && VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPaused()) {
            if (MusicPlayerManager.getInstance().getMediaPlayer() == null || !MusicPlayerManager.getInstance().getMediaPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().restart();
            }

        }
    }

    @Override
    public void onScrollTopChanged(boolean isTop) {
        // Posts plain string events for other subscribers; this fragment's own String handler
        // reacts only to a different string.
        if (isTop) {
            EventBus.getDefault().post("list_scorller_up");
        } else {
            EventBus.getDefault().post("list_scorller_down");
        }
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dy) {
        // A positive dy, scrolling toward later items, posts the hide event; a negative dy posts
        // the show event; a zero dy posts nothing.
        if (dy >= 1) {
            EventBus.getDefault().post("OperationVipPopADHide");
        } else if (dy <= -1) {
            EventBus.getDefault().post("OperationVipPopADShow");
        }
    }


    /**
     * Attached in initViews. onScrolled releases inline players whose rows scrolled off and, in
     * column 1039, copies the top row's time to the label; onScrollStateChanged starts a fully
     * visible video ad and reports exposure when scrolling stops.
     */
    public class ExposureScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // firstCompletelyVisibleItemPosition and itemCount2 are locals, unlike the fields of
            // similar names that persist between scroll callbacks.
            int firstCompletelyVisibleItemPosition = -1 ;int itemCount2 = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only a LinearLayoutManager is handled here; with any other layout manager onScrolled
            // does nothing.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int lastvarvisiblePosition = linearManager.findLastVisibleItemPosition();
                int firstVisiblePosition_offset = linearManager.findFirstVisibleItemPosition();
                itemCount2 = linearManager.getChildCount();
                // A larger first visible position means the top row scrolled off, so the view
                // remembered as first is released; e.g. stored first 3 and now 4 releases the old
                // row 3 view.
                if (firstVisiblePosition < firstVisiblePosition_offset) {
                    firstVisiblePosition = firstVisiblePosition_offset;
                    lastVisiblePosition = lastvarvisiblePosition;
                    // The release runs before the edge views are replaced, since it must act on
                    // the view that just left, not the new top row.
                    pauseVideoOnScroll(firstVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    // getChildAt indexes attached children, so child 0 and child count minus one
                    // are the rows now at the two edges, used in the next comparison.
                    lastVisibleView = recyclerView.getChildAt(itemCount2 - 1);
                } else if (lastVisiblePosition > lastvarvisiblePosition) {
                    firstVisiblePosition = firstVisiblePosition_offset;
                    lastVisiblePosition = lastvarvisiblePosition;
                    pauseVideoOnScroll(lastVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    lastVisibleView = recyclerView.getChildAt(itemCount2 - 1);
                }
                // In column 1039 the time text of the topmost visible row is copied into the
                // floating timeText label as the list scrolls.
                if (getColumn() == 1039) {
                    if (skipNextExposure) {
                        skipNextExposure = false;
                        return;
                    }
                    firstCompletelyVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, e.g. one tall row fills the screen; the label is then left
                    // unchanged.
                    if (firstCompletelyVisibleItemPosition < 0) {
                        return;
                    }
                    // The label is updated only when a different row becomes the top row, so small
                    // scrolls within one row cost no view lookups.
                    if (lastTimePosition == firstVisiblePosition_offset) {
                        return;
                    }
                    lastTimePosition = firstVisiblePosition_offset;

                   View itemView = linearManager.findViewByPosition(firstVisiblePosition_offset);
                    // The cast requires every row in this column to be a FlashNewsItemView; a row
                    // without tv_time1 leaves the label as it was.
                    FlashNewsItemView newsItemView = (FlashNewsItemView) itemView;
                    TextView view1 = newsItemView.findViewById(R.id.tv_time1);
                    if (view1 != null) {
                        timeText.setText(view1.getText().toString());
                    }

                }
                // Cleared in every column on each scroll with a linear layout, so a flag set by
                // onDataLoaded suppresses at most one update.
                skipNextExposure = false;
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager=(LinearLayoutManager)layoutManager;
                int itemCount2 = linearLayoutManager.getChildCount();

                // Ad autoplay is tried only when scrolling stops, on Wi-Fi, in column 1000; the ad
                // starts muted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && NetworkUtils.isWifiConnected(requireActivity()) && columnBean.getColumnid() == 1000) {
                    Rect localVisibleRect = new Rect();
                    for (int i = 0; i < itemCount2; i++) {
                        // Only an AdvertVideoNewsView row that holds the video_advertisement_news
                        // player qualifies.
                        if (layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video_advertisement_news) != null && recyclerView.getChildAt(i) instanceof AdvertVideoNewsView) {
                            TxVideoPlayerController localVideoView = (TxVideoPlayerController) layoutManager.getChildAt(i).findViewById(R.id.video_advertisement_news);
                            localVideoView.getLocalVisibleRect(localVisibleRect);
                            int height = localVideoView.getHeight();
                            // getLocalVisibleRect fills the visible part in the player's own
                            // coordinates; top 0 and bottom equal to the height means it is shown
                            // in full vertically, e.g. a 200px player needs a rect from 0 to 200.
                            if (localVisibleRect.top == 0 && localVisibleRect.bottom == height) {
                                localVideoView.setPlayMute(true);
                                localVideoView.start();
                                // Returning starts at most one ad and also skips the exposure
                                // report below for this scroll stop.
                                return;
                            }
                        }
                    }
                }
            }

            // Exposure is reported only in columns 1000 and 1039.
            if (getColumn() == 1000 || getColumn() == 1039) {
                // Stays {0, 0} for a layout manager of neither kind, so only position 0 would be
                // reported.
                int[] visibleRange = new int[2];
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    visibleRange = getVisiblePositions((LinearLayoutManager) layoutManager1);
                } else if (layoutManager1 instanceof StaggeredGridLayoutManager) {
                    visibleRange = getVisiblePositions((StaggeredGridLayoutManager) layoutManager1);
                }


                // Reporting on idle only sends one report per scroll gesture instead of one per
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    List<ExposureCountBean.ExposureCount> datas = new ArrayList<>();
                    ExposureCountBean exposureCountBean = new ExposureCountBean();
                    for (int i = visibleRange[0]; i <= visibleRange[1]; i++) {
                        // The try keeps a bad index, such as -1 returned when no row is visible,
                        // from ending the loop; it only prints the stack trace.
                        try {
                            ExposureCountBean.ExposureCount item = new ExposureCountBean.ExposureCount();
                            // Positions past the end of items are skipped, so a range reaching
                            // beyond the loaded list reports only the items that exist.
                            if (i < items.size()) {
                                item.setNewsId(String.valueOf(items.get(i).getNewsid()));
                                item.setType(String.valueOf(items.get(i).getType()));
                                datas.add(item);
                            }
                        } catch (Exception aE) {
                            aE.printStackTrace();
                        }

                    }

                    // The report is sent even when datas ends up empty.
                    exposureCountBean.setDatas(datas);

                    // The server's result is not used; addDisposable hands the subscription to the
                    // base fragment so it is tracked with the fragment's other requests.
                    ApiRepository.getInstance().reportExposure(exposureCountBean).subscribe(new NetGenericityObserver(getActivity()) {
                        @Override
                        public void onSuccess(Object result, String successMsg) {
                            onExposureResult((ExposureResultBean) result, successMsg);
                        }

                        @Override
                        public void onSubscribed(Disposable d) {
                            ColumnDefaultFragment.this.addDisposable(d);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage, NetResultBean data) {

                        }

                        public void onExposureResult(ExposureResultBean result, String successMsg) {

                        }
                    });
                    // Logs the reported range and the JSON body for debugging.
                    Log.i("LOG", "range:" + visibleRange[0] + "to" + visibleRange[1] + "go" + GsonUtils.toJson(exposureCountBean));
                }
            }

        }

        /**
         * For a linear layout the first and last visible positions already form the range; both
         * are -1 when nothing is laid out.
         */
        private int[] getVisiblePositions(LinearLayoutManager layoutManager) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            return new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
        }

        /**
         * A staggered grid reports one first and one last visible position per span, which
         * mergeVisiblePositions folds into one range.
         */
        private int[] getVisiblePositions(StaggeredGridLayoutManager layoutManager) {
            int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
            int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
            layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            return mergeVisiblePositions(firstVisibleItemPositions, lastVisibleItemPositions);
        }

        /**
         * Takes the smallest first and the largest last over all spans; e.g. firsts {4, 3} and
         * lasts {9, 10} give {3, 10}.
         */
        private int[] mergeVisiblePositions(int[] firstVisibleItemPositions, int[] lastVisibleItemPositions) {
            int firstVisibleItemPosition = firstVisibleItemPositions[0];
            int lastVisibleItemPosition = lastVisibleItemPositions[0];
            for (int i = 1; i < firstVisibleItemPositions.length; i++) {
                if (firstVisibleItemPosition > firstVisibleItemPositions[i]) {
                    firstVisibleItemPosition = firstVisibleItemPositions[i];
                }
            }
            for (int i = 1; i < lastVisibleItemPositions.length; i++) {
                if (lastVisibleItemPosition < lastVisibleItemPositions[i]) {
                    lastVisibleItemPosition = lastVisibleItemPositions[i];
                }
            }
            return new int[]{firstVisibleItemPosition, lastVisibleItemPosition};
        }

        /**
         * Releases the inline player of a row that has left the screen, matched by view class and
         * player id with the first matching class winning; a null view matches no class and is
         * ignored. Release happens only while the activity's requested orientation is portrait, so
         * a player shown in landscape full screen is left alone.
         */
        public void pauseVideoOnScroll(View itemView) {
            if (itemView instanceof ShortVideoNewsView2 && itemView.findViewById(R.id.short_video_news) != null) {
                TxVideoPlayerController localVideoView = itemView.findViewById(R.id.short_video_news);
                if (localVideoView != null) {
                    Activity activity = VideoPlayerHelper.findActivity(getActivity());
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        localVideoView.onRelease();
                    }
                }
            } else if (itemView instanceof ShortVideoNewsView && itemView.findViewById(R.id.img_advertisement_news) != null) {
                TxVideoPlayerController localVideoView = itemView.findViewById(R.id.img_advertisement_news);
                if (localVideoView != null) {
                    Activity activity = VideoPlayerHelper.findActivity(getActivity());
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        localVideoView.onRelease();
                    }
                }
            } else if (itemView instanceof AdvertNewsView && itemView.findViewById(R.id.video_advertisement_news) != null) {
                TxVideoPlayerController localVideoView = itemView.findViewById(R.id.video_advertisement_news);
                if (localVideoView != null) {
                    Activity activity = VideoPlayerHelper.findActivity(getActivity());
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        localVideoView.onRelease();
                    }
                }
            } else if (itemView instanceof NewsVideoItemView && itemView.findViewById(R.id.video_advertisement_news) != null) {
                TxVideoPlayerController localVideoView = itemView.findViewById(R.id.video_advertisement_news);
                if (localVideoView != null) {
                    Activity activity = VideoPlayerHelper.findActivity(getActivity());
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        localVideoView.onRelease();
                    }
                }
            } else if (itemView instanceof AdvertVideoNewsView && itemView.findViewById(R.id.video_advertisement_news) != null) {
                TxVideoPlayerController localVideoView = (TxVideoPlayerController) itemView.findViewById(R.id.video_advertisement_news);
                if (localVideoView != null) {
                    Activity activity = VideoPlayerHelper.findActivity(getActivity());
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        localVideoView.onRelease();
                    }
                }

            }
        }
    }


    @Override
    public void onUserInvisible() {
        // Marks the start of the time away that onUserVisible measures.
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * autoRefresh runs the refresh layout's own pull-to-refresh animation and callback; before the
     * layout exists the call does nothing.
     */
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Called with a loaded result to show how many items are new in a banner that slides in, stays
     * 1.5 seconds and slides out.
     */
    public void onDataLoaded(NewTopBean4001 result) {
        NewTopBean4001 topNewBean = result;
        // The time label is hidden while the banner shows, and the next label update from
        // scrolling is skipped.
        if (timeText != null && timeText.getVisibility() == View.VISIBLE) {
            timeText.setVisibility(View.INVISIBLE);
            skipNextExposure = true;
        }
        // If a banner is already showing, this result neither starts another nor schedules a
        // second slide-out.
        if (newsCountText.getVisibility() == View.VISIBLE)
            return;
        // An empty update count shows no banner, but the delayed task below still runs and, in
        // column 1039, brings the time label back.
        if (!StringUtils.isEmpty(topNewBean.getUpdatecount())) {
            // Slides down from 30dp above its resting place to that place over 300 ms.
            TranslateAnimation animation = new TranslateAnimation(0, 0, DeviceInfo.dip2px(getAppContext(), -30), 0);
            animation.setDuration(300L);
            newsCountText.startAnimation(animation);
            newsCountText.setVisibility(View.VISIBLE);
            newsCountText.setText(topNewBean.getUpdatecount());
        }
        newsCountText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The slide-out runs the other way, from the resting place to 30dp up, also over
                // 300 ms.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DeviceInfo.dip2px(getAppContext(), -30));
                animation.setDuration(300L);
                // The slide-out animates animationLayout, the banner's container; with no banner
                // visible there is nothing to slide and column 1039 only shows the label again.
                if (newsCountText.getVisibility() == View.VISIBLE)
                    animationLayout.startAnimation(animation);
                else if (getColumn() == 1039)
                    timeText.setVisibility(View.VISIBLE);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once the slide-out ends the banner is removed from layout with GONE and,
                        // in column 1039, the time label returns.
                        animationLayout.clearAnimation();
                        newsCountText.setVisibility(View.GONE);
                        if (getColumn() == 1039)
                            timeText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, 1500);
    }

    @Override
    public void onUserVisible() {
        // With items loaded, a reload happens only if more than 60 seconds passed since the
        // fragment became invisible; e.g. 90000 ms away reloads, 45000 ms does not.
        if (items != null && items.size() > 0) {
            long nowTime = System.currentTimeMillis();
            long allTime = nowTime - lastRefreshTime;
            if (allTime > 60 * 1000) {
                // Column 1000 never reloads here, however long the fragment was away.
                if (getColumn() == 1000)
                    return;
                // Column 1002 moves to the next page on each reload, while other columns go back
                // to page 1.
                if (getColumn() == 1002) {
                    page++;
                } else {
                    page = 1;
                }
                refreshLayout.measure(0, 0);
                refreshLayout.autoRefresh();
                // The request map carries the column id, the page and a pushtime of 0.
                Map<String, Object> m = new HashMap<>();
                m.put("column", getColumn());
                m.put("page", page);
                m.put("pushtime", 0L);
                ((TopNewsPresenter) presenter).follow(m);
            }
        } else if (columnBean != null && items.size() == 0) {
            // With an empty list the load starts at once, without the 60 second check; columns
            // 1000 and 1002 advance the page field, others reset it to 1.
            if (getColumn() == 1000 || getColumn() == 1002)
                page++;
            else {
                page = 1;
            }
            Map<String, Object> m = new HashMap<>();
            m.put("column", getColumn());
            // The request here always asks for page 1, whatever the page field was just set to.
            m.put("page", 1);
            m.put("pushtime", 0);
            ((TopNewsPresenter) presenter).follow(m);
        }
    }


    @Override
    protected int getColumn() {
        // -1 until initViews has read the column, so every column check fails before then.
        return columnBean != null ? columnBean.getColumnid() : -1;
    }

    /**
     * The row view's tag must hold its DatasBean. Types are tested in order and each matching
     * branch returns, so the generic detail screen at the end only opens for types no branch
     * claimed.
     */
    @Override
    public void onItemPositionClick(View view, final int position) {
        NewTopBean4001.DatasBean datasBean = (NewTopBean4001.DatasBean) view.getTag();
        // A type 10086 row refreshes the list instead of opening content.
        if (datasBean.getType() == 10086) {
            if (!LoginUtils.canClick())
                return;
            startRefresh();
            return;
        } else if (datasBean.getType() == 5) {
            // A type 5 tap sends a report event carrying the item id and then calls resetClick
            // before the shared canClick check below.
            if (!LoginUtils.canClick())
                return;
            ReportSender.sendReport(new ReportEvent("10002", String.valueOf(datasBean.getNewsid())));
            LoginUtils.resetClick();
        }
        // An item with a URL opens through DeviceInfo.handleUrl unless its type is 4, 6, 7 or 8;
        // those keep their own screens, and type 6 with a URL does nothing.
        if (StringUtils.isNotEmpty(datasBean.getUrl())) {
            if (!(datasBean.getType() == 8 || (datasBean.getType() == 7 || (datasBean.getType() == 6 || (datasBean.getType() == 4))))) {
                DeviceInfo.handleUrl(activity, datasBean.getUrl(), 1);
                return;
            }
            if (datasBean.getType() == 6) {
                return;
            }
        }
        // Every screen opened below needs canClick to return true; when it returns false the tap
        // is dropped.
        if (LoginUtils.canClick()) {
            //点击后放到已读列表
            if (datasBean.isZhuanti()) {
                // Topic items are checked before type, so a topic opens ZhuanTiActivity whatever
                // its type.
                Intent intent = new Intent(activity, ZhuanTiActivity.class);
                intent.putExtra("newsId", datasBean.getNewsid());
                startActivity(intent);
                ReadHistoryBean record = new ReadHistoryBean();
                record.setId(datasBean.getNewsid());
                record.setName(datasBean.getTitle());
                record.setType(1);
                record.setTime(System.currentTimeMillis());
                // Each opened item is saved to the read history with type 1 and the current time,
                // whatever kind of item it is.
                AppDataManager.getInstance().

                        insertReadHistory(record);
                // Recolouring the title in place marks the row as read at once; a row without that
                // title view is left as it is.
                TextView readed = view.findViewById(R.id.titel_text_news);
                if (readed != null) {
                    readed.setTextColor(ContextCompat.getColor(requireContext(), R.color.zixun_readed));
                }
                return;
            }

            // Video types 8, 7 and 46 open the short video screen.
            if (datasBean.getType() == 8
                    || datasBean.getType() == 7
                    || datasBean.getType() == 46) {
                TxVideoPlayerController short_video = view.findViewById(R.id.short_video_news);
                Intent intent = new Intent(activity, ShortVideoDetailsActivity.class);
                intent.putExtra("methodId", datasBean.getMethodId());
                // Passes the inline player's state and position so the detail screen can pick up
                // where the row left off; if the player is neither playing nor paused, no state is
                // sent.
                if (short_video != null) {
                    if (short_video.isPlaying()) {
                        intent.putExtra("staus", "isplay");
                        intent.putExtra("progress", (int) short_video.getCurrentPosition());
                    } else if (short_video.isPaused()) {
                        intent.putExtra("staus", "ispause");
                        intent.putExtra("progress", (int) short_video.getCurrentPosition());
                    }

                }
                // The first image URL, when there is one, goes along as the cover image.
                if (datasBean.getImgsurl() != null && datasBean.getImgsurl().size() > 0) {
                    intent.putExtra("imageurl", datasBean.getImgsurl().get(0));
                }
                intent.putExtra("video_url", datasBean.getUrl());
                // viewfrom is built from the column's getId, not the getColumnid used elsewhere in
                // this class.
                intent.putExtra("viewfrom", "column_" + columnBean.getId());
                intent.putExtra("newsId", datasBean.getNewsid());
                startActivity(intent);
                ReadHistoryBean record = new ReadHistoryBean();
                record.setId(datasBean.getNewsid());
                record.setName(datasBean.getTitle());
                record.setType(1);
                record.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(record);
                // Video rows are rebound through notifyItemChanged instead of having their title
                // recoloured.
                adapter.notifyItemChanged(position);
                return;
            }
            // Types 3 and 47 open the article screen with newType 3.
            if (datasBean.getType() == 3 || datasBean.getType() == 47) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("viewfrom", "column_" + columnBean.getId());
                intent.putExtra("newsId", datasBean.getNewsid());
                intent.putExtra("newType", 3);
                intent.putExtra("methodId", datasBean.getMethodId());
                startActivity(intent);
                ReadHistoryBean record = new ReadHistoryBean();
                record.setId(datasBean.getNewsid());
                record.setName(datasBean.getTitle());
                record.setType(1);
                record.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(record);
                TextView readed = view.findViewById(R.id.titel_text_news);
                if (readed != null) {
                    readed.setTextColor(ContextCompat.getColor(requireContext(), R.color.zixun_readed));
                }
                return;
            }
            // Types 2, 43 and 44 open the photo gallery screen.
            if (datasBean.getType() == 2 || datasBean.getType() == 43 || datasBean.getType() == 44) {
                Intent intent = new Intent(activity, NewsPhotosDetailActivity.class);
                intent.putExtra("viewfrom", "column_" + columnBean.getId());
                intent.putExtra("newsId", datasBean.getNewsid());
                intent.putExtra("methodId", datasBean.getMethodId());
                startActivity(intent);
                ReadHistoryBean record = new ReadHistoryBean();
                record.setId(datasBean.getNewsid());
                record.setName(datasBean.getTitle());
                record.setType(1);
                record.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(record);
                TextView readed = view.findViewById(R.id.titel_text_news);
                if (readed != null) {
                    readed.setTextColor(ContextCompat.getColor(requireContext(), R.color.zixun_readed));
                }
                return;

            }
            // Types 4 and 41 open the article screen with newType 4.
            if (datasBean.getType() == 4 || datasBean.getType() == 41) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("methodId", datasBean.getMethodId());
                intent.putExtra("viewfrom", "column_" + columnBean.getId());
                intent.putExtra("newsId", datasBean.getNewsid());
                intent.putExtra("newType", 4);
                startActivity(intent);
                ReadHistoryBean record = new ReadHistoryBean();
                record.setId(datasBean.getNewsid());
                record.setName(datasBean.getTitle());
                record.setType(1);
                record.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(record);
                TextView readed = view.findViewById(R.id.titel_text_news);
                if (readed != null) {
                    readed.setTextColor(ContextCompat.getColor(requireContext(), R.color.zixun_readed));
                }
                return;
            }
            // Types 20, 21, 31 and 32 open nothing when tapped.
            if (datasBean.getType() == 20
                    || datasBean.getType() == 21
                    || datasBean.getType() == 31
                    || datasBean.getType() == 32) {
                return;
            }
            // Type 33 opens the author's user center, identified by memcard, and asks for a result
            // with request code 1000.
            if (datasBean.getType() == 33) {
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                intent.putExtra("memCard", datasBean.getUser().getMemcard());
                startActivityForResult(intent, 1000);
                return;
            }
            // Types 34, 35 and 38 go through DeepLinkRouter with the item's router URL.
            if (datasBean.getType() == 34) {
                DeepLinkRouter.route(getContext(), datasBean.getRouterUrl());
                return;
            }
            if (datasBean.getType() == 35) {
                DeepLinkRouter.route(getContext(), datasBean.getRouterUrl());
                return;
            }
            // Types 36, 51, 63, 64 and 65 open nothing when tapped.
            if (datasBean.getType() == 36 || datasBean.getType() == 51) {
                return;
            }
            if (datasBean.getType() == 38) {
                DeepLinkRouter.route(getContext(), datasBean.getRouterUrl());
                return;
            }

            if (datasBean.getType() == 63
                    || datasBean.getType() == 64
                    || datasBean.getType() == 65) {
                return;
            }

            // Any other type opens the article screen without a newType extra.
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("methodId", datasBean.getMethodId());
            intent.putExtra("viewfrom", "column_" + columnBean.getId());
            intent.putExtra("newsId", datasBean.getNewsid());
            startActivity(intent);
            ReadHistoryBean record = new ReadHistoryBean();
            record.setId(datasBean.getNewsid());
            record.setName(datasBean.getTitle());
            record.setType(1);
            record.setTime(System.currentTimeMillis());
            AppDataManager.getInstance().insertReadHistory(record);
            TextView readed = view.findViewById(R.id.titel_text_news);
            if (readed != null) {
                readed.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
            }
        }
    }

    /**
     * Receives follow results posted by the two follow listeners in initViews: what 2 and 12 are
     * success, 5 and 15 failure. 2 and 5 come from the item follow button, 12 and 15 from the ad
     * author row.
     */
    @Override
    public synchronized void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 12:
            case 2:
                NewTopBean4001.DatasBean data1 = (NewTopBean4001.DatasBean) msg.obj;
                String memcard1 = data1.getUser().getMemcard();
                int isfollow1 = msg.arg1;
                // The item's isfollow still holds the value from before the request, so 0 means
                // this tap followed and non-zero means it unfollowed.
                if (data1.getUser().getIsfollow() == 0) {
                    Bundle dat = msg.getData();
                    String errorMsg2 = dat.getString("errorMsg");
                    ToastUtils.showToast(getActivity(), "关注成功");
                    // On follow only the item-button path, what 2, posts the event; on unfollow
                    // both paths post it.
                    if (msg.what == 2) {
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    }
                    // The response bundle carries the award dialog's values; -1 is the default
                    // when a key is missing.
                    int is = dat.getInt("iscoreChange", -1);
                    String str = dat.getString("scoreTitle");
                    int UIType = dat.getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getFragmentManager(), str, is, UIType);
                   // The push alias manager is told the current user's memcard, the author's
                   // memcard and whether the user now follows.
                   PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),memcard1,true);
                } else {
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    adapter.notifyDataSetChanged();
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),memcard1,false);
                }
                // Every row by the same author gets the new status from arg1, not only the tapped
                // row, so the author's follow buttons stay in step.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getUser() != null && data1.getUser().getMemcard().equals(items.get(i).getUser().getMemcard())) {
                        items.get(i).getUser().setIsfollow(isfollow1);
                    }
                }
                adapter.notifyDataSetChanged();
                break;

            case 15:
            case 5:
                // The failure toast depends on the item's current status: 0 means a follow failed,
                // non-zero means an unfollow failed. The adapter is redrawn even when no item came
                // with the message.
                NewTopBean4001.DatasBean data = (NewTopBean4001.DatasBean) msg.obj;
                if (data != null) {
                    if (data.getUser().getIsfollow() == 0) {
                        ToastUtils.showToast(getAppContext(), "关注失败");
                    } else {
                        ToastUtils.showToast(getAppContext(), "取消失败");
                    }
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // columnBean is read before super.initViews, so getColumn already returns the real column
        // while the base setup runs.
        columnBean = (ColumnBean) getArguments().getSerializable(ColumnBean.class.getName());
        super.initViews(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);   // the pager makes the view again when it comes back
        // The exposure and video scroll listener is added each time the view is built.
        recyclerView.addOnScrollListener(new ExposureScrollListener());

        // The cast requires createAdapter to return a NewsListAdapter; the adapter is also told
        // the column id.
        final NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
        newsListAdapter.setListType(getColumn());
        // Follow button on an ad's author row. An author already followed opens the user center;
        // otherwise a follow request is sent and its result reaches handleMessage as what 15 on
        // failure or what 12 with followStatus in arg1 on success.
        newsListAdapter.setAdUserFollowListener(new UserInfoView.OnFollowClickListener() {
            @Override
            public void onFollowClick(View view) {
                NewTopBean4001.DatasBean item = (NewTopBean4001.DatasBean) view.getTag();
                if (item.getUser().getIsfollow() != 0) {
                    UserCenterActivity.start4(getActivity(), item.getUser().getMemcard());
                } else {
                    int r = 0;
                    if (item.getUser().getIsfollow() == 0)
                        r = 1;
                    else
                        r = 2;
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setError(String error) {
                            setNetError(error);
                        }

                        @Override
                        public void setNetError(String error) {
                            Message msg = new Message();
                            msg.what = 15;
                            msg.obj = item;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setData(Message msg) {
                            // A non-zero code in the response bundle counts as a failure even
                            // though the request itself got through.
                            if (msg.getData().getInt("code") != 0) {
                                msg.what = 15;
                                msg.obj = item;
                            } else {
                                msg.what = 12;
                                msg.arg1 = msg.getData().getInt("followStatus");
                                msg.obj = item;
                            }
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setFaild(int errCode, Response<BaseBean> base, int responseCode) {
                        }
                    }, item.getUser().getMemcard(), r);
                }
            }
        });
        // Each row visibility change is passed to ExposureTracker together with superLikeLayout.
        newsListAdapter.setOnStateChangeListener(new NewsListAdapter.OnStateChangeListener() {
            @Override
            public boolean onStateChange(View view, boolean visible) {

                ExposureTracker.getInstance().track(false, view, activity, superLikeLayout);
                return false;
            }
        });
        // Follow button on a normal item row; same flow as the ad author row, but a user who is
        // not logged in is sent to the login screen first, and results arrive as what 5 and 2.
        newsListAdapter.setUserFollowListener(new ZixunItemView.UserFollowListener() {
            @Override
            public void onFollowClick(View view) {
                NewTopBean4001.DatasBean item = (NewTopBean4001.DatasBean) view.getTag();
                if (item.getUser().getIsfollow() != 0) {
                    UserCenterActivity.start4(getActivity(), item.getUser().getMemcard());
                } else {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getContext());
                        return;
                    }
                    int r = 0;
                    if (item.getUser().getIsfollow() == 0)
                        r = 1;
                    else
                        r = 2;
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setError(String error) {
                            setNetError(error);
                        }

                        @Override
                        public void setNetError(String error) {
                            Message msg = new Message();
                            msg.what = 5;
                            msg.obj = item;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setData(Message msg) {
                            if (msg.getData().getInt("code") != 0) {
                                msg.what = 5;
                                msg.obj = item;
                            } else {
                                msg.what = 2;
                                msg.arg1 = msg.getData().getInt("followStatus");
                                msg.obj = item;
                            }
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setFaild(int errCode, Response<BaseBean> base, int responseCode) {
                        }
                    }, item.getUser().getMemcard(), r);
                }
            }
        });

        // Handles the not-interested popup: the row's player is released, the row is removed and
        // the reason is reported.
        newsListAdapter.setUnLikeListener(new NewsPopupController.ItemClickListener() {
            @Override
            public void onDetailClick(View view, NewTopBean4001.DatasBean data) {
                if (null != data) {
                    // The adapter index minus the first visible position gives the attached child
                    // index; e.g. item 12 with first visible 10 is child 2.
                    int index = adapter.getItems().indexOf(data);
                    int start = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View itemView = recyclerView.getChildAt(index - start);
                    // A short video row's player is released before removal so the removed row
                    // does not keep playing.
                    if (itemView instanceof ShortVideoNewsView) {
                        if (itemView.findViewById(R.id.img_advertisement_news) != null) {
                            TxVideoPlayerController localVideoView = itemView.findViewById(R.id.img_advertisement_news);
                            if (localVideoView != null) {
                                Activity activity = VideoPlayerHelper.findActivity(requireActivity());
                                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    localVideoView.onRelease();
                                }
                            }
                        }
                    }
                    //删除数据
                    adapter.getItems().remove(index);
                    // notifyItemRemoved removes just that row, keeping the rest of the list and
                    // its scroll position.
                    adapter.notifyItemRemoved(index);

                    //上报举报原因
                    ReportSender.sendReport(new ReportEvent("column", "1000", "click", "interest", String.valueOf(data.getNewsid())));
                    // Saves the item's recommendation keywords to the server; every result
                    // callback is empty, and the subscription is handed to the base fragment.
                    ApiRepository.getInstance().saveRecommendKeywords(data).subscribe(new NetGenericityObserver(requireActivity()) {
                        @Override
                        public void onSubscribed(Disposable d) {
                            ColumnDefaultFragment.this.addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Object resultBean, String code) {

                        }

                        @Override
                        public void onNext(Object resultBean) {

                        }

                        @Override
                        public void onFail(int code, String message, NetResultBean data) {

                        }
                    });
                }
            }

            @Override
            public void onKeywordSelected(BaseQuickAdapter adapter, View view, int position, NewTopBean4001.DatasBean data) {
                if (null != data) {
                    // The adapter parameter of this callback hides the fragment's field, so the
                    // fragment's adapter is reached through ColumnDefaultFragment.this.
                    int index = ColumnDefaultFragment.this.adapter.getItems().indexOf(data);
                    int start = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    View itemView = recyclerView.getChildAt(index - start);
                    if (itemView instanceof ShortVideoNewsView) {
                        if (itemView.findViewById(R.id.img_advertisement_news) != null) {
                            TxVideoPlayerController localVideoView = itemView.findViewById(R.id.img_advertisement_news);
                            if (localVideoView != null) {
                                Activity activity = VideoPlayerHelper.findActivity(requireActivity());
                                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    localVideoView.onRelease();
                                }
                            }
                        }
                    }
                    //删除数据
                    ColumnDefaultFragment.this.adapter.getItems().remove(data);
                    ColumnDefaultFragment.this.adapter.notifyItemRemoved(index);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The page name is set before super.onActivityCreated.
        setPageName("资讯新闻列表页面");
        super.onActivityCreated(savedInstanceState);
        // Column 1039 sets its loading view to model 112.
        if (getColumn() == 1039) {
            loadingView.setCURRENT_DATA_MODEL(112);
        }
        setupRecyclerView();
        // The first page loads here only when the list is empty and the page is already visible to
        // the user; otherwise onUserVisible handles the empty list.
        if (items.size() == 0 && userVisible) {
            Map<String, Object> m = new HashMap<>();
            m.put("column", getColumn());
            m.put("page", 1);
            m.put("pushtime", 0);
            ((TopNewsPresenter) presenter).follow(m);
        }
    }

    public void onEventMainThread(ZhongshuohaoEvent zhongshuohaoEvent) {
        // Column 1026 refreshes when handleMessage posts a follow change with flag 1.
        if (zhongshuohaoEvent.getFlag() == 1 && columnBean.getColumnid() == 1026) {
            startRefresh();
        }
    }

    public void onEventMainThread(VideoListPlayTop videoListPlayTop) {
        // In column 1009 the list scrolls to the given position, placing that row 150dp below the
        // top.
        if (null != layoutManager && getColumn() == 1009) {
            layoutManager.scrollToPositionWithOffset(videoListPlayTop.getPosition(), DeviceInfo.dip2px(getAppContext(), 150));
        }
    }

    public void onEventMainThread(String msg) {
        // Redraws all rows when the change_State_bar string event arrives.
        if (msg.equals("change_State_bar")) {
            adapter.notifyDataSetChanged();
        }
    }

    //标记当前播放音频对应的条目
    public void onEventMainThread(EventMessage msg) {
        // Code 10 carries the AudioBean now playing; exactly the items whose newsid equals its id
        // get the flag set, and all others have it cleared.
        if (msg.getCode() == 10) {
            AudioBean audioBean = (AudioBean) msg.getData();
            for (int i = 0; i < items.size(); i++) {
                NewTopBean4001.DatasBean values = items.get(i);
                if (audioBean.getId() == items.get(i).getNewsid()) {
                    values.setIsbule(true);
                } else {
                    values.setIsbule(false);
                }
                items.set(i, values);
            }
            adapter.notifyDataSetChanged();
        }
    }

    ////关闭播放,取消蓝色
    public void onEventMainThread(MusicAction musicAction) {
        // Closing the music player clears the flag on every item.
        if (musicAction.getFlag().equals("ACTION_OPT_MUSIC_CLOSE")) {
            for (int i = 0; i < items.size(); i++) {
                NewTopBean4001.DatasBean values = items.get(i);
                values.setIsbule(false);
                items.set(i, values);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the presenter handed back by createPresenter.
     */
    protected TopNewsPresenter createPresenter2() {
        return new TopNewsPresenter(this);
    }

    /**
     * setHasFixedSize tells the RecyclerView that adapter changes do not change its own size, and
     * a cache size of 0 keeps no off-screen views cached, so returning rows are rebound from the
     * adapter.
     */
    public void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
    }


    @Override
    public void setupRecycler() {

    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder holder) {

    }

    // 全屏
    public void onEventMainThread(VideoFullPlay videoFullPlay) {
        // Message 488 releases the shared video player.
        if (videoFullPlay.getMsg() == 488) {
            VideoPlayerManager.getInstance().releasePlayer();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisiableForLast) {
        super.setUserVisibleHint(isVisiableForLast);
        VideoPlayerManager.getInstance().releasePlayer();

    }

    @Override
    protected BaseRecyclerAdapter<NewTopBean4001.DatasBean> createAdapter() {
        // Must be a NewsListAdapter, which initViews casts it to.
        return new NewsListAdapter(getActivity());
    }


    /**
     * Rows of the page, returned to the base class through getItemList.
     */
    protected List<NewTopBean4001.DatasBean> getDatas(NewTopBean4001 topNewBean) {
        return topNewBean.getDatas();
    }

    /**
     * Header rows, returned to the base class through getHeaderItems.
     */
    protected List<NewTopBean4001.DatasBean> getHeaderDatas(NewTopBean4001 topNewBean) {
        return topNewBean.getHeaderDatas();
    }

    /**
     * The response's gettime, returned to the base class through getLastItemTime.
     */
    protected long getRefreshTime(NewTopBean4001 topNewBean) {
        return topNewBean.getGettime();
    }

    /**
     * The response's list state, returned to the base class as the next cursor.
     */
    protected String getListState(NewTopBean4001 topNewBean) {
        return topNewBean.getListState();
    }
}
