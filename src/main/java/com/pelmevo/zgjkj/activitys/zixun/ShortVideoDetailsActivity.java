/*
 * Shows one short-video news item: a sized video player, the author block, like, reward, collect
 * and share controls, related items, an ad slot, a certification prompt and a paged list of
 * comment threads. onCreate reads the intent extras and may start or resume playback from a URL it
 * was given. It then calls loadNewsDetails, whose success stores newsDetails, runs setupVideo
 * (which always ends in bindNewsData) and reloads the first comment page through loadComments.
 * Click handlers and request callbacks change the shared newsDetails and comments fields and then
 * bind again, so they rely on one detail load having succeeded. The comment dialog and the follow
 * and delete requests are handed the handler field, which applies their results by message code.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter2;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SoundPlayer2;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.activitys.BaseActivity.LoadMoreFooter;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShortVideoDetailsActivity extends BaseActivity implements View.OnClickListener, TxVideoPlayerController.ControllerCallBack {


    /**
     * Sent with every detail request; onCreate replaces the initial empty string with the
     * "methodId" extra, which is null when the caller did not set it.
     */
    private String methodId = "";
    /**
     * Set to true by the tv_delete branch and to false by tv_delete2, then read only when message
     * 20 arrives, to choose between removing a whole thread and removing a single reply.
     */
    private boolean commentOnlyMode = false;//删除的是整条评论


    /**
     * 视频数据
     */
    private NewsDetailsBean.NewsDetailsData newsDetails;
    /**
     * A non-empty videoUrl means the caller handed over a playable URL, and setupVideo then skips
     * player setup. Opening a related video clears it so the next load configures the player from
     * the fetched audiourl.
     */
    private String viewFrom, videoUrl;
    private TxVideoPlayerController videoPlayer;
    /**
     * newsId defaults to 0 when the extra is missing and is replaced when a related video is
     * opened. screenWidth comes from DeviceInfo and sets the player width.
     */
    private int newsId, screenWidth;

    /**
     * 相关
     */
    private NewsListAdapter relatedAdapter;

    /**
     * 评论
     */
    private LoadMoreFooter loadMoreView;
    private CommentAdapter2 commentAdapter;
    private SwipeMenuRecyclerView commentList;
    private LinearLayout noCommentLayout;
    /**
     * Created on first use by the send and reply branches and reused until handler cases 3 and 4
     * drop it, so the next open builds a fresh dialog.
     */
    private NewCommentDialogFragment commentDialog;
    private FragmentManager fragmentManager;
    /**
     * Chooses between replacing and appending comments. It is true for the load triggered by a
     * detail load and false for the pull-up load-more.
     */
    private boolean isFirstPage = true;
    /**
     * Comment page number, starting at 1. loadComments raises it before each load-more and its
     * onFail lowers it again, so a failed page is requested again next time.
     */
    private int page = 1;
    /**
     * Index into comments of the thread being replied to. The reply branches record it before the
     * dialog opens, and handler case 4 inserts the new reply into that thread.
     */
    private int replyPosition;
    /**
     * Each inner list is one thread. Index 0 holds the top comment and the replies follow it. New
     * threads are prepended at index 0, and new replies go in at index 1.
     */
    private final List<List<NewCommentBean.DatasBean>> comments = new ArrayList<>();
    /**
     * Created lazily by the handler the first time it has to parse a comment or reply result.
     */
    private Gson gson;

    /**
     * 用户信息
     */
    private TextView  nameView, userTypeView, unitView, fansCountView,
            titleView, sourceView, likeCountView, sendText;
    private MyTextView commentCountView;
    private TextView certifyText;

    /**
     * Layout
     */
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private LinearLayout rewardLayout, likeLayout;
    private SuperLikeLayout superLikeLayout;
    private RelativeLayout certifyLayout,  adLayout,
            parentLayout;
    private LoadingView loadingView;
    private CustomGuanzhuView followView;

    private ImageView  collectIcon, likeImage,likeIcon;
    private ImageView adImage;
    private TextView relatedTitleView, commentTitleView;
    private ImageView rewardIcon;
    private TextView rewardText;
    private CustomHeader header;
    private ShareMenuPop sharePop;




    private DialogPop dialogPop;
    /**
     * Read from the "video_is_wifi" preference. On a non-Wi-Fi connection, false shows the
     * player's no-Wi-Fi overlay instead of starting playback.
     */
    private boolean isWifiAutoPlay = false;
    /**
     * Loaded lazily by updateCollectState and refreshLikeState. Both show methods and
     * playLikeAnimation need it loaded before they run.
     */
    private Animation scaleAnimation;
    /**
     * Set in onPause only when a current player exists. onResume restarts playback only if it was
     * playing when the activity paused.
     */
    private boolean wasPlayingOnPause = false;
    private WaitingPop waitingPop;
    /**
     * Rebuilt on every showRewardPay call. Its listener refers to the field, so it always acts on
     * the dialog most recently shown.
     */
    private DialogPay payDialog;

    /**
     * Integer.parseInt throws NumberFormatException unless id is a decimal integer string such as
     * "42", so callers must pass a numeric id.
     */
    public static void start(Context c, String id) {
        Intent it = new Intent(c, ShortVideoDetailsActivity.class);
        it.putExtra("newsId", Integer.parseInt(id));
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application or service context.
        if (!(c instanceof Activity)) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_details);

        // The extra keys here ("viewfrom", "newsId", "methodId", "video_url") are the contract
        // with callers. Missing strings come back null, and a missing newsId becomes 0.
        viewFrom = getIntent().getStringExtra("viewfrom");
        newsId = getIntent().getIntExtra("newsId", 0);
        methodId = getIntent().getStringExtra("methodId");
        videoUrl = getIntent().getStringExtra("video_url");
        isWifiAutoPlay = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);




        // initViews must run first because it assigns videoPlayer, screenWidth and the loading
        // view that the playback code below and loadNewsDetails use.
        initViews();
        // This branch handles a caller that is already playing the video elsewhere and passes its
        // URL, cover image and playback state.
        if (StringUtils.isNotEmpty(videoUrl)) {
            int progress = getIntent().getIntExtra("progress", 0);
            // The extra key is read as "staus", so callers have to use that exact spelling or
            // status stays null and the network rules below decide playback.
            String status = getIntent().getStringExtra("staus");
            String mUrl = getIntent().getStringExtra("imageurl");
            videoPlayer.setControllerCallBack(this);
            // Player callbacks such as share, donate and back go to this activity's
            // ControllerCallBack methods.
            videoPlayer.setUp(videoUrl);
            //设置视频截图
            if (mUrl != null) {
                Glide.with(this.getApplicationContext())
                        .load(mUrl)
                        .dontAnimate()
                        .placeholder(R.drawable.image_defaul_bg)
                        .into(videoPlayer.getCoverView());
            }
            // The layout params are edited in place and set back so the player is laid out at the
            // new size.
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.width = screenWidth;
            // Keeps the frame at a 345:195 aspect with integer division. For example, a 1080 px
            // wide screen gives 1080 * 195 / 345 = 610 px of height.
            layoutParams.height = (layoutParams.width * 195) / 345;//视频播放框大小比例
            videoPlayer.setLayoutParams(layoutParams);

            // A non-empty status resumes from the passed progress only for "isplay" or "ispause".
            // Any other non-empty value leaves the player idle and skips the network rules.
            if (StringUtils.isNotEmpty(status)) {
                if (status.equals("isplay") || status.equals("ispause")) {
                    videoPlayer.playFrom(progress);
                }
            } else {
                // On Wi-Fi, playback starts at once, and the ACTION_OPT_MUSIC_CLOSE action goes
                // out both as a local broadcast and as an EventBus MusicAction.
                if (NetworkUtils.isWifiConnected(this)) {
                    videoPlayer.start();
                    if (videoPlayer != null) {
                        // The "isSF" extra travels with the broadcast. The EventBus event carries
                        // only the action string.
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                        EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                } else if (NetworkUtils.isNetworkConnected()) {
                    // On mobile data with auto-play off, the no-Wi-Fi overlay is shown and details
                    // are loaded here, and the return skips the second loadNewsDetails call below.
                    if (!isWifiAutoPlay) {
                        videoPlayer.setNoWifiVisible(true);
                        loadNewsDetails();
                        return;
                    }
                    // With auto-play on, this acts like a play toggle: idle starts playback,
                    // playing or buffering-while-playing pauses, and paused or
                    // buffering-while-paused restarts. The music-close action is sent only when
                    // MusicPlayerManager reports music playing.
                    if (videoPlayer.isIdle()) {
                        videoPlayer.start();
                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (videoPlayer.isPlaying() || videoPlayer.isBufferingPlaying()) {
                        videoPlayer.pause();
                    } else if (videoPlayer.isPaused() || videoPlayer.isBufferingPaused()) {
                        videoPlayer.restart();
                    }
                } else {
                    // With no connection, only a toast is shown. The detail load below still runs,
                    // and its failure shows the loading view's reload state.
                    Toast.makeText(this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Every path through onCreate makes exactly one detail request, either here or in the
        // early-return branch above.
        loadNewsDetails();
    }

    /**
     * Routes the bottom-bar buttons to onClick and caches the collect icon, comment count and send
     * text that bindNewsData and collectNews update later.
     */
    private void initBottomBar() {
        findViewById(R.id.layout_news_bottom_bar_send).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_ping).setOnClickListener(this);

        findViewById(R.id.layout_news_bottom_bar_zan).setOnClickListener(this);
        collectIcon = findViewById(R.id.layout_news_bottom_bar_shouc_img);

        findViewById(R.id.layout_news_bottom_bar_shouc).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_share).setOnClickListener(this);

        commentCountView = findViewById(R.id.layout_news_bottom_bar_ping_tv);
        sendText = findViewById(R.id.layout_news_bottom_bar_send_tv);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // The bottom-bar views are looked up first so they exist before any bind runs.
        initBottomBar();

        // Stored for the player width in onCreate and setupVideo.
        screenWidth = DeviceInfo.getInstance(getApplicationContext()).getScreenWidth();

        scrollView = findViewById(R.id.news_details_scroll);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Both gestures start disabled. handleComments turns load-more on once a full page of
        // comments arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // This footer is attached to the comment list only when a short or empty page shows there
        // is nothing more to load.
        loadMoreView = new LoadMoreFooter(this);

        videoPlayer = (TxVideoPlayerController) findViewById(R.id.short_video);


        // Tapping the empty-comments placeholder opens the comment dialog, the same as the bottom
        // send button.
        noCommentLayout = (LinearLayout) findViewById(R.id.ll_no_comment);
        noCommentLayout.setOnClickListener(this);
        RelativeLayout commentmessage = findViewById(R.id.rl_comment_short_video);
        commentmessage.setOnClickListener(this);

        parentLayout = findViewById(R.id.parent);

        //点赞和关注
        likeImage = (ImageView) findViewById(R.id.up_shortvideo_img);
        // The follow view shows the author's isfollowed value. onFollowClick flips it before the
        // request, and handler cases 40 and 5 settle it afterwards.
        followView = (CustomGuanzhuView) findViewById(R.id.tv_zhongshuo_follow);

        /*
           用户信息
         */
        header = findViewById(R.id.customheader);
        // Tapping the author header opens the author's user center through onClick.
        header.setOnClickListener(this);

        nameView = findViewById(R.id.tv_zhongshuo_name);
        userTypeView = findViewById(R.id.tv_user_type);
        unitView = findViewById(R.id.tv_zhongshuo_unit);
        titleView = findViewById(R.id.tv_article_title);

        sourceView = findViewById(R.id.tv_article_source);
        fansCountView = findViewById(R.id.tv_zhongshuo_fensi);
        RelativeLayout followLayout = findViewById(R.id.rl_zhongshuo_follow);
        followLayout.setOnClickListener(this);



        //打赏
        rewardLayout = findViewById(R.id.ll_give_shortvideo);
        //喜欢和分享
        LinearLayout pengYouQuan_shortvideo = (LinearLayout) findViewById(R.id.ll_pyq_shortvideo);
        LinearLayout weiXin_shortvideo = (LinearLayout) findViewById(R.id.ll_wx_shortvideo);
        rewardLayout.setOnClickListener(this);
        pengYouQuan_shortvideo.setOnClickListener(this);
        weiXin_shortvideo.setOnClickListener(this);


        //点赞数
        likeCountView = findViewById(R.id.up_shortvideo_count);

        //相关
        RecyclerView relatedList = findViewById(R.id.news_list);

        /*
           评论
         */
        commentList = findViewById(R.id.comments_list);
        // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead of
        // on its own.
        commentList.setNestedScrollingEnabled(false);
        commentList.setItemAnimator(new DefaultItemAnimator());
        commentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        relatedAdapter = new NewsListAdapter(this);
        relatedList.setItemAnimator(new DefaultItemAnimator());
        relatedList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        relatedList.setAdapter(relatedAdapter);
        // Each row's view carries its NewTopBean4001.DatasBean as its tag. bindNewsData has
        // already remapped server types 7 and 5 to 3 and 11, which this listener handles.
        relatedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View v) {
                // Type 11 opens the item's URL through DeviceInfo.handleUrl, and only when the URL
                // is non-null. Type 3 reloads this page with the related video. Other types do
                // nothing.
                NewTopBean4001.DatasBean it = (NewTopBean4001.DatasBean) v.getTag();
                if (it.getType() == 11) {
                    if (it.getUrl() != null) {
                        DeviceInfo.handleUrl(getApplicationContext(), it.getUrl(), 1);
                    }
                } else if (it.getType() == 3) {
                    // A playing player is released and set to an empty URL before the page
                    // switches, so the old video stops.
                    if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                        VideoPlayerManager.getInstance().getCurrentPlayer().release();
                        VideoPlayerManager.getInstance().getCurrentPlayer().setUp("");
                    }
                    // Only the id, URL and source change here. The detail load replaces
                    // newsDetails, and its success resets the comment list to page 1.
                    newsId = it.getNewsid();
                    // Clearing videoUrl makes setupVideo set up the player from the new item's
                    // audiourl.
                    videoUrl = "";
                    // viewFrom becomes "content_" plus the id, for example "content_42" for id 42,
                    // and is sent with the detail request.
                    viewFrom = "content_" + "" + newsId;
                    loadNewsDetails();
                }
            }
        });
        // The loading view covers the page until a detail load succeeds. State 1 is set only when
        // no URL was passed in, and onFail later sets state 2.
        loadingView = new LoadingView(this);
        if (StringUtils.isEmpty(videoUrl)) {
            loadingView.setLoadingViewState(1);
        }
        loadingView.setCURRENT_DATA_MODEL(103);
        // The loading view's reload action repeats the same detail request.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadNewsDetails();
            }
        });
        // Added last to the parent so it draws over the page content until it is hidden.
        parentLayout.addView(loadingView);

        //用户点赞
        likeLayout = (LinearLayout) findViewById(R.id.ll_up_shortvideo);
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        // Lifting or cancelling the touch stops the ExposureTracker effect that a long press
        // started. Returning false lets the click and long-click listeners still receive the
        // gesture.
        likeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ExposureTracker.getInstance().stop();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ExposureTracker.getInstance().stop();
                }
                return false;
            }
        });
        // Each tap inverts the current like state. For example, not liked with 10 likes becomes
        // liked with 11, and the burst effect plays only when liking.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like state and count change before the request. requestLike then reports the
                // result and re-binds the page.
                if (newsDetails.isIslike()) {
                    newsDetails.setIslike(false);
                    newsDetails.setLikecount(newsDetails.getLikecount() - 1);
                } else {
                    newsDetails.setIslike(true);
                    newsDetails.setLikecount(newsDetails.getLikecount() + 1);
                    ExposureTracker.getInstance().launch(false, v, ShortVideoDetailsActivity.this, superLikeLayout);
                }
                requestLike();
            }
        });

        // Long press plays a sound and runs a continuous burst until the touch listener sees the
        // finger lift. It sends a request only when not yet liked, and it changes the state and
        // count only after the server returns code 0.
        likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SoundPlayer2.getInstance().playSound(0);
                ExposureTracker.getInstance().startContinuous();
                ExposureTracker.getInstance().launch(false, v, ShortVideoDetailsActivity.this, superLikeLayout);
                if (!newsDetails.isIslike()) {
                    ApiRequests.updateNewsFlag(ShortVideoDetailsActivity.this, new BaseResponseListener() {
                        @Override
                        public void onSucceed(int what, Response<BaseBean> response) {
                            super.onSucceed(what, response);
                            if (response.get().getCode() == 0) {
                                int UItype = response.get().getUIType();
                                if (UItype > 0) {
                                    int score = response.get().getScoreChange();
                                    String title = response.get().getScoreTitle();
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, score, UItype);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "点赞成功");
                                }
                                newsDetails.setIslike(true);
                                newsDetails.setLikecount(newsDetails.getLikecount() + 1);
                                bindNewsData();
                                refreshLikeState();
                            }
                        }
                    }, newsDetails.getNewsid(), 0);
                }
                // Returning true consumes the long press so the click listener does not also fire
                // and toggle the like a second time.
                return true;
            }
        });

        // The bottom-bar like icon. bindNewsData does not update it, so loadNewsDetails,
        // refreshLikeState and requestLike's failure path set it directly.
        likeIcon = findViewById(R.id.layout_news_bottom_bar_dianzan_img);

        LinearLayout layout_news_bottom_bar_dianzan = findViewById(R.id.layout_news_bottom_bar_dianzan);
        // The bottom-bar like button copies the like layout's touch, tap and long-press rules, so
        // both controls change the same newsDetails fields.
        layout_news_bottom_bar_dianzan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ExposureTracker.getInstance().stop();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ExposureTracker.getInstance().stop();
                }
                return false;
            }
        });
        // Tap toggles the like state in the same way as the like layout, then requestLike reports
        // the result and reverts the change on failure.
        layout_news_bottom_bar_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsDetails.isIslike()) {
                    newsDetails.setIslike(false);
                    newsDetails.setLikecount(newsDetails.getLikecount() - 1);
                } else {
                    newsDetails.setIslike(true);
                    newsDetails.setLikecount(newsDetails.getLikecount() + 1);
                    ExposureTracker.getInstance().launch(false, v, ShortVideoDetailsActivity.this, superLikeLayout);
                }
                requestLike();
            }
        });

        // Long press behaves as on the like layout: an effect always plays, and the state changes
        // only after a successful response when not yet liked.
        layout_news_bottom_bar_dianzan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SoundPlayer2.getInstance().playSound(0);
                ExposureTracker.getInstance().startContinuous();
                ExposureTracker.getInstance().launch(false, v, ShortVideoDetailsActivity.this, superLikeLayout);
                if (!newsDetails.isIslike()) {
                    ApiRequests.updateNewsFlag(ShortVideoDetailsActivity.this, new BaseResponseListener() {
                        @Override
                        public void onSucceed(int what, Response<BaseBean> response) {
                            super.onSucceed(what, response);
                            if (response.get().getCode() == 0) {
                                int UItype = response.get().getUIType();
                                if (UItype > 0) {
                                    int score = response.get().getScoreChange();
                                    String title = response.get().getScoreTitle();
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, score, UItype);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "点赞成功");
                                }
                                newsDetails.setIslike(true);
                                newsDetails.setLikecount(newsDetails.getLikecount() + 1);
                                bindNewsData();
                                refreshLikeState();
                            }
                        }
                    }, newsDetails.getNewsid(), 0);
                }
                return true;
            }
        });

        adImage = findViewById(R.id.iv_ad_location);
        // Opens the first ad's URL through onClick. bindNewsData shows the ad layout only when the
        // ad list is non-empty.
        adImage.setOnClickListener(this);

        certifyLayout = findViewById(R.id.rl_renzheng);
        TextView certifyButton = findViewById(R.id.iv_renzheng);
        certifyButton.setOnClickListener(this);
        certifyText = findViewById(R.id.tv_renzheng);
        relatedTitleView = findViewById(R.id.tv_news_details_xiangguan_titel);
        commentTitleView = findViewById(R.id.tv_news_details_pinglun_titel);

        adLayout = findViewById(R.id.rl_ad_location);
        rewardIcon = findViewById(R.id.iv_dangshang);
        rewardText = findViewById(R.id.tv_dangshang);

        // The activity is passed as the adapter's click listener, which is why onClick also
        // handles comment row ids such as rl_open, ll_reply and tv_delete.
        commentAdapter = new CommentAdapter2(this, this);
        commentList.setAdapter(commentAdapter);
        // A comment like animation starts the burst effect at the tapped view and stops it when
        // the animation ends.
        commentAdapter.setTouchHandler(new AnimaClickListener() {
            @Override
            public void onAnimaStart(View v) {
                ExposureTracker.getInstance().launch(true, v, ShortVideoDetailsActivity.this, superLikeLayout);
            }

            @Override
            public void onAnimaEnd(View v) {
                ExposureTracker.getInstance().stop();
            }
        });

        commentList.setAdapter(commentAdapter);
        // Pull-up load-more requests the next page. It is enabled only after handleComments
        // receives a page of ten or more threads.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                isFirstPage = false;
                loadComments();
            }
        });


    }


    /**
     * Requests details for the current newsId and viewFrom. Success stores newsDetails, sets up
     * the player and binds the page, hides the loading view and reloads comments from page 1.
     */
    private void loadNewsDetails() {
        // Passes the app's asset image folder as a file URL along with the id, the constant 1,
        // viewFrom and methodId.
        ApiRepository.getInstance().fetchNewsDetails(newsId, "file:///android_asset/images/", 1, viewFrom, methodId)
                .subscribe(new NetGenericityObserver<NewsDetailsBean.NewsDetailsData>(getApplicationContext()) {
                    @Override
                    public void onSuccess(NewsDetailsBean.NewsDetailsData data, String message) {
                        // newsDetails is replaced even when data is null. In that case binding is
                        // skipped, but the loading view is still hidden and comments still load.
                        newsDetails = data;
                        // The bottom-bar like icon is set here because bindNewsData only styles
                        // the like layout.
                        if (newsDetails != null) {
                            if (newsDetails.isIslike()) {
                                likeIcon.setImageResource(R.drawable.wzxq_icon_dbdz2);
                            } else  {
                                likeIcon.setImageResource(R.drawable.wzxq_icon_dbdz1);
                            }
                            setupVideo(newsDetails);
                        }
                        // GONE takes the overlay out of layout, which shows the page underneath.
                        loadingView.setVisibility(View.GONE);
                        // Resetting to the first page makes loadComments use page 1 and clear any
                        // comments from an earlier item.
                        isFirstPage = true;
                        loadComments();
                    }

                    @Override
                    public void onFail(int errorCode, @NotNull String errorMassage, NetResultBean data) {
                        // On failure the overlay stays visible, switches to state 2 and receives
                        // the error code, so its reload action can repeat the request.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(errorCode);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // The subscription is kept in the activity's disposables collection.
                        disposables.add(d);
                    }
                });
    }


    /**
     * Called after every detail load and reward result. When videoUrl is empty, each
     * call repeats setUp, the cover load and the network-dependent start, pause or restart before
     * binding. When videoUrl was passed in, it only binds.
     */
    private void setupVideo(NewsDetailsBean.NewsDetailsData detailsData) {
        // Player setup runs only for videos found through the API. It sizes the player at the same
        // 345:195 ratio, loads the cover image and applies the Wi-Fi and auto-play rules used in
        // onCreate.
        if (StringUtils.isEmpty(videoUrl)) {
            videoPlayer.setControllerCallBack(this);
            videoPlayer.setUp(detailsData.getAudiourl());
            Glide.with(this.getApplicationContext())
                    .load(detailsData.getImageurl())
                    .dontAnimate()
                    .placeholder(R.drawable.image_defaul_bg)
                    .into(videoPlayer.getCoverView());

            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (layoutParams.width * 195) / 345;//视频播放框大小比例
            videoPlayer.setLayoutParams(layoutParams);
            // On Wi-Fi, playback starts and the music-close action goes out as both a local
            // broadcast and an EventBus event.
            if (NetworkUtils.isWifiConnected(this)) {
                videoPlayer.start();
                if (videoPlayer != null) {
                    Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                    intent.putExtra("isSF", "is_from_sf");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                }
            } else if (NetworkUtils.isNetworkConnected()) {
                // With auto-play off on mobile data, the early return still binds the page before
                // leaving.
                if (!isWifiAutoPlay) {
                    videoPlayer.setNoWifiVisible(true);
                    bindNewsData();
                    return;
                }
                if (videoPlayer.isIdle()) {
                    videoPlayer.start();
                    if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                        EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                } else if (videoPlayer.isPlaying() || videoPlayer.isBufferingPlaying()) {
                    videoPlayer.pause();
                } else if (videoPlayer.isPaused() || videoPlayer.isBufferingPaused()) {
                    videoPlayer.restart();
                }
            } else {
                Toast.makeText(this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
            }
        }

        // Binding always follows player setup, so a reward result that calls setupVideo also
        // refreshes the reward styling.
        bindNewsData();
    }

    /**
     * Copies newsDetails into every view on the page. It needs newsDetails and its author to be
     * non-null, and it runs again after like, reward and related-item changes, so each step
     * overwrites the view state.
     */
    @SuppressLint("SetTextI18n")
    private void bindNewsData() {
        //标题
        if (StringUtils.isNotEmpty(newsDetails.getRelanewsTitle())) {
            relatedTitleView.setText(newsDetails.getRelanewsTitle());
        }
        if (StringUtils.isNotEmpty(newsDetails.getCommentsTitle())) {
            commentTitleView.setText(newsDetails.getCommentsTitle());
        }

        // The author's nickname, tag, unit, job, photo and auth icon come from the author object,
        // which must be present.
        nameView.setText(newsDetails.getAuthor().getNickname());


        // author tag
        if (StringUtils.isEmpty(newsDetails.getAuthor().getOrgPropty())) {
            userTypeView.setVisibility(View.GONE);
        } else {
            userTypeView.setVisibility(View.VISIBLE);
            userTypeView.setText(newsDetails.getAuthor().getOrgPropty());
        }
        unitView.setText(newsDetails.getAuthor().getUnit());
        // fansCountView shows the author's getJob() value, not a follower count.
        fansCountView.setText(newsDetails.getAuthor().getJob());
        titleView.setText(newsDetails.getTitle());
        sourceView.setVisibility(TextUtils.isEmpty(newsDetails.getSource()) ? View.GONE : View.VISIBLE);
        // The source text is formatted with R.string.form even when empty, but the view is GONE in
        // that case.
        sourceView.setText(getString(R.string.form, newsDetails.getSource()));
        header.loadImages(newsDetails.getAuthor().getPhoto(), newsDetails.getAuthor().getAuthIcon());
        String author_id_string = String.valueOf(newsDetails.getAuthor().getId());
        // The follow button is hidden with INVISIBLE, which keeps its space, only when a logged-in
        // user's id string equals the author id as a string. For example, user "123" viewing
        // author 123 gets no follow button.
        if (UserSession.getInstance().isLogined()) {
            if (!TextUtils.isEmpty(UserSession.getInstance().getUserid()) && UserSession.getInstance().getUserid().equals(author_id_string)) {
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
            }
        } else {
            followView.setVisibility(View.VISIBLE);
        }
        // Sets the button from the stored follow status, which also resets any flip that
        // onFollowClick left in place.
        followView.setData(newsDetails.getAuthor().getIsfollowed());

        // Liked state uses the filled icon, the reward-shape background and red count text.
        // Unliked state uses the outline icon, the plain shape and dark text.
        if (newsDetails.isIslike()) {
            likeImage.setImageResource(R.drawable.icon_wzxq_2zan_bf);
            likeLayout.setBackgroundResource(R.drawable.shape_reward);
            likeCountView.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            likeImage.setImageResource(R.drawable.icon_wzxq_1zan_bf);
            likeLayout.setBackgroundResource(R.drawable.short_video_shape1);
            likeCountView.setTextColor(Color.parseColor("#222222"));
        }

        // 打赏
        if (newsDetails.isAlreadyReward()) {
            rewardLayout.setBackgroundResource(R.drawable.short_video_shape1);
            rewardText.setTextColor(Color.parseColor("#FF3C41"));
            rewardIcon.setImageResource(R.drawable.icon_wzxq_ds);
        } else {
            rewardLayout.setBackgroundResource(R.drawable.short_video_shape1);
            rewardText.setTextColor(Color.parseColor("#222222"));
            rewardIcon.setImageResource(R.drawable.icon_wz_ds1);
        }

        // 评论
        commentCountView.setVisibility(View.GONE);
        sendText.setText("抢沙发");
        if (newsDetails.getCommcount() > 0) {
            commentCountView.setText("" + Math.min(newsDetails.getCommcount(), 9999));
            commentCountView.setBackground(12, Color.parseColor("#FF3C41"));
            commentCountView.setVisibility(View.VISIBLE);
            sendText.setText("我要点评");
        }
        //  收藏
        if (newsDetails.isIscollection()) {
            collectIcon.setBackgroundResource(R.drawable.icon_wzxq_2scb2);
        } else {
            collectIcon.setBackgroundResource(R.drawable.icon_wzxq_2scb1);
        }
        likeCountView.setText(newsDetails.getLikecount() + "");

        // The related list is changed in place: type 7 becomes 3 (reload as video) and type 5
        // becomes 11 (open URL), matching the related click listener.
        List<NewTopBean4001.DatasBean> relatedData = newsDetails.getRelanews();
        if (relatedData != null && relatedData.size() > 0) {
            for (int i = 0; i < relatedData.size(); i++) {
                // Because mapped values are never mapped again, running this loop on the same list
                // a second time changes nothing.
                if (relatedData.get(i).getType() == 7) {
                    relatedData.get(i).setType(3);
                } else if (relatedData.get(i).getType() == 5) {
                    relatedData.get(i).setType(11);
                }
            }
        }
        // The adapter receives the list itself, which may be null when the server sends no related
        // items.
        relatedAdapter.setItems(relatedData);//相关

        // ad
        if (newsDetails.getAds() != null && newsDetails.getAds().size() > 0) {
            adLayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(newsDetails.getAds().get(0).getImgurl())
                    .placeholder(R.drawable.image_defaul_bg)
                    .centerCrop()
                    .dontAnimate().priority(Priority.HIGH)
                    .into(adImage);
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // 认证
        SpannableString spannableString = new SpannableString("申请医讯通认证作者 审核通过后， 你也可以在医讯通网站发文哦～");
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(45);
        StyleSpan span2 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span1, 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//粗体
        certifyText.setText(spannableString);
        // The certification prompt is hidden only for a logged-in user whose member id status is
        // 1. Guests and other statuses see it.
        if (UserSession.getInstance().isLogined()) {
            if (UserSession.getInstance().getMemIdStatus() == 1) {
                certifyLayout.setVisibility(View.GONE);
            } else {
                certifyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            certifyLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Loads one page of comment threads for newsId. The first page replaces the list, later pages
     * append, and the result decides whether load-more stays enabled or the end footer appears.
     */
    private void loadComments() {
        // For example, after a detail load the page is 1. Each load-more raises it to 2, then 3,
        // and a failed load-more takes it back down by one.
        if (isFirstPage) {
            page = 1;
        } else {
            page++;
        }
        // The id is sent as a string along with the page and the constant 0.
        ApiRepository.getInstance().fetchCommentList(String.valueOf(newsId), page, 0)
                .subscribe(new NetGenericityObserver<List<List<NewCommentBean.DatasBean>>>(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }


                    @Override
                    public void onSuccess(List<List<NewCommentBean.DatasBean>> datasBeans, String message) {
                        handleComments(datasBeans, message);
                    }


                    // Uses the page size of 10 as its end test. A batch of ten or more threads
                    // enables load-more, and a shorter batch disables it and attaches the end
                    // footer.
                    public void handleComments( List<List<NewCommentBean.DatasBean>> datasBeans, String message) {
                        // Clearing only on the first page means load-more results are added after
                        // the threads already shown.
                        if (isFirstPage) {
                            comments.clear();
                        }
                        // The same list instance is handed to the adapter every time, and the
                        // handler cases later change it in place.
                        comments.addAll(datasBeans);
                        commentAdapter.setComments(comments);
                        if (datasBeans.size() > 0) {
                            noCommentLayout.setVisibility(View.GONE);
                            // For example, a batch of 10 keeps load-more on, while a batch of 7
                            // disables it and shows the end message through loadMoreError with
                            // code 400.
                            if (datasBeans.size() >= 10) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                commentList.addFooterView(loadMoreView);
                                commentList.setLoadMoreView(loadMoreView);
                                commentList.loadMoreError(400, "没有更多数据了");
                            }
                        } else {
                            // An empty batch shows the no-comment placeholder only when no threads
                            // are held at all. Otherwise it is treated as the end of the list.
                            if (comments.size() == 0) {
                                noCommentLayout.setVisibility(View.VISIBLE);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                commentList.addFooterView(loadMoreView);
                                commentList.setLoadMoreView(loadMoreView);
                                commentList.loadMoreError(400, "没有更多数据了");
                            }
                        }
                        // Only load-more started the refresh layout's loading state, so only those
                        // loads finish it.
                        if (!isFirstPage) {
                            refreshLayout.finishLoadMore();
                        }
                    }


                    @Override
                    public void onFail(@NotNull int errorCode, @NotNull String errorMassage, NetResultBean data) {
                        // A failed first page changes nothing. A failed later page takes back the
                        // page increase and stops the loading indicator.
                        if (!isFirstPage) {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }



    /**
     * Builds a new pay dialog on each call and shows it over the parent layout. A valid amount
     * goes to goToPayment, and invalid input is rejected inside the dialog.
     */
    public void showRewardPay() {
        payDialog = new DialogPay(this);
        payDialog.setupListener(new DialogPay.PayPopListener() {
            @Override
            public void onOkClick(int UIType, String price, String customMoney, int popType) {
                // Called before any checking, so it runs for rejected input as well as for input
                // that goes on to payment.
                payDialog.isSign(true);
                //UIType5代表自定义选项
                if (UIType == 5) {
                    // popType 0 is treated as an empty custom amount, and the dialog stays open
                    // after a toast.
                    if (popType == 0) {
                        ToastUtils.showToast(getApplicationContext(), "自定义金额不能为空");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();

                    } else {
                        // Double.parseDouble throws NumberFormatException for text that is not a
                        // number, so customMoney must be numeric here.
                        double priceNum = Double.parseDouble(customMoney);
                        // Accepts amounts from 1 to 200 inclusive. For example, "200" goes to
                        // payment, "0.5" gets the under-one toast and "250" the over-200 toast,
                        // and each rejection keeps the dialog open.
                        if (priceNum >= 1 && priceNum <= 200) {
                            goToPayment(customMoney);
                        } else if (priceNum < 1) {
                            ToastUtils.showToast(getApplicationContext(), "金额不能小于1元");
                            payDialog.deletePopWait();
                            payDialog.isbtnOk();
                        } else if (priceNum > 200) {
                            ToastUtils.showToast(getApplicationContext(), "金额不能大于200元");
                            payDialog.deletePopWait();
                            payDialog.isbtnOk();
                        }
                    }
                } else {
                    // A preset choice with an empty price is rejected with the same two dialog
                    // calls used for invalid custom amounts.
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showToast(getApplicationContext(), "请选择金额");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    } else {
                        goToPayment(price);
                    }
                }
            }

            @Override
            public void onDetermine(boolean determine, String info) {

            }

            @Override
            public void onCancleClick() {

            }


            @Override
            public void onClose() {
                // Only close has an action. The determine and cancel callbacks are empty.
                payDialog.close();
            }
        });
        // The dialog is anchored to the parent layout, as the share and confirm pops are.
        payDialog.show(parentLayout);
    }

    /**
     * Opens the checkstand with request code 32. price is parsed to a double, so it must be
     * numeric, and onActivityResult acts only on code 32 with result code 1.
     */
    private void goToPayment(String price) {
        Intent intent = new Intent();
        intent.putExtra("price", Double.parseDouble(price));
        // The extra key "falg" with value 1 and the news id are what the checkstand receives from
        // this page.
        intent.putExtra("falg", 1);
        intent.putExtra("id", newsDetails.getNewsid());
        intent.setClass(this, CheckstandActivity.class);
        startActivityForResult(intent, 32);
    }





    /**
     * The single click dispatcher for page views, the bottom bar and comment rows. Comment row
     * views carry their NewCommentBean.DatasBean as the view tag.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The send button and the empty placeholder open the comment dialog in new-comment mode.
        if (i == R.id.layout_news_bottom_bar_send || i == R.id.ll_no_comment) {
            // The fragment manager is fetched once and reused for every comment dialog shown.
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The dialog gets only a stub NewsDetailsData holding newsId, plus the handler, which
            // receives the posted result as message 3 or 4.
            if (commentDialog == null) {
                NewsDetailsBean.NewsDetailsData newsData = new NewsDetailsBean.NewsDetailsData();
                newsData.setNewsid(newsId);
                commentDialog = new NewCommentDialogFragment(this, newsData, handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            // The waiting pop is shared with the delete flow and with the dialog, and is created
            // by whichever path needs it first.
            commentDialog.setWaitingpop(waitingPop);
            commentDialog.isReply(false);
            hideKeyboard();
            // Showing a DialogFragment that is already added would add the same fragment twice, so
            // a repeat tap while it is open is ignored.
            if (!commentDialog.isAdded()) {
                commentDialog.show(fragmentManager, "custom1");
            }
        } else if (i == R.id.layout_news_bottom_bar_share) {//分享
            // The bottom share hides the pop's bottom row. onUnhandledClick shows it.
            ensureSharePop();
            sharePop.setShowButtom(false);
            sharePop.setShareVideoParams(newsDetails.getShorturl(), newsDetails.getSharetitle(), newsDetails.getImageurl(),
                    newsDetails.getSummary(), newsDetails.getShorturl(), newsDetails.getNewsid(), newsDetails.getNewstype(), newsDetails.getMiniProgramShareObject());
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platformStr) {
                    // A share reported as successful is sent to ShareScoreHelper with the platform
                    // name, newsId and 1.
                    ShareScoreHelper.shareScore(platformStr, newsId, 1, activity);
                }
            });
            sharePop.show(parentLayout);

        } else if (i == R.id.ll_give_shortvideo) {//打赏
            // Reward needs a login. Guests are sent to the quick-login screen instead of the pay
            // dialog.
            if (UserSession.getInstance().isLogined()) {
                showRewardPay();
            } else {
                QuicklyLoginActivity.startLogin(this);
            }

        } else if (i == R.id.layout_news_bottom_bar_shouc) {
            if (UserSession.getInstance().isLogined()) {
                if (newsDetails != null) {
                    // Sends 2 to remove an existing collection and 1 to add one. collectNews
                    // passes the same number to updateCollectState.
                    collectNews(newsDetails.isIscollection() ? 2 : 1);
                }
            } else {
                QuicklyLoginActivity.startLogin(this);
            }
        } else if (i == R.id.rl_zhongshuo_follow) {//关注
            onFollowClick();
        } else if (i == R.id.customheader) {//个人头像信息
            // The author id goes in the "memCard" extra. The flag allows starting it from the
            // application context.
            Intent i1 = new Intent(getApplicationContext(), UserCenterActivity.class);
            i1.putExtra("memCard", newsDetails.getAuthor().getId());
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i1);
        } else if (i == R.id.iv_ad_location) {
            Intent intent = new Intent(this, DefaultBrowserActivity.class);
            // Opens the first ad's URL. This view can only be tapped while bindNewsData shows the
            // ad layout, which needs a non-empty ad list.
            intent.putExtra("url", newsDetails.getAds().get(0).getUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (i == R.id.layout_news_bottom_bar_ping) {
            // Scrolls the outer scroll view to 100 px below the comment list's top.
            scrollView.scrollTo(0, commentList.getTop() + 100);

        } else if (i == R.id.iv_renzheng) {//认证页面
            // A certified user (status 1) gets a toast and the prompt is hidden. Others go to
            // certification, and guests go to login first.
            if (UserSession.getInstance().isLogined()) {
                if (UserSession.getInstance().getMemIdStatus() == 1) {
                    ToastUtils.showToast(this, "您已经是认证用户");
                    certifyLayout.setVisibility(View.GONE);
                } else {
                    PersonalCertificateActivity.start(this);
                }
            } else {
                QuicklyLoginActivity.startLogin(this);
            }
        } else if (i == R.id.ll_pyq_shortvideo) {//分享到朋友圈
            // Unlike ensureSharePop, this path creates a pop without hiding the download and
            // text-size icons, and whichever path creates the shared pop first decides its setup.
            if (sharePop == null) {
                sharePop = new ShareMenuPop(this);
            }
            sharePop.setShareParams(newsDetails.getSharetitle(), newsDetails.getShareimg(), newsDetails.getSummary(), newsDetails.getShorturl());
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platformStr) {
                    ShareScoreHelper.shareScore(platformStr, newsId, 1, activity);
                }
            });
            // The share is triggered directly without showing the pop, after the params and score
            // listener are set.
            sharePop.setPengyouquan(false);
        } else if (i == R.id.ll_wx_shortvideo) {//分享到微信
            if (sharePop == null) {
                sharePop = new ShareMenuPop(this);
            }
            sharePop.setShareParams(newsDetails.getSharetitle(), newsDetails.getShareimg(), newsDetails.getSummary(), newsDetails.getShorturl(), newsDetails.getMiniProgramShareObject());
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platformStr) {
                    ShareScoreHelper.shareScore(platformStr, newsId, 1, activity);
                }
            });
            // Shares as a mini program using the item's MiniProgramShareObject, without showing
            // the pop.
            sharePop.shareWxMiniProgram(newsDetails.getMiniProgramShareObject());

            // 评论部分展开和收起
        } else if (i == R.id.rl_open) {
            // Expand and collapse flip the comment's check flag and pass the previous value with
            // the thread position to the adapter.
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            boolean isExpanded = comment.isCheck();
            int positon = comment.getPosition();
            comment.setCheck(!isExpanded);
            commentAdapter.setExpanded(isExpanded, positon);

            // 评论回复
        } else if (i == R.id.ll_reply) {
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            // The position recorded here is where handler case 4 inserts the reply. A stale
            // position would put the reply into another thread.
            replyPosition = comment.getPosition();
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            if (commentDialog == null) {
                NewsDetailsBean.NewsDetailsData newsData = new NewsDetailsBean.NewsDetailsData();
                newsData.setNewsid(newsId);
                commentDialog = new NewCommentDialogFragment(this, newsData, handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            commentDialog.setWaitingpop(waitingPop);
            hideKeyboard();
            // Unlike the send branch, this shows the dialog without an isAdded check and then
            // passes the target comment and the parent layout to shows.
            commentDialog.show(fragmentManager, "custom2");
            commentDialog.shows(parentLayout, comment, 0);

            // 评论的回复
        } else if (i == R.id.ll_reply_list) {
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            replyPosition = comment.getPosition();
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            if (commentDialog == null) {
                NewsDetailsBean.NewsDetailsData newsData = new NewsDetailsBean.NewsDetailsData();
                newsData.setNewsid(newsId);
                commentDialog = new NewCommentDialogFragment(this, newsData, handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            commentDialog.setWaitingpop(waitingPop);
            hideKeyboard();
            commentDialog.show(fragmentManager, "custom3");
            commentDialog.shows(parentLayout, comment, 0);

            // 评论删除
        } else if (i == R.id.tv_delete) {
            // Marks this as a whole-thread delete, which handler case 20 reads to remove the
            // thread at the comment's position.
            commentOnlyMode = true;
            if (dialogPop == null) {
                dialogPop = new DialogPop(this);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            // The tapped comment is captured by the listener below and travels to message 20 as
            // its obj.
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            dialogPop.setTitle("提示");
            dialogPop.setContent("点击确定删除该评论");
            dialogPop.setupListener(new DialogPop.DialogPopListener() {
                @Override
                public void onOkClick() {
                    // Confirming closes the prompt, shows the waiting pop and sends the delete
                    // request with the comment id. The waiting pop closes on message 20 or 50.
                    dialogPop.close();
                    waitingPop.show(parentLayout);
                    // A response code of 0 becomes message 20 carrying the comment. Any other code
                    // becomes message 50. Network errors and other errors post message 50 with a
                    // fixed failure text.
                    com.healthcare.app.request.ApiRequests.loadComment(ShortVideoDetailsActivity.this, new ResponseHandler(ShortVideoDetailsActivity.this, handler) {
                        @Override
                        public void setData(Message m) {
                            // Message 50 toasts whatever "errorMsg" the response data bundle
                            // holds.
                            if (m.getData().getInt("code") != 0) {
                                m.what = 50;
                            } else {
                                m.what = 20;
                                m.obj = comment;
                            }
                            handler.sendMessage(m);
                        }

                        @Override
                        public void setFaild(int i, Response<BaseBean> response, int code) {
                        }

                        @Override
                        public void setNetError(String errorMsg) {
                            Message failMsg = handler.obtainMessage(50);
                            failMsg.getData().putString("errorMsg", "删除失败");
                            handler.sendMessage(failMsg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            // Errors go through the network-error path, so both post the same
                            // failure message.
                            setNetError(errorMsg);
                        }
                    }, comment.getId());
                }

                @Override
                public void onCancleClick() {
                    dialogPop.close();
                }
            });
            dialogPop.show(parentLayout);
        } else if (i == R.id.tv_delete2) {
            // Marks this as a reply delete, so handler case 20 asks the adapter to remove one
            // reply by its two stored positions.
            commentOnlyMode = false;
            if (dialogPop == null) {
                dialogPop = new DialogPop(this);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            dialogPop.setTitle("提示");
            dialogPop.setContent("点击确定删除该评论");
            dialogPop.setupListener(new DialogPop.DialogPopListener() {
                @Override
                public void onOkClick() {
                    dialogPop.close();
                    waitingPop.show(parentLayout);
                    // Same request and result mapping as the whole-comment delete. Only the mode
                    // flag set above differs.
                    com.healthcare.app.request.ApiRequests.loadComment(ShortVideoDetailsActivity.this, new ResponseHandler(ShortVideoDetailsActivity.this, handler) {
                        @Override
                        public void setData(Message m) {
                            if (m.getData().getInt("code") != 0) {
                                m.what = 50;
                            } else {
                                m.what = 20;
                                m.obj = comment;
                            }
                            handler.sendMessage(m);
                        }

                        @Override
                        public void setFaild(int i1, Response<BaseBean> response, int code) {
                        }

                        @Override
                        public void setNetError(String errorMsg) {
                            Message failMsg = handler.obtainMessage(50);
                            failMsg.getData().putString("errorMsg", "删除失败");
                            handler.sendMessage(failMsg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            setNetError(errorMsg);
                        }
                    }, comment.getId());
                }

                @Override
                public void onCancleClick() {
                    dialogPop.close();
                }
            });
            dialogPop.show(parentLayout);
        }
    }

    /**
     * A followed author opens the author's user center through start4. An unfollowed author needs
     * a login and is then followed with a flip of the button before the request.
     */
    private void onFollowClick() {
        // Any non-zero isfollowed value counts as followed.
        if (newsDetails.getAuthor().getIsfollowed() != 0) {
            UserCenterActivity.start4(this, newsDetails.getAuthor().getId());
        } else {
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(this);
            } else {
                // The follow view is flipped before the request. handler case 5 restores it from
                // newsDetails if the request fails.
                int status = newsDetails.getAuthor().getIsfollowed();
                if (status == 0) {
                    followView.setData(1);
                    status = 1;
                } else {
                    followView.setData(0);
                    status = 2;
                }
                // The author id is sent as a string with the requested status. Results come back
                // as handler message 40 on success or 5 on failure.
                com.healthcare.app.request.ApiRequests.followUser(this, new ResponseHandler(this, handler) {
                    @Override
                    public void setError(String error) {
                        setNetError(error);
                    }

                    @Override
                    public void setNetError(String error) {
                        Message m = new Message();
                        m.what = 5;
                        handler.sendMessage(m);
                    }

                    @Override
                    public void setData(Message m) {
                        // Code 0 becomes message 40 with the server's followStatus in arg1. Any
                        // other code, or an error, becomes message 5.
                        int ret = m.getData().getInt("code");
                        int followStatus = m.getData().getInt("followStatus");
                        if (ret != 0) {
                            m.what = 5;
                        } else {
                            m.what = 40;
                            m.arg1 = followStatus;
                        }
                        handler.sendMessage(m);
                    }

                    @Override
                    public void setFaild(int i, Response<BaseBean> response, int code) {
                    }
                }, String.valueOf(newsDetails.getAuthor().getId()), status);
            }
        }
    }

    /**
     * Sends the collect or remove flag. On code 0 it flips iscollection, toasts, stores the
     * preference and animates the icon. Failures only toast, because nothing changed before the
     * request.
     */
    void collectNews(final int type) {
        ApiRequests.setNewsFlag(getApplicationContext(), new BaseResponseListener() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                // Non-zero codes are ignored silently, so the state and icon stay as they were.
                if (response.get().getCode() == 0) {
                    // The branch reads the state from before the request. Not collected means this
                    // request added it, so only adding shows the award dialog.
                    if (!newsDetails.isIscollection()) {
                        // The "frequency_is_collection" preference always matches the new
                        // collection state.
                        ApplicationData.instance.sharedPrefs.put("frequency_is_collection", true);
                        Toast.makeText(getApplicationContext(), "已收藏", Toast.LENGTH_SHORT).show();
                        int score = response.get().getScoreChange();
                        String scoreTitle = response.get().getScoreTitle();
                        int UItype = response.get().getUIType();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, score, UItype);
                        newsDetails.setIscollection(true);
                    } else {
                        ApplicationData.instance.sharedPrefs.put("frequency_is_collection", false);
                        Toast.makeText(getApplicationContext(), "已取消", Toast.LENGTH_SHORT).show();
                        newsDetails.setIscollection(false);
                    }
                    // type selects the icon, so the animation matches the requested action rather
                    // than the flipped field.
                    updateCollectState(type);
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                // Failure leaves iscollection and the icon unchanged.
                ToastUtils.showToast(getApplicationContext(), "请求失败");
            }
        }, newsDetails.getNewsid(), type);
    }

    /**
     * Requires scaleAnimation to be loaded, which updateCollectState makes sure of.
     */
    private void showCollected() {
        collectIcon.setBackgroundResource(R.drawable.icon_wzxq_2scb2);
        collectIcon.startAnimation(scaleAnimation);
    }

    private void showUncollected() {
        collectIcon.setBackgroundResource(R.drawable.icon_wzxq_2scb1);
        collectIcon.startAnimation(scaleAnimation);
    }

    /**
     * Loads the balloon scale animation once, then shows the collected icon for type 1 or the
     * uncollected icon for type 2. Other values only load the animation.
     */
    private void updateCollectState(int type) {
        if (scaleAnimation == null) {
            scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.balloonscale);
        }
        if (type == 1) {
            showCollected();
        } else if (type == 2) {
            showUncollected();
        }
    }

    /**
     * Called after a tap has already flipped the like state. It sends the new state as the flag (1
     * liked, 0 unliked), and on failure it flips the state and count back. For example, 11 liked
     * returns to 10 unliked.
     */
    private void requestLike() {
        ApiRequests.updateNewsFlag(getApplicationContext(), new BaseResponseListener() {

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                // A non-zero code leaves the changed state in place without a rebind.
                if (response.get().getCode() == 0) {
                    // The state here is already the new one, so unliked means the request was an
                    // unlike.
                    if (!newsDetails.isIslike()) {
                        ToastUtils.showToast(getApplicationContext(), "取消成功");
                    } else {
                        int UItype = response.get().getUIType();
                        if (UItype > 0) {
                            int score = response.get().getScoreChange();
                            String title = response.get().getScoreTitle();
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, score, UItype);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "点赞成功");
                        }
                    }
                    // Rebinds the page, then plays the like animation or resets the icons to match
                    // the state.
                    bindNewsData();
                    refreshLikeState();

                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                // Inverts the earlier flip: liked goes back to unliked with one fewer like, and
                // the reverse.
                if (newsDetails.isIslike()) {
                    newsDetails.setIslike(false);
                    newsDetails.setLikecount(newsDetails.getLikecount() - 1);
                } else {
                    newsDetails.setIslike(true);
                    newsDetails.setLikecount(newsDetails.getLikecount() + 1);
                }
                bindNewsData();
                // bindNewsData does not touch the bottom-bar icon, so it is reset here.
                likeIcon.setImageResource(newsDetails.isIslike() ? R.drawable.wzxq_icon_dbdz2 : R.drawable.wzxq_icon_dbdz1);
            }
        }, newsDetails.getNewsid(), newsDetails.isIslike() ? 1 : 0);
    }

    /**
     * Liked state loads the animation if needed and plays it. Unliked state sets both icons to
     * their outline drawables without animating.
     */
    private void refreshLikeState() {
        if (newsDetails.isIslike()) {
            if (scaleAnimation == null) {
                scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.balloonscale);
            }
            playLikeAnimation();
        } else {
            likeImage.setImageResource(R.drawable.icon_wzxq_1zan_bf);
            likeIcon.setImageResource(R.drawable.wzxq_icon_dbdz1);
        }
    }

    /**
     * Sets both like icons to their filled drawables and scales the main one. scaleAnimation must
     * already be loaded.
     */
    private void playLikeAnimation() {
        likeImage.setImageResource(R.drawable.icon_wzxq_2zan_bf);
        likeIcon.setImageResource(R.drawable.wzxq_icon_dbdz2);
        likeImage.startAnimation(scaleAnimation);
    }

    /**
     * Creates the shared share pop once with the download and text-size icons hidden. Later calls
     * reuse it as it is.
     */
    private void ensureSharePop() {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(this);
            sharePop.setDownloadVisible(false); //隐藏下载图标
            sharePop.setTextSizeVisible(false); //隐藏字体大小图标
        }
    }


    /**
     * Result code 1 for request 32 marks the item as rewarded, rebinds through setupVideo and
     * reports the reward with "article" and "reward".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 32 comes from goToPayment. Any other code or result leaves the page
        // unchanged.
        if (requestCode == 32 && resultCode == 1) {
            newsDetails.setAlreadyReward(true);
            setupVideo(newsDetails);
            // The report's callbacks are empty, so its result has no effect on the page.
            ApiRequests.submitGoodsOpr(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setSucces(int what, Response result) {
                }

                @Override
                public void setFaild(int i, Response<BaseBean> response, int code) {
                }
            }, newsId, "article", "reward");
        }
    }

    /**
     * Back first leaves full screen if the current player is in it. Only a second back press
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
            VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
            return;
        }
        super.onBackPressed();
    }


    /**
     * Restarts playback only when onPause paused a playing player. It also hides the certification
     * prompt once the user has become certified.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A player that the user paused before leaving stays paused, because onPause recorded
        // false for it.
        if (wasPlayingOnPause && VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPaused()) {
            VideoPlayerManager.getInstance().getCurrentPlayer().restart();
        }
        if (UserSession.getInstance().isLogined() && UserSession.getInstance().getMemIdStatus() == 1) {
            certifyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses a playing current player and records that it was playing. A paused or idle player
     * records false.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                wasPlayingOnPause = true;
            } else {
                wasPlayingOnPause = false;
            }
        }
    }

    /**
     * Stops any running burst effect and releases the current player when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExposureTracker.getInstance().stop();
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().release();
        }
    }


    /**
     * The login-required, buy and VIP-buy callbacks have empty bodies, so those player actions do
     * nothing on this page.
     */
    @Override
    public void onLoginRequired() {

    }

    /**
     * A player share request shows the pop with its bottom row visible, but only once details have
     * loaded.
     */
    @Override
    public void onUnhandledClick() {
        ensureSharePop();
        sharePop.setShowButtom(true);
        if (newsDetails != null) {
            sharePop.setShareVideoParams(newsDetails.getShorturl(), newsDetails.getSharetitle(), newsDetails.getImageurl(), newsDetails.getSummary(), newsDetails.getShorturl(), newsDetails.getNewsid(), newsDetails.getNewstype(), newsDetails.getMiniProgramShareObject());
            sharePop.show(parentLayout);
        }
    }

    @Override
    public void onBuyClick() {
    }


    /**
     * Both the ad back and the second back callback close the activity directly.
     */
    @Override
    public void onAdBackClick() {
        finish();
    }


    /**
     * Reports the page timer with newsId as a string when the player provides one.
     */
    @Override
    public void onShareData(PageTimer timer) {
        if (timer != null) {
            timer.stopAndReportAll(newsId + "");
        }
    }

    @Override
    public void onBackPressed2() {
        finish();
    }

    /**
     * Maps the player's platform string to a share call: "weixin" as a mini program,
     * "pengyouquan", "qq" or "weibo". Any other string only sets the share params.
     */
    @Override
    public void onShareTo(String platform) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(this);
        }
        sharePop.setShareParams(newsDetails.getSharetitle(), newsDetails.getShareimg(), newsDetails.getSummary(), newsDetails.getShorturl(), newsDetails.getMiniProgramShareObject());
        sharePop.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String platformStr) {
                ShareScoreHelper.shareScore(platformStr, newsId, 1, activity);
            }
        });
        if ("weixin".equals(platform)) {
            sharePop.shareWxMiniProgram(newsDetails.getMiniProgramShareObject());
        } else if ("pengyouquan".equals(platform)) {
            sharePop.setPengyouquan(false);
        } else if ("qq".equals(platform)) {
            sharePop.setQQ();
        } else if ("weibo".equals(platform)) {
            sharePop.setweibo();
        }

    }

    /**
     * The player's donate button follows the same login rule as the reward button.
     */
    @Override
    public void onDonate() {
        if (UserSession.getInstance().isLogined()) {//判断是否登录
            showRewardPay();
        } else {
            QuicklyLoginActivity.startLogin(this);
        }
    }

    @Override
    public void onVipBuyClick() {

    }


    /**
     * Receives results from the comment dialog and the follow and delete requests, and applies
     * them to comments, newsDetails and the views on the thread that created the activity.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes handled: 3 new comment, 4 reply, 14 comment count, 40 follow success, 5 follow
            // failure, 50 and 6 error toasts, 13 and 16 comment failure, and 20 delete success.
            switch (msg.what) {
                // Parses the JSON in "datas". On code 0 it builds a one-comment thread and puts it
                // at the front. A missing payload toasts a failure, and a non-zero code toasts the
                // server's error.
                case 3:
                    String data = msg.getData().getString("datas");
                    if (data != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        // The payload is a JSON string, so the shared Gson instance maps it to
                        // ItemCommentBean.
                        ItemCommentBean beans = gson.fromJson(data, ItemCommentBean.class);
                        if (beans != null) {
                            int code1 = beans.getCode();
                            String error = beans.getErrorMsg();
                            if (code1 == 0) {
                                ToastUtils.showToast(ShortVideoDetailsActivity.this, "评论成功");
                                // Missing score, title or UI type values default to -1 or null
                                // before going to the award dialog.
                                int score = msg.getData().getInt("iscoreChange", -1);
                                String title = msg.getData().getString("scoreTitle");
                                int UItype = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, score, UItype);
                                List<List<NewCommentBean.DatasBean>> data_data = new ArrayList<>();
                                List<NewCommentBean.DatasBean> data_data2 = new ArrayList<>();
                                // The new comment gets the VIP flag only for a logged-in user. Its
                                // status comes from the server's support value.
                                NewCommentBean.DatasBean comment = new NewCommentBean.DatasBean();
                                comment.setContent(beans.getDatas().getContent());
                                comment.setHeadimg(beans.getDatas().getHeadimg());
                                if (UserSession.getInstance().isLogined()) {
                                    comment.setVip(UserSession.getInstance().getVip());
                                }
                                comment.setNickname(beans.getDatas().getNickname());
                                comment.setProperty(beans.getDatas().getProperty());
                                comment.setCtime(beans.getDatas().getCtime());
                                comment.setPublishedtimestr(beans.getDatas().getPublishedtimestr());
                                comment.setId(beans.getDatas().getId());
                                comment.setStatus(beans.getDatas().getSupport());
                                comment.setMemcard(beans.getDatas().getMemcard());
                                comment.setReviewer(beans.getDatas().getReviewer());
                                // Inserting at index 0 moves every existing thread down by one, so
                                // positions read from older rows are off by one until the list
                                // rebinds them.
                                data_data2.add(0, comment);
                                data_data.add(0, data_data2);
                                comments.addAll(0, data_data);
                                commentAdapter.setComments(comments);
                                scrollView.scrollTo(0, commentList.getTop() + 100);
                                noCommentLayout.setVisibility(View.GONE);
                                commentList.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(ShortVideoDetailsActivity.this, error);
                            }
                        }
                    } else {
                        ToastUtils.showToast(ShortVideoDetailsActivity.this, "评论失败");
                    }
                    // Dropping the dialog after each result makes the next send or reply build a
                    // fresh dialog.
                    if (commentDialog != null) {
                        commentDialog = null;
                    }
                    break;
                // Adds the reply to the thread at replyPosition, right after the top comment. For
                // example, [A, r1, r2] becomes [A, new, r1, r2].
                case 4:
                    String msg4 = msg.getData().getString("datas");
                    if (msg4 != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean beans = gson.fromJson(msg4, ItemCommentBean.class);
                        if (beans != null) {
                            int code1 = beans.getCode();
                            String error = beans.getErrorMsg();
                            if (code1 == 0) {
                                ToastUtils.showToast(ShortVideoDetailsActivity.this, "回复成功");
                                int score = msg.getData().getInt("iscoreChange", -1);
                                String title = msg.getData().getString("scoreTitle");
                                int UItype = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, score, UItype);
                                // comments.get throws IndexOutOfBoundsException when replyPosition
                                // is outside the list.
                                List<NewCommentBean.DatasBean> datas_d = comments.get(replyPosition);
                                if (datas_d != null) {
                                    NewCommentBean.DatasBean comment = new NewCommentBean.DatasBean();
                                    comment.setContent(beans.getDatas().getContent());
                                    comment.setHeadimg(beans.getDatas().getHeadimg());
                                    if (UserSession.getInstance().isLogined()) {
                                        comment.setVip(UserSession.getInstance().getVip());
                                    }
                                    comment.setNickname(beans.getDatas().getNickname());
                                    comment.setProperty(beans.getDatas().getProperty());
                                    comment.setAtNickname(beans.getDatas().getAtNickname());
                                    comment.setCtime(beans.getDatas().getCtime());
                                    comment.setPublishedtimestr(beans.getDatas().getPublishedtimestr());
                                    comment.setId(beans.getDatas().getId());
                                    comment.setStatus(beans.getDatas().getSupport());
                                    comment.setMemcard(beans.getDatas().getMemcard());
                                    comment.setReviewer(beans.getDatas().getReviewer());
                                    // Index 1 puts the newest reply directly under the top
                                    // comment, ahead of the older replies.
                                    datas_d.add(1, comment);
                                    // Removing and adding the same inner list at the same index
                                    // leaves the order as it was, and the adapter is then told to
                                    // redraw.
                                    comments.remove(replyPosition);
                                    comments.add(replyPosition, datas_d);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(ShortVideoDetailsActivity.this, error);
                            }
                        }
                    } else {
                        ToastUtils.showToast(ShortVideoDetailsActivity.this, "回复评论失败");
                    }
                    if (commentDialog != null) {
                        commentDialog = null;
                    }
                    break;

                // Adds one to the badge's shown number, so the badge must hold plain digits when
                // this arrives.
                case 14:
                    ToastUtils.showToast(getApplicationContext(), "评论成功");
                    // For example, a badge showing "12" becomes "13". A capped "9999" becomes
                    // "10000".
                    commentCountView.setText((Integer.parseInt(commentCountView.getText().toString()) + 1) + "");
                    break;

                // Chooses its toast from the stored status before the update: 0 means a follow
                // succeeded, otherwise an unfollow. The server's status in arg1 then goes into
                // both the view and newsDetails.
                case 40:
                    String memberCode = newsDetails.getAuthor().getId();
                    // A follow shows an award dialog with defaults of -1 for missing values. Both
                    // outcomes post a ZhongshuohaoEvent and update the push follow record for the
                    // current user and this author.
                    if (newsDetails.getAuthor().getIsfollowed() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注成功");
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        int scores = msg.getData().getInt("iscoreChange", -1);
                        String titles = msg.getData().getString("scoreTitle");
                        int type_UI = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), titles, scores, type_UI);
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getUserid(), memberCode, true);
                    } else {
                        Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getUserid(), memberCode, false);
                    }
                    // The server's followStatus decides the final state, replacing the optimistic
                    // flip from onFollowClick.
                    int status = msg.arg1;
                    followView.setData(status);
                    newsDetails.getAuthor().setIsfollowed(status);
                    break;
                // Shows the failure text and closes the waiting pop that the delete flow opened.
                case 50:
                    String error1 = msg.getData().getString("errorMsg");
                    Toast.makeText(ShortVideoDetailsActivity.this, error1, Toast.LENGTH_SHORT).show();
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;

                // Restores the follow button from the unchanged stored status, undoing the
                // optimistic flip. The toast wording depends on whether that status is 0.
                case 5:
                    if (newsDetails.getAuthor().getIsfollowed() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注失败");
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "取消失败");
                    }
                    // newsDetails was not changed by the failed request, so its value is the state
                    // before the tap.
                    followView.setData(newsDetails.getAuthor().getIsfollowed());
                    break;
                // Shows the "errorMsg" text without touching any other state.
                case 6:
                    String error2 = msg.getData().getString("errorMsg");
                    Toast.makeText(ShortVideoDetailsActivity.this, error2, Toast.LENGTH_SHORT).show();
                    break;

                // Codes 16 and 13 both show the same comment-failure toast.
                case 16:
                case 13:
                    ToastUtils.showToast(getApplicationContext(), "评论失败");
                    break;
                // Removes the deleted comment as chosen by commentOnlyMode, toasts success,
                // switches between the list and the empty placeholder, and closes the waiting pop.
                case 20:
                    NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) msg.obj;
                    // Whole-thread mode removes the thread at the comment's position from
                    // comments. Reply mode passes position3 and position2 to the adapter.
                    if (commentOnlyMode) {
                        comments.remove(comment.getPosition());
                        commentAdapter.setComments(comments);
                    } else {
                        commentAdapter.removeReply(comment.getPosition3(), comment.getPosition2());
                    }
                    Toast.makeText(ShortVideoDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // When the last thread is removed, the placeholder is shown and the list is
                    // hidden.
                    if (comments.size() > 0) {
                        noCommentLayout.setVisibility(View.GONE);
                        commentList.setVisibility(View.VISIBLE);
                    } else {
                        noCommentLayout.setVisibility(View.VISIBLE);
                        commentList.setVisibility(View.GONE);
                    }
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;

            }
        }
    };


}
