/*
 * Shows one course and plays its lessons, either as audio through a MediaPlayer this activity owns
 * or as video through the TxVideoPlayerController in the layout. Course data comes from the
 * "courseInfo" intent extra or from loadCourseDetails; bindCourseDetails then fills the views,
 * chooses the current catalog item and, for a video course, starts playCatalog. Each lesson change
 * goes through startPlayback, which first asks loadShfeUrl for a play URL and a key, saves the key
 * under "lessonKey" in shared prefs, and then starts audio or video. Playback progress is stored
 * locally with insertMyStudyLesson and uploaded with uploadStudyTime and uploadStudyRecord on
 * stop, back, lesson switch and completion. The shared state is currentCatalog, lessonId, the two
 * indices currentIndex and catalogIndex2, playMode and mediaPlayer; follow and comment results
 * come back through messageHandler, and payment and push results come back through
 * onActivityResult and EventBus.
 */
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
import android.view.WindowManager;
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
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;
import java.util.HashMap;
import java.util.List;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;
import com.pelmevo.zgjkj.adapters.RelateAdapter;
import com.pelmevo.zgjkj.adapters.XitiAdapter;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.HistroyPushBean;
import com.pelmevo.zgjkj.beans.CollegeHbBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.YouhuiPriceBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.NestedListView;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.JiangShiPingFenView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.text.MessageFormat;
import java.util.ArrayList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import java.text.DecimalFormat;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import com.pelmevo.common.common.bean.zhiku.MyStudyClassListBean;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeDetailKejianMainView2;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import java.util.Random;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import com.pelmevo.zgjkj.activitys.CollegeCommentActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.CollegeCardHelper;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import android.os.Build;
import com.pelmevo.zgjkj.weight.videoplayer.NiceVideoPlayerController;
import io.reactivex.disposables.Disposable;
import android.support.v4.content.LocalBroadcastManager;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.ypy.eventbus.EventBus;

import com.pelmevo.zgjkj.eventbusclick.JpushCollegeEvent;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.task.DownloadTask;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;

//学院点播详情
/**
 * 学院课程
 */
/**
 * Course detail screen for audio and video lessons. One click listener handles the whole screen,
 * including catalog items, playback controls, comments, purchase and VIP entry points. The player
 * controller callbacks are declared on the class.
 */
// Course page: playback, study-progress uploads, answer checking and author follow handling.
/**
 * Course detail screen: plays lessons through the video controller and switches between intro,
 * catalog, comment, exercise and courseware tabs.
 */
