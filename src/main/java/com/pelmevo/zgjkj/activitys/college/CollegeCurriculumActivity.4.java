package com.pelmevo.zgjkj.activitys.college;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.adapters.RelateAdapter;
import com.pelmevo.zgjkj.adapters.XitiAdapter;
import com.pelmevo.zgjkj.beans.MyStudyClassListBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.NestedListView;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeDetailKejianMainView2;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.JiangShiPingFenView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Course detail screen that hosts both the video player and the audio bar, and also listens to
 * MediaPlayer completion and to the player controller's callbacks, mode changes and state changes.
 */
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener,
        CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack,
        TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {

    private NestedListView catalogListView;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private RelativeLayout noneIssueLayout;
    private TextView titleText;
    private TextView buyCountText;
    private TextView priceText;
    private ImageView detailsIcon;
    private ProgressWebView checkoutWebView;
    private TextView originalPriceText;
    private LinearLayout actionLayout;
    private NestedScrollView webScrollView;
    private TextView infoText;
    private LinearLayout recommendTab;
    private TextView recommendTabText;
    private View recommendTabLine;
    private LinearLayout xitiTab;
    private TextView xitiTabText;
    private View xitiTabLine;
    private AppBarLayout appbar;
    private int appbarHeight;
    private int randomNum;
    private LottieAnimationView playTopAnimation;
    private RelativeLayout playerLayout;
    private RelativeLayout playerLayout2;
    private RelativeLayout xitiTipLayout;
    private LinearLayout titleBackLayout;
    private TextView tvXitiTijiao;
    private LinearLayout answeringLayout;
    private LinearLayout answerResultLayout;
    private ImageView resultImage;
    private TextView resultText;
    private CustomHeader lecturerHeader;
    private TextView lecturerName;
    private TextView userTypeText;
    private TextView lectureUnit;
    private TextView lectureFans;
    private CustomGuanzhuView followView;
    private int toolbarHeight;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView backImage;
    private ImageView moreImage;
    private ImageView playTopImage;
    private LinearLayout backLayout;
    private LinearLayout shareLayout;
    private LinearLayout outCollectionLayout;
    private ImageView outCollectionImage;
    private NestedScrollView listScrollView;
    private SwipeMenuRecyclerView relateRecyclerView;
    private SwipeMenuRecyclerView xitiRecyclerView;
    /**
     * 相关课程
     **/
    private RelateAdapter collegeAdapter;
    private XitiAdapter curriculumAdapter;
    private NestedScrollView relScrollView;
    private NestedScrollView xitiScrollView;
    private TextView audioTitle;
    private ImageView audioTitleImage;
    private ImageView audioPrevious;
    private ImageView audioPlay;
    private ImageView audioNext;
    private RelativeLayout audioLayout;
    private TextView collegeNumText;
    private RecyclerView commentsRecyclerView;
    private LinearLayout noCommentsLayout;
    private TextView xuanyaoButton;
    private SuperLikeLayout superLikeLayout;
    private JiangShiPingFenView pingfenview;
    private CustomHeader commentHeader;
    private TextView bottomInfoText;
    private RelativeLayout hongbaoLayout;
    private LottieAnimationView hongbaoAnimation;
    private TextView hongbaoText;
    private RelativeLayout bottomBarLayout;
    private LinearLayout buyLayout;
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
    private NestedScrollView kejianScrollView;
    private RelativeLayout kejianContentLayout;
    /**
     * 知识点
     **/
    private CollegeDetailKejianMainView2 attachmentView;
    private MediaPlayer mediaPlayer;
    private WeishuoPop weishuoPop;
    private TxVideoPlayerController videPlayerController;
    private VideoCenterStartView floatView;
    private RelativeLayout contentLayout;
    protected LoadingView loadingView;
    protected LoadingView loadingView2;
    private TextView summaryText;
    private LinearLayout lecturerTab;
    private TextView lecturerTabText;
    private View lecturerTabLine;
    private LinearLayout catalogTab;
    private TextView catalogTabText;
    private View catalogTabLine;
    /**
     * Stays -1 until a lesson is chosen; the attachment retry listener passes whatever value it
     * holds at that moment.
     */
    private int lessonId = -1;
    /**
     * Set to the appbar height minus the toolbar height; it stays 0 until the offset listener
     * measures both.
     */
    private int scrollRange = 0;
    /**
     * Playback speed options, filled once in initViews in display order.
     */
    private final List<MyStudyClassListBean> beiSuList = new ArrayList<>();
    /**
     * Passed to the player controller as its seek setting during initViews, so it is true at that
     * point.
     */
    private boolean isEnabled = true;
    /**
     * Set when either button of the collection popup acts on the user's choice.
     */
    private boolean popHandled = false;

    /**
     * Looks up and wires every view. The callbacks registered here read fields that are only
     * assigned further down, such as floatView and playTopAnimation, so none of them may fire
     * before this method returns.
     */
    private void initViews() {
        weishuoPop = new WeishuoPop(this);
        // The popup shows this fixed text and is put in collection mode before its listener is
        // attached.
        weishuoPop.setContent("\u6536\u85cf\u540e\uff0c\u53ef\u5728\"\u6211\u7684\u6536\u85cf\"\u5feb\u901f\u627e\u5230\u8be5\u8bfe\u7a0b");
        weishuoPop.setCollection();
        weishuoPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button button) {
                // Marked as handled before finish(), so any later check of popHandled sees the
                // choice already made.
                CollegeCurriculumActivity.this.popHandled = true;
                CollegeCurriculumActivity.this.weishuoPop.close();
                // Audio is paused and the current video player released before leaving, so
                // playback does not continue past finish().
                if (CollegeCurriculumActivity.this.mediaPlayer != null) {
                    CollegeCurriculumActivity.this.mediaPlayer.pause();
                }
                if (VideoPlayerManager.instance().getCurrentPlayer() != null) {
                    VideoPlayerManager.instance().getCurrentPlayer().release();
                }
                CollegeCurriculumActivity.this.finish();
            }

            @Override
            public void rightBtnClick(Button button) {
                // A guest is sent to login with request code 3 and popHandled stays false, so the
                // popup still counts as unanswered. Only a logged-in user collects the course
                // here.
                if (!UserSession.getInstance().isLogin()) {
                    QuicklyLoginActivity.start(CollegeCurriculumActivity.this, 3);
                } else {
                    CollegeCurriculumActivity.this.popHandled = true;
                    CollegeCurriculumActivity.this.collectCourse(false);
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
        playerLayout = (RelativeLayout) findViewById(R.id.rl_p);
        playerLayout2 = (RelativeLayout) findViewById(R.id.rl_p2);
        xitiTipLayout = (RelativeLayout) findViewById(R.id.rl_xitip2);
        rl_ugc = (RelativeLayout) findViewById(R.id.rl_ugc);
        rl_ugc.setOnClickListener(this);
        answeringLayout = (LinearLayout) findViewById(R.id.xiti_zuoda_view);
        answerResultLayout = (LinearLayout) findViewById(R.id.xiti_jieguo_view);
        resultText = (TextView) findViewById(R.id.xiti_jieguo_text);
        resultImage = (ImageView) findViewById(R.id.xiti_jieguo_image);
        ((TextView) findViewById(R.id.xiti_jieguo_btn)).setOnClickListener(this);
        infoText = (TextView) findViewById(2131299345);
        ((LinearLayout) findViewById(R.id.ll_play_top)).setOnClickListener(this);
        webScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_web);
        listScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_list);
        relScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_rel);
        xitiScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_xiti);
        kejianScrollView = (NestedScrollView) findViewById(R.id.ss_college_curriculum_kejian);
        kejianContentLayout = (RelativeLayout) findViewById(R.id.rl_kejianp2);
        // Second loading view, for the attachment area only. Its retry reloads attachments for the
        // current lessonId, which may still be -1.
        loadingView2 = new LoadingView(this);
        loadingView2.setLoadingViewState(1);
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
        checkoutWebView = (ProgressWebView) findViewById(R.id.activity_college_curriculum_web);
        checkoutWebView.setProgressbar(1);
        titleText = (TextView) findViewById(R.id.tv_college_details_titel);
        buyCountText = (TextView) findViewById(R.id.tv_buy_and_count);
        priceText = (TextView) findViewById(R.id.tv_college_details_price);
        originalPriceText = (TextView) findViewById(R.id.tv_college_details_price_1);
        collegeNumText = (TextView) findViewById(R.id.tv_college_num);
        detailsIcon = (ImageView) findViewById(R.id.iv_college_details_icon);
        ((LinearLayout) findViewById(R.id.ll_college_details_vip)).setOnClickListener(this);
        // Numeric view ids are used as they stand.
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
        // Main loading view covering the content area, shown before any course data exists.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        contentLayout.addView(loadingView);
        videPlayerController = (TxVideoPlayerController) findViewById(R.id.video_player);
        videPlayerController.setShareImageIcon(R.drawable.icon_wzxq_more_white);
        videPlayerController.setShowCollection(true);
        videPlayerController.setControllerViewCallBack(new TxVideoPlayerController.ControllerViewCallBack() {
            @Override
            public void onPlayViewClick(View view) {
                // A course whose getNeedLogin() is 2 goes through needLoginIntercept first. When
                // that returns true, the click stops here and no play event is reported.
                if (CollegeCurriculumActivity.this.curriculumDetails != null
                        && CollegeCurriculumActivity.this.curriculumDetails.getCourse().getNeedLogin() == 2) {
                    int level = UserSession.getInstance().getUserLevel();
                    if (CollegeCurriculumActivity.this.needLoginIntercept(level)) {
                        return;
                    }
                }
                // floatView is created after this callback is registered, so it can be null if a
                // click arrives earlier.
                if (CollegeCurriculumActivity.this.floatView != null) {
                    String studuyMessage = CollegeCurriculumActivity.this.floatView.getStuduyMessage();
                    // Reports the play event only for these three button labels. Any other label
                    // reports nothing.
                    if ("\u5f00\u59cb\u5b66\u4e60".equals(studuyMessage)
                            || "\u52a0\u5165\u5b66\u4e60".equals(studuyMessage)
                            || "\u5f00\u59cb\u8bd5\u770b".equals(studuyMessage)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("CourseDetailsPlayBtn", studuyMessage);
                        EventReporter.onEvent(CollegeCurriculumActivity.this.getApplicationContext(),
                                EventReporter.Events.COURSE_DETAILS_PLAY, map);
                    }
                }
            }

            @Override
            public void onShareViewClick(View view) {}

            @Override
            public void onCollectionViewClick(View view) {}
        });
        // isEnabled is still at its initial true here.
        videPlayerController.setEnableSeek(isEnabled);
        videPlayerController.setList(false);
        videPlayerController.setControllerCallBack(this);
        // Built before the state and mode listeners are registered, so those listeners can already
        // reach it.
        floatView = new VideoCenterStartView(this);
        videPlayerController.setVideoStateChange(this);
        videPlayerController.setVideoModeChange(this);
        // 标签切换列表
        lecturerTab = (LinearLayout) findViewById(R.id.ll_lecturer);
        lecturerTabText = (TextView) findViewById(R.id.tv_lecturer);
        lecturerTabLine = findViewById(R.id.view_lecturer);
        catalogTab = (LinearLayout) findViewById(R.id.ll_catalog);
        catalogTabText = (TextView) findViewById(R.id.tv_catalog);
        catalogTabLine = findViewById(R.id.view_catalog);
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
        attachmentView = (CollegeDetailKejianMainView2) findViewById(R.id.attachmentView);
        catalogListView = (NestedListView) findViewById(R.id.lv_catalog);
        LoadingView noneIssueLoading = new LoadingView(this);
        noneIssueLoading.setLoadingViewState(1);
        noneIssueLayout = (RelativeLayout) findViewById(R.id.rl_none_issue);
        noneIssueLayout.addView(noneIssueLoading);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout)).setTitleEnabled(false);
        initTabViews();
        appbar = (AppBarLayout) findViewById(R.id.app_bar);
        // 允许直接拖动 AppBarLayout
        appbar.post(new Runnable() {
            @Override
            public void run() {
                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) CollegeCurriculumActivity.this.appbar.getLayoutParams())
                        .getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout layout) {
                        // Always true, so the appbar can be dragged directly, even when the touch
                        // does not start on a scrolling child.
                        return true;
                    }
                });
            }
        });
        // Each tab's scroll view hands its scroll to the collapsing appbar.
        listScrollView.setNestedScrollingEnabled(true);
        webScrollView.setNestedScrollingEnabled(true);
        relScrollView.setNestedScrollingEnabled(true);
        xitiScrollView.setNestedScrollingEnabled(true);
        kejianScrollView.setNestedScrollingEnabled(true);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        moreImage = (ImageView) findViewById(R.id.tv_subscrib_click);
        toolbarTitle = (TextView) findViewById(R.id.tv_high_details_name);
        backImage = (ImageView) findViewById(R.id.iv_back_n);
        playTopImage = (ImageView) findViewById(R.id.iv_play_top);
        playTopImage.setOnClickListener(this);
        backLayout = (LinearLayout) findViewById(R.id.ll_back1);
        backLayout.setOnClickListener(this);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share1);
        shareLayout.setOnClickListener(this);
        outCollectionLayout = (LinearLayout) findViewById(R.id.out_ll_collection);
        outCollectionLayout.setOnClickListener(this);
        outCollectionImage = (ImageView) findViewById(R.id.out_collection);
        outCollectionImage.setOnClickListener(this);
        // 随折叠程度渐变标题栏
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // At offset 0 the appbar is fully expanded, so its measured height is the full
                // height. For example, 600 - 150 gives a scrollRange of 450.
                if (verticalOffset == 0) {
                    CollegeCurriculumActivity.this.appbarHeight = layout.getMeasuredHeight();
                    CollegeCurriculumActivity activity = CollegeCurriculumActivity.this;
                    activity.toolbarHeight = activity.toolbar.getMeasuredHeight();
                    CollegeCurriculumActivity activity1 = CollegeCurriculumActivity.this;
                    activity1.scrollRange = activity1.appbarHeight - CollegeCurriculumActivity.this.toolbarHeight;
                }
                // Covers a first callback that does not arrive at offset 0, so scrollRange is not
                // left at 0.
                if (CollegeCurriculumActivity.this.appbarHeight == 0) {
                    CollegeCurriculumActivity.this.appbarHeight = layout.getMeasuredHeight();
                    CollegeCurriculumActivity activity = CollegeCurriculumActivity.this;
                    activity.toolbarHeight = activity.toolbar.getMeasuredHeight();
                    CollegeCurriculumActivity activity1 = CollegeCurriculumActivity.this;
                    activity1.scrollRange = activity1.appbarHeight - CollegeCurriculumActivity.this.toolbarHeight;
                }
                CollegeCurriculumActivity.this.toolbar.setVisibility(View.VISIBLE);
                // Fully collapsed: solid white bar with dark icons. When scrollRange is 0, this
                // branch is always taken, so the division below never runs with a zero divisor.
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
                    CollegeCurriculumActivity.this.playTopImage.setVisibility(View.VISIBLE);
                    if (CollegeCurriculumActivity.this.curriculumDetails != null
                            && CollegeCurriculumActivity.this.curriculumDetails.getCourse() != null
                            && "audio".equals(CollegeCurriculumActivity.this.curriculumDetails.getCourse().getCourseType())) {
                        // The top play animation is shown only for audio courses.
                        CollegeCurriculumActivity.this.playTopAnimation.setVisibility(View.VISIBLE);
                    }
                    if (CollegeCurriculumActivity.this.outCollectionLayout.getVisibility() == View.VISIBLE) {
                        CollegeCurriculumActivity.this.outCollectionLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Collapse fraction. With scrollRange 450 and offset -150 it is about 0.33,
                    // giving an alpha of (int)(0.33 * 255) = 85.
                    float fraction = Math.abs(verticalOffset) * 1.0F / CollegeCurriculumActivity.this.scrollRange;
                    // alphaHex must be exactly two hex digits, because "#" + alphaHex + "FFFFFF"
                    // is read by Color.parseColor as #AARRGGBB.
                    String alphaHex = AlphaUtil.toHex((int) (Math.abs(verticalOffset)
                            / Float.parseFloat("" + CollegeCurriculumActivity.this.scrollRange) * 255.0F));
                    CollegeCurriculumActivity.this.toolbar.setBackgroundColor(Color.parseColor("#" + alphaHex + "FFFFFF"));
                    CollegeCurriculumActivity.this.toolbarTitle.setTextColor(Color.parseColor("#" + alphaHex + "333333"));
                    CollegeCurriculumActivity.this.backImage.setImageResource(R.drawable.back_white);
                    CollegeCurriculumActivity.this.moreImage.setImageResource(R.drawable.icon_wzxq_more_white);
                    CollegeCurriculumActivity.this.playTopImage.setVisibility(View.INVISIBLE);
                    // Nothing below runs until the course details have loaded.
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
                            // The collection button fades out as the bar fades in. With fraction
                            // 0.33 its alpha is 0.67.
                            float alpha = 1.0F - fraction;
                            collectionLayout.setAlpha(alpha);
                            CollegeCurriculumActivity.this.outCollectionImage.setAlpha(alpha);
                            CollegeCurriculumActivity.this.playTopAnimation.setVisibility(View.INVISIBLE);
                        } else {
                            CollegeCurriculumActivity.this.outCollectionLayout.setVisibility(View.GONE);
                            // For non-audio courses the toolbar is hidden entirely while the
                            // appbar is fully expanded.
                            if (verticalOffset == 0) {
                                CollegeCurriculumActivity.this.toolbar.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        // Assigned after the offset listener that uses it, so that listener depends on no offset
        // callback arriving before this line.
        playTopAnimation = (LottieAnimationView) findViewById(R.id.lav_play_top);
        playTopAnimation.setImageAssetsFolder("lottie/img/");
        playTopAnimation.setAnimation("lottie/audio_play.json");
        audioTitle = (TextView) findViewById(R.id.tv_audio_titel);
        audioTitleImage = (ImageView) findViewById(R.id.iv_audio_titel);
        audioPrevious = (ImageView) findViewById(R.id.iv_left_audio);
        audioPrevious.setOnClickListener(this);
        audioPlay = (ImageView) findViewById(R.id.iv_m_audio);
        audioPlay.setOnClickListener(this);
        audioNext = (ImageView) findViewById(R.id.iv_right_audio);
        audioNext.setOnClickListener(this);
        audioLayout = (RelativeLayout) findViewById(R.id.rl_audio);
        titleBackLayout = (LinearLayout) findViewById(R.id.tipic_detail_title_layout_back);
        // 随机选取音频背景色
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            randomNum = random.nextInt(20);
        }
        audioLayout.setBackgroundColor(Color.parseColor(gradientColors[randomNum]));
        // Reads the stored flag before setting it to true. Only the first screen opened after the
        // flag is cleared passes false; every later one passes true.
        videPlayerController.setGonShare(ApplicationData.instance.preferences.getBoolean("is_video_share", false));
        ApplicationData.instance.preferences.put("is_video_share", true);
        actionEntryLayout = (LinearLayout) findViewById(2131297857);
        actionEntryLayout.setOnClickListener(this);
        followView = (CustomGuanzhuView) findViewById(R.id.tv_zhongshuo_follow);
        lecturerHeader = (CustomHeader) findViewById(R.id.customheader);
        lecturerName = (TextView) findViewById(R.id.tv_zhongshuo_name);
        userTypeText = (TextView) findViewById(R.id.tv_user_type);
        lectureUnit = (TextView) findViewById(R.id.tv_zhongshuo_unit);
        lectureFans = (TextView) findViewById(R.id.tv_zhongshuo_fensi);
        ((RelativeLayout) findViewById(R.id.rl_zhongshuo_follow)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_beisu)).setOnClickListener(this);
        speedText = (TextView) findViewById(R.id.tv_beisu);
        commentsRecyclerView = (RecyclerView) findViewById(R.id.comments_list);
        // Nested scrolling is off so the comment list scrolls with its enclosing scroll view
        // instead of on its own.
        commentsRecyclerView.setNestedScrollingEnabled(false);
        commentsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        noCommentsLayout = (LinearLayout) findViewById(R.id.ll_no_comment);
        noCommentsLayout.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_college_pinglun)).setOnClickListener(this);
        xuanyaoButton = (TextView) findViewById(R.id.xiti_xuanyao_btn);
        xuanyaoButton.setOnClickListener(this);
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        // The like effect needs its provider set before any like animation is triggered.
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        pingfenview = (JiangShiPingFenView) findViewById(R.id.zhuanyezhi_pingfne_view);
        ((RelativeLayout) findViewById(R.id.rl_college_pl)).setOnClickListener(this);
        commentHeader = (CustomHeader) findViewById(R.id.pinglun_customheader);
        hongbaoLayout = (RelativeLayout) findViewById(R.id.rl_hongbao);
        hongbaoLayout.setOnClickListener(this);
        hongbaoAnimation = (LottieAnimationView) findViewById(R.id.iv_hongbao);
        hongbaoText = (TextView) findViewById(R.id.tv_hongbao);
    }
}
