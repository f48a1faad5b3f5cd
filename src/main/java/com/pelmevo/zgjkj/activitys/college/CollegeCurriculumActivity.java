package com.pelmevo.zgjkj.activitys.college;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.LessonAttachmentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.ui.views.PlayDialogFragment;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.IndicatorSeekBar;
import com.pelmevo.zgjkj.weight.AuthPopup;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.videoplayer.AudioPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;
import java.util.HashMap;
import java.util.List;

//学院点播详情
public class CollegeCurriculumActivity extends BaseActivity
    implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {

    /**
     * This flag is static, so it is shared by every instance of this screen. While it is true,
     * playAudio resumes the existing player instead of loading audioUrl again. It must be cleared
     * whenever a new source should play.
     */
    public static boolean audioPaused = false;

    private int lessonId = -1;


    private int itemHeight;


    private int courseId2;

    private int accountId;

    private MediaPlayer mediaPlayer;
    private int audioDurationSeconds;
    /**
     * This is the resume offset in seconds, applied after prepare.
     */
    private int audioLength;

    private AudioManager audioManager;
    private int playMode = 0;
    // 触发播放的控件 -- 用于设置状态
    private ImageView pauseIcon;
    // 触发播放的控件 -- 用于设置状态
    private ImageView playIcon;
    // 触发播放的控件 -- 用于设置状态
    private LottieAnimationView audioAnimation;
    // 触发播放的控件 -- 用于设置状态
    private TextView actionButtonText;

    private ProgressWebView detailWebView;

    private boolean isEnabled = true;
    /**
     * An empty value makes playAudio show "链接无效" and return without playing.
     */
    private String audioUrl = "";
    private CustomGuanzhuView followView;
    private LinearLayout buyLayout;
    private LinearLayout buyLayout2;

    private TextView catalogText;
    private View divider;

    private View bottomBar2;
    private TextView buttonText;

    private LinearLayout bottomBar;

    private NestedScrollView scrollView;
    private RelativeLayout rootLayout;

    private IndicatorSeekBar progressSeekBar;

    private CollegeCatalogAdapter catalogAdapter;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;

    private RelativeLayout bottomPanelLayout;


    private int expandHeight;
    private String catalogIndex;

    private PlayDialogFragment playDialog;
    private Gson gson;
    private NewCommentDialogFragment commentDialog;
    // 当前播放目录项
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private TextView labelText;

    /**
     * 当前目录项的下标
     */
    private int currentIndex;

    /**
     * 已缓存的附件信息
     */
    private HashMap<String, LessonAttachmentBean> attachmentCache = new HashMap<>();
    private VideoCenterStartView floatView;
    private TxVideoPlayerController videoPlayer;

    private CollegeCurriculumDetailsBean curriculumDetails;
    /**
     * 当前正在展示的课程ID
     */
    private int courseId;
    private CollegeCurriculumDetailsBean.DatasBean currentLesson;

    private boolean coursePurchase = false;
    private boolean awaitingPayment = false;


    public static void launchActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }


    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The dialog reference is dropped on every message, whatever its what value.
            if (CollegeCurriculumActivity.this.playDialog != null) {
                CollegeCurriculumActivity.this.playDialog = null;
            }
            if (msg.what == 6) {
                String userId = curriculumDetails.getCourse().getAuthor().getId();
                // isfollowed still holds the state from before the request. A value of 0 means the
                // action was a follow, and any other value means it was an unfollow. The new state
                // only arrives in arg1 further down.
                if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                    // The award extras fall back to -1 when the sender did not include them.
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int UIType = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);

                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userId, true);
                } else {
                    Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userId, false);
                }
                int isfollowed = msg.arg1;
                followView.setData(isfollowed);
                curriculumDetails.getCourse().getAuthor().setIsfollowed(isfollowed);
            } else if (msg.what == 5) {
                if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注失败");
                } else {
                    ToastUtils.showToast(getApplicationContext(), "取消失败");
                }
                // On failure the button is put back to the stored state, which was not changed.
                followView.setData(curriculumDetails.getCourse().getAuthor().getIsfollowed());
            } else if (msg.what == 3) {
                String rjson = msg.getData().getString("datas");
                // A null datas value means the request produced no body. A non-zero code shows the
                // server's errorMsg instead.
                if (rjson != null) {
                    if (gson == null)
                        gson = new Gson();
                    ItemCommentBean itemCommentBean = gson.fromJson(rjson, ItemCommentBean.class);
                    if (itemCommentBean != null) {
                        int code = itemCommentBean.getCode();
                        String errorMsg = itemCommentBean.getErrorMsg();
                        if (code == 0) {
                            ToastUtils.showToast(CollegeCurriculumActivity.this, "评论成功");
                            int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                            String scoreTitle = msg.getData().getString("scoreTitle");
                            int UIType = msg.getData().getInt("UIType", -1);
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        } else {
                            ToastUtils.showToast(CollegeCurriculumActivity.this, errorMsg);
                        }
                    }
                } else {
                    ToastUtils.showToast(CollegeCurriculumActivity.this, "评论失败");
                }
                if (commentDialog != null) {
                    commentDialog = null;
                }
            } else if (msg.what == 4) {
                String datas = msg.getData().getString("datas");
                if (datas != null) {
                    if (gson == null)
                        gson = new Gson();
                    ItemCommentBean itemCommentBean = gson.fromJson(datas.toString(), ItemCommentBean.class);
                    if (itemCommentBean != null) {
                        int code = itemCommentBean.getCode();
                        String errorMsg = itemCommentBean.getErrorMsg();
                        if (code == 0) {
                            ToastUtils.showToast(CollegeCurriculumActivity.this, "回复成功");
                            int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                            String scoreTitle = msg.getData().getString("scoreTitle");
                            int UIType = msg.getData().getInt("UIType", -1);
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        } else {
                            ToastUtils.showToast(CollegeCurriculumActivity.this, errorMsg);
                        }
                    }
                } else {
                    ToastUtils.showToast(CollegeCurriculumActivity.this, "回复评论失败");
                }
                if (commentDialog != null) {
                    commentDialog = null;
                }
            }
        }
    };

    private void showCertifyPopup(Context context) {
        // Guests go to login instead of seeing the certification prompt.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(context);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pop_weishuo, null);
            TextView title = inflate.findViewById(R.id.layout_pop_rzmsg_content);
            title.setVisibility(View.VISIBLE);
            title.setText("认证后才能观看哦");
            MyButton tvCancer = inflate.findViewById(R.id.layout_pop_rzmsg_left);
            tvCancer.setText("暂不认证");
            MyButton tvOk = inflate.findViewById(R.id.layout_pop_rzmsg_right);
            tvOk.setText("去认证 领积分");
            AuthPopup authPopup = new AuthPopup.AuthPopupBuilder(context)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .setView(inflate)
                .size(-1, -1)
                .create();
            tvCancer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authPopup.dismiss();
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the report is sent and the certification check
                    // runs.
                    authPopup.dismiss();
                    ReportSender.sendReport(new ReportEvent("10012", String.valueOf(curriculumDetails.getCourse().getCourseId()), "click"
                        , "certification"
                        , String.valueOf(curriculumDetails.getCourse().getCourseId())));
                    CertificationHelper.checkCertificationStatus(context, UserSession.getInstance().getUserInfo().isIdentityChangable(), inflate);
                }
            });
            authPopup.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemHeight = getIntent().getIntExtra("TEAM_ID", 0);
        courseId2 = getIntent().getIntExtra("TEAM_CLASS_ID", 0);
        // accountId defaults to -1 and isEnabled defaults to true when the extras are absent.
        accountId = getIntent().getIntExtra("TEAM_CLASS_COURSE_TYPE", -1);
        isEnabled = getIntent().getBooleanExtra("TEAM_ENABLE_PROGRESS_DRAG", true);
        courseId = getIntent().getIntExtra("courseId", 0);
        boolean isAddBZ = getIntent().getIntExtra("from_my", 0) == 1;
        expandHeight = getIntent().getIntExtra("lessonId", 0);
        catalogIndex = getIntent().getStringExtra("catalogIndex");
        currentLesson = (CollegeCurriculumDetailsBean.DatasBean) getIntent().getSerializableExtra("courseInfo");
        setContentView(R.layout.college);
        EventBus.getDefault().post("hmkxplaer_to_finish");
        setPageName("学院点播详情页面");
        // 注册下载服务
        Aria.download(this).register();
        // 注册事件监听
        EventBus.getDefault().register(this);
        initView();
        loadCourse();
        if (isAddBZ) {
            // This only runs when from_my is 1. showCatalogTab runs 100 ms after onCreate has
            // returned, not during it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCatalogTab();
                }
            }, 100);
        }
        //曝光量
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "曝光量");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only loadCourse runs here. setIntent is not called, so getIntent() still returns the
        // first intent, and courseId and the other fields keep the values read in onCreate.
        loadCourse();
    }

    /**
     * The method returns early without a web view. Otherwise it needs curriculumDetails to be
     * loaded already.
     */
    private void loadSummary() {
        if (detailWebView == null) {
            return;
        }
        String summary = curriculumDetails.getCourse().getSummary();
        detailWebView.setContentBean(curriculumDetails);
        detailWebView.setActivity(this, rootLayout);
        detailWebView.loadDataWithBaseURL("", HtmlUtils.buildHtml(summary), "text/html", "UTF-8", "");
    }


    /**
     * Setting the flag makes the next playAudio call resume from this position instead of
     * reloading the URL.
     */
    private void pauseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            audioPaused = true;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -2) {
            ToastUtils.showToast(getApplicationContext(), "取消支付");
        } else if ((requestCode == 32 && resultCode == 7) || resultCode == 8) {
            catalogAdapter.setSelectedLessonId(lessonId);
            onVideoPlay(videoPlayer);
            Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
            loadCourse();
            ToastUtils.showToast(CollegeCurriculumActivity.this, "支付成功");
            if (resultCode == 7) {
                ApplicationData.instance.valueList.add(courseId + "");
                buyLayout2.setVisibility(View.GONE);
                if (curriculumDetails.getCourse().isCanBeGiven()) {
                    bottomPanelLayout.setVisibility(View.VISIBLE);
                    if (buyLayout.getVisibility() == View.VISIBLE) {
                        buyLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomPanelLayout.setVisibility(View.GONE);
                }
            } else {
                ApplicationData.instance.keyList.add(lessonId + "");
                startPlayback(currentCatalog);
            }
        } else if (requestCode == 32 && resultCode == 11) {
            //打赏成功
            ApiRequests.submitGoodsOpr(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setFaild(int what, Response<BaseBean> response, int headerCode) {
                }

                @Override
                public void setSucces(int what, Response response) {
                }
            }, lessonId, "lesson", "reward");

            ToastUtils.showToast(getApplicationContext(), "打赏成功");
        }
        // This is a separate if, not an else branch, so it is checked even after one of the
        // branches above has run.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String voucherCode = data.getStringExtra("voucherCode");
            ApiRequests.payProduct(getApplicationContext(), new ResponseHandler() {

                @Override
                public void setSucces(int what, Response response) {
                    if (response.getHeaders().getResponseCode() == 200) {
                        BaseBean obj = (BaseBean) response.get();
                        if (obj.getCode() == 0) {
                            //领取成功
                            appData.keyList.add(lessonId + "");
                            startPlayback(currentCatalog);
                        }
                        // The server message is shown whether or not code is 0. Failed requests
                        // show nothing, because setFaild is empty.
                        ToastUtils.showToast(getApplicationContext(), obj.getErrorMsg());
                    }
                }

                @Override
                public void setFaild(int what, Response<BaseBean> response, int headerCode) {
                }
            }, lessonId, 3, 8, voucherCode);
        }
        // Request 3 is the login started from onCompletion. Reloading here picks up the state of
        // the signed-in user.
        if (requestCode == 3) {
            loadCourse();
        }

    }


    private void resetPlayButton() {
        pauseIcon.setImageResource(R.drawable.xy_yp_ks);
        playIcon.setImageResource(R.drawable.xy_bfsp_2);
        audioAnimation.setMinFrame(0);
        // A min and max frame of 0 with no repeats holds the animation on its first frame.
        audioAnimation.setMaxFrame(0);
        audioAnimation.setRepeatCount(0);
        actionButtonText.setText("开始学习");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast("请连接网络");
        }
        // A guest is sent to login with request code 3. onActivityResult reloads the course for
        // that code.
        if (UserSession.getInstance().isLogined()) {
            playMode = 4;
            // This indexes getCatalog() by currentIndex while the next step uses catalogList. Both
            // lists must be kept in the same order.
            saveFinishedLesson(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(currentIndex));
            if (currentIndex + 1 < catalogList.size()) {
                // 下一节尚未开播时不自动续播
                if (curriculumDetails.getCourse().getPurchased() == 1 && !catalogList.get(currentIndex + 1).isStartSay()) {
                    return;
                }
                // These steps do the same work as resetPlayButton.
                pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                playIcon.setImageResource(R.drawable.xy_bfsp_2);
                audioAnimation.setMinFrame(0);
                audioAnimation.setMaxFrame(0);
                audioAnimation.setRepeatCount(0);
                actionButtonText.setText("开始学习");
                // lessonId has to be updated before startPlayback so that later payment results
                // refer to the lesson now playing.
                lessonId = catalogList.get(currentIndex + 1).getLessonId();
                startPlayback(catalogList.get(currentIndex + 1));
                ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                readHistoryBean.setId(catalogList.get(currentIndex + 1).getLessonId());
                readHistoryBean.setName(catalogList.get(currentIndex + 1).getLessonName());
                readHistoryBean.setType(1);
                readHistoryBean.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(readHistoryBean);
            } else {
                pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                playIcon.setImageResource(R.drawable.xy_bfsp_2);
                audioAnimation.setMinFrame(0);
                audioAnimation.setMaxFrame(0);
                audioAnimation.setRepeatCount(0);
                actionButtonText.setText("开始学习");
            }

        } else {
            QuicklyLoginActivity.startForResult(this, 3);
        }

    }


    private void playAudio() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Audio focus is requested before the URL check, so the focus is taken even when the link
        // is empty and nothing plays.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (StringUtils.isEmpty(audioUrl)) {
            ToastUtils.showToast(getApplicationContext(), "链接无效");
            return;
        }
        // The resume path only runs if a player still exists. If the flag is true but mediaPlayer
        // is null, the call does nothing and no new player is created.
        if (audioPaused) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                audioPaused = false;
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                    videoPlayer.onRelease();
                }
            }
        } else {
            // The old player is stopped and released before a new one is built, so two players
            // never hold decoders or play at the same time.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are set after prepareAsync. On this thread the prepared, completion and
            // error callbacks arrive later, so they are in place in time. They are set even when
            // setDataSource has thrown.
            if (mediaPlayer != null) {
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // The buffering percent, from 0 to 100, is passed on unchanged inside a
                        // MusicAction.
                        EventBus.getDefault().post(new MusicAction("DATEPU_PRESESS", percent));
                    }
                });
                // The shared AudioPlayerManager is given this same instance, so code elsewhere can
                // control this player. It is replaced on every fresh load.
                AudioPlayerManager.getInstance().setMediaPlayer(mediaPlayer);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioDurationSeconds = 0;
                        mediaPlayer.start();
                        audioPaused = false;
                        int duration = mediaPlayer.getDuration();
                        progressSeekBar.setProgress(0);
                        // getDuration is in milliseconds, so the seek bar's range is in
                        // milliseconds too. Any progress written to it must use the same unit.
                        progressSeekBar.setMax(duration);
                        scheduleProgressUpdate();
                        // audioLength is a position in seconds and seekTo takes milliseconds. For
                        // example, audioLength 90 seeks to 90000. The seek runs after start(), so
                        // playback begins at 0 and then jumps to that position.
                        mediaPlayer.seekTo(audioLength * 1000);

                    }
                });
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call onCompletion. A failed stream therefore never saves the lesson
                        // as finished and never auto-advances to the next one.
                        return true;
                    }
                });
            }
        }
    }



}
