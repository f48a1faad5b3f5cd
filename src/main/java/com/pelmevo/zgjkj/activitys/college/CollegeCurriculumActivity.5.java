package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.NestedListView;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.videoplayer.MediaPlayerHolder;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import java.util.List;

public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack,
        TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {
    /**
     * Static, so the flag is shared by all instances; releaseAudioPlayer resets it.
     */
    public static boolean audioPaused = false;
    private NestedListView catalogListView;
    private CollegeCatalogAdapter catalogAdapter;
    // 课程和目录相关变量
    private CollegeCurriculumDetailsBean curriculumDetails;
    private RelativeLayout contentLayout;
    private int courseId;
    private TextView courseTitle;
    private TextView priceLabel;
    private NestedScrollView scrollView;
    private TextView buyText;
    private LinearLayout bottomBar2;
    private LinearLayout collectLayout;
    private AppBarLayout appBarLayout;
    private LottieAnimationView audioAnimation;
    private RelativeLayout controlLayoutOne;
    private RelativeLayout controlLayoutTwo;
    private RelativeLayout bottomLayout;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;
    private int currentIndex;
    private Toolbar toolbar;
    private TextView actionButtonText;
    private ImageView playIcon;
    private LinearLayout actionLayout2;
    private LinearLayout infoLayout;
    private ImageView collectionIcon;
    private NestedScrollView catalogScroll;
    private ShareMenuPop shareMenu;
    private NestedScrollView contentScrollView;
    private NestedScrollView catalogScroll2;
    private ImageView audioPlaybackIcon;
    private int itemHeight;
    private int courseId2;
    private int accountId;
    private int catalogIndex2;
    private RelativeLayout bottomLeftLayout;
    private RelativeLayout bottomPanelLayout;
    private ShareMenuPop sharePopTwo;
    private int audioDurationSeconds;
    private LinearLayout coursewareLayout;
    private NestedScrollView commentScrollView;
    private MediaPlayer mediaPlayer;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private WeishuoPop weishuoPop;
    private TxVideoPlayerController videoPlayer;
    private VideoCenterStartView floatView;
    private RelativeLayout rootLayout;
    private LoadingView loadingView;
    private LoadingView loadingView2;
    private LinearLayout buttonLayout;
    private LinearLayout bottomBar3;
    private View headerView;
    // 课程信息
    private int lessonId = -1;
    private boolean giftFlag = false;
    private boolean exitDialogShown = false;


    /**
     * Key codes 0, 4 and 5 show the certification popup and report the key as handled. Any other
     * code returns false and shows nothing.
     */
    private boolean isExitKeyCode(int keyCode) {
        if (keyCode != 0 && keyCode != 4 && keyCode != 5) {
            return false;
        }
        showCertifyPopup(this);
        return true;
    }

    private void seekToPosition(int position) {
        seekMediaPlayer(position);
    }

    /**
     * 跳转到指定位置
     */
    private void seekMediaPlayer(int position) {
        // A local copy is taken so the null check and the seek use the same reference.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }


    /**
     * 切换课程收藏状态
     */
    private void toggleCollection(boolean isLogined) {
        // The request sends 2 when the course is currently collected and 1 otherwise. The local
        // flag is flipped only after a 200 response with a non-null body. curriculumDetails must
        // be non-null here, because the arguments read it.
        ApiRequests.updateLessonOpr(ApplicationData.app, new ResponseHandler() {
            @Override
            public void setSucces(int requestCode, Response result) {
                // Only responses for request code 143 are handled; others are ignored.
                if (143 == requestCode) {
                    int responseCode = result.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        BaseBean baseBean = (BaseBean) result.get();
                        if (baseBean != null) {
                            if(curriculumDetails!=null){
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
                                // The award dialog appears only when the new state is collected,
                                // not when collection is removed.
                                if(curriculumDetails.getCourse().getIscollection()){
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(),baseBean.getScoreTitle(),baseBean.getScoreChange(),baseBean.getUIType());
                                }
                            }
                            ToastUtils.showToast(ApplicationData.app, baseBean.getErrorMsg());
                        }
                    if(weishuoPop!=null){
                        weishuoPop.close();
                    }
                        // 根据需要决定是否关闭页面
                        if (!isLogined) {
                            // Only a call with isLogined false closes the page. onCollectionClick
                            // always passes true.
                            finish();
                        }
                    }
                }
            }

            @Override
            public void setFaild(int requestCode, Response<BaseBean> result, int responseCode) {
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
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "分享");
        // The popup is created before the catalog check and kept for later calls, even when this
        // call returns early.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this);
        }
        if (currentCatalog == null) {
            return;
        }
        // Sharing needs currentCatalog; without it nothing is shown.
        shareMenu.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), true, currentCatalog.getMiniProgramShareObject());
        shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String shareType) {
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
        // Logged-out users go to login with request code 3; logged-in users toggle collection
        // directly.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(this, 3);
        } else {
            toggleCollection(true);
        }
    }

    @Override
    public void onBackPressed2() {
        // The player is paused first. The page closes only if the course is collected; otherwise
        // the popup shows once, unless exitDialogShown is set. With no details loaded, nothing
        // else happens.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().pause();
        }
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
        startPlayback(currentCatalog);
    }

    @Override
    public void onAdBackClick() {
        finish();
    }

    @Override
    public void onShareTo(String type) {
        if (sharePopTwo == null) {
            sharePopTwo = new ShareMenuPop(this);
        }
        sharePopTwo.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String shareType) {
                ShareScoreHelper.shareScore(shareType, lessonId, 3, activity);
            }
        });
        // Unrecognized type values only replace the listener and share nothing.
        if ("weixin".equals(type)) {
            // WeChat uses the mini-program share object; the other targets use the plain four
            // share fields.
            sharePopTwo.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), currentCatalog.getMiniProgramShareObject());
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
        if (!UserSession.getInstance().isLogined()) {
            // Buy uses login request code 2, which keeps it apart from the code 3 used for collect
            // and playback.
            QuicklyLoginActivity.startForResult(this, 2);
        } else {
            openVipPage("http://www.vipportal.example/z/appvip/member.html?type=1");
        }
    }

    private void openVipPage(String urlString) {
        // The click is reported with lessonId before the VIP page opens in the browser activity.
        ReportEvent reportEvent = new ReportEvent("10012", String.valueOf(lessonId), "click", "vip_home", String.valueOf(lessonId));
        ReportSender.sendReport(reportEvent);
        Intent intent = new Intent(this, DefaultBrowserActivity.class);
        intent.putExtra("url", urlString);
        intent.putExtra("isVip", true);
        startActivity(intent);
    }

    @Override
    public void onVipBuyClick() {
        // true selects whole-course checkout, at the course price.
        goToCheckout(true, curriculumDetails.getCourse().getPrice());
    }

    @Override
    public void onStateChanged(int playState) {
        switch (playState) {
            case 0:
                // State 0 changes the UI only while the controller's top ad is hidden.
                if (!videoPlayer.getAdTopVisible()) {
                    updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                    floatView.setCenterTv(View.VISIBLE);
                    floatView.setCenterImg(R.drawable.xy_bfsp_1);
                    setupAppBarDrag();
                    exitAudioMode();
                }
                break;

            case 1:
                disableNestedScrolling();
                controlLayoutOne.setVisibility(View.VISIBLE);
                controlLayoutTwo.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);

                break;

            case 2:
                disableNestedScrolling();
                break;

            case 3:
                // State 3 switches to audio mode and shows the pause image. State 4 reverses this.
                enterAudioMode();
                floatView.setCenterImg(R.drawable.xy_ztsp_1);
                floatView.setCenterTv(View.GONE);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                break;

            case 4:
                exitAudioMode();
                floatView.setCenterTv(View.VISIBLE);
                floatView.setCenterImg(R.drawable.xy_bfsp_1);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                // These texts are set after updateStudyButton, so "继续学习" overrides whatever that
                // call put on the buttons.
                floatView.setCenterTv("继续学习");
                actionButtonText.setText("继续学习");

                break;

            case 7:
                floatView.setCenterImg(R.drawable.xy_bfsp_1);
                floatView.setCenterTv(View.VISIBLE);
                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                setupAppBarDrag();
                // Study time is uploaded before the study record; both read the player position.
                // The record takes whole seconds, e.g. 95,500 ms / 1000 = 95.
                uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
                uploadStudyRecord(courseId2, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000L));
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast("请连接网络");
                }
                if (UserSession.getInstance().isLogined()) {
                    // The lesson at catalogIndex2 is saved as completed before the index moves, so
                    // the saved entry is the one that just ended.
                    saveCompletedLesson(curriculumDetails.getCourse(),curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                    // Advances only while a next entry exists: with 5 entries, index 3 moves to 4,
                    // and index 4 takes the else branch.
                    if (catalogIndex2 < curriculumDetails.getCourse().getCatalog().size() - 1) {
                        catalogIndex2++; // 更新到下一个索引位置

                        // 检查课程状态和课程是否开始说
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!catalogList.get(catalogIndex2).isStartSay()) {
                                break;
                            }
                        }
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
                        // lessonId is updated before startPlayback, so later share scoring and
                        // study records use the new lesson.
                        lessonId = catalogList.get(catalogIndex2).getLessonId();
                        startPlayback(catalogList.get(catalogIndex2));

                        // 创建并保存播放历史
                        ReadHistoryBean book2 = new ReadHistoryBean();
                        // The history entry uses the lesson id and name with type 1 and the
                        // current wall-clock time.
                        book2.setId(catalogList.get(catalogIndex2).getLessonId());
                        book2.setName(catalogList.get(catalogIndex2).getLessonName());
                        book2.setType(1);
                        book2.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(book2);
                    } else {
                        // 已经是最后一首，更新UI状态
                        audioPlaybackIcon.setImageResource(R.drawable.xy_yp_ks);
                        playIcon.setImageResource(R.drawable.xy_bfsp_2);
                        audioAnimation.setMinFrame(0);
                        audioAnimation.setMaxFrame(0);
                        audioAnimation.setRepeatCount(0);
                        actionButtonText.setText("开始学习");
                    }
                } else {
                    // Without a login, playback does not advance. The login screen opens with
                    // request code 3, the same code the collect button uses.
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;

            default:
                break;
        }
    }

    private void disableNestedScrolling() {
        // Deferred with post so the behavior is read once the view is attached and laid out.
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

                        // These flags are cleared inside canDrag, so they take effect the first
                        // time the app bar asks whether it may be dragged.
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
        controlLayoutOne.setVisibility(View.VISIBLE);
        controlLayoutTwo.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) catalogListView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DeviceInfo.dpToPx(this, 170.0F)); // 设置底部间隔为170dp
        catalogListView.setLayoutParams(layoutParams);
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
                    // The offset is reset only when the bar is not already fully expanded.
                    if (currentOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        appBarLayout.setExpanded(true);
                    }
                }
            }
        });
        // The adapter is switched to learning mode before nested scrolling is locked and the
        // header views are hidden.
        catalogAdapter.setLearning(true);
        disableNestedScrolling();

        infoLayout.setVisibility(View.GONE);
        actionLayout2.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        videoPlayer.setList(false);
        // The controller's study message is shown when it is not empty; otherwise the default
        // "开始学习".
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
        controlLayoutOne.setVisibility(View.GONE);
        controlLayoutTwo.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        catalogAdapter.setLearning(false);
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
        if (curriculumDetails != null) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                // 如果当前是全屏状态则退出全屏，否则暂停播放
                if (VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                    VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                    return;
                } else {
                    // The player is paused only while it is playing or buffering.
                    if (VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying() || VideoPlayerManager.getInstance().getCurrentPlayer().isBufferingPlaying()) {
                        VideoPlayerManager.getInstance().getCurrentPlayer().pause();
                    }
                }
            }
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                // 保存当前播放进度
                saveLessonProgress(curriculumDetails.getCourse(), catalogList.get(currentIndex));
                // 暂停当前播放
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
            // For an uncollected course, the first back press shows the popup and goes no further.
            if (!curriculumDetails.getCourse().getIscollection()) {
                if (!exitDialogShown) {
                    weishuoPop.show(rootLayout);
                    return;
                }
            }
        }

        super.onBackPressed();
    }


    private void releaseAudioPlayer() {
        // Clears the shared pause flag whenever the player is torn down.
        audioPaused = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The holder is always updated, also when there was no player, so it never keeps a
        // released instance.
        MediaPlayerHolder.getInstance().setMediaPlayer(mediaPlayer);
    }

    @Override
    public void onPause() {
        // super runs first; only a video that is playing gets paused.
        super.onPause();
        Log.d("TAG", "课程播放页面：onPause");
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uploads happen only when course details are loaded.
        if (curriculumDetails != null && curriculumDetails.getCourse() != null) {
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null && catalogList != null && catalogList.get(currentIndex) != null) {
                    CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog = catalogList.get(currentIndex);
                    // audioDurationSeconds is converted to ms for the upload, e.g. 300 s becomes
                    // 300,000.
                    uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getCurrentPosition());
                    // A record is sent only after playback has moved past zero. It takes whole
                    // seconds, e.g. 61,800 ms becomes 61.
                    if (mediaPlayer.getCurrentPosition() > 0) {
                        uploadStudyRecord(courseId2, currentCatalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
                    }
                }
            } else if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                // The video branch uploads the controller's position with no zero check.
                uploadStudyTime(accountId, itemHeight, courseId2, courseId, currentCatalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
                uploadStudyRecord(courseId2, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000L));
            }
        }
    }

    /**
     * 跳转到支付页面
     */
    public void goToCheckout(boolean b, double price) {
        // Course checkout sends flag 12 for a gift or 7 otherwise, with courseId. Lesson checkout
        // sends flag 8 with lessonId. The result comes back under request code 32.
        if (UserSession.getInstance().isLogined()) {
            Intent intent = new Intent();
            intent.putExtra("price", price);
            if (b) {
                if (giftFlag) {
                    intent.putExtra("falg", 12);
                } else {
                    intent.putExtra("falg", 7);
                }
                intent.putExtra("id", courseId);
            } else {
                intent.putExtra("falg", 8);
                intent.putExtra("id", lessonId);
            }

            intent.setClass(CollegeCurriculumActivity.this, CheckstandActivity.class);
            startActivityForResult(intent, 32);
        } else {
            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
        }
        // giftFlag is cleared on every call, also when login is required, so a gift choice never
        // carries over to a later checkout.
        giftFlag = false;
    }
}
