package com.pelmevo.zgjkj.activitys.college;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.CollegeCommentActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.MyStudyClassListBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.CollegeCardHelper;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Course detail screen for audio and video lessons. One click listener handles the whole screen,
 * including catalog items, playback controls, comments, purchase and VIP entry points. The player
 * controller callbacks are declared on the class.
 */
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {
    private CollegeCatalogAdapter catalogAdapter;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private int courseId;
    private TextView headerTitle;
    private ImageView headerImage;
    private String contentText;
    private ProgressWebView progressWebView;
    private CollegeCurriculumDetailsBean.DatasBean courseData;
    private TextView infoText;
    private LinearLayout infoLayout;
    private TextView statusText;
    private LottieAnimationView audioAnimation;
    private LinearLayout answerResultLayout, answerResultLayout2;
    private boolean currentLessonStarted;
    private NewCommentDialogFragment commentDialog;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;
    private int currentIndex;
    private TextView actionButtonText;
    private ImageView playIcon;
    private ImageView pauseIcon;
    private FragmentManager fragmentManager;
    private NewsDetailsBean.NewsDetailsData newsDetails;
    private WaitingPop waitingPop;
    private RelativeLayout redPacketLayout;
    private int catalogIndex2;
    private TextView speedText;
    private MediaPlayer mediaPlayer;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private WeishuoPop weishuoPop;
    private TxVideoPlayerController videoPlayer;
    private VideoCenterStartView videoCenterStartView;
    private RelativeLayout rootLayout;
    private LoadingView loadingView;
    private View headerView;
    private LinearLayout bottomLayout;
    private TextView bottomText;
    /**
     * -1 until a lesson is picked. Afterwards it holds the id of the lesson last started or
     * chosen, and read-history entries reuse it.
     */
    private int lessonId = -1;
    /**
     * Records how the last audio lesson was reached: 3 from the catalog, 2 from the previous
     * button, 1 from the next button. It stays 0 before any of these.
     */
    private int playMode = 0;
    private boolean giftFlag = false;
    /**
     * Speed options shown in the speed dialog. The entry with isSelect true is drawn in blue, and
     * a tap in the dialog moves that flag.
     */
    private final List<MyStudyClassListBean> speedList = new ArrayList();
    /**
     * Starts at normal speed and is replaced only when a speed is picked while an audio player
     * exists.
     */
    private float playbackSpeed = 1.0F;
    /**
     * While false, backing out of an uncollected course shows the prompt popup instead of leaving.
     */
    private boolean exitDialogShown = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share1:
                share();
                break;
            case R.id.ll_all_liangdian:
                if (StringUtils.isNotEmpty(currentCatalog.getActionUrl())) {
                    DeepLinkRouter.route(this, currentCatalog.getActionUrl());
                }
                break;
            case R.id.tv_practice:
                //练题
                DeepLinkRouter.route(this, currentCatalog.getPracticeUrl());
                break;
            // Tapping a catalog row's try button. The row's CatalogBean arrives through the view
            // tag, so the row must have been tagged before this runs.
            case R.id.rl_try_button:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // Audio courses check "started" only when purchased is 1. The video branch below
                // checks it for every course and returns without a toast.
                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    //音频
                    if (UserSession.getInstance().isLogined()) {
                        currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!currentCatalog.isStartSay()) {
                                ToastUtils.showToast("本节未开播");
                                return;
                            }
                        }
                        // indexTag is 1-based and currentIndex is 0-based. For example, tag 3
                        // gives index 2, which the previous and next buttons then step from.
                        currentIndex = (currentCatalog.getIndexTag() - 1);
                        playMode = 3;
                        // A lesson whose selected flag is 1 is already loaded, so it is not
                        // restarted, and lessonId keeps its current value for the history entry.
                        if (currentCatalog.getSelected() != 1) {
                            lessonId = currentCatalog.getLessonId();
                            startPlayback(currentCatalog);
                        }
                        // A read-history entry is written on every tap that passes the checks,
                        // even when playback was not restarted.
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
                    currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                    if (!currentCatalog.isStartSay()) {
                        return;
                    }
                    catalogIndex2 = (currentCatalog.getIndexTag() - 1);
                    if (UserSession.getInstance().isLogined()) {
                        // Tapping the lesson that is already selected only toggles pause and
                        // resume. It never reloads the source.
                        if (currentCatalog.getSelected() == 1) {
                            if (videoPlayer.isPlaying()) {
                                videoPlayer.pause();
                            } else {
                                videoPlayer.restart();
                            }
                        } else {
                            if (currentCatalog.getSelected() == 0) {
                                // currentCatalog is read from the tag again after onVideoPlay, so
                                // the steps below act on the tapped row whatever onVideoPlay did
                                // to the field.
                                onVideoPlay(videoPlayer);
                                currentCatalog = (CollegeCurriculumDetailsBean.DatasBean.CatalogBean) v.getTag();
                                if (currentCatalog.getSelected() != 1) {
                                    lessonId = currentCatalog.getLessonId();
                                    // Download state 2 is the only case where a local file path is
                                    // built and played. Any other state goes through
                                    // startPlayback.
                                    if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(), courseId, lessonId) == 2) {
                                        // 获得视频连接
                                        String path = VideoDownloader.getDownloadDir() + VideoDownloader.getFileName(UserSession.getInstance().getMemcard(), courseId, lessonId);
                                        // The adapter's highlight, the cover image and the study
                                        // button are updated before setUp, so the screen reflects
                                        // the new lesson even if the path is empty.
                                        catalogAdapter.setSelectedLessonId(lessonId);
                                        videoPlayer.showNetworkHint();
                                        CollegeMyStudyLessonBean collegeMyStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                        Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                                        SignUtils.sign("" + lessonId).toString();
                                        // The signed form of the lesson id is stored under
                                        // "lessonKey" in shared preferences before local playback
                                        // starts.
                                        ApplicationData.instance.sharedPrefs.put("lessonKey", (Object) SignUtils.sign("" + lessonId));
                                        updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                                        if (!TextUtils.isEmpty(path)) {
                                            videoPlayer.setUp(path);
                                        }
                                        // With a saved study record, the player is moved to the
                                        // stored rate divided by 1000. Integer division drops the
                                        // rest, so 90500 becomes 90. Without a record, playback
                                        // starts from the center start button.
                                        if (collegeMyStudyLessonBean != null) {
                                            int rate = (collegeMyStudyLessonBean.getLeaningRate().intValue() / 1000);
                                            videoPlayer.onPlayStateChanged(rate);
                                        } else {
                                            videoPlayer.getmCenterStart().performClick();
                                        }
                                    } else {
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
            // Back handling. A collected course leaves at once. An uncollected one first shows the
            // prompt popup, and leaves only once exitDialogShown is true.
            case R.id.ll_back1:
                if (curriculumDetails != null) {
                    if (curriculumDetails.getCourse() == null) {
                        return;
                    }
                    //是否已经收藏
                    if (curriculumDetails.getCourse().getIscollection()) {
                        //音频
                        if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                            // Audio courses finish directly and skip saving study progress.
                            finish();
                        } else {
                            //视频全屏状态
                            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null
                                    && VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                                VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                                return;
                            }
                            // Progress is saved before onAdBackClick so the lesson position is
                            // written while currentCatalog still refers to it.
                            saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                            onAdBackClick();
                        }
                    } else {
                        if (!exitDialogShown) {
                            //音频
                            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                                //暂停播放
                                if (mediaPlayer != null) {
                                    mediaPlayer.pause();
                                }
                            }
                            weishuoPop.show(rootLayout);
                        } else {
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
                                saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                                onAdBackClick();
                            }
                        }
                    }
                } else {
                    // If details never loaded, back goes straight to onAdBackClick with nothing to
                    // save.
                    onAdBackClick();
                }
                break;
            // Previous audio lesson. It uses the same gates as the next button: login check,
            // course present, member-type rule when needLogin is 2, then the VIP rule for
            // exclusive courses.
            case R.id.iv_left_audio:
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    // When needLogin is 2, isExitKeyCode decides from the member type whether the
                    // click stops here.
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        if (isExitKeyCode(UserSession.getInstance().getMembertype())) {
                            return;
                        }
                    }
                }
                if (UserSession.getInstance().isLogined()) {
                    // Exclusive courses open the VIP page unless vipTag is 5.
                    if (curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipTag() != 5) {
                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                        } else {
                            openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                        }
                        return;
                    }
                    int action = 2;
                    playMode = action;
                    // The previous lesson is the catalog entry just before currentIndex. For
                    // example, currentIndex 2 plays entry 1. This requires currentIndex to be at
                    // least 1 and catalogList to be loaded.
                    int prev = (currentIndex - 1);
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        if (!catalogList.get(prev).isStartSay()) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }

                    }
                    // lessonId is updated before startPlayback, so the new lesson's id is current
                    // when playback begins.
                    lessonId = catalogList.get(prev).getLessonId();
                    startPlayback(catalogList.get(prev));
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
            // Play and pause for the current audio lesson.
            case R.id.iv_m_audio:
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                if (curriculumDetails != null) {
                    if (curriculumDetails.getCourse().getNeedLogin() == 2) {
                        // For this button the needLogin 2 rule is written out: only member types 1
                        // and 2 may continue, and any other type gets the certify popup.
                        int status = UserSession.getInstance().getMembertype();
                        if (!(status == 1 || status == 2)) {
                            showCertifyPopup(CollegeCurriculumActivity.this);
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
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        // Purchased courses block playback of a lesson that has not started.
                        // currentLessonStarted holds that state for the current lesson.
                        if (!currentLessonStarted) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }
                    }
                    // With no player yet, the first tap starts the current lesson and records
                    // history instead of toggling.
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
                    // MediaPlayer.isPlaying throws IllegalStateException in an invalid state. The
                    // catch keeps the click from crashing and leaves the icons unchanged.
                    try {
                        if (mediaPlayer.isPlaying()) {
                            pauseIcon.setImageResource(R.drawable.xy_yp_ks);
                            playIcon.setImageResource(R.drawable.xy_bfsp_2);
                            // Min and max frame 0 with repeat count 0 hold the animation on its
                            // first frame while paused.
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
                            // Repeat count -1 loops the playing animation until the pause branch
                            // stops it.
                            audioAnimation.setRepeatCount(-1);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("播放中");
                            playAudio();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }
                break;
            // Next audio lesson. It mirrors the previous button, with playMode 1.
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
                    // The next lesson is the entry just after currentIndex. For example,
                    // currentIndex 2 plays entry 3, so currentIndex must stay below the last
                    // index.
                    int next = (currentIndex + 1);
                    if (curriculumDetails.getCourse().getPurchased() == 1) {
                        if (!catalogList.get(next).isStartSay()) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }
                    }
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
            // Speed picker. One option is added per speedList entry, in list order.
            case R.id.ll_beisu:
                com.bitter.copyiosdialog.ActionSheetDialog bb = new com.bitter.copyiosdialog.ActionSheetDialog(CollegeCurriculumActivity.this).builder();
                if (speedList.size() > 0) {

                    for (int i = 0; i < speedList.size(); i++) {
                        int finalI3 = i;
                        bb.addSheetItem(speedList.get(finalI3).getName(), speedList.get(finalI3).isSelect() ? com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue : com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The speed is applied only when an audio player exists. The
                                // selection marks below are updated either way.
                                if (mediaPlayer != null) {
                                    // The code treats "which" as 1-based against speedList, so
                                    // which 1 is speedList entry 0.
                                    if ("正常倍速".equals(speedList.get(which - 1).getName())) {
                                        playbackSpeed = 1;
                                        setPlaybackSpeed(playbackSpeed);
                                    } else {
                                        // Every label other than "正常倍速" must be a plain number.
                                        // For example, "1.5" becomes 1.5f, and Float.parseFloat
                                        // throws on anything else.
                                        String speedStr = speedList.get(which - 1).getName();
                                        playbackSpeed = Float.parseFloat(speedStr);
                                        setPlaybackSpeed(playbackSpeed);
                                    }
                                }
                                for (int j = 0; j < speedList.size(); j++) {
                                    // Exactly one entry ends up selected, and its label is shown
                                    // as "X" plus the label, for example "X1.5". "正常倍速" shows
                                    // "X1.0".
                                    if (j == (which - 1)) {
                                        speedList.get(j).setSelect(true);
                                        if ("正常倍速".equals(speedList.get(which - 1).getName())) {
                                            speedText.setText("X1.0");
                                        } else {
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
                bb.a("播放倍速");
                bb.show();
                break;
            // Top play control. It uses the same gates as the audio buttons, then branches on
            // course type.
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
                    if (UserSession.getInstance().isLogined()) {
                        // With no player yet, the first tap starts the current lesson and records
                        // history instead of toggling.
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
                        // Video controls act only on the selected lesson. Playing shows the ad
                        // center and pauses. Paused hides it and restarts. Any other state starts
                        // playback through the center start button.
                        if (currentCatalog.getSelected() == 1) {
                            if (videoPlayer.isPlaying()) {
                                videoPlayer.showAdCenter();
                                videoPlayer.pause();
                            } else if (videoPlayer.isPaused()) {
                                videoPlayer.hideAdCenter();
                                videoPlayer.restart();
                            } else {
                                videoPlayer.getmCenterStart().performClick();
                            }
                        }
                    } else {
                        QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                    }
                }
                break;
            case R.id.ll_college_details_vip:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "我要会员价");
                //我要会员价
                if (StringUtils.isNotEmpty("http://www.cn-healthcare.com/z/appvip/member.html?type=1")) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                }
                break;
            case R.id.xiti_tijiao_btn:
                submitAnswers();
                break;
            case R.id.xiti_xuanyao_btn:
                new CollegeCardHelper(CollegeCurriculumActivity.this)
                        .bindData(curriculumDetails, currentCatalog)
                        .generateAndShare();
                break;
            case R.id.xiti_jieguo_btn:
                answerResultLayout2.setVisibility(View.GONE);
                answerResultLayout.setVisibility(View.VISIBLE);
                break;
            // Tapping the red packet overlay only hides it.
            case R.id.rl_hongbao:
                redPacketLayout.setVisibility(View.GONE);
                break;
            // Opens the comment list for this course. Request code 1001 marks the result from that
            // screen.
            case R.id.ll_college_pinglun:
            case R.id.ll_no_comment:
                //评论
                if (!LoginUtils.check()) {
                    return;
                }
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("newId", curriculumDetails.getCourse().getCourseId());
                intent.setClass(this, CollegeCommentActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_reply:
                // The reply target comes from the view tag, and a row without one is ignored.
                NewCommentBean.DatasBean datasBean = (NewCommentBean.DatasBean) v.getTag();
                if (datasBean != null) {
                    // The fragment manager, dialog and waiting popup are created once and then
                    // reused for every reply and comment.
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
                    prepareCommentDialog();
                    commentDialog.show(this.fragmentManager, "custom2");
                    // shows is called after show, with the tapped comment as the reply target.
                    commentDialog.shows(rootLayout, datasBean, 0);
                }
                break;
            case R.id.rl_college_pl:
                //评论
                if (UserSession.getInstance().isLogined()) {
                    // Nothing opens until newsDetails is set, because the dialog is built from it.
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

                        // The reply flag is cleared so this entry always writes a top-level
                        // comment on the reused dialog.
                        commentDialog.isReply(false);
                        prepareCommentDialog();
                        // Showing a fragment that is already added throws IllegalStateException,
                        // so a second tap while the dialog is open is ignored.
                        if (!commentDialog.isAdded()) {
                            commentDialog.show(this.fragmentManager, "custom1");
                        }

                    }
                } else {
                    QuicklyLoginActivity.startLogin(CollegeCurriculumActivity.this);
                }
                break;
            case R.id.rl_zhongshuo_follow:
                followAuthor();
                break;
            case R.id.rl_ugc:
                //查看作者主页
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                Intent intent_z = new Intent(this, UserCenterActivity.class);
                // The author's id is passed as memCard, and isform is set to "live".
                intent_z.putExtra("memCard", curriculumDetails.getCourse().getAuthor().getId());
                intent_z.putExtra("isform", "live");
                startActivity(intent_z);
                break;
            // Catalog row tap. Unlike the try button, it records a history entry for video lessons
            // too, and it saves study progress before starting a lesson that is not downloaded.
            case R.id.ll_college_item:

                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // The row's CatalogBean comes from the view tag and becomes the current lesson
                // before any login or started check.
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
                        // indexTag is 1-based. For example, tag 1 gives currentIndex 0.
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
                        // For video, the "not started" check applies only to purchased courses,
                        // the same as audio.
                        if (curriculumDetails.getCourse().getPurchased() == 1) {
                            if (!currentCatalog.isStartSay()) {
                                ToastUtils.showToast("本节未开播");
                                return;
                            }
                        }
                        catalogIndex2 = (currentCatalog.getIndexTag() - 1);
                        if (currentCatalog.getSelected() != 1) {
                            lessonId = currentCatalog.getLessonId();
                            // Download state 2 plays the local file. Any other state saves
                            // progress and then calls startPlayback.
                            if (VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(), courseId, lessonId) == 2) {
                                // 获得视频连接
                                String path = VideoDownloader.getDownloadDir() + VideoDownloader.getFileName(UserSession.getInstance().getMemcard(), courseId, lessonId);
                                catalogAdapter.setSelectedLessonId(lessonId);
                                videoPlayer.showNetworkHint();
                                CollegeMyStudyLessonBean collegeMyStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
                                SignUtils.sign("" + lessonId).toString();
                                ApplicationData.instance.sharedPrefs.put("lessonKey", (Object) SignUtils.sign("" + lessonId));
                                updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                                if (!TextUtils.isEmpty(path)) {
                                    videoPlayer.setUp(path);
                                }
                                // With a saved study record, the player is moved to the stored
                                // rate divided by 1000, with the rest dropped. Otherwise playback
                                // starts from the center button.
                                if (collegeMyStudyLessonBean != null) {
                                    int rate = (collegeMyStudyLessonBean.getLeaningRate().intValue() / 1000);
                                    videoPlayer.onPlayStateChanged(rate);
                                } else {
                                    videoPlayer.getmCenterStart().performClick();
                                }
                            } else {
                                saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                                startPlayback(currentCatalog);
                            }
                        }
                        // lessonId keeps its previous value when the row was already selected, and
                        // that value is what gets recorded.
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
            case R.id.out_collection:

                if (UserSession.getInstance().isLogined()) {
                    // Login is required. Guests go to quick login with request code 3.
                    toggleCollection(true);
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 3);
                }

                break;
            case R.id.tv_college_vip:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "开通VIP");

                if (UserSession.getInstance().isLogined()) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                } else {
                    // Guests go to quick login with request code 2, which the VIP buttons use. The
                    // playback and comment prompts use 3.
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                }
                break;
            // Handled like tv_college_vip, but no event is reported.
            case 2131297857:
                if (UserSession.getInstance().isLogined()) {
                    openVipPage("http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                } else {
                    QuicklyLoginActivity.startForResult(CollegeCurriculumActivity.this, 2);
                }
                break;
            case R.id.ll_lecturer:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "详情");
                showIntroTab();
                break;
            case R.id.ll_kejian:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "课件");
                showCoursewareTab();
                break;
            case R.id.ll_xiti:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "习题");
                showExerciseTab();
                break;
            case R.id.ll_catalog:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "目录");
                showCatalogTab();
                break;

            case R.id.ll_recommend:
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "推荐学习");
                showRecommendTab();
                break;
            case R.id.ll_join_buy:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "赠送好友（未购买）");
                // giftFlag is set before goToCheckout on both gift buttons. The plain purchase
                // button below leaves it unchanged.
                giftFlag = true;
                goToCheckout(true, curriculumDetails.getCourse().getPrice());
                break;
            case R.id.tv_join_buy:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                // The call sheet appears only when the course has a waiter number.
                if (StringUtils.isNotEmpty(curriculumDetails.getCourse().getWaiterNumber())) {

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
                                                    Intent intent1 = new Intent(Intent.ACTION_CALL);
                                                    intent1.setData(Uri.parse("tel:" + curriculumDetails.getCourse().getWaiterNumber()));
                                                    startActivity(intent1);
                                                }
                         
                                            }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission());
                                }
                            });
                    ab.show();
                }
                break;
            case R.id.tv_join_ask:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "赠送好友（已购买）");
                giftFlag = true;
                goToCheckout(true, curriculumDetails.getCourse().getPrice());
                break;
            case R.id.tv_join_now:
                if (curriculumDetails.getCourse() == null) {
                    return;
                }
                EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "立即购买");
                // The VIP page replaces checkout only when vipquanyi is 0, isVip is 1 and vipTag
                // is not 3, 4 or 5. Every other case goes to checkout at the course price.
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
}
