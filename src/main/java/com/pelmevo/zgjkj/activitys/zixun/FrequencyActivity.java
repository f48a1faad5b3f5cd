/*
 * Runs the audio player screen, which shows and controls playback owned by MusicService and the
 * shared MusicPlayerManager player. Commands go out as local broadcasts (play, pause, next,
 * previous, seek), and status broadcasts come back into MusicStatusReceiver. The receiver swaps
 * the play and pause buttons, spins the disc animator, and restarts progressHandler's one-second
 * tick, which reads the live player position into the seek bar. Track data comes from the intent
 * in initFromIntent, from the AudioBean cached as JSON under "frequency_news_id", or from an
 * EventBus EventMessage with code 10, and showAudio renders it. Like and collect actions call the
 * backend and write the changed AudioBean back under that same preference key.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.ui.pop.CustomPopWindow;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ShareCardHelper;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.audioad.AudioAdHolder;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.weight.scrolltofinishlayout.ScrollToBottomFinishLayout;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 音频播放界面
 */
public class FrequencyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView pauseButton;
    private ImageView playButton;
    private ObjectAnimator discAnimator;
    private ImageView discImage;
    /**
     * A position in milliseconds waiting to be applied to the seek bar, or -1 for none.
     * initFromIntent stores the player's current position here, and the next progressHandler tick
     * applies it and resets the value to -1.
     */
    private int pendingSeekPosition = -1;
    private RelativeLayout fastPrevLayout;
    private RelativeLayout prevLayout;
    private RelativeLayout nextLayout;
    private RelativeLayout fastNextLayout;
    private TextView clickText;
    private TextView collectionText;
    private FrameLayout coverLayout;
    private RelativeLayout adLayout;
    private ImageView adImage;
    private RelativeLayout downIconLayout;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private SeekBar seekBar;
    private AudioBean audio;
    /**
     * Read from the "methodId" extra in onCreate and only passed on to NewsDetailActivity. launch
     * never puts this extra, so screens opened through launch get null here.
     */
    private String methodId = "";
    /**
     * One receiver object per activity: registered in registerStatusReceiver and unregistered with
     * the same reference in onDestroy.
     */
    private final MusicStatusReceiver statusReceiver = new MusicStatusReceiver();
    private ImageView coverImage;
    private TextView addScoreText;
    private Animation addScoreAnim;
    private LinearLayout articleLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout likeLayout;
    private LinearLayout collectionLayout;
    private LinearLayout forwardLayout;
    private ImageView collectionIcon;
    private Animation balloonAnim;
    private TextView titleText;
    private ImageView fastNextIcon;
    /**
     * The value "kx" puts the screen into a reduced mode through updateColumnStyle, and it sends
     * the comment and share actions to their flash-news variants.
     */
    private String columnType = "";
    /**
     * Id of the audio on display, set by showAudio. It is sent with the like and collect requests
     * and passed to the comment and article screens.
     */
    private int newsId;
    private TextView likeCountText;
    private TextView commentCountText;
    private ImageView likeIcon;
    private ScrollToBottomFinishLayout rootLayout;
    private CustomPopWindow popWindow;
    /**
     * Timestamps for the 600 ms debounce on the play and pause buttons in onClick. Each button
     * keeps its own time, so play followed quickly by pause is still accepted.
     */
    private long lastPlayClickTime = 0;
    private long lastPauseClickTime = 0;
    private int screenWidth;
    /**
     * The id asked for by the intent in the "C_D_item" and "NOtifi" branches. In "NOtifi" it is
     * compared with the cached audio's id to decide whether the service must load a different
     * track.
     */
    private int pendingNewsId;
    private ShareMenuPop shareMenu;

    /***
     * 打开音频
     *
     * @param context
     * @param newsId
     * @param from
     * @param viewfrom
     * @param columnType
     */
    public static void launch(Context context, int newsId, String from, String viewfrom, String columnType) {
        // Optional string extras are added only when non-empty, and newsId only when positive. The
        // receiving branches therefore fall back to null or to getIntExtra's default of 0. A
        // non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed
        // there.
        Intent intent = new Intent(context, FrequencyActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        if (!TextUtils.isEmpty(viewfrom)) {
            intent.putExtra("viewfrom", viewfrom);
        }
        if (!TextUtils.isEmpty(columnType)) {
            intent.putExtra("columnType", columnType);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (newsId > 0) {
            intent.putExtra("newsId", newsId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only on API 26 with a translucent window, and before super.onCreate. On Android 8.0
        // a translucent activity that requests a fixed orientation throws during creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            releaseOrientationLock();
        }
        // The open transition is set before super.onCreate. The close transition is set separately
        // on each exit path (back press and the down icon).
        overridePendingTransition(R.anim.frequency_activity_open, 0);
        super.onCreate(savedInstanceState);
        screenWidth = DeviceInfo.getInstance(this).getScreenWidth();
        appData = ApplicationData.instance;
        // Paired with the unregister in onDestroy. The two onEventMainThread methods are the
        // subscribers.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_frequency);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        setTranslucentStatus();
        bindViews();
        methodId = getIntent().getStringExtra("methodId");
        addScoreAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.add_score_anim);
        // Must come after bindViews, because the holder takes the bound cover, disc and ad views.
        // It must also come before initFromIntent, whose showAudio call reaches adController.bind.
        adController = new AudioAdHolder(coverLayout, discImage, adImage, adLayout);
        initFromIntent();
        registerStatusReceiver();
        // Publishes this instance through a static field on MusicService. onDestroy finishes
        // whatever instance the field holds and clears it.
        MusicService.frequencyActivity = this;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The close animation is set after super.onBackPressed so it replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.frequency_activity_close);
    }

    /**
     * Subscribes to seven status actions. The switch in MusicStatusReceiver handles PLAY, PAUSE,
     * DURATION, COMPLETE and CLOSE, so NEXT and LAST arrive but change nothing here.
     */
    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_STATUS_MUSIC_PLAY");
        filter.addAction("ACTION_STATUS_MUSIC_PAUSE");
        filter.addAction("ACTION_STATUS_MUSIC_DURATION");
        filter.addAction("ACTION_STATUS_MUSIC_COMPLETE");
        filter.addAction("ACTION_STATUS_MUSIC_NEXT");
        filter.addAction("ACTION_STATUS_MUSIC_LAST");
        filter.addAction("ACTION_STATUS_MUSIC_CLOSE");
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);
    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        collectionText = findViewById(R.id.tvCollectionTxt);
        clickText = findViewById(R.id.tvClickTxt);
        fastNextIcon = findViewById(R.id.iv_fast_next);
        coverLayout = findViewById(R.id.ll_01);
        discImage = findViewById(R.id.ivDisc);
        adLayout = findViewById(R.id.iv_ad_layout);
        adImage = findViewById(R.id.iv_ad);
        // Built right after discImage is found, because the animator targets that view's rotation.
        discAnimator = createRotateAnimator(discImage);
        fastPrevLayout = findViewById(R.id.rl_click_fast_last);
        prevLayout = findViewById(R.id.rl_click_last);
        nextLayout = findViewById(R.id.rl_click_next);
        fastNextLayout = findViewById(R.id.rl_click_fast_next);
        articleLayout = findViewById(R.id.ll_article_click);
        commentLayout = findViewById(R.id.rl_comment_click);
        likeLayout = findViewById(R.id.rl_up_click);
        collectionLayout = findViewById(R.id.ll_collection_click);
        forwardLayout = findViewById(R.id.ll_forward_click);
        likeCountText = findViewById(R.id.frequency_likecount);
        commentCountText = findViewById(R.id.frequency_commcount);
        addScoreText = findViewById(R.id.tv_add1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addScoreText.getLayoutParams();
        // d is the width of one of four equal cells once 32 dp is taken off the screen width. The
        // margin of 10 dp plus 1.5 cells centres the "+1" label over the second cell. Example: a
        // 1080 px screen where 32 dp is 96 px and 10 dp is 30 px gives d = 246 and a margin of 30
        // + 246 + 123 = 399 px.
        int d = (screenWidth - DeviceInfo.dpToPx(getApplicationContext(), 8 * 4)) / 4;
        params.setMargins(DeviceInfo.dpToPx(getApplicationContext(), 10) + d + d / 2, 0, 0, 0);
        addScoreText.setLayoutParams(params);
        rootLayout = findViewById(R.id.rootLayout);
        coverImage = findViewById(R.id.imgView);
        playButton = findViewById(R.id.ivPlay);
        pauseButton = findViewById(R.id.ivPause);
        likeIcon = findViewById(R.id.up_click);
        collectionIcon = findViewById(R.id.collection_click);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        articleLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        forwardLayout.setOnClickListener(this);
        titleText = findViewById(R.id.tv_music_nameAndAuthor);
        fastPrevLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_目录");
                // The catalogue popup is built once, with the id of the audio at first click, so
                // audio must already be set. Later track changes reach it through setNewsId in
                // showAudio.
                if (popWindow == null) {
                    popWindow = new CustomPopWindow(FrequencyActivity.this, audio.getId(), columnType);
                }
                // Refreshed on every show, because an EventMessage can change columnType after the
                // popup is built.
                popWindow.setColumnType(columnType);
                popWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        fastNextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_文章");
                // Opens the article for the current newsId. The type is added only when audio is
                // loaded. updateColumnStyle disables this control in "kx" mode.
                Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                intent.putExtra("viewfrom", "fre");
                intent.putExtra("newsId", newsId);
                if (audio != null)
                    intent.putExtra("newType", audio.getType());
                intent.putExtra("methodId", methodId);
                startActivity(intent);
            }
        });
        downIconLayout = findViewById(R.id.rl_down_frequen_icon);
        currentTimeText = findViewById(R.id.tvCurrentTime);
        totalTimeText = findViewById(R.id.tvTotalTime);
        currentTimeText.setText(formatTime(0));
        totalTimeText.setText(formatTime(0));
        seekBar = findViewById(R.id.musicSeekBar);
        downIconLayout.setOnClickListener(this);
        prevLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for every programmatic setProgress, so the tick and
                // status updates keep the time label in step.
                currentTimeText.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the tick while the thumb is held, so progressHandler doesn't pull it back
                // to the player position mid-drag.
                cancelProgressUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because the seek bar's max is set to the player
                // duration in milliseconds. The tick restarts only after the seek request is sent.
                sendSeekTo(seekBar.getProgress());
                startProgressUpdate();
            }
        });
        // Controls stay disabled while no player exists. The code-10 event and the "nofre" path of
        // initFromIntent enable them again.
        if (MusicPlayerManager.getInstance().getPlayer() == null)
            setControlsEnabled(false);
        // Stays disabled until showAudio has a track to show.
        articleLayout.setEnabled(false);
        rootLayout.setOnFinishListener(new ScrollToBottomFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private void cancelProgressUpdate() {
        // What-code 0 is the only message progressHandler receives, so removing it cancels the
        // pending tick.
        progressHandler.removeMessages(0);
    }

    /**
     * 缓冲进度
     *
     * @param message
     */
    public void onEventMainThread(MusicAction message) {
        // The cache value is a buffered percentage, scaled to milliseconds of the player duration
        // for the secondary bar. Example: 40 of a 300000 ms track gives 120000. Multiplying before
        // dividing keeps integer precision.
        if (message.getFlag().equals("DATEPU_PRESESS")) {
            seekBar.setSecondaryProgress(message.getCache() * MusicPlayerManager.getInstance().getPlayer().getDuration() / 100); //缓冲进度
        }

    }

    /**
     * 切换
     *
     * @param message
     */
    public void onEventMainThread(EventMessage message) {
        // Code 10 carries a new AudioBean. It adopts that bean's column type, enables controls,
        // and re-opens the next/previous gates. It pauses any running video player, so video and
        // audio don't play at once, and then renders the track.
        if (message.getCode() == 10) {
            audio = (AudioBean) message.getData();
            columnType = audio.getColumnType();
            setControlsEnabled(true);
            canPrev = true;
            canNext = true;
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null)
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
            showAudio(audio);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showAudio(AudioBean audio) {
        // Blurred background from the audio's icon URL, using blur radius 150.
        Glide.with(this)
                .load(audio.getIconUrl())
                .bitmapTransform(new BlurTransformation(this, 150))
                .into(coverImage);
        newsId = audio.getId();
        if (popWindow != null) {
            popWindow.setNewsId(newsId);
        }
        adController.bind(audio);
        titleText.setText(audio.getTitle());
        articleLayout.setEnabled(true);
        // A count of zero or less shows empty text instead of "0".
        if (audio.getLikeCount() > 0) {
            likeCountText.setText(audio.getLikeCount() + "");
        } else {
            likeCountText.setText("");
        }
        if (this.audio.getCommCount() > 0) {
            commentCountText.setText(this.audio.getCommCount() + "");
        } else {
            commentCountText.setText("");
        }
        // updateColumnStyle reads the field audio rather than the parameter. Every caller in this
        // class passes that field, so both refer to the same bean. The like icon and collection
        // icon are derived again inside it.
        if (audio.isCollection()) {
            collectionIcon.setBackgroundResource(R.drawable.collection_click_succese);
        } else {
            updateColumnStyle(audio.getColumnType());
        }
        if (audio.isLike()) {
            likeCountText.setTextColor(Color.parseColor("#FE5858"));
            updateColumnStyle(audio.getColumnType());
        } else {
            likeCountText.setTextColor(Color.parseColor("#999999"));
            updateColumnStyle(audio.getColumnType());
        }
        // The audio's duration is in seconds, so it is scaled to milliseconds for formatTime.
        // Example: 125 s gives 125000 ms and shows "02:05".
        totalTimeText.setText(formatTime(audio.getDuration() * 1000));
    }

    private void initFromIntent() {
        // Three openers are recognised by the "from" extra. Any other value leaves the screen
        // untouched, with controls as bindViews left them.
        String from = getIntent().getStringExtra("from");
        // "S_F" reopens the current track: it restores the cached bean and mirrors the live
        // player's position and play state.
        if ("S_F".equals(from)) {
            canPrev = true;
            canNext = true;
            String string = ApplicationData.instance.sharedPrefs.getString("frequency_news_id", "");
            audio = GsonUtils.fromJson(string, AudioBean.class);
            String viewfrom = getIntent().getStringExtra("viewfrom");
            // The "nofre" opener also enables the controls and pauses any video player, the same
            // as the code-10 event.
            if (StringUtils.isNotEmpty(viewfrom) && viewfrom.equals("nofre")) {
                setControlsEnabled(true);
                canPrev = true;
                canNext = true;
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null)
                    VideoPlayerManager.getInstance().getCurrentPlayer().pause();
            }
            columnType = audio.getColumnType();
            updateColumnStyle(columnType);
            showAudio(audio);
            if (MusicPlayerManager.getInstance().getPlayer() != null) {
                try {
                    // The position is stored as pending and also set right away. The first tick
                    // applies it again before reading the player.
                    pendingSeekPosition = MusicPlayerManager.getInstance().getPlayer().getCurrentPosition();
                    seekBar.setMax(MusicPlayerManager.getInstance().getPlayer().getDuration());
                    seekBar.setProgress(pendingSeekPosition);
                    // The whole track is shown as buffered, because this branch expects a track
                    // the player already holds.
                    seekBar.setSecondaryProgress(MusicPlayerManager.getInstance().getPlayer().getDuration());
                    currentTimeText.setText(formatTime(pendingSeekPosition));
                    totalTimeText.setText(formatTime(audio.getDuration() * 1000));
                    if (MusicPlayerManager.getInstance().getPlayer().isPlaying()) {
                        startProgressUpdate();
                        discAnimator.start();
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    } else {
                        discAnimator.pause();
                        playButton.setVisibility(View.VISIBLE);
                        pauseButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if ("C_D_item".equals(from)) {
            // "C_D_item" has no track data yet. It only asks MusicService to play the given id.
            // The screen fills once an AudioBean arrives, for example through the code-10 event.
            String viewfrom = getIntent().getStringExtra("viewfrom");
            pendingNewsId = getIntent().getIntExtra("newsId", 0);
            columnType = getIntent().getStringExtra("columnType");
            updateColumnStyle(columnType);
            if (popWindow != null) {
                popWindow.setColumnType(columnType);
            }
            Intent intent = new Intent(FrequencyActivity.this, MusicService.class);
            intent.putExtra("viewfrom", viewfrom);
            intent.putExtra("newsId", pendingNewsId);
            intent.putExtra("columnType", columnType);
            startService(intent);
        } else if ("NOtifi".equals(from)) {
            // "NOtifi" restores the cached bean, then decides whether the service must load
            // something else.
            pendingNewsId = getIntent().getIntExtra("newsId", 0);
            String sp = ApplicationData.instance.sharedPrefs.getString("frequency_news_id", "");
            audio = GsonUtils.fromJson(sp, AudioBean.class);
            columnType = audio.getColumnType();
            updateColumnStyle(columnType);
            if (popWindow != null) {
                popWindow.setColumnType(columnType);
            }
            String spNewId = ApplicationData.instance.sharedPrefs.getString("frequency_news_id", "");
            AudioBean spaudio = GsonUtils.fromJson(spNewId, AudioBean.class);
            // The service is asked for a new track only when the intent's id differs from the
            // cached bean's id and a player exists. Otherwise the cached track is restored.
            // Example: cached 12 with intent 15 starts the service, and intent 12 restores.
            if (!(pendingNewsId == spaudio.getId()) && MusicPlayerManager.getInstance().getPlayer() != null) {
                String viewfrom = getIntent().getStringExtra("viewfrom");
                Intent intent = new Intent(this, MusicService.class);
                intent.putExtra("viewfrom", viewfrom);
                intent.putExtra("newsId", pendingNewsId);
                intent.putExtra("columnType", columnType);
                startService(intent);
            } else {
                canPrev = true;
                canNext = true;
                showAudio(audio);
                // The disc starts before the player is checked. If the player turns out not to be
                // playing, it is paused again below.
                discAnimator.start();
                if (MusicPlayerManager.getInstance().getPlayer() != null) {
                    try {
                        pendingSeekPosition = MusicPlayerManager.getInstance().getPlayer().getCurrentPosition();
                        totalTimeText.setText(formatTime(audio.getDuration() * 1000));
                        currentTimeText.setText(formatTime(pendingSeekPosition));
                        seekBar.setMax(MusicPlayerManager.getInstance().getPlayer().getDuration());
                        seekBar.setProgress(pendingSeekPosition);
                        seekBar.setSecondaryProgress(MusicPlayerManager.getInstance().getPlayer().getDuration());
                        if (MusicPlayerManager.getInstance().getPlayer().isPlaying()) {
                            discAnimator.start();
                            startProgressUpdate();
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        } else {
                            playButton.setVisibility(View.VISIBLE);
                            pauseButton.setVisibility(View.GONE);
                            discAnimator.pause();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void updateColumnStyle(String columnType) {
        // "kx" disables and greys the article, like and collect controls and hides the like count.
        // Any other type enables them again and picks icons from the current audio state.
        if ("kx".equals(columnType)) {
            fastNextLayout.setEnabled(false);
            fastNextLayout.setClickable(false);
            fastNextIcon.setBackgroundResource(R.drawable.icon_kx_noclick);
            likeCountText.setVisibility(View.INVISIBLE);
            likeLayout.setEnabled(false);
            likeLayout.setClickable(false);
            likeIcon.setBackgroundResource(R.drawable.icon_kx_like_noclick);
            clickText.setTextColor(getResources().getColor(R.color.color999999));
            collectionLayout.setEnabled(false);
            collectionLayout.setClickable(false);
            collectionIcon.setBackgroundResource(R.drawable.icon_kx_collection_noclick);
            collectionText.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            fastNextLayout.setEnabled(true);
            fastNextLayout.setClickable(true);
            fastNextIcon.setBackgroundResource(R.drawable.article_click);
            likeCountText.setVisibility(View.VISIBLE);
            // Liking is one way: once liked, the like control stays disabled.
            // Before the audio has loaded (opened by its id) it counts as neither liked nor collected.
            boolean liked = audio != null && audio.isLike();
            likeLayout.setEnabled(!liked);
            likeLayout.setClickable(!liked);
            likeIcon.setBackgroundResource(liked ? R.drawable.icon_zxmplay_3dzaf : R.drawable.up_click);
            clickText.setTextColor(getResources().getColor(R.color.color333333));
            collectionLayout.setEnabled(true);
            collectionLayout.setClickable(true);
            collectionIcon.setBackgroundResource(audio != null && audio.isCollection() ? R.drawable.collection_click_succese : R.drawable.collection_click);
            collectionText.setTextColor(getResources().getColor(R.color.color333333));
        }
    }

    public ObjectAnimator createRotateAnimator(ImageView target) {
        // One full turn every 20 s at constant speed, repeated forever. Callers use pause and
        // resume to keep the current angle, and start only when the animator is not paused.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());//匀速
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        animator.setDuration(20 * 1000);//旋转一周时间
        return animator;
    }

    @Override
    public void onClick(View v) {
        if (v == pauseButton) {
            // Taps within 600 ms of the last accepted pause are dropped. The UI switches at once,
            // before the service confirms. The PAUSE status broadcast later applies the same
            // state.
            if ((System.currentTimeMillis() - lastPauseClickTime) < 600) {
                return;
            }
            lastPauseClickTime = System.currentTimeMillis();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            discAnimator.pause();
            sendPause();
        } else if (v == playButton) {
            if ((System.currentTimeMillis() - lastPlayClickTime) < 600) {
                return;
            }
            lastPlayClickTime = System.currentTimeMillis();
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            // Resume keeps the disc's angle after a pause. start is used when the animator was
            // never started or has been stopped.
            if (discAnimator.isPaused()) {
                discAnimator.resume();
            } else {
                discAnimator.start();
            }
            sendPlay();
        } else if (v == nextLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_下一曲");
            // Next needs a loaded audio with a positive nextId. canNext lets only one request
            // through, and the code-10 event or initFromIntent re-opens it. Example: two fast taps
            // send one NEXT broadcast.
            if (audio != null && audio.getNextId() > 0) {
                if (canNext) sendNext();
                canNext = false;
            } else {
                ToastUtils.showToast(getApplicationContext(), "这是最后一条");
            }
        } else if (v == prevLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "我的_上一曲");
            // Mirrors the next branch, using preId and the canPrev gate.
            if (audio != null && audio.getPreId() > 0) {
                if (canPrev) sendPrevious();
                canPrev = false;
            } else {
                ToastUtils.showToast(getApplicationContext(), "这是第一条");
            }
        } else if (v == downIconLayout) {
            finish();
            overridePendingTransition(0, R.anim.frequency_activity_close);
        } else if (v == articleLayout) {
        } else if (v == commentLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_评论");
            // "kx" audio opens the flash news details with the audio's id, title and share
            // description. Other types open the comment screen with request code 1001.
            if ("kx".equals(columnType)) {
                if (audio != null)
                    FlashNewsDetailsActivity.start(this, audio.getId(), audio.getTitle(), audio.getShareDesc(), "", "", false);
            } else {
                Intent intent = new Intent();
                intent.putExtra("newId", newsId);
                intent.setClass(this, NewCommentActivity.class);
                startActivityForResult(intent, 1001);
            }
        } else if (v == likeLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_点赞");
            // The "+1" label shows for one second while its animation plays. The like icon
            // switches to liked at once. likeAudio's failure handler restores the plain icon.
            addScoreText.setVisibility(View.VISIBLE);
            addScoreText.startAnimation(addScoreAnim);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addScoreText.setVisibility(View.GONE);
                }
            }, 1000);
            likeAudio();
            playLikeAnim();
        } else if (v == collectionLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_收藏");
            if (UserSession.getInstance().isLogined()) {
                // p is 1 to collect and 2 to uncollect, chosen from the current state. The icon
                // animates at once. The bean's flag changes only when the server succeeds. Users
                // who are not logged in get the quick-login screen with request code 1 instead.
                int p = audio.isCollection() ? 2 : 1;
                toggleCollect(p);
                updateCollectAnim(p);
            } else {
                QuicklyLoginActivity.startForResult(this, 1);
            }
        } else if (v == forwardLayout) {
            EventReporter.reportEvent(getApplicationContext(), "audio_click", "音频_分享");
            // "kx" audio shares a card built from id, title and description. Other types fill the
            // share menu and award share points for newsId through the listener.
            if ("kx".equals(columnType)) {
                if (audio != null)
                    new ShareCardHelper(this).setCardParams(audio.getId(), audio.getTitle(), audio.getShareDesc(), "", "", false).share(4);
            } else {
                ensureSharePop();
                shareMenu.setShowButtom(false);
                if (audio != null) {
                    shareMenu.setShareParams(audio.getAudioUrl(), audio.getShareTitle(), audio.getShareImg(), audio.getShareDesc(), audio.getShareUrl(), audio.getId(), audio.getType());
                    shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String type) {
                            ShareScoreHelper.shareScore(type, newsId, 1, activity);
                        }
                    });
                    shareMenu.show(rootLayout);
                }
            }
        }
    }

    private void ensureSharePop() {
        // The share menu is created once, with its download entry hidden, and reused on later
        // shares.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this);
            shareMenu.setDownloadVisible(false);
        }
    }

    /**
     * 点赞
     */
    private void likeAudio() {
        // Sends the like for newsId with flag 0. Code 0 marks the bean liked, increments the count
        // and saves it to preferences. It also shows the award dialog when uiType is above 0 and
        // disables the like control.
        ApiRequests.updateNewsFlag(getApplicationContext(), new BaseResponseListener() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                if (response.get().getCode() == 0) {
                    int uiType = response.get().getUIType();
                    if (uiType > 0) {
                        int scoreChange = response.get().getScoreChange();
                        String scoreTitle = response.get().getScoreTitle();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                    }
                    audio.setLike(true);
                    audio.setLikeCount(audio.getLikeCount() + 1);
                    // Saving under "frequency_news_id" is what lets the "S_F" and "NOtifi" openers
                    // show the liked state later.
                    ApplicationData.instance.sharedPrefs.put("frequency_news_id", new Gson().toJson(audio));
                    ToastUtils.showToast(getApplicationContext(), "点赞成功");
                    likeCountText.setTextColor(Color.parseColor("#FE5858"));
                    likeCountText.setText(audio.getLikeCount() + "");
                    likeLayout.setEnabled(false);
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                // On a failed request the bean is marked not liked and saved, and the icon goes
                // back to the unliked drawable.
                audio.setLike(false);
                ApplicationData.instance.sharedPrefs.put("frequency_news_id", new Gson().toJson(audio));
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                likeIcon.setBackgroundResource(R.drawable.up_click);
            }
        }, newsId, 0);
    }

    private void showCollectedAnim() {
        collectionIcon.setBackgroundResource(R.drawable.collection_click_succese);
        collectionIcon.startAnimation(balloonAnim);
    }

    private void showUncollectedAnim() {
        collectionIcon.setBackgroundResource(R.drawable.collection_click);
        collectionIcon.startAnimation(balloonAnim);
    }

    private void updateCollectAnim(int p) {
        // balloonAnim is loaded on first use and then shared by the like and collect icons.
        if (balloonAnim == null) {
            balloonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.balloonscale);
        }
        if (p == 1) {
            showCollectedAnim();
        } else if (p == 2) {
            showUncollectedAnim();
        }
    }

    private void playLikeAnim() {
        if (balloonAnim == null) {
            balloonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.balloonscale);
        }
        showLikeIcon();
    }

    private void showLikeIcon() {
        likeIcon.setBackgroundResource(R.drawable.icon_zxmplay_3dzaf);
        likeIcon.startAnimation(balloonAnim);
    }

    void toggleCollect(int p) {
        // The server call carries p. On success the new state is taken by flipping the bean's
        // current collection flag. Collecting shows an award dialog without checking uiType,
        // unlike likeAudio. The changed bean is then saved under the same preference key.
        ApiRequests.setNewsFlag(getApplicationContext(), new BaseResponseListener() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                if (response.get().getCode() == 0) {
                    if (!audio.isCollection()) {
                        audio.setCollection(true);
                        Toast.makeText(getApplicationContext(), "已收藏", Toast.LENGTH_SHORT).show();
                        int scoreChange = response.get().getScoreChange();
                        String scoreTitle = response.get().getScoreTitle();
                        int uiType = response.get().getUIType();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
                        audio.setCollection(true);
                    } else {
                        audio.setCollection(false);
                        Toast.makeText(getApplicationContext(), "已取消", Toast.LENGTH_SHORT).show();
                        audio.setCollection(false);
                    }
                    ApplicationData.instance.sharedPrefs.put("frequency_news_id", new Gson().toJson(audio));
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                ToastUtils.showToast(getApplicationContext(), "请求失败");
                // A failed request shows a toast and resets the icon to the uncollected drawable.
                collectionIcon.setBackgroundResource(R.drawable.collection_click);
            }
        }, newsId, p);

    }


    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (shareMenu != null) {
                // Each tick also closes the share menu's waiting state, if a menu exists.
                shareMenu.closeWaiting();
            }
            if (pendingSeekPosition != -1) {
                seekBar.setProgress(pendingSeekPosition);
                pendingSeekPosition = -1;
            }
            if (MusicPlayerManager.getInstance().getPlayer() != null) {
                try {
                    int currentPosition = MusicPlayerManager.getInstance().getPlayer().getCurrentPosition();
                    // Whole seconds: a position of 61500 ms gives 61.
                    adController.onProgress(currentPosition / 1000);
                    seekBar.setProgress(currentPosition);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // The label is taken from the seek bar's progress, so it still shows the last value
            // when the player is null or the read threw.
            currentTimeText.setText(formatTime(seekBar.getProgress()));
            startProgressUpdate();
        }
    };

    private void sendPlay() {
        // The tick starts immediately instead of waiting for the PLAY status broadcast. The
        // broadcast restarts it anyway.
        sendMusicAction("ACTION_OPT_MUSIC_PLAY");
        startProgressUpdate();
    }

    private void sendPause() {
        sendMusicAction("ACTION_OPT_MUSIC_PAUSE");
        cancelProgressUpdate();
    }

    private void sendNext() {
        sendMusicAction("ACTION_OPT_MUSIC_NEXT");
    }

    /**
     * One-shot gates for the previous and next buttons. Sending clears them, and the code-10 event
     * and initFromIntent set them again.
     */
    private boolean canPrev = false;
    private boolean canNext = false;
    private AudioAdHolder adController;

    /**
     * Leaves the previous and next buttons, the down icon and the article control alone. Those are
     * gated by canPrev, canNext and showAudio instead.
     */
    public void setControlsEnabled(boolean enabled) {
        playButton.setEnabled(enabled);
        pauseButton.setEnabled(enabled);
        fastPrevLayout.setEnabled(enabled);
        fastNextLayout.setEnabled(enabled);
        commentLayout.setEnabled(enabled);
        likeLayout.setEnabled(enabled);
        collectionLayout.setEnabled(enabled);
        forwardLayout.setEnabled(enabled);
    }

    private void sendPrevious() {
        sendMusicAction("ACTION_OPT_MUSIC_LAST");
    }

    /**
     * Runs when a track completes: it stops the tick, rewinds the bar to 0, shows the play button
     * and pauses the disc at its current angle.
     */
    private void resetPlayback() {
        cancelProgressUpdate();
        seekBar.setProgress(0);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        discAnimator.pause();
    }

    private void sendMusicAction(String action) {
        // Command broadcasts carry no extras. They reach only receivers registered with
        // LocalBroadcastManager in this process.
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendSeekTo(int progress) {
        Intent seekIntent = new Intent("ACTION_OPT_MUSIC_SEEK_TO");
        // The target position is sent in milliseconds under "PARAM_MUSIC_SEEK_TO".
        seekIntent.putExtra("PARAM_MUSIC_SEEK_TO", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(seekIntent);
    }

    private void startProgressUpdate() {
        // Cancelling first keeps at most one tick pending, so repeated calls never start parallel
        // loops.
        cancelProgressUpdate();
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private String formatTime(int progress) {
        // Converts milliseconds to mm:ss. Minutes are not wrapped into hours. Example: 65000 gives
        // "01:05", and 3723000 gives s = 3723, m = 62, so "62:03".
        int s = progress / 1000;
        int m = s / 60;
        return (m < 10 ? "0" + m : m + "") +
                ":" +
                (s % 60 < 10 ? "0" + s % 60 : s % 60 + "");
    }

    private void setDuration(int duration) {
        // The bar's max comes from the broadcast duration in milliseconds. The total label comes
        // from the bean's own seconds value, so audio must be set before this is called.
        seekBar.setProgress(0);
        seekBar.setMax(duration);
        totalTimeText.setText(formatTime(audio.getDuration() * 1000));
        currentTimeText.setText(formatTime(0));
        startProgressUpdate();
    }

    class MusicStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            assert action != null;
            switch (action) {
                case "ACTION_STATUS_MUSIC_PLAY":
                    // The service's reported position seeds the bar, with 0 if absent. The disc
                    // turns only while a player exists.
                    int currentPosition = intent.getIntExtra("PARAM_MUSIC_CURRENT_POSITION", 0);
                    seekBar.setProgress(currentPosition);
                    startProgressUpdate();
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    if (MusicPlayerManager.getInstance().getPlayer() != null) {
                        if (discAnimator.isPaused()) {
                            discAnimator.resume();
                        } else {
                            discAnimator.start();
                        }
                    }
                    break;
                case "ACTION_STATUS_MUSIC_PAUSE":
                    if (MusicPlayerManager.getInstance().getPlayer() != null) {
                        // The bar takes the live player position, then the tick stops so it stays
                        // there.
                        int pausePosition = MusicPlayerManager.getInstance().getPlayer().getCurrentPosition();
                        seekBar.setProgress(pausePosition);
                    }
                    discAnimator.pause();
                    cancelProgressUpdate();
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    break;
                case "ACTION_STATUS_MUSIC_DURATION":
                    // This reads isPlaying directly, so it relies on a player existing when the
                    // duration status arrives. It starts the disc and swaps the buttons only when
                    // they are not already in that state.
                    if (MusicPlayerManager.getInstance().getPlayer().isPlaying()) {
                        if (!discAnimator.isStarted()) {
                            discAnimator.start();
                        }
                        if (playButton.getVisibility() == View.VISIBLE) {
                            playButton.setVisibility(View.GONE);
                            pauseButton.setVisibility(View.VISIBLE);
                        }
                    }
                    int duration = intent.getIntExtra("PARAM_MUSIC_DURATION", 0);
                    setDuration(duration);
                    break;
                case "ACTION_STATUS_MUSIC_COMPLETE":
                    resetPlayback();
                    break;
                case "ACTION_STATUS_MUSIC_CLOSE":
                    // A close status from the service ends this screen.
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishes whichever instance the static field holds, which is this one unless a later
        // onCreate replaced it, and then clears the field.
        if (MusicService.frequencyActivity != null) {
            MusicService.frequencyActivity.finish();
            MusicService.frequencyActivity = null;
        }
        // The tick is cancelled and the listeners removed, so no handler message, broadcast or
        // event touches this screen's views after destruction.
        cancelProgressUpdate();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        EventBus.getDefault().unregister(this);
    }
}
