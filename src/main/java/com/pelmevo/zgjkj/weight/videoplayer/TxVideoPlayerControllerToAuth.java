/*
 * Drives the on-screen controls of a video player for courses and live streams, reacting to state,
 * mode and progress callbacks from its NiceVideoPlayerController base and turning taps into player
 * calls. It builds the main player inside its own layout, and builds a second ad player when
 * setAdData brings a pre-roll ad. onPlayStateChanged and updateProgress then keep the overlays,
 * progress bars, ad countdown, floating ads and trial cut-off in step with playback. Play taps in
 * several handlers pass the same chain of checks: network and a stored mobile-data consent, a play
 * request when no URL is set, and a membership gate that opens a certification popup; only then
 * does the player start, pause or resume. Full-screen and small-window modes move the rlPraent
 * layer between this view and the activity content view, and live streams add quality switching,
 * automatic retries and a buffering counter driven by PressTimer on uiHandler.
 */
package com.pelmevo.zgjkj.weight.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.ui.floating.FloatingController;
import com.pelmevo.zgjkj.utils.CenteredImageSpan;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.AuthPopup;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The controller is its own click and seek-bar listener, so onClick tells views apart by identity
 * against the fields below. The fields player, adPlayer, url and isLive are used here but come
 * from the base class.
 */
