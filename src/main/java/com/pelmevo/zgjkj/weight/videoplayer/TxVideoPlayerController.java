/*
 * Drives the overlay of a video player. It inflates the control layout and creates the main
 * player, plus a second ad player when setAdData gets a pre-roll, and registers itself as the
 * controller of each. The base controller then calls back with play-state, play-mode, progress and
 * gesture events, and this class answers mostly by toggling views. Clicks pass through one
 * onClick, which starts, pauses or resumes playback after network and login checks, opens ad
 * links, and hands share, buy, back and collection actions to ControllerCallBack or ViewCallBack.
 * updateProgress runs on the base class's progress timer and also applies the trial limit, the
 * floating ads and the pre-roll countdown. Live streams keep extra counters that decide when to
 * retry on their own and when to offer a lower-quality stream.
 */
package com.pelmevo.zgjkj.weight.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.adapters.LiveBsAdapter;
import com.pelmevo.zgjkj.adapters.LiveChangeAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.ui.floating.FloatingController;
import com.pelmevo.zgjkj.utils.CenteredImageSpan;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import player.PlayerSettings;

/**
 * One instance is the click listener for most child views and the SeekBar listener for both the
 * full bar and the mini bar, so onClick and onStopTrackingTouch branch on which view fired rather
 * than having one listener per view.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ImageView centerStartIcon;
    private ImageView coverImage;
    private FrameLayout centerStartLayout;
    private RelativeLayout topLayout;
    private RelativeLayout backTipsLayout;
    private RelativeLayout shareTipsLayout;
    private RelativeLayout rootLayout;

    private TextView titleText;
    private RelativeLayout listLayout;
    private RelativeLayout shareLayout;
    private LinearLayout collectionLayout;
    private LinearLayout bottomLayout;
    private TextView positionText;
    private TextView durationText;
    private SeekBar seekBar;
    private SeekBar miniSeekBar;
    private ImageView fullScreenIcon;
    private LinearLayout loadingLayout;
    private TextView loadingText;
    private LinearLayout changePositionLayout;
    private TextView changePositionText;
    private ProgressBar changePositionProgress;
    private LinearLayout changeBrightnessLayout;
    private ProgressBar changeBrightnessProgress;
    private LinearLayout changeVolumeLayout;
    private ProgressBar changeVolumeProgress;
    private LinearLayout errorLayout;
    private TextView retryText;
    private LinearLayout completedLayout;
    private TextView replayText;

    private ImageView gestureProgressIcon;

    private RelativeLayout adTopLayout;
    private RelativeLayout adRightLayout;
    private RelativeLayout adBackLayout;

    private ImageView adRightImage;

    private ImageView adRightCloseIcon;
    private ImageView adCenterCloseIcon;

    private ImageView bottomPlayIcon;

    private ImageView adCenterImage;
    private RelativeLayout adCenterLayout;
    private TextView adCenterText;

    private FrameLayout extendFrame;

    private LinearLayout noWifiLayout;
    private TextView noWifiText;
    private RecyclerView liveChangeList;
    private LiveChangeAdapter liveChangeAdapter;
    private TextView liveChangeText;
    private LinearLayout liveChangeLayout;
    private RelativeLayout liveChangeCloseLayout;
    private TextView liveModeText;
    private TextView speedText;
    private RecyclerView speedList;
    private LiveBsAdapter speedAdapter;

    private LinearLayout shareRightLayout;
    private LinearLayout shareCenterLayout;
    private View donateView;
    private LinearLayout donateLayout;
    private LinearLayout friendsLayout;
    private LinearLayout weixinLayout;
    private LinearLayout qqLayout;
    private LinearLayout weiboLayout;
    private RelativeLayout shareContainer;

    private RelativeLayout viewLayout;
    private LinearLayout replayLayout;

    private TextView shareTipsText;
    /**
     * When false, taps on bottomPlayIcon return at once. setAllow(false) also forces that icon
     * visible, so the blocked control stays on screen.
     */
    boolean allowPlay = true;

    private TextView liveAppointmentText;
    private TextView liveQiandaoText;
    private TextView qiandaoText;
    private View qiaodaoMiddleView;
    RelativeLayout qiandaoLayout;
    private ImageView muteButton;

    private RelativeLayout vipLayout;
    private TextView collegeBuyText;
    private TextView vipBuyText;
    private TextView vipDesText;
    private TextView wenan1Text;
    private TextView newUserText;
    private RelativeLayout buyLayout;
    private LinearLayout tryLayout;
    private TextView tryTimeText;
    private TextView tryDesText;
    private View vipView;

    private LottieAnimationView hongbaoView;
    private TextView hongbaoText;
    RelativeLayout speedLayout;

    private LinearLayout countdownLayout;
    private TextView countdownText;
    private ImageView volumeIcon;
    private ImageView muteIcon;
    private TextView skipAdText;

    private FrameLayout adContainer;

    /**
     * Read at every point where collectionLayout is shown again after a reset, a state change or a
     * mode change, so the collection button appears only while this is true and list mode is off.
     */
    private boolean showCollection = false;
    /**
     * Set by setMainPageAdViewController. In this mode setTopBottomVisible will not show the bars,
     * a tap on the root opens videoAdRouteUrl, completion resets the overlay instead of showing
     * the share panel, and the mute button and mini bar follow the play state.
     */
    private boolean mainPageMode = false;


    /**
     * Created on first use by startDismissTimer and reused after that. It hides the bars 8 s after
     * they are shown, but its finish handler does nothing while an ad player exists.
     */
    private CountDownTimer dismissTimer;

    /**
     * Applies to collectionLayout straight away, even when setList(true) has hidden it, so call
     * order decides the result: setList(true) followed by setShowCollection(true) leaves the
     * button visible.
     */
    public void setShowCollection(boolean showCollection) {
        this.showCollection = showCollection;
        if (showCollection) {
            collectionLayout.setVisibility(VISIBLE);
        } else {
            collectionLayout.setVisibility(GONE);
        }
    }

    /**
     * When the list is non-empty, the entry at currentVideoIndex supplies the url for whichever
     * player setNiceVideoPlayer or setNiceVideoPlayer1 attaches; the index is not range-checked
     * against the list.
     */
    private List<VideoSource> videoList;
    private int currentVideoIndex;

    private CollegeGetShfeUrlBean.DatasBean.AdData adData;
    /**
     * updateProgress overwrites floatingAds, currentFloatingAd and floatingAdIndex on each pass
     * over the floating ads, so they name the last ad it examined. The right-hand close button
     * marks that ad as not visible through these fields.
     */
    private List<CollegeGetShfeUrlBean.DatasBean.AdData.Adbean> floatingAds;
    private CollegeGetShfeUrlBean.DatasBean.AdData.Adbean currentFloatingAd;
    private int floatingAdIndex;

    /**
     * Opened when the root is tapped in main-page mode, but only for a logged-in user whose player
     * is not idle.
     */
    private String videoAdRouteUrl;
    /**
     * Set by updateProgress to the link of the floating ad it is showing, and opened when
     * adRightLayout is tapped.
     */
    private String adRouteUrl;

    /**
     * tryLength is the free trial in seconds and is compared with position / 1000 in
     * updateProgress. tryType picks which paywall buttons and texts appear once the trial ends; 0,
     * 5 and 6 have their own layouts and any other value gets the fallback.
     */
    private int tryLength;
    private int tryType;
    private int tryMode;

    /**
     * Quality list shared by reference with liveChangeAdapter, so changing it and calling
     * notifyDataSetChanged updates the list on screen. Each entry carries a selected flag, and the
     * selected one sets liveQuality. setLiveChangeDatas appends, so repeated calls add entries.
     */
    private List<CollegeGetShfeUrlBean.DatasBean.Urls> liveChangeUrls = new ArrayList<>();

    /**
     * Speed choices shown by speedAdapter; the entry marked selected is the one whose label is on
     * speedText.
     */
    private List<CollegeGetShfeUrlBean.DatasBean.Urls> speedUrls = new ArrayList<>();

    private final Context context;

    /**
     * Goes up by one on each updateProgress tick while the player is playing and is reset on the
     * idle state and by resetWatchedTime. getVideoTime multiplies it by 1000, which counts each
     * tick as one second.
     */
    private int watchedSeconds = 0;

    // 直播出错后自动重试的次数
    private int autoRetryCount = 0;

    /**
     * Counts live buffering events that come within 5000 ms of the previous one, as measured by
     * elapsedMillis. When it reaches exactly 3 the quality-change prompt is offered and the count
     * starts again from 0. ElapsedTimeTask also clears it once more than 5 s pass.
     */
    private int errorRetryCount = 0;

    // 距上次缓冲经过的毫秒数
    private int elapsedMillis = 0;
    /**
     * Main-thread handler whose only job here is to schedule ElapsedTimeTask; the dispatchMessage
     * override passes every message straight to the superclass.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };
    /**
     * The single ElapsedTimeTask instance. It is created on the first playing state, posted again
     * on each later one, and removed by onRelease and by the live buffering branch.
     */
    private TxVideoPlayerController.ElapsedTimeTask hideTask;
    /**
     * Set to 1, 2, 3 or 4 for a selected stream of type ud, hd, sd or ld (or the matching label).
     * Only 4 is tested: at 4, repeated buffering no longer offers the quality-change prompt.
     */
    private int liveQuality;

    /**
     * Both callbacks are optional. Every call site in this class checks for null first, so without
     * them the matching taps simply do nothing.
     */
    private ControllerCallBack controllerCallBack;
    private ViewCallBack viewCallBack;

    /**
     * Views that belong to the host screen. onPlayStateChanged shows or hides them for each state
     * and skips them when they were never supplied.
     */
    private TextView tempPlayNumText;
    private ImageView tempVipFlagImage;

    /**
     * Called with the raw state before onPlayStateChanged updates any view, so a listener sees the
     * state before the overlay reacts to it.
     */
    public interface StateChangeListener {
        void onStateChanged(int state);
    }

    /**
     * Called with the raw mode before onPlayModeChanged rearranges the overlay.
     */
    public interface ModeChangeListener {
        void onModeChanged(int mode);
    }

    public StateChangeListener stateListener;
    public ModeChangeListener modeListener;


    /**
     * onPlayClick fires on each accepted tap of a play control, after the empty-url check and
     * before the player is started, paused or resumed. The other two methods belong to the
     * check-in and appointment buttons.
     */
    public interface ViewCallBack {
        void onPlayClick(View view);
        void onQiandaoClick(View view);
        void onYuyueClick(View view);
    }

    /**
     * onLoginRequired is called whenever a play control is tapped while url is empty. The two
     * default methods let an implementer skip collection and back handling.
     */
    public interface ControllerCallBack {
        void onUnhandledClick();
        void onShareData(PageTimer pageTimer);
        void onLoginRequired();
        void onAdBackClick();
        void onShareTo(String to);

        void onDonate();

        void onBuyClick();

        void onVipBuyClick();

        default void onCollectionClick() {
        }

        default void onBackPressed2() {
        }
    }

    /**
     * Each constructor stores context before initViews runs, because initViews inflates from it
     * and checks which Activity it is.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void setVideoAdRouteUrl(String videoAdRouteUrl) {
        this.videoAdRouteUrl = videoAdRouteUrl;
    }

    /**
     * Rebuilds the six speed entries with 1.0X selected, installs a new adapter and resets the
     * label, using the same listeners that initViews sets. It does not call player.setSpeed, so a
     * speed already applied to the player stays in force while the list and label show the default
     * again.
     */
    public void setupSpeedList() {
        speedUrls.clear();
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("2.0X", false, 2.0f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.5X", false, 1.5f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.25X", false, 1.25f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.0X", true, 1f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.75X", false, 0.75f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.5X", false, 0.5f));
        speedAdapter = new LiveBsAdapter(getContext(), speedUrls);
        speedList.setAdapter(speedAdapter);
        speedText.setText("倍速");
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE and VISIBLE are handled; if the layout is INVISIBLE, a tap leaves it
                // as it is.
                if (speedLayout.getVisibility() == GONE) {
                    speedLayout.setVisibility(VISIBLE);
                } else if (speedLayout.getVisibility() == VISIBLE) {
                    speedLayout.setVisibility(GONE);
                }
            }
        });

        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                speedLayout.setVisibility(GONE);
                // Marks only the tapped row as selected. Setting the same object back into the
                // list keeps it unchanged; notifyDataSetChanged is what redraws the check marks.
                for (int index = 0; index < speedUrls.size(); index++) {
                    CollegeGetShfeUrlBean.DatasBean.Urls urls = speedUrls.get(index);
                    if (index == position) {
                        urls.setSelected(true);
                        speedText.setText(urls.getName());

                        player.setSpeed(urls.getSpeed());
                    } else {
                        urls.setSelected(false);
                    }
                    speedUrls.set(index, urls);
                }
                speedAdapter.notifyDataSetChanged();
            }
        });
    }

    public FrameLayout getFmextend() {
        return extendFrame;
    }

    public View getmCenterStart() {
        return centerStartLayout;
    }

    private boolean listMode = false;

    /**
     * In list mode the share, collection and list buttons are hidden, and the state callbacks
     * check listMode before showing them again.
     */
    public void setList(boolean isList) {
        listMode = isList;
        if (!listMode) {
            shareLayout.setVisibility(VISIBLE);
            collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
            listLayout.setVisibility(VISIBLE);
        } else {
            shareLayout.setVisibility(GONE);
            collectionLayout.setVisibility(GONE);
            listLayout.setVisibility(GONE);
        }
    }

    public void hideShareLayout() {
        shareContainer.setVisibility(GONE);
    }

    /**
     * Only sets the flag and hides the title. The live-specific layout appears later, when the
     * state and mode callbacks read isLive.
     */
    public void setLive(boolean live) {
        isLive = live;
        titleText.setVisibility(GONE);
    }

    /**
     * Whole minutes come from integer division: 300 s shows 5 minutes and 150 s shows 2. Zero or a
     * negative value hides the trial strip and, in updateProgress, turns the trial check off.
     */
    public void setTryLength(int tryLengthParam) {
        this.tryLength = tryLengthParam;
        if (tryLength > 0) {
            tryLayout.setVisibility(VISIBLE);
            tryTimeText.setText("可试看" + tryLength / 60 + "分钟 ");
        } else {
            tryLayout.setVisibility(GONE);
        }
    }

    public void setTryMode(int tryTypeParam, int tryModeParam) {
        this.tryType = tryTypeParam;
        this.tryMode = tryModeParam;
    }

    /**
     * The layout must be inflated before any findViewById call. The player is created here, before
     * updateMuteIcon and the adapter listeners, all of which use player.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.tx_video_palyer_controller, this, true);

        rootLayout = (RelativeLayout) findViewById(R.id.rlPraent);
        rootLayout.setOnTouchListener(this);
        rootLayout.setOnClickListener(this);

        extendFrame = (FrameLayout) findViewById(R.id.fmextend);

        networkHintText = (TextView) findViewById(R.id.tv_mobile_network_hint);

        miniSeekBar = (SeekBar) findViewById(R.id.gone_progress);
        miniSeekBar.setOnSeekBarChangeListener(this);
        // Returning true consumes the touch, so the mini bar cannot be dragged while
        // isSeekEnabled() is false; returning false lets the SeekBar handle the drag.
        miniSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不允许拖动时拦截触摸
                return !isSeekEnabled();
            }
        });

        centerStartLayout = (FrameLayout) findViewById(R.id.center_start);
        centerStartIcon = new ImageView(getContext());
        centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52play);
        FrameLayout.LayoutParams centerStartIconParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // For these two hosts the default play icon is never added, so the center frame shows
        // nothing until setCenterStartView supplies a view.
        if (!(context instanceof CollegeCurriculumActivity)
                && !(context instanceof VideoLiveActivity)) {
            centerStartLayout.addView(centerStartIcon, 0, centerStartIconParams);
        }

        coverImage = (ImageView) findViewById(R.id.image);
        topLayout = (RelativeLayout) findViewById(R.id.top);
        listLayout = (RelativeLayout) findViewById(R.id.list);

        backTipsLayout = (RelativeLayout) findViewById(R.id.back_tips);
        backTipsLayout.setOnClickListener(this);
        shareTipsLayout = (RelativeLayout) findViewById(R.id.share_tips);
        shareTipsLayout.setOnClickListener(this);

        titleText = (TextView) findViewById(com.hys.utils.R.id.title);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);

        positionText = (TextView) findViewById(R.id.position);
        durationText = (TextView) findViewById(R.id.duration);
        seekBar = (SeekBar) findViewById(R.id.seek);
        fullScreenIcon = (ImageView) findViewById(R.id.full_screen);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        loadingText = (TextView) findViewById(R.id.load_text);
        changePositionLayout = (LinearLayout) findViewById(R.id.change_position);
        changePositionText = (TextView) findViewById(R.id.change_position_current);
        changePositionProgress = (ProgressBar) findViewById(R.id.change_position_progress);
        changeBrightnessLayout = (LinearLayout) findViewById(R.id.change_brightness);
        changeBrightnessProgress = (ProgressBar) findViewById(R.id.change_brightness_progress);
        changeVolumeLayout = (LinearLayout) findViewById(R.id.change_volume);
        changeVolumeProgress = (ProgressBar) findViewById(R.id.change_volume_progress);
        errorLayout = (LinearLayout) findViewById(R.id.error);
        retryText = (TextView) findViewById(R.id.retry);

        collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);
        collectionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "课程收藏+++++++++++++ ");
                if (controllerCallBack != null) {
                    controllerCallBack.onCollectionClick();
                }
            }
        });
        collectionIcon = (ImageView) findViewById(R.id.iv_collection);

        completedLayout = (LinearLayout) findViewById(R.id.completed);

        replayText = (TextView) findViewById(R.id.replay);
        shareLayout = (RelativeLayout) findViewById(R.id.share);
        shareIcon = (ImageView) findViewById(R.id.image_share_icon);

        gestureProgressIcon = (ImageView) findViewById(R.id.gesture_iv_progress);

        adContainer = (FrameLayout) findViewById(R.id.guangGaoPlayer);
        adContainer.setOnClickListener(this);
        FrameLayout fyVideoPlayer = (FrameLayout) findViewById(R.id.fyVideoPlayer);

        // The player is built only when the base class has none yet, so an existing player is
        // neither replaced nor added to the layout a second time.
        if (player == null) {
            // 根据全局配置初始化播放器
            player = PlayerSettings.getInstance().getPlayerType() == 0 ?
                    new NiceVideoPlayer(getContext()) :
                    new AliNiceVideoPlayer(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fyVideoPlayer.addView((View) player, params);
            // setController(this) makes the player send its state, mode and progress callbacks to
            // this instance; without it the overlay would never change.
            player.setController(this);
        }

        listLayout.setOnClickListener(this);
        centerStartLayout.setOnClickListener(this);
        listLayout.setOnClickListener(this);
        fullScreenIcon.setOnClickListener(this);
        retryText.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        replayText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不允许拖动时拦截触摸
                return !isSeekEnabled();
            }
        });

        skipAdText = (TextView) findViewById(R.id.tv_countdown2);
        skipAdText.setOnClickListener(this);
        volumeIcon = (ImageView) findViewById(R.id.iv_countdown);
        volumeIcon.setOnClickListener(this);
        muteIcon = (ImageView) findViewById(R.id.iv_countdown1);
        muteIcon.setOnClickListener(this);
        countdownText = (TextView) findViewById(R.id.tv_countdown1);
        countdownLayout = (LinearLayout) findViewById(R.id.rl_countdown);

        adCenterLayout = (RelativeLayout) findViewById(R.id.rl_ad_center);
        adCenterLayout.setOnClickListener(this);
        adRightLayout = (RelativeLayout) findViewById(R.id.rl_ad_right);
        adRightLayout.setOnClickListener(this);
        adCenterImage = (ImageView) findViewById(R.id.iv_ad_center);

        adCenterCloseIcon = (ImageView) findViewById(R.id.iv_ad_close_center);
        adCenterCloseIcon.setOnClickListener(this);
        adCenterText = (TextView) findViewById(R.id.tv_ad_center);

        adRightImage = (ImageView) findViewById(R.id.iv_ad_right);

        adRightCloseIcon = (ImageView) findViewById(R.id.iv_ad_close_right);
        adRightCloseIcon.setOnClickListener(this);

        bottomPlayIcon = (ImageView) findViewById(R.id.iv_bottom_play);
        bottomPlayIcon.setOnClickListener(this);
        // The saved isMuteMode flag picks which of the two ad volume icons starts visible. Exactly
        // one of them is shown, and a tap on either swaps them and stores the flag again.
        if (ApplicationData.instance.sharedPrefs.getBoolean("isMuteMode", false)) {
            muteIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.GONE);
        } else {
            muteIcon.setVisibility(View.GONE);
            volumeIcon.setVisibility(View.VISIBLE);
        }

        noWifiLayout = (LinearLayout) findViewById(R.id.rl_nowifi);
        noWifiText = (TextView) findViewById(R.id.tv_nowifi);
        noWifiText.setOnClickListener(this);

        adTopLayout = (RelativeLayout) findViewById(R.id.ad_top);
        adBackLayout = (RelativeLayout) findViewById(R.id.ad_back);
        adBackLayout.setOnClickListener(this);

        liveChangeList = (RecyclerView) findViewById(R.id.list_change);
        liveChangeList.setLayoutManager(new LinearLayoutManager(getContext()));
        liveChangeAdapter = new LiveChangeAdapter(getContext(), liveChangeUrls);
        liveChangeList.setAdapter(liveChangeAdapter);
        // Releases the current player and posts event 22 with the chosen url, so whoever handles
        // that event loads the new stream; this class does not start playback itself.
        liveChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                player.release();
                EventBusHelper.postEvent(22, liveChangeUrls.get(position).getUrl());
                liveChangeList.setVisibility(GONE);
                liveChangeText.setVisibility(View.GONE);
                for (int index = 0; index < liveChangeUrls.size(); index++) {
                    CollegeGetShfeUrlBean.DatasBean.Urls urls = liveChangeUrls.get(index);
                    if (index == position) {
                        urls.setSelected(true);
                        // Maps the stream type to a label and a liveQuality value. A type outside
                        // ud, hd, sd and ld leaves both as they were while still marking the row
                        // selected.
                        switch (liveChangeUrls.get(index).getType()) {
                            case "ud":
                                liveChangeText.setText("超清");
                                liveQuality = 1;
                                break;
                            case "hd":
                                liveChangeText.setText("高清");
                                liveQuality = 2;
                                break;
                            case "sd":
                                liveChangeText.setText("标清");
                                liveQuality = 3;
                                break;
                            case "ld":
                                liveChangeText.setText("流畅");
                                liveQuality = 4;
                                break;
                        }


                        liveModeText.setText("请切换流畅模式");
                    } else {
                        urls.setSelected(false);
                    }
                    liveChangeUrls.set(index, urls);
                }
                adapter.notifyDataSetChanged();
            }
        });
        liveChangeText = (TextView) findViewById(R.id.tv_change);
        liveChangeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveChangeList.getVisibility() == GONE) {
                    liveChangeList.setVisibility(View.VISIBLE);
                } else if (liveChangeList.getVisibility() == VISIBLE) {
                    liveChangeList.setVisibility(GONE);
                }
            }
        });
        liveChangeLayout = (LinearLayout) findViewById(R.id.ll_live_change);
        // Steps down one entry from the selected quality. For [ud selected, hd, sd, ld] a tap
        // releases the player, posts the hd url, labels it 高清, sets liveQuality to 2 and moves the
        // selected flag. If the last entry is selected, nextUrl stays null and the prompt just
        // closes.
        liveChangeLayout.setOnClickListener(new OnClickListener() {
            private int selectedIndex;
            private int currentIndex;
            private CollegeGetShfeUrlBean.DatasBean.Urls nextUrl;
            private CollegeGetShfeUrlBean.DatasBean.Urls currentUrl;

            @Override
            public void onClick(View v) {
                // nextUrl is cleared on each tap, but the index fields and currentUrl keep their
                // old values, so they are only read when this pass found a selected entry with one
                // after it.
                nextUrl = null;
                for (int index = 0; index < liveChangeUrls.size(); index++) {
                    if (liveChangeUrls.get(index).isSelected()) {
                        currentIndex = index;
                        currentUrl = liveChangeUrls.get(index);
                        if (index < liveChangeUrls.size() - 1) {
                            selectedIndex = index;
                            nextUrl = liveChangeUrls.get(index + 1);
                        }
                    }
                }
                liveChangeLayout.setVisibility(GONE);
                if (nextUrl != null) {
                    player.release();
                    EventBusHelper.postEvent(22, nextUrl.getUrl());
                    liveChangeText.setText(nextUrl.getName());
                    // This switch matches on the entry's display name, while the list's own click
                    // handler matches on type, so the names in the data must use these exact
                    // labels for liveQuality to change.
                    switch (nextUrl.getName()) {
                        case "超清":
                            liveQuality = 1;
                            break;
                        case "高清":
                            liveQuality = 2;
                            break;
                        case "标清":
                            liveQuality = 3;
                            break;
                        case "流畅":
                            liveQuality = 4;
                            break;
                    }
                    nextUrl.setSelected(true);
                    liveChangeUrls.set(selectedIndex, nextUrl);
                    currentUrl.setSelected(false);
                    liveChangeUrls.set(currentIndex, currentUrl);
                    liveChangeAdapter.notifyDataSetChanged();
                }
            }
        });
        liveChangeCloseLayout = (RelativeLayout) findViewById(R.id.rl_live_change_close);
        // Closes the prompt without changing the stream or the selected flags.
        liveChangeCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                liveChangeLayout.setVisibility(GONE);
            }
        });
        liveModeText = (TextView) findViewById(R.id.tv_live_mode);

        shareRightLayout = (LinearLayout) findViewById(R.id.ll_fenxiang_right);
        shareCenterLayout = (LinearLayout) findViewById(R.id.ll_fenxiang_center);
        donateView = findViewById(R.id.view_dashang);
        donateLayout = (LinearLayout) findViewById(R.id.ll_dashang);
        donateLayout.setOnClickListener(this);
        friendsLayout = (LinearLayout) findViewById(R.id.ll_pengyouquan);
        friendsLayout.setOnClickListener(this);
        weixinLayout = (LinearLayout) findViewById(R.id.ll_weixin);
        weixinLayout.setOnClickListener(this);
        qqLayout = (LinearLayout) findViewById(R.id.ll_qq);
        qqLayout.setOnClickListener(this);
        weiboLayout = (LinearLayout) findViewById(R.id.ll_weibo);
        weiboLayout.setOnClickListener(this);
        shareContainer = (RelativeLayout) findViewById(R.id.rl_fenxiang);

        replayLayout = (LinearLayout) findViewById(R.id.ll_chongbo);
        replayLayout.setOnClickListener(this);

        viewLayout = (RelativeLayout) findViewById(R.id.rl_view);

        shareTipsText = (TextView) findViewById(R.id.tv_share_tips);

        qiaodaoMiddleView = findViewById(R.id.view_qiaodao_middle);

        liveQiandaoText = (TextView) findViewById(R.id.tv_zhibo_qiaodao);
        qiandaoText = (TextView) findViewById(R.id.tv_live_qiandao);
        qiandaoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewCallBack != null) {
                    viewCallBack.onQiandaoClick(v);
                }
            }
        });
        liveAppointmentText = (TextView) findViewById(R.id.tv_live_yuyue);
        liveAppointmentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewCallBack != null) {
                    viewCallBack.onYuyueClick(v);
                }
            }
        });
        qiandaoLayout = (RelativeLayout) findViewById(R.id.rl_qiandao);
        muteButton = (ImageView) findViewById(R.id.video_player_control_muteplay_img);
        muteButton.setOnClickListener(this);
        // Called only after the player exists, because it reads player.getPlayMute().
        updateMuteIcon();


        vipLayout = (RelativeLayout) findViewById(R.id.rl_vip);
        collegeBuyText = (TextView) findViewById(R.id.tv_college_buy);
        vipBuyText = (TextView) findViewById(R.id.tv_vip_buy);
        newUserText = (TextView) findViewById(R.id.tv_new_user);
        vipDesText = (TextView) findViewById(R.id.tv_vip_des);
        wenan1Text = (TextView) findViewById(R.id.tv_wenan1);
        buyLayout = (RelativeLayout) findViewById(R.id.rl_buy);
        tryLayout = (LinearLayout) findViewById(R.id.ll_shikan);

        collegeBuyText.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        tryLayout.setOnClickListener(this);
        tryTimeText = (TextView) findViewById(R.id.tv_shikan_time);
        tryDesText = (TextView) findViewById(R.id.tv_shikan_des);

        vipView = findViewById(R.id.view_vip);

        hongbaoView = (LottieAnimationView) findViewById(R.id.iv_hongbao_controller);
        hongbaoText = (TextView) findViewById(R.id.tv_hongbao_controller);

        speedList = (RecyclerView) findViewById(R.id.list_bs);
        speedLayout = (RelativeLayout) findViewById(R.id.rl_bs);
        speedList.setLayoutManager(new LinearLayoutManager(getContext()));
        speedText = (TextView) findViewById(R.id.tv_video_bs);
        // Same six entries as setupSpeedList, with 1.0X selected to match a player that starts at
        // normal speed.
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("2.0X", false, 2.0f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.5X", false, 1.5f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.25X", false, 1.25f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.0X", true, 1f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.75X", false, 0.75f));
        speedUrls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.5X", false, 0.5f));
        speedAdapter = new LiveBsAdapter(getContext(), speedUrls);
        speedList.setAdapter(speedAdapter);
        speedText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speedLayout.getVisibility() == GONE) {
                    speedLayout.setVisibility(View.VISIBLE);
                } else if (speedLayout.getVisibility() == VISIBLE) {
                    speedLayout.setVisibility(GONE);
                }
            }
        });

        // Applies the speed to the player at once and closes the list. The selected flags are
        // rewritten so exactly one row, the tapped one, shows as chosen.
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                speedLayout.setVisibility(GONE);
                for (int index = 0; index < speedUrls.size(); index++) {
                    CollegeGetShfeUrlBean.DatasBean.Urls urls = speedUrls.get(index);
                    if (index == position) {
                        urls.setSelected(true);
                        speedText.setText(urls.getName());

                        player.setSpeed(urls.getSpeed());
                    } else {
                        urls.setSelected(false);
                    }
                    speedUrls.set(index, urls);
                }
                speedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * true hides the share hint text and false shows it.
     */
    public void setGonShare(boolean isGone) {
        if (isGone) {
            shareTipsText.setVisibility(GONE);
        } else {
            shareTipsText.setVisibility(VISIBLE);
        }
    }

    public void setQiaoDaoVisible(boolean isVisible) {
        if (isVisible) {
            qiandaoLayout.setVisibility(VISIBLE);
        } else {
            qiandaoLayout.setVisibility(GONE);
        }
    }

    /**
     * Hiding also hides qiaodaoMiddleView, but showing does not bring it back, so after a hide and
     * a show the divider stays gone.
     */
    public void setQiaoDaoButtonVisible(boolean isVisible) {
        if (isVisible) {
            qiandaoText.setVisibility(VISIBLE);
            liveQiandaoText.setVisibility(VISIBLE);
        } else {
            qiandaoText.setVisibility(GONE);
            qiaodaoMiddleView.setVisibility(GONE);
            liveQiandaoText.setVisibility(GONE);
        }
    }

    private ImageView shareIcon;

    public void setShareImageIcon(@DrawableRes int resId) {
        shareIcon.setImageResource(resId);
    }

    private ImageView collectionIcon;

    /**
     * Sets any icon, while setCollectionIconStatus picks one of two fixed icons from a boolean.
     */
    public void setCollectionIcon(@DrawableRes int resId) {
        collectionIcon.setImageResource(resId);
    }

    public void setCollectionIconStatus(boolean isCollection) {
        if (isCollection) {
            collectionIcon.setImageResource(R.drawable.course_collection1);
        } else {
            collectionIcon.setImageResource(R.drawable.course_collection);
        }
    }

    @Override
    public void setTitle(String title) {
        // The title is parsed as HTML, so a plain title with characters such as < or & is shown
        // after HTML parsing, not character for character.
        titleText.setText(Html.fromHtml(title));
    }

    @Override
    public void setTitle(Spannable spannable) {
        // The drawable's bounds must be set, because an image span draws with the drawable's
        // bounds; here they are its minimum size.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.lable_yuanchuang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
        // The span covers index 0 to 1, so the Spannable needs at least one character, and the
        // badge is drawn in place of that first character.
        spannable.setSpan(imageSpan, 0, 1, 1);
        titleText.setText(spannable);
    }

    @Override
    public ImageView getCoverView() {
        return coverImage;
    }

    @Override
    public void setImage(@DrawableRes int resId) {
        coverImage.setImageResource(resId);
    }

    @Override
    public void setNiceVideoPlayer(VideoPlayer videoPlayer) {
        super.setNiceVideoPlayer(videoPlayer);
        // When a video list is present, the attached main player gets the current entry's url
        // straight away; an empty or null list leaves it without a source.
        if (videoList != null && videoList.size() > 0) {
            player.setUp(videoList.get(currentVideoIndex).url);
        }
    }

    @Override
    public void setNiceVideoPlayer1(VideoPlayer videoPlayer) {
        super.setNiceVideoPlayer1(videoPlayer);
        if (videoList != null && videoList.size() > 0) {
            // Same as setNiceVideoPlayer, but the url goes to adPlayer, the player attached
            // through the second controller slot.
            adPlayer.setUp(videoList.get(currentVideoIndex).url);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Also stops ElapsedTimeTask, so no elapsed-time ticks keep running once the player is
        // released.
        handler.removeCallbacks(hideTask);
    }

    public void showNetworkHint() {
        // Shows the mobile-network hint for 3000 ms, and only when the active network is not
        // Wi-Fi.
        if (!isWifiConnected(context)) {
            if (networkHintText != null) {
                networkHintText.setVisibility(VISIBLE);
                rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        networkHintText.setVisibility(GONE);

                    }
                }, 3000);
            }
        }
    }

    /**
     * Returns true only when there is an active network and its type is TYPE_WIFI; with no active
     * network it returns false.
     */
    private static boolean isWifiConnected(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Runs on each play-state change from the base controller and reshapes the overlay for that
     * state. It returns false only on the branch that closes a failed pre-roll ad and hands over
     * to the main player; every other path returns true.
     */
    @Override
    public boolean onPlayStateChanged(int playState) {
        Log.d("VIDEO", "playState：" + playState);
        if (stateListener != null) {
            stateListener.onStateChanged(playState);
        }
        switch (playState) {
            case -1:
                // When the error comes from the ad player, the ad is removed and the main player
                // starts at the ad's insertion point, and the normal error overlay is not shown.
                // Like the other ad paths, this reads adData without a null check.
                if (adPlayer != null && adPlayer.isError()) {
                    adContainer.setVisibility(GONE);
                    adPlayer.saveAndReset();
                    adPlayer = null;
                    if (player != null) {
                        player.startFrom(adData.getAdPosition());
                    }
                    return false;
                }
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(VISIBLE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                cancelProgressTimer();
                setTopBottomVisible(false);
                topLayout.setVisibility(VISIBLE);

                // A live stream retries on its own up to five times, each time by simulating a tap
                // on the center play control. For example, the 5th error still retries and the 6th
                // shows errorLayout. Only the retry button sets autoRetryCount back to 0.
                if (isLive) {
                    autoRetryCount++;
                    if (autoRetryCount <= 5) {
                        // Posting the click defers it until this callback has returned, so the new
                        // start does not run inside the error callback.
                        centerStartLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                centerStartLayout.performClick();
                            }
                        });
                    } else {
                        errorLayout.setVisibility(VISIBLE);
                    }
                } else {
                    errorLayout.setVisibility(VISIBLE);
                }

                // With no connection at all, the error layout is shown even on live streams that
                // are still retrying on their own.
                if (!NetworkUtils.isConnected()) {
                    errorLayout.setVisibility(VISIBLE);
                }

                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                    listLayout.setVisibility(VISIBLE);
                }
                // 不中断，继续按播放完成处理
            case 7:
                // Also reached by falling through from the error branch. The player.isCompleted()
                // check below keeps the share panel from appearing for an error, while the shared
                // cleanup and onRelease still run.
                if (mainPageMode) {
                    muteButton.setVisibility(GONE);
                    miniSeekBar.setVisibility(GONE);
                }
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(VISIBLE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                if (isLive) {
                    liveChangeLayout.setVisibility(GONE);
                }
                if (player != null && player.isCompleted()) {
                    if (!isLive && !mainPageMode) {
                        // 0 shows the share container, 1 hides it, and any other value leaves it
                        // as it was.
                        if (completeShareMode == 0) {
                            shareContainer.setVisibility(VISIBLE);
                        } else if (completeShareMode == 1) {
                            shareContainer.setVisibility(GONE);
                        }
                        bottomPlayIcon.setVisibility(GONE);
                        // Hosts other than the curriculum and VideoActivity screens get the
                        // right-hand share column; those two get the centered share row with the
                        // donate and view parts hidden.
                        if (!(context instanceof CollegeCurriculumActivity)
                                && !(context instanceof VideoActivity)) {
                            shareCenterLayout.setVisibility(GONE);
                            shareRightLayout.setVisibility(VISIBLE);
                        } else {
                            donateLayout.setVisibility(GONE);
                            shareCenterLayout.setVisibility(VISIBLE);
                            shareRightLayout.setVisibility(GONE);
                            donateView.setVisibility(GONE);
                            viewLayout.setVisibility(GONE);
                        }
                    } else {
                        // Live streams and main-page mode skip the share panel and go straight
                        // back to the reset overlay.
                        onPlayReset();
                        miniSeekBar.setVisibility(GONE);
                    }
                }
                cancelProgressTimer();
                setTopBottomVisible(false);
                coverImage.setVisibility(VISIBLE);
                completedLayout.setVisibility(VISIBLE);
                // The base onRelease runs and ElapsedTimeTask is removed, so completion and error
                // both end with no elapsed-time ticks pending.
                onRelease();
                break;
            case 0:
                // The watched-time counter starts again from 0 for each new playback.
                watchedSeconds = 0;
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(VISIBLE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(VISIBLE);
                }
                if (mainPageMode) {
                    muteButton.setVisibility(GONE);
                }
                break;
            case 1:
                if (mainPageMode) {
                    miniSeekBar.setVisibility(VISIBLE);
                }
                // While the ad player is preparing, its top bar and skip text are hidden, so the
                // skip button cannot be tapped before the ad has loaded.
                if (adPlayer != null && adPlayer.isPreparing()) {
                    adTopLayout.setVisibility(GONE);
                    skipAdText.setVisibility(GONE);
                }

                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }

                // Shows the preparing text and hides the error, completed, bottom, speed and
                // center views, so a retry after an error or completion starts from a clean
                // overlay.
                loadingLayout.setVisibility(VISIBLE);

                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                    listLayout.setVisibility(VISIBLE);
                }

                loadingText.setText("正在准备...");
                errorLayout.setVisibility(GONE);
                completedLayout.setVisibility(GONE);
                bottomLayout.setVisibility(GONE);
                speedLayout.setVisibility(GONE);
                centerStartLayout.setVisibility(GONE);

                if (player != null && player.isPreparing()) {
                    shareContainer.setVisibility(GONE);
                }
                break;
            case 2:
                updateMuteIcon();
                if (mainPageMode) {
                    muteButton.setVisibility(VISIBLE);
                    miniSeekBar.setVisibility(View.VISIBLE);
                }
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                if (adPlayer != null) {
                    // In the curriculum screen the ad follows the saved mute choice;
                    // setMuteMode(0) is the same call the volume icon makes when it mutes.
                    if (ApplicationData.instance.sharedPrefs.getBoolean("isMuteMode", false) && context instanceof CollegeCurriculumActivity) {

                        adPlayer.setMuteMode(0);
                    }
                    // Once the ad is prepared its bar replaces the normal top bar, and the play
                    // icon, times and seek bar become INVISIBLE rather than GONE, so the
                    // full-screen icon keeps its place.
                    if (adPlayer.isPrepared()) {
                        adTopLayout.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        fullScreenIcon.setVisibility(View.VISIBLE);

                        bottomPlayIcon.setVisibility(View.INVISIBLE);
                        positionText.setVisibility(View.INVISIBLE);
                        durationText.setVisibility(View.INVISIBLE);
                        seekBar.setVisibility(View.INVISIBLE);
                    }
                }

                // The bottom play icon stays only on the curriculum screen and on
                // VideoLiveActivity when it is not live; in every other case it is GONE.
                if (player.isPrepared()) {
                    if (!(context instanceof CollegeCurriculumActivity)
                            && (!(context instanceof VideoLiveActivity) || isLive)) {
                        bottomPlayIcon.setVisibility(View.GONE);
                    } else {
                        bottomPlayIcon.setVisibility(View.VISIBLE);
                    }
                    fullScreenIcon.setVisibility(View.VISIBLE);
                    // Live playback in full screen hides the full-screen toggle just set visible,
                    // so the state branch agrees with the full-screen mode branch.
                    if (isLive && fullscreen) {
                        fullScreenIcon.setVisibility(View.GONE);
                    }
                    if (!isLive) {
                        positionText.setVisibility(View.VISIBLE);
                        durationText.setVisibility(View.VISIBLE);
                        seekBar.setVisibility(View.VISIBLE);
                    }
                }
                // Starts the timer that calls updateProgress, which drives the bars, the trial
                // limit, the floating ads and the ad countdown.
                startProgressTimer();
                break;
            case 3:
                if (centerStartLayout != null && mainPageMode) {
                    centerStartLayout.setVisibility(View.GONE);
                    updateMuteIcon();
                }
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                // The elapsed-time task is created once and posted again each time this branch
                // runs, replacing any run that is already scheduled.
                if (hideTask == null) {
                    // Created on the first playing state and kept for the controller's lifetime,
                    // so removeCallbacks elsewhere always targets the same Runnable.
                    hideTask = new TxVideoPlayerController.ElapsedTimeTask();
                }
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 1000);

                adCenterLayout.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                coverImage.setVisibility(GONE);
                loadingLayout.setVisibility(GONE);

                // Both play controls switch to their stop image while playing; the paused branch
                // switches them back.
                centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52stop);
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_zhanting);

                bottomLayout.setVisibility(View.VISIBLE);
                // Bars shown during play are hidden again after 8 seconds by the dismiss timer.
                startDismissTimer();

                break;
            // Logged as the paused state: the bars stay up with no dismiss timer, and in main-page
            // mode the center control comes back so playback can be resumed.
            case 4:

                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }

                loadingLayout.setVisibility(View.GONE);
                centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52play);
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_bofang);
                cancelDismissTimer();

                if (centerStartLayout != null && mainPageMode) {
                    centerStartLayout.setVisibility(View.VISIBLE);
                }
                Log.d("VIDEO", "onPlayStateChanged: STATE_PAUSED ");
                if (topLayout != null) {
                    Log.d("VIDEO", "mTop != null isList:" + listMode);
                    topLayout.setVisibility(VISIBLE);
                    if (!listMode) {
                        Log.d("VIDEO", "显示了。。。 ");
                        shareLayout.setVisibility(VISIBLE);
                        collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                        listLayout.setVisibility(VISIBLE);
                    }
                }
                break;
            // For live streams, buffering within 5000 ms of the previous event counts toward a
            // quality prompt. For example, three events in a row, each under 5 s apart, give
            // counts 1, 2 and 3, which shows the prompt unless liveQuality is already 4, and the
            // count goes back to 0.
            case 5:
                if (isLive) {
                    if (elapsedMillis <= 5000) {
                        errorRetryCount += 1;
                    } else {
                        errorRetryCount = 0;
                    }
                    // elapsedMillis goes back to 0 so the next buffering event measures its
                    // distance from this one.
                    elapsedMillis = 0;
                    // Only pending runs of the elapsed-time task are removed here. The playing
                    // branch posts it again.
                    handler.removeCallbacks(hideTask);
                    // The test is for exactly 3, and the count is reset here, so the prompt comes
                    // back only after three more quick buffering events.
                    if (errorRetryCount == 3) {
                        if (liveQuality != 4) {
                            liveChangeLayout.setVisibility(View.VISIBLE);
                        }
                        errorRetryCount = 0;
                    }
                }
                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                loadingLayout.setVisibility(VISIBLE);
                centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52stop);
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_zhanting);
                loadingText.setText("正在缓冲...");
                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                    listLayout.setVisibility(VISIBLE);
                }
                // Unlike the paused-buffering branch below, buffering during play keeps the
                // 8-second auto-hide running.
                startDismissTimer();
                break;
            // Buffering while paused: the loading text shows but the icons keep the play image and
            // the dismiss timer is cancelled, as in the paused state.
            case 6:

                if (tempPlayNumText != null) {
                    tempPlayNumText.setVisibility(GONE);
                }
                if (tempVipFlagImage != null) {
                    tempVipFlagImage.setVisibility(GONE);
                }
                loadingLayout.setVisibility(VISIBLE);
                centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52play);
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_bofang);
                loadingText.setText("正在缓冲...");
                cancelDismissTimer();
                break;
            default:
                break;
        }

        // true tells the caller this controller handled the state; only the ad-error hand-over
        // returns false.
        return true;
    }

    /**
     * Rearranges the overlay for each play mode. 10 shows the enter-full-screen icon and hides
     * speed and title, 11 shows the exit icon with speed and title, and 12 moves rootLayout into a
     * small box on the Activity's content view. Other values change nothing after the listener is
     * told.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
        if (modeListener != null) {
            modeListener.onModeChanged(playMode);
        }
        switch (playMode) {
            case 10:
                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                }
                // Live quality controls are only offered in mode 11, so they are hidden here.
                if (isLive) {
                    liveChangeText.setVisibility(View.GONE);
                    liveChangeList.setVisibility(View.GONE);
                }
                centerStartLayout.setVisibility(isLive ? View.GONE : View.VISIBLE);
                fullScreenIcon.setImageResource(R.drawable.icon_wzxq_qp);
                fullScreenIcon.setVisibility(View.VISIBLE);
                speedText.setVisibility(View.GONE);
                speedLayout.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
                break;
            case 11:
                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                    listLayout.setVisibility(VISIBLE);
                }
                if (isLive) {
                    liveChangeText.setVisibility(View.VISIBLE);
                    fullScreenIcon.setVisibility(View.GONE);
                }

                centerStartLayout.setVisibility(isLive ? View.GONE : View.VISIBLE);
                fullScreenIcon.setImageResource(R.drawable.icon_wzxq_tcqp);
                speedText.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                break;
            case 12:

                if (!listMode) {
                    shareLayout.setVisibility(VISIBLE);
                    collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
                    listLayout.setVisibility(GONE);
                }

                centerStartLayout.setVisibility(isLive ? View.GONE : View.VISIBLE);

                // The box is 60% of the screen width at 16:9. For example, a 1080 px wide screen
                // gives 648 × 364 px, since 648 × 9 / 16 = 364.5 and the cast truncates; it sits
                // bottom-right with 8 dp margins.
                ViewGroup contentView = (ViewGroup) VideoPlayerHelper.scanForActivity(context)
                        .findViewById(android.R.id.content);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        (int) (VideoPlayerHelper.getScreenWidth(context) * 0.6f),
                        (int) (VideoPlayerHelper.getScreenWidth(context) * 0.6f * 9f / 16f));
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.rightMargin = VideoPlayerHelper.dp2px(context, 8f);
                params.bottomMargin = VideoPlayerHelper.dp2px(context, 8f);

                // A view can have only one parent, so rootLayout must leave this controller before
                // the content view accepts it; addView on a view that still has a parent throws
                // IllegalStateException.
                removeView(rootLayout);
                contentView.addView(rootLayout, params);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the overlay back to its idle look: both timers cancelled, progress cleared, the center
     * play control and cover shown, and the loading and completed layouts hidden.
     */
    @Override
    protected void onPlayReset() {
        topBottomShown = false;
        cancelProgressTimer();
        cancelDismissTimer();

        seekBar.setProgress(0);
        miniSeekBar.setProgress(0);
        miniSeekBar.setSecondaryProgress(0);
        miniSeekBar.setVisibility(View.GONE);
        seekBar.setSecondaryProgress(0);
        centerStartLayout.setVisibility(isLive ? View.GONE : View.VISIBLE);
        centerStartIcon.setImageResource(R.drawable.icon_1zx_sp_52play);
        coverImage.setVisibility(View.VISIBLE);

        // && binds tighter than ||, so this reads as curriculum screen, or VideoLiveActivity when
        // not live. Those hosts keep a bottom bar holding only the play icon; all others hide the
        // bottom bar and the speed list.
        if ((context instanceof CollegeCurriculumActivity)
                || (context instanceof VideoLiveActivity) && !isLive) {
            bottomLayout.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            fullScreenIcon.setVisibility(View.GONE);
            if (bottomPlayIcon != null) {
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_bofang);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
            if (speedLayout != null) {
                speedLayout.setVisibility(View.GONE);
            }
        }

        // The toggle image follows the fullscreen flag, not the player's mode, so the two must
        // stay in step through enterFullscreen and enterTinyWindow.
        if (fullscreen) {

            fullScreenIcon.setImageResource(R.drawable.icon_wzxq_tcqp);
        } else {
            fullScreenIcon.setImageResource(R.drawable.icon_wzxq_qp);
        }

        topLayout.setVisibility(View.VISIBLE);

        if (!listMode) {
            shareLayout.setVisibility(VISIBLE);
            collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
            listLayout.setVisibility(VISIBLE);
        }
        loadingLayout.setVisibility(GONE);
        completedLayout.setVisibility(GONE);
    }

    private boolean topBottomShown;

    private boolean wifiPlayEnabled = false;

    /**
     * One handler for every registered view, matched by identity. The three play controls share
     * one network rule: Wi-Fi plays, another connection plays only after the user has accepted
     * mobile data (the saved video_is_wifi flag), otherwise the no-Wi-Fi layout shows, and with no
     * connection a toast appears.
     */
    @Override
    public void onClick(View view) {
        // Unlike bottomPlayIcon and replayLayout, the center control does not require a logged-in
        // session, and it clears the player's mute before starting or resuming.
        if (view == centerStartLayout) {
            if (mainPageMode) {
                centerStartLayout.setVisibility(View.GONE);
            }
            wifiPlayEnabled = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
            if (NetworkUtils.isWifi(context)) {
                // An empty url stops here only when controllerCallBack is set. Without a
                // callback, the click continues to the player.
                if (TextUtils.isEmpty(url)) {
                    if (controllerCallBack != null) {
                        controllerCallBack.onLoginRequired();
                        return;
                    }
                }

                if (viewCallBack != null) {
                    viewCallBack.onPlayClick(view);
                }

                // Idle starts, playing or buffering pauses, and paused or paused-while-buffering
                // resumes. In any other state, such as preparing or completed, the tap changes
                // nothing after the callbacks.
                if (player.isIdle()) {
                    player.setPlayMute(false);
                    player.start();
                    // Starting video stops any playing music by sending both a local broadcast and
                    // an EventBus event, so a listener on either channel closes it.
                    if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                        Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent2.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                } else if (player.isPlaying() || player.isBuffering()) {
                    player.pause();
                } else if (player.isPaused() || player.isBufferingPaused()) {
                    player.setPlayMute(false);
                    player.resume();
                    if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                        Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent2.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }

                }
            } else if (NetworkUtils.isConnected()) {
                if (wifiPlayEnabled) {
                    if (TextUtils.isEmpty(url)) {
                        if (controllerCallBack != null) {
                            controllerCallBack.onLoginRequired();
                            return;
                        }
                    }
                    if (viewCallBack != null) {
                        viewCallBack.onPlayClick(view);
                    }
                    if (player.isIdle()) {
                        player.setPlayMute(false);
                        player.start();
                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.setPlayMute(false);
                        player.resume();
                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else {
                    showNoWifi();
                }
            } else {
                Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
            }
        } else if (view == listLayout || view == backTipsLayout) {
            // Back means leave full screen first, then leave the small window, and only when in
            // neither does the host's onBackPressed2 run.
            if (isFullScreen()) {
                enterTinyWindow();
            } else if (isTinyWindow()) {
                exitTinyWindow();
            } else if (controllerCallBack != null) {
                controllerCallBack.onBackPressed2();
            }
        } else if (view == adBackLayout) {
            if (isFullScreen()) {
                enterTinyWindow();
            } else if (isTinyWindow()) {
                exitTinyWindow();
            } else if (controllerCallBack != null) {
                controllerCallBack.onAdBackClick();
            }
        } else if (view == fullScreenIcon) {
            // Normal and small-window players go to full screen; a full-screen player goes back
            // through enterTinyWindow, with the list button hidden first.
            if (player.isNormalScreen() || player.isTinyScreen()) {
                enterFullscreen();
                return;
            }
            if (player.isFullScreen()) {
                listLayout.setVisibility(View.GONE);
                enterTinyWindow();
            }
        } else if (view == retryText) {
            // Retry resumes the ad player when an ad is active; otherwise it replays the
            // center-control click, with its network and url checks.
            if (adPlayer != null) {
                adPlayer.resume();
            } else {
                centerStartLayout.performClick();
            }

            // Resetting the live counter gives the next error another five automatic retries.
            if (isLive) {
                autoRetryCount = 0;
            }
        } else if (view == replayText) {
            // Replay after completion uses exactly the retry path.
            retryText.performClick();
        } else if (view == shareLayout || view == shareTipsLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onUnhandledClick();
            }
        } else if (view == rootLayout) {
            if (mainPageMode) {
                // In main-page mode the tap opens the ad link, and only for a logged-in user once
                // playback has left idle.
                if (LoginUtils.isLoggedIn() && !player.isIdle()) {
                    DeepLinkRouter.route(getContext(), videoAdRouteUrl);
                }
            } else if (player.isPlaying() || player.isPaused()
                    || player.isBuffering() || player.isBufferingPaused()) {
                // Outside main-page mode, a tap toggles the bars only during playing, paused or
                // buffering states, so it does nothing while preparing, idle or completed.
                setTopBottomVisible(!topBottomShown);
            }
        } else if (view == skipAdText) {
            // Skipping uses the same teardown as the countdown reaching zero: hide the ad, reset
            // and drop the ad player, then start the main video at the ad position. It needs
            // adPlayer and adData to be set.
            adContainer.setVisibility(GONE);
            adTopLayout.setVisibility(GONE);
            adPlayer.saveAndReset();
            adPlayer = null;
            player.startFrom(adData.getAdPosition());
        } else if (view == volumeIcon) {
            // Muting the ad swaps the icons and stores isMuteMode, which later ads and the
            // curriculum screen's prepared state read.
            muteIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.GONE);
            adPlayer.setMuteMode(0);
            ApplicationData.instance.sharedPrefs.put("isMuteMode", true);
        } else if (view == muteIcon) {
            muteIcon.setVisibility(View.GONE);
            volumeIcon.setVisibility(View.VISIBLE);
            adPlayer.setMuteMode(10);
            ApplicationData.instance.sharedPrefs.put("isMuteMode", false);
        } else if (view == adCenterCloseIcon) {
            adCenterLayout.setVisibility(GONE);
        } else if (view == adRightCloseIcon) {
            adRightLayout.setVisibility(GONE);
            // After a close, floating ads show only if their own visible flag is still true, and
            // the closed ad's flag is cleared through the fields updateProgress left pointing at
            // it.
            floatingAdAllowed = false;
            currentFloatingAd.setVisible(false);
            floatingAds.set(floatingAdIndex, currentFloatingAd);
        } else if (view == bottomPlayIcon) {
            if (!allowPlay) {
                return;
            }
            // Without a logged-in session this control opens the quick-login screen with request
            // code 3; the cast means context must be an Activity.
            if (UserSession.getInstance().isLogined()) {
                wifiPlayEnabled = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                if (NetworkUtils.isWifi(context)) {
                    if (TextUtils.isEmpty(url)) {
                        if (controllerCallBack != null) {
                            controllerCallBack.onLoginRequired();
                            return;
                        }
                    }

                    if (viewCallBack != null) {
                        viewCallBack.onPlayClick(view);
                    }

                    if (player.isIdle()) {
                        player.start();
                        adCenterLayout.setVisibility(GONE);

                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        // The pause ad appears on pause only when no floating ad is on the right
                        // and adData has a pause ad; the resume and start paths hide it again.
                        if (adRightLayout.getVisibility() == GONE && adData != null && adData.getPauseADs() != null) {
                            adCenterLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        adCenterLayout.setVisibility(GONE);

                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else if (NetworkUtils.isConnected()) {
                    if (wifiPlayEnabled) {
                        if (TextUtils.isEmpty(url)) {
                            if (controllerCallBack != null) {
                                controllerCallBack.onLoginRequired();
                                return;
                            }
                        }
                        if (viewCallBack != null) {
                            viewCallBack.onPlayClick(view);
                        }
                        if (player.isIdle()) {
                            player.start();
                            adCenterLayout.setVisibility(GONE);

                            if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                                Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                intent2.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                                com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }
                        } else if (player.isPlaying() || player.isBuffering()) {
                            player.pause();
                            if (adRightLayout.getVisibility() == GONE
                                    && adData != null && adData.getPauseADs() != null) {
                                adCenterLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (player.isPaused() || player.isBufferingPaused()) {
                            player.resume();
                            adCenterLayout.setVisibility(GONE);
                            if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                                Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                intent2.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                                com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }
                        }
                    } else {
                        showNoWifi();
                    }
                } else {
                    Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                QuicklyLoginActivity.startForResult((Activity) context, 3);
            }
        } else if (view == adCenterLayout) {
            // Each ad surface opens its own link: the pause ad's url from adData, the floating
            // ad's adRouteUrl, and the pre-roll's url.
            DeepLinkRouter.route(context, adData.getPauseADs().getRouterUrl());
        } else if (view == adRightLayout) {
            DeepLinkRouter.route(context, adRouteUrl);
        } else if (view == adContainer) {
            DeepLinkRouter.route(context, adData.getBeforeADs().getRouterUrl());
        } else if (view == noWifiText) {
            // Accepting mobile data is stored in the preferences, so later play taps skip the
            // no-Wi-Fi prompt. If an ad player exists but is not idle, the layout stays up and
            // nothing starts.
            wifiPlayEnabled = true;
            ApplicationData.instance.sharedPrefs.put("video_is_wifi", wifiPlayEnabled);
            if (adPlayer != null) {
                if (adPlayer.isIdle()) {

                    adPlayer.start();
                    noWifiLayout.setVisibility(GONE);


                    if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                        Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent2.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                }
            } else if (player != null && player.isIdle()) {
                // The main player is started through the center control's click so it passes the
                // same url and network checks; the saved flag set above lets that check through.
                centerStartLayout.performClick();
                noWifiLayout.setVisibility(GONE);

                if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                    Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                    intent2.putExtra("isSF", "is_from_sf");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                    com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                }
            }
        } else if (view == replayLayout) {
            // Same login, network and state rules as bottomPlayIcon, but without the allowPlay
            // guard.
            if (UserSession.getInstance().isLogined()) {
                wifiPlayEnabled = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                if (NetworkUtils.isWifi(context)) {
                    if (TextUtils.isEmpty(url)) {
                        if (controllerCallBack != null) {
                            controllerCallBack.onLoginRequired();
                            return;
                        }
                    }

                    if (viewCallBack != null) {
                        viewCallBack.onPlayClick(view);
                    }


                    if (player.isIdle()) {
                        player.start();
                        adCenterLayout.setVisibility(GONE);

                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        if (adRightLayout.getVisibility() == GONE && adData != null && adData.getPauseADs() != null) {
                            adCenterLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        adCenterLayout.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {

                            Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent2.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else if (NetworkUtils.isConnected()) {
                    if (wifiPlayEnabled) {

                        if (TextUtils.isEmpty(url)) {
                            if (controllerCallBack != null) {
                                controllerCallBack.onLoginRequired();
                                return;
                            }
                        }

                        if (viewCallBack != null) {
                            viewCallBack.onPlayClick(view);
                        }
                        if (player.isIdle()) {
                            player.start();
                            adCenterLayout.setVisibility(GONE);

                            if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                                Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                intent2.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                                com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }
                        } else if (player.isPlaying() || player.isBuffering()) {
                            player.pause();
                            if (adRightLayout.getVisibility() == GONE
                                    && adData != null && adData.getPauseADs() != null) {
                                adCenterLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (player.isPaused() || player.isBufferingPaused()) {
                            player.resume();
                            adCenterLayout.setVisibility(GONE);

                            if (MusicPlayerManager.getInstance().getPlayingMusic() != null) {
                                Intent intent2 = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                intent2.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                                com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }
                        }
                    } else {
                        showNoWifi();
                    }
                } else {
                    Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                QuicklyLoginActivity.startForResult((Activity) context, 3);
            }
        } else if (view == friendsLayout) {
            if (controllerCallBack != null) {
                // Each share row passes a fixed target key to onShareTo; the host decides what
                // that key means.
                controllerCallBack.onShareTo("pengyouquan");
            }
        } else if (view == weixinLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onShareTo("weixin");
            }
        } else if (view == qqLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onShareTo("qq");
            }
        } else if (view == weiboLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onShareTo("weibo");
            }
        } else if (view == donateLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onDonate();
            }
        } else if (view == muteButton) {
            // Flips the player's mute flag and then redraws the button from the player, so the
            // icon always matches the player's own state.
            player.setPlayMute(!player.getPlayMute());
            updateMuteIcon();
        } else if (view == buyLayout) {
            if (controllerCallBack != null) {
                controllerCallBack.onBuyClick();
            }

        } else if (view == collegeBuyText) {
            if (controllerCallBack != null) {
                controllerCallBack.onVipBuyClick();

            }
        } else if (view == tryLayout) {
            // The trial strip leads to the same purchase callback as the buy layout; the college
            // buy text uses onVipBuyClick instead.
            if (controllerCallBack != null) {
                controllerCallBack.onBuyClick();
            }
        }
    }

    public void updateMuteIcon() {
        // The image is chosen from the player's current mute flag, so this must run after any
        // change to it.
        if (player.getPlayMute()) {
            muteButton.setImageResource(R.drawable.icon_spgg_jingyin);
        } else {
            muteButton.setImageResource(R.drawable.icon_spgg_yinliang);
        }
    }

    private TextView networkHintText;

    private void showNoWifi() {
        // Only ever shows the layout; the no-Wi-Fi button's click hides it.
        setNoWifiVisible(true);
    }

    /**
     * 显示或隐藏顶部和底部控制栏
     *
     * @param visible true 显示控制栏
     */
    private void setTopBottomVisible(boolean visible) {
        // In main-page mode a request to show the bars is ignored, while a request to hide them
        // still goes through.
        if (visible && mainPageMode) {
            return;
        }
        topLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!listMode) {
            listLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            shareLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                collectionLayout.setVisibility(showCollection ? VISIBLE : GONE);
            } else {
                collectionLayout.setVisibility(GONE);
            }
        }

        // Live playback keeps the bottom bar up at all times but makes the times and seek bar
        // INVISIBLE, and hides the mini bar and center control, since a live stream cannot be
        // sought.
        if (isLive) {
            bottomLayout.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.INVISIBLE);
            durationText.setVisibility(View.INVISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            miniSeekBar.setVisibility(View.GONE);
            centerStartLayout.setVisibility(View.GONE);

            // In full screen the quality label follows the bars and hiding also closes the quality
            // list; out of full screen, only the full-screen toggle follows them.
            if (fullscreen) {
                liveChangeText.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (!visible) {
                    liveChangeList.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            } else {
                fullScreenIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

        } else {
            if (fullscreen) {
                // In full screen on the curriculum screen, the red-packet animation here mirrors
                // the Activity's own animation view: it follows the bars only while that view is
                // visible.
                if (context instanceof CollegeCurriculumActivity) {
                    LottieAnimationView hongbaolottieView = ((CollegeCurriculumActivity) context).getLottieView();
                    if (hongbaolottieView != null) {
                        if (hongbaolottieView.getVisibility() == View.VISIBLE) {
                            hongbaoView.setVisibility(visible ? View.VISIBLE : View.GONE);
                        } else {
                            hongbaoView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            centerStartLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                speedLayout.setVisibility(View.GONE);
            }
            // The mini bar is the opposite of the full bars, so exactly one progress indicator
            // shows for on-demand video.
            miniSeekBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        topBottomShown = visible;
        if (visible) {
            // The auto-hide timer is not started while paused, so bars shown on a paused video
            // stay until tapped away.
            if (!player.isPaused() && !player.isBufferingPaused()) {
                startDismissTimer();
            }
        } else {
            cancelDismissTimer();
        }
    }

    public void setNoWifiVisible(boolean visible) {
        // Passing false leaves the layout as it is.
        if (visible) {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    // 广告的总计时
    long adLength = 0;
    // 广告关闭计时
    long adCloseTime = 5;

    // 全屏标记
    private boolean fullscreen = false;

    /**
     * adData must not be null, since its pre-roll is read at once. A close time of 0 or less keeps
     * the default of 5 s. Each call with a pre-roll builds another ad player and adds it to
     * adContainer, and that player reports here through setController1.
     */
    public void setAdData(CollegeGetShfeUrlBean.DatasBean.AdData adData) {

        this.adData = adData;
        if (this.adData.getBeforeADs() != null) {
            adLength = this.adData.getBeforeADs().getAdLength();

            if (this.adData.getBeforeADs().getColseTime() > 0) {
                adCloseTime = this.adData.getBeforeADs().getColseTime();
            }
        }
        if (adData.getBeforeADs() != null) {
            adContainer.setVisibility(VISIBLE);

            // 根据全局配置初始化播放器
            adPlayer = PlayerSettings.getInstance().getPlayerType() == 0 ?
                    new NiceVideoPlayer(getContext()) :
                    new AliNiceVideoPlayer(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            adContainer.addView((View) adPlayer, params);
            adPlayer.setController1(this);
            countdownLayout.setVisibility(VISIBLE);

            // Before playback the countdown shows the length from the data; during the ad
            // updateProgress replaces it with the remaining time.
            if (adLength > 0) {
                countdownText.setText(adLength + "s");
            }
        } else {
            adContainer.setVisibility(GONE);
            countdownLayout.setVisibility(GONE);
        }

        // The pause ad's image is loaded now, so it is ready when a pause shows adCenterLayout.
        if (adData.getPauseADs() != null) {
            if (context instanceof Activity) {
                com.bumptech.glide.Glide.with(context).load(adData.getPauseADs().getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(adCenterImage);
            } else {
                com.bumptech.glide.Glide.with(context).load(adData.getPauseADs().getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(adCenterImage);
            }
        }
    }

    public void setLiveChangeDatas(List<CollegeGetShfeUrlBean.DatasBean.Urls> urls) {
        // null or empty input is ignored. Entries are appended, and liveQuality is set from the
        // selected entry's type; with several selected, the last one wins.
        if (urls != null && urls.size() > 0) {
            liveChangeUrls.addAll(urls);
            liveChangeAdapter.notifyDataSetChanged();
            for (int index = 0; index < liveChangeUrls.size(); index++) {
                if (StringUtils.isNotEmpty(liveChangeUrls.get(index).getType())) {
                    if (liveChangeUrls.get(index).isSelected()) {
                        if (liveChangeUrls.get(index).getType().equals("ud")) {
                            liveQuality = 1;
                        } else if (liveChangeUrls.get(index).getType().equals("hd")) {
                            liveQuality = 2;
                        } else if (liveChangeUrls.get(index).getType().equals("sd")) {
                            liveQuality = 3;
                        } else if (liveChangeUrls.get(index).getType().equals("ld")) {
                            liveQuality = 4;
                        }
                        liveModeText.setText("请切换流畅模式");
                    }
                }
            }
        }
    }

    private void startDismissTimer() {
        // Cancelling first makes each call restart the full 8 seconds, so repeated calls push the
        // hide back instead of stacking timers.
        cancelDismissTimer();
        if (dismissTimer == null) {
            // The interval equals the total, so onTick has nothing to do and only onFinish
            // matters.
            dismissTimer = new CountDownTimer(8000, 8000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Log.d("VIDEO", "startDismissTopBottomTimer onFinish: ");
                    // While an ad player exists the timer ends without hiding anything, so ad
                    // controls stay on screen for the length of the ad.
                    if (adPlayer != null) {
                        Log.d("VIDEO", "startDismissTopBottomTimer onFinish: 返回 ");
                        return;
                    } else {
                        Log.d("VIDEO", "startDismissTopBottomTimer onFinish: 设置 setTopBottomVisible");
                        setTopBottomVisible(false);
                    }
                }
            };
        }
        dismissTimer.start();
    }

    private void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
    }

    /**
     * Starts true, and only the right-hand close button sets it to false. After that a floating ad
     * needs its own visible flag to show.
     */
    private boolean floatingAdAllowed = true;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both timers are stopped during the seek so a progress tick cannot move the bar back to
        // the old position.
        cancelDismissTimer();
        cancelProgressTimer();
        int progress = seekBar.getProgress();
        long duration = player.getDuration();
        // progress is a percentage, so the new position is duration × progress / 100 in long
        // arithmetic. For example, 120000 ms at 25 gives 30000 ms.
        int newPosition = (int) (duration * progress / 100);
        player.seekTo(newPosition);
        // A paused player is resumed so the seek plays on. The position is sent again after
        // resume, so the final position is the one asked for whatever the resume does.
        if (player.isBufferingPaused() || player.isPaused()) {
            player.resume();
        }
        player.seekTo(newPosition);
        startProgressTimer();
        startDismissTimer();
    }

    @Override
    protected void updateProgress() {
        if (player.isPlaying()) {
            watchedSeconds++;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        int bufferPercentage = player.getBufferPercentage();
        seekBar.setSecondaryProgress(bufferPercentage);
        // A percentage of the duration, for example 30000 of 120000 ms gives 25. With a zero
        // duration the float division gives Infinity or NaN, and the int cast turns these into
        // Integer.MAX_VALUE or 0.
        int progress = (int) (position * 100f / duration);
        miniSeekBar.setSecondaryProgress(bufferPercentage);
        seekBar.setProgress(progress);
        miniSeekBar.setProgress(progress);
        positionText.setText(VideoPlayerHelper.formatTime(position));
        durationText.setText(VideoPlayerHelper.formatTime(duration));
        // Floating ads are checked only in full screen and only when the ad data lists at least
        // one.
        if (fullscreen && adData != null && adData.getFloatingADs() != null
                && adData.getFloatingADs().size() > 0) {
            floatingAds = adData.getFloatingADs();
            for (int index = 0; index < floatingAds.size(); index++) {
                currentFloatingAd = floatingAds.get(index);
                floatingAdIndex = index;
                // The ad window is in whole seconds, from begin inclusive to end exclusive. For
                // example, position 65000 ms is 65 s, which falls inside an ad set to 60–70.
                if (position / 1000 >= floatingAds.get(index).getBeginTime()
                        && position / 1000 < floatingAds.get(index).getEndTime()) {
                    if (floatingAdAllowed) {
                        adRouteUrl = floatingAds.get(index).getRouterUrl();
                        // An ad shows only while the pause ad is hidden. The first ad that shows
                        // ends the method with return, so later ads and the trial and countdown
                        // checks wait for the next tick.
                        if (adCenterLayout.getVisibility() == GONE) {
                            com.bumptech.glide.Glide.with(context)
                                    .load(floatingAds.get(index).getUrl())
                                    .dontAnimate()
                                    .placeholder(R.drawable.image_defaul_bg).into(adRightImage);
                            adRightLayout.setVisibility(VISIBLE);
                            return;
                        }
                    } else if (floatingAds.get(index).isVisible()) {
                        adRouteUrl = floatingAds.get(index).getRouterUrl();
                        if (adCenterLayout.getVisibility() == GONE) {
                            com.bumptech.glide.Glide.with(context)
                                    .load(floatingAds.get(index).getUrl())
                                    .dontAnimate()
                                    .placeholder(R.drawable.image_defaul_bg).into(adRightImage);
                            adRightLayout.setVisibility(VISIBLE);
                            return;
                        }
                    }
                }
                // An ad whose window has not started or has ended hides the right-hand slot. An
                // in-window ad that could not show leaves the slot as it is.
                if (position / 1000 >= floatingAds.get(index).getEndTime()
                        || position / 1000 < floatingAds.get(index).getBeginTime()) {
                    adRightLayout.setVisibility(GONE);
                }
            }
        }
        // Once the position reaches tryLength seconds, the player is reset and the paywall shown.
        // For example, tryLength 300 stops playback at the first tick at or after 300000 ms.
        if (tryLength > 0 && position / 1000 >= tryLength) {
            player.saveAndReset();
            vipLayout.setVisibility(View.VISIBLE);
            tryLayout.setVisibility(GONE);
            // Type 0 offers both purchase buttons with the discount text. Types 5 and 6 offer only
            // the membership button with different texts. Any other type shows only the college
            // buy button and leaves the two texts INVISIBLE.
            if (tryType == 0) {
                collegeBuyText.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.VISIBLE);
                vipView.setVisibility(View.VISIBLE);

                vipBuyText.setBackgroundResource(R.drawable.payment_doc_paybg);
                wenan1Text.setText("开通会员八折购课");
                vipDesText.setText("最低仅需0.2元/天");
            } else if (tryType == 5) {
                collegeBuyText.setVisibility(View.GONE);
                buyLayout.setVisibility(View.VISIBLE);
                vipView.setVisibility(View.GONE);
                newUserText.setVisibility(View.GONE);
                vipBuyText.setBackgroundResource(R.drawable.share_check_fff_bg);
                vipBuyText.setTextColor(Color.parseColor("#1E2955"));
                wenan1Text.setText("开通会员免费看");
                vipDesText.setText("医院会员 尊享平台全部权益");

            } else if (tryType == 6) {
                collegeBuyText.setVisibility(View.GONE);
                buyLayout.setVisibility(View.VISIBLE);
                vipView.setVisibility(View.GONE);
                vipBuyText.setBackgroundResource(R.drawable.payment_doc_paybg);
                vipDesText.setText("最低仅需0.2元/天");
                wenan1Text.setText("开通会员免费看");
            } else {
                collegeBuyText.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.GONE);
                vipView.setVisibility(View.GONE);
                vipBuyText.setBackgroundResource(R.drawable.payment_doc_paybg);
                wenan1Text.setText("开通会员免费看");
                vipDesText.setText("最低仅需0.2元/天");
                vipDesText.setVisibility(View.INVISIBLE);
                wenan1Text.setVisibility(View.INVISIBLE);
            }
        }
        if (adPlayer != null && adPlayer.isPlaying()) {
            // Remaining ad seconds use integer division. For example, 15000 − 9800 = 5200 ms gives
            // 5, which equals the default close time of 5, so the skip button appears on that tick
            // and stays up.
            adLength = (adPlayer.getDuration() - adPlayer.getCurrentPosition()) / 1000;
            countdownText.setText(adLength + "s");
            if (adLength == adCloseTime) {
                skipAdText.setVisibility(View.VISIBLE);
            } else if (adLength == 0) {
                adContainer.setVisibility(GONE);
                adTopLayout.setVisibility(GONE);
                adPlayer.saveAndReset();
                adPlayer = null;
                player.startFrom(adData.getAdPosition());
            }
        }
    }

    @Override
    protected void onSeekChanged(long duration, int newPositionProgress, boolean fastForward) {
        centerStartLayout.setVisibility(View.GONE);
        changePositionLayout.setVisibility(View.VISIBLE);
        long newPosition = (long) (newPositionProgress * duration / 100f);
        if (fastForward) {
            gestureProgressIcon.setImageResource(R.drawable.sp_icon_kuaijin);
        } else {
            gestureProgressIcon.setImageResource(R.drawable.sp_icon_kuaitui);
        }
        changePositionText.setText(String.format("%s/%s", VideoPlayerHelper.formatTime(newPosition),
                VideoPlayerHelper.formatTime(duration)));
        changePositionProgress.setProgress(newPositionProgress);
        seekBar.setProgress(newPositionProgress);
        miniSeekBar.setProgress(newPositionProgress);
        positionText.setText(VideoPlayerHelper.formatTime(newPosition));
    }

    @Override
    protected void onSeekHidden() {
        // Hiding the seek preview also keeps the center control hidden, so it does not flash back
        // at the end of a gesture.
        changePositionLayout.setVisibility(View.GONE);
        centerStartLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onVolumeChanged(int volumePercentage) {
        centerStartLayout.setVisibility(View.GONE);
        changeVolumeLayout.setVisibility(View.VISIBLE);
        changeVolumeProgress.setProgress(volumePercentage);
    }

    @Override
    protected void onVolumeHidden() {
        changeVolumeLayout.setVisibility(View.GONE);

    }

    @Override
    protected void onBrightnessChanged(int brightnessPercentage) {
        centerStartLayout.setVisibility(View.GONE);
        changeBrightnessLayout.setVisibility(View.VISIBLE);
        changeBrightnessProgress.setProgress(brightnessPercentage);
    }

    @Override
    protected void onBrightnessHidden() {
        changeBrightnessLayout.setVisibility(View.GONE);
    }

    public void enterFullscreen() {
        // Closes every floating window first, then moves rootLayout into the Activity's content
        // view at full size, so the overlay covers the screen along with the player.
        FloatingController.Companion.getInstance(ApplicationData.app).dismissAll();
        fullscreen = true;

        player.enterFullScreen();
        listLayout.setVisibility(View.VISIBLE);

        ViewGroup contentView = (ViewGroup) VideoPlayerHelper.scanForActivity(context).findViewById(android.R.id.content);
        removeView(rootLayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(rootLayout, params);

        // The pause ad is enlarged to 375 × 212 dp with a 30 dp close icon and 14 sp text;
        // enterTinyWindow returns them to 210 × 119 dp, 20 dp and 10 sp.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adCenterLayout.getLayoutParams();
        lp.width = DeviceInfo.dpToPx(context, 375f);
        lp.height = DeviceInfo.dpToPx(context, 212f);
        adCenterLayout.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) adCenterCloseIcon.getLayoutParams();
        lp1.width = DeviceInfo.dpToPx(context, 30f);
        lp1.height = DeviceInfo.dpToPx(context, 30f);
        adCenterCloseIcon.setLayoutParams(lp1);
        adCenterText.setTextSize(14);
        // If the video is already paused, the pause ad is shown at its new size right away.
        if (player.isPaused()) {
            if (adData != null && adData.getPauseADs() != null) {
                adCenterLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean enterTinyWindow() {
        // The floating window is shown and the fullscreen flag cleared before the isFullScreen
        // check, so both happen even when the method returns false.
        FloatingController.Companion.getInstance(ApplicationData.app).show();
        fullscreen = false;
        if (!isFullScreen()) return false;

        player.exitFullScreen();
        listLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adCenterLayout.getLayoutParams();
        lp.width = DeviceInfo.dpToPx(context, 210f);
        lp.height = DeviceInfo.dpToPx(context, 119f);
        adCenterLayout.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) adCenterCloseIcon.getLayoutParams();
        lp1.width = DeviceInfo.dpToPx(context, 20f);
        lp1.height = DeviceInfo.dpToPx(context, 20f);
        adCenterCloseIcon.setLayoutParams(lp1);
        adCenterText.setTextSize(10);
        // Floating ads are only for full screen, so the right-hand slot is hidden on the way out.
        adRightLayout.setVisibility(GONE);

        ViewGroup contentView = (ViewGroup) VideoPlayerHelper.scanForActivity(context).findViewById(android.R.id.content);
        // rootLayout leaves the content view before coming back into this controller, because a
        // view can have only one parent.
        contentView.removeView(rootLayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(rootLayout, params);

        topLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        collectionLayout.setVisibility(View.GONE);

        return true;
    }

    public boolean getAdTopVisible() {
        // true while the pre-roll ad's top bar is on screen.
        return adTopLayout.getVisibility() == VISIBLE;
    }

    public LottieAnimationView getHongBaoView() {
        return hongbaoView;
    }

    public TextView getHongBaoTextView() {
        return hongbaoText;
    }

    public int getVideoTime() {
        // Milliseconds from the tick count, for example 90 playing ticks give 90000.
        return watchedSeconds * 1000;
    }

    public void resetWatchedTime() {
        watchedSeconds = 0;
    }

    @Override
    public boolean exitTinyWindow() {
        // Returns false and does nothing unless the controller is in the small window.
        if (!isTinyWindow()) return false;

        player.exitTinyScreen();

        // Puts rootLayout back inside this controller. The ad sizes are not changed here, only by
        // enterFullscreen and enterTinyWindow.
        ViewGroup contentView = (ViewGroup) VideoPlayerHelper.scanForActivity(context)
                .findViewById(android.R.id.content);
        contentView.removeView(rootLayout);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.addView(rootLayout, params);

        return true;
    }

    // 分享
    @Override
    public void onShare(PageTimer pageTimer) {
        // Passes the page timer on to the host; without a callback it is dropped.
        if (controllerCallBack != null) {
            controllerCallBack.onShareData(pageTimer);
        }
    }

    public void setControllerCallBack(ControllerCallBack controllerCallBack) {
        this.controllerCallBack = controllerCallBack;
    }

    public void showAdCenter() {
        // Same rule as pausing from the play controls: the pause ad needs the floating slot to be
        // hidden and a pause ad in adData.
        if (adRightLayout.getVisibility() == GONE && adData != null && adData.getPauseADs() != null) {
            adCenterLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdCenter() {
        adCenterLayout.setVisibility(GONE);
    }

    public void updateBottomForActivity() {
        // Unlike onPlayReset, this checks only for the curriculum screen and also forces the
        // bottom play icon visible.
        if ((context instanceof CollegeCurriculumActivity)) {
            bottomLayout.setVisibility(View.VISIBLE);
            positionText.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            fullScreenIcon.setVisibility(View.GONE);
            if (bottomPlayIcon != null) {
                bottomPlayIcon.setVisibility(View.VISIBLE);
                bottomPlayIcon.setImageResource(R.drawable.icon_wzxq_bofang);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
        }
    }

    public void setPracticeGoneAndVisible(boolean isVisible) {
        // Hiding also hides the divider, but showing does not bring it back.
        if (isVisible) {
            if (liveAppointmentText != null) {
                liveAppointmentText.setVisibility(View.VISIBLE);
            }
        } else {
            if (liveAppointmentText != null) {
                liveAppointmentText.setVisibility(View.GONE);
                qiaodaoMiddleView.setVisibility(View.GONE);
            }
        }
    }

    public void setAllow(boolean allow) {
        // Disallowing play also makes the bottom play icon visible, so the blocked control stays
        // on screen.
        allowPlay = allow;
        if (!allowPlay) {
            bottomPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    public boolean isPlayAllowed() {
        return allowPlay;
    }

    /** Whether the progress bars can be dragged. */
    public void setEnableSeek(boolean enable) {
        // Both bars are changed together so the full and mini bars never disagree.
        seekBar.setEnabled(enable);
        miniSeekBar.setEnabled(enable);
    }

    /** Puts the overlay back to its first state. */
    public void resetControllerState() {
        onPlayReset();
    }

    /** An exclusive course: its paywall offers the hospital membership (type 5). */
    public void setExclusiveMode() {
        // Takes effect at the next trial-limit check in updateProgress, which also needs a
        // positive tryLength.
        tryType = 5;
    }

    /** The pre-roll ad's source (the ad player is made by setAdData). */
    public void setAdUp(String adUrl) {
        // Has no effect until setAdData has created the ad player.
        if (adPlayer != null) adPlayer.setUp(adUrl);
    }

    /** Plays the pre-roll ad, if one was set up. */
    public void startAd() {
        // Starts the ad only from idle, so a second call during playback does not restart it.
        if (adPlayer != null && adPlayer.isIdle()) {
            adContainer.setVisibility(VISIBLE);
            adPlayer.start();
        }
    }

    /** Shows the lesson's length before it plays. */
    public void setTotalDuration(long durationMillis) {
        // The progress ticks overwrite this value once playback runs.
        durationText.setText(VideoPlayerHelper.formatTime(durationMillis));
    }

    public void setControllerViewCallBack(ViewCallBack controllerViewCallBack) {
        this.viewCallBack = controllerViewCallBack;
    }

    public void setTempPlayNumText(TextView tempText) {
        tempPlayNumText = tempText;
    }

    public void setTempVipFlagImage(ImageView tempImage) {
        tempVipFlagImage = tempImage;
    }

    public void setCenterStartView(View centerView) {
        // Where the default icon was never added, removing it has no effect, and the supplied view
        // still goes in at index 0.
        centerStartLayout.removeView(centerStartIcon);
        FrameLayout.LayoutParams centerStartViewParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        centerStartLayout.addView(centerView, 0, centerStartViewParams);
    }

    public void setVideoStateChange(StateChangeListener listener) {
        stateListener = listener;
    }

    public void setVideoModeChange(ModeChangeListener listener) {
        modeListener = listener;
    }

    public void setPlayMute(boolean mute) {
        // The mute is applied only while idle; once playback has begun this call changes nothing.
        if (player.isIdle()) {
            player.setPlayMute(mute);
        }
    }

    public void setMainPageAdViewController(boolean mainPageAd) {
        mainPageMode = mainPageAd;
        // Hides any error layout already shown when the mode is set.
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private int completeShareMode = 0;
    /**
     * 0 shows the share container on completion, 1 hides it, and any other value leaves it as it
     * was.
     */
    public void setPlayComplteShowShare(int completeShareMode) {
        this.completeShareMode = completeShareMode;
    }

    // 每秒累加经过的时间，超过5秒后清零缓冲计数
    private class ElapsedTimeTask implements Runnable {
        /**
         * Adds 1000 ms on each run and reposts itself each second with no end of its own. Once
         * past 5000, for example at 6000 on the sixth run, each run clears errorRetryCount again.
         * The removeCallbacks here only drops other pending copies before the new post, and the
         * task stops only when onRelease or the buffering branch removes it.
         */
        @Override
        public void run() {
            elapsedMillis = elapsedMillis + 1000;
            if (elapsedMillis > 5000) {
                handler.removeCallbacks(this);
                errorRetryCount = 0;
            }
            handler.postDelayed(this, 1000L);
        }
    }
}
