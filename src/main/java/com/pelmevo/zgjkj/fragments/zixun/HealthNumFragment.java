/*
 * Runs a news feed list for column 1026 on top of BaseListFragment. The TopNewsPresenter is asked
 * for page 1 with a column, page and pushtime body. Each loaded response flashes the update-count
 * banner, and the extract hooks pass its items, time and list state to the base list. Row taps are
 * routed by item type to detail, video, topic, user or deep-link screens and recorded in read
 * history. Follow buttons send network requests whose results come back as handler messages, which
 * toast, sync every row by the same author and may reload the list through EventBus; a throttled
 * popup ad and video pause and release on lifecycle and scroll complete the screen.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.VideoFullPlay;
import com.pelmevo.zgjkj.eventbusclick.VideoListPlayTop;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.BaseListFragment;
import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.zixun.presenter.TopNewsPresenter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.nohttp.net4001.NewsVideoItemView;
import com.pelmevo.zgjkj.nohttp.net4001.UserInfoView;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.NoticeDialogHelper;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerHelper;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the generic list base to NewTopBean4001 responses with DatasBean rows, and takes presenter
 * results through the FollowCallback interface.
 */
public class HealthNumFragment extends BaseListFragment<FollowFunsContract.FollowActions, NewTopBean4001, NewTopBean4001.DatasBean> implements FollowFunsContract.FollowCallback<NewTopBean4001>{

    /**
     * Presenter callback for a loaded response; here it only drives the update-count banner.
     */
    @Override
    public void onDataLoaded(NewTopBean4001 o) {
        NewTopBean4001 data = o;
        showUpdateCount(data);
    }

    /**
     * This and the next two base-class hooks each delegate to an overridable extract method at the
     * bottom of the class.
     */
    @Override
    protected List getItemList(NewTopBean4001 data) {
        return extractDatas(data);
    }

    @Override
    protected long getLastItemTime(NewTopBean4001 data) {
        return extractTimestamp(data);
    }

    @Override
    protected String getNextCursor(NewTopBean4001 data) {
        return extractListStateText(data);
    }

    /**
     * Several methods cast presenter to TopNewsPresenter, so whatever newHealthPresenter returns
     * must stay of that type.
     */
    @Override
    protected FollowFunsContract.FollowActions createPresenter() {
        return newHealthPresenter();
    }

    /** Video play state for pause/resume */
    private boolean wasVideoPlaying = false;

    /**
     * Pauses the shared player only if it is playing and remembers that, so onResume restarts only
     * playback that this pause stopped. With no current player the flag keeps its previous value.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                wasVideoPlaying = true;
            } else {
                wasVideoPlaying = false;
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
        // Pairs with the register call in initViews; without it EventBus would keep a reference
        // to, and post events into, a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /** Ad management */
    private View adView;
    /**
     * Time the last ad request completed; starting at 0 lets the first request pass the 30 second
     * throttle.
     */
    private long lastAdLoadTime = 0;
    /**
     * Set once a popup image reports result 0; from then on every later ad response is ignored for
     * the life of this fragment instance.
     */
    private boolean adClosed = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation skips the ad; later resumes request it, still subject to
        // the throttle in loadPopupAd.
        if(firstResume){
            firstResume = false;
        } else {
            loadPopupAd();
        }
        // resume video if it was playing before pause
        if(wasVideoPlaying) {
            // Only a player that is still paused is resumed, so one that was stopped in the
            // meantime is not restarted.
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null
                    && VideoPlayerManager.getInstance().getCurrentPlayer().isPaused()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().resume();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown again after being hidden also requests the popup ad.
        if(!hidden){
            loadPopupAd();
        }
    }