public class TxVideoPlayerControllerToAuth extends NiceVideoPlayerController
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private TextView loadText;
    private LinearLayout change_position;
    private TextView change_position_current;
    private ProgressBar change_position_progress;
    private LinearLayout change_brightness;
    private ProgressBar change_brightness_progress;
    private LinearLayout change_volume;
    private ProgressBar change_volume_progress;
    private LinearLayout error;
    private TextView retry;
    private LinearLayout completed;
    private TextView replay;
    private RelativeLayout sharell;
    private ImageView iv_share_icon;
    private LinearLayout ll_collection;
    /**
     * True while setTopBottomVisible has the top and bottom bars shown. A tap on rlPraent flips
     * it, and resetUi clears it.
     */
    private boolean mIsShowBottomControl;
    /**
     * Created on first use by startHideTimer and reused after that; each start restarts the full 8
     * s countdown.
     */
    private CountDownTimer mDismissTopBottomCountDownTimer;
    private List<VideoSource> mUrls;
    /**
     * Index of the entry in mUrls that setNiceVideoPlayer and setNiceVideoPlayer1 load. Neither
     * setter loads anything while mUrls is null or empty.
     */
    private int mSeekPosition;
    private FrameLayout fmextend;
    private ImageView gesture_iv_progress;
    private TextView tv_countdown1;
    private TextView tv_countdown2;
    private RecyclerView list_change;
    private LiveChangeAdapter changeAdapter;
    private TextView tv_change;
    private LinearLayout ll_live_change;
    private TextView tv_live_mode;//直播模式显示
    /**
     * Quality of the live stream in use: 1 for ud, 2 for hd, 3 for sd, 4 for ld. At 4 the
     * buffering prompt in state 5 is no longer offered.
     */
    private int liveQuality;
    private LinearLayout ll_dashang;
    private LinearLayout ll_pengyouquan;
    private LinearLayout ll_weixin;
    private LinearLayout ll_qq;
    private LinearLayout ll_weibo;
    private RelativeLayout rl_fenxiang;
    private LinearLayout ll_chongbo;
    private View view_dashang;
    private RelativeLayout view_live;
    private LinearLayout ll_fenxiang_right;
    private LinearLayout ll_fenxiang_center;
    private TextView tv_live_qiandao;
    private RelativeLayout rl_qiandao;
    private ImageView video_player_control_muteplay_img;
    private ImageView iv_countdown;
    private ImageView iv_countdown1;
    private RelativeLayout rl_ad_center;
    private RelativeLayout rl_ad_right;
    private ImageView iv_ad_center;
    private ImageView iv_ad_close_center;
    private ImageView iv_ad_right;
    private ImageView iv_ad_close_right;
    private LinearLayout rl_countdown;
    private FrameLayout guangGaoPlayer;
    private LinearLayout rl_nowifi;
    private TextView tv_nowifi;
    /**
     * Set by setAdData. The pause, floating and pre-roll ads and the resume point getAdPosition
     * all read from it, so any path that calls startFrom with it needs setAdData to have run
     * first.
     */
    private CollegeGetShfeUrlBean.DatasBean.AdData adData;
    /**
     * Route of the floating ad now on screen. updateProgress writes it and a tap on rl_ad_right
     * opens it.
     */
    private String adRouterUrl;
    private RelativeLayout ad_top;
    private RelativeLayout ad_back;//广告返回按钮
    private TextView tv_ad_center;
    /**
     * Floating ads, re-read from adData on each progress tick while in full screen.
     */
    private List<CollegeGetShfeUrlBean.DatasBean.AdData.Adbean> mFloatingAds;
    /**
     * These two hold the last entry the updateProgress loop examined, which is the shown ad
     * whenever the loop returned early. Closing rl_ad_right clears that entry's visible flag
     * through them.
     */
    private CollegeGetShfeUrlBean.DatasBean.AdData.Adbean floatingAd;
    private int selectAd;
    /**
     * Live buffering timer; see PressTimer and play state 3.
     */
    private PressTimer pressRunnable;
    private LiveVideoBean dataBean;
    private AuthPopup authPopup;
    private ControlCallBack controlCallBack;
    private PlayerActionListener playerActionListener;
    private TextView correcrPlayNumText;
    private ImageView correctVipFlagImage;
    private String videoAdRouteUrl;
    /**
     * Trial length in seconds. A value of 0 or less means no limit; otherwise updateProgress
     * releases the player and shows the pay prompt once the position reaches it.
     */
    private int tryLength;
    private RelativeLayout rl_vip;
    private TextView tv_college_buy;
    private TextView tv_vip_buy;
    private TextView tv_vip_des;
    /**
     * Picks the purchase layout that showPayPrompt builds; setPayInfo sets it together with
     * payParam.
     */
    private int payType;
    private int payParam;
    private RelativeLayout rl_buy;
    private LinearLayout ll_shikan;
    private TextView tv_shikan_time;
    private TextView tv_new_user;
    private TextView tv_wenan1;
    private View view_vip;
    private TextView tv_shikan_des;
    private TextView tv_share_tips;
    private TextView tv_live_yuyue;
    private TextView tv_zhibo_qiaodao;
    private View view_qiaodao_middle;
    private LottieAnimationView iv_hongbao_controller;
    private TextView tv_hongbao_controller;
    private TextView tv_bs;
    private RecyclerView list_bs;
    private LiveBsAdapter bsAdapter;
    private RelativeLayout rl_bs;
    public ImageView iv_bottom_play;
    public StateChangeListener mStateChangeListener;
    public ModeChangeListener mModeChangeListener;
    public FrameLayout mCenterStart;
    private ImageView mImage;
    private ImageView mCenterStartImage;
    private RelativeLayout top;
    private RelativeLayout back;
    private TextView title;
    private LinearLayout bottom;
    private TextView mPosition;
    private TextView mDuration;
    private SeekBar mSeek;
    private SeekBar gone_progress;
    private ImageView full_screen;
    private TextView tvMobileNetworkHint;
    private RelativeLayout rlPraent;
    private LinearLayout loading;
    private boolean isList = false;
    /**
     * Seconds of pre-roll ad left. setAdData seeds it from the ad length and each countdown tick
     * overwrites it.
     */
    long adTime = 0;
    /**
     * The remaining-second count at which the skip button appears. It stays 5 unless setAdData
     * supplies a positive close time.
     */
    long adSkip = 5;
    /**
     * Set by enterFloatingWindow and cleared by exitFloatingWindow. Floating ads, the live quality
     * switch and the red packet view are handled only while it is true.
     */
    private boolean fullScreen = false;
    /**
     * While true, any floating ad inside its time window may show. After the user closes one, only
     * entries whose visible flag is still set appear.
     */
    private boolean useTips = true;
    //直播出错重试次数
    private int currentIndex = 0;
    /**
     * Count of live buffering events so far. Three in a row, each after no more than 5000 ms of
     * playback, bring up the quality-change prompt.
     */
    private int click_live_count = 0;
    /**
     * Bound to the looper of the thread that builds the view, so PressTimer ticks run there;
     * dispatchMessage only delegates to the default.
     */
    @SuppressLint("HandlerLeak")
    private final Handler uiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };
    /**
     * Milliseconds of playback counted by PressTimer since the last live buffering event.
     */
    private int note = 0;
    /**
     * Live stream choices with one selected entry. The quality list and the one-step change prompt
     * both edit the selection in place.
     */
    private final List<CollegeGetShfeUrlBean.DatasBean.Urls> changeUrls = new ArrayList<>();
    /**
     * Playback speed choices shown by bsAdapter, filled once in initView.
     */
    private final List<CollegeGetShfeUrlBean.DatasBean.Urls> bsurls = new ArrayList<>();
    //播放完成时是否显示分享，0显示 1隐藏
    private int PlayCompleteShowShare = 0;
    /**
     * Counts updateProgress calls made while playing. State 0 resets it and getVideoTime turns it
     * into milliseconds.
     */
    private int watchLength = 0;
    /**
     * When false, taps on iv_bottom_play are ignored; setAllow sets it.
     */
    private boolean allowPlay = true;
    /**
     * Compact embedding mode. In it the top and bottom bars never show, some states hide the mute
     * button and thin progress bar, and a tap on the video opens videoAdRouteUrl.
     */
    private boolean mainPageMode = false;
    /**
     * Stored consent to play over mobile data. Each play tap re-reads it from preferences, and a
     * tap on tv_nowifi sets it.
     */
    private boolean isWifi = false;
    private final Context context;

    /**
     * Every constructor stores the context and calls initView, so all view fields are bound before
     * any setter runs. Several paths cast this context to Activity, so it must be one.
     */
    public TxVideoPlayerControllerToAuth(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TxVideoPlayerControllerToAuth(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TxVideoPlayerControllerToAuth(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public ImageView getIv_bottom_play() {
        return iv_bottom_play;
    }

    public void setVideoAdRouteUrl(String videoAdRouteUrl) {
        this.videoAdRouteUrl = videoAdRouteUrl;
    }

    public void setDataBean(@NotNull LiveVideoBean dataBean) {
        this.dataBean = dataBean;
    }

    public FrameLayout getFmextend() {
        return fmextend;
    }

    public View getmCenterStart() {
        return mCenterStart;
    }

    /**
     * List mode hides the share and back buttons. The other visibility changes in this class check
     * isList before showing them again.
     */
    public void setList(boolean b) {
        this.isList = b;
        if (!isList) {
            sharell.setVisibility(VISIBLE);
            back.setVisibility(VISIBLE);
        } else {
            sharell.setVisibility(GONE);
            back.setVisibility(GONE);
        }

    }

    /**
     * Stores the inherited live flag and hides the title. Live mode changes how retries, progress
     * and the bars behave across the state and mode handlers.
     */
    public void setLive(boolean isLive) {
        this.isLive = isLive;
        title.setVisibility(GONE);
    }

    /**
     * Shows the trial bar when tryLength is positive. Minutes come from integer division: 150 s
     * shows 2 minutes and 59 s shows 0.
     */
    public void setTryLength(int tryLength) {
        this.tryLength = tryLength;
        if (tryLength > 0) {
            ll_shikan.setVisibility(VISIBLE);
            tv_shikan_time.setText("可试看" + tryLength / 60 + "分钟 ");
        } else {
            ll_shikan.setVisibility(GONE);
        }

    }

    /**
     * The purchase panel over the player: pay type 0 offers both course purchase and membership,
     * 5 and 6 offer membership only, and any other value offers the course purchase alone with
     * the membership text hidden.
     */
    public void showPayPrompt() {
        // The prompt takes the place of the trial bar, which is hidden before the layout for the
        // pay type is chosen.
        rl_vip.setVisibility(VISIBLE);
        ll_shikan.setVisibility(GONE);
        if (payType == 0) {
            tv_college_buy.setVisibility(VISIBLE);
            rl_buy.setVisibility(VISIBLE);
            view_vip.setVisibility(VISIBLE);
            tv_vip_buy.setBackgroundResource(R.drawable.payment_doc_paybg);
            tv_wenan1.setText("开通会员八折购课");
            tv_vip_des.setText("最低仅需0.2元/天");
        } else if (payType == 5) {
            tv_college_buy.setVisibility(GONE);
            rl_buy.setVisibility(VISIBLE);
            view_vip.setVisibility(GONE);
            tv_new_user.setVisibility(GONE);
            tv_vip_buy.setBackgroundResource(R.drawable.share_check_fff_bg);
            tv_vip_buy.setTextColor(Color.parseColor("#1E2955"));
            tv_wenan1.setText("开通会员免费看");
            tv_vip_des.setText("医院会员 尊享平台全部权益");
        } else if (payType == 6) {
            tv_college_buy.setVisibility(GONE);
            rl_buy.setVisibility(VISIBLE);
            view_vip.setVisibility(GONE);
            tv_vip_buy.setBackgroundResource(R.drawable.payment_doc_paybg);
            tv_vip_des.setText("最低仅需0.2元/天");
            tv_wenan1.setText("开通会员免费看");
        } else {
            tv_college_buy.setVisibility(VISIBLE);
            rl_buy.setVisibility(GONE);
            view_vip.setVisibility(GONE);
            tv_vip_buy.setBackgroundResource(R.drawable.payment_doc_paybg);
            tv_wenan1.setText("开通会员免费看");
            tv_vip_des.setText("最低仅需0.2元/天");
            tv_vip_des.setVisibility(INVISIBLE);
            tv_wenan1.setVisibility(INVISIBLE);
        }
    }

    /** Shows the lesson's length (ms) before it plays. */
    public void setDuration(long durationMillis) {
        mDuration.setText(VideoPlayerHelper.formatTime(durationMillis));
    }

    /**
     * Stores the values that showPayPrompt reads later, so call it before the prompt is shown.
     */
    public void setPayInfo(int payType, int payParam) {
        this.payType = payType;
        this.payParam = payParam;
    }

    /**
     * Inflates the layout, binds every view, creates the main player when the base class has none
     * and wires the listeners. Later methods assume these fields are non-null because every
     * constructor runs this.
     */
    private void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.tx_video_palyer_controller, this, true);
        rlPraent = (RelativeLayout) findViewById(R.id.rlPraent);
        rlPraent.setOnTouchListener(this);
        rlPraent.setOnClickListener(this);
        fmextend = (FrameLayout) findViewById(R.id.fmextend);
        tvMobileNetworkHint = (TextView) findViewById(R.id.tv_mobile_network_hint);
        gone_progress = (SeekBar) findViewById(R.id.gone_progress);
        mCenterStart = (FrameLayout) findViewById(R.id.center_start);
        mCenterStartImage = new ImageView(getContext());
        mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52play);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The default play image goes into mCenterStart except in CollegeCurriculumActivity and
        // VideoLiveActivity. In those hosts the frame stays empty until setCenterStartView
        // supplies a view.
        if (!(context instanceof CollegeCurriculumActivity)
                && !(context instanceof VideoLiveActivity)) {
            mCenterStart.addView(mCenterStartImage, 0, layoutParams);
        }

        mImage = (ImageView) findViewById(R.id.image);

        top = (RelativeLayout) findViewById(R.id.top);
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(com.hys.utils.R.id.title);

        bottom = (LinearLayout) findViewById(R.id.bottom);
        mPosition = (TextView) findViewById(R.id.position);
        mDuration = (TextView) findViewById(R.id.duration);
        mSeek = (SeekBar) findViewById(R.id.seek);
        full_screen = (ImageView) findViewById(R.id.full_screen);

        loading = (LinearLayout) findViewById(R.id.loading);
        loadText = (TextView) findViewById(R.id.load_text);

        change_position = (LinearLayout) findViewById(R.id.change_position);
        change_position_current = (TextView) findViewById(R.id.change_position_current);
        change_position_progress = (ProgressBar) findViewById(R.id.change_position_progress);

        change_brightness = (LinearLayout) findViewById(R.id.change_brightness);
        change_brightness_progress = (ProgressBar) findViewById(R.id.change_brightness_progress);

        change_volume = (LinearLayout) findViewById(R.id.change_volume);
        change_volume_progress = (ProgressBar) findViewById(R.id.change_volume_progress);

        error = (LinearLayout) findViewById(R.id.error);

        retry = (TextView) findViewById(R.id.retry);
        completed = (LinearLayout) findViewById(R.id.completed);

        replay = (TextView) findViewById(R.id.replay);
        sharell = (RelativeLayout) findViewById(R.id.share);
        iv_share_icon = (ImageView) findViewById(R.id.image_share_icon);
        iv_share_icon.setImageResource(R.drawable.icon_wzxq_more_white);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        ll_collection.setVisibility(GONE);
        gesture_iv_progress = (ImageView) findViewById(R.id.gesture_iv_progress);

        guangGaoPlayer = (FrameLayout) findViewById(R.id.guangGaoPlayer);
        guangGaoPlayer.setOnClickListener(this);
        FrameLayout fyVideoPlayer = (FrameLayout) findViewById(R.id.fyVideoPlayer);

        //创建播放器
        if (player == null) {
            // Player type 0 from VideoPlayerManager selects NiceVideoPlayer and any other value
            // AliNiceVideoPlayer; setAdData makes the same choice for the ad player.
            if (VideoPlayerManager.getInstance().getPlayerType() == 0) {
                player = new NiceVideoPlayer(getContext());
            } else {
                player = new AliNiceVideoPlayer(getContext());
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fyVideoPlayer.addView((View) player, params);
            // Registering this controller routes the player's state, mode and progress callbacks
            // back to the overrides below.
            player.setController(this);
        }

        back.setOnClickListener(this);
        mCenterStart.setOnClickListener(this);
        back.setOnClickListener(this);
        full_screen.setOnClickListener(this);
        retry.setOnClickListener(this);
        sharell.setOnClickListener(this);
        replay.setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(this);

        //广告
        tv_countdown2 = (TextView) findViewById(R.id.tv_countdown2);
        tv_countdown2.setOnClickListener(this);
        iv_countdown = (ImageView) findViewById(R.id.iv_countdown);
        iv_countdown.setOnClickListener(this);
        iv_countdown1 = (ImageView) findViewById(R.id.iv_countdown1);
        iv_countdown1.setOnClickListener(this);
        tv_countdown1 = (TextView) findViewById(R.id.tv_countdown1);
        rl_countdown = (LinearLayout) findViewById(R.id.rl_countdown);
        rl_ad_center = (RelativeLayout) findViewById(R.id.rl_ad_center);
        rl_ad_center.setOnClickListener(this);
        rl_ad_right = (RelativeLayout) findViewById(R.id.rl_ad_right);
        rl_ad_right.setOnClickListener(this);
        iv_ad_center = (ImageView) findViewById(R.id.iv_ad_center);
        iv_ad_close_center = (ImageView) findViewById(R.id.iv_ad_close_center);
        iv_ad_close_center.setOnClickListener(this);
        tv_ad_center = (TextView) findViewById(R.id.tv_ad_center);
        iv_ad_right = (ImageView) findViewById(R.id.iv_ad_right);
        iv_ad_close_right = (ImageView) findViewById(R.id.iv_ad_close_right);
        iv_ad_close_right.setOnClickListener(this);
        iv_bottom_play = (ImageView) findViewById(R.id.iv_bottom_play);
        iv_bottom_play.setOnClickListener(this);
        //判断静音、有声

        if (ApplicationData.instance.sharedPrefs.getBoolean("isMuteMode", false)) {
            iv_countdown1.setVisibility(VISIBLE);
            iv_countdown.setVisibility(GONE);
        } else {
            iv_countdown1.setVisibility(GONE);
            iv_countdown.setVisibility(VISIBLE);

        }
        rl_nowifi = (LinearLayout) findViewById(R.id.rl_nowifi);
        tv_nowifi = (TextView) findViewById(R.id.tv_nowifi);
        tv_nowifi.setOnClickListener(this);
        ad_top = (RelativeLayout) findViewById(R.id.ad_top);
        ad_back = (RelativeLayout) findViewById(R.id.ad_back);
        ad_back.setOnClickListener(this);
        //---直播

        list_change = (RecyclerView) findViewById(R.id.list_change);
        // Quality list for live streams. It is backed directly by changeUrls, so edits to that
        // list show after notifyDataSetChanged.
        list_change.setLayoutManager(new LinearLayoutManager(getContext()));
        changeAdapter = new LiveChangeAdapter(getContext(), changeUrls);
        list_change.setAdapter(changeAdapter);
        changeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The running stream is released first, then event 22 carries the chosen URL out
                // through EventBusHelper.
                player.release();
                EventBusHelper.postEvent(22, changeUrls.get(position).getUrl());
                list_change.setVisibility(GONE);
                tv_change.setVisibility(GONE);
                for (int i = 0; i < changeUrls.size(); i++) {
                    CollegeGetShfeUrlBean.DatasBean.Urls urls = changeUrls.get(i);
                    if (i == position) {
                        urls.setSelected(true);
                        // The stream type sets the label and liveQuality: ud gives 1, hd 2, sd 3
                        // and ld 4. Any other type keeps both as they were.
                        if (changeUrls.get(i).getType().equals("ud")) {
                            tv_change.setText("超清");
                            liveQuality = 1;
                        } else if (changeUrls.get(i).getType().equals("hd")) {
                            tv_change.setText("高清");
                            liveQuality = 2;
                        } else if (changeUrls.get(i).getType().equals("sd")) {
                            tv_change.setText("标清");
                            liveQuality = 3;
                        } else if (changeUrls.get(i).getType().equals("ld")) {
                            tv_change.setText("流畅");
                            liveQuality = 4;
                        }
                        tv_live_mode.setText("请切换流畅模式");
                    } else {
                        urls.setSelected(false);
                    }
                    // set writes back the same object, so afterwards only the tapped position is
                    // marked selected.
                    changeUrls.set(i, urls);
                }
                adapter.notifyDataSetChanged();
            }
        });
        tv_change = (TextView) findViewById(R.id.tv_change);
        // Toggles the quality list between GONE and VISIBLE; any other visibility is left as it
        // is.
        tv_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_change.getVisibility() == GONE) {
                    list_change.setVisibility(VISIBLE);
                } else if (list_change.getVisibility() == VISIBLE) {
                    list_change.setVisibility(GONE);
                }

            }
        });

        ll_live_change = (LinearLayout) findViewById(R.id.ll_live_change);
        // Prompt shown after repeated live buffering; a tap steps to the entry after the selected
        // one in changeUrls.
        ll_live_change.setOnClickListener(new OnClickListener() {
            // Kept in the listener between the scan and the write-back; they matter only when urls
            // is non-null.
            private int indexnew;
            private int indexOld;
            private CollegeGetShfeUrlBean.DatasBean.Urls urls;
            private CollegeGetShfeUrlBean.DatasBean.Urls urlsOld;

            @Override
            public void onClick(View view) {
                // Selects the entry after the currently selected one. When the selected entry is
                // last, urls stays null and nothing is switched.
                urls = null;
                for (int i = 0; i < changeUrls.size(); i++) {
                    if (changeUrls.get(i).isSelected()) {
                        indexOld = i;
                        urlsOld = changeUrls.get(i);
                        if (i < changeUrls.size() - 1) {
                            indexnew = i + 1;
                            urls = changeUrls.get(i + 1);
                        }
                    }
                }
                ll_live_change.setVisibility(GONE);
                if (urls != null) {
                    player.release();
                    EventBusHelper.postEvent(22, urls.getUrl());
                    tv_change.setText(urls.getName());
                    // Here the entry's name, not its type, sets liveQuality. A name outside the
                    // four labels keeps the previous value.
                    switch (urls.getName()) {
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
                        default:
                            break;
                    }
                    // The selection moves from the old entry to the new one, so exactly one stays
                    // selected.
                    urls.setSelected(true);
                    changeUrls.set(indexnew, urls);
                    urlsOld.setSelected(false);
                    changeUrls.set(indexOld, urlsOld);
                    changeAdapter.notifyDataSetChanged();
                }
            }
        });
        ((RelativeLayout) findViewById(R.id.rl_live_change_close)).
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_live_change.setVisibility(GONE);
                    }
                });
        tv_live_mode = (TextView) findViewById(R.id.tv_live_mode);
        ll_fenxiang_right = (LinearLayout) findViewById(R.id.ll_fenxiang_right);
        ll_fenxiang_center = (LinearLayout) findViewById(R.id.ll_fenxiang_center);
        view_dashang = findViewById(R.id.view_dashang);
        ll_dashang = (LinearLayout) findViewById(R.id.ll_dashang);
        ll_dashang.setOnClickListener(this);
        ll_pengyouquan = (LinearLayout) findViewById(R.id.ll_pengyouquan);
        ll_pengyouquan.setOnClickListener(this);
        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        ll_weixin.setOnClickListener(this);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_qq.setOnClickListener(this);
        ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
        ll_weibo.setOnClickListener(this);
        rl_fenxiang = (RelativeLayout) findViewById(R.id.rl_fenxiang);
        ll_chongbo = (LinearLayout) findViewById(R.id.ll_chongbo);
        ll_chongbo.setOnClickListener(this);
        view_live = (RelativeLayout) findViewById(R.id.rl_view);
        tv_share_tips = (TextView) findViewById(R.id.tv_share_tips);
        view_qiaodao_middle = findViewById(R.id.view_qiaodao_middle);
        tv_zhibo_qiaodao = (TextView) findViewById(R.id.tv_zhibo_qiaodao);
        tv_live_qiandao = (TextView) findViewById(R.id.tv_live_qiandao);
        tv_live_qiandao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerActionListener != null) {
                    playerActionListener.onClickQianDao(view);
                }
            }
        });
        tv_live_yuyue = (TextView) findViewById(R.id.tv_live_yuyue);
        tv_live_yuyue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerActionListener != null){
                    playerActionListener.onClickTiXing(view);
                }
            }
        });
        rl_qiandao = (RelativeLayout) findViewById(R.id.rl_qiandao);
        video_player_control_muteplay_img = (ImageView) findViewById(R.id.video_player_control_muteplay_img);
        video_player_control_muteplay_img.setOnClickListener(this);
        // Needs player to be set already; the creation block above sets it when the base class had
        // none.
        updateMuteIcon();
        //试看，购买相关
        rl_vip = (RelativeLayout) findViewById(R.id.rl_vip);
        tv_college_buy = (TextView) findViewById(R.id.tv_college_buy);
        tv_vip_buy = (TextView) findViewById(R.id.tv_vip_buy);
        tv_new_user = (TextView) findViewById(R.id.tv_new_user);
        tv_vip_des = (TextView) findViewById(R.id.tv_vip_des);
        tv_wenan1 = (TextView) findViewById(R.id.tv_wenan1);
        rl_buy = (RelativeLayout) findViewById(R.id.rl_buy);
        ll_shikan = (LinearLayout) findViewById(R.id.ll_shikan);
        tv_college_buy.setOnClickListener(this);
        rl_buy.setOnClickListener(this);
        ll_shikan.setOnClickListener(this);
        tv_shikan_time = (TextView) findViewById(R.id.tv_shikan_time);
        tv_shikan_des = (TextView) findViewById(R.id.tv_shikan_des);
        view_vip = findViewById(R.id.view_vip);
        //抽奖相关
        iv_hongbao_controller = (LottieAnimationView) findViewById(R.id.iv_hongbao_controller);
        tv_hongbao_controller = (TextView) findViewById(R.id.tv_hongbao_controller);
        //倍速
        list_bs = (RecyclerView) findViewById(R.id.list_bs);
        rl_bs = (RelativeLayout) findViewById(R.id.rl_bs);
        list_bs.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_bs = (TextView) findViewById(R.id.tv_video_bs);
        // Six speeds from 2.0X down to 0.5X, with 1.0X selected at start.
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("2.0X", false, 2f));
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.5X", false, 1.5f));
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.25X", false, 1.25f));
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("1.0X", true, 1f));
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.75X", false, 0.75f));
        bsurls.add(new CollegeGetShfeUrlBean.DatasBean.Urls("0.5X", false, 0.5f));
        bsAdapter = new LiveBsAdapter(getContext(), bsurls);
        list_bs.setAdapter(bsAdapter);
        tv_bs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same GONE/VISIBLE toggle for the speed panel. setTopBottomVisible, resetUi and
                // the normal-mode change also hide it.
                if (rl_bs.getVisibility() == GONE) {
                    rl_bs.setVisibility(VISIBLE);
                } else if (rl_bs.getVisibility() == VISIBLE) {
                    rl_bs.setVisibility(GONE);
                }

            }
        });
        bsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rl_bs.setVisibility(GONE);
                // Marks only the tapped speed as selected, updates the label and applies the
                // speed; tapping 1.5X calls setSpeed(1.5f).
                for (int i = 0; i < bsurls.size(); i++) {
                    CollegeGetShfeUrlBean.DatasBean.Urls urls = bsurls.get(i);
                    if (i == position) {
                        urls.setSelected(true);
                        tv_bs.setText(urls.getName());
                        player.setSpeed(urls.getSpeed());
                    } else {
                        urls.setSelected(false);
                    }
                    bsurls.set(i, urls);
                }
                bsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * true hides the share tips text and false shows it.
     */
    public void setGonShare(boolean b) {
        if (b) {
            tv_share_tips.setVisibility(GONE);
        } else {
            tv_share_tips.setVisibility(VISIBLE);
        }
    }

    public void setQiaoDaoVisible(boolean b) {
        if (b) {
            rl_qiandao.setVisibility(VISIBLE);
        } else {
            rl_qiandao.setVisibility(GONE);
        }
    }

    /**
     * Hiding also hides view_qiaodao_middle, while showing leaves that view as it is.
     */
    public void setQiaoDaoButtonVisible(boolean b) {
        if (b) {
            tv_live_qiandao.setVisibility(VISIBLE);
            tv_zhibo_qiaodao.setVisibility(VISIBLE);
        } else {
            tv_live_qiandao.setVisibility(GONE);
            view_qiaodao_middle.setVisibility(GONE);
            tv_zhibo_qiaodao.setVisibility(GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        // The title string is parsed as HTML before display.
        this.title.setText(Html.fromHtml(title));
    }

    @Override
    public void setTitle(Spannable title) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.lable_yuanchuang);
        //必须设置drawable的大小,不然不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Covers the first character with the centred label image, so the title needs at least one
        // character.
        title.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
        this.title.setText(title);
    }

    @Override
    public ImageView getImage() {
        return mImage;
    }

    @Override
    public void setImage(@DrawableRes int resId) {
        mImage.setImageResource(resId);
    }

    /**
     * Besides the base setup, loads the mUrls entry at mSeekPosition into the main player when the
     * list has entries.
     */
    @Override
    public void setNiceVideoPlayer(VideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer(niceVideoPlayer);
        if (mUrls != null && mUrls.size() > 0) {
            player.setUp(mUrls.get(mSeekPosition).url);
        }
    }

    /**
     * Does the same for the ad player through the base class's second setter.
     */
    @Override
    public void setNiceVideoPlayer1(VideoPlayer niceVideoPlayer) {
        super.setNiceVideoPlayer1(niceVideoPlayer);
        if (mUrls != null && mUrls.size() > 0) {
            adPlayer.setUp(mUrls.get(mSeekPosition).url);
        }
    }

    /**
     * Also removes the live buffering timer. Both the completion path and the error path end here,
     * so PressTimer stops with them.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        uiHandler.removeCallbacks(pressRunnable);
    }

    /**
     * Passes the state to mStateChangeListener first, then updates the overlays. It returns false
     * from the early exits, where playback is blocked or the ad player fails, and true otherwise.
     */
    @Override
    protected boolean onPlayStateChanged(int playState) {
        if (null != mStateChangeListener) {
            mStateChangeListener.onStateChange(playState);
        }
        switch (playState) {
            // State -1 (error): when the ad player is the one in error, it is removed and the main
            // player starts at the ad position unless the membership gate blocks it. Otherwise the
            // error handling below runs and then falls through into the completion handling.
            case -1:
                //出错
                if (adPlayer != null && adPlayer.isError()) {
                    guangGaoPlayer.setVisibility(GONE);
                    adPlayer.release();
                    adPlayer = null;
                    if (player != null) {
                        // Gate used throughout the class: when needLogin is 2, member types 0, 4
                        // and 5 get the certification popup instead of playback.
                        if (dataBean != null && dataBean.getNeedLogin() == 2) {
                            int membertype = UserSession.getInstance().getMembertype();
                            if (membertype == 0 || membertype == 4 || membertype == 5) {
                                showAuthPopup(context);
                                return false;
                            }
                        }
                        // Main playback resumes from the position stored in adData, so an ad error
                        // needs setAdData to have run.
                        player.startFrom(adData.getAdPosition());
                    }
                    return false;
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(VISIBLE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                stopProgressUpdate();
                setTopBottomVisible(false);
                top.setVisibility(VISIBLE);
                //错误蒙层
                if (isLive) {
                    // Live errors retry by clicking the play button: errors 1 to 5 retry and the
                    // sixth shows the error layer. The retry button sets the count back to 0.
                    currentIndex++;
                    if (currentIndex <= 5) {
                        // Posted so that the click runs after this callback has returned.
                        mCenterStart.post(new Runnable() {
                            @Override
                            public void run() {
                                mCenterStart.performClick();
                            }
                        });
                    } else {
                        error.setVisibility(VISIBLE);
                    }
                } else {
                    error.setVisibility(VISIBLE);
                }
                // With no network at all, the error layer shows even while live retries remain.
                if (!NetworkUtils.isNetworkAvailable()){
                    error.setVisibility(VISIBLE);
                }
                // Outside list mode an error keeps the share and back buttons reachable.
                if (!isList){
                    sharell.setVisibility(VISIBLE);
                    back.setVisibility(VISIBLE);
                }
                // 继续执行播放完成的处理
            case 7:
                //播放完成
                if (mainPageMode) {
                    // Reached from state 7 and by fall-through from state -1. The share and layout
                    // choices below run only when the main player reports completion.
                    video_player_control_muteplay_img.setVisibility(GONE);
                    gone_progress.setVisibility(GONE);
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(VISIBLE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                if (isLive) {
                    ll_live_change.setVisibility(GONE);
                }
                if (player != null && player.isCompleted()) {
                    if (!isLive && !mainPageMode) {
                        // PlayCompleteShowShare 0 shows the share panel and 1 hides it; any other
                        // value leaves the panel as it was.
                        if (PlayCompleteShowShare == 0) {
                            rl_fenxiang.setVisibility(VISIBLE);
                        } else if (PlayCompleteShowShare == 1) {
                            rl_fenxiang.setVisibility(GONE);
                        }

                        iv_bottom_play.setVisibility(GONE);
                        // Course and video screens get the centred share row with no reward or
                        // live views. Other hosts get the right-hand row.
                        if (context instanceof CollegeCurriculumActivity
                                || context instanceof VideoActivity) {
                            ll_dashang.setVisibility(GONE);
                            ll_fenxiang_center.setVisibility(VISIBLE);
                            ll_fenxiang_right.setVisibility(GONE);
                            view_dashang.setVisibility(GONE);
                            view_live.setVisibility(GONE);
                        } else {
                            ll_fenxiang_center.setVisibility(GONE);
                            ll_fenxiang_right.setVisibility(VISIBLE);
                        }
                    } else {
                        // A live or main-page completion resets the controls instead of offering
                        // to share.
                        resetUi();
                        gone_progress.setVisibility(GONE);
                    }
                }
                stopProgressUpdate();
                setTopBottomVisible(false);
                mImage.setVisibility(VISIBLE);
                completed.setVisibility(VISIBLE);
                // Ends in onRelease, which cancels the buffering timer for both completion and
                // error.
                onRelease();
                break;
            // State 0 (idle): the watch counter restarts, and the optional play-count text and VIP
            // flag supplied by the host are shown.
            case 0:
                //闲置
                watchLength = 0;
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(VISIBLE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(VISIBLE);
                }
                if (mainPageMode) {
                    video_player_control_muteplay_img.setVisibility(GONE);
                }
                break;
            // State 1 (preparing): the membership gate runs before the loading overlay appears, so
            // a blocked user sees the popup and not a spinner.
            case 1:
                //准备中
                if (mainPageMode) {
                    gone_progress.setVisibility(VISIBLE);
                }
                // While the ad player prepares, its header and skip button stay hidden.
                if (adPlayer != null && adPlayer.isPreparing()) {
                    ad_top.setVisibility(GONE);
                    tv_countdown2.setVisibility(GONE);
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                if (!isList) {
                    sharell.setVisibility(VISIBLE);
                    back.setVisibility(VISIBLE);
                }
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype == 0 || membertype == 4 || membertype == 5) {
                        showAuthPopup(context);
                        return false;
                    }
                }
                loading.setVisibility(VISIBLE);
                loadText.setText("正在准备...");
                error.setVisibility(GONE);
                completed.setVisibility(GONE);
                bottom.setVisibility(GONE);
                rl_bs.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                if (player != null && player.isPreparing()) {
                    rl_fenxiang.setVisibility(GONE);
                }
                break;
            // State 2 (prepared): ad controls take over the bars when the ad player is prepared,
            // and the main controls return when the main player is. Progress updates start only
            // after the membership gate.
            case 2:
                //准备就绪
                updateMuteIcon();
                if (mainPageMode) {
                    video_player_control_muteplay_img.setVisibility(VISIBLE);
                    gone_progress.setVisibility(VISIBLE);
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                // With the stored mute flag set, the ad is muted only inside
                // CollegeCurriculumActivity.
                if (adPlayer != null) {
                    if (ApplicationData.instance.sharedPrefs.getBoolean("isMuteMode", false)
                            && context instanceof CollegeCurriculumActivity) {
                        adPlayer.setMuteMode(0);
                    }
                    // During the ad only the full-screen button is usable. Play, times and seek
                    // bar become INVISIBLE, so the row keeps its layout.
                    if (adPlayer.isPrepared()) {
                        ad_top.setVisibility(VISIBLE);
                        top.setVisibility(GONE);
                        bottom.setVisibility(VISIBLE);
                        full_screen.setVisibility(VISIBLE);
                        iv_bottom_play.setVisibility(INVISIBLE);
                        mPosition.setVisibility(INVISIBLE);
                        mDuration.setVisibility(INVISIBLE);
                        mSeek.setVisibility(INVISIBLE);
                    }
                }
                // The bottom play icon is used in CollegeCurriculumActivity, and in
                // VideoLiveActivity when the stream is not live. Live full screen hides the
                // full-screen button, and live streams keep times and seek bar as they were.
                if (player.isPrepared()) {
                    if (context instanceof CollegeCurriculumActivity
                            || (context instanceof VideoLiveActivity && !isLive)) {
                        iv_bottom_play.setVisibility(VISIBLE);
                    } else {
                        iv_bottom_play.setVisibility(GONE);
                    }
                    full_screen.setVisibility(VISIBLE);
                    if (isLive && fullScreen) {
                        full_screen.setVisibility(GONE);
                    }
                    if (!isLive) {
                        mPosition.setVisibility(VISIBLE);
                        mDuration.setVisibility(VISIBLE);
                        mSeek.setVisibility(VISIBLE);
                    }
                }
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype == 0 || membertype == 4 || membertype == 5) {
                        showAuthPopup(context);
                        return false;
                    }
                }
                startProgressUpdate();
                break;
            // State 3 (playing): a blocked member returns before any overlay changes, and no popup
            // is shown here.
            case 3:
                //播放中
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype == 0 || membertype == 4 || membertype == 5) {
                        return false;
                    }
                }
                if (mCenterStart != null && mainPageMode) {
                    mCenterStart.setVisibility(GONE);
                    updateMuteIcon();
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                // The buffering timer is created once per controller and posted again each time
                // playback starts.
                if (pressRunnable == null) {
                    pressRunnable = new PressTimer();
                }
                // Removing before posting leaves a single pending tick, so note grows by 1000 ms
                // for each second of playback.
                uiHandler.removeCallbacks(pressRunnable);
                uiHandler.postDelayed(pressRunnable, 1000);
                rl_ad_center.setVisibility(GONE);
                error.setVisibility(GONE);
                mImage.setVisibility(GONE);
                loading.setVisibility(GONE);
                // Playing switches both play icons to their pause images and arms the 8 s
                // auto-hide.
                mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52stop);
                iv_bottom_play.setImageResource(R.drawable.icon_wzxq_zhanting);
                startHideTimer();
                break;
            // State 4 (paused): the icons switch back to play and the auto-hide timer stops, so
            // the bars stay up. Main-page mode shows the centre button again.
            case 4:
                //暂停
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                loading.setVisibility(GONE);
                mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52play);
                iv_bottom_play.setImageResource(R.drawable.icon_wzxq_bofang);
                cancelHideTimer();
                if (mCenterStart != null && mainPageMode) {
                    mCenterStart.setVisibility(VISIBLE);
                }
                break;
            // State 5 (buffering while playing) uses a wider gate than the others: when needLogin
            // is 2, any member type other than 1 or 2 returns at once.
            case 5:
                //缓冲中，继续播放
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype != 1 && membertype != 2) {
                        return false;
                    }
                }
                // Live buffering count, traced from 0. Buffering after 2 s of play makes it 1,
                // after 3 s more 2, after 4 s more 3. At 3 the quality prompt shows (unless
                // liveQuality is already 4) and the count resets. A gap over 5000 ms sets the
                // count to 0 instead.
                if (isLive) {
                    if (note <= 5000) {
                        click_live_count = click_live_count + 1;
                    } else {
                        click_live_count = 0;
                    }
                    // note starts again from 0, and the timer stays stopped until state 3 posts it
                    // again.
                    note = 0;
                    uiHandler.removeCallbacks(pressRunnable);
                    if (click_live_count == 3) {
                        if (liveQuality != 4) {
                            ll_live_change.setVisibility(VISIBLE);
                        }
                        click_live_count = 0;
                    }
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                loading.setVisibility(VISIBLE);
                mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52stop);
                iv_bottom_play.setImageResource(R.drawable.icon_wzxq_zhanting);
                loadText.setText("正在缓冲...");
                if (!isList) {
                    sharell.setVisibility(VISIBLE);
                    back.setVisibility(VISIBLE);
                }
                startHideTimer();
                break;
            // State 6 (buffering while paused): same wider gate as state 5. The spinner shows with
            // play icons, and the bars do not auto-hide.
            case 6:
                //缓冲中，暂停播放
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype != 1 && membertype != 2) {
                        return false;
                    }
                }
                if (correcrPlayNumText != null){
                    correcrPlayNumText.setVisibility(GONE);
                }
                if (correctVipFlagImage != null){
                    correctVipFlagImage.setVisibility(GONE);
                }
                loading.setVisibility(VISIBLE);
                mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52play);
                iv_bottom_play.setImageResource(R.drawable.icon_wzxq_bofang);
                loadText.setText("正在缓冲...");
                cancelHideTimer();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows at most one certification popup at a time. A user who is not logged in is sent to
     * QuicklyLoginActivity with request code 3 instead, which needs the context to be an Activity.
     */
    private void showAuthPopup(final Context popupContext) {
        iv_bottom_play.setVisibility(VISIBLE);
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult((Activity) context, 3);
            return;
        }
        // authPopup stays non-null until the dismiss listener clears it, so repeated state
        // callbacks do not stack popups.
        if (authPopup != null) {
            return;
        }
        // Seeking is disabled once a popup is about to be built.
        mSeek.setEnabled(false);
        final View view = LayoutInflater.from(popupContext).inflate(R.layout.layout_pop_weishuo, null);
        TextView tv_title = (TextView) view.findViewById(R.id.layout_pop_rzmsg_content);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("认证后才能观看哦");
        MyButton button_left = (MyButton) view.findViewById(R.id.layout_pop_rzmsg_left);
        button_left.setText("暂不认证");
        MyButton button_right = (MyButton) view.findViewById(R.id.layout_pop_rzmsg_right);
        button_right.setText("去认证 领积分");
        // Full-size, dimmed and focusable with outside touches allowed, so a tap outside the
        // content closes it.
        authPopup = new AuthPopup.AuthPopupBuilder(popupContext)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setDimBackground(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing the field here lets the next blocked state show a new popup.
                        authPopup = null;
                    }
                })
                .setBgDarkAlpha(0.6f).setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).create();
        // 暂不认证
        button_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authPopup.dismiss();
            }
        });
        button_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authPopup.dismiss();
                // A report event with the lesson id is sent before certification starts, so
                // dataBean must be set when this button is tapped.
                ReportSender.sendReport(new ReportEvent("10013", String.valueOf(dataBean.getLessonId()), "click", "certification", String.valueOf(dataBean.getLessonId())));
                // 跳转去认证
                CertificationHelper.checkCertificationStatus(popupContext, UserSession.getInstance().getUserInfo().isIdentityChangable(), view);
            }
        });
        authPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Passes the mode to mModeChangeListener, then lays out the controls: 10 is normal, 11 full
     * screen and 12 small window.
     */
    @Override
    protected void onPlayModeChanged(int playMode) {
        if (null != mModeChangeListener) {
            mModeChangeListener.onModeChange(playMode);
        }
        switch (playMode) {
            case 10:
                //普通模式
                if (!isList) {
                    sharell.setVisibility(VISIBLE);
                }
                if (isLive) {
                    tv_change.setVisibility(GONE);
                    list_change.setVisibility(GONE);
                }
                // The centre play button stays hidden for live streams in every mode.
                mCenterStart.setVisibility(isLive ? GONE : VISIBLE);
                full_screen.setImageResource(R.drawable.icon_wzxq_qp);
                //倍速隐藏
                full_screen.setVisibility(VISIBLE);
                tv_bs.setVisibility(GONE);
                rl_bs.setVisibility(GONE);
                title.setVisibility(GONE);
                break;
            case 11:
                //全屏
                if (!isList) {
                    sharell.setVisibility(VISIBLE);
                    back.setVisibility(VISIBLE);
                }
                // Live full screen shows the quality switch in place of the full-screen button.
                // Speed and title appear only in full screen.
                if (isLive) {
                    tv_change.setVisibility(VISIBLE);
                    full_screen.setVisibility(GONE);
                }
                mCenterStart.setVisibility(isLive ? GONE : VISIBLE);
                full_screen.setImageResource(R.drawable.icon_wzxq_tcqp);
                //倍速显示
                tv_bs.setVisibility(VISIBLE);
                title.setVisibility(VISIBLE);
                break;
            case 12:
                //小窗
                if (!isList) {
                    sharell.setVisibility(VISIBLE);
                    back.setVisibility(GONE);
                }
                mCenterStart.setVisibility(isLive ? GONE : VISIBLE);
                ViewGroup contentView = (ViewGroup) VideoPlayerHelper.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
                // Small window width is 60% of screen width with a 16:9 height. A 1080 px screen
                // gives 648 px wide and 364.5 px high, cast to 364.
                FrameLayout.LayoutParams mFullParam = new FrameLayout.LayoutParams((int) (VideoPlayerHelper.getScreenWidth(context) * 0.6F),
                        (int) (VideoPlayerHelper.getScreenWidth(context) * 0.6F * 9.0F / 16.0F));
                //小窗放在右下角
                mFullParam.gravity = Gravity.END | Gravity.BOTTOM;
                mFullParam.rightMargin = VideoPlayerHelper.dpToPx(context, 8.0F);
                mFullParam.bottomMargin = VideoPlayerHelper.dpToPx(context, 8.0F);
                // rlPraent moves out of this view into the activity content view, anchored
                // bottom-end with 8 dp margins; resumeFromFloat moves it back.
                removeView(rlPraent);
                contentView.addView(rlPraent, mFullParam);
                break;
            default:
                break;
        }
    }

    /**
     * resetUi leaves the error layer alone, so this also hides it.
     */
    public void resetAndHideError() {
        resetUi();
        error.setVisibility(GONE);
    }

    /**
     * Returns the controls to their pre-play look: timers stopped, both progress bars at zero,
     * cover image shown. The bottom row is kept only for hosts that use the bottom play icon.
     */
    @Override
    protected void resetUi() {
        mIsShowBottomControl = false;
        stopProgressUpdate();
        cancelHideTimer();
        mSeek.setProgress(0);
        gone_progress.setProgress(0);
        gone_progress.setSecondaryProgress(0);
        gone_progress.setVisibility(GONE);
        mSeek.setSecondaryProgress(0);
        //直播
        if (isLive) {
            mCenterStart.setVisibility(GONE);
        } else {
            mCenterStart.setVisibility(VISIBLE);
        }
        mCenterStartImage.setImageResource(R.drawable.icon_1zx_sp_52play);
        mImage.setVisibility(VISIBLE);
        //学院视频隐藏底部区域，直接用图标
        if (context instanceof CollegeCurriculumActivity
                || (context instanceof VideoLiveActivity && !isLive)
        ) {
            // In these hosts the bottom row holds only the play icon; position, duration, seek bar
            // and full-screen button are GONE.
            bottom.setVisibility(VISIBLE);
            mPosition.setVisibility(GONE);
            mDuration.setVisibility(GONE);
            mSeek.setVisibility(GONE);
            full_screen.setVisibility(GONE);
            if (iv_bottom_play != null) {
                iv_bottom_play.setImageResource(R.drawable.icon_wzxq_bofang);
            }
        } else {
            bottom.setVisibility(GONE);
            if (rl_bs != null) {
                rl_bs.setVisibility(GONE);
            }
        }
        // The full-screen icon follows fullScreen, so a reset while in full screen still shows the
        // exit image.
        if (fullScreen) {
            full_screen.setImageResource(R.drawable.icon_wzxq_tcqp);
        } else {
            full_screen.setImageResource(R.drawable.icon_wzxq_qp);
        }
        top.setVisibility(VISIBLE);
        if (!isList) {
            sharell.setVisibility(VISIBLE);
            back.setVisibility(VISIBLE);
        }
        loading.setVisibility(GONE);
        completed.setVisibility(GONE);
    }

    /**
     * Single click handler for every view registered with this. The play-style branches repeat the
     * same network, URL, listener and membership checks before toggling the player.
     */
    @Override
    public void onClick(View v) {
        if (v == mCenterStart) {
            if (mainPageMode) {
                mCenterStart.setVisibility(GONE);
            }
            // Consent is re-read from preferences on each tap, so consent given through tv_nowifi
            // takes effect.
            isWifi = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
            // On Wi-Fi playback goes ahead. On another connected network it needs the stored
            // consent or shows the no-Wi-Fi layer, and with no network a toast appears.
            if (NetworkUtils.isWifiConnected(context)) {
                // With no URL yet, the host is asked for one and the tap ends there. Without a
                // callback, the code carries on with the player as it is.
                if (TextUtils.isEmpty(url)) {
                    if (controlCallBack != null) {
                        controlCallBack.onPlayRequest();
                        return;
                    }
                }
                // The host listener hears every tap that passes the URL check, including taps the
                // membership gate then blocks.
                if (playerActionListener != null) {
                    playerActionListener.onClickPlayButton(v);
                }
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype == 0 || membertype == 4 || membertype == 5) {
                        showAuthPopup(context);
                        return;
                    }
                }
                // Idle starts unmuted, playing or buffering pauses, and a paused state resumes
                // unmuted; any other state does nothing.
                if (player.isIdle()) {
                    player.setPlayMute(false);
                    player.start();
                    // If a music track is current, ACTION_OPT_MUSIC_CLOSE goes out both as a local
                    // broadcast with the is_from_sf extra and as an EventBus MusicAction.
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                } else if (player.isPlaying() || player.isBuffering()) {
                    player.pause();
                } else if (player.isPaused() || player.isBufferingPaused()) {
                    player.setPlayMute(false);
                    player.resume();
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                }
            } else if (NetworkUtils.isNetworkAvailable()) {
                // On mobile data without consent the no-Wi-Fi layer shows and the tap ends;
                // tv_nowifi stores consent and starts playback again.
                if (!isWifi) {
                    showNoWifiLayout();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    if (controlCallBack != null) {
                        controlCallBack.onPlayRequest();
                        return;
                    }
                }
                if (playerActionListener != null) {
                    playerActionListener.onClickPlayButton(v);
                }
                if (dataBean != null && dataBean.getNeedLogin() == 2) {
                    int membertype = UserSession.getInstance().getMembertype();
                    if (membertype == 0 || membertype == 4 || membertype == 5) {
                        showAuthPopup(context);
                        return;
                    }
                }
                if (player.isIdle()) {
                    player.setPlayMute(false);
                    player.start();
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                } else if (player.isPlaying() || player.isBuffering()) {
                    player.pause();
                } else if (player.isPaused() || player.isBufferingPaused()) {
                    player.setPlayMute(false);
                    player.resume();
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                }
            } else {
                Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
            }
        } else if (v == back) {
            // Back leaves full screen first, then the small window, and only then passes to the
            // host.
            if (isFullScreen()) {
                exitFloatingWindow();
            } else if (isFloatingWindow()) {
                resumeFromFloat();
            } else {
                if (controlCallBack != null) {
                    controlCallBack.onBackClick();
                }
            }
        } else if (v == ad_back) {
            if (isFullScreen()) {
                exitFloatingWindow();
            } else if (isFloatingWindow()) {
                resumeFromFloat();
            } else {
                if (controlCallBack != null) {
                    controlCallBack.onBackClick();
                }
            }
        } else if (v == full_screen) {
            // Normal and small-window modes enter full screen, and full screen exits it.
            if (player.isNormalScreen() || player.isTinyScreen()) {
                enterFloatingWindow();
            } else if (player.isFullScreen()) {
                back.setVisibility(GONE);
                exitFloatingWindow();
            }
        } else if (v == retry) {
            // Retry resumes the ad player while one exists and otherwise replays through the
            // centre button. For live streams it also resets the automatic retry count.
            if (adPlayer != null) {
                adPlayer.resume();
            } else {
                mCenterStart.performClick();
            }
            if (isLive) {
                currentIndex = 0;
            }

        } else if (v == replay) {
            // Replay reuses the retry path.
            retry.performClick();
        } else if (v == sharell) {
            if (controlCallBack != null) {
                controlCallBack.onShareClick();
            }
        } else if (v == rlPraent) {
            // In main-page mode a tap opens videoAdRouteUrl once the user is logged in and the
            // player has left idle. Otherwise it toggles the bars while the player is playing,
            // paused or buffering.
            if (mainPageMode) {
                if (UserSession.getInstance().isLogined() && !player.isIdle()) {
                    DeepLinkRouter.route(getContext(), videoAdRouteUrl);
                }
            } else {
                if (player.isPlaying() || player.isPaused() || player.isBuffering() || player.isBufferingPaused()) {
                    setTopBottomVisible(!mIsShowBottomControl);
                }
            }
        } else if (v == tv_countdown2) {
            // Skip removes the ad player and starts main playback at the ad position, subject to
            // the membership gate.
            guangGaoPlayer.setVisibility(GONE);
            ad_top.setVisibility(GONE);
            adPlayer.release();
            adPlayer = null;
            if (dataBean != null && dataBean.getNeedLogin() == 2) {
                int membertype = UserSession.getInstance().getMembertype();
                if (membertype == 0 || membertype == 4 || membertype == 5) {
                    showAuthPopup(context);
                    return;
                }
            }
            player.startFrom(adData.getAdPosition());
        } else if (v == iv_countdown) {
            // The two icons mute and unmute the ad with setMuteMode 0 and 10 and save the choice
            // under isMuteMode.
            iv_countdown1.setVisibility(VISIBLE);
            iv_countdown.setVisibility(GONE);
            adPlayer.setMuteMode(0);
            ApplicationData.instance.sharedPrefs.put("isMuteMode", true);
        } else if (v == iv_countdown1) {
            iv_countdown1.setVisibility(GONE);
            iv_countdown.setVisibility(VISIBLE);
            adPlayer.setMuteMode(10);
            ApplicationData.instance.sharedPrefs.put("isMuteMode", false);
        } else if (v == iv_ad_close_center) {
            rl_ad_center.setVisibility(GONE);
        } else if (v == iv_ad_close_right) {
            // Closing the floating ad turns off useTips and clears the visible flag of the entry
            // last picked in updateProgress, so that ad does not come back.
            rl_ad_right.setVisibility(GONE);
            useTips = false;
            floatingAd.setVisible(false);
            mFloatingAds.set(selectAd, floatingAd);
        } else if (v == iv_bottom_play) {
            // setAllow(false) blocks this button before any check. Unlike the centre button it
            // needs login first and leaves the mute state as it is.
            if (!allowPlay) {
                return;
            }
            if (UserSession.getInstance().isLogined()) {
                isWifi = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                if (NetworkUtils.isWifiConnected(context)) {
                    if (TextUtils.isEmpty(url)) {
                        if (controlCallBack != null) {
                            controlCallBack.onPlayRequest();
                            return;
                        }
                    }
                    if (playerActionListener != null) {
                        playerActionListener.onClickPlayButton(v);
                    }
                    if (dataBean != null && dataBean.getNeedLogin() == 2) {
                        int membertype = UserSession.getInstance().getMembertype();
                        if (membertype == 0 || membertype == 4 || membertype == 5) {
                            showAuthPopup(context);
                            return;
                        }
                    }
                    if (player.isIdle()) {
                        player.start();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        // Pausing shows the pause ad only when no floating ad is on screen and
                        // adData has pause ads.
                        if (rl_ad_right.getVisibility() == GONE) {
                            if (adData != null) {
                                if (adData.getPauseADs() != null) {
                                    rl_ad_center.setVisibility(VISIBLE);
                                }
                            }
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else if (NetworkUtils.isNetworkAvailable()) {
                    if (!isWifi) {
                        showNoWifiLayout();
                        return;
                    }
                    if (TextUtils.isEmpty(url)) {
                        if (controlCallBack != null) {
                            controlCallBack.onPlayRequest();
                            return;
                        }
                    }
                    if (playerActionListener != null) {
                        playerActionListener.onClickPlayButton(v);
                    }
                    if (dataBean != null && dataBean.getNeedLogin() == 2) {
                        int membertype = UserSession.getInstance().getMembertype();
                        if (membertype == 0 || membertype == 4 || membertype == 5) {
                            showAuthPopup(context);
                            return;
                        }
                    }
                    if (player.isIdle()) {
                        player.start();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        if (rl_ad_right.getVisibility() == GONE) {
                            if (adData != null) {
                                if (adData.getPauseADs() != null) {
                                    rl_ad_center.setVisibility(VISIBLE);
                                }
                            }
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else {
                    Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                QuicklyLoginActivity.startForResult((Activity) context, 3);
            }
        } else if (v == rl_ad_center) {
            // Ad taps go through DeepLinkRouter: the pause and pre-roll ads use URLs from adData,
            // and the floating ad uses adRouterUrl.
            DeepLinkRouter.route(context, adData.getPauseADs().getRouterUrl());
        } else if (v == rl_ad_right) {
            DeepLinkRouter.route(context, adRouterUrl);
        } else if (v == guangGaoPlayer) {
            DeepLinkRouter.route(context, adData.getBeforeADs().getRouterUrl());
        } else if (v == tv_nowifi) {
            // Saves the consent, then starts whichever player is idle: the ad player if one
            // exists, else the main player through the centre button.
            isWifi = true;
            ApplicationData.instance.sharedPrefs.put("video_is_wifi", isWifi);
            if (adPlayer != null) {
                if (adPlayer.isIdle()) {
                    adPlayer.start();
                    rl_nowifi.setVisibility(GONE);
                    if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                        intent.putExtra("isSF", "is_from_sf");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                    }
                }
            } else {
                if (player != null) {
                    if (player.isIdle()) {
                        mCenterStart.performClick();
                        rl_nowifi.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                }
            }
        } else if (v == ll_chongbo) {
            // Replay from the completion panel follows the iv_bottom_play flow without the
            // allowPlay check.
            if (UserSession.getInstance().isLogined()) {
                isWifi = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                if (NetworkUtils.isWifiConnected(context)) {
                    if (TextUtils.isEmpty(url)) {
                        if (controlCallBack != null) {
                            controlCallBack.onPlayRequest();
                            return;
                        }
                    }
                    if (playerActionListener != null) {
                        playerActionListener.onClickPlayButton(v);
                    }
                    if (dataBean != null && dataBean.getNeedLogin() == 2) {
                        int membertype = UserSession.getInstance().getMembertype();
                        if (membertype == 0 || membertype == 4 || membertype == 5) {
                            showAuthPopup(context);
                            return;
                        }
                    }
                    if (player.isIdle()) {
                        player.start();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        if (rl_ad_right.getVisibility() == GONE) {
                            if (adData != null) {
                                if (adData.getPauseADs() != null) {
                                    rl_ad_center.setVisibility(VISIBLE);
                                }
                            }
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else if (NetworkUtils.isNetworkAvailable()) {
                    if (!isWifi) {
                        showNoWifiLayout();
                        return;
                    }
                    if (TextUtils.isEmpty(url)) {
                        if (controlCallBack != null) {
                            controlCallBack.onPlayRequest();
                            return;
                        }
                    }
                    if (playerActionListener != null) {
                        playerActionListener.onClickPlayButton(v);
                    }
                    if (dataBean != null && dataBean.getNeedLogin() == 2) {
                        int membertype = UserSession.getInstance().getMembertype();
                        if (membertype == 0 || membertype == 4 || membertype == 5) {
                            showAuthPopup(context);
                            return;
                        }
                    }
                    if (player.isIdle()) {
                        player.start();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    } else if (player.isPlaying() || player.isBuffering()) {
                        player.pause();
                        if (rl_ad_right.getVisibility() == GONE) {
                            if (adData != null) {
                                if (adData.getPauseADs() != null) {
                                    rl_ad_center.setVisibility(VISIBLE);
                                }
                            }
                        }
                    } else if (player.isPaused() || player.isBufferingPaused()) {
                        player.resume();
                        rl_ad_center.setVisibility(GONE);
                        if (MusicPlayerManager.getInstance().getCurrentMusic() != null) {
                            Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                            intent.putExtra("isSF", "is_from_sf");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            com.ypy.eventbus.EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                        }
                    }
                } else {
                    Toast.makeText(context, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                }
            } else {
                QuicklyLoginActivity.startForResult((Activity) context, 3);
            }
        } else if (v == ll_pengyouquan) {
            // Each share target is passed to the host as a fixed key string.
            if (controlCallBack != null) {
                controlCallBack.onShareTo("pengyouquan");
            }
        } else if (v == ll_weixin) {
            if (controlCallBack != null) {
                controlCallBack.onShareTo("weixin");
            }
        } else if (v == ll_qq) {
            if (controlCallBack != null) {
                controlCallBack.onShareTo("qq");
            }
        } else if (v == ll_weibo) {
            if (controlCallBack != null) {
                controlCallBack.onShareTo("weibo");
            }
        } else if (v == ll_dashang) {
            if (controlCallBack != null) {
                controlCallBack.onRewardClick();
            }
        } else if (v == video_player_control_muteplay_img) {
            // Toggles the main player's mute and refreshes the icon to match.
            player.setPlayMute(!player.getPlayMute());
            updateMuteIcon();
        } else if (v == rl_buy) {
            // The purchase row and the trial bar both lead to onBuyClick; the course purchase text
            // uses onCollegeBuyClick.
            if (controlCallBack != null) {
                controlCallBack.onBuyClick();
            }
        } else if (v == tv_college_buy) {
            if (controlCallBack != null) {
                controlCallBack.onCollegeBuyClick();
            }
        } else if (v == ll_shikan) {
            if (controlCallBack != null) {
                controlCallBack.onBuyClick();
            }
        }

    }

    /**
     * Picks the icon from the main player's current mute state, so player must be non-null.
     */
    public void updateMuteIcon() {
        if (player.getPlayMute()) {
            video_player_control_muteplay_img.setImageResource(R.drawable.icon_spgg_jingyin);
        } else {
            video_player_control_muteplay_img.setImageResource(R.drawable.icon_spgg_yinliang);
        }
    }

    /**
     * Only shows the layer; tv_nowifi hides it after playback starts.
     */
    private void showNoWifiLayout() {
        setNoWifiVisible(true);
    }

    /**
     * Shows or hides the top and bottom bars for the current mode and records the result in
     * mIsShowBottomControl.
     */
    private void setTopBottomVisible(boolean visible) {

        // Main-page mode never shows the bars, but they can still be hidden.
        if (visible && mainPageMode)
            return;

        top.setVisibility(visible ? VISIBLE : GONE);
        if (!isList) {
            back.setVisibility(visible ? VISIBLE : GONE);
            sharell.setVisibility(visible ? VISIBLE : GONE);
        }
        if (isLive) {
            //直播
            bottom.setVisibility(VISIBLE);
            // Live keeps the bottom row visible with times and seek bar INVISIBLE, and the centre
            // button and thin bar gone. In full screen the quality switch follows visible;
            // otherwise the full-screen button does.
            mPosition.setVisibility(INVISIBLE);
            mDuration.setVisibility(INVISIBLE);
            mSeek.setVisibility(INVISIBLE);

            gone_progress.setVisibility(GONE);
            mCenterStart.setVisibility(GONE);
            if (fullScreen) {
                tv_change.setVisibility(visible ? VISIBLE : GONE);
                if (!visible) {
                    list_change.setVisibility(visible ? VISIBLE : GONE);
                }
            } else {
                full_screen.setVisibility(visible ? VISIBLE : GONE);
            }
        } else {
            if (fullScreen) {
                // In full screen inside CollegeCurriculumActivity, the red packet animation
                // follows the bars only while the activity's own lottie view is visible.
                if (context instanceof CollegeCurriculumActivity) {
                    LottieAnimationView liveEntrance =
                            ((CollegeCurriculumActivity) context).getLottieView();
                    if (liveEntrance != null) {
                        if (liveEntrance.getVisibility() == VISIBLE) {
                            iv_hongbao_controller.setVisibility(visible ? VISIBLE : GONE);
                        } else {
                            iv_hongbao_controller.setVisibility(GONE);
                        }
                    }
                }
            }
            //点播
            mCenterStart.setVisibility(visible ? VISIBLE : GONE);
            bottom.setVisibility(visible ? VISIBLE : GONE);
            if (!visible) {
                rl_bs.setVisibility(GONE);
            }
            // The thin progress bar is the inverse of the bottom row, so some progress stays
            // visible when the bars hide.
            gone_progress.setVisibility(visible ? GONE : VISIBLE);
        }
        mIsShowBottomControl = visible;
        // The auto-hide timer runs only while the bars are shown and the player is not paused, so
        // a paused video keeps its bars.
        if (visible) {
            if (!player.isPaused() && !player.isBufferingPaused()) {
                startHideTimer();
            }
        } else {
            cancelHideTimer();
        }
    }

    /**
     * Only shows the layer; passing false leaves it as it is.
     */
    public void setNoWifiVisible(boolean isVisible) {
        if (isVisible) {
            rl_nowifi.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the ad data, then sets up the pre-roll player and the pause ad image; adData must be
     * non-null. Example: an ad length of 15 with close time 0 gives adTime 15 and adSkip 5, and
     * the countdown starts at 15s.
     */
    public void setAdData(CollegeGetShfeUrlBean.DatasBean.AdData adData) {
        this.adData = adData;
        if (this.adData.getBeforeADs() != null) {
            adTime = this.adData.getBeforeADs().getAdLength();
            if (this.adData.getBeforeADs().getColseTime() > 0) {
                adSkip = this.adData.getBeforeADs().getColseTime();
            }
        }
        // A pre-roll ad gets its own player of the same type as the main one, added into
        // guangGaoPlayer and tied to this controller through setController1.
        if (adData.getBeforeADs() != null) {
            guangGaoPlayer.setVisibility(VISIBLE);
            if (VideoPlayerManager.getInstance().getPlayerType() == 0) {
                adPlayer = new NiceVideoPlayer(getContext());
            } else {
                adPlayer = new AliNiceVideoPlayer(getContext());
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guangGaoPlayer.addView((View) adPlayer, params);
            adPlayer.setController1(this);
            rl_countdown.setVisibility(VISIBLE);
            if (adTime > 0) {
                tv_countdown1.setText(adTime + "s");
            }
        } else {
            guangGaoPlayer.setVisibility(GONE);
            rl_countdown.setVisibility(GONE);
        }
        // The pause ad image is loaded into iv_ad_center now, ready for when a pause shows it.
        if (adData.getPauseADs() != null) {
            if (context instanceof Activity) {
                com.bumptech.glide.Glide.with(context).load(adData.getPauseADs().getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(iv_ad_center);
            } else {
                com.bumptech.glide.Glide.with(context).load(adData.getPauseADs().getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(iv_ad_center);
            }
        }
    }

    /**
     * Appends the streams to changeUrls and sets liveQuality from the type of the selected entry.
     * Null or empty input changes nothing, and calling it again appends the entries a second time.
     */
    public void setLiveChangeDatas(List<CollegeGetShfeUrlBean.DatasBean.Urls> datas) {
        if (datas != null && datas.size() > 0) {
            changeUrls.addAll(datas);
            changeAdapter.notifyDataSetChanged();
            for (int i = 0; i < changeUrls.size(); i++) {
                if (StringUtils.isNotEmpty(changeUrls.get(i).getType()) && changeUrls.get(i).isSelected()) {
                    if (changeUrls.get(i).getType().equals("ud")) {
                        liveQuality = 1;
                    } else if (changeUrls.get(i).getType().equals("hd")) {
                        liveQuality = 2;
                    } else if (changeUrls.get(i).getType().equals("sd")) {
                        liveQuality = 3;
                    } else if (changeUrls.get(i).getType().equals("ld")) {
                        liveQuality = 4;
                    }
                    tv_live_mode.setText("请切换流畅模式");
                }
            }
        }
    }

    // 8秒后自动隐藏顶部和底部控制栏
    private void startHideTimer() {

        // Cancelling first means each call restarts the 8 s countdown. The single 8000 ms interval
        // gives no ticks in between.
        cancelHideTimer();

        if (mDismissTopBottomCountDownTimer == null) {

            mDismissTopBottomCountDownTimer = new CountDownTimer(8000, 8000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                    // While a pre-roll ad player exists, the bars are not hidden automatically.
                    if (adPlayer != null) {
                        return;
                    }
                    setTopBottomVisible(false);
                }
            };
        }
        mDismissTopBottomCountDownTimer.start();
    }

    private void cancelHideTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    /**
     * The seek bar runs 0 to 100, so the target is that share of the duration: progress 40 on a
     * 600000 ms video seeks to 240000 ms. A paused player is resumed, and the progress and hide
     * timers restart.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        cancelHideTimer();
        stopProgressUpdate();
        int newPosition = (int) (player.getDuration() * seekBar.getProgress() / 100L);
        player.seekTo(newPosition);
        if (player.isBufferingPaused() || player.isPaused()) {
            player.resume();
        }
        player.seekTo(newPosition);
        startProgressUpdate();
        startHideTimer();
    }

    /**
     * Runs on each progress tick. It updates both bars and the times, then handles floating ads in
     * full screen, the trial cut-off and the pre-roll countdown, in that order.
     */
    @Override
    protected void updateProgress() {
        if (player.isPlaying()) {
            watchLength++;
        }
        long position = player.getCurrentPosition();


        long duration = player.getDuration();

        int bufferPercentage = player.getBufferPercentage();
        mSeek.setSecondaryProgress(bufferPercentage);
        // Progress is a percentage: 90000 ms of a 360000 ms video gives 25. The buffer percentage
        // goes to both secondary bars.
        int progress = (int) (100f * position / duration);
        gone_progress.setSecondaryProgress(bufferPercentage);
        mSeek.setProgress(progress);
        gone_progress.setProgress(progress);
        mPosition.setText(VideoPlayerHelper.formatTime(position));
        mDuration.setText(VideoPlayerHelper.formatTime(duration));
        //广告
        if (fullScreen) {
            // Floating ad windows are in whole seconds: at 125000 ms, an ad with begin 120 and end
            // 130 matches. Showing a matched ad returns early, which skips the trial and countdown
            // steps for that tick.
            if (adData != null && adData.getFloatingADs() != null && adData.getFloatingADs().size() > 0) {
                mFloatingAds = adData.getFloatingADs();
                for (int i = 0; i < mFloatingAds.size(); i++) {
                    floatingAd = mFloatingAds.get(i);
                    selectAd = i;
                    if (position / 1000 >= mFloatingAds.get(i).getBeginTime() && position / 1000 < mFloatingAds.get(i).getEndTime()) {
                        // The floating ad shows only while the centre pause ad is hidden. When
                        // useTips is off, the entry's visible flag decides.
                        if (useTips) {
                            adRouterUrl = mFloatingAds.get(i).getRouterUrl();
                            if (rl_ad_center.getVisibility() == GONE) {
                                com.bumptech.glide.Glide.with(context).load(mFloatingAds.get(i).getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(iv_ad_right);
                                rl_ad_right.setVisibility(VISIBLE);
                                return;
                            }
                        } else if (mFloatingAds.get(i).isVisible()) {
                            adRouterUrl = mFloatingAds.get(i).getRouterUrl();
                            if (rl_ad_center.getVisibility() == GONE) {
                                com.bumptech.glide.Glide.with(context).load(mFloatingAds.get(i).getUrl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(iv_ad_right);
                                rl_ad_right.setVisibility(VISIBLE);
                                return;
                            }
                        }
                    }
                    // An entry whose window does not contain the current second hides rl_ad_right,
                    // whichever ad it was showing.
                    if (position / 1000 >= mFloatingAds.get(i).getEndTime() || position / 1000 < mFloatingAds.get(i).getBeginTime()) {
                        rl_ad_right.setVisibility(GONE);
                    }
                }
            }
        }
        //付费用判断
        if (tryLength > 0 && position / 1000 >= tryLength) {
            //停止播放并且满屏蒙层
            player.release();
            // Trial cut-off: with tryLength 300, playback stops at 300000 ms.
            showPayPrompt();
        }
        //片头广告倒计时
        if (adPlayer != null) {
            // The countdown uses whole seconds left: a 15000 ms ad at 10000 ms reads 5s, and with
            // adSkip 5 that tick shows the skip button. The test is an exact match, so the button
            // appears only if a tick falls on that second.
            if (adPlayer.isPlaying()) {
                long time = (adPlayer.getDuration() - adPlayer.getCurrentPosition()) / 1000;
                adTime = time;
                tv_countdown1.setText(time + "s");
                if (time == adSkip) {
                    tv_countdown2.setVisibility(VISIBLE);
                } else if (time == 0) {
                    // At 0 s the ad player is removed as in the skip path, and main playback
                    // starts at the ad position.
                    guangGaoPlayer.setVisibility(GONE);
                    ad_top.setVisibility(GONE);
                    adPlayer.release();
                    adPlayer = null;
                    if (dataBean != null && dataBean.getNeedLogin() == 2) {
                        int membertype = UserSession.getInstance().getMembertype();
                        if (membertype == 0 || membertype == 4 || membertype == 5) {
                            showAuthPopup(context);
                            return;
                        }
                    }
                    player.startFrom(adData.getAdPosition());
                }
            }
        }
    }

    /**
     * position is the gesture percentage: 25 on a 600000 ms video shows 150000 ms. Both seek bars
     * follow the gesture before any seek happens.
     */
    @Override
    protected void onPositionChange(long duration, int position, boolean direct) {
        mCenterStart.setVisibility(GONE);
        change_position.setVisibility(VISIBLE);
        long newPositon = (long) (position * duration / 100f);
        gesture_iv_progress.setImageResource(direct ? R.drawable.sp_icon_kuaijin : R.drawable.sp_icon_kuaitui);
        change_position_current.setText(VideoPlayerHelper.formatTime(newPositon) + "/" + VideoPlayerHelper.formatTime(duration));
        change_position_progress.setProgress(position);
        // 同步更新视频播放位置
        mSeek.setProgress(position);
        gone_progress.setProgress(position);
        // 更新底部播放位置
        mPosition.setText(VideoPlayerHelper.formatTime(newPositon));
    }

    /**
     * Hides the position overlay; the centre button stays hidden.
     */
    @Override
    protected void onPositionChangeEnd() {
        change_position.setVisibility(GONE);
        mCenterStart.setVisibility(GONE);
    }

    /**
     * The volume and brightness overlays take 0 to 100 percentages, and the matching End calls
     * hide them.
     */
    @Override
    protected void onVolumeChange(int voomePercent) {
        mCenterStart.setVisibility(GONE);
        change_volume.setVisibility(VISIBLE);
        change_volume_progress.setProgress(voomePercent);
    }

    @Override
    protected void onVolumeChangeEnd() {
        change_volume.setVisibility(GONE);
    }

    @Override
    protected void onBrightnessChange(int brightnessPercent) {
        mCenterStart.setVisibility(GONE);
        change_brightness.setVisibility(VISIBLE);
        change_brightness_progress.setProgress(brightnessPercent);
    }

    @Override
    protected void onBrightnessChangeEnd() {
        change_brightness.setVisibility(GONE);
    }

    /**
     * Dismisses floating windows, sets fullScreen and calls enterFullScreen, then moves rlPraent
     * into the activity content view at full size. It also enlarges the pause ad to 375 × 212 dp
     * with a 30 dp close icon and 14 sp text.
     */
    public void enterFloatingWindow() {
        FloatingController.Companion.getInstance(ApplicationData.app).dismissAll();
        fullScreen = true;
        player.enterFullScreen();
        back.setVisibility(VISIBLE);
        ViewGroup vp = (ViewGroup) VideoPlayerHelper.scanForActivity(context).
                findViewById(Window.ID_ANDROID_CONTENT);
        removeView(rlPraent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vp.addView(rlPraent, params);

        RelativeLayout.LayoutParams adLayoutParams = (RelativeLayout.LayoutParams) rl_ad_center.getLayoutParams();
        adLayoutParams.width = DeviceInfo.dpToPx(context, 375);
        adLayoutParams.height = DeviceInfo.dpToPx(context, 212);
        rl_ad_center.setLayoutParams(adLayoutParams);

        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) iv_ad_close_center.getLayoutParams();
        imgLayoutParams.width = DeviceInfo.dpToPx(context, 30);
        imgLayoutParams.height = DeviceInfo.dpToPx(context, 30);
        iv_ad_close_center.setLayoutParams(imgLayoutParams);
        tv_ad_center.setTextSize(14);

        // If full screen is entered while paused, the pause ad is shown.
        if (player.isPaused()) {
            if (adData != null) {
                if (adData.getPauseADs() != null) {
                    rl_ad_center.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Undoes enterFloatingWindow: pause ad back to 210 × 119 dp with a 20 dp close icon and 10 sp
     * text, floating ad hidden, rlPraent back in this view, top bar and share hidden. fullScreen
     * is cleared and floating windows are shown even when it returns false.
     */
    @Override
    public boolean exitFloatingWindow() {
        FloatingController.Companion.getInstance(ApplicationData.app).show();
        fullScreen = false;
        if (!isFullScreen()) {
            return false;
        }

        player.exitFullScreen();
        back.setVisibility(GONE);
        RelativeLayout.LayoutParams adLayoutParams = (RelativeLayout.LayoutParams) rl_ad_center.getLayoutParams();
        adLayoutParams.width = DeviceInfo.dpToPx(context, 210);
        adLayoutParams.height = DeviceInfo.dpToPx(context, 119);
        rl_ad_center.setLayoutParams(adLayoutParams);
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) iv_ad_close_center.getLayoutParams();
        imgLayoutParams.width = DeviceInfo.dpToPx(context, 20);
        imgLayoutParams.height = DeviceInfo.dpToPx(context, 20);
        iv_ad_close_center.setLayoutParams(imgLayoutParams);
        tv_ad_center.setTextSize(10);
        rl_ad_right.setVisibility(GONE);
        ViewGroup vp = (ViewGroup) VideoPlayerHelper.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
        vp.removeView(rlPraent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rlPraent, params);
        top.setVisibility(GONE);
        sharell.setVisibility(GONE);
        return true;
    }

    /**
     * True while the ad header is visible; state 2 shows it once the ad player is prepared.
     */
    public boolean getAdTopVisible() {
        return ad_top.getVisibility() == VISIBLE;
    }

    public LottieAnimationView getHongBaoView() {
        return iv_hongbao_controller;
    }

    public TextView getHongBaoTextView() {
        return tv_hongbao_controller;
    }

    /**
     * Example: 90 playing ticks give 90000, read as milliseconds.
     */
    public int getVideoTime() {
        return watchLength * 1000;
    }

    /**
     * Leaves the small window and moves rlPraent back from the content view; returns false when
     * not in the small window.
     */
    @Override
    public boolean resumeFromFloat() {
        if (!isFloatingWindow()) {
            return false;
        }
        player.exitTinyScreen();
        ViewGroup vp = (ViewGroup) VideoPlayerHelper.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
        vp.removeView(rlPraent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rlPraent, params);
        return true;
    }


    /**
     * Passes the page timer to the host for reporting.
     */
    @Override
    public void notifyCallback(PageTimer pageTimer) {
        if (controlCallBack != null) {
            controlCallBack.onShareData(pageTimer);
        }
    }

    public void setControllerCallBack(ControlCallBack controlCallBack) {
        this.controlCallBack = controlCallBack;
    }

    /**
     * Hiding also hides the divider view, showing does not bring it back, and both do nothing when
     * tv_live_yuyue is null.
     */
    public void setPracticeGoneAndVisible(boolean isVisible) {
        if (isVisible) {
            if (tv_live_yuyue != null) {
                tv_live_yuyue.setVisibility(VISIBLE);
            }
        } else {
            if (tv_live_yuyue != null) {
                tv_live_yuyue.setVisibility(GONE);
                view_qiaodao_middle.setVisibility(GONE);
            }

        }
    }

    /**
     * 1 gives the booked look; any other value shows the reminder button.
     */
    public void setPracticeData(int isPractice) {
        if (isPractice == 1) {
            //已预约
            tv_live_yuyue.setText("已预约");
            tv_live_yuyue.setTextColor(Color.parseColor("#999999"));
            tv_live_yuyue.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type5shape);
        } else {
            //未预约
            tv_live_yuyue.setText("提醒");
            tv_live_yuyue.setTextColor(Color.parseColor("#ffffff"));
            tv_live_yuyue.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
        }
    }

    /**
     * Disallowing also makes the bottom play icon visible, and its taps then return at once.
     */
    public void setAllow(boolean allowPlay) {
        this.allowPlay = allowPlay;
        if (!allowPlay) {
            iv_bottom_play.setVisibility(VISIBLE);
        }
    }

    public void setControllerViewCallBack(PlayerActionListener playerActionListener) {
        this.playerActionListener = playerActionListener;
    }

    /**
     * Optional host views; every state handler null-checks them before toggling visibility.
     */
    public void setTempPlayNumText(TextView correcrPlayNumText) {
        this.correcrPlayNumText = correcrPlayNumText;
    }

    public void setTempVipFlagImage(ImageView correctVipFlagImage) {
        this.correctVipFlagImage = correctVipFlagImage;
    }

    /**
     * Replaces the default play image with the host's view at index 0, so the image changes made
     * in the state handlers no longer show there.
     */
    public void setCenterStartView(View contentView){
        mCenterStart.removeView(mCenterStartImage);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mCenterStart.addView(contentView, 0, layoutParams);
    }

    public void setVideoStateChange(StateChangeListener stateChangeListener) {
        mStateChangeListener = stateChangeListener;
    }

    public void setVideoModeChange(ModeChangeListener modeChangeListener) {
        mModeChangeListener = modeChangeListener;
    }

    /**
     * Mute applies only while idle, so it sets the state for the next start. A start from the
     * centre button unmutes anyway.
     */
    public void setPlayMute(boolean mute) {
        if (player.isIdle()) {
            player.setPlayMute(mute);
        }
    }

    /**
     * Also hides the error layer once it is bound.
     */
    public void setMainPageAdViewController(boolean mainPageMode) {
        this.mainPageMode = mainPageMode;
        if (error != null) {
            error.setVisibility(GONE);
        }
    }

    public void setPlayComplteShowShare(int showShare) {
        PlayCompleteShowShare = showShare;
    }

    /**
     * Progress is read only when tracking stops, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Receives the raw mode values 10, 11 and 12 before the controller reacts to them.
     */
    public interface ModeChangeListener {
        void onModeChange(int modeState);
    }

    /**
     * Receives each raw play state before the controller updates its views, including states it
     * then returns early from.
     */
    public interface StateChangeListener {
        void onStateChange(int playState);
    }

    /**
     * 直播模式 用
     */
    public interface PlayerActionListener {
        /**
         * onClickPlayButton fires for play taps that pass the URL check; the other two come from
         * tv_live_qiandao and tv_live_yuyue.
         */
        void onClickPlayButton(View view);

        void onClickQianDao(View view);

        void onClickTiXing(View v);
    }

    /**
     * Host actions the controller does not carry out itself.
     */
    public interface ControlCallBack {
        void onShareClick();

        void onRewardClick();

        void onShareTo(String type);

        void onBackClick();

        /**
         * Called when a play tap finds no URL; the tap ends there.
         */
        void onPlayRequest();
        //点停统计相关
        void onShareData(PageTimer pageTimer);
        //买课事件
        void onBuyClick();

        void onCollegeBuyClick();
    }

    // 每秒累计直播缓冲间隔，超过5秒重置缓冲计数
    private class PressTimer implements Runnable {

        /**
         * Adds 1000 ms to note each second. Once note passes 5000 it clears the buffering count,
         * then posts itself again, so it keeps ticking until state 5 or onRelease removes it.
         */
        @Override
        public void run() {
            note = note + 1000;
            if (note > 5000) {
                uiHandler.removeCallbacks(this);
                click_live_count = 0;
            }
            uiHandler.postDelayed(this, 1000);
        }
    }
}