// College course curriculum page: payment results, study button state, playback progress saving
// and the comment, download and player callbacks.
public class CollegeCurriculumActivity extends BaseActivity
    implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener,
    RelateAdapter.OnItemVideoClickListener {

    
    /**
     * Static, so every instance of this activity shares one flag. pauseAudio sets it to true, and
     * onPrepared, the resume path and releaseAudioPlayer set it back to false. playAudio reads it
     * to choose between resuming the existing player and building a new one from audioUrl.
     */
    public static boolean audioPaused = false;

    
    
        // 课程信息
    
    
    
    private int lessonId = -1;


    /**
     * Holds the "TEAM_ID" extra, 0 when the extra is absent. onCreate also copies it into appId.
     * It is passed as the appId argument of uploadStudyTime from the video paths and from onStop.
     */
    private int itemHeight;


    /**
     * Holds the "TEAM_CLASS_ID" extra, 0 when absent. It is the first id of loadCourseDetails and
     * loadShfeUrl, and the groupId of both progress uploads.
     */
    private int courseId2;

    /**
     * Holds the "TEAM_CLASS_COURSE_TYPE" extra, -1 when absent. It is passed only as the first
     * argument of uploadStudyTime.
     */
    private int accountId;

    /**
     * The audio player. It stays null until playAudio builds one, a new instance replaces it on
     * every fresh load, and releaseAudioPlayer sets it back to null. Many handlers branch on null
     * to decide between "start the current lesson" and "toggle the player that exists".
     */
    private MediaPlayer mediaPlayer;
    /**
     * Seconds actually listened, counted by progressHandler only while the player reports
     * isPlaying. onPrepared resets it to 0. Uploads send it multiplied by 1000 as the realLength
     * argument, so 42 counted ticks are sent as 42000.
     */
    private int audioDurationSeconds;
    /**
     * Resume offset in seconds, taken from the play URL response in startPlayback. onPrepared
     * seeks to this value times 1000, so 95 starts the lesson at 95000 ms.
     */
    private int audioLength;

    private AudioManager audioManager;
    
    /**
     * Tells the audio branch of startPlayback how to move the indices once the play URL arrives: 1
     * next button, 2 previous button, 3 tap on a catalog item, 4 automatic advance from
     * onCompletion, 0 nothing to do. startPlayback sets it back to 0 after both success and
     * failure.
     */
    private int playMode = 0;
    // 触发播放的控件 -- 用于设置状态
    private ImageView pauseIcon;
    // 触发播放的控件 -- 用于设置状态
    private ImageView playIcon;
    // 触发播放的控件 -- 用于设置状态
    private LottieAnimationView audioAnimation;
    // 触发播放的控件 -- 用于设置状态
    private TextView actionButtonText;

    /**
     * Shows the course summary as HTML. onDestroy destroys it and sets it to null, and loadSummary
     * returns early when it is null.
     */
    private ProgressWebView detailWebView;

    
    /**
     * Holds the "TEAM_ENABLE_PROGRESS_DRAG" extra, true when absent. initViews passes it to
     * videoPlayer.setEnableSeek.
     */
    private boolean isEnabled = true;
    /**
     * Play URL of the current audio lesson, set in startPlayback. playAudio shows a toast and does
     * nothing more while it is empty.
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

    /**
     * Built again on each bindCourseDetails call. startPlayback, playCatalog and the payment
     * handlers mark the playing lesson through setSelectedLessonId, and the download callbacks
     * refresh it.
     */
    private CollegeCatalogAdapter catalogAdapter;
    /**
     * Same list object as curriculumDetails.getCourse().getCatalog(). The audio navigation reads
     * it at currentIndex and the video auto-advance reads it at catalogIndex2.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;

    private RelativeLayout bottomPanelLayout;


    /**
     * Holds the "lessonId" extra, 0 when absent. It is sent as the third id of loadCourseDetails.
     */
    private int expandHeight;
    /**
     * Holds the "catalogIndex" string extra, which may be null. It is passed unchanged to
     * loadCourseDetails.
     */
    private String catalogIndex;

    private PlayDialogFragment playDialog;
    private Gson gson;
    private NewCommentDialogFragment commentDialog;
    // 当前播放目录项
    // 数据集合
    
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private TextView labelText;

    /**
     * 当前目录项的下标
     */
    //click selected course
    
    private int currentIndex;

    /**
     * 已缓存的附件信息
     */
    
    private HashMap<String, LessonAttachmentBean> attachmentCache = new HashMap<>();
    /**
     * Created in initViews and never inflated from the layout. It still keeps the centre label
     * text: updateStudyButton writes the label, and several methods read it back through
     * getStuduyMessage to copy it into actionButtonText.
     */
    private VideoCenterStartView floatView;
    /**
     * The video controller from the layout. This activity registers itself on it as controller
     * callback, state listener and mode listener, so player events arrive in onStateChanged and
     * onModeChanged.
     */
    private TxVideoPlayerController videoPlayer;

        // 课程和目录相关变量
    
    private CollegeCurriculumDetailsBean curriculumDetails;
    /**
     * 当前正在展示的课程ID
     */
    private int courseId;
    /**
     * Course bean handed over in the "courseInfo" extra. While it is non-null, loadCourse binds it
     * directly and makes no network request.
     */
    private CollegeCurriculumDetailsBean.DatasBean currentLesson;

    private boolean coursePurchase = false;
    private boolean awaitingPayment = false;

    private RelativeLayout audioLayout;
    private ImageView audioTitleImage;
    private LoadingView loadingView;
    private LoadingView loadingView2;
    private NestedListView catalogListView;
    private String lessonName;
    private boolean currentLessonStarted;
    private int catalogIndex2;
    private TextView titleText;
    private TextView introText;
    private LinearLayout actionLayout;
    private LinearLayout bodyLayout;
    private LinearLayout couponLayout;
    private LinearLayout coursewareLayout;
    private LinearLayout commentsEmptyLayout;
    private RelativeLayout authorLayout;
    private TextView audioTitleText;
    private TextView subtitleText;
    private ImageView prevButton;
    private ImageView nextButton;
    private SwipeMenuRecyclerView catalogListView2;
    private SwipeMenuRecyclerView audioListView;
    private TextView collectText;
    private TextView authorUnitText;
    private TextView authorFansText;
    private CustomHeader authorHeader;
    private TextView authorName;
    private ImageView collectionIcon;
    private TextView couponPriceView;
    // 相关推荐课程
        /**
     * 相关课程
     **/
    
    private RelateAdapter collegeAdapter;
    private XitiAdapter curriculumAdapter;
    private TextView bottomCountText;
    private RecyclerView commentsRecycler;
    private SuperLikeLayout superLikeLayout;
    private JiangShiPingFenView ratingView;
    private CustomHeader commentHeader;
    private NewsDetailsBean.NewsDetailsData newsDetails;
    // 红包
    private RelativeLayout redPacketLayout;
    private LottieAnimationView redPacketAnimation;
    /**
     * Copies of the scholarships that belong to the current lessonId. They are rebuilt whenever
     * the lesson changes, and progressRunnable marks each copy as received after it is claimed.
     */
    private final List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> currentScholarships = new ArrayList<>();
    private LottieAnimationView emptyAnimation;
    /**
     * The course's full scholarship list. It is read only when isHaveScholarship is true, and it
     * is filtered by lessonId into currentScholarships.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> scholarshipList;
    private TextView hongBaoTextView;
    /**
     * Seconds of video watched for the current lesson. It starts from the stored study record's
     * watchTime, progressRunnable increments it once a second while the video plays, and
     * saveStudyProgress writes it back.
     */
    private int watchTime = 0;
    private TextView buyAndCountText;
    private TextView priceText;
    private ImageView coverImage;
    private TextView descriptionText;
    private LinearLayout actionBar;
    private TextView vipTipText;
    private LinearLayout collectLayout;
    private LinearLayout answerResultLayout;
    private LinearLayout answerResultLayout2;
    private ImageView resultImage;
    private TextView resultText;
    private TextView lessonNumberText;
    private TextView actionButtonText2;
    private TextView bottomTitleText;
    private RelativeLayout bottomLeftLayout;
    private LinearLayout errorLayout;
    private LinearLayout bannerLayout;
    private LinearLayout freeTipLayout;
    private RelativeLayout noneIssueLayout;
    private ImageView detailsIcon;
    private TextView originalPriceText;
    private TextView infoText;
    private LinearLayout recommendTab;
    private TextView recommendTabText;
    private View recommendTabLine;
    private LinearLayout xitiTab;
    private TextView xitiTabText;
    private View xitiTabLine;
    private AppBarLayout appBarLayout;
    /**
     * Height of the AppBarLayout, measured in the offset listener when the bar is fully expanded
     * (offset 0) or when the value is still 0.
     */
    private int appbarHeight;
    /**
     * Index into gradientColors, in the range 0..19, which selects the background colour of the
     * audio panel.
     */
    private int randomNum;
    private RelativeLayout playerLayout;
    private RelativeLayout playerLayout2;
    private RelativeLayout xitiTipLayout;
    private LinearLayout titleBackLayout;
    private TextView tvXitiTijiao;
    private LinearLayout answeringLayout;
    private TextView userTypeText;
    private int toolbarHeight;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView backImage;
    private ImageView moreImage;
    private LinearLayout backLayout;
    private LinearLayout shareLayout;
    private LinearLayout outCollectionLayout;
    private ImageView outCollectionImage;
    private NestedScrollView catalogScroll;
    private SwipeMenuRecyclerView relateRecyclerView;
    private SwipeMenuRecyclerView xitiRecyclerView;
    private NestedScrollView contentScrollView;
    private NestedScrollView catalogScroll2;
    private TextView collegeNumText;
    private TextView xuanyaoButton;
    private TextView bottomInfoText;
    private TextView redPacketText;
    private RelativeLayout bottomBarLayout;
    private LinearLayout buyOptionLayout;
    private RelativeLayout bottomBarLayout2;
    private LinearLayout buyOptionLayout2;
    private LinearLayout bottomInfoLayout;
    private LinearLayout actionEntryLayout;
    private TextView bottomPriceText;
    private LinearLayout bottomEntryLayout;
    private LinearLayout bottomButtonLayout;
    private RelativeLayout rl_ugc;
    private TextView speedText;
    private LinearLayout kejianTab;
    private TextView kejianTabText;
    private View kejianTabLine;
    private NestedScrollView commentScrollView;
    private RelativeLayout kejianContentLayout;
    /**
     * 知识点
     **/
    private CollegeDetailKejianMainView2 kejianView;
    private WeishuoPop weishuoPop;
    private RelativeLayout contentLayout;
    private TextView summaryText;
    private LinearLayout lecturerTab;
    private TextView lecturerTabText;
    private View lecturerTabLine;
    private LinearLayout catalogTab;
    /**
     * Distance in pixels over which the title bar fades, computed as appbarHeight minus
     * toolbarHeight. An offset at or beyond it counts as fully collapsed.
     */
    private int scrollRange = 0;
    /**
     * The six speed choices in display order. Index 1 is the only entry selected at the start.
     */
    private final List<MyStudyClassListBean> beiSuList = new ArrayList<>();
    private boolean popHandled = false;
    private TextView courseTitle;
    private TextView priceLabel;
    private TextView buyText;
    private RelativeLayout controlLayoutOne;
    private RelativeLayout controlLayoutTwo;
    private RelativeLayout bottomLayout;
    private LinearLayout actionLayout2;
    private LinearLayout infoLayout;
    private ShareMenuPop shareMenu;
    private ImageView audioPlaybackIcon;
    private ShareMenuPop sharePopTwo;
    private LinearLayout buttonLayout;
    private LinearLayout bottomBar3;
    private View headerView;
    /**
     * Set to true by the two gift buttons just before goToCheckout. goToCheckout then sends falg
     * 12 instead of 7 and always resets this flag to false.
     */
    private boolean giftFlag = false;
    
    /**
     * While false, both back paths show weishuoPop for a course that is not collected, instead of
     * leaving.
     */
    private boolean exitDialogShown = false;
    private TextView headerTitle;
    private ImageView headerImage;
    private String contentText;
    private CollegeCurriculumDetailsBean.DatasBean courseData;
    private TextView statusText;
    private FragmentManager fragmentManager;
    private WaitingPop waitingPop;
    private TextView bottomText;
    /**
     * Holds the same entry objects as beiSuList. Selection flags set in the speed dialog therefore
     * change both lists.
     */
    private final List<MyStudyClassListBean> speedList = new ArrayList();
    /**
     * Last speed picked in the dialog, 1.0 for the normal entry.
     */
    private float playbackSpeed = 1.0F;

    private TextView actionText;
    private int appId;
    /**
     * Holds the "video_is_wifi" preference, read before each video start. When it is false and the
     * device is on a mobile network, playback waits behind the no-Wi-Fi hint.
     */
    private boolean isCollected = false;
    /**
     * Counted together with watchTime and reset to 0 whenever startPlayback loads a video lesson.
     */
    private int elapsedSeconds = 0;
    /**
     * Passed to setTryMode. It is 5 for an exclusive course and the user's VIP level otherwise.
     */
    private int coinCount;
    private TextView rightText;
    private String courseUrl;
    private TextView headerText;
    private LinearLayout headerLayout;
    private boolean contentVisible = true;
    private TextView footerText;
    private int dkId;
    private int collegeId;
    private int schoolId;
    /**
     * onDestroy copies currentIndex here and checks it against the catalog size before it saves
     * audio progress.
     */
    private int currentPlaybackCatalogIndex;
    /**
     * Stays 0 in this code. saveStudyProgress stores watchTime only while index is below
     * currentScholarships.size(), which means the current lesson has at least one scholarship.
     */
    private int index = 0;
    private final List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> scholarships = new ArrayList<>();
    /**
     * Read by onModeChanged for mode 10 to decide whether the summary scroll view is shown again.
     */
    private boolean isPlaying = true;
    private boolean isBuyingCourse = false;
    /**
     * A WhatPayEvent with flag 500 is handled only while this is true, and the handler clears it
     * first. isBuyingCourse then decides whether the course or the single lesson was paid for.
     */
    private boolean isWaitingPayResult = false;


    /**
     * Starts whatever intent the caller built. No extras are added here, so the caller must supply
     * "courseId", "courseInfo" and the other keys onCreate reads.
     */
    public static void launchActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }


    /**
     * Carries the results of requests started by this page. followAuthor sends what 5 (failure)
     * and 6 (success, with the new status in arg1), the comment dialog sends 3 (new comment) and 4
     * (reply), and progressRunnable is also posted here.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message, of any kind, drops the reference to playDialog.
            if (CollegeCurriculumActivity.this.playDialog != null) {
                CollegeCurriculumActivity.this.playDialog = null;
            }
            // A follow succeeded. The stored isfollowed value has not been updated yet, so 0 means
            // the request was a follow and anything else means it was an unfollow.
            if (msg.what == 6) {
                String userId = curriculumDetails.getCourse().getAuthor().getId();
                if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                    // The award dialog takes its title, score change and UI type from the message
                    // bundle. The two int values default to -1 when missing.
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int UIType = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);

                    // Keeps the push alias subscription in step with the follow: true after a
                    // follow, false after an unfollow, keyed by the user's memcard and the author
                    // id.
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userId, true);
                } else {
                    Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userId, false);
                }
                // arg1 is the followStatus that followAuthor copied from the response. The view
                // and the stored author are both set to it, so the next tap sees the new state.
                int isfollowed = msg.arg1;
                followView.setData(isfollowed);
                curriculumDetails.getCourse().getAuthor().setIsfollowed(isfollowed);
            } else if (msg.what == 5) {
                if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注失败");
                } else {
                    ToastUtils.showToast(getApplicationContext(), "取消失败");
                }
                followView.setData(curriculumDetails.getCourse().getAuthor().getIsfollowed());
            } else if (msg.what == 3) {
                String rjson = msg.getData().getString("datas");
                if (rjson != null) {
                    // The Gson instance is created lazily and kept, so later messages reuse it.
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
                // The dialog reference is cleared after each result, so the next comment or reply
                // tap builds a new NewCommentDialogFragment.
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

    /**
     * A user who is not logged in is sent to login. Otherwise the weishuo popup layout is reused
     * as a full-screen dimmed dialog asking for certification, where the left button only closes
     * it.
     */
    private void showCertifyPopup(Context context) {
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
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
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
                    authPopup.dismiss();
                    // Reads the course id from curriculumDetails for event 10012, so this button
                    // expects the course to be loaded already.
                    ReportSender.sendReport(new ReportEvent("10012", String.valueOf(curriculumDetails.getCourse().getCourseId()), "click"
                        , "certification"
                        , String.valueOf(curriculumDetails.getCourse().getCourseId())));
                    // The certification flow gets the user's isIdentityChangable flag and the
                    // popup's root view.
                    CertificationHelper.checkCertificationStatus(context, UserSession.getInstance().getUserInfo().isIdentityChangable(), inflate);
                }
            });
            authPopup.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        }


    }

    /**
     * Each extra is read before setContentView, and initViews runs before loadCourse, because
     * binding writes to views that initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same "TEAM_ID" value goes into both itemHeight and appId. The video uploads use the
        // first and the audio uploads the second.
        itemHeight = getIntent().getIntExtra("TEAM_ID", 0);
        appId = itemHeight;
        courseId2 = getIntent().getIntExtra("TEAM_CLASS_ID", 0);
        accountId = getIntent().getIntExtra("TEAM_CLASS_COURSE_TYPE", -1);
        isEnabled = getIntent().getBooleanExtra("TEAM_ENABLE_PROGRESS_DRAG", true);
        courseId = getIntent().getIntExtra("courseId", 0);
        // The "from_my" extra equal to 1 opens the page on the catalog tab. The switch is posted
        // 100 ms later rather than done in place.
        boolean isAddBZ = getIntent().getIntExtra("from_my", 0) == 1;
        expandHeight = getIntent().getIntExtra("lessonId", 0);
        catalogIndex = getIntent().getStringExtra("catalogIndex");
        // When this extra is present, loadCourse binds it directly; otherwise the course is
        // requested using the id extras above.
        currentLesson = (CollegeCurriculumDetailsBean.DatasBean) getIntent().getSerializableExtra("courseInfo");
        setContentView(R.layout.college);
        // Posted before this activity registers with EventBus below. Earlier instances of this
        // page receive "hmkxplaer_to_finish" and close, and this new one does not receive its own
        // event.
        EventBus.getDefault().post("hmkxplaer_to_finish");
        setPageName("学院点播详情页面");
        // 注册下载服务
        Aria.download(this).register();
        // 注册事件监听
        EventBus.getDefault().register(this);
        // Must run before loadCourse: bindCourseDetails and loadCoverImage use videoPlayer,
        // loadingView and the other views found here.
        initViews();
        loadCourse();
        // from_my equal to 1 switches to the catalog tab 100 ms after creation.
        if (isAddBZ) {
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

    /**
     * Only forwards to the superclass; no page state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    /**
     * Reloads using the fields onCreate filled. setIntent is not called and no extras are read
     * here, so the ids from the first intent stay in use.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCourse();
    }

    /**
     * Uses the summary of the course that is already bound, so it must run after curriculumDetails
     * is set.
     */
    private void loadSummary() {
        if (detailWebView == null) {
            return;
        }
        String summary = curriculumDetails.getCourse().getSummary();
        detailWebView.setContentBean(curriculumDetails);
        detailWebView.setActivity(this, rootLayout);
        // HtmlUtils wraps the summary into a full page, which is loaded as UTF-8 text/html with
        // empty base and history URLs.
        detailWebView.loadDataWithBaseURL("", HtmlUtils.buildHtml(summary), "text/html", "UTF-8", "");
    }


    /**
     * Only pauses. The player and its resources stay alive, and audioPaused tells playAudio to
     * resume rather than reload.
     */
    private void pauseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            audioPaused = true;
        }

    }

    /**
     * requestCode 32 is the checkout started by goToCheckout, 200 the voucher flow, and 3 a login
     * started with startForResult(this, 3). The voucher and login checks at the end run
     * independently of the first if/else chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode -2 means the payment was cancelled, whatever the request code.
        if (resultCode == -2) {
            ToastUtils.showToast(getApplicationContext(), "取消支付");
        } else if ((requestCode == 32 && resultCode == 7) || resultCode == 8) {
            catalogAdapter.setSelectedLessonId(lessonId);
            onVideoPlay(videoPlayer);
            Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
            loadCourse();
            ToastUtils.showToast(CollegeCurriculumActivity.this, "支付成功");
            // Result 7 hides the buy bar and shows the gift panel only when the course can be
            // given. Result 8 records the lesson and starts it right away.
            if (resultCode == 7) {
                // Course ids in valueList make bindCourseDetails call catalogAdapter.release() for
                // this course the next time it is bound.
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
                // Lesson ids bought during this session are added to keyList.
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

            // The reward was paid, so submitGoodsOpr above records it as a "reward" on this
            // lesson, and both of its callbacks are empty.
            ToastUtils.showToast(getApplicationContext(), "打赏成功");
        }
        // Request 200 returns a voucherCode, which payProduct redeems for the current lessonId
        // with the fixed arguments 3 and 8.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String voucherCode = data.getStringExtra("voucherCode");
            ApiRequests.payProduct(getApplicationContext(), new ResponseHandler() {

                @Override
                public void setSucces(int what, Response response) {
                    // Only an HTTP 200 is handled. Code 0 unlocks and plays the lesson, and the
                    // server's message is shown as a toast for every code.
                    if (response.getHeaders().getResponseCode() == 200) {
                        BaseBean obj = (BaseBean) response.get();
                        if (obj.getCode() == 0) {
                            //领取成功
                            appData.keyList.add(lessonId + "");
                            // Starts the lesson that was current when the voucher screen opened.
                            startPlayback(currentCatalog);
                        }
                        ToastUtils.showToast(getApplicationContext(), obj.getErrorMsg());
                    }
                }

                @Override
                public void setFaild(int what, Response<BaseBean> response, int headerCode) {
                }
            }, lessonId, 3, 8, voucherCode);
        }
        // Login finished (request 3), so the course is reloaded and purchase and VIP state from
        // the server replace the guest view.
        if (requestCode == 3) {
            loadCourse();
        }

    }


    /**
     * Puts the audio controls back to the idle state: start icons, the animation held on frame 0
     * with no repeats, and the "开始学习" label.
     */
    private void resetPlayButton() {
        pauseIcon.setImageResource(R.drawable.xy_yp_ks);
        playIcon.setImageResource(R.drawable.xy_bfsp_2);
        audioAnimation.setMinFrame(0);
        audioAnimation.setMaxFrame(0);
        audioAnimation.setRepeatCount(0);
        actionButtonText.setText("开始学习");
    }

    /**
     * Called by mediaPlayer when an audio lesson reaches its end. The offline toast does not stop
     * the steps that follow.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only informs the user; the completion is still saved below.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast("请连接网络");
        }
        // Only a logged-in user gets the lesson marked as finished and the next lesson started; a
        // guest is sent to login with request 3.
        if (UserSession.getInstance().isLogined()) {
            playMode = 4;
            // playMode 4 tells startPlayback to move both indices forward by one once the next URL
            // arrives. saveFinishedLesson records the lesson that just ended, at currentIndex.
            saveFinishedLesson(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(currentIndex));
            // Example with 5 lessons: at currentIndex 3, lesson 4 is started; at 4 there is no
            // next lesson, so only the controls are reset.
            if (currentIndex + 1 < catalogList.size()) {
                // 下一节尚未开播时不自动续播
                if (curriculumDetails.getCourse().getPurchased() == 1 && !catalogList.get(currentIndex + 1).isStartSay()) {
                    return;
                }
                pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                playIcon.setImageResource(R.drawable.xy_bfsp_2);
                audioAnimation.setMinFrame(0);
                audioAnimation.setMaxFrame(0);
                audioAnimation.setRepeatCount(0);
                actionButtonText.setText("开始学习");
                // lessonId must be set before startPlayback, because loadShfeUrl sends the
                // lessonId field and not the catalog argument.
                lessonId = catalogList.get(currentIndex + 1).getLessonId();
                startPlayback(catalogList.get(currentIndex + 1));
                // Adds a type-1 read history entry for the lesson that is about to start.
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


    /**
     * Requests audio focus first, on every call, even when the URL turns out to be empty.
     */
    private void playAudio() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The focus request asks for full gain on the music stream. audioFocusListener pauses the
        // player when the focus is lost.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // An empty audioUrl, for example before startPlayback has run, only shows "链接无效".
        if (StringUtils.isEmpty(audioUrl)) {
            ToastUtils.showToast(getApplicationContext(), "链接无效");
            return;
        }
        // Resume path: the existing player continues from where pauseAudio left it, and nothing is
        // prepared again.
        if (audioPaused) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                audioPaused = false;
                // Any current video player is released, so audio and video do not play at the same
                // time.
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                    videoPlayer.onRelease();
                }
            }
        } else {
            // Fresh load: any older player is stopped and released before a new one is created.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // A new player for every fresh load. startPlayback clears audioPaused so that a lesson
            // change always comes down this path.
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioUrl);
                // prepareAsync returns at once, and onPrepared below does the start. An exception
                // from setDataSource is only printed, and the player is kept without a source.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mediaPlayer != null) {
                // Buffering progress in percent is posted on EventBus as a MusicAction
                // "DATEPU_PRESESS" for other listeners.
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        EventBus.getDefault().post(new MusicAction("DATEPU_PRESESS", percent));
                    }
                });
                // The shared MusicPlayerManager is given this same instance, so code elsewhere can
                // control this player. It is replaced on every fresh load.
                MusicPlayerManager.getInstance().setMediaPlayer(mediaPlayer);
                // The listeners are set right after prepareAsync but in the same main-thread call.
                // The prepared callback is delivered later on the looper, so it still finds them
                // in place.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Resets the listened-seconds counter for this lesson before playback
                        // starts.
                        audioDurationSeconds = 0;
                        mediaPlayer.start();
                        audioPaused = false;
                        int duration = mediaPlayer.getDuration();
                        progressSeekBar.setProgress(0);
                        // The seek bar works in milliseconds with the duration as its maximum.
                        // progressHandler therefore passes getCurrentPosition straight to it.
                        progressSeekBar.setMax(duration);
                        scheduleProgressUpdate();
                        // Resumes at the offset the server returned in seconds. An offset of 0
                        // starts at the beginning.
                        mediaPlayer.seekTo(audioLength * 1000);

                    }
                });
                // The end of playback is handled by this activity's onCompletion.
                mediaPlayer.setOnCompletionListener(this);
                // Returning true marks the error as handled. MediaPlayer then does not call
                // onCompletion for the failure, so a broken stream does not mark the lesson
                // finished.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return true;
                    }
                });
            }
        }
    }
    /**
     * Two sources. A bean passed in the intent is bound at once without a network call and without
     * the coupon lookup. Otherwise the course is requested with courseId2, courseId, the lessonId
     * extra and catalogIndex.
     */
    private void loadCourse() {
        if (currentLesson != null) {
            // courseId always follows the intent bean on this path. A courseId set earlier, for
            // example by a push event, is replaced here.
            courseId = currentLesson.getCourseId();
            CollegeCurriculumDetailsBean bean = new CollegeCurriculumDetailsBean();
            bean.setCourse(currentLesson);
            bean.setCode(0);
            bindCourseDetails(bean);
        } else {
            // Network path: success binds the course and then asks for the coupon price, and
            // failure leaves the loading view in its error state.
            ApiRequests.loadCourseDetails(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setStart(int what) {

                }

                @Override
                public void setFinish(int what) {

                }

                @Override
                public void setFaild(int what, Response<BaseBean> responseRestult, int code) {
                    // State 2 is the loading view's error and reload state, with the HTTP code as
                    // the hint. Its reload calls loadCourse again.
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                }

                @Override
                public void setSucces(int what, Response response) {


                    // Responses whose body is not a course bean are ignored, and the loading view
                    // stays as it is.
                    if (response.get() instanceof CollegeCurriculumDetailsBean) {
                        CollegeCurriculumDetailsBean o = (CollegeCurriculumDetailsBean) response.get();

                        // Courses of type "other" are opened by DeepLinkRouter, and this page
                        // closes without a transition animation.
                        if ("other".equals(o.getCourse().getCourseType())) {
                            DeepLinkRouter.openCourseDetail(CollegeCurriculumActivity.this, o.getCourse());
                            overridePendingTransition(0, 0);
                            finish();
                            return;
                        }
                        // Both an HTTP 200 and a body code 0 are needed. Otherwise the error state
                        // shows the body code and errorMsg.
                        if (response.getHeaders().getResponseCode() == 200 && o.getCode() == 0) {
                            bindCourseDetails(o);
                            loadCoupon();
                        } else {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(o.getCode(), o.getErrorMsg());
                        }
                    }

                }
            }, courseId2, courseId, expandHeight, catalogIndex);
        }

    }

    /**
     * Asks for the discounted price of this course. The subscription is added to the activity's
     * disposables when that list exists.
     */
    private void loadCoupon() {
        // The two "7" arguments are sent together with the course id as a string.
        ApiRepository.getInstance().fetchYouhuiPrice("7", "7", "" + courseId).subscribe(new NetGenericityObserver(CollegeCurriculumActivity.this) {
            @Override
            public void onSuccess(Object o, String message) {
                showPriceInfo((YouhuiPriceBean) o, message);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // The disposables list is a field of the activity; it is null-checked before use.
                if (CollegeCurriculumActivity.this.disposables != null) {
                    CollegeCurriculumActivity.this.disposables.add(d);
                }
            }

            public void showPriceInfo(YouhuiPriceBean priceBean, String s) {
                // Type 1 means a coupon price applies: the original price is shown struck through
                // next to the actual price with the "券后：" prefix. Any other type hides the coupon
                // row.
                if (priceBean.getType() == 1) {
                    couponLayout.setVisibility(View.VISIBLE);
                    bottomCountText.setText(priceBean.getOriginalPrice());
                    // The strike-through flag is ORed into the current paint flags, so the other
                    // flags stay set.
                    bottomCountText.setPaintFlags(bottomCountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    couponPriceView.setText(MessageFormat.format("券后：{0}", priceBean.getActualPrice()));
                } else {
                    couponLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String message, NetResultBean netResultBean) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Binds one course response to the whole page. Both callers in this file pass code 0, so the
     * view-filling block below always runs for them.
     */
    private void bindCourseDetails(CollegeCurriculumDetailsBean bean) {
        // Checked again here because the intent-bean path of loadCourse skips the network check
        // for "other".
        if ("other".equals(bean.getCourse().getCourseType())) {
            DeepLinkRouter.openCourseDetail(CollegeCurriculumActivity.this, bean.getCourse());
            finish();
            return;
        }

        // countyFlag 1 hides the course body. The same flag changes how a 410 from the play URL
        // request is shown.
        if (bean.getCourse().getCountyFlag() == 1) {
            bodyLayout.setVisibility(View.GONE);
        } else {
            bodyLayout.setVisibility(View.VISIBLE);
        }

        // Removes the full-page loading view once there is a course to show.
        loadingView.setVisibility(View.GONE);
        curriculumDetails = bean;
        //添加历史记录
        HistroyPushBean histroyPushBean = new HistroyPushBean(1, curriculumDetails.getCourse().getCourseId(), "上次学习：" + curriculumDetails.getCourse().getCourseName(), "继续学习");
        // Stored as JSON through GsonUtils.
        ApplicationData.instance.sharedPrefs.put("HISTORYREAD", GsonUtils.toJson(histroyPushBean));

        // Every view-filling step below is skipped unless the bean carries code 0.
        if (curriculumDetails.getCode() == 0) {
            //课程基础信息
            loadCoverImage();
            loadCatalogList();
            loadSummary();
            Glide.with(getApplicationContext()).load(bean.getCourse().getImgurl()).placeholder(R.drawable.default_bg).into(audioTitleImage);
            //添加历史记录
            HistoryBean historyBean = new HistoryBean();
            historyBean.setId(courseId);
            historyBean.setName(curriculumDetails.getCourse().getCourseName());
            historyBean.setType(6);
            historyBean.setTime(System.currentTimeMillis());
            // A type-6 history entry is kept for the course itself. Lessons use type 1 in the read
            // history.
            AppDataManager.getInstance().insertHistory(historyBean);

            //添加收藏状态
            videoPlayer.setCollectionIconStatus(curriculumDetails.getCourse().getIscollection());
            //目录数据
            catalogList = curriculumDetails.getCourse().getCatalog();
            // The first lesson is the default. The loop below moves the selection to any lesson
            // the server marks with selected 1.
            if (catalogList != null && catalogList.size() > 0) {
                currentIndex = 0;
                catalogIndex2 = 0;
                currentCatalog = catalogList.get(0);
                lessonId = catalogList.get(0).getLessonId();
                lessonName = catalogList.get(0).getLessonName();
                currentLessonStarted = catalogList.get(0).isStartSay();
            }

            assert catalogList != null;
            // Each item with selected equal to 1 overwrites the previous one, so the last marked
            // item wins. For flags [0,1,0,1] the current index becomes 3.
            for (int i = 0; i < catalogList.size(); i++) {
                int selected = catalogList.get(i).getSelected();
                if (selected == 1) {
                    currentIndex = i;
                    catalogIndex2 = i;
                    currentCatalog = catalogList.get(i);
                    lessonId = catalogList.get(i).getLessonId();
                    lessonName = catalogList.get(i).getLessonName();
                    currentLessonStarted = catalogList.get(i).isStartSay();
                }
            }
            // For audio courses the audio panel replaces the action layout, and the previous and
            // next buttons are set from the position: with one lesson both are disabled, at the
            // last index next is disabled, at index 0 previous is disabled.
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                audioListView.setNestedScrollingEnabled(false);
                catalogListView2.setNestedScrollingEnabled(false);
                //设置收藏按钮状态
                if (curriculumDetails.getCourse().getIscollection()) {
                    collectionIcon.setImageResource(R.drawable.course_collection1);
                } else {
                    collectionIcon.setImageResource(R.drawable.course_collection);
                }
                // Middle positions keep the enabled state from the layout. startPlayback updates
                // the buttons after later moves.
                if (catalogList.size() == 1) {
                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                    nextButton.setEnabled(false);
                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypb);
                    prevButton.setEnabled(false);
                } else if (currentIndex == catalogList.size() - 1) {
                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                    nextButton.setEnabled(false);
                } else if (currentIndex == 0) {
                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypb);
                    prevButton.setEnabled(false);
                }
                audioTitleText.setText(lessonName);
                audioLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                // The seek bar is looked up only for audio courses. startPlayback's audio branch,
                // onPrepared and progressHandler all use it afterwards.
                progressSeekBar = (IndicatorSeekBar) findViewById(R.id.audio_progress);
                // The catalog length is a string of seconds, multiplied by 1000 before formatting.
                // For example "300" becomes 300000 ms.
                progressSeekBar.setTime(DateUtils.formatDuration(Long.valueOf(Long.parseLong(currentCatalog.getLength()) * 1000L)));
                Log.d("LENGTH_TAG", "音频进度：" + currentCatalog.getLength());
                // Dragging stops the per-second update so the thumb is not pulled back. Releasing
                // seeks to the thumb position in ms and starts the updates again.
                progressSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.IndicatorSeekBarListener() {
                    @Override
                    public void onStartTrackingTouch2(SeekBar seekBar) {
                        stopProgressUpdate();
                    }

                    @Override
                    public void onStopTrackingTouch2(SeekBar seekBar) {
                        seekToPosition(seekBar.getProgress());
                        scheduleProgressUpdate();
                    }

                    @Override
                    public void onProgressChanged2(SeekBar seekBar, int progress, float progressFloat) {

                    }
                });
            } else {
                // Video courses show the action layout in place of the audio panel.
                audioLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
            }
            // 设置当前课程
            for (int i = 0; i < curriculumDetails.getCourse().getCatalog().size(); i++) {
                // This second pass stops at the first item with selected 1. It also refreshes the
                // study button for that item and sets lessonId from it.
                CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean = curriculumDetails.getCourse().getCatalog().get(i);
                // When no item is marked, currentCatalog and lessonId keep the values set by the
                // first pass.
                if (catalogBean.getSelected() == 1) {
                    currentCatalog = curriculumDetails.getCourse().getCatalog().get(i);
                    currentCatalog = curriculumDetails.getCourse().getCatalog().get(i);
                    // Sets the study button label from price, purchase, trial and stored progress.
                    updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                    lessonId = curriculumDetails.getCourse().getCatalog().get(i).getLessonId();
                    break;
                }
            }
            //目录数据
            catalogAdapter = new CollegeCatalogAdapter(this, curriculumDetails.getCourse().getCatalog()
                    , curriculumDetails.getCourse().getPurchased(), curriculumDetails.getCourse().getPrice(), curriculumDetails.getCourse().getCourseId(),curriculumDetails.getCourse().getCourseType());
            // A course bought during this session, recorded in valueList by onActivityResult, has
            // catalogAdapter.release() applied.
            if (ApplicationData.instance.valueList.contains(String.valueOf(courseId))) {
                catalogAdapter.release();
            }
            catalogListView.setAdapter(catalogAdapter);
            //相关课程 && 习题
            if (curriculumDetails.getCourse().getRelate() == null || curriculumDetails.getCourse().getRelate().size() == 0) {
                // The related-courses bar is shown only when the course has at least one related
                // entry.
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
            }
            // Related courses and exercises are given to the adapters created in initViews.
            collegeAdapter.setItems(curriculumDetails.getCourse().getRelate());
            // The exercise items kept here are the data that submitAnswers scores.
            curriculumAdapter.setItems(curriculumDetails.getCourse().getXitidata());
            if (curriculumDetails.getCourse().isHasCourseware()) {
                coursewareLayout.setVisibility(View.VISIBLE);
            } else {
                coursewareLayout.setVisibility(View.GONE);
            }
            // For video courses the label is copied from floatView, which updateStudyButton set
            // earlier. Audio courses read the stored record: a learning rate above 0 gives "继续学习".
            if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                String studuyMessage = floatView.getStuduyMessage();
                actionButtonText.setText(studuyMessage);
            } else {
                // Looks up the local study record by the current lesson id. No record means the
                // lesson was never started here.
                CollegeMyStudyLessonBean myStudyLessonById = AppDataManager.getInstance().getMyStudyLessonById(currentCatalog.getLessonId());
                if (myStudyLessonById != null) {
                    if (myStudyLessonById.getLeaningRate() > 0) {
                        actionButtonText.setText("继续学习");
                    } else {
                        actionButtonText.setText("开始学习");
                    }
                } else {
                    actionButtonText.setText("开始学习");
                }
            }
            // 作者信息
            if (curriculumDetails.getCourse().getAuthor() != null) {
                // The author block is filled only when the course has an author.
                authorLayout.setVisibility(View.VISIBLE);
                authorName.setText(curriculumDetails.getCourse().getAuthor().getNickname());
                //判断是不是会员颜色
                if (UserSession.getInstance().isLogined() && UserSession.getInstance().getVip() > 0) {
                    // The colour depends on the logged-in viewer's VIP level, not on the author.
                    authorName.setTextColor(Color.parseColor("#FF4500"));
                } else {
                    authorName.setTextColor(Color.parseColor("#333333"));
                }
                if (StringUtils.isEmpty(curriculumDetails.getCourse().getAuthor().getOrgPropty())) {
                    collectText.setVisibility(View.GONE);
                } else {
                    collectText.setVisibility(View.VISIBLE);
                    collectText.setText(curriculumDetails.getCourse().getAuthor().getOrgPropty());
                }
                authorUnitText.setText(curriculumDetails.getCourse().getAuthor().getUnit());
                authorFansText.setText(curriculumDetails.getCourse().getAuthor().getJob());
                authorHeader.loadImages(curriculumDetails.getCourse().getAuthor().getPhoto(), curriculumDetails.getCourse().getAuthor().getAuthIcon());
                String id = String.valueOf(curriculumDetails.getCourse().getAuthor().getId());
                // The follow button is hidden (INVISIBLE) when the viewer's memcard equals the
                // author id, so users cannot follow themselves.
                if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard()) && UserSession.getInstance().getMemcard().equals(id)) { //判断是不是自己的id
                    followView.setVisibility(View.INVISIBLE);
                } else {
                    followView.setVisibility(View.VISIBLE);
                }
                // 0 means not followed. followAuthor and messageHandler keep this view and the
                // stored value in step.
                followView.setData(curriculumDetails.getCourse().getAuthor().getIsfollowed());
            }
            // 评论相关
            if (curriculumDetails.getCourse().getComments() != null && curriculumDetails.getCourse().getComments().size() > 0) {
                // A comment list is built only when the course carries comments; otherwise the
                // empty placeholder is shown, and it is also clickable.
                commentsEmptyLayout.setVisibility(View.GONE);

                //评论列表
                CommentAdapter3 commentAdapter = new CommentAdapter3(this, curriculumDetails.getCourse().getComments());
                commentAdapter.setOnCommentClickListener(this);
                // Pressing a comment starts the exposure tracker on superLikeLayout, and the end
                // of the animation resets it.
                commentAdapter.setTouchListener(new AnimaClickListener() {
                    @Override
                    public void onAnimaStart(View view) {
                        ExposureTracker.getInstance().track(true, view, CollegeCurriculumActivity.this, superLikeLayout);

                    }

                    @Override
                    public void onAnimaEnd(View view) {
                        ExposureTracker.getInstance().reset();
                    }
                });
                commentsRecycler.setAdapter(commentAdapter);
            } else {
                commentsEmptyLayout.setVisibility(View.VISIBLE);
            }
            // The rating view is shown only when the course has a professional value, and it reads
            // its data from the course bean.
            if (curriculumDetails.getCourse().getProfessionalValue() == null) {
                ratingView.setVisibility(View.GONE);
            } else {
                ratingView.setVisibility(View.VISIBLE);
                ratingView.bindData(curriculumDetails.getCourse());
            }
            // The viewer's own avatar, with no auth icon, is shown next to the comment entry.
            commentHeader.loadImages(UserSession.getInstance().getPhoto(), "");

            // A news-style bean is built from the course so the comment dialog has an id, title
            // and image to post against. The rl_college_pl click needs it to be non-null.
            newsDetails = new NewsDetailsBean.NewsDetailsData();
            newsDetails.setNewsid(curriculumDetails.getCourse().getCourseId());
            newsDetails.setTitle(curriculumDetails.getCourse().getCourseName());
            newsDetails.setImageurl(curriculumDetails.getCourse().getImgurl());
            // The short URL is left empty.
            newsDetails.setShorturl("");

        }
        // On load, video starts only for a logged-in user. A guest gets the controller's
        // bottom-bar state instead.
        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
            // playCatalog uses the currentCatalog chosen above.
            if (UserSession.getInstance().isLogined()) {
                playCatalog(currentCatalog);
            } else {
                videoPlayer.updateBottomForActivity();
            }
        }
        // Scholarship timers exist only for video courses that have scholarships.
        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {

            if (curriculumDetails.getCourse().isHaveScholarship()) {
                // The full list is kept so startPlayback can filter it again when the lesson
                // changes.
                scholarshipList = curriculumDetails.getCourse().getScholarshipDetails();
                CollegeMyStudyLessonBean lesson = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                // Resumes the watched-seconds count from the stored record, so a scholarship due
                // at 300 s that had 250 s stored is due after 50 more seconds.
                if (lesson != null && lesson.getWatchTime() != null && lesson.getWatchTime() > 0) {
                    watchTime = lesson.getWatchTime();
                }
                Log.i("你好饼干", lessonId + "");
                // These two views belong to the video controller and show the red packet over the
                // player.
                emptyAnimation = videoPlayer.getHongBaoView();
                hongBaoTextView = videoPlayer.getHongBaoTextView();
                // Both animations load the same Lottie file with images from "lottie/img/".
                redPacketAnimation.setImageAssetsFolder("lottie/img/");
                redPacketAnimation.setAnimation("lottie/collge_hongbao.json");
                emptyAnimation.setImageAssetsFolder("lottie/img/");
                emptyAnimation.setAnimation("lottie/collge_hongbao.json");
                // Cleared before filling, so a reload does not add the same scholarships twice.
                currentScholarships.clear();
                // Builds new objects, so marking a copy as received does not change the course's
                // own list.
                for (int i = 0; i < scholarshipList.size(); i++) {
                    int id = lessonId;
                    if (id == scholarshipList.get(i).getLessonId()) {
                        currentScholarships.add(new CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails(scholarshipList.get(i).getTime(), scholarshipList.get(i).getPrice(), scholarshipList.get(i).isReceive(), scholarshipList.get(i).getLevel(), scholarshipList.get(i).getLessonId(), scholarshipList.get(i).getMainCourseId()));
                    }
                }
                // Removing the callback before posting keeps a single one-second ticker when the
                // course is bound again.
                messageHandler.removeCallbacks(progressRunnable);
                messageHandler.postDelayed(progressRunnable, 1000);
                // The red packet layout shows only the first time any course with scholarships is
                // opened. The "isCollgehongbao" flag defaults to true and is stored as false right
                // away.
                if (ApplicationData.instance.sharedPrefs.getBoolean("isCollgehongbao", true)) {
                    ApplicationData.instance.sharedPrefs.put("isCollgehongbao", Boolean.valueOf(false));
                    redPacketLayout.setVisibility(View.VISIBLE);
                } else {
                    redPacketLayout.setVisibility(View.GONE);
                }
            } else {
                redPacketAnimation.setVisibility(View.GONE);
                redPacketLayout.setVisibility(View.GONE);
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private void showCourseStatus() {
        // Shows the exercise block only for courses that have an examination.
        if (curriculumDetails.getCourse().isHasExamination()) {
            collectLayout.setVisibility(View.VISIBLE);
        } else {
            collectLayout.setVisibility(View.GONE);
        }
        //考试结果
        if (curriculumDetails.getCourse().getTotalAnswerNum() == -1) {
            // A total of -1 means no answers were submitted yet, so the answering view is shown
            // instead of a result.
            answerResultLayout.setVisibility(View.VISIBLE);
            answerResultLayout2.setVisibility(View.GONE);

        } else {
            // All answers right gives the success icon and "炫耀一下". Otherwise the share of right
            // answers picks the text.
            if (curriculumDetails.getCourse().getRightAnswerNum() == curriculumDetails.getCourse().getTotalAnswerNum()) {
                resultImage.setImageResource(R.drawable.icon_shengli);
                resultText.setText("恭喜你，全答对了");
                actionButtonText2.setText("炫耀一下");
            } else {
                resultImage.setImageResource(R.drawable.icon_shibai);
                // "##%" multiplies by 100 and adds a percent sign: 3 of 5 gives "60%", 2 of 3
                // gives "67%".
                DecimalFormat decimalFormat = new DecimalFormat("##%");
                // Example: 3 right of 5 is 0.6, which meets the threshold and offers "分享成绩". 2 of
                // 5 is 0.4 and shows "答对40%,再接再厉".
                if (((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum() >= 0.6)) {
                    actionButtonText2.setText("分享成绩");
                    resultText.setText("恭喜答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum()));
                } else {
                    actionButtonText2.setText("邀请答题");
                    resultText.setText("答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / (double) curriculumDetails.getCourse().getTotalAnswerNum()) + ",再接再厉");
                }
            }
            answerResultLayout2.setVisibility(View.VISIBLE);
            answerResultLayout.setVisibility(View.GONE);
        }

        // Default lesson-count label with the currency sign. The branches below replace it where
        // the price is free or hidden.
        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
        titleText.setText(curriculumDetails.getCourse().getCourseName());

        vipTipText.setText(curriculumDetails.getCourse().getOpenVipTip());
        // The VIP entry bar is shown only when the course asks for it.
        if (curriculumDetails.getCourse().isShowVipPort()) {
            actionBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
        }
        // vipquanyi 0 leads to the tag-based price layouts below. Any other value goes straight to
        // updatePriceState(1).
        if (curriculumDetails.getCourse().getVipquanyi() == 0) {
            // The isVip 1 and not-1 branches match for tags 3, 4 and 5. They differ only in the
            // last else: isVip 1 shows the price with "VIP专享 立即购买", and not-1 uses
            // updatePriceState(1).
            if (curriculumDetails.getCourse().getIsVip() == 1) {
                // Tags 3 and 5 show the original price. When it is above 0, the free-to-watch
                // cover and a member message are added, and tag 5 and tag 3 each get their own
                // picture and text.
                if (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) {
                    if ("免费".equals(curriculumDetails.getCourse().getOriginPriceText())) {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
                    } else {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
                    }
                    // The price uses the bundled Oswald font with fake bold. The asset is loaded
                    // again on every call.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    // The "￥" is removed because lessonNumberText already ends with the currency
                    // sign.
                    priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                    // An original price of 0 or less falls back to the current price text and
                    // hides the buy bar.
                    if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                        priceText.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().getVipTag() == 5) { //北斗VIP
                            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
                            bottomTitleText.setText("您是北斗学苑会员，可免费观看");
                        } else if (curriculumDetails.getCourse().getVipTag() == 3) {//PLUS专享
                            bottomTitleText.setText("您是个人VIP Plus，可免费观看");
                            coverImage.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                        }
                        buyLayout2.setVisibility(View.VISIBLE);
                        freeTipLayout.setVisibility(View.GONE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface2);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                        buyLayout2.setVisibility(View.GONE);
                    }


                } else if (curriculumDetails.getCourse().getVipTag() == 4) {
                    // updatePriceState(2) reads getPrice, while type 1 reads getOriginPrice.
                    if (curriculumDetails.getCourse().getVipSaleFlag() == 0) {
                        updatePriceState(2);
                        if (curriculumDetails.getCourse().getPrice() > 0.0) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            coverImage.setVisibility(View.GONE);
                        }
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        updatePriceState(1);
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                    }
                } else {
                    // Any other tag shows the price, the pay count when present and the buy bar.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    coverImage.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    buyLayout2.setVisibility(View.VISIBLE);
                    couponPriceView.setText("VIP专享 立即购买");
                }


            } else {
                // Same tag handling as the isVip 1 branch above.
                if (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) {
                    if ("免费".equals(curriculumDetails.getCourse().getOriginPriceText())) {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
                    } else {
                        lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/￥");
                    }
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                    priceText.setTypeface(typeface);
                    priceText.getPaint().setFakeBoldText(true);
                    priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                    if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                        priceText.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().getVipTag() == 5) { //北斗VIP
                            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
                            bottomTitleText.setText("您是北斗学苑会员，可免费观看");
                        } else if (curriculumDetails.getCourse().getVipTag() == 3) {//PLUS专享
                            bottomTitleText.setText("您是个人VIP Plus，可免费观看");
                            coverImage.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                        }
                        buyLayout2.setVisibility(View.VISIBLE);
                        freeTipLayout.setVisibility(View.GONE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                        priceText.setTypeface(typeface2);
                        priceText.getPaint().setFakeBoldText(true);
                        priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
                        buyLayout2.setVisibility(View.GONE);
                    }


                } else if (curriculumDetails.getCourse().getVipTag() == 4) {
                    if (curriculumDetails.getCourse().getVipSaleFlag() == 0) {
                        updatePriceState(2);
                        if (curriculumDetails.getCourse().getPrice() > 0.0) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        } else {
                            coverImage.setVisibility(View.GONE);
                        }
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        updatePriceState(1);
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                    }
                } else {
                    // Tags other than 3, 4 and 5 fall back to the original-price layout.
                    updatePriceState(1);
                }

            }
        } else {
            // A non-zero vipquanyi skips all tag handling.
            updatePriceState(1);
        }
        // Runs last, so an exclusive course overrides the price layout above: no buy bar and no
        // price, the free-watch cover only for tag 5, and the banner for every other tag.
        if (curriculumDetails.getCourse().isExclusive()) {
            buyLayout.setVisibility(View.GONE);
            if (curriculumDetails.getCourse().getVipTag() == 5) {
                coverImage.setVisibility(View.VISIBLE);
            } else {
                coverImage.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the price's space in the layout while its text is cleared.
            priceText.setVisibility(View.INVISIBLE);
            priceText.setText("");
            lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
            descriptionText.setVisibility(View.GONE);
            coverImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
            if (curriculumDetails.getCourse().getVipTag() == 5) {
                bannerLayout.setVisibility(View.GONE);
            } else {
                bannerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updatePriceState(int type) {
        // Type 1 is driven by getOriginPrice; any other type is driven by getPrice in the else-if
        // below. Each has the same three cases: purchased, on sale, free.
        if (type == 1) {
            //原价大于0
            if (curriculumDetails.getCourse().getOriginPrice() > 0) {
                // Original price above 0: the price is shown in the Oswald font without the
                // currency sign.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
                priceText.setTypeface(typeface);
                priceText.getPaint().setFakeBoldText(true);
                priceText.setText(curriculumDetails.getCourse().getOriginPriceText().replace("￥", ""));
                //已购买
                if (curriculumDetails.getCourse().getPurchased() == 1) {
                    // Purchased: the buy bar is hidden, the gift panel is shown only when the
                    // course can be given, and the price is blanked.
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    buyLayout2.setVisibility(View.GONE);
                    // Shown as the gift panel when the course can be given; the buy layout is
                    // hidden when both would be visible.
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomPanelLayout.setVisibility(View.VISIBLE);
                        if (buyLayout.getVisibility() == View.VISIBLE) {
                            buyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        bottomPanelLayout.setVisibility(View.GONE);
                    }
                    // The "/已购买" label and its grey colour are set first. The setText further down
                    // then replaces the text with the plain lesson count, and the grey colour
                    // stays.
                    lessonNumberText.setText(MessageFormat.format("{0}/已购买", curriculumDetails.getCourse().getLessonNumberText()));
                    lessonNumberText.setTextColor(Color.parseColor("#FF999999"));
                    coverImage.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    priceText.setVisibility(View.INVISIBLE);
                    priceText.setText("");
                    // This text is the one that remains for a purchased course.
                    lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
                } else {
                    // Status 1 is a limited sale: the limit text gets its digits coloured, the
                    // original price is struck through when present, and the buy bar is shown.
                    if (curriculumDetails.getCourse().getStatus() == 1) {
                        // highlightDigits colours each ASCII digit, so "Only 12 left" gets spans
                        // on positions 5 and 6.
                        SpannableStringBuilder builder = highlightDigits(curriculumDetails.getCourse().getLimitPurchaseText());
                        buyAndCountText.setText(builder);
                        if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getOriginPriceText())) {
                            descriptionText.setVisibility(View.VISIBLE);
                            descriptionText.setText(curriculumDetails.getCourse().getOriginPriceText());
                            descriptionText.setPaintFlags(descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            descriptionText.setVisibility(View.GONE);
                        }
                        priceText.setVisibility(View.VISIBLE);
                        coverImage.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                        if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                            bottomLeftLayout.setVisibility(View.VISIBLE);
                        } else {
                            bottomLeftLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // For other statuses only the pay count is shown. Tag 4 adds the VIP-only
                        // cover.
                        if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                            buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                        }
                        // Tag 4 shows the VIP-only cover above the buy bar; the other tags show
                        // none.
                        if (curriculumDetails.getCourse().getVipTag() == 4) {
                            coverImage.setVisibility(View.VISIBLE);
                            coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                            descriptionText.setVisibility(View.GONE);
                            buyLayout2.setVisibility(View.VISIBLE);
                        } else {
                            coverImage.setVisibility(View.GONE);
                            descriptionText.setVisibility(View.GONE);
                            buyLayout2.setVisibility(View.VISIBLE);
                        }

                    }
                    // For an unpurchased course the gift entry is the left bottom layout, not the
                    // gift panel used after purchase.
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomLeftLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLeftLayout.setVisibility(View.GONE);
                    }

                }
                // Runs after both the purchased and the not-purchased branch, so for type 1 the
                // buy layout ends visible whenever the original price is above 0.
                buyLayout2.setVisibility(View.VISIBLE);

            } else {
                // Free by original price: no buy bar, the gift panel when allowed, no cover, the
                // price shown as "免费" and the lesson label without a currency sign.
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                } else {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                }
                buyLayout2.setVisibility(View.GONE);
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomPanelLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomPanelLayout.setVisibility(View.GONE);
                }
                coverImage.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                priceText.setText("免费");
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
            }
        } else if (curriculumDetails.getCourse().getPrice() > 0.0) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
            priceText.setTypeface(typeface);
            priceText.getPaint().setFakeBoldText(true);
            priceText.setText(curriculumDetails.getCourse().getPriceText().replace("￥", ""));
            // Purchased: hides the buy bar, shows the gift panel when the course can be given, and
            // blanks the price. The "/已购买" text is replaced again below.
            if (curriculumDetails.getCourse().getPurchased() == 1) {
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                    buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                }
                buyLayout2.setVisibility(View.GONE);
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomPanelLayout.setVisibility(View.VISIBLE);
                    if (buyLayout.getVisibility() == View.VISIBLE) {
                        buyLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomPanelLayout.setVisibility(View.GONE);
                }
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/已购买");
                lessonNumberText.setTextColor(Color.parseColor("#FF999999"));
                coverImage.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                priceText.setVisibility(View.INVISIBLE);
                priceText.setText("");
                lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText());
            } else {
                // Status 1 is the limited-sale display, the same as in the type-1 branch.
                if (curriculumDetails.getCourse().getStatus() == 1) {
                    SpannableStringBuilder builder = highlightDigits(curriculumDetails.getCourse().getLimitPurchaseText());
                    buyAndCountText.setText(builder);
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getOriginPriceText())) {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(curriculumDetails.getCourse().getOriginPriceText());
                        descriptionText.setPaintFlags(descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        descriptionText.setVisibility(View.GONE);
                    }
                    priceText.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.GONE);
                    buyLayout2.setVisibility(View.VISIBLE);
                    if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                        bottomLeftLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLeftLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                        buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
                    }
                    if (curriculumDetails.getCourse().getVipTag() == 4) {
                        coverImage.setVisibility(View.VISIBLE);
                        coverImage.setImageResource(R.drawable.vip_zhuanxiang);
                        descriptionText.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.GONE);
                        descriptionText.setVisibility(View.GONE);
                        buyLayout2.setVisibility(View.VISIBLE);
                    }

                }
                if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                    bottomLeftLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLeftLayout.setVisibility(View.GONE);
                }

            }
        } else {
            // Free by price: the same free layout as the type-1 free branch.
            if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getPayNumberText())) {
                buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
            } else {
                buyAndCountText.setText(curriculumDetails.getCourse().getPayNumberText());
            }
            buyLayout2.setVisibility(View.GONE);
            if (curriculumDetails.getCourse().isCanBeGiven()) {//赠送视图
                bottomPanelLayout.setVisibility(View.VISIBLE);
                if (buyLayout.getVisibility() == View.VISIBLE) {
                    buyLayout.setVisibility(View.GONE);
                }
            } else {
                bottomPanelLayout.setVisibility(View.GONE);
            }
            coverImage.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            // "免费" replaces the number, and the lesson label drops its trailing currency sign.
            priceText.setText("免费");
            lessonNumberText.setText(curriculumDetails.getCourse().getLessonNumberText() + "/");
        }
    }


    /**
     * 给文字内容中的数字转化为红色字体
     */
    public SpannableStringBuilder highlightDigits(String text) {
        // 创建可变字符串
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // 遍历字符串，识别数字并进行格式化
        for (int i = 0; i < text.length(); i++) {
            // Only '0' to '9' count. Full-width digits and other scripts stay uncoloured.
            char currentChar = text.charAt(i);
            if (currentChar >= '0' && currentChar <= '9') { // 判断字符是否为数字
                // 创建颜色跨度并设置颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC3D41"));
                // Each digit gets its own one-character span covering [i, i+1), so "2024" gets
                // four spans in the same red.
                builder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Returns the new builder; the input string is left as it is.
        return builder;
    }

    //目录数据: the course's lessons, as the catalog reads them
    private void loadCatalogList() {
        catalogList = curriculumDetails.getCourse().getCatalog();
    }

    //加载背景图片
    private void loadCoverImage() {
        // Loads the course image into the player's cover view. dontAnimate avoids a fade, and the
        // default picture shows until the load finishes.
        Glide.with(getApplicationContext())
                .load(curriculumDetails.getCourse().getImgurl())
                .dontAnimate()
                .placeholder(R.drawable.image_defaul_bg)
                .into(videoPlayer.getCoverView());

    }

    /**
     * Looks up and wires every view. The callbacks registered here read fields that are only
     * assigned further down, such as floatView and audioAnimation, so none of them may fire
     * before this method returns.
     */
    private void initViews() {
        // The prompt shown when leaving a course that is not collected. The left button leaves
        // without collecting, and the right button collects and then leaves.
        weishuoPop = new WeishuoPop(this);
        // Sets the prompt's message text and switches it to the collection style.
        weishuoPop.setContent("\u6536\u85cf\u540e\uff0c\u53ef\u5728\"\u6211\u7684\u6536\u85cf\"\u5feb\u901f\u627e\u5230\u8be5\u8bfe\u7a0b");
        weishuoPop.setCollection();
        // Left button: closes the prompt, pauses audio, releases the current video player and
        // finishes this page.
        weishuoPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button button) {
                // popHandled is set by both buttons.
                CollegeCurriculumActivity.this.popHandled = true;
                CollegeCurriculumActivity.this.weishuoPop.close();
                if (CollegeCurriculumActivity.this.mediaPlayer != null) {
                    CollegeCurriculumActivity.this.mediaPlayer.pause();
                }
                if (VideoPlayerManager.instance().getCurrentPlayer() != null) {
                    VideoPlayerManager.instance().getCurrentPlayer().release();
                }
                CollegeCurriculumActivity.this.finish();
            }

            // Right button: a guest goes to login with request 3, so onActivityResult reloads the
            // course afterwards.
            @Override
            public void rightBtnClick(Button button) {
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                } else {
                    CollegeCurriculumActivity.this.popHandled = true;
                    // false tells toggleCollection to finish the page after a successful collect.
                    CollegeCurriculumActivity.this.toggleCollection(false);
                }
            }
        });
        // 倍速选项
        beiSuList.add(new MyStudyClassListBean("0.5", false));
        beiSuList.add(new MyStudyClassListBean("\u6b63\u5e38\u500d\u901f", true));
        beiSuList.add(new MyStudyClassListBean("1.25", false));
        beiSuList.add(new MyStudyClassListBean("1.5", false));
        beiSuList.add(new MyStudyClassListBean("1.75", false));
        beiSuList.add(new MyStudyClassListBean("2.0", false));
        // speedList gets the same option objects in the same order, and the dialog in onClick
        // reads it.
        speedList.addAll(beiSuList);
        // The player and exercise containers are looked up here and kept as fields.
        playerLayout = (RelativeLayout) findViewById(R.id.rl_p);
        playerLayout2 = (RelativeLayout) findViewById(R.id.rl_p2);
        xitiTipLayout = (RelativeLayout) findViewById(R.id.rl_xitip2);
        rl_ugc = (RelativeLayout) findViewById(R.id.rl_ugc);
        rl_ugc.setOnClickListener(this);
        answeringLayout = (LinearLayout) findViewById(R.id.xiti_zuoda_view);
        // The answering view and the result view under the names the course-state and click code use.
        answerResultLayout = (LinearLayout) findViewById(R.id.xiti_zuoda_view);
        answerResultLayout2 = (LinearLayout) findViewById(R.id.xiti_jieguo_view);
        resultText = (TextView) findViewById(R.id.xiti_jieguo_text);
        resultImage = (ImageView) findViewById(R.id.xiti_jieguo_image);
        ((TextView) findViewById(R.id.xiti_jieguo_btn)).setOnClickListener(this);
        infoText = (TextView) findViewById(2131299345);
        ((LinearLayout) findViewById(R.id.ll_play_top)).setOnClickListener(this);
        scrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_web);
        catalogScroll = (NestedScrollView) findViewById(R.id.ss_college_curriculum_list);
        contentScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_rel);
        catalogScroll2 = (NestedScrollView) findViewById(R.id.ss_college_curriculum_xiti);
        commentScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_kejian);
        kejianContentLayout = (RelativeLayout) findViewById(R.id.rl_kejianp2);
        // Loading view for the courseware panel. Its reload fetches the attachment of whatever
        // lessonId is current when it is tapped.
        loadingView2 = new LoadingView(this);
        loadingView2.setLoadingViewState(1);
        // The listener reads lessonId when it fires, not when it is created.
        loadingView2.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                CollegeCurriculumActivity activity = CollegeCurriculumActivity.this;
                activity.loadAttachment(activity.lessonId);
            }
        });
        kejianContentLayout.addView(loadingView2);
        tvXitiTijiao = (TextView) findViewById(R.id.xiti_tijiao_btn);
        tvXitiTijiao.setOnClickListener(this);
        // actionText refers to the same submit button. submitAnswers disables it while the request
        // runs and enables it again on success or failure.
        actionText = tvXitiTijiao;
        // setProgressbar(1) is called on the web view before any summary is loaded.
        detailWebView = (ProgressWebView) findViewById(R.id.activity_college_curriculum_web);
        detailWebView.setProgressbar(1);
        titleText = (TextView) findViewById(R.id.tv_college_details_titel);
        buyAndCountText = (TextView) findViewById(R.id.tv_buy_and_count);
        priceText = (TextView) findViewById(R.id.tv_college_details_price);
        originalPriceText = (TextView) findViewById(R.id.tv_college_details_price_1);
        collegeNumText = (TextView) findViewById(R.id.tv_college_num);
        detailsIcon = (ImageView) findViewById(R.id.iv_college_details_icon);
        ((LinearLayout) findViewById(R.id.ll_college_details_vip)).setOnClickListener(this);
        actionLayout = (LinearLayout) findViewById(2131297834);
        summaryText = (TextView) findViewById(2131296565);
        bottomEntryLayout = (LinearLayout) findViewById(2131298373);
        bottomEntryLayout.setOnClickListener(this);
        bottomInfoLayout = (LinearLayout) findViewById(2131297736);
        bottomInfoText = (TextView) findViewById(2131299086);
        bottomBarLayout = (RelativeLayout) findViewById(2131298435);
        bottomBarLayout2 = (RelativeLayout) findViewById(2131298436);
        ((RelativeLayout) findViewById(2131298374)).setOnClickListener(this);
        bottomPriceText = (TextView) findViewById(2131299365);
        bottomButtonLayout = (LinearLayout) findViewById(2131297875);
        buyLayout = (LinearLayout) findViewById(R.id.ll_buy);
        buyOptionLayout = (LinearLayout) findViewById(2131297878);
        buyOptionLayout2 = (LinearLayout) findViewById(2131297877);
        actionLayout = (LinearLayout) findViewById(2131297834);
        actionLayout.setOnClickListener(this);
        contentLayout = (RelativeLayout) findViewById(R.id.activity_msg_list_content);
        // Main loading view covering the content area, shown before any course data exists. Its
        // reload asks for the course again.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadCourse();
            }
        });
        contentLayout.addView(loadingView);
        // The controller is set up before any course data exists. loadCoverImage and
        // bindCourseDetails later write into it.
        videoPlayer = (TxVideoPlayerController) findViewById(R.id.video_player);
        videoPlayer.setShareImageIcon(R.drawable.icon_wzxq_more_white);
        videoPlayer.setShowCollection(true);
        // The play-click hook only checks and reports. Playback itself is started by the
        // controller or by the other callbacks.
        videoPlayer.setControllerViewCallBack(new TxVideoPlayerController.ViewCallBack() {
            @Override
            public void onPlayClick(View view) {
                // needLogin 2 needs a certified member type. Types 0, 4 and 5 get the
                // certification popup, and the click is not reported.
                if (CollegeCurriculumActivity.this.curriculumDetails != null
                        && CollegeCurriculumActivity.this.curriculumDetails.getCourse().getNeedLogin() == 2) {
                    // isExitKeyCode is given the member type, not a key code.
                    int level = UserSession.getInstance().getMembertype();
                    if (CollegeCurriculumActivity.this.isExitKeyCode(level)) {
                        return;
                    }
                }
                // floatView is still null for any click before initViews creates it below, and the
                // check skips the report in that case.
                if (CollegeCurriculumActivity.this.floatView != null) {
                    String studuyMessage = CollegeCurriculumActivity.this.floatView.getStuduyMessage();
                    // The click is reported only when the centre label is one of three fixed start
                    // labels.
                    if ("\u5f00\u59cb\u5b66\u4e60".equals(studuyMessage)
                            || "\u52a0\u5165\u5b66\u4e60".equals(studuyMessage)
                            || "\u5f00\u59cb\u8bd5\u770b".equals(studuyMessage)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("CourseDetailsPlayBtn", studuyMessage);
                        EventReporter.reportEvent(CollegeCurriculumActivity.this.getApplicationContext(),
                                EventReporter.EventNames.courseDetailsButtonClick, map);
                    }
                }
            }

            @Override
            public void onQiandaoClick(View view) {}

            @Override
            public void onYuyueClick(View view) {}
        });
        // Dragging the video seek bar follows the "TEAM_ENABLE_PROGRESS_DRAG" extra.
        videoPlayer.setEnableSeek(isEnabled);
        videoPlayer.setList(false);
        // This activity receives the controller callbacks such as share, collect, buy and back.
        videoPlayer.setControllerCallBack(this);
        // Created here, after the controller callbacks above, so floatView is null until this line
        // runs.
        floatView = new VideoCenterStartView(this);
        videoPlayer.setVideoStateChange(this);
        videoPlayer.setVideoModeChange(this);
        // 标签切换列表
        lecturerTab = (LinearLayout) findViewById(R.id.ll_lecturer);
        lecturerTabText = (TextView) findViewById(R.id.tv_lecturer);
        lecturerTabLine = findViewById(R.id.view_lecturer);
        catalogTab = (LinearLayout) findViewById(R.id.ll_catalog);
        catalogText = (TextView) findViewById(R.id.tv_catalog);
        divider = findViewById(R.id.view_catalog);
        recommendTab = (LinearLayout) findViewById(R.id.ll_recommend);
        recommendTabText = (TextView) findViewById(R.id.tv_recommend);
        recommendTabLine = findViewById(R.id.view_recommend);
        kejianTab = (LinearLayout) findViewById(R.id.ll_kejian);
        kejianTabText = (TextView) findViewById(R.id.tv_kejian);
        kejianTabLine = findViewById(R.id.view_kejian);
        xitiTab = (LinearLayout) findViewById(R.id.ll_xiti);
        xitiTabText = (TextView) findViewById(R.id.tv_xiti);
        xitiTabLine = findViewById(R.id.view_xiti);
        relateRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rl_college);
        relateRecyclerView.setHasFixedSize(true);
        relateRecyclerView.setItemViewCacheSize(0);
        relateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        relateRecyclerView.setLayoutManager(manager);
        collegeAdapter = new RelateAdapter(this);
        relateRecyclerView.setAdapter(collegeAdapter);
        xitiRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.rl_xiti);
        xitiRecyclerView.setHasFixedSize(true);
        xitiRecyclerView.setItemViewCacheSize(0);
        xitiRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager xitiManager = new LinearLayoutManager(getApplicationContext());
        xitiRecyclerView.setLayoutManager(xitiManager);
        curriculumAdapter = new XitiAdapter(this);
        xitiRecyclerView.setAdapter(curriculumAdapter);
        kejianView = (CollegeDetailKejianMainView2) findViewById(R.id.attachmentView);
        catalogListView = (NestedListView) findViewById(R.id.lv_catalog);
        LoadingView noneIssueLoading = new LoadingView(this);
        noneIssueLoading.setLoadingViewState(1);
        noneIssueLayout = (RelativeLayout) findViewById(R.id.rl_none_issue);
        noneIssueLayout.addView(noneIssueLoading);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout)).setTitleEnabled(false);
        initTabViews();
        // The AppBarLayout behavior is changed in posted runnables because it exists only after
        // the CoordinatorLayout has laid out the bar.
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // 允许直接拖动 AppBarLayout
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) CollegeCurriculumActivity.this.appBarLayout.getLayoutParams())
                        .getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout layout) {
                        return true;
                    }
                });
            }
        });
        // All five content scroll views start with nested scrolling on, so scrolling them
        // collapses the app bar.
        catalogScroll.setNestedScrollingEnabled(true);
        scrollView.setNestedScrollingEnabled(true);
        contentScrollView.setNestedScrollingEnabled(true);
        catalogScroll2.setNestedScrollingEnabled(true);
        commentScrollView.setNestedScrollingEnabled(true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        moreImage = (ImageView) findViewById(R.id.tv_subscrib_click);
        toolbarTitle = (TextView) findViewById(R.id.tv_high_details_name);
        backImage = (ImageView) findViewById(R.id.iv_back_n);
        playIcon = (ImageView) findViewById(R.id.iv_play_top);
        playIcon.setOnClickListener(this);
        backLayout = (LinearLayout) findViewById(R.id.ll_back1);
        backLayout.setOnClickListener(this);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share1);
        shareLayout.setOnClickListener(this);
        outCollectionLayout = (LinearLayout) findViewById(R.id.out_ll_collection);
        outCollectionLayout.setOnClickListener(this);
        outCollectionImage = (ImageView) findViewById(R.id.out_collection);
        outCollectionImage.setOnClickListener(this);
        // 随折叠程度渐变标题栏
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // At offset 0 the bar is fully expanded, so the heights are measured again and
                // scrollRange is recomputed from them.
                if (verticalOffset == 0) {
                    CollegeCurriculumActivity.this.appbarHeight = layout.getMeasuredHeight();
                    CollegeCurriculumActivity.this.toolbarHeight = CollegeCurriculumActivity.this.toolbar.getMeasuredHeight();
                    CollegeCurriculumActivity.this.scrollRange = CollegeCurriculumActivity.this.appbarHeight - CollegeCurriculumActivity.this.toolbarHeight;
                }
                // Covers the first callback arriving at a non-zero offset before any measurement
                // was taken.
                if (CollegeCurriculumActivity.this.appbarHeight == 0) {
                    CollegeCurriculumActivity.this.appbarHeight = layout.getMeasuredHeight();
                    CollegeCurriculumActivity.this.toolbarHeight = CollegeCurriculumActivity.this.toolbar.getMeasuredHeight();
                    CollegeCurriculumActivity.this.scrollRange = CollegeCurriculumActivity.this.appbarHeight - CollegeCurriculumActivity.this.toolbarHeight;
                }
                // Made visible here. The video branch below hides it again at offset 0.
                CollegeCurriculumActivity.this.toolbar.setVisibility(View.VISIBLE);
                // Collapsed: white bar, dark text and icons, back and share visible, the top play
                // icon shown, the audio animation shown for audio courses, and the outer collect
                // button hidden.
                if (Math.abs(verticalOffset) >= CollegeCurriculumActivity.this.scrollRange) {
                    CollegeCurriculumActivity.this.toolbar.setBackgroundColor(Color.WHITE);
                    CollegeCurriculumActivity.this.toolbarTitle.setTextColor(Color.parseColor("#333333"));
                    if (CollegeCurriculumActivity.this.backLayout.getVisibility() == View.GONE) {
                        CollegeCurriculumActivity.this.backLayout.setVisibility(View.VISIBLE);
                    }
                    CollegeCurriculumActivity.this.backImage.setImageResource(R.drawable.back_black);
                    if (CollegeCurriculumActivity.this.shareLayout.getVisibility() == View.GONE) {
                        CollegeCurriculumActivity.this.shareLayout.setVisibility(View.VISIBLE);
                    }
                    CollegeCurriculumActivity.this.moreImage.setImageResource(R.drawable.icon_zb_more_b);
                    CollegeCurriculumActivity.this.playIcon.setVisibility(View.VISIBLE);
                    if (CollegeCurriculumActivity.this.curriculumDetails != null
                            && CollegeCurriculumActivity.this.curriculumDetails.getCourse() != null
                            && "audio".equals(CollegeCurriculumActivity.this.curriculumDetails.getCourse().getCourseType())) {
                        CollegeCurriculumActivity.this.audioAnimation.setVisibility(View.VISIBLE);
                    }
                    if (CollegeCurriculumActivity.this.outCollectionLayout.getVisibility() == View.VISIBLE) {
                        CollegeCurriculumActivity.this.outCollectionLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Partly collapsed: the fade fraction is the offset over scrollRange. For
                    // example offset -100 with scrollRange 400 gives 0.25.
                    float fraction = Math.abs(verticalOffset) * 1.0F / CollegeCurriculumActivity.this.scrollRange;
                    // The same ratio times 255 becomes the alpha byte: 0.25 gives 63, which
                    // AlphaUtil turns into hex and puts in front of the colour digits.
                    String alphaHex = AlphaUtil.toHex((int) (Math.abs(verticalOffset)
                            / Float.parseFloat("" + CollegeCurriculumActivity.this.scrollRange) * 255.0F));
                    CollegeCurriculumActivity.this.toolbar.setBackgroundColor(Color.parseColor("#" + alphaHex + "FFFFFF"));
                    CollegeCurriculumActivity.this.toolbarTitle.setTextColor(Color.parseColor("#" + alphaHex + "333333"));
                    CollegeCurriculumActivity.this.backImage.setImageResource(R.drawable.back_white);
                    CollegeCurriculumActivity.this.moreImage.setImageResource(R.drawable.icon_wzxq_more_white);
                    CollegeCurriculumActivity.this.playIcon.setVisibility(View.INVISIBLE);
                    if (CollegeCurriculumActivity.this.curriculumDetails != null
                            && CollegeCurriculumActivity.this.curriculumDetails.getCourse() != null) {
                        if ("audio".equals(CollegeCurriculumActivity.this.curriculumDetails.getCourse().getCourseType())) {
                            if (CollegeCurriculumActivity.this.outCollectionLayout.getVisibility() != View.VISIBLE) {
                                CollegeCurriculumActivity.this.outCollectionLayout.setVisibility(View.VISIBLE);
                            }
                            if (CollegeCurriculumActivity.this.outCollectionImage.getVisibility() != View.VISIBLE) {
                                CollegeCurriculumActivity.this.outCollectionImage.setVisibility(View.VISIBLE);
                            }
                            LinearLayout collectionLayout = CollegeCurriculumActivity.this.outCollectionLayout;
                            // The outer collect button fades the other way, fully opaque when
                            // expanded and clear when nearly collapsed.
                            float alpha = 1.0F - fraction;
                            collectionLayout.setAlpha(alpha);
                            CollegeCurriculumActivity.this.outCollectionImage.setAlpha(alpha);
                            CollegeCurriculumActivity.this.audioAnimation.setVisibility(View.INVISIBLE);
                        } else {
                            CollegeCurriculumActivity.this.outCollectionLayout.setVisibility(View.GONE);
                            // A video course shows no toolbar at all while the bar is fully
                            // expanded.
                            if (verticalOffset == 0) {
                                CollegeCurriculumActivity.this.toolbar.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        audioAnimation = (LottieAnimationView) findViewById(R.id.lav_play_top);
        audioAnimation.setImageAssetsFolder("lottie/img/");
        audioAnimation.setAnimation("lottie/audio_play.json");
        audioTitleText = (TextView) findViewById(R.id.tv_audio_titel);
        audioTitleImage = (ImageView) findViewById(R.id.iv_audio_titel);
        prevButton = (ImageView) findViewById(R.id.iv_left_audio);
        prevButton.setOnClickListener(this);
        pauseIcon = (ImageView) findViewById(R.id.iv_m_audio);
        pauseIcon.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.iv_right_audio);
        nextButton.setOnClickListener(this);
        audioLayout = (RelativeLayout) findViewById(R.id.rl_audio);
        titleBackLayout = (LinearLayout) findViewById(R.id.tipic_detail_title_layout_back);
        // 随机选取音频背景色
        Random random = new Random();
        // Only the last of the ten draws is kept. nextInt(20) gives 0..19, matching the 20 entries
        // of gradientColors.
        for (int i = 0; i < 10; i++) {
            randomNum = random.nextInt(20);
        }
        // The chosen colour fills the audio panel background.
        audioLayout.setBackgroundColor(Color.parseColor(gradientColors[randomNum]));
        // The first read returns the default false, and the next line stores true, so later
        // openings pass true to setGonShare.
        videoPlayer.setGonShare(ApplicationData.instance.sharedPrefs.getBoolean("is_video_share", false));
        // Stored after the read, so this page still got the earlier value.
        ApplicationData.instance.sharedPrefs.put("is_video_share", true);
        actionEntryLayout = (LinearLayout) findViewById(2131297857);
        bodyLayout = (LinearLayout) findViewById(R.id.ll_course_body);
        // Views the course-state, price, audio and bottom-bar code use.
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        actionButtonText = (TextView) findViewById(R.id.tv_action_button);
        actionButtonText2 = (TextView) findViewById(R.id.xiti_xuanyao_btn);
        audioPlaybackIcon = (ImageView) findViewById(R.id.iv_m_audio);
        bottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        buyLayout2 = (LinearLayout) findViewById(R.id.ll_buy2);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        coursewareLayout = (LinearLayout) findViewById(R.id.ll_courseware);
        actionBar = (LinearLayout) findViewById(R.id.ll_action_bar);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        freeTipLayout = (LinearLayout) findViewById(R.id.ll_free_tip);
        actionLayout2 = (LinearLayout) findViewById(R.id.ll_action2);
        infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        bottomPanelLayout = (RelativeLayout) findViewById(R.id.rl_bottom_panel);
        authorLayout = (RelativeLayout) findViewById(R.id.rl_author);
        bottomLeftLayout = (RelativeLayout) findViewById(R.id.rl_bottom_left);
        controlLayoutOne = (RelativeLayout) findViewById(R.id.rl_control_one);
        controlLayoutTwo = (RelativeLayout) findViewById(R.id.rl_control_two);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        collectText = (TextView) findViewById(R.id.tv_collect);
        couponPriceView = (TextView) findViewById(R.id.tv_coupon_price);
        bottomCountText = (TextView) findViewById(R.id.tv_bottom_count);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        vipTipText = (TextView) findViewById(R.id.tv_vip_tip);
        lessonNumberText = (TextView) findViewById(R.id.tv_lesson_number);
        bottomTitleText = (TextView) findViewById(R.id.tv_bottom_title);
        collectionIcon = (ImageView) findViewById(R.id.iv_collection);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        catalogListView2 = (SwipeMenuRecyclerView) findViewById(R.id.rv_audio_catalog);
        audioListView = (SwipeMenuRecyclerView) findViewById(R.id.rv_audio_list);
        actionEntryLayout.setOnClickListener(this);
        followView = (CustomGuanzhuView) findViewById(R.id.tv_zhongshuo_follow);
        authorHeader = (CustomHeader) findViewById(R.id.customheader);
        authorName = (TextView) findViewById(R.id.tv_zhongshuo_name);
        userTypeText = (TextView) findViewById(R.id.tv_user_type);
        authorUnitText = (TextView) findViewById(R.id.tv_zhongshuo_unit);
        authorFansText = (TextView) findViewById(R.id.tv_zhongshuo_fensi);
        ((RelativeLayout) findViewById(R.id.rl_zhongshuo_follow)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_beisu)).setOnClickListener(this);
        speedText = (TextView) findViewById(R.id.tv_beisu);
        commentsRecycler = (RecyclerView) findViewById(R.id.comments_list);
        commentsRecycler.setNestedScrollingEnabled(false);
        commentsRecycler.setItemAnimator(new DefaultItemAnimator());
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commentsEmptyLayout = (LinearLayout) findViewById(R.id.ll_no_comment);
        commentsEmptyLayout.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_college_pinglun)).setOnClickListener(this);
        xuanyaoButton = (TextView) findViewById(R.id.xiti_xuanyao_btn);
        xuanyaoButton.setOnClickListener(this);
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        ratingView = (JiangShiPingFenView) findViewById(R.id.zhuanyezhi_pingfne_view);
        ((RelativeLayout) findViewById(R.id.rl_college_pl)).setOnClickListener(this);
        commentHeader = (CustomHeader) findViewById(R.id.pinglun_customheader);
        redPacketLayout = (RelativeLayout) findViewById(R.id.rl_hongbao);
        redPacketLayout.setOnClickListener(this);
        redPacketAnimation = (LottieAnimationView) findViewById(R.id.iv_hongbao);
        redPacketText = (TextView) findViewById(R.id.tv_hongbao);
    }


    /**
     * Takes a member type despite the name. Types 0, 4 and 5 show the certification popup and
     * return true, so callers stop; any other type returns false.
     */
    private boolean isExitKeyCode(int keyCode) {
        // Example: member type 2 returns false right away, and type 4 opens the popup.
        if (keyCode != 0 && keyCode != 4 && keyCode != 5) {
            return false;
        }
        // The popup itself sends guests to login first.
        showCertifyPopup(this);
        return true;
    }

    /**
     * The position is in ms, because the seek bar's maximum is the player's duration.
     */
    private void seekToPosition(int position) {
        seekMediaPlayer(position);
    }

    /**
     * 跳转到指定位置
     */
    private void seekMediaPlayer(int position) {
        // Does nothing while there is no player.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }


    /**
     * 切换课程收藏状态
     */
    private void toggleCollection(boolean isLogined) {
        // The current state chooses the operation: a collected course sends 2, any other sends 1.
        // The local flag flips only after an HTTP 200 with a body.
        ApiRequests.updateLessonOpr(ApplicationData.app, new ResponseHandler() {
            @Override
            public void setSucces(int requestCode, Response result) {
                // 143 is the request code this handler expects from updateLessonOpr; other codes
                // are ignored.
                if (143 == requestCode) {
                    int responseCode = result.getHeaders().getResponseCode();
                    // Any other HTTP code leaves the state, the icons and the prompt unchanged.
                    if (responseCode == 200) {
                        BaseBean baseBean = (BaseBean) result.get();
                        if (baseBean != null) {
                            if(curriculumDetails!=null){
                                // Flips the local flag rather than reading a new value from the
                                // server, so the icons below follow the flipped state.
                                curriculumDetails.getCourse().setIscollection(!curriculumDetails.getCourse().getIscollection());
                                if(videoPlayer!=null){
                                    videoPlayer.setCollectionIconStatus(curriculumDetails.getCourse().getIscollection());
                                }
                                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                                    if (curriculumDetails.getCourse().getIscollection()) {
                                        collectionIcon.setImageResource(R.drawable.course_collection1);
                                    } else {
                                        collectionIcon.setImageResource(R.drawable.course_collection);
                                    }
                                }
                                // The award dialog appears only when the course ends up collected,
                                // using the score fields of the response.
                                if(curriculumDetails.getCourse().getIscollection()){
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(),baseBean.getScoreTitle(),baseBean.getScoreChange(),baseBean.getUIType());
                                }
                            }
                            // The server's message is shown for both collect and uncollect.
                            ToastUtils.showToast(ApplicationData.app, baseBean.getErrorMsg());
                        }
                    // Closes the exit prompt even when this call came from a collect button.
                    if(weishuoPop!=null){
                        weishuoPop.close();
                    }
                        // 根据需要决定是否关闭页面
                        if (!isLogined) {
                            // Called with false from the exit prompt, so the page closes once
                            // collecting succeeds.
                            finish();
                        }
                    }
                }
            }

            @Override
            public void setFaild(int requestCode, Response<BaseBean> result, int responseCode) {
                // Neither the flag nor the icons change on failure.
                ToastUtils.showToast(ApplicationData.app, "网络错误，检查网络后重试");
            }
        }, curriculumDetails.getCourse().getCourseId(), curriculumDetails.getCourse().getIscollection() ? 2 : 1);
    }

    private void bindListeners() {
        buttonLayout.setOnClickListener(this);
        bottomBar3.setOnClickListener(this);
        bottomBar2.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        coursewareLayout.setOnClickListener(this);
        bottomLeftLayout.setOnClickListener(this);
        bottomPanelLayout.setOnClickListener(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadCourse();
            }
        });
    }

    @Override
    public void onUnhandledClick() {
        // The share click is reported before the check below, so it is counted even when no lesson
        // is current.
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "分享");
        // The share menu is created once and reused for later taps.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this);
        }
        // Sharing uses the current lesson's title, image, content, URL and mini-program object, so
        // nothing opens before a lesson is chosen.
        if (currentCatalog == null) {
            return;
        }
        shareMenu.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), true, currentCatalog.getMiniProgramShareObject());
        shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String shareType) {
                // After a successful share, the channel and the lessonId are passed to
                // ShareScoreHelper with the fixed type 3.
                ShareScoreHelper.shareScore(shareType, lessonId, 3, activity);
            }
        });
        shareMenu.setShowButtom(true);
        shareMenu.setShareType(0);
        shareMenu.setSCVisible(false);
        shareMenu.setJuBaoVisible(false);
        shareMenu.setTextSizeVisible(false);
        shareMenu.show(rootLayout);
    }

    /**
     * 点击收藏按钮回调
     */
    @Override
    public void onCollectionClick() {
        // A guest goes to login with request 3, and onActivityResult reloads the course after
        // login.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(this, 3);
        } else {
            toggleCollection(true);
        }
    }

    @Override
    public void onBackPressed2() {
        // Pauses the player first, so the video does not keep playing behind the exit prompt.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().pause();
        }
        // A collected course closes at once; one that is not collected shows the exit prompt
        // first.
        if (curriculumDetails != null) {
            if (curriculumDetails.getCourse().getIscollection()) {
                finish();
            } else {
                if (!exitDialogShown) {
                    weishuoPop.show(rootLayout);
                }
            }
        }
    }

    @Override
    public void onLoginRequired() {
        // Restarts the current lesson through startPlayback, which repeats its purchase and
        // certification checks.
        startPlayback(currentCatalog);
    }

    @Override
    public void onAdBackClick() {
        finish();
    }

    @Override
    public void onShareTo(String type) {
        // A second share menu, separate from the one in onUnhandledClick, is used for sharing
        // straight to one channel from the player.
        if (sharePopTwo == null) {
            sharePopTwo = new ShareMenuPop(this);
        }
        // The score listener is set again on every call.
        sharePopTwo.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String shareType) {
                ShareScoreHelper.shareScore(shareType, lessonId, 3, activity);
            }
        });
        // Only these four type strings do anything. Any other type only updates the listener.
        if ("weixin".equals(type)) {
            sharePopTwo.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), currentCatalog.getMiniProgramShareObject());
            // WeChat sharing goes out as a mini-program card built from the lesson's share object.
            sharePopTwo.shareWxMiniProgram(currentCatalog.getMiniProgramShareObject());
        } else if ("pengyouquan".equals(type)) {
            sharePopTwo.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePopTwo.setPengyouquan(false);
        } else if ("qq".equals(type)) {
            sharePopTwo.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePopTwo.setQQ();
        } else if ("weibo".equals(type)) {
            sharePopTwo.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePopTwo.setweibo();
        }
    }

    @Override
    public void onBuyClick() {
        // A guest goes to login with request 2, which onActivityResult does not handle, so the VIP
        // page does not open after login.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(this, 2);
        } else {
            openVipPage("http://www.vipportal.example/z/appvip/member.html?type=1");
        }
    }

    private void openVipPage(String urlString) {
        // Event 10012 "vip_home" is sent with the lessonId before the page opens.
        ReportEvent reportEvent = new ReportEvent("10012", String.valueOf(lessonId), "click", "vip_home", String.valueOf(lessonId));
        ReportSender.sendReport(reportEvent);
        // The page opens in the in-app browser with "isVip" set to true.
        Intent intent = new Intent(this, DefaultBrowserActivity.class);
        intent.putExtra("url", urlString);
        intent.putExtra("isVip", true);
        startActivity(intent);
    }

    @Override
    public void onVipBuyClick() {
        // Buys the whole course at the course price, with giftFlag as it currently is.
        goToCheckout(true, curriculumDetails.getCourse().getPrice());
    }

    @Override
    public void onStateChanged(int playState) {
        // Player state codes from the controller: 0 and 7 return to the idle layout, 1 and 2 lock
        // the scroll views, 3 is playing, 4 is paused.
        switch (playState) {
            case 0:
                // Skipped while the controller shows its top ad.
                if (!videoPlayer.getAdTopVisible()) {
                    updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                    floatView.setCenterTv(View.VISIBLE);
                    floatView.setCenterImg(R.drawable.xy_bfsp_1);
                    setupAppBarDrag();
                    exitAudioMode();
                }
                break;

            case 1:
                // Scrolling is locked and the control bars are shown as soon as loading starts.
                disableNestedScrolling();
                controlLayoutOne.setVisibility(View.VISIBLE);
                controlLayoutTwo.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);

                break;

            case 2:
                disableNestedScrolling();
                break;

            case 3:
                // Playing: the controls stay up and the centre shows the pause picture without a
                // label.
                enterAudioMode();
                floatView.setCenterImg(R.drawable.xy_ztsp_1);
                floatView.setCenterTv(View.GONE);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                break;

            case 4:
                // Paused: the controls go away and both labels read "继续学习". These two lines come
                // after updateStudyButton, so they replace its text.
                exitAudioMode();
                floatView.setCenterTv(View.VISIBLE);
                floatView.setCenterImg(R.drawable.xy_bfsp_1);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                floatView.setCenterTv("继续学习");
                // Set last, so it wins over the label updateStudyButton chose.
                actionButtonText.setText("继续学习");

                break;

            case 7:
                // Playback completed: the buttons go back to idle, progress is uploaded, and the
                // next lesson is started for a logged-in user.
                floatView.setCenterImg(R.drawable.xy_bfsp_1);
                floatView.setCenterTv(View.VISIBLE);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                setupAppBarDrag();
                // The upload uses currentCatalog while it still points at the lesson that just
                // ended.
                uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
                // The position is sent in whole seconds: 183500 ms becomes 183.
                uploadStudyRecord(courseId2, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000L));
                // Only a toast; the steps below run whether or not the device is online.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast("请连接网络");
                }
                if (UserSession.getInstance().isLogined()) {
                    // Saves the finished lesson at catalogIndex2 before the index moves.
                    saveCompletedLesson(curriculumDetails.getCourse(),curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                    // Example with 4 lessons: index 2 moves to 3 and that lesson starts; index 3
                    // is the last, so only the controls reset.
                    if (catalogIndex2 < curriculumDetails.getCourse().getCatalog().size() - 1) {
                        catalogIndex2++; // 更新到下一个索引位置

                        // 检查课程状态和课程是否开始说
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            // For a purchased course, a next lesson that has not started ends the
                            // advance here. catalogIndex2 has already moved forward by then.
                            if (!catalogList.get(catalogIndex2).isStartSay()) {
                                break;
                            }
                        }
                        // An exception while reading the next item is swallowed, and
                        // currentCatalog keeps the lesson that just ended.
                        try {
                            currentCatalog = catalogList.get(catalogIndex2);
                        } catch (Exception e) {
                            // 防止索引越界
                        }

                        // 更新UI和播放下一首
                        audioPlaybackIcon.setImageResource(R.drawable.xy_yp_ks);
                        playIcon.setImageResource(R.drawable.xy_bfsp_2);
                        audioAnimation.setMinFrame(0);
                        audioAnimation.setMaxFrame(0);
                        audioAnimation.setRepeatCount(0);
                        actionButtonText.setText("开始学习");
                        // lessonId is set first, because startPlayback requests the URL with the
                        // field.
                        lessonId = catalogList.get(catalogIndex2).getLessonId();
                        // playMode is not set on this path, so startPlayback changes no audio
                        // indices for a video course.
                        startPlayback(catalogList.get(catalogIndex2));

                        // 创建并保存播放历史
                        ReadHistoryBean book2 = new ReadHistoryBean();
                        book2.setId(catalogList.get(catalogIndex2).getLessonId());
                        book2.setName(catalogList.get(catalogIndex2).getLessonName());
                        book2.setType(1);
                        book2.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(book2);
                    } else {
                        // 已经是最后一首，更新UI状态
                        audioPlaybackIcon.setImageResource(R.drawable.xy_yp_ks);
                        // Last lesson: the controls go back to idle and nothing else starts.
                        playIcon.setImageResource(R.drawable.xy_bfsp_2);
                        audioAnimation.setMinFrame(0);
                        audioAnimation.setMaxFrame(0);
                        audioAnimation.setRepeatCount(0);
                        actionButtonText.setText("开始学习");
                    }
                } else {
                    // A guest who reaches the end is sent to login with request 3.
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;

            default:
                break;
        }
    }

    private void disableNestedScrolling() {
        // Posted so the behavior exists. The new drag callback refuses every drag and turns off
        // nested scrolling on all five panels each time it is asked.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                // 获取AppBarLayout的布局参数
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                // 获取AppBarLayout的Behavior
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                // 设置Behavior的拖动回调，禁止手势滚动
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {

                        // The scroll views are switched off when a drag is checked, not when this
                        // method runs.
                        scrollView.setNestedScrollingEnabled(false);
                        catalogScroll.setNestedScrollingEnabled(false);
                        contentScrollView.setNestedScrollingEnabled(false);
                        catalogScroll2.setNestedScrollingEnabled(false);
                        commentScrollView.setNestedScrollingEnabled(false);

                        // 返回false表示不可以拖动
                        return false;
                    }
                });
            }
        });
    }

    /**
     * 进入音频模式
     */
    private void enterAudioMode() {
        // Control bars shown, app bar expanded, scrolling locked, the info and action rows hidden
        // and the toolbar gone, so the player keeps the top of the screen.
        controlLayoutOne.setVisibility(View.VISIBLE);
        controlLayoutTwo.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Adds a 170 dp bottom margin below the catalog list while the control bars are shown,
        // converted to pixels with DeviceInfo.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) catalogListView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DeviceInfo.dpToPx(this, 170.0F)); // 设置底部间隔为170dp
        catalogListView.setLayoutParams(layoutParams);
        // Expands the bar only when it is not already fully open, that is when the behavior's
        // offset is not 0.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        appBarLayout.getLayoutParams();

                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    // 展开 AppBarLayout
                    int currentOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    // Both the offset reset and setExpanded are applied, so the behavior and the
                    // view agree.
                    if (currentOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        appBarLayout.setExpanded(true);
                    }
                }
            }
        });
        // Tells the catalog adapter that a lesson is playing.
        catalogAdapter.setLearning(true);
        // Replaces the drag callback with one that refuses every drag.
        disableNestedScrolling();

        // Hidden until an "hmkxplaer_to_visible" event shows them again.
        infoLayout.setVisibility(View.GONE);
        actionLayout2.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        videoPlayer.setList(false);
        // The label follows floatView's text, which updateStudyButton keeps current. An empty text
        // falls back to "开始学习".
        String studyMsg = floatView.getStuduyMessage();
        if (StringUtils.isNotEmpty(studyMsg)) {
            actionButtonText.setText(studyMsg);
        } else {
            actionButtonText.setText("开始学习");
        }
    }

    /**
     * 退出音频模式
     */
    private void exitAudioMode() {
        // Undoes enterAudioMode for the controls, the adapter and scrolling. The catalog margin
        // and the hidden rows are left as they are.
        controlLayoutOne.setVisibility(View.GONE);
        controlLayoutTwo.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // Tells the catalog adapter that no lesson is playing.
        catalogAdapter.setLearning(false);
        // Dragging and nested scrolling are turned back on.
        setupAppBarDrag();
        String studyMsg = floatView.getStuduyMessage();
        if (StringUtils.isNotEmpty(studyMsg)) {
            actionButtonText.setText(studyMsg);
        } else {
            actionButtonText.setText("开始学习");
        }
    }

    @Override
    public void onBackPressed() {
        // Without a loaded course the back press goes straight to the default.
        if (curriculumDetails != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                // 如果当前是全屏状态则退出全屏，否则暂停播放
                if (VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                    // Full screen consumes the back press: the player only leaves full screen.
                    VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                    return;
                } else {
                    // Both a playing and a buffering video are paused.
                    if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying() || VideoPlayerManager.getInstance().getCurrentPlayer().isBufferingPlaying()) {
                        VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                    }
                }
            }
            // Audio progress at currentIndex is saved and uploaded before the pause, while the
            // player position is still valid.
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                // 保存当前播放进度
                saveLessonProgress(curriculumDetails.getCourse(), catalogList.get(currentIndex));
                // 暂停当前播放
                if (mediaPlayer != null) {
                    // Pauses without releasing. onDestroy releases the player later.
                    mediaPlayer.pause();
                }
            }
            // A course that is not collected shows the exit prompt once and consumes the back
            // press.
            if (!curriculumDetails.getCourse().getIscollection()) {
                if (!exitDialogShown) {
                    weishuoPop.show(rootLayout);
                    return;
                }
            }
        }

        // Reached for a collected course, or when exitDialogShown is true.
        super.onBackPressed();
    }


    private void releaseAudioPlayer() {
        // The flag is cleared first, so the next playAudio builds a new player.
        audioPaused = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioManager != null) {
            // Gives up the focus requested in playAudio.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        // Passes the now-null field, so the shared manager no longer holds the released player.
        MusicPlayerManager.getInstance().setMediaPlayer(mediaPlayer);
    }

    @Override
    public void onPause() {
        // Only video is paused when the page leaves the foreground; audio keeps playing.
        super.onPause();
        Log.d("TAG", "课程播放页面：onPause");
        // videoPlayer is null-checked here.
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        // Uploads progress each time the page stops, without saving it locally. The local save
        // happens in back, lesson-switch and destroy paths.
        super.onStop();
        // Nothing is uploaded before a course is loaded.
        if (curriculumDetails != null && curriculumDetails.getCourse() != null) {
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                // The audio upload needs a player and a catalog item at currentIndex.
                if (mediaPlayer != null && catalogList != null && catalogList.get(currentIndex) != null) {
                    CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog = catalogList.get(currentIndex);
                    // Sends total, listened and current time in ms. Listened time is the counted
                    // seconds times 1000.
                    uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getCurrentPosition());
                    // A lesson still at position 0 gets no study record.
                    if (mediaPlayer.getCurrentPosition() > 0) {
                        uploadStudyRecord(courseId2, currentCatalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
                    }
                }
            } else if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                // Video uploads use the controller's duration, watched time and position.
                uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
                uploadStudyRecord(courseId2, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000L));
            }
        }
    }

    /**
     * 跳转到支付页面
     */
    public void goToCheckout(boolean b, double price) {
        // A guest goes to login with request 3. Otherwise the checkout opens with request 32,
        // which onActivityResult handles.
        if (UserSession.getInstance().isLogined()) {
            Intent intent = new Intent();
            intent.putExtra("price", price);
            // true buys the course (falg 7, or 12 when giftFlag is set) with the course id. false
            // buys one lesson (falg 8) with lessonId.
            if (b) {
                // Example: the gift button sets giftFlag, so the checkout gets falg 12 and the
                // course id.
                if (giftFlag) {
                    intent.putExtra("falg", 12);
                } else {
                    intent.putExtra("falg", 7);
                }
                intent.putExtra("id", courseId);
            } else {
                // Lesson purchase with falg 8. The result code 8 it brings back makes
                // onActivityResult play currentCatalog.
                intent.putExtra("falg", 8);
                intent.putExtra("id", lessonId);
            }

            // The price extra is passed through unchanged.
            intent.setClass(CollegeCurriculumActivity.this, CheckstandActivity.class);
            // The result codes of request 32 (7, 8, 11, -2) are handled in onActivityResult.
            startActivityForResult(intent, 32);
        } else {
            // A guest's gift flag is cleared below too, so gifting must be chosen again after
            // login.
            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
        }
        // Reset on every path, so the flag affects at most one checkout.
        giftFlag = false;
    }

    @Override
    public void onClick(View v) {
        // One listener for the whole page, keyed by view id. Catalog rows and reply buttons carry
        // their data in the view tag.
        switch (v.getId()) {
            case R.id.ll_share1:
                onUnhandledClick();
                break;
            // Opens the current lesson's action URL, if it has one, through DeepLinkRouter.
            case R.id.ll_all_liangdian:
                if (StringUtils.isNotEmpty(currentCatalog.getActionUrl())) {
                    DeepLinkRouter.route(this, currentCatalog.getActionUrl());
                }
                break;
            // Opens the current lesson's practice URL through DeepLinkRouter.
            case R.id.tv_practice:
                //练题
                DeepLinkRouter.route(this, currentCatalog.getPracticeUrl());
                break;
            // Try-button on a catalog row. The row's CatalogBean comes from the view tag.
            case R.id.rl_try_button:
                // Returns before the steps below when the course is missing.
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    //音频
                    if (UserSession.getInstance().isLogined()) {
                        // For audio the tapped lesson becomes current right away, even if the
                        // checks below return.
                        currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                        // A purchased course refuses lessons whose isStartSay is false and shows
                        // "本节未开播".
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!currentCatalog.isStartSay()) {
                                ToastUtils.showToast("本节未开播");
                                return;
                            }
                        }
                        // indexTag is 1-based: indexTag 3 gives currentIndex 2. playMode 3 then
                        // makes startPlayback copy it into catalogIndex2.
                        currentIndex = (currentCatalog.getIndexTag() - 1);
                        playMode = 3;
                        // Tapping the lesson that is already selected plays nothing new; only the
                        // history entry is written.
                        if (currentCatalog.getSelected() != 1) {
                            lessonId = currentCatalog.getLessonId();
                            startPlayback(currentCatalog);
                        }
                        // The history entry is written whether or not a new lesson started.
                        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                        readHistoryBean.setId(lessonId);
                        readHistoryBean.setName(currentCatalog.getLessonName());
                        readHistoryBean.setType(1);
                        readHistoryBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                } else {
                    // For video the tapped lesson becomes current, and a lesson that has not
                    // started is ignored without a message, purchased or not.
                    currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                    // Leaves with currentCatalog already changed to the tapped lesson.
                    if (!currentCatalog.isStartSay()) {
                        return;
                    }
                    // 1-based tag converted to the 0-based index the auto-advance in
                    // onStateChanged uses.
                    catalogIndex2 = (currentCatalog.getIndexTag() - 1);
                    if (UserSession.getInstance().isLogined()) {
                        // Tapping the selected lesson toggles between pause and restart.
                        if (currentCatalog.getSelected() == 1) {
                            if (videoPlayer.isPlaying()) {
                                videoPlayer.pause();
                            } else {
                                videoPlayer.restart();
                            }
                        } else {
                            // A lesson that is not selected: onVideoPlay first saves the old
                            // lesson's progress and releases its player.
                            if (currentCatalog.getSelected() == 0) {
                                // onVideoPlay saves progress for currentCatalog, which already
                                // points at the tapped lesson here.
                                onVideoPlay(videoPlayer);
                                // Reads the tag again, giving the same bean as above.
                                currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                                if (currentCatalog.getSelected() != 1) {
                                    lessonId = currentCatalog.getLessonId();
                                    // Download state 2 plays the lesson from the local file
                                    // instead of requesting a play URL.
                                    if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(), courseId, lessonId) == 2) {
                                        // 获得视频连接
                                        String path = VideoDownloader.ensureVideoDir() + VideoDownloader.buildTaskKey(UserSession.getInstance().getMemcard(), courseId, lessonId);
                                        // A downloaded lesson is marked selected and set up
                                        // without any server call.
                                        catalogAdapter.setSelectedLessonId(lessonId);
                                        videoPlayer.showNetworkHint();
                                        CollegeMyStudyLessonBean collegeMyStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                        Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                                        // The first sign result is not kept; the line below stores
                                        // a new one.
                                        SignUtils.sign("" + lessonId).toString();
                                        // The locally signed key replaces the server key, and
                                        // uploadStudyRecord later sends it.
                                        ApplicationData.instance.sharedPrefs.put("lessonKey", SignUtils.sign("" + lessonId));
                                        updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                                        // setUp runs only for a non-empty path.
                                        if (!TextUtils.isEmpty(path)) {
                                            videoPlayer.setUp(path);
                                        }
                                        if (collegeMyStudyLessonBean != null) {
                                            // The stored rate is in ms and the controller takes
                                            // seconds: 125000 becomes 125.
                                            int rate = (collegeMyStudyLessonBean.getLeaningRate().intValue() / 1000);
                                            videoPlayer.onPlayStateChanged(rate);
                                        } else {
                                            // With no stored record, a click on the centre start
                                            // button begins playback from the start.
                                            videoPlayer.getmCenterStart().performClick();
                                        }
                                    } else {
                                        // Not downloaded: the normal URL request, using the
                                        // lessonId just set.
                                        startPlayback(currentCatalog);
                                    }
                                }
                            }
                        }
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                }
                break;
            // Back button in the title bar. It mirrors onBackPressed but saves video progress with
            // saveStudyProgress instead of only pausing.
            case R.id.ll_back1:
                if (curriculumDetails != null) {
                    if (curriculumDetails.getCourse() == null) {
                        return;
                    }
                    //是否已经收藏
                    if (curriculumDetails.getCourse().getIscollection()) {
                        //音频
                        if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                            finish();
                        } else {
                            //视频全屏状态
                            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null
                                    && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                                VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                                return;
                            }
                            // Saves and uploads the current lesson before closing; audio courses
                            // close without saving here.
                            saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                            onAdBackClick();
                        }
                    } else {
                        // Not collected: audio is paused and the exit prompt shown, and its
                        // buttons decide whether to collect.
                        if (!exitDialogShown) {
                            //音频
                            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                                //暂停播放
                                if (mediaPlayer != null) {
                                    mediaPlayer.pause();
                                }
                            }
                            // The page stays open until a prompt button is pressed.
                            weishuoPop.show(rootLayout);
                        } else {
                            //音频
                            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                                // Reached only while exitDialogShown is true; it behaves like the
                                // collected case.
                                finish();
                            } else {
                                //视频全屏状态
                                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null
                                        && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                                    VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                                    return;
                                }
                                saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                                onAdBackClick();
                            }
                        }
                    }
                } else {
                    // Without course data the button just closes the page.
                    onAdBackClick();
                }
                break;
            // Previous-lesson button of the audio panel.
            case R.id.iv_left_audio:
                // LoginUtils.check returning false stops the click here.
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    // needLogin 2 needs certification: member types 0, 4 and 5 get the popup.
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        if (isExitKeyCode(UserSession.getInstance().getMembertype())) {
                            return;
                        }
                    }
                }
                if (UserSession.getInstance().isLogined()) {
                    // Exclusive courses other than tag 5 send the user to the VIP page instead of
                    // playing.
                    if (curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipTag() != 5) {
                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                        } else {
                            // Only the VIP page opens here; nothing is played.
                            openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                        }
                        return;
                    }
                    // playMode 2 makes startPlayback step both indices back by one and update the
                    // buttons once the URL arrives.
                    int action = 2;
                    playMode = action;
                    // currentIndex changes only when the URL request succeeds, so the target is
                    // read from the current value.
                    int prev = (currentIndex - 1);
                    // A purchased course refuses a lesson that has not started yet.
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        if (!catalogList.get(prev).isStartSay()) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }

                    }
                    // Set before startPlayback, because the request sends the lessonId field.
                    lessonId = catalogList.get(prev).getLessonId();
                    startPlayback(catalogList.get(prev));
                    // The history entry is written as soon as the request starts, before the play
                    // URL arrives.
                    ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                    readHistoryBean.setId(catalogList.get(prev).getLessonId());
                    readHistoryBean.setName(catalogList.get(prev).getLessonName());
                    readHistoryBean.setType(1);
                    readHistoryBean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;
            // Play/pause button of the audio panel.
            case R.id.iv_m_audio:
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    // Unlike isExitKeyCode, this check lets only member types 1 and 2 through. Any
                    // other type gets the certification popup.
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        int status = UserSession.getInstance().getMembertype();
                        // Example: member type 3 passes isExitKeyCode elsewhere but is stopped
                        // here.
                        if (!(status == 1 || status == 2)) {
                            showCertifyPopup(CollegeCurriculumActivity.this);
                            return;
                        }
                    }
                }
                if (UserSession.getInstance().isLogined()) {

                    // Exclusive courses other than tag 5 send the user to the VIP page instead of
                    // playing.
                    if (curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipTag() != 5) {
                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                        } else {
                            openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                        }
                        return;
                    }
                    // For a purchased course, the start flag comes from the lesson chosen in
                    // bindCourseDetails.
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        // currentLessonStarted is set only in bindCourseDetails.
                        if (!currentLessonStarted) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }
                    }
                    // No player yet: the current lesson goes through startPlayback, which builds
                    // the player once the URL arrives.
                    if (this.mediaPlayer == null) {
                        lessonId = currentCatalog.getLessonId();
                        startPlayback(currentCatalog);
                        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                        readHistoryBean.setId(currentCatalog.getLessonId());
                        readHistoryBean.setName(currentCatalog.getLessonName());
                        readHistoryBean.setType(1);
                        readHistoryBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                        return;
                    }
                    try {
                        // With a player, the tap toggles between pausing and playing again through
                        // playAudio.
                        if (mediaPlayer.isPlaying()) {
                            pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                            playIcon.setImageResource(R.drawable.xy_bfsp_2);
                            audioAnimation.setMinFrame(0);
                            audioAnimation.setMaxFrame(0);
                            audioAnimation.setRepeatCount(0);
                            // Min and max frame 0 hold the animation on its first frame.
                            audioAnimation.playAnimation();
                            actionButtonText.setText("暂停中");
                            pauseAudio();

                        } else {
                            // Playing again: pause icons, the animation looping, and the "播放中"
                            // label.
                            pauseIcon.setImageResource(R.drawable.xy_yp_zt);
                            playIcon.setImageResource(R.drawable.xy_bfyp_3);
                            audioAnimation.setImageAssetsFolder("lottie/img/");
                            audioAnimation.setAnimation("lottie/audio_play.json");
                            // A repeat count of -1 makes Lottie loop the animation without end.
                            audioAnimation.setRepeatCount(-1);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("播放中");
                            // audioPaused is true after a pause, so playAudio resumes without
                            // loading again.
                            playAudio();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;
            // Next-lesson button of the audio panel. It follows the same checks as the previous
            // button, with playMode 1.
            case R.id.iv_right_audio:
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        if (isExitKeyCode(UserSession.getInstance().getMembertype())) {
                            return;
                        }
                    }
                }
                if (UserSession.getInstance().isLogined()) {
                    if (curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipTag() != 5) {
                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                        } else {
                            openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                        }
                        return;
                    }
                    int action = 1;
                    playMode = action;
                    // currentIndex changes only after the URL request succeeds, so the target is
                    // read from the current value.
                    int next = (currentIndex + 1);
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        // A purchased course refuses a next lesson that has not started yet.
                        if (!catalogList.get(next).isStartSay()) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }
                    }
                    // Set before startPlayback, because the request sends the lessonId field.
                    lessonId = catalogList.get(next).getLessonId();
                    startPlayback(catalogList.get(next));
                    ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                    readHistoryBean.setId(catalogList.get(next).getLessonId());
                    readHistoryBean.setName(catalogList.get(next).getLessonName());
                    readHistoryBean.setType(1);
                    readHistoryBean.setTime(System.currentTimeMillis());
                    AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;
            // Playback speed dialog, built again on every tap from speedList.
            case R.id.ll_beisu:
                // A new ActionSheetDialog is built on every tap.
                com.bitter.copyiosdialog.ActionSheetDialog bb = new com.bitter.copyiosdialog.ActionSheetDialog(CollegeCurriculumActivity.this).builder();
                // Each option gets its own row: blue when selected, black otherwise.
                if (speedList.size() > 0) {

                    for (int i = 0; i < speedList.size(); i++) {
                        int finalI3 = i;
                        // The row listener receives "which" counted from 1, hence the "which - 1"
                        // below.
                        bb.addSheetItem(speedList.get(finalI3).getName(), speedList.get(finalI3).isSelect() ? com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue : com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Speed changes only while an audio player exists, but the
                                // selection marks below update either way.
                                if (mediaPlayer != null) {
                                    // Example: the third row gives which 3, index 2, "1.25", so
                                    // 1.25f is applied and the label shows "X1.25".
                                    if ("正常倍速".equals(speedList.get(which - 1).getName())) {
                                        playbackSpeed = 1;
                                        setPlaybackSpeed(playbackSpeed);
                                    } else {
                                        // Every entry other than the normal one is a number string
                                        // that Float.parseFloat reads.
                                        String speedStr = speedList.get(which - 1).getName();
                                        playbackSpeed = Float.parseFloat(speedStr);
                                        setPlaybackSpeed(playbackSpeed);
                                    }
                                }
                                // Exactly one entry ends up selected, so the dialog shows it in
                                // blue next time.
                                for (int j = 0; j < speedList.size(); j++) {
                                    if (j == (which - 1)) {
                                        speedList.get(j).setSelect(true);
                                        if ("正常倍速".equals(speedList.get(which - 1).getName())) {
                                            // The normal entry is labelled "X1.0".
                                            speedText.setText("X1.0");
                                        } else {
                                            // Other entries show "X" followed by their number.
                                            speedText.setText(MessageFormat.format("X{0}", speedList.get(j).getName()));
                                        }

                                    } else {
                                        speedList.get(j).setSelect(false);
                                    }
                                }
                            }
                        });
                    }

                }
                // Shows the dialog with the "播放倍速" title.
                bb.setTitle("播放倍速");
                bb.show();
                break;
            // Top play button shown in the collapsed bar. Audio acts like the audio panel button
            // but checks certification through isExitKeyCode, and video only controls the selected
            // lesson.
            case R.id.ll_play_top:
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        if (isExitKeyCode(UserSession.getInstance().getMembertype())) {
                            return;
                        }
                    }
                }
                //音频
                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    // A guest goes to login. A logged-in user starts the current lesson when no
                    // player exists yet.
                    if (UserSession.getInstance().isLogined()) {
                        if (this.mediaPlayer == null) {
                            lessonId = currentCatalog.getLessonId();
                            startPlayback(currentCatalog);
                            ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                            readHistoryBean.setId(currentCatalog.getLessonId());
                            readHistoryBean.setName(currentCatalog.getLessonName());
                            readHistoryBean.setType(1);
                            readHistoryBean.setTime(System.currentTimeMillis());
                            AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                            return;
                        }
                        // Toggles the existing player and its icons.
                        if (this.mediaPlayer.isPlaying()) {
                            pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                            playIcon.setImageResource(R.drawable.xy_bfsp_2);
                            audioAnimation.setMinFrame(0);
                            audioAnimation.setMaxFrame(0);
                            audioAnimation.setRepeatCount(0);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("暂停中");
                            pauseAudio();

                        } else {
                            pauseIcon.setImageResource(R.drawable.xy_yp_zt);
                            playIcon.setImageResource(R.drawable.xy_bfyp_3);
                            audioAnimation.setImageAssetsFolder("lottie/img/");
                            audioAnimation.setAnimation("lottie/audio_play.json");
                            audioAnimation.setRepeatCount(-1);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("播放中");
                            playAudio();
                        }
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                } else {
                    //视频
                    if (UserSession.getInstance().isLogined()) {
                        // Only the selected lesson is controlled, and nothing happens for any
                        // other.
                        if (currentCatalog.getSelected() == 1) {
                            if (videoPlayer.isPlaying()) {
                                // Pausing also shows the controller's centre ad, and restarting
                                // hides it.
                                videoPlayer.showAdCenter();
                                videoPlayer.pause();
                            } else if (videoPlayer.isPaused()) {
                                // isPaused separates a paused player from one that never started;
                                // the latter gets the centre start click below.
                                videoPlayer.hideAdCenter();
                                videoPlayer.restart();
                            } else {
                                // Starts a lesson that was set up but never started.
                                videoPlayer.getmCenterStart().performClick();
                            }
                        }
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                }
                break;
            // The click is reported as "我要会员价" before the VIP page opens.
            case R.id.ll_college_details_vip:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "我要会员价");
                //我要会员价
                if (StringUtils.isNotEmpty("http://www.cn-healthcare.com/z/appvip/member.html?type=1")) {
                    // The string check is on a fixed non-empty address, so the page always opens.
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                }
                break;
            // Scores the chosen options and uploads the result.
            case R.id.xiti_tijiao_btn:
                submitAnswers();
                break;
            // Builds a share card from the course and the current lesson and shares it.
            case R.id.xiti_xuanyao_btn:
                // CollegeCardHelper is given the course and currentCatalog.
                new CollegeCardHelper(CollegeCurriculumActivity.this)
                        .bindData(curriculumDetails, currentCatalog)
                        .generateAndShare();
                break;
            // Goes back from the result view to the answering view, so the exercise can be
            // answered again.
            case R.id.xiti_jieguo_btn:
                answerResultLayout2.setVisibility(View.GONE);
                answerResultLayout.setVisibility(View.VISIBLE);
                break;
            // Closes the red packet overlay.
            case R.id.rl_hongbao:
                redPacketLayout.setVisibility(View.GONE);
                break;
            // Both the comment entry and the empty-comment placeholder open the full comment list.
            case R.id.ll_college_pinglun:
            case R.id.ll_no_comment:
                //评论
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // Opens the comment list for the course id with request 1001.
                Intent intent = new Intent();
                intent.putExtra("newId", curriculumDetails.getCourse().getCourseId());
                intent.setClass(this, CollegeCommentActivity.class);
                startActivityForResult(intent, 1001);
                break;
            // Reply button of a comment row; the comment is carried in the view tag.
            case R.id.ll_reply:
                // A row with no tag does nothing.
                NewCommentBean.DatasBean datasBean = (NewCommentBean.DatasBean) v.getTag();
                if (datasBean != null) {
                    if (this.fragmentManager == null) {
                        this.fragmentManager = getSupportFragmentManager();
                    }
                    // The dialog is reused until messageHandler clears it after a result.
                    if (commentDialog == null) {
                        // messageHandler is passed in so the dialog's results arrive as what 3 and
                        // 4.
                        commentDialog = new NewCommentDialogFragment(CollegeCurriculumActivity.this, newsDetails, messageHandler);
                    }
                    if (this.waitingPop == null) {
                        this.waitingPop = new WaitingPop(CollegeCurriculumActivity.this);
                    }
                    commentDialog.setWaitingpop(waitingPop);
                    hideKeyboard();
                    // Shown with the "custom2" tag, the same tag onCommentSelected uses.
                    commentDialog.show(this.fragmentManager, "custom2");
                    // shows puts the dialog into reply mode for the given comment.
                    commentDialog.shows(rootLayout, datasBean, 0);
                }
                break;
            case R.id.rl_college_pl:
                //评论
                if (UserSession.getInstance().isLogined()) {
                    // Needs newsDetails, which bindCourseDetails builds; before a course loads the
                    // tap does nothing.
                    if (newsDetails != null) {
                        if (this.fragmentManager == null) {
                            this.fragmentManager = getSupportFragmentManager();
                        }
                        if (commentDialog == null) {
                            commentDialog = new NewCommentDialogFragment(CollegeCurriculumActivity.this, newsDetails, messageHandler);
                        }
                        if (this.waitingPop == null) {
                            this.waitingPop = new WaitingPop(CollegeCurriculumActivity.this);
                        }
                        commentDialog.setWaitingpop(waitingPop);

                        // Set to a new comment, not a reply, before showing.
                        commentDialog.isReply(false);
                        hideKeyboard();
                        // isAdded prevents adding the same fragment a second time when it is
                        // already shown.
                        if (!commentDialog.isAdded()) {
                            commentDialog.show(this.fragmentManager, "custom1");
                        }

                    }
                } else {
                    QuicklyLoginActivity.startLogin(CollegeCurriculumActivity.this);
                }
                break;
            // followAuthor handles the login check and, for an author already followed, opens the
            // author page.
            case R.id.rl_zhongshuo_follow:
                followAuthor();
                break;
            case R.id.rl_ugc:
                //查看作者主页
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // Opens the author's user centre with the author id as "memCard" and "live" as
                // "isform".
                Intent intent_z = new Intent(this, UserCenterActivity.class);
                intent_z.putExtra("memCard", curriculumDetails.getCourse().getAuthor().getId());
                intent_z.putExtra("isform", "live");
                startActivity(intent_z);
                break;
            // A catalog row body. It works like the try button, but for video it saves the old
            // lesson first and also checks the start flag for purchased courses.
            case R.id.ll_college_item:

                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // The lesson being left is remembered, so its progress can be saved under its own
                // id below.
                CollegeCurriculumDetailsBean.DatasBean.CatalogBean previousCatalog = currentCatalog;
                // lessonId is put back to this value before saveStudyProgress, which uses the
                // field.
                int previousLessonId = lessonId;
                // The tapped row becomes current before any check, even when a check below
                // returns.
                currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    //音频
                    if (UserSession.getInstance().isLogined()) {

                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!currentCatalog.isStartSay()) {
                                ToastUtils.showToast("本节未开播");
                                return;
                            }
                        }
                        // 1-based tag converted to currentIndex; playMode 3 makes startPlayback
                        // copy it into catalogIndex2.
                        currentIndex = (currentCatalog.getIndexTag() - 1);
                        playMode = 3;
                        if (currentCatalog.getSelected() != 1) {
                            lessonId = currentCatalog.getLessonId();
                            startPlayback(currentCatalog);
                        }
                        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                        readHistoryBean.setId(lessonId);
                        readHistoryBean.setName(currentCatalog.getLessonName());
                        readHistoryBean.setType(1);
                        readHistoryBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                } else {
                    //视频
                    if (UserSession.getInstance().isLogined()) {
                        // For video only a purchased course refuses an unstarted lesson with a
                        // toast.
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!currentCatalog.isStartSay()) {
                                ToastUtils.showToast("本节未开播");
                                return;
                            }
                        }
                        // Keeps the auto-advance index on the tapped lesson.
                        catalogIndex2 = (currentCatalog.getIndexTag() - 1);
                        // Tapping the selected lesson only adds a history entry.
                        if (currentCatalog.getSelected() != 1) {
                            lessonId = currentCatalog.getLessonId();
                            // Download state 2 plays the local file, the same as in the try-button
                            // path.
                            if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(), courseId, lessonId) == 2) {
                                // 获得视频连接
                                String path = VideoDownloader.ensureVideoDir() + VideoDownloader.buildTaskKey(UserSession.getInstance().getMemcard(), courseId, lessonId);
                                catalogAdapter.setSelectedLessonId(lessonId);
                                videoPlayer.showNetworkHint();
                                CollegeMyStudyLessonBean collegeMyStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                                SignUtils.sign("" + lessonId).toString();
                                ApplicationData.instance.sharedPrefs.put("lessonKey", SignUtils.sign("" + lessonId));
                                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                                if (!TextUtils.isEmpty(path)) {
                                    videoPlayer.setUp(path);
                                }
                                if (collegeMyStudyLessonBean != null) {
                                    int rate = (collegeMyStudyLessonBean.getLeaningRate().intValue() / 1000);
                                    videoPlayer.onPlayStateChanged(rate);
                                } else {
                                    videoPlayer.getmCenterStart().performClick();
                                }
                            } else {
                                // The old id is restored briefly: saveStudyProgress stores and
                                // uploads under the lessonId field, so the old lesson's position
                                // is not saved under the new id.
                                lessonId = previousLessonId;
                                // Saves the lesson being left. The controller still holds its
                                // position at this point.
                                saveStudyProgress(curriculumDetails.getCourse(), previousCatalog);
                                // Switches to the tapped lesson before the URL request, which
                                // sends the field.
                                lessonId = currentCatalog.getLessonId();
                                startPlayback(currentCatalog);
                            }
                        }
                        // The history entry uses the lessonId field, which is still the old id
                        // when the tapped lesson was already selected.
                        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                        readHistoryBean.setId(lessonId);
                        readHistoryBean.setName(currentCatalog.getLessonName());
                        readHistoryBean.setType(1);
                        readHistoryBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                }
                break;
            // Outer collect button over the audio header. A logged-in user toggles the collection
            // and the page stays open.
            case R.id.out_collection:

                // true keeps the page open after a successful collect.
                if (UserSession.getInstance().isLogined()) {
                    toggleCollection(true);
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }

                break;
            // VIP button: reported as "开通VIP", then the VIP page for a logged-in user or login
            // with request 2.
            case R.id.tv_college_vip:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "开通VIP");

                if (UserSession.getInstance().isLogined()) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                }
                break;
            // Same behavior as tv_college_vip, without the event report.
            case 2131297857:
                if (UserSession.getInstance().isLogined()) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                }
                break;
            // The tab buttons each report their label and then switch the visible panel.
            case R.id.ll_lecturer:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "详情");
                showIntroTab();
                break;
            // The courseware tab also loads or shows the current lesson's attachment.
            case R.id.ll_kejian:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "课件");
                showKejianTab();
                break;
            // Shows the exercise panel.
            case R.id.ll_xiti:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "习题");
                showExerciseTab();
                break;
            // Shows the catalog panel.
            case R.id.ll_catalog:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "目录");
                showCatalogTab();
                break;

            // The recommend tab opens the related-courses panel through showCommentTab.
            case R.id.ll_recommend:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "推荐学习");
                // The related-courses list sits in contentScrollView, which showCommentTab makes
                // visible.
                showCommentTab();
                break;
            // Gift for a course not yet bought: giftFlag makes goToCheckout send falg 12.
            case R.id.ll_join_buy:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "赠送好友（未购买）");
                // Set just before the checkout call, which clears it again.
                giftFlag = true;
                goToCheckout(true, curriculumDetails.getCourse().getPrice());
                break;
            // Calls the course's service number through an action sheet, after the phone
            // permission is granted.
            case R.id.tv_join_buy:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // Nothing happens when the course has no number.
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getWaiterNumber())) {

                    // The sheet has a single row reading "呼叫" followed by the number.
                    com.bitter.copyiosdialog.ActionSheetDialog ab = new com.bitter.copyiosdialog.ActionSheetDialog(CollegeCurriculumActivity.this).builder();
                    ab.addSheetItem("呼叫" + curriculumDetails.getCourse().getWaiterNumber(), com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue,
                            new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //拨打电话
                                   new PermissionHelper(CollegeCurriculumActivity.this,
                                            new PermissionHelper.PermissionCallback() {
                                                @Override
                                                public void granted() {
                                                    // ACTION_CALL dials at once, so the CALL_PHONE
                                                    // permission must be granted first; this runs only
                                                    // after it is.
                                                    Intent intent1 = new Intent(Intent.ACTION_CALL);
                                                    // A "tel:" URI built from the number.
                                                    intent1.setData(Uri.parse("tel:" + curriculumDetails.getCourse().getWaiterNumber()));
                                                    startActivity(intent1);
                                                }
                         
                                            }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission());
                                }
                            });
                    ab.show();
                }
                break;
            // Gift for a course already bought; also checkout with falg 12.
            case R.id.tv_join_ask:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "赠送好友（已购买）");
                giftFlag = true;
                goToCheckout(true, curriculumDetails.getCourse().getPrice());
                break;
            // Buy now: reported, then either the VIP page or the checkout.
            case R.id.tv_join_now:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "立即购买");
                // vipquanyi 0, isVip 1 and a tag other than 3, 4 or 5 means the course is for
                // members, so the VIP page opens instead of the checkout.
                if ((curriculumDetails.getCourse().getVipquanyi() == 0) && (curriculumDetails.getCourse().getIsVip() == 1) && (curriculumDetails.getCourse().getVipTag() != 3) && (curriculumDetails.getCourse().getVipTag() != 4) && (curriculumDetails.getCourse().getVipTag() != 5)) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                } else {
                    goToCheckout(true, curriculumDetails.getCourse().getPrice());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only on API 23 and above, where MediaPlayer has setPlaybackParams. On older devices the
     * speed stays as it was.
     */
    private void setPlaybackSpeed(float speed) {
        // Below API 23 nothing changes, but the dialog label is still updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } else {
                // Setting the speed may start a paused player, so a paused player is paused again
                // right after.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                // Keeps a paused player paused.
                mediaPlayer.pause();
            }
        }
    }

    /**
     * Follow button. For an author already followed it opens the author page instead of sending an
     * unfollow.
     */
    private void followAuthor() {
        // Any non-zero isfollowed goes to the user centre.
        if (curriculumDetails.getCourse().getAuthor().getIsfollowed() != 0) {
            UserCenterActivity.start4(this, curriculumDetails.getCourse().getAuthor().getId());
            return;
        }
        // A guest goes to login without any request.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(this);

        } else {
            int status;
            // The view switches to the new state before the request. messageHandler sets it back
            // if the request fails.
            if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                status = 1;
                // Optimistic: shows followed while the request runs.
                followView.setData(1);
            } else {
                status = 2;
                followView.setData(0);
            }

            // The handler is built with this activity and messageHandler, and every outcome ends
            // as a message to it.
            com.healthcare.app.request.ApiRequests.followUser(this, new ResponseHandler(this, messageHandler) {
                @Override
                public void setError(String error) {
                    setNetError(error);
                }

                // Network and other errors both become what 5, the failure path.
                @Override
                public void setNetError(String error) {
                    Message msg = new Message();
                    msg.what = 5;
                    messageHandler.sendMessage(msg);
                }

                @Override
                public void setData(Message msg) {
                    // The response bundle gives the result code and the server's follow status.
                    int code = msg.getData().getInt("code");
                    int followStatus = msg.getData().getInt("followStatus");
                    // A non-zero code is a failure (what 5). Code 0 is a success (what 6) with
                    // followStatus in arg1.
                    if (code != 0) {
                        msg.what = 5;
                    } else {
                        msg.what = 6;
                        msg.arg1 = followStatus;
                    }
                    // Sends the same Message object with its bundle, so messageHandler can read
                    // the award fields from it.
                    messageHandler.sendMessage(msg);
                }

                @Override
                public void setFaild(int what, Response<BaseBean> response, int code) {

                }
            }, String.valueOf(curriculumDetails.getCourse().getAuthor().getId()), status);
        }
    }

    private void submitAnswers() {

        // Scores the options in the adapter as the user ticked them.
        List<CollegeCurriculumDetailsBean.DatasBean.XitiData> datas = curriculumAdapter.getData();
        // Every question counts, answered or not.
        int sumCount = datas.size();
        int rightCount = 0;
        for (int i = 0; i < sumCount; i++) {
            List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> xitidatas = datas.get(i).getDatas();
            boolean right = true;
            // A question is right only when every correct option (cxtype 1) is ticked and no wrong
            // option (cxtype 0) is ticked.
            for (int j = 0; j < xitidatas.size(); j++) {
                // Example: options typed [1, 0, 1] ticked [yes, no, yes] count as right; ticking
                // [yes, no, no] misses a correct option and counts as wrong.
                if (xitidatas.get(j).getCxtype() == 1 && !xitidatas.get(j).isXuanzhong()) {
                    right = false;
                    break;
                }
                // A ticked wrong option makes the question wrong at once.
                if (xitidatas.get(j).getCxtype() == 0 && xitidatas.get(j).isXuanzhong()) {
                    right = false;
                    break;
                }

            }
            // A question with no options keeps right true and counts as correct.
            if (right) {
                rightCount++;
            }
        }

        // The submit button is disabled while the request runs, so it cannot be sent twice.
        actionText.setEnabled(false);
        int finalRightCount = rightCount;
        // Sends the course id, the number right and the number of questions.
        ApiRepository.getInstance().submitCourseQuota(courseId, rightCount, sumCount).subscribe(new NetGenericityObserver<Object>(this) {

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object baseBeanNetResultBean, String msg) {
                // The result is stored in the course bean, so the result view and a later
                // showCourseStatus read the same counts.
                curriculumDetails.getCourse().setRightAnswerNum(finalRightCount);
                curriculumDetails.getCourse().setTotalAnswerNum(sumCount);
                actionText.setEnabled(true);

                // After a successful submit all ticks are cleared, so a new attempt starts empty.
                List<CollegeCurriculumDetailsBean.DatasBean.XitiData> datas = curriculumAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> xitidatas = datas.get(i).getDatas();
                    for (int j = 0; j < xitidatas.size(); j++) {
                        xitidatas.get(j).setXuanzhong(false);
                    }
                }
                // Refreshes the list so the cleared ticks show.
                curriculumAdapter.notifyDataSetChanged();

                // The same result text rules as showCourseStatus: all right gives "炫耀一下", 60% or
                // more gives "分享成绩", less gives "邀请答题".
                if (curriculumDetails.getCourse().getRightAnswerNum() == curriculumDetails.getCourse().getTotalAnswerNum()) {
                    resultImage.setImageResource(R.drawable.icon_shengli);
                    resultText.setText("恭喜你，全答对了");
                    actionButtonText2.setText("炫耀一下");

                } else {
                    resultImage.setImageResource(R.drawable.icon_shibai);
                    DecimalFormat decimalFormat = new DecimalFormat("##%");
                    // Example: 2 of 5 gives 0.4, shown as "40%" with the encouragement text.
                    double bs = (double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum();
                    if (bs >= .6d) {
                        actionButtonText2.setText("分享成绩");
                        resultText.setText("恭喜答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum()));

                    } else {
                        actionButtonText2.setText("邀请答题");
                        resultText.setText("答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum()) + ",再接再厉");
                    }
                }

                // Switches from the answering view to the result view.
                answerResultLayout2.setVisibility(View.VISIBLE);
                answerResultLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFail(int code, String msg, NetResultBean<Object> baseBeanNetResultBean) {
                // Re-enables the button and shows the server's message; the ticks stay.
                actionText.setEnabled(true);
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Saves and uploads the current lesson's video progress, then releases the current player so
     * another lesson can be set up.
     */
    private void onVideoPlay(NiceVideoPlayerController videoPlayer) {
        // Runs before the release, while the controller still reports the old position.
        saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
        // Releases whatever player VideoPlayerManager holds.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().release();
        }
    }


    /**
     * Marks a video lesson as finished in the local study list. A paid, unpurchased lesson without
     * trial is skipped.
     */
    private void saveCompletedLesson(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {

        // Price above 0, not purchased and canTry 0 means the user could not have watched it, so
        // nothing is stored.
        if (course.getPrice() > 0 && course.getPurchased() == 0 && catalog.getCanTry() == 0) {

        } else {
            // The record is keyed by lesson id and the user's memcard.
            CollegeMyStudyLessonBean collegeMyStudyLessonBean = new CollegeMyStudyLessonBean();
            Log.i("lessonId", "" + catalog.getLessonId());
            collegeMyStudyLessonBean.setLessonId(catalog.getLessonId());
            collegeMyStudyLessonBean.setLessonName(catalog.getLessonName());
            collegeMyStudyLessonBean.setCourseType(course.getCourseType());
            // Stores "已学完", but with a rate of 0 below, so updateStudyButton later shows "开始学习"
            // for it.
            collegeMyStudyLessonBean.setProgressText("已学完");
            collegeMyStudyLessonBean.setCourseId(course.getCourseId());
            collegeMyStudyLessonBean.setCourseName(course.getCourseName());
            collegeMyStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
            collegeMyStudyLessonBean.setImgurl(course.getImgurl());
            collegeMyStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
            collegeMyStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
            // Rate, sum and watched minutes are all 0 for a finished lesson on this path.
            collegeMyStudyLessonBean.setLeaningRate(0);
            collegeMyStudyLessonBean.setLeaningRateSum(0);
            collegeMyStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(0));
            collegeMyStudyLessonBean.setCtime(currentTimestamp());
            // insertMyStudyLesson stores the record for the current user.
            AppDataManager.getInstance().insertMyStudyLesson(collegeMyStudyLessonBean);
        }
    }

    /**
     * Marks an audio lesson as finished, with its full duration as progress, and uploads that.
     */
    private void saveFinishedLesson(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {

        // The same skip rule as saveCompletedLesson for lessons that could not be played.
        if (course.getPrice() > 0 && course.getPurchased() == 0 && catalog.getCanTry() == 0) {

        } else {
            //getCurrentPosition()毫秒
            if (mediaPlayer != null) {
                // Duration in ms from the player. Rate and sum are both set to it, which means
                // 100%.
                int length = mediaPlayer.getDuration();
                CollegeMyStudyLessonBean collegeMyStudyLessonBean = new CollegeMyStudyLessonBean();
                Log.i("lessonId", "" + catalog.getLessonId());
                collegeMyStudyLessonBean.setLessonId(catalog.getLessonId());
                collegeMyStudyLessonBean.setLessonName(catalog.getLessonName());
                collegeMyStudyLessonBean.setCourseType(course.getCourseType());
                collegeMyStudyLessonBean.setProgressText("已学完");
                collegeMyStudyLessonBean.setCourseId(course.getCourseId());
                collegeMyStudyLessonBean.setCourseName(course.getCourseName());
                collegeMyStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
                collegeMyStudyLessonBean.setImgurl(course.getImgurl());
                collegeMyStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
                collegeMyStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
                // Storing the full duration makes updateStudyButton show "继续学习" for this lesson
                // later.
                collegeMyStudyLessonBean.setLeaningRate(length);
                collegeMyStudyLessonBean.setLeaningRateSum(length);
                collegeMyStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(length));
                collegeMyStudyLessonBean.setCtime(currentTimestamp());
                AppDataManager.getInstance().insertMyStudyLesson(collegeMyStudyLessonBean);
                // The duration is sent as both the length and the position, which marks the lesson
                // as played to the end.
                uploadStudyTime(accountId, appId, courseId2, courseId, catalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getDuration());
                // The position is sent in whole seconds.
                uploadStudyRecord(courseId2, catalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
            }


        }
    }

    /**
     * Arguments are in ms: length is the total, realLength the time actually played, dragPosition
     * the position reached.
     */
    private void uploadStudyTime(int accountId, int appId, int groupId, int courseId, int lessonId, int length,
                                 int realLength, int dragPosition) {
        // Logs the three values for debugging.
        Log.d("SHC_TIME", "++++++上传 videoTime:" + length + ", viewTime:" + realLength+", dragPosition:"+dragPosition);
        // Uses the application context. The subscription is not added to the activity's
        // disposables.
        ApiRepository.getInstance().submitBatchStats(accountId, appId, groupId, courseId, lessonId, length, realLength, dragPosition).subscribe(new NetGenericityObserver<Object>(ApplicationData.app) {
             @Override
            public void onSubscribed(Disposable d) {

            }
            @Override
            public void onSuccess(Object baseBeanNetResultBean, String msg) {
                // On success the controller's watched-time counter restarts, so the next upload
                // sends only new time.
                if (videoPlayer != null) {
                    videoPlayer.resetWatchedTime();
                }
                Log.d("SHC_TIME", "++++++onSuccess: " + msg);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean<Object> baseBeanNetResultBean) {
                Log.d("SHC_TIME", "++++++onFail: " + code + "," + msg);
            }
        });
    }

    /**
     * Sends the position in seconds together with the "lessonKey" from the last play-URL response
     * or the local signature.
     */
    private void uploadStudyRecord(int groupId, int lessonId, int length) {
        Log.d("SHC_TIME", "-------上传 lessonId:" + lessonId + ", length:" + length);
        // Sends an empty key when no key was ever stored. Both callbacks only log.
        ApiRequests.submitStudyProgress(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                Log.d("SHC_TIME", "-------setFaild: ");
            }

            @Override
            public void setSucces(int what, Response response) {
                Log.d("SHC_TIME", "-------setSucces: ");
            }

            @Override
            public void setFinish(int what) {

            }

            @Override
            public void setStart(int what) {

            }
        }, groupId, lessonId, ApplicationData.instance.sharedPrefs.getString("lessonKey", ""), length);
    }

    /**
     * Saves and uploads audio progress for the given lesson. It needs a live player, because every
     * value comes from it.
     */
    private void saveLessonProgress(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        // Without a player nothing is saved or uploaded.
        if (mediaPlayer != null) {
            // The upload runs before the zero-duration check below, so it also happens when
            // nothing is stored locally.
            uploadStudyTime(accountId, appId, courseId2, courseId, catalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getCurrentPosition());
            // A lesson still at position 0 gets no study record.
            if (mediaPlayer.getCurrentPosition() > 0) {
                uploadStudyRecord(courseId2, catalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
            }
            int length = mediaPlayer.getCurrentPosition();
            int lengthSum = mediaPlayer.getDuration();
            // A duration of 0 (not yet prepared) skips the local save, which avoids dividing by
            // zero.
            if (lengthSum == 0) {
                return;
            } else {
                // The percent is rounded down: 90000 of 300000 ms gives 30, stored as "已学习30% ∙
                // 继续学习".
                int progress = (int) Math.floor(((double) length / lengthSum) * 100);
                if (course != null) {
                    CollegeMyStudyLessonBean collegeMyStudyLessonBean = new CollegeMyStudyLessonBean();
                    collegeMyStudyLessonBean.setLessonId(catalog.getLessonId());
                    collegeMyStudyLessonBean.setLessonName(catalog.getLessonName());
                    collegeMyStudyLessonBean.setCourseType(course.getCourseType());
                    // Position and duration are stored in ms, and the minutes text comes from
                    // formatMinutes.
                    collegeMyStudyLessonBean.setProgressText("已学习" + progress + "% ∙ 继续学习");
                    collegeMyStudyLessonBean.setCourseId(course.getCourseId());
                    collegeMyStudyLessonBean.setCourseName(course.getCourseName());
                    collegeMyStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
                    collegeMyStudyLessonBean.setImgurl(course.getImgurl());
                    collegeMyStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
                    collegeMyStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
                    // A rate above 0 makes later labels read "继续学习".
                    collegeMyStudyLessonBean.setLeaningRate(length);
                    collegeMyStudyLessonBean.setLeaningRateSum(lengthSum);
                    collegeMyStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(length));
                    collegeMyStudyLessonBean.setCtime(currentTimestamp());
                    AppDataManager.getInstance().insertMyStudyLesson(collegeMyStudyLessonBean);
                }
            }
        }
    }

    /**
     * Whole minutes from milliseconds, rounded down: 150000 gives "2分钟" and 59999 gives "0分钟".
     */
    public String formatMinutes(long s) {
        // Integer division drops the seconds.
        return (s / 60000) + "分钟";
    }

    /**
     * Current time in ms as a decimal string, used as the record's ctime.
     */
    public String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns the page's red packet animation view.
     */
    public LottieAnimationView getLottieView() {
        return redPacketAnimation;
    }

    /**
     * Plays a lesson after checking access. The URL request sends the lessonId field, not the
     * argument, so callers set lessonId first. The argument is used only to mark the catalog row
     * and set the title.
     */
    private void startPlayback(CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        // A course that is not county-only, not exclusive, has member pricing for tags 3 or 5,
        // costs money and is not bought goes to the checkout without any URL request.
        if (curriculumDetails.getCourse().getCountyFlag() == 0 && !curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipquanyi() != 0 && (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) && curriculumDetails.getCourse().getPrice() > 0 && curriculumDetails.getCourse().getPurchased() == 0) {
            goToCheckout(true, curriculumDetails.getCourse().getPrice());
            return;
        }
        // Uncertified member types 0, 4 and 5 get the popup and no request.
        if (curriculumDetails != null && curriculumDetails.getCourse().getNeedLogin() == 2 && isExitKeyCode(UserSession.getInstance().getMembertype()))
            return;

        // The answer holds the URL, the key, the resume offset, the trial length and the ad data
        // for the lesson.
        ApiRequests.loadShfeUrl(this.getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int requestCode, Response response) {
                // Non-200 responses are ignored, and the onFaild callback below is empty.
                if (response.getHeaders().getResponseCode() == 200) {
                    CollegeGetShfeUrlBean bean = (CollegeGetShfeUrlBean) response.get();
                    // Code 0 plays. 410 means no access, and any other code shows the server's
                    // message.
                    if (bean.getCode() == 0) {
                        // Audio branch: first moves the indices according to playMode, then starts
                        // the MediaPlayer.
                        if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                            // Stored for uploadStudyRecord.
                            ApplicationData.instance.sharedPrefs.put("lessonKey", bean.getData().getKey());//lessonKey
                            // Next: the lesson being left (catalogIndex2) is saved, then both
                            // indices move forward by one.
                            if (playMode == 1) {
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                // Example with 5 lessons: from 2 to 3 keeps next enabled; from 3
                                // to 4 reaches size - 1 and disables next.
                                catalogIndex2 += 1;
                                currentIndex = catalogIndex2;
                                // Also covers reaching the last index, which disables the next
                                // button.
                                if (currentIndex >= (catalogList.size() - 1)) {
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                                    nextButton.setEnabled(false);
                                } else {//有下一章
                                    // Only index 0 disables the previous button, so it is turned
                                    // back on when arriving at index 1.
                                    if (currentIndex == 1) {
                                        prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypk);
                                        prevButton.setEnabled(true);
                                    }
                                }
                            } else if (playMode == 2) {
                                // Previous: saves the lesson being left, then both indices move
                                // back by one.
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                catalogIndex2 -= 1;
                                currentIndex = catalogIndex2;

                                // At index 0 the previous button is disabled.
                                if (currentIndex <= 0) {
                                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypb);
                                    prevButton.setEnabled(false);
                                } else {//有上一章
                                    // Only the last index disables next, so it is turned back on
                                    // when arriving at size - 2.
                                    if (currentIndex == catalogList.size() - 2) {
                                        nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypk);
                                        nextButton.setEnabled(true);
                                    }
                                }
                            } else if (playMode == 3) {
                                // Catalog tap: the click handler already set currentIndex, so
                                // catalogIndex2 is copied from it, and all buttons are set from
                                // the new position.
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                catalogIndex2 = currentIndex;
                                // First lesson: next enabled, previous disabled. Last lesson: the
                                // reverse. Any middle lesson: both enabled.
                                if (currentIndex == 0) {
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypk);
                                    nextButton.setEnabled(true);
                                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypb);
                                    prevButton.setEnabled(false);
                                } else if (currentIndex == catalogList.size() - 1) {
                                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypk);
                                    prevButton.setEnabled(true);
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                                    nextButton.setEnabled(false);
                                } else {
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypk);
                                    nextButton.setEnabled(true);
                                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypk);
                                    prevButton.setEnabled(true);
                                }
                            } else if (playMode == 4) {
                                // Automatic advance. onCompletion already saved the finished
                                // lesson through saveFinishedLesson, so it is not saved again
                                // here.
                                catalogIndex2 += 1;
                                currentIndex = catalogIndex2;
                                if (currentIndex >= (catalogList.size() - 1)) {
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                                    nextButton.setEnabled(false);
                                } else {//有下一章
                                    if (currentIndex == 1) {
                                        prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypk);
                                        prevButton.setEnabled(true);
                                    }
                                }
                            }
                            // The time label uses the new currentIndex. Its length string is
                            // seconds, multiplied by 1000.
                            progressSeekBar.setTime(DateUtils.formatDuration(Long.valueOf(curriculumDetails.getCourse().getCatalog().get(currentIndex).getLength()) * 1000L));
                            // Cleared so a later request that comes from a different source does
                            // not move the indices again.
                            playMode = 0;
                            // Marks the lesson that was passed in as playing in the catalog.
                            catalogAdapter.setSelectedLessonId(catalog.getLessonId());
                            String title = catalog.getLessonName();
                            audioTitleText.setText(title);
                            pauseIcon.setImageResource(R.drawable.xy_yp_zt);
                            playIcon.setImageResource(R.drawable.xy_bfyp_3);//play icon
                            audioAnimation.setRepeatCount(-1);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("播放中");
                            // URL and resume offset for playAudio and onPrepared.
                            audioUrl = bean.getData().getUrl();
                            // Seconds to resume at; onPrepared seeks to this value times 1000.
                            audioLength = bean.getData().getLength();
                            Log.d("SHC_TIME", "audioPosition: " + audioLength);
                            // Cleared so playAudio builds a new player for the new URL instead of
                            // resuming the old one.
                            audioPaused = false;
                            // playAudio also requests audio focus.
                            playAudio();
                        } else {
                            // Video branch: resets the controller and sets up trial mode, ads and
                            // the URL, then starts according to the network.
                            videoPlayer.resetPlayer();
                            // Exclusive courses always get 5 for coinCount; the others use the
                            // user's VIP level.
                            if (curriculumDetails.getCourse().isExclusive()) {
                                // Passed to setTryMode along with the lesson's canTry flag.
                                coinCount = 5;
                                videoPlayer.setExclusiveMode();
                                // Trial applies only to courses with tags other than 5 and 3 that
                                // were not bought.
                                if (curriculumDetails.getCourse().getVipTag() != 5 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getPurchased() == 0) {
                                    // An exclusive course with no trial length returns here,
                                    // before setUp, so no video is set up.
                                    if (bean.getData().getTryLength() <= 0) return;
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.setTryMode(coinCount, currentCatalog.getCanTry());
                                }
                            } else {
                                // The VIP level, used for trial mode.
                                coinCount = UserSession.getInstance().getVip();
                                // For non-exclusive courses a trial length of 0 skips trial mode,
                                // and playback continues without it.
                                if (curriculumDetails.getCourse().getVipTag() != 5 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getPurchased() == 0 && bean.getData().getTryLength() > 0) {
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.setTryMode(coinCount, currentCatalog.getCanTry());
                                }
                            }
                            // Marks the lesson that was passed in as selected in the catalog.
                            catalogAdapter.setSelectedLessonId(catalog.getLessonId());
                            videoPlayer.resetControllerState();
                            Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                            // Stored for uploadStudyRecord.
                            ApplicationData.instance.sharedPrefs.put("lessonKey", bean.getData().getKey());
                            updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                            videoPlayer.setTitle(currentCatalog.getLessonName());
                            videoPlayer.setLive(false);
                            // The URL is set before the network checks; the start itself happens
                            // below.
                            videoPlayer.setUp(bean.getData().getUrl());
                            //获取当前视频的学习记录
                            CollegeMyStudyLessonBean myStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(catalog.getLessonId());
                            // The ad position is the stored learning rate when it is above 0,
                            // otherwise the response's length value.
                            if (bean.getData().getAdData() != null) {
                                CollegeGetShfeUrlBean.DatasBean.AdData adData = bean.getData().getAdData();
                                // Example: a stored rate of 125000 puts the ad at 125000; with no
                                // record, the response length is used.
                                if (myStudyLessonBean != null && myStudyLessonBean.getLeaningRate() > 0)
                                    adData.setAdPosition(myStudyLessonBean.getLeaningRate());
                                else adData.setAdPosition(bean.getData().getLength());
                                videoPlayer.setAdData(adData);
                            }
                            // A false value makes mobile-data playback wait for the user through
                            // the no-Wi-Fi hint.
                            isCollected = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                            // On Wi-Fi the lesson starts at once, with the pre-roll ad first when
                            // there is one.
                            if (NetworkUtils.isWifiConnected(CollegeCurriculumActivity.this)) {
                                videoPlayer.setNoWifiVisible(false);
                                // start gets the response length times 1000, the same value the
                                // audio branch uses as its resume offset in seconds.
                                if (bean.getData().getAdData() == null || bean.getData().getAdData().getBeforeADs() == null)
                                    videoPlayer.start(bean.getData().getLength() * 1000L);
                                else {
                                    videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                    videoPlayer.startAd();
                                }
                                // Closing other music is announced both as a local broadcast and
                                // as an EventBus MusicAction.
                                if (videoPlayer != null) {
                                    // The "isSF" extra "is_from_sf" goes with the local broadcast.
                                    Intent p_sturn_1 = new Intent();
                                    p_sturn_1.setAction("ACTION_OPT_MUSIC_CLOSE");
                                    p_sturn_1.putExtra("isSF", "is_from_sf");
                                    LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(p_sturn_1);
                                    EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                }
                            } else {
                                // On mobile data without the Wi-Fi preference the hint is shown
                                // and the method returns, which also skips the scholarship setup
                                // below.
                                if (NetworkUtils.isNetworkAvailable()) {
                                    // With the preference false, the lesson waits behind the
                                    // no-Wi-Fi hint.
                                    if (!isCollected) {
                                        if (bean.getData().getAdData() != null && bean.getData().getAdData().getBeforeADs() != null) {
                                            videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                        }
                                        // The hint lets the user decide; the ad URL, if any, was
                                        // set just above.
                                        videoPlayer.setNoWifiVisible(true);
                                        // Leaves before the scholarship reset below.
                                        return;
                                    } else {
                                        //表示是播放暂停了
                                        if (videoPlayer.isPaused()) {
                                            // Only a paused player is restarted on mobile data;
                                            // any other state leaves it as set up.
                                            videoPlayer.stopPlayback();
                                            if (bean.getData().getAdData() == null || bean.getData().getAdData().getBeforeADs() == null)
                                                videoPlayer.start(bean.getData().getLength() * 1000L);
                                            else {
                                                videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                                videoPlayer.startAd();
                                            }
                                            // The close-music broadcast is sent only when a
                                            // current player exists.
                                            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                                                Intent p_sturn_1 = new Intent();
                                                p_sturn_1.setAction("ACTION_OPT_MUSIC_CLOSE");
                                                p_sturn_1.putExtra("isSF", "is_from_sf");
                                                LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(p_sturn_1);
                                                EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                            }
                                        }
                                    }
                                } else {
                                    // Offline: only a toast, and the scholarship setup below still
                                    // runs.
                                    Toast.makeText(CollegeCurriculumActivity.this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // A new video lesson restarts the scholarship clock from the stored watch
                        // time.
                        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                            // Both counters restart for the new lesson.
                            watchTime = 0;
                            elapsedSeconds = 0;
                            // The ticker is stopped first and posted again only for courses with
                            // scholarships.
                            messageHandler.removeCallbacks(progressRunnable);
                            if (curriculumDetails.getCourse().isHaveScholarship()) {
                                // Reads the stored watch time of the new lesson by lessonId.
                                CollegeMyStudyLessonBean myStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                if (myStudyLessonBean != null && myStudyLessonBean.getWatchTime() != null && myStudyLessonBean.getWatchTime() > 0)
                                    watchTime = myStudyLessonBean.getWatchTime();
                                Log.i("你好饼干", watchTime + "");
                                // The red packet texts are hidden and the animation shown again
                                // for the new lesson.
                                redPacketText.setVisibility(View.GONE);
                                hongBaoTextView.setVisibility(View.GONE);
                                redPacketAnimation.setVisibility(View.VISIBLE);
                                redPacketAnimation.setImageAssetsFolder("lottie/img/");
                                redPacketAnimation.setAnimation("lottie/collge_hongbao.json");
                                emptyAnimation.setImageAssetsFolder("lottie/img/");
                                emptyAnimation.setAnimation("lottie/collge_hongbao.json");
                                // Rebuilt from scratch for the new lesson.
                                currentScholarships.clear();
                                // The same lesson filter as in bindCourseDetails.
                                for (int x = 0; x < scholarshipList.size(); x++) {
                                    if (lessonId == scholarshipList.get(x).getLessonId())
                                        currentScholarships.add(new CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails(scholarshipList.get(x).getTime(), scholarshipList.get(x).getPrice(), scholarshipList.get(x).isReceive(), scholarshipList.get(x).getLevel(), scholarshipList.get(x).getLessonId(), scholarshipList.get(x).getMainCourseId()));
                                }
                                // Restarts the one-second ticker.
                                messageHandler.postDelayed(progressRunnable, 1000L);
                            } else {
                                redPacketAnimation.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 410 means the user has no access to this lesson. Any audio auto-advance
                        // is cancelled, and a purchase or VIP path is offered.
                        if (bean.getCode() == 410) {
                            // A blocked automatic advance resets the seek bar and releases the
                            // audio player.
                            if (playMode == 4) {
                                progressSeekBar.setProgress(0);
                                if (mediaPlayer != null) {
                                    releaseAudioPlayer();
                                }
                            }
                            // playMode is cleared on failure as well.
                            playMode = 0;
                            // The indices did not move, so currentIndex goes back to
                            // catalogIndex2.
                            currentIndex = catalogIndex2;
                            Log.i("collegePosition", currentIndex + "");
                            // A county-only course shows only the server message.
                            if (curriculumDetails.getCourse().getCountyFlag() == 1) {
                                showToast(bean.getErrorMsg());
                            } else {
                                // Exclusive courses other than tag 5 open the VIP page.
                                if (curriculumDetails.getCourse().isExclusive()) {
                                    if (curriculumDetails.getCourse().getVipTag() != 5)
                                        openVipPage("http://www.medschool.example/z/appvip/member.html?type=1");
                                } else {
                                    // Member-priced courses (vipquanyi 0, isVip 1, tags other than
                                    // 3 and 4) open the VIP page; the rest open the checkout.
                                    if (curriculumDetails.getCourse().getVipquanyi() == 0 && curriculumDetails.getCourse().getIsVip() == 1 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getVipTag() != 4) {
                                        openVipPage("http://www.medschool.example/z/appvip/member.html?type=1");
                                    } else goToCheckout(true, curriculumDetails.getCourse().getPrice());
                                }
                            }
                        } else {
                            // Any other error resets the same audio state, shows the message and
                            // asks the player to pause through EventBus.
                            if (playMode == 4) {
                                progressSeekBar.setProgress(0);
                                if (mediaPlayer != null) {
                                    releaseAudioPlayer();
                                }
                            }
                            playMode = 0;
                            currentIndex = catalogIndex2;
                            // The server's errorMsg is shown as it is.
                            ToastUtils.showToast(CollegeCurriculumActivity.this, bean.getErrorMsg());
                            // The "hmkxplaer_to_pause" string event is posted for other listeners.
                            EventBus.getDefault().post("hmkxplaer_to_pause");
                        }
                    }
                }
            }

            // Network failures are ignored; the current state stays as it is.
            @Override
            public void setFaild(int requestCode, Response<BaseBean> response, int errCode) {

            }
        }, courseId2, lessonId);
    }//附件缓存


    /**
     * 播放指定课程
     */
    private void playCatalog(final CollegeCurriculumDetailsBean.DatasBean.CatalogBean datasBean) {
        // Video-only start used by bindCourseDetails. For the same member-price case as
        // startPlayback it returns without opening the checkout.
        if(curriculumDetails.getCourse().getCountyFlag()==0&&!curriculumDetails.getCourse().isExclusive() &&
                curriculumDetails.getCourse().getVipquanyi()!=0&&(curriculumDetails.getCourse().getVipTag()==3||curriculumDetails.getCourse().getVipTag()==5) &&
                curriculumDetails.getCourse().getPrice()>0&&curriculumDetails.getCourse().getPurchased()==0)
            return;


        // The same certification gate as startPlayback.
        if(curriculumDetails!=null&&curriculumDetails.getCourse().getNeedLogin()==2&&isExitKeyCode(UserSession.getInstance().getMembertype())){
            return;
        }

        // Requests with courseId2 and the lessonId field, like startPlayback.
        ApiRequests.loadShfeUrl(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int what, Response response) {

                // Non-200 responses are ignored.
                if (response.getHeaders().getResponseCode() == 200) {

                    CollegeGetShfeUrlBean bean = (CollegeGetShfeUrlBean) response.get();

                    // On code 0 the video is set up. On Wi-Fi only a pre-roll ad is started;
                    // otherwise only the total duration is set.
                    if (bean.getCode() == 0) {

                        // Trial setup as in startPlayback, but this path calls
                        // updateBottomForActivity for exclusive courses.
                        if(curriculumDetails.getCourse().isExclusive()){

                            coinCount=5;
                            // Exclusive courses refresh the controller's bottom bar before the
                            // trial check.
                            videoPlayer.updateBottomForActivity();
                            if(curriculumDetails.getCourse().getVipTag()!=5 &&curriculumDetails.getCourse().getVipTag()!=3&&
                                    curriculumDetails.getCourse().getPurchased()==0){

                                // A trial length of 0 or less returns before setUp, so no video is
                                // set up.
                                if(bean.getData().getTryLength()<=0){
                                    return;
                                }

                                videoPlayer.setTryLength(bean.getData().getTryLength());
                                videoPlayer.setTryMode(coinCount,currentCatalog.getCanTry());
                            }

                        }else{
                            // The VIP level is used as coinCount for non-exclusive courses.
                            coinCount=UserSession.getInstance().getVip();
                            if(curriculumDetails.getCourse().getVipTag()!=5 &&curriculumDetails.getCourse().getVipTag()!=3&&
                                    curriculumDetails.getCourse().getPurchased()==0) {

                                if(bean.getData().getTryLength()>0){
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.setTryMode(coinCount,currentCatalog.getCanTry());
                                }
                            }
                        }

                        // Marks the row of the bean that was passed in as selected.
                        catalogAdapter.setSelectedLessonId(datasBean.getLessonId());
                        // Releases the controller's previous playback before setting it up again.
                        videoPlayer.onRelease();

                        Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate()
                                .placeholder(R.drawable.image_defaul_bg)
                                .into(videoPlayer.getCoverView());
                        // Stored for uploadStudyRecord.
                        ApplicationData.instance.sharedPrefs.put("lessonKey",bean.getData().getKey());
                        updateStudyButton(currentCatalog,curriculumDetails.getCourse());
                        videoPlayer.setTitle(currentCatalog.getLessonName());
                        videoPlayer.setLive(false);
                        videoPlayer.setUp(bean.getData().getUrl());

                        // Looks up the stored study record of the bean that was passed in.
                        CollegeMyStudyLessonBean studyLesson = AppDataManager.getInstance().getMyStudyLessonById(datasBean.getLessonId());

                        // The ad position follows the same rule as in startPlayback.
                        if(bean.getData().getAdData()!=null){
                            CollegeGetShfeUrlBean.DatasBean.AdData entity = bean.getData().getAdData();

                            // A stored rate above 0 places the ad at the stored position;
                            // otherwise the response length is used.
                            if(studyLesson!=null && studyLesson.getLeaningRate()>0){
                                entity.setAdPosition(studyLesson.getLeaningRate());
                            }else{
                                entity.setAdPosition(bean.getData().getLength());
                            }
                            videoPlayer.setAdData(entity);
                        }

                        // Same preference as in startPlayback, read through the generic get.
                        isCollected = ApplicationData.instance.sharedPrefs.get("video_is_wifi",false);

                        // 进行网络的判断
                        if(NetworkUtils.isWifiConnected(CollegeCurriculumActivity.this)) {

                            // On Wi-Fi the no-Wi-Fi hint is hidden.
                            videoPlayer.setNoWifiVisible(false);

                            // Only a pre-roll ad is started. Without an ad the total duration is
                            // set and nothing is started here.
                            if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                videoPlayer.startAd();
                            }else{
                                // The response length times 1000 gives ms.
                                videoPlayer.setTotalDuration(bean.getData().getLength()*1000L);//视频的时长
                            }

                            // The close-music broadcast goes out in either case.
                            if (videoPlayer != null) {
                                Intent mIntent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                mIntent.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(mIntent);
                                EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }

                        } else if (NetworkUtils.isNetworkAvailable()) {

                            // On mobile data with the preference false, only the hint and the ad
                            // URL are set.
                            if(!isCollected) {
                                if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                    videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                }
                                // The hint waits for the user's choice.
                                videoPlayer.setNoWifiVisible(true);
                            }else {
                                // With the preference set, only a controller that is already
                                // playing is set up again.
                                if(videoPlayer.isPlaying()) {
                                    // showNetworkHint is called before the ad or duration setup.
                                    videoPlayer.showNetworkHint();

                                    if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                        videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                        videoPlayer.startAd();
                                    }else{
                                        videoPlayer.setTotalDuration(bean.getData().getLength()*1000L);//视频的时长
                                    }
                                    // The close-music broadcast is sent only when a music player
                                    // exists.
                                    if (MusicPlayerManager.getInstance().getPlayer() != null) {
                                        Intent mIntent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                        mIntent.putExtra("isSF", "is_from_sf");
                                        LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(mIntent);
                                        EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                    }
                                }
                            }
                        } else {
                            // Offline: only a toast.
                            Toast.makeText(CollegeCurriculumActivity.this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                        }

                    } else if (bean.getCode() == 410) {
                        // Updates the controller's bottom bar for a course the user cannot watch.
                        videoPlayer.updateBottomForActivity();
                        if(curriculumDetails.getCourse().getCountyFlag()==1) {
                            CollegeCurriculumActivity.this.showToast(bean.getErrorMsg());
                        }
                    } else {
                        ToastUtils.showToast(CollegeCurriculumActivity.this, bean.getErrorMsg());
                        EventBus.getDefault().post("hmkxplaer_to_pause");
                    }
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int error) {
            }
        },courseId2,lessonId);
    }

    /** The tab labels (详情, 目录, 推荐学习, 课件, 习题) switch the page in onClick. */
    private void initTabViews() {
        lecturerTab.setOnClickListener(this);
        catalogTab.setOnClickListener(this);
        recommendTab.setOnClickListener(this);
        kejianTab.setOnClickListener(this);
        xitiTab.setOnClickListener(this);
    }

    /**
     * 显示简介
     */
    private void showIntroTab(){
        // Shows the summary panel and hides the other four and the loading container. The selected
        // tab gets dark 16 sp text with the underline drawable, and the rest get 14 sp text with a
        // white line.
        contentVisible=true;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);


        // Highlights the intro tab.
        lecturerTabText.setTextColor(Color.parseColor("#FF222222"));
        lecturerTabText.setTextSize(16);
        lecturerTabLine.setBackgroundResource(R.drawable.shape_college_details_tab);

        // The other four tabs return to the plain style.
        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        xitiTabText.setTextColor(Color.parseColor("#FF333333"));
        xitiTabText.setTextSize(14);
        xitiTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        recommendTabText.setTextColor(Color.parseColor("#FF333333"));
        recommendTabText.setTextSize(14);
        recommendTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        kejianTabText.setTextColor(Color.parseColor("#FF333333"));
        kejianTabText.setTextSize(14);
        kejianTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * 显示目录
     */
    private void showCatalogTab(){
        // Shows the catalog panel, highlighting the same way as the other tab methods.
        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.VISIBLE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);

        lecturerTabText.setTextColor(Color.parseColor("#FF333333"));
        lecturerTabText.setTextSize(14);
        lecturerTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF222222"));
        catalogText.setTextSize(16);
        divider.setBackgroundResource(R.drawable.shape_college_details_tab);

        xitiTabText.setTextColor(Color.parseColor("#FF333333"));
        xitiTabText.setTextSize(14);
        xitiTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        recommendTabText.setTextColor(Color.parseColor("#FF333333"));
        recommendTabText.setTextSize(14);
        recommendTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        kejianTabText.setTextColor(Color.parseColor("#FF333333"));
        kejianTabText.setTextSize(14);
        kejianTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * Despite the name, shows contentScrollView, which holds the related-courses list, and
     * highlights the recommend tab.
     */
    private void showCommentTab() {
        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        // contentScrollView is the panel that holds relateRecyclerView.
        contentScrollView.setVisibility(View.VISIBLE);
        commentScrollView.setVisibility(View.GONE);


        lecturerTabText.setTextColor(Color.parseColor("#FF333333"));
        lecturerTabText.setTextSize(14);
        lecturerTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        xitiTabText.setTextColor(Color.parseColor("#FF333333"));
        xitiTabText.setTextSize(14);
        xitiTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        recommendTabText.setTextColor(Color.parseColor("#FF222222"));
        recommendTabText.setTextSize(16);
        recommendTabLine.setBackgroundResource(R.drawable.shape_college_details_tab);

        kejianTabText.setTextColor(Color.parseColor("#FF333333"));
        kejianTabText.setTextSize(14);
        kejianTabLine.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 显示课后习题
     */
    private void showExerciseTab() {

        // Shows the exercise panel and highlights its tab.
        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        // catalogScroll2 is the panel that holds the exercise list.
        catalogScroll2.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);

        lecturerTabText.setTextColor(Color.parseColor("#FF333333"));
        lecturerTabText.setTextSize(14);
        lecturerTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        xitiTabText.setTextColor(Color.parseColor("#FF222222"));
        xitiTabText.setTextSize(16);
        xitiTabLine.setBackgroundResource(R.drawable.shape_college_details_tab);

        recommendTabText.setTextColor(Color.parseColor("#FF333333"));
        recommendTabText.setTextSize(14);
        recommendTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        kejianTabText.setTextColor(Color.parseColor("#FF333333"));
        kejianTabText.setTextSize(14);
        kejianTabLine.setBackgroundColor(Color.parseColor("#ffffff"));
    }


    private void showKejianTab() {
        // Shows the courseware panel and then shows or loads the current lesson's attachment.
        contentVisible = false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        // commentScrollView is the panel that holds the courseware view.
        commentScrollView.setVisibility(View.VISIBLE);

        lecturerTabText.setTextColor(Color.parseColor("#FF333333"));
        lecturerTabText.setTextSize(14);
        lecturerTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        xitiTabText.setTextColor(Color.parseColor("#FF333333"));
        xitiTabText.setTextSize(14);
        xitiTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        recommendTabText.setTextColor(Color.parseColor("#FF333333"));
        recommendTabText.setTextSize(14);
        recommendTabLine.setBackgroundColor(Color.parseColor("#ffffff"));

        kejianTabText.setTextColor(Color.parseColor("#FF222222"));
        kejianTabText.setTextSize(16);
        kejianTabLine.setBackgroundResource(R.drawable.shape_college_details_tab);


        // lessonId stays -1 until a course with lessons is bound, so nothing is loaded before
        // that.
        if (lessonId != -1) {
            // Purchase state for the view, 0 while no course is loaded.
            int purchased = curriculumDetails != null ? curriculumDetails.getCourse().getPurchased() : 0;
            // The cache is keyed by the lesson id as a string, so "12" finds the attachment
            // fetched for lesson 12.
            LessonAttachmentBean lessonAttachmentBean = attachmentCache.get("" + lessonId);
            // A cached attachment is shown at once, without a request.
            if (lessonAttachmentBean != null) {
                if (loadingView2.getVisibility() == View.VISIBLE) {
                    loadingView2.setVisibility(View.GONE);
                }
                kejianView.applyVisibility(View.VISIBLE);
                kejianView.bindData(lessonAttachmentBean, purchased);
            } else {
                // Without a cached entry the loading view is shown and the attachment is
                // requested.
                if (loadingView2.getVisibility() != View.VISIBLE) {
                    loadingView2.setVisibility(View.VISIBLE);
                }
                // Fetches the attachment for the current lesson.
                loadAttachment(lessonId);
            }
        }

    }

    /**
     * 拉取课时附件，缓存后显示
     */
    private void loadAttachment(final int lessonId) {
        // Hides the courseware view while loading, so an older lesson's attachment does not show.
        if (kejianView != null) {
            // INVISIBLE keeps the view's space in the layout.
            kejianView.applyVisibility(View.INVISIBLE);
        }
        // State 1 is the loading state, also used by the other loading views.
        loadingView2.setLoadingViewState(1);
        // The subscription is not added to the activity's disposables.
        ApiRepository.getInstance().fetchLessonAttachment(lessonId)
                .subscribe(new NetGenericityObserver<LessonAttachmentBean>(CollegeCurriculumActivity.this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(LessonAttachmentBean o, String message) {
                        // Success hides the loading view, caches the attachment and shows it.
                        if (loadingView2.getVisibility() == View.VISIBLE) {
                            loadingView2.setVisibility(View.GONE);
                        }
                        // The cache key comes from the response's lesson id, so a late answer is
                        // stored under its own lesson even if the user has moved on.
                        attachmentCache.put("" + o.getLessonId(), o);
                        // Purchase state read at the time the answer arrives.
                        int purchased = curriculumDetails != null ? curriculumDetails.getCourse().getPurchased() : 0;
                        if (kejianView != null) {
                            kejianView.applyVisibility(View.VISIBLE);
                            kejianView.bindData(o, purchased);
                        }
                    }

                    @Override
                    public void onFail(int code, @io.reactivex.annotations.NonNull String message, NetResultBean<LessonAttachmentBean> oNetResultBean) {
                        // Failure hides the loading view and shows a toast; the courseware view
                        // stays invisible until the tab is opened again.
                        if (loadingView2 == null) {
                            return;
                        }
                        if (loadingView2.getVisibility() == View.VISIBLE) {
                            loadingView2.setVisibility(View.GONE);
                        }
                        // A failed load is not cached, so the next tab open requests it again.
                        ToastUtils.showToast("无法获取数据，请重试");
                    }
                });
    }




    /**
     * String events on EventBus. The player sends the visibility switches, and the finish event
     * closes this page.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "hmkxplaer_to_visible":
                // Shows or hides the action and info rows that enterAudioMode hides.
                actionLayout2.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            case "hmkxplaer_to_gone":
                actionLayout2.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                break;
            // The same event onCreate posts, so an older instance of this page closes when a new
            // one opens.
            case "hmkxplaer_to_finish":
                // Audio progress at currentIndex is saved and the player released before
                // finishing.
                if (curriculumDetails != null && "audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    saveLessonProgress(curriculumDetails.getCourse(), catalogList.get(currentIndex));
                    releaseAudioPlayer();
                }
                // Finishes for every course type.
                finish();
                break;
        }
    }

    /**
     * Push events: 999 and 997 switch this page to another course, and 998 closes it.
     */
    public void onEventMainThread(JpushCollegeEvent event) {
        // The new course id comes from the event.
        if (event.getFlag() == 999 || event.getFlag() == 997) {
            // The progress of the current video lesson is saved before switching.
            onVideoPlay(videoPlayer);
            // With a currentLesson bean from the intent, loadCourse replaces this id from the bean
            // again.
            courseId = event.getCourseId();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadingViewState(1);
            // Shows the loading state while the new course loads.
            loadCourse();
        } else if(event.getFlag() == 998){//998结束页面
            finish();
        }
    }

    /**
     * Payment results. Flag 500 is handled only while this page waits for one; flag 600 just
     * reloads the course on success.
     */
    public void onEventMainThread(WhatPayEvent event) {
        // Example: flag 500 with isWaitingPayResult false is ignored completely.
        if (event.getFlag() == 500 && isWaitingPayResult) {
            // Cleared first, so a second event for the same payment is ignored.
            isWaitingPayResult = false;
            int code = event.getCode();
            if (code == 1) {
                catalogAdapter.setSelectedLessonId(lessonId);
                // Saves the current video progress before the reload below changes the bound data.
                saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate()
                        .placeholder(com.pelmevo.zgjkj.R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                loadCourse();
                ToastUtils.showToast(this, "支付成功");
                // A course purchase hides the buy bar and shows the gift panel when allowed. A
                // lesson purchase records the lesson and starts it.
                if (isBuyingCourse) {
                    ApplicationData.instance.valueList.add("" + courseId);
                    buyLayout.setVisibility(View.GONE);
                    if (curriculumDetails.getCourse().isCanBeGiven()) {
                        bottomPanelLayout.setVisibility(View.VISIBLE);
                        if (buyLayout2.getVisibility() == View.VISIBLE) {
                            buyLayout2.setVisibility(View.GONE);
                        }
                    } else {
                        bottomPanelLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Lesson ids bought during this session go into keyList.
                    ApplicationData.instance.keyList.add("" + lessonId);
                    startPlayback(currentCatalog);
                }
            } else if (code == -1) {
                ToastUtils.showToast(this, "支付失败");
            } else if (code == -2) {
                ToastUtils.showToast(this, "用户取消支付");
            }
        } else if (event.getFlag() == 600) {
            // Flag 600 only reloads on success and shows toasts for failure or cancel.
            int code = event.getCode();
            if (code == 1) {
                loadCourse();
                ToastUtils.showToast(getApplicationContext(), "支付成功");
            } else if (code == -1) {
                ToastUtils.showToast(getApplicationContext(), "支付失败");
            } else if (code == -2) {
                ToastUtils.showToast(getApplicationContext(), "用户取消支付");
            }
        }
    }

    /**
     * The user changed (for example after login), so the course is loaded again with the new
     * user's state.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        loadCourse();
    }

    @Override
    protected void onDestroy() {
        // Stops the scholarship ticker, so it does not keep running on the handler after the page
        // closes.
        if (messageHandler != null && progressRunnable != null) {
            messageHandler.removeCallbacks(progressRunnable);
        }
        // Cleanup needs the loaded course to know whether audio or video is playing.
        if (curriculumDetails != null) {
            // Clears the last-studied entry written in bindCourseDetails.
            ApplicationData.instance.sharedPrefs.put("HISTORYREAD", null);
            // Audio: stops the seek bar ticks, saves progress at currentIndex and releases the
            // player and the audio focus.
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                stopProgressUpdate();
                currentPlaybackCatalogIndex = currentIndex;
                // Saves only when currentIndex is inside the catalog.
                if (curriculumDetails != null && curriculumDetails.getCourse() != null && curriculumDetails.getCourse().getCatalog() != null && curriculumDetails.getCourse().getCatalog().size() > currentPlaybackCatalogIndex) {
                    saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(currentPlaybackCatalogIndex));
                }
                // Also gives back audio focus and clears the shared MusicPlayerManager.
                releaseAudioPlayer();
            } else {
                // Video: asks listeners to refresh progress, then releases the player.
                EventBus.getDefault().post("is_refresh_progress");
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                    VideoPlayerManager.getInstance().getCurrentPlayer().release();
                }
            }
        }
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "返回");
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

        // The web view is destroyed and the field set to null, so loadSummary returns early
        // afterwards.
        if (detailWebView != null) {
            detailWebView.onDestroy();
            detailWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Aria calls these because onCreate registered this page with Aria.download(this); the catalog
     * is redrawn so download marks update.
     */
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {
        catalogAdapter.notifyDataSetChanged();
    }

    /**
     * A cancelled download also redraws the catalog.
     */
    @Download.onTaskCancel
    void onDownloadCancel(DownloadTask task) {
        catalogAdapter.notifyDataSetChanged();
    }

    private void saveStudyProgress(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        // Uploads and stores the controller's video position. It returns at once when there is no
        // catalog item.
        if (catalog == null) {
            return;
        }
        // The upload runs before the duration check, so it is sent even when the duration is 0.
        uploadStudyTime(accountId, itemHeight, courseId2, courseId, catalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
        // A position of 0 gets no study record.
        if (videoPlayer.getCurrentPosition() > 0) {
            uploadStudyRecord(courseId2, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000));
        }
        // Position and duration in ms from the controller, cast to int.
        final int progress = (int) videoPlayer.getCurrentPosition();
        final int max = (int) videoPlayer.getDuration();
        // A duration of 0 (nothing loaded) skips the local save and avoids dividing by zero.
        if (max == 0) {
            return;
        }
        if (course == null || catalog == null) {
            return;
        }
        // The record uses the lessonId field, not catalog.getLessonId, so callers keep that field
        // on the lesson being saved.
        CollegeMyStudyLessonBean myStudyLessonBean = new CollegeMyStudyLessonBean();
        // The ll_college_item handler restores the previous lessonId before calling this.
        myStudyLessonBean.setLessonId(lessonId);
        myStudyLessonBean.setLessonName(catalog.getLessonName());
        myStudyLessonBean.setCourseType(course.getCourseType());
        // Example: 45000 of 180000 ms gives "已学习25% ∙ 继续学习".
        myStudyLessonBean.setProgressText("已学习" + (int) Math.floor(progress * 1.0d / max * 100) + "% ∙ 继续学习");
        myStudyLessonBean.setCourseId(course.getCourseId());
        myStudyLessonBean.setCourseName(course.getCourseName());
        myStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
        myStudyLessonBean.setImgurl(course.getImgurl());
        myStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
        myStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
        // A stored rate above 0 makes updateStudyButton show "继续学习" and sets the ad position next
        // time.
        myStudyLessonBean.setLeaningRate(progress);
        myStudyLessonBean.setLeaningRateSum(max);
        myStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(progress));
        myStudyLessonBean.setCtime(currentTimestamp());
        // The watch time is kept only when the lesson has scholarships, so the clock resumes from
        // it on the next visit.
        if (index < currentScholarships.size()) {
            myStudyLessonBean.setWatchTime(watchTime);
        }
        // The record is stored for the current user.
        AppDataManager.getInstance().insertMyStudyLesson(myStudyLessonBean);
    }

    @Override
    public void onModeChanged(int playerState) {
        // Player mode codes 10 and 11 from the controller; any other mode is ignored.
        switch (playerState) {
            // Mode 10 shows the summary again when isPlaying is set and hides the player's red
            // packet.
            case 10:
                // isPlaying is read here to decide whether the summary returns.
                if (isPlaying) {
                    scrollView.setVisibility(View.VISIBLE);
                }
                if (emptyAnimation != null) {
                    emptyAnimation.setVisibility(View.GONE);
                }
                break;
            // Mode 11 hides the summary and shows the player's red packet when the page's red
            // packet is showing.
            case 11:
                scrollView.setVisibility(View.GONE);
                // The player's red packet mirrors the page's red packet, which shows only for
                // lessons with scholarships.
                if (redPacketAnimation.getVisibility() == View.VISIBLE) {
                    if (emptyAnimation != null) {
                        emptyAnimation.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * No share data is handled from this callback.
     */
    @Override
    public void onShareData(PageTimer pageTimer) {

    }

    /**
     * Donating from the controller does nothing on this page.
     */
    @Override
    public void onDonate() {

    }

    @Override
    public void onCommentSelected(NewsDetailsBean.Comments item) {
        // Turns the tapped comment into a reply target with its id and nickname only.
        NewCommentBean.DatasBean datasBean = new NewCommentBean.DatasBean();
        datasBean.setId(item.getId());
        datasBean.setNickname(item.getNickname());
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // The same dialog reuse as the reply button in onClick.
        if (commentDialog == null) {
            commentDialog = new NewCommentDialogFragment(this, newsDetails, messageHandler);
        }
        if (waitingPop == null) {
            waitingPop = new WaitingPop(this);
        }
        commentDialog.setWaitingpop(waitingPop);

        hideKeyboard();

        // Shown with the "custom2" tag, the same as the reply button.
        commentDialog.show(fragmentManager, "custom2");
        // Opens the dialog in reply mode for the built target.
        commentDialog.shows(rootLayout, datasBean, 0);
    }

    /** Background colours of the audio mode, one picked at random (randomNum, 0..19). */
    private final String[] gradientColors = {
            "#5B7FA6", "#6A8D73", "#8C6A5B", "#6B6F9E", "#4F8A8B",
            "#9A7B4F", "#7A5C8E", "#5E7D5A", "#8E5F6E", "#4C7399",
            "#7D8450", "#5F6B8C", "#88704F", "#4E8070", "#8A5A5A",
            "#566E92", "#6D8A4E", "#7E6A99", "#4D7F86", "#917055"};

    /** Audio focus: the lesson audio pauses when another player takes the focus. */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only full and transient loss pause. Ducking and regaining focus change nothing, so
            // audio does not restart by itself.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Only a playing player is paused, so the audioPaused flag is not set for one that
                // is already stopped.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pauseAudio();
                }
            }
        }
    };

    /**
     * Audio progress, once a second while the audio plays (what 0): moves the seek bar to the
     * position (ms) and counts the seconds listened (audioDurationSeconds, sent with the study time).
     */
    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message, or a released player, ends the chain: no new message is sent.
            if (msg.what != 0 || mediaPlayer == null) {
                return;
            }
            // Moves the seek bar and counts a listened second only while audio plays.
            if (mediaPlayer.isPlaying()) {
                progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                audioDurationSeconds++;
            }
            // Posts again even while paused, so updates continue after resume until
            // stopProgressUpdate runs or the player is gone.
            sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Video watch time, once a second on messageHandler: counts the seconds played (watchTime, kept
     * in the lesson's study record) and collects each scholarship of the lesson whose time is reached.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts seconds only while the video plays. The check for due scholarships runs on
            // the same tick.
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                watchTime++;
                elapsedSeconds++;
                for (CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails scholarship : currentScholarships) {
                    // Example: a scholarship due at 300 is claimed on the tick where watchTime
                    // reaches 300, and setReceive stops it from being claimed again.
                    if (!scholarship.isReceive() && watchTime >= scholarship.getTime()) {
                        scholarship.setReceive(true);
                        obtainScholarship(scholarship);
                    }
                }
            }
            // Always posts itself again, so only removeCallbacks stops it (bindCourseDetails,
            // startPlayback, onDestroy).
            messageHandler.postDelayed(this, 1000);
        }
    };

    private void obtainScholarship(final CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails scholarship) {
        // Claims one scholarship with its lesson, main course, price and level.
        ApiRepository.getInstance().fetchCollegeHb(courseId, scholarship.getLessonId(), scholarship.getMainCourseId(),
                scholarship.getPrice(), scholarship.getLevel()).subscribe(new NetGenericityObserver<CollegeHbBean>(this) {
            @Override
            public void onSuccess(CollegeHbBean data, String msg) {
                // Success shows "获得奖学金".
                ToastUtils.showToast(getApplicationContext(), "获得奖学金");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean<CollegeHbBean> info) {
                // Failure is only logged. The copy stays marked as received, so it is not claimed
                // again on this visit.
                Log.d("TAG", "奖学金领取失败：" + errorCode + " " + errorMsg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Added to the activity's disposables.
                addDisposable(d);
            }
        });
    }

    /**
     * Clears any pending tick first, so at most one update chain runs.
     */
    private void scheduleProgressUpdate() {
        // Removes pending tick messages before sending a new one.
        stopProgressUpdate();
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Removes pending tick messages, which ends the chain.
     */
    private void stopProgressUpdate() {
        progressHandler.removeMessages(0);
    }


    /**
     * Posted like the other behavior changes. The new callback allows every drag and turns nested
     * scrolling back on for all five panels.
     */
    private void setupAppBarDrag() {
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                //获取AppBarLayout的LayoutParams
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                //获取其中的Behavior
                final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                //设置拖动的监听器
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // The scroll views are switched on when a drag is checked.
                        scrollView.setNestedScrollingEnabled(true);
                        catalogScroll.setNestedScrollingEnabled(true);
                        contentScrollView.setNestedScrollingEnabled(true);
                        catalogScroll2.setNestedScrollingEnabled(true);
                        commentScrollView.setNestedScrollingEnabled(true);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Sets floatView and the action button to the same label, chosen from the lesson and the
     * course.
     */
    public void updateStudyButton(CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog, CollegeCurriculumDetailsBean.DatasBean course) {
        // Nothing changes while either argument is null.
        if (catalog != null && course != null) {
            // Paid and not bought: canTry 1 gives "开始试看", canTry 0 gives "加入学习", and any other
            // value leaves the labels as they were.
            if (course.getPrice() > 0.0 && course.getPurchased() == 0) {
                // canTry 1 means the lesson can be watched as a trial.
                if (catalog.getCanTry() == 1) {
                    floatView.setCenterTv("开始试看");
                    actionButtonText.setText("开始试看");

                } else if (catalog.getCanTry() == 0) {
                    floatView.setCenterTv("加入学习");
                    actionButtonText.setText("加入学习");
                }
            } else {
                // Bought or free: the label comes from the local study record, and a database
                // error is only printed.
                try {
                    // A record with a learning rate above 0 gives "继续学习"; a zero rate or no record
                    // gives "开始学习".
                    CollegeMyStudyLessonBean lessonBean = AppDataManager.getInstance().getMyStudyLessonById(catalog.getLessonId());
                    if (lessonBean != null) {
                        if (lessonBean.getLeaningRate() > 0) {
                            floatView.setCenterTv("继续学习");
                            actionButtonText.setText("继续学习");
                        } else {
                            floatView.setCenterTv("开始学习");
                            actionButtonText.setText("开始学习");
                        }
                    } else {
                        floatView.setCenterTv("开始学习");

                        actionButtonText.setText("开始学习");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
