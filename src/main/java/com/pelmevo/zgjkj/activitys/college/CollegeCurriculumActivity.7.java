package com.pelmevo.zgjkj.activitys.college;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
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
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.adapters.XitiAdapter;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.NoHttpRequests;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.videoplayer.NiceVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

// Course page: playback, study-progress uploads, answer checking and author follow handling.
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {

    private TextView titleText, actionText, resultText;
    private ImageView coverImage, resultImage;
    private TextView priceText, couponPriceView;
    private LinearLayout answerResultLayout, answerResultLayout2;
    private LinearLayout buttonLayout;
    private TextView actionButtonText2;
    private CustomGuanzhuView followView;
    private LottieAnimationView redPacketAnimation;

    private XitiAdapter curriculumAdapter;
    private LoadingView loadingView2;
    private MediaPlayer mediaPlayer;
    private int courseId;
    private int appId;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private RelativeLayout contentLayout;
    private int courseId2;
    private int accountId;
    private int audioDurationSeconds;

    private TxVideoPlayerController videoPlayer;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;

    private void setPlaybackSpeed(float speed) {
        // setPlaybackParams exists only from API 23, so on older devices the speed change is
        // silently skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } else {
                // On API 23 and later, setPlaybackParams with a non-zero speed starts a paused
                // player, so pause() right after it keeps a paused track paused while still
                // applying the new speed.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                mediaPlayer.pause();
            }
        }
    }

    private void followAuthor() {
        // A non-zero follow state opens the author's page instead of sending a request, so the
        // follow request below is only ever sent to follow.
        if (curriculumDetails.getCourse().getAuthor().getIsfollowed() != 0) {
            UserCenterActivity.start(this, curriculumDetails.getCourse().getAuthor().getId());
            return;
        }
        // A logged-out user is sent to login and no follow request is made.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(this);

        } else {
            int status;
            if (curriculumDetails.getCourse().getAuthor().getIsfollowed() == 0) {
                status = 1;
                // The follow view is updated before the request returns. A failure only posts
                // message 5 and leaves this view state as it is.
                followView.setData(1);
            } else {
                status = 2;
                followView.setData(0);
            }

            ApiRequests.followUser(this, new ResponseHandler(this, messageHandler) {
                @Override
                public void setError(String error) {
                    setNetError(error);
                }

                @Override
                public void setNetError(String error) {
                    Message msg = new Message();
                    msg.what = 5;
                    messageHandler.sendMessage(msg);
                }

                @Override
                public void setData(Message msg) {
                    int code = msg.getData().getInt("code");
                    int followStatus = msg.getData().getInt("followStatus");
                    if (code != 0) {
                        msg.what = 5;
                    } else {
                        msg.what = 6;
                        msg.arg1 = followStatus;
                    }
                    messageHandler.sendMessage(msg);
                }

                @Override
                public void setFaild(int what, Response<BaseBean> response, int code) {

                }
            }, String.valueOf(curriculumDetails.getCourse().getAuthor().getId()), status);
        }
    }

    private void submitAnswers() {

        List<CollegeCurriculumDetailsBean.DatasBean.XitiData> datas = curriculumAdapter.getData();
        int sumCount = datas.size();
        int rightCount = 0;
        // A question counts as right only on an exact match: every option with cxtype 1 must be
        // selected and every option with cxtype 0 left unselected. A question with no options
        // counts as right.
        for (int i = 0; i < sumCount; i++) {
            List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> xitidatas = datas.get(i).getDatas();
            boolean right = true;
            for (int j = 0; j < xitidatas.size(); j++) {
                if (xitidatas.get(j).getCxtype() == 1 && !xitidatas.get(j).isXuanzhong()) {
                    right = false;
                    break;
                }
                if (xitidatas.get(j).getCxtype() == 0 && xitidatas.get(j).isXuanzhong()) {
                    right = false;
                    break;
                }

            }
            if (right) {
                rightCount++;
            }
        }

        // Disabled until the request settles, so repeated taps cannot submit the same answers
        // twice. Both onSuccess and onFail re-enable it.
        actionText.setEnabled(false);
        // The anonymous observer needs an effectively final copy, because rightCount is reassigned
        // in the loop.
        int finalRightCount = rightCount;
        ApiRepository.getInstance().submitCourseQuota(courseId, rightCount, sumCount).subscribe(new NetGenericityObserver<Object>(this) {

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object baseBeanNetResultBean, String msg) {
                curriculumDetails.getCourse().setRightAnswerNum(finalRightCount);
                curriculumDetails.getCourse().setTotalAnswerNum(sumCount);
                actionText.setEnabled(true);

                // Selections are cleared only after a successful submit. On failure the user keeps
                // their choices and can resend.
                List<CollegeCurriculumDetailsBean.DatasBean.XitiData> datas = curriculumAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> xitidatas = datas.get(i).getDatas();
                    for (int j = 0; j < xitidatas.size(); j++) {
                        xitidatas.get(j).setXuanzhong(false);
                    }
                }
                curriculumAdapter.notifyDataSetChanged();

                // Comparing the two counts also covers a quiz with no questions (0 == 0), so the
                // division below never runs with a zero total.
                if (curriculumDetails.getCourse().getRightAnswerNum() == curriculumDetails.getCourse().getTotalAnswerNum()) {
                    resultImage.setImageResource(R.drawable.icon_shengli);
                    resultText.setText("恭喜你，全答对了");
                    actionButtonText2.setText("炫耀一下");

                } else {
                    resultImage.setImageResource(R.drawable.icon_shibai);
                    DecimalFormat decimalFormat = new DecimalFormat("##%");
                    // Example: 7 of 10 right gives 0.7, which reaches the 0.6 threshold and shows
                    // "70%". 5 of 10 gives 0.5 and shows the retry text. "##%" multiplies by 100
                    // and rounds, so 2 of 3 shows "67%".
                    double bs = (double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum();
                    if (bs >= .6d) {
                        actionButtonText2.setText("分享成绩");
                        resultText.setText("恭喜答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum()));

                    } else {
                        actionButtonText2.setText("邀请答题");
                        resultText.setText("答对" + decimalFormat.format((double) curriculumDetails.getCourse().getRightAnswerNum() / curriculumDetails.getCourse().getTotalAnswerNum()) + ",再接再厉");
                    }
                }

                answerResultLayout2.setVisibility(View.VISIBLE);
                answerResultLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFail(int code, String msg, NetResultBean<Object> baseBeanNetResultBean) {
                actionText.setEnabled(true);
                ToastUtils.showToast(msg);
            }
        });
    }

    private void onVideoPlay(NiceVideoPlayerController videoPlayer) {
        // Progress for the current lesson is saved before the active player is released.
        saveStudyProgress(curriculumDetails.getCourse(), currentCatalog);
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().onRelease();
        }
    }


    private void saveCompletedLesson(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {

        // Locked lessons (paid, not purchased, no trial) are never written to local study history.
        if (course.getPrice() > 0 && course.getPurchased() == 0 && catalog.getCanTry() == 0) {

        } else {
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
            // Rates are zero here because no player length is read, so the history shows "0分钟"
            // watched.
            collegeMyStudyLessonBean.setLeaningRate(0);
            collegeMyStudyLessonBean.setLeaningRateSum(0);
            collegeMyStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(0));
            collegeMyStudyLessonBean.setCtime(currentTimestamp());
            AppDataManager.getInstance().insertMyStudyLesson(collegeMyStudyLessonBean);
        }
    }

    private void saveFinishedLesson(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {

        if (course.getPrice() > 0 && course.getPurchased() == 0 && catalog.getCanTry() == 0) {

        } else {
            //getCurrentPosition()毫秒
            if (mediaPlayer != null) {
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
                // The full duration is stored as both the watched and the total length, marking
                // the lesson 100% done.
                collegeMyStudyLessonBean.setLeaningRate(length);
                collegeMyStudyLessonBean.setLeaningRateSum(length);
                collegeMyStudyLessonBean.setLeaningRateText("已观看" + formatMinutes(length));
                collegeMyStudyLessonBean.setCtime(currentTimestamp());
                AppDataManager.getInstance().insertMyStudyLesson(collegeMyStudyLessonBean);
                // The watched length and drag position are both the full duration. realLength
                // converts audioDurationSeconds to milliseconds.
                uploadStudyTime(accountId, appId, courseId2, courseId, catalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getDuration());
                // The record call takes seconds while the stats call takes milliseconds.
                uploadStudyRecord(courseId2, catalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
            }


        }
    }

    private void uploadStudyTime(int accountId, int appId, int groupId, int courseId, int lessonId, int length,
                                 int realLength, int dragPosition) {
        Log.d("SHC_TIME", "++++++上传 videoTime:" + length + ", viewTime:" + realLength+", dragPosition:"+dragPosition);
        // The observer is bound to the application object, and onSubscribed does not pass the
        // disposable to addDisposable, so the upload is not tied to this screen's disposables.
        ApiRepository.getInstance().submitBatchStats(accountId, appId, groupId, courseId, lessonId, length, realLength, dragPosition).subscribe(new NetGenericityObserver<Object>(ApplicationData.app) {
             @Override
            public void onSubscribed(Disposable d) {

            }
            @Override
            public void onSuccess(Object baseBeanNetResultBean, String msg) {
                // The controller's watched-time counter is reset only after the server accepts the
                // stats, so a failed upload does not drop the time. Failures are only logged, with
                // no retry.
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

    private void uploadStudyRecord(int groupId, int lessonId, int length) {
        Log.d("SHC_TIME", "-------上传 lessonId:" + lessonId + ", length:" + length);
        NoHttpRequests.submitStudyProgress(getApplicationContext(), new ResponseHandler() {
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

    private void saveLessonProgress(CollegeCurriculumDetailsBean.DatasBean course, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        if (mediaPlayer != null) {
            // Study time is uploaded even at position 0. The per-lesson record is sent only after
            // some playback.
            uploadStudyTime(accountId, appId, courseId2, courseId, catalog.getLessonId(), mediaPlayer.getDuration(), audioDurationSeconds * 1000, mediaPlayer.getCurrentPosition());
            if (mediaPlayer.getCurrentPosition() > 0) {
                uploadStudyRecord(courseId2, catalog.getLessonId(), mediaPlayer.getCurrentPosition() / 1000);
            }
            int length = mediaPlayer.getCurrentPosition();
            int lengthSum = mediaPlayer.getDuration();
            // A zero duration ends here, before the division, so no local progress entry is
            // written.
            if (lengthSum == 0) {
                return;
            } else {
                // Floors the percentage. Example: 95000 ms of 300000 ms gives 31, not 32.
                int progress = (int) Math.floor(((double) length / lengthSum) * 100);
                if (course != null) {
                    CollegeMyStudyLessonBean collegeMyStudyLessonBean = new CollegeMyStudyLessonBean();
                    collegeMyStudyLessonBean.setLessonId(catalog.getLessonId());
                    collegeMyStudyLessonBean.setLessonName(catalog.getLessonName());
                    collegeMyStudyLessonBean.setCourseType(course.getCourseType());
                    collegeMyStudyLessonBean.setProgressText("已学习" + progress + "% ∙ 继续学习");
                    collegeMyStudyLessonBean.setCourseId(course.getCourseId());
                    collegeMyStudyLessonBean.setCourseName(course.getCourseName());
                    collegeMyStudyLessonBean.setMemcard(UserSession.getInstance().getMemcard());
                    collegeMyStudyLessonBean.setImgurl(course.getImgurl());
                    collegeMyStudyLessonBean.setLessonTextSum(course.getLessonNumberText());
                    collegeMyStudyLessonBean.setLessonText("第" + catalog.getIndexTag() + "课");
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
     * Takes milliseconds and truncates to whole minutes. Example: 179999 gives "2分钟".
     */
    public String formatMinutes(long s) {
        return (s / 60000) + "分钟";
    }

    /**
     * Epoch milliseconds as text, stored as the entry's creation time.
     */
    public String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public LottieAnimationView getLottieView() {
        return redPacketAnimation;
    }


}
