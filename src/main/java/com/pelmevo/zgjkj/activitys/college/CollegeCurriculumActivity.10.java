package com.pelmevo.zgjkj.activitys.college;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.framework.cache.disk.prefs.PreferenceUtils;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.ypy.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

// College course curriculum page: payment results, study button state, playback progress saving
// and the comment, download and player callbacks.
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener, CommentAdapter3.OnCommentClickListener, TxVideoPlayerController.ControllerCallBack,
        TxVideoPlayerController.StateChangeListener, TxVideoPlayerController.DefaultModeControllerCallback {

    private CollegeCatalogAdapter catalogAdapter;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private int courseId;
    private TextView headerText;
    private TextView footerText;
    private LinearLayout contentLayout;
    private TextView actionButtonText;
    private FragmentManager fragmentManager;
    private NewsDetailsBean.NewsDetailsData newsDetails;
    private LottieAnimationView redPacketAnimation;
    private int dkId;
    private int collegeId;
    private int schoolId;
    private int currentPlaybackCatalogIndex;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private TxVideoPlayerController videoPlayer;
    private VideoCenterStartView floatView;
    private RelativeLayout rootLayout;
    private TextView titleText;
    private int lessonId = -1;
    private int index = 0;
    private final List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> scholarships = new ArrayList<>();
    private boolean isPlaying = true;
    private boolean isBuyingCourse = false;
    private boolean isWaitingPayResult = false;

    private RelativeLayout bottomPanelLayout;
    private LinearLayout buyLayout;
    private LottieAnimationView emptyAnimation;
    private LinearLayout buyLayout2;

    public void onEventMainThread(WhatPayEvent event) {
        // Flag 500 is acted on only while a purchase from this page is waiting, and the flag is
        // cleared first so a repeated event is ignored. Codes other than 1, -1 and -2 do nothing.
        if (event.getFlag() == 500 && isWaitingPayResult) {
            isWaitingPayResult = false;
            int code = event.getCode();
            if (code == 1) {
                catalogAdapter.setCurrentLessonId(lessonId);
                // Progress for the current catalog is saved before the course is reloaded.
                saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
                Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate()
                        .placeholder(com.pelmevo.zgjkj.R.drawable.image_defaul_bg).into(videoPlayer.getCoverImageView());
                loadCourse();
                ToastUtils.show(this, "支付成功");
                // A whole-course purchase updates the buy panels; a single-lesson purchase starts
                // that lesson instead.
                if (isBuyingCourse) {
                    // Bought ids are kept as strings, so the int id is turned into text.
                    ApplicationData.instance.boughtCourseIds.add("" + courseId);
                    buyLayout.setVisibility(View.GONE);
                    // Courses that can be given keep the bottom panel and hide the second buy
                    // layout; other courses hide the whole panel.
                    if (curriculumDetails.getCourse().isCanBeGiven()) {
                        bottomPanelLayout.setVisibility(View.VISIBLE);
                        if (buyLayout2.getVisibility() == View.VISIBLE) {
                            buyLayout2.setVisibility(View.GONE);
                        }
                    } else {
                        bottomPanelLayout.setVisibility(View.GONE);
                    }
                } else {
                    ApplicationData.instance.boughtLessonIds.add("" + lessonId);
                    startPlayback(currentCatalog);
                }
            } else if (code == -1) {
                ToastUtils.show(this, "支付失败");
            } else if (code == -2) {
                ToastUtils.show(this, "用户取消支付");
            }
        } else if (event.getFlag() == 600) {
            int code = event.getCode();
            if (code == 1) {
                loadCourse();
                ToastUtils.show(getApplicationContext(), "支付成功");
            } else if (code == -1) {
                ToastUtils.show(getApplicationContext(), "支付失败");
            } else if (code == -2) {
                ToastUtils.show(getApplicationContext(), "用户取消支付");
            }
        }
    }

    public void onEventMainThread(UserUpdateEvent event) {
        loadCourse();
    }

    @Override
    protected void onDestroy() {
        // Pending progress callbacks are removed first so none runs against a page being torn
        // down.
        if (messageHandler != null && progressRunnable != null) {
            messageHandler.removeCallbacks(progressRunnable);
        }
        if (curriculumDetails != null) {
            PreferenceUtils.remove("HISTORYREAD");
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                stopProgressUpdate();
                // The size check keeps get() from going past the end of the catalog when the saved
                // playback index is out of range.
                if (curriculumDetails != null && curriculumDetails.getCourse() != null && curriculumDetails.getCourse().getCatalog() != null && curriculumDetails.getCourse().getCatalog().size() > currentPlaybackCatalogIndex) {
                    saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(currentPlaybackCatalogIndex));
                }
                releaseAudioPlayer();
            } else {
                // Video courses post a refresh signal and release the shared player instead of
                // saving audio progress.
                EventBus.getDefault().post("is_refresh_progress");
                if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                    VideoPlayerManager.getInstance().getCurrentPlayer().release();
                }
            }
        }
        EventReporter.reportEvent(this, EventReporter.Event.courseDetailsClick, "返回");
        EventBus.getDefault().unregister(this);

        if (detailWebView != null) {
            detailWebView.onDestroy();
            detailWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Download state is shown in the catalog rows, so they are redrawn when a task completes or is
     * cancelled.
     */
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {
        catalogAdapter.notifyDataSetChanged();
    }

    @Download.onTaskCancel
    void onDownloadCancel(DownloadTask task) {
        catalogAdapter.notifyDataSetChanged();
    }

    private void saveStudyProgress(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        // Without a catalog there is no lesson id to report, so nothing is uploaded or stored.
        if (catalog == null) {
            return;
        }
        // Study time is uploaded even when the duration is 0, because the duration check comes
        // later.
        uploadStudyTime(schoolId, dkId, collegeId, courseId, catalog.getLessonId(), (int) videoPlayer.getDuration(), videoPlayer.getVideoTime(), (int) videoPlayer.getCurrentPosition());
        // The position is divided by 1000 for the record upload, so 90500 is sent as 90.
        if (videoPlayer.getCurrentPosition() > 0) {
            uploadStudyRecord(collegeId, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000));
        }
        final int progress = (int) videoPlayer.getCurrentPosition();
        final int max = (int) videoPlayer.getDuration();
        // A zero duration would divide by zero in the percentage below, so the local record is
        // skipped.
        if (max == 0) {
            return;
        }
        if (course == null || catalog == null) {
            return;
        }
        CollegeMyStudyLessonBean myStudyLessonBean = new CollegeMyStudyLessonBean();
        myStudyLessonBean.setLessonId(lessonId);
        myStudyLessonBean.setLessonName(catalog.getLessonName());
        myStudyLessonBean.setCourseType(course.getCourseType());
        // The percentage is floored: a progress of 45000 with a max of 120000 gives 37.5, shown as
        // 37%.
        myStudyLessonBean.setProgressText("已学习" + (int) Math.floor(progress * 1.0d / max * 100) + "% ∙ 继续学习");
        myStudyLessonBean.setCourseId(course.getCourseId());
        myStudyLessonBean.setCourseName(course.getCourseName());
        myStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
        myStudyLessonBean.setImgurl(course.getImgurl());
        myStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
        myStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
        myStudyLessonBean.setLeaningRate(progress);
        myStudyLessonBean.setLeaningRateSum(max);
        myStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(progress));
        myStudyLessonBean.setCtime(currentTimestamp());
        // The watch time is stored only while index points inside the scholarship list.
        if (index < scholarships.size()) {
            myStudyLessonBean.setWatchTime(watchTime);
        }
        AppDataManager.getInstance().insertMyStudyLesson(myStudyLessonBean);
    }

    @Override
    public void onModeChanged(int playerState) {
        switch (playerState) {
            case 10:
                // In mode 10 the scroll view comes back only while isPlaying is set.
                if (isPlaying) {
                    scrollView.setVisibility(View.VISIBLE);
                }
                if (emptyAnimation != null) {
                    emptyAnimation.setVisibility(View.GONE);
                }
                break;
            case 11:
                scrollView.setVisibility(View.GONE);
                // In mode 11 the empty animation is shown only when the red packet animation is
                // visible.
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

    private AppBarLayout appBarLayout;
    private NestedScrollView scrollView, commentScrollView, catalogScroll, catalogScroll2, contentScrollView;
    private View divider;
    private ProgressWebView detailWebView;

    @Override
    public void onShareData(PageTimer pageTimer) {

    }

    @Override
    public void onDonate() {

    }

    private WaitingPop waitingPop;

    @Override
    public void onCommentSelected(NewsDetailsBean.Comments item) {
        NewCommentBean.DatasBean datasBean = new NewCommentBean.DatasBean();
        datasBean.setId(item.getId());
        datasBean.setNickname(item.getNickname());
        // The fragment manager, dialog and waiting pop are created once and reused for later
        // comment selections.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (commentDialog == null) {
            commentDialog = new NewCommentDialogFragment(this, newsDetails, messageHandler);
        }
        if (waitingPop == null) {
            waitingPop = new WaitingPop(this);
        }
        commentDialog.setWaitingpop(waitingPop);

        hideKeyboard();

        commentDialog.show(fragmentManager, "custom2");
        commentDialog.shows(rootLayout, datasBean, 0);
    }

    private void scheduleProgressUpdate() {
        // Any pending tick is removed first, so at most one message with what 0 is queued, 1000 ms
        // ahead.
        stopProgressUpdate();
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopProgressUpdate() {
        progressHandler.removeMessages(0);
    }


    private void setupAppBarDrag() {
        // The work is posted so that it runs after the app bar has been laid out and carries its
        // CoordinatorLayout params.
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
                        // Every drag check turns nested scrolling back on for all five scroll
                        // views and always allows the drag.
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
     * Nothing changes when either argument is null.
     */
    public void updateStudyButton(CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog, CollegeCurriculumDetailsBean.DatasBean course) {
        if (catalog != null && course != null) {
            // A priced course that has not been purchased offers a trial or joining. canTry values
            // other than 0 and 1 leave the text as it was.
            if (course.getPrice() > 0.0 && course.getPurchased() == 0) {
                if (catalog.getCanTry() == 1) {
                    floatView.setCenterTv("开始试看");
                    actionButtonText.setText("开始试看");

                } else if (catalog.getCanTry() == 0) {
                    floatView.setCenterTv("加入学习");
                    actionButtonText.setText("加入学习");
                }
            } else {
                // Otherwise the saved lesson record decides: a learning rate above 0 means
                // continue, and no record or a rate of 0 means start. If the lookup throws, the
                // exception is caught and the current text stays.
                try {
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

    private int watchTime = 0;
    private NewCommentDialogFragment commentDialog;
}