    /**
     * Requests a main tab ad with argument 4 and places it in childGroup. Example: with the last
     * completion at t = 100000 ms, a call at 120000 returns at once (20000 < 30000) and one at
     * 131000 fetches again. lastAdLoadTime is written only in onComplete, so a request that never
     * completes does not start the throttle.
     */
    private void loadPopupAd() {
        if (System.currentTimeMillis() - lastAdLoadTime < 30000) return;
        ApiRepository.getInstance().fetchMainTabAd(4)
                .subscribe(new BaseBeanObserver(getActivity()) {
                    @Override
                    public void onSuccess(Object adInfo, String msg) {
                        showAd((MainTabAdInfo) adInfo, msg);
                    }
                    @Override
                    public void onSubscribed(Disposable s) {
                        // Passes the subscription to addDisposable instead of leaving it
                        // untracked.
                        addDisposable(s);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        lastAdLoadTime = System.currentTimeMillis();
                    }
                    public void showAd(MainTabAdInfo bean4011, String notice) {
                        // Only a response with code 0 and data builds a popup. childGroup is set
                        // INVISIBLE, still taking layout space, while the notice view is built; it
                        // becomes visible only when the image callback reports 0.
                        if (bean4011.getCode() == 0 && bean4011.getDatas() != null) {
                            if (adClosed) return;
                            // Drops the view from any earlier response first, so repeated requests
                            // replace the popup rather than stack views.
                            childGroup.removeView(adView);
                            childGroup.setVisibility(View.INVISIBLE);
                            adView = NoticeDialogHelper.createNoticeView(getActivity(), bean4011, new NoticeDialogHelper.NoticeDialogListener() {
                                @Override
                                public void onImageResult(int message) {
                                    // Result 0 reveals the popup, sets adClosed so no later
                                    // response builds another, and reports an open event tagged
                                    // with the caller's file name. Any other result is handled
                                    // exactly like a user close.
                                    if (message == 0) {
                                        childGroup.setVisibility(View.VISIBLE);
                                        adClosed = true;
                                        String pageName = EventReporter.callerFileName();
                                        EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, pageName + ":打开");
                                    } else {
                                        onClose();
                                    }
                                }
                                @Override
                                public void onClose() {
                                    // Hides and empties childGroup and reports a close event;
                                    // non-zero image results also land here.
                                    childGroup.setVisibility(View.GONE);
                                    childGroup.removeAllViews();
                                    String pageName = EventReporter.callerFileName();
                                    EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, pageName + ":关闭");
                                }
                                // Opens the ad's URL through handleUrl when the ad has data, then
                                // removes the popup either way; no close event is reported on this
                                // path.
                                @Override
                                public void onAdClick(MainTabAdInfo ad_data) {
                                    if (ad_data != null && ad_data.getDatas() != null) {
                                        DeviceInfo.handleUrl(getContext(), ad_data.getDatas().getUrl(), 1);
                                    }
                                    childGroup.setVisibility(View.GONE);
                                    childGroup.removeAllViews();
                                }
                            });
                            childGroup.addView(adView);
                        }
                    }
                    // Failures are ignored, so the screen simply shows no popup and the throttle
                    // time is not updated here.
                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {

                    }
                });
    }

    /**
     * Shows the title bar and its add button. A tap does nothing for a logged-out user; otherwise
     * it reports a click event and opens ZhongshuoHaoMore2Activity.
     */
    @Override
    public void setupRecycler() {
        statusBarView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        titleAddButton.setVisibility(View.VISIBLE);
        titleAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLoggedIn()) {
                    EventReporter.reportEvent(getActivity(), EventReporter.EventNames.healthIdMoreClick, "关注");
                    Intent intent = new Intent(activity, ZhongshuoHaoMore2Activity.class);
                    if (activity == null)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Broadcasts plain string events about the list position; this fragment's own String handler
     * receives them too but ignores both values.
     */
    @Override
    public void onScrollTopChanged(boolean atTop) {
        if (atTop) {
            EventBus.getDefault().post("list_scorller_up");
        } else {
            EventBus.getDefault().post("list_scorller_down");
        }
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dy) {
        // Any downward movement (dy of 1 or more) posts the hide event and any upward movement
        // posts the show event; dy of 0 posts nothing.
        if (dy >= 1) {
            EventBus.getDefault().post("OperationVipPopADHide");
        } else if (dy <= -1) {
            EventBus.getDefault().post("OperationVipPopADShow");
        }
    }

	/**
	 * When the count is non-empty the banner slides down from -30 dp over 300 ms and shows it. The
	 * hide runnable is scheduled 3 seconds later on every call, even with an empty count, and then
	 * acts only if the banner is still visible from an earlier call.
	 */
	public void showUpdateCount(NewTopBean4001 bean) {
        if (!StringUtils.isEmpty(bean.getUpdatecount())) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DeviceInfo.dpToPx(getAppContext(), -30), 0);
            translateAnimation.setDuration(300);
            newsCountText.startAnimation(translateAnimation);
            newsCountText.setVisibility(View.VISIBLE);
            newsCountText.setText(bean.getUpdatecount());
        }

        newsCountText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Mirrors the slide-down: from 0 to -30 dp over the same 300 ms, applied to
                // animationLayout rather than the text itself.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DeviceInfo.dpToPx(getAppContext(), -30));
                translateAnimation.setDuration(300);
                // Starts only while the banner is showing; otherwise no animation runs, the end
                // listener never fires and the banner simply stays as it is.
                if (newsCountText.getVisibility() == View.VISIBLE) {
                    animationLayout.startAnimation(translateAnimation);
                }

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the banner and clears the finished animation from animationLayout.
                        newsCountText.setVisibility(View.GONE);
                        animationLayout.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, 3000);
	}

	/**
	 * 设置当前fragment对用户可见
	 */
	@Override
	public void onUserVisible() {
		// With no rows yet, page 1 is requested directly without the refresh indicator. With rows,
		// a refresh happens only if more than 60 s have passed since onUserInvisible stamped
		// lastRefreshTime; e.g. hidden at t = 0 and shown at 45 s does nothing, shown at 75 s
		// refreshes. lastRefreshTime starts at 0, so becoming visible with rows before ever going
		// invisible always passes the check.
		if(items==null || items.size()<=0){
			Map<String, Object> body1 = new HashMap<>();
			body1.put("column", getColumn());
			body1.put("page", 1);
			body1.put("pushtime", 0);
			((TopNewsPresenter) presenter).follow(body1);
		}else if(System.currentTimeMillis()-lastRefreshTime > 60000){
			//如果大于1分钟
            refreshLayout.measure(0,0);
			// Shows the pull-to-refresh indicator alongside the page-1 request sent below.
			refreshLayout.autoRefresh();
			Map<String, Object> body = new HashMap<>();
			body.put("column", getColumn());
			body.put("page", 1);
			body.put("pushtime", 0L);
			((TopNewsPresenter) presenter).follow(body);
		}
	}

	@Override
	public void onItemClick(View v) {

	}

	/**
	 * Routes a row tap by the DatasBean stored in the view's tag, only when LoginUtils.checkLogin
	 * passes. A row with a URL opens it through handleUrl unless its type is 4, 6, 7, 8 or 46;
	 * those types and rows without a URL fall through to the type checks. Example: type 41 with a
	 * URL opens the URL, while type 4 with a URL opens NewsDetailActivity with newType 4.
	 */
	@Override
	public void onItemPositionClick(View v, int position){
		if (LoginUtils.checkLogin()) {
			NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) v.getTag();
			if (StringUtils.isNotEmpty(bean.getUrl()) && bean.getType() != 8 && bean.getType() != 7 && bean.getType() != 6 && bean.getType() != 4 && bean.getType() != 46) {
				DeviceInfo.handleUrl(activity, bean.getUrl(), 1);
			} else {
				// Type 6 with a URL does nothing at all: it is kept out of handleUrl above and
				// returns here before any screen opens.
				if (bean.getType() == 6 && StringUtils.isNotEmpty(bean.getUrl()))
					return;

				// Topic rows take priority over every type check below; they open ZhuanTiActivity,
				// are recorded in read history and have their title greyed.
				if (bean.isZhuanti()) {
					Intent intent = new Intent(activity, ZhuanTiActivity.class);
					intent.putExtra("newsId", bean.getNewsid());
					startActivity(intent);
					// Every opened article is saved to read history with type 1, its id, title and
					// the current time; the branches below build the same record.
					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
					((TextView) v.findViewById(R.id.titel_text_news)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
					return;
				}
				// Short video types 7, 8 and 46. A playing or paused player forwards its state
				// under the 'staus' key and its position, cast to int, under 'progress'; with no
				// player or an idle one neither extra is sent.
				if (bean.getType() == 8 || bean.getType() == 7 || bean.getType() == 46) {
					//短视频
					TxVideoPlayerController videoPlayer = (TxVideoPlayerController) v.findViewById(R.id.short_video_news);
					Intent intent = new Intent(activity, ShortVideoDetailsActivity.class);
					intent.putExtra("methodId", bean.getMethodId());
					if (videoPlayer != null) {
						if (videoPlayer.isPlaying()) {
							intent.putExtra("staus", "isplay");
							intent.putExtra("progress", (int) videoPlayer.getCurrentPosition());
						} else if (videoPlayer.isPaused()) {
							intent.putExtra("staus", "ispause");
							intent.putExtra("progress", (int) videoPlayer.getCurrentPosition());
						}
					}
					// Only the first image URL is passed as the cover; a null or empty list sends
					// none.
					if (bean.getImgsurl() != null && bean.getImgsurl().size() > 0)
						intent.putExtra("imageurl", bean.getImgsurl().get(0));
					intent.putExtra("video_url", bean.getUrl());
					intent.putExtra("viewfrom", "column_1026");
					intent.putExtra("newsId", bean.getNewsid());
					startActivity(intent);

					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
					// This branch rebinds the row through the adapter instead of recoloring the
					// title view directly.
					adapter.notifyItemChanged(position);
				} else if (bean.getType() == 3 || bean.getType() == 47) {
					// Types 3 and 47 open NewsDetailActivity with newType 3; type 47 rows also
					// have a second title view that gets greyed.
					Intent intent = new Intent(activity, NewsDetailActivity.class);
					intent.putExtra("viewfrom", "column_1026");
					intent.putExtra("newsId", bean.getNewsid());
					intent.putExtra("newType", 3);
					intent.putExtra("methodId", bean.getMethodId());
					startActivity(intent);
					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
                    ((TextView) v.findViewById(R.id.titel_text_news)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
                    if(bean.getType() == 47){
                        ((TextView)v.findViewById(R.id.titel_text_news1)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
                    }
				} else if (bean.getType() == 2 || bean.getType() == 43 || bean.getType() == 44) {
					// Types 2, 43 and 44 open NewsPhotosDetailActivity with the row's id and
					// methodId.
					Intent intent = new Intent(activity, NewsPhotosDetailActivity.class);
					intent.putExtra("viewfrom", "column_1026");
					intent.putExtra("newsId", bean.getNewsid());
					intent.putExtra("methodId", bean.getMethodId());
					startActivity(intent);

					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
					((TextView) v.findViewById(R.id.titel_text_news)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
				} else if (bean.getType() == 4 || bean.getType() == 41) {
					// Types 4 and 41 follow the 3/47 branch but pass newType 4, with type 41
					// greying the second title.
					Intent intent = new Intent(activity, NewsDetailActivity.class);
					intent.putExtra("methodId", bean.getMethodId());
					intent.putExtra("viewfrom", "column_1026");
					intent.putExtra("newsId", bean.getNewsid());
					intent.putExtra("newType", 4);
					startActivity(intent);

					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
                    ((TextView) v.findViewById(R.id.titel_text_news)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
                    if(bean.getType() == 41){
                        ((TextView)v.findViewById(R.id.titel_text_news1)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
                    }
				} else if (bean.getType() == 20) {
				} else if (bean.getType() == 33) {
					// Type 33 opens the author's user center with request code 1000, so getUser
					// must be non-null for these rows. Types 20, 36, 39 and 51 are matched in this
					// chain with empty bodies, so a tap on them does nothing and never reaches the
					// generic fallback.
					Intent intent = new Intent(getActivity(), UserCenterActivity.class);
					intent.putExtra("memCard", bean.getUser().getMemcard());
					startActivityForResult(intent, 1000);
				} else if (bean.getType() == 34) {
					// Types 34, 35 and 38 are all handed to DeepLinkRouter with the row's router
					// URL.
					DeepLinkRouter.route(getContext(), bean.getRouterUrl());
				} else if (bean.getType() == 35) {
					DeepLinkRouter.route(getContext(), bean.getRouterUrl());
				} else if (bean.getType() == 36 || bean.getType() == 51 || bean.getType() == 39) {
				} else if (bean.getType() == 38) {
					DeepLinkRouter.route(getContext(), bean.getRouterUrl());
				} else {
					// Any other type opens NewsDetailActivity without a newType extra; type 40
					// also greys its second title.
					Intent intent = new Intent(activity, NewsDetailActivity.class);
					intent.putExtra("methodId", bean.getMethodId());
					intent.putExtra("viewfrom", "column_1026");
					intent.putExtra("newsId", bean.getNewsid());
					startActivity(intent);
					ReadHistoryBean readInfo = new ReadHistoryBean();
					readInfo.setId(bean.getNewsid());
					readInfo.setName(bean.getTitle());
					readInfo.setType(1);
					readInfo.setTime(System.currentTimeMillis());
					AppDataManager.getInstance().insertReadHistory(readInfo);
					((TextView) v.findViewById(R.id.titel_text_news)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
					if (bean.getType() == 40) {
						((TextView) v.findViewById(R.id.titel_text_news1)).setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
					}
				}
			}
		}
	}

	/**
	 * Applies follow results posted by the listeners in initViews: what 2 and 12 are successes, 5
	 * and 15 failures, with 2 and 5 from the row follow button and 12 and 15 from the ad-author
	 * button. In each, obj is the tapped DatasBean and, on success, arg1 is the followStatus from
	 * the response.
	 */
	@Override
	public synchronized void handleMessage(Message msg) {
		super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) msg.obj;
                String memCardone = bean.getUser().getMemcard();
                int isfollow = msg.arg1;
                // The bean still holds its state from before the request, so isfollow 0 means a
                // follow just succeeded. Both listeners only send a request when isfollow is 0, so
                // results from them take this path.
                if (bean.getUser().getIsfollow() == 0) {
                    msg.getData().getString("errorMsg");
                    ToastUtils.showToast(getActivity(), "关注成功");
                    // This fragment is itself subscribed to ZhongshuohaoEvent, and flag 1 makes it
                    // call initRefresh, so a successful follow here reloads page 1.
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    int iscore_change = msg.getData().getInt("iscoreChange", -1); //获得积分
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int ui_type = msg.getData().getInt("UIType", -1);
                    // Shows the points award dialog with the extras read above; a missing score
                    // change or UI type arrives as -1.
                    IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscore_change, ui_type);
                    // Updates the push follow relation between the current user's memcard and the
                    // author's.
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCardone, true);
                } else {
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    adapter.notifyDataSetChanged();
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCardone, false);
                }
                // Copies the new status onto every row by the same author, not just the tapped
                // one; e.g. three posts by one memcard all switch their button together. Rows
                // without a user are skipped.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getUser() != null && bean.getUser().getMemcard().equals(items.get(i).getUser().getMemcard())) {
                        items.get(i).getUser().setIsfollow(isfollow);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 5: {
                NewTopBean4001.DatasBean dleteDatass = (NewTopBean4001.DatasBean) msg.obj;
                // A null obj skips the failure toast, but the list is still redrawn.
                if (dleteDatass != null) {
                    if (dleteDatass.getUser().getIsfollow() == 0) {
                        ToastUtils.showToast(getAppContext(), "关注失败");
                    } else
                        ToastUtils.showToast(getAppContext(), "取消失败");
                }
                adapter.notifyDataSetChanged();
            }
            break;
            case 12:
                NewTopBean4001.DatasBean bean1 = (NewTopBean4001.DatasBean) msg.obj;
                String memCard = bean1.getUser().getMemcard();
                int isfollow2 = msg.arg1;
                // Same handling as case 2 except that a successful follow posts no
                // ZhongshuohaoEvent, so this path does not reload the list on follow.
                if (bean1.getUser().getIsfollow() == 0) {
                    ToastUtils.showToast(getActivity(), "关注成功");
                    int iscore_change = msg.getData().getInt("iscoreChange", -1); //获得积分
                    String scoreTitle = msg.getData().getString("scoreTitle");


                    int ui_type = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscore_change, ui_type);
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, true);
                } else {
                    Toast.makeText(getAppContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    adapter.notifyDataSetChanged();
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), memCard, false);
                }

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getUser() != null && bean1.getUser().getMemcard().equals(items.get(i).getUser().getMemcard())) {
                        items.get(i).getUser().setIsfollow(isfollow2);
                    }
                }

                adapter.notifyDataSetChanged();
                break;

            case 15:
                // Failure result of the ad-author follow button, handled the same way as case 5.
                NewTopBean4001.DatasBean dleteDatas = (NewTopBean4001.DatasBean) msg.obj;
                if (dleteDatas != null) {
                    if (dleteDatas.getUser().getIsfollow() == 0) {
                        ToastUtils.showToast(getAppContext(), "关注失败");
                    } else
                        ToastUtils.showToast(getAppContext(), "取消失败");
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
	}

	@Override
	public void onItemRecycled(RecyclerView.ViewHolder holder) {

	}

	/**
	 * 设置当前fragment当用户不可见
	 */
	@Override
	public void onUserInvisible() {
		//记录进入不可见的时间
		lastRefreshTime = System.currentTimeMillis();
	}

    /**
     * Posts autoRefresh to the refresh layout's message queue so it runs after the current pass,
     * and sends the page-1 request at once. Nothing happens while refreshLayout is null.
     */
    public void initRefresh() {
        if(refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
            Map<String, Object> body = new HashMap<>();
            body.put("column", getColumn());
            body.put("page", 1);
            body.put("pushtime", 0);
            ((TopNewsPresenter) presenter).follow(body);
        }
    }

	/**
	 * Releases an item's video player once its row scrolls off screen. It keeps the first and last
	 * visible positions and child views; when the first position grows the saved top view is
	 * released, and when the last position shrinks the saved bottom view is. Example: first
	 * visible goes from 2 to 3, so the view saved for position 2 is released and child 0 becomes
	 * the new saved top view.
	 */
	public class ScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
				//last item index
				int lastVisible = linearManager.findLastVisibleItemPosition();
				//first item index
				int firstVisible = linearManager.findFirstVisibleItemPosition();
				int childCount = linearManager.getChildCount();

				//scroll down
				if (firstVisibleIndex < firstVisible) {
					// firstVisibleIndex starts at -1, so the first scroll event always enters this
					// branch with a null saved view and only records the current positions and
					// views.
					firstVisibleIndex = firstVisible;
					lastVisibleIndex = lastVisible;
					//release view when disappear from screen
					pauseVideoOnScrollOut(firstVisibleView);
					firstVisibleView = recyclerView.getChildAt(0);
					// childCount - 1 is the last attached child, taken as the bottom row.
					lastVisibleView = recyclerView.getChildAt(childCount - 1);
				}
				//scroll up
				else if (lastVisibleIndex > lastVisible) {
					// Scrolling up: the row that was last visible has left the bottom edge, so its
					// saved view is the one released.
					firstVisibleIndex = firstVisible;
					lastVisibleIndex = lastVisible;
					//release view when disappear from screen
					pauseVideoOnScrollOut(lastVisibleView);
					firstVisibleView = recyclerView.getChildAt(0);
					lastVisibleView = recyclerView.getChildAt(childCount - 1);
				}
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

		}

		/**
		 * Finds the player inside a known video row type and calls onRelease on it, but only while
		 * the host activity requests portrait orientation; otherwise the player is left running.
		 * Null views and other row types are ignored.
		 */
		public void pauseVideoOnScrollOut(View view){
			// ShortVideoNewsView2 keeps its player under short_video_news, ShortVideoNewsView
			// under img_advertisement_news, and AdvertNewsView and NewsVideoItemView under
			// video_advertisement_news.
			if (view != null && view instanceof ShortVideoNewsView2 && view.findViewById(R.id.short_video_news) != null) {
				TxVideoPlayerController videoPlayer = (TxVideoPlayerController) view.findViewById(R.id.short_video_news);
				if (videoPlayer != null) {
					if(VideoPlayerHelper.findActivity(getActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					videoPlayer.onRelease();
				}
			} else if(view != null && view instanceof ShortVideoNewsView && view.findViewById(R.id.img_advertisement_news) != null){
				TxVideoPlayerController videoPlayer = (TxVideoPlayerController) view.findViewById(R.id.img_advertisement_news);
				if (videoPlayer != null) {
					if(VideoPlayerHelper.findActivity(getActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					videoPlayer.onRelease();
				}
			} else if(view != null && view instanceof AdvertNewsView && view.findViewById(R.id.video_advertisement_news) != null){
				TxVideoPlayerController videoPlayer = (TxVideoPlayerController) view.findViewById(R.id.video_advertisement_news);
				if (videoPlayer != null) {
					if(VideoPlayerHelper.findActivity(getActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					videoPlayer.onRelease();
				}
			} else if(view != null && view instanceof NewsVideoItemView && view.findViewById(R.id.video_advertisement_news) != null){
				TxVideoPlayerController videoPlayer = (TxVideoPlayerController) view.findViewById(R.id.video_advertisement_news);
				if (videoPlayer != null) {
					if(VideoPlayerHelper.findActivity(getActivity()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
					videoPlayer.onRelease();
				}
			}
		}
	}

	/**
	 * Written by onUserInvisible and compared in onUserVisible for the 60 second refresh rule; 0
	 * until the fragment first goes invisible.
	 */
	private long lastRefreshTime;
	/**
	 * True only until the first onResume, which skips the popup ad.
	 */
	private boolean firstResume = true;
	/**
	 * Positions and views saved by ScrollListener at its last boundary change; the indexes are
	 * adapter positions, the views the attached children at that moment.
	 */
	private int firstVisibleIndex = -1;
	private View firstVisibleView;
	private int lastVisibleIndex;
	private View lastVisibleView;

	/**
	 * Registers for EventBus (undone in onDestroy), adds the video-release scroll listener and
	 * wires the follow and dismiss callbacks. The NewsListAdapter casts depend on createAdapter
	 * returning that type.
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBus.getDefault().register(this);
		recyclerView.addOnScrollListener(new ScrollListener());
        ((NewsListAdapter) adapter).setListType(getColumn());
        ((NewsListAdapter) adapter).setAdUserFollowListener(new UserInfoView.OnFollowClickListener() {
            @Override
            public void onFollowClick(View view) {
                final NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) view.getTag();
                // An already followed author opens their user center instead of being unfollowed.
                // Otherwise isfollow is 0, so ofllowType is 1 whenever a request is sent.
                if (bean.getUser().getIsfollow() != 0) {
                    UserCenterActivity.start4(getActivity(), bean.getUser().getMemcard());
                } else {
                    int ofllowType = bean.getUser().getIsfollow() == 0 ? 1 : 2;
                    // Network errors and non-zero codes post what 15; success reuses the response
                    // message as what 12 with followStatus in arg1. Either way obj is the tapped
                    // bean, which handleMessage relies on.
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setNetError(final String errorMsg) {
                            Message msg = new Message();
                            msg.what = 15;
                            msg.obj = bean;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            // Server-side errors are reported the same way as network errors.
                            setNetError(errorMsg);
                        }

                        // Posts no message, so handleMessage is not reached from this callback.
                        @Override
                        public void setFaild(int id, Response<BaseBean> response, int flag) {

                        }

                        @Override
                        public void setData(Message restlt) {
                            if (restlt.getData().getInt("code") != 0) {
                                restlt.what = 15;
                                restlt.obj = bean;
                            } else {
                                restlt.what = 12;
                                restlt.arg1 = restlt.getData().getInt("followStatus");
                                restlt.obj = bean;
                            }
                            handler.sendMessage(restlt);
                        }
                    }, bean.getUser().getMemcard(), ofllowType);
                }
            }
        });
        ((NewsListAdapter) adapter).setUserFollowListener(new ZixunItemView.UserFollowListener() {
            // Same flow as the ad-author listener above, but reports what 2 on success and what 5
            // on failure; case 2 also posts the reload event.
            @Override
            public void onFollowClick(View view) {
                final NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) view.getTag();
                if (bean.getUser().getIsfollow() != 0) {
                    UserCenterActivity.start4(getActivity(), bean.getUser().getMemcard());
                } else {
                    int ofllowType = bean.getUser().getIsfollow() == 0 ? 1 : 2;
                    ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                        @Override
                        public void setNetError(final String errorMsg) {
                            Message msg = new Message();
                            msg.what = 5;
                            msg.obj = bean;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            setNetError(errorMsg);
                        }

                        @Override
                        public void setFaild(int id, Response<BaseBean> response, int flag) {

                        }

                        @Override
                        public void setData(Message restlt) {
                            if (restlt.getData().getInt("code") != 0) {
                                restlt.what = 5;
                                restlt.obj = bean;
                            } else {
                                restlt.what = 2;
                                restlt.arg1 = restlt.getData().getInt("followStatus");
                                restlt.obj = bean;
                            }
                            handler.sendMessage(restlt);
                        }
                    }, bean.getUser().getMemcard(), ofllowType);
                }
            }
        });

        // 点击叉叉 删除条目
        ((NewsListAdapter) adapter).setUnLikeListener(new NewsPopupController.ItemClickListener() {
            // Removes a dismissed item and animates its removal; the index is looked up before
            // removing because notifyItemRemoved needs the old position. The toast shows the
            // item's id and title.
            @Override
            public void onDetailClick(View view, NewTopBean4001.DatasBean item) {
                if (item != null) {
                    showToast("pop_1:" + item.getNewsid() + "_" + item.getTitle());
                    int delPosition = adapter.getItems().indexOf(item);
                    adapter.getItems().remove(delPosition);
                    adapter.notifyItemRemoved(delPosition);
                }
            }

            // Same removal for the keyword choice, this time removing by object rather than by
            // index.
            @Override
            public void onKeywordSelected(BaseQuickAdapter adptr, View view, int position, NewTopBean4001.DatasBean item) {
                if (item != null) {
                    showToast("pop_2:" + item.getNewsid() + "_" + item.getTitle());
                    int delPosition = adapter.getItems().indexOf(item);
                    adapter.getItems().remove(item);
                    adapter.notifyItemRemoved(delPosition);
                }
            }
        });
    }

	/**
	 * Names the page before the base setup runs, whitens the list background, applies the recycler
	 * settings and, if the list is still empty, requests page 1.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setPageName("资讯新闻列表页面");
		super.onActivityCreated(savedInstanceState);
		recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
		configureRecycler();
		if(items.size()==0) {
			Map<String, Object> body1 = new HashMap<>();
			body1.put("column", getColumn());
			body1.put("page", 1);
			body1.put("pushtime", 0);
			((TopNewsPresenter) presenter).follow(body1);
		}
	}

	/**
	 * Flag 1 is what handleMessage posts after a follow change, so follow results from this or
	 * another screen reload page 1.
	 */
	public void onEventMainThread(ZhongshuohaoEvent event){
		if(event.getFlag()==1){
			initRefresh();
		}
	}

	/**
	 * Any user update reloads page 1.
	 */
	public void onEventMainThread(UserUpdateEvent event){
		initRefresh();
	}

	/**
	 * Scrolls the given position to 150 dp below the top, but only for column 1009; since
	 * getColumn returns 1026 here, this acts only in a subclass that returns 1009.
	 */
	public void onEventMainThread(VideoListPlayTop event){
		if(layoutManager!=null && getColumn() == 1009)
			layoutManager.scrollToPositionWithOffset(event.getPosition(), DeviceInfo.dpToPx(getAppContext(),150));
	}

	/**
	 * Only 'change_State_bar' has an effect, a full redraw of the rows; the scroll strings this
	 * class posts also arrive here and are ignored.
	 */
	public void onEventMainThread(String e) {
		if (e.equals("change_State_bar")) {
			adapter.notifyDataSetChanged();
		}
		"showHuaTiAd".equals(e);
	}

	/**
	 * Overridable factory behind createPresenter.
	 */
	protected TopNewsPresenter newHealthPresenter() {
		return new TopNewsPresenter(this);
	}

	/**
	 * Fixed size lets the RecyclerView skip relayout of itself when items change, and a view cache
	 * of 0 sends rows that leave the screen straight to the recycled pool, so they are rebound
	 * when scrolled back.
	 */
	public void configureRecycler() {
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemViewCacheSize(0);
	}

	/**
	 * A VideoFullPlay with message 488 stops the shared player; other messages are ignored.
	 */
	public void onEventMainThread(VideoFullPlay videoFullPlay) {
		if (videoFullPlay.getMsg() == 488) {
			VideoPlayerManager.getInstance().stopPlayer();
		}
	}

	/**
	 * Stops the shared player on every visibility hint change, whether the fragment is being shown
	 * or hidden.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VideoPlayerManager.getInstance().stopPlayer();
	}

	/**
	 * Must stay a NewsListAdapter: initViews casts the adapter to it to set the list type and all
	 * listeners.
	 */
	@Override
	protected BaseRecyclerAdapter<NewTopBean4001.DatasBean> createAdapter() {
		return new NewsListAdapter(getActivity());
	}

	/**
	 * Column id sent in every page-1 request body and given to the adapter as its list type; the
	 * 'column_1026' viewfrom extra in onItemPositionClick is written out separately.
	 */
	@Override
	protected int getColumn() {
		return 1026;
	}

	/**
	 * Hooks behind getItemList, getLastItemTime and getNextCursor, so a subclass can read a
	 * differently shaped response.
	 */
	protected List<NewTopBean4001.DatasBean> extractDatas(NewTopBean4001 response) {
		return response.getDatas();
	}

	protected long extractTimestamp(NewTopBean4001 response) {
		return response.getGettime();
	}

	protected String extractListStateText(NewTopBean4001 response) {
		return response.getListState();
	}
}
