package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.IndicatorSeekBar;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {

    private LottieAnimationView redPacketAnimation, emptyAnimation;

    private TextView couponPriceView, buyAndCountText, hongBaoTextView, redPacketText;
    private CollegeCatalogAdapter catalogAdapter;
    private TxVideoPlayerController videoPlayer;
    private MediaPlayer mediaPlayer;
    private IndicatorSeekBar progressSeekBar;
    private TextView actionButtonText, audioTitleText, titleText, catalogText;
    private View divider;
    private ImageView prevButton, nextButton, pauseIcon, playIcon;
    private LottieAnimationView audioAnimation;
    private LinearLayout buttonLayout;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private TextView buttonText;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;// 数据集合
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;//click selected course
    private int currentIndex;
    private boolean isCollected = false;
    private int playMode = 0;
    private int elapsedSeconds = 0;
    private int catalogIndex2;
    private int coinCount;
    private int audioLength;
    private int watchTime = 0;
    private String audioUrl = "";
    private TextView rightText;
    private List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> scholarshipList;
    private final List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> currentScholarships = new ArrayList<>();
    private int lessonId = -1, courseId2;

    private void startPlayback(CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog) {
        // A paid course that qualifies for purchase and is not yet bought goes straight to
        // checkout, with no request sent.
        if (curriculumDetails.getCourse().getCountyFlag() == 0 && !curriculumDetails.getCourse().isExclusive() && curriculumDetails.getCourse().getVipquanyi() != 0 && (curriculumDetails.getCourse().getVipTag() == 3 || curriculumDetails.getCourse().getVipTag() == 5) && curriculumDetails.getCourse().getPrice() > 0 && curriculumDetails.getCourse().getPurchased() == 0) {
            goToCheckout(true, curriculumDetails.getCourse().getPrice());
            return;
        }
        // A course needing login stops here when isExitKeyCode is true for the current member
        // type.
        if (curriculumDetails != null && curriculumDetails.getCourse().getNeedLogin() == 2 && isExitKeyCode(UserSession.getInstance().getMembertype()))
            return;

        // courseId2 and lessonId are read when the request is sent. playMode, catalogIndex2 and
        // currentIndex are read when the response arrives.
        ApiRequests.loadCollegeOthers(this.getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int requestCode, Response response) {
                // Only HTTP 200 is handled. Any other status leaves playMode and the indices
                // untouched.
                if (response.getHeaders().getResponseCode() == 200) {
                    CollegeGetShfeUrlBean bean = (CollegeGetShfeUrlBean) response.get();
                    if (bean.getCode() == 0) {
                        if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                            ApplicationData.instance.sharedPrefs.putValue("lessonKey", (Object) bean.getData().getKey());//lessonKey
                            // playMode picks the move: 1 steps forward, 2 steps back, 3 jumps to
                            // the already-set currentIndex, and 4 steps forward without saving
                            // progress. catalogIndex2 always ends as the index of the lesson now
                            // playing.
                            if (playMode == 1) {
                                // Progress is saved for the lesson being left, so this must run
                                // before catalogIndex2 changes; otherwise the new lesson would be
                                // recorded.
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                catalogIndex2 += 1;
                                currentIndex = catalogIndex2;
                                // Next is disabled at the last index. With 5 lessons, index 4 >= 4
                                // disables it.
                                if (currentIndex >= (catalogList.size() - 1)) {
                                    nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypb);
                                    nextButton.setEnabled(false);
                                } else {//有下一章
                                    // Previous is disabled only at index 0, so it needs turning on
                                    // only when a forward step lands on 1.
                                    if (currentIndex == 1) {
                                        prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypk);
                                        prevButton.setEnabled(true);
                                    }
                                }
                            } else if (playMode == 2) {
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                catalogIndex2 -= 1;
                                currentIndex = catalogIndex2;

                                if (currentIndex <= 0) {
                                    prevButton.setImageResource(R.drawable.xy_icon_yinpin_sypb);
                                    prevButton.setEnabled(false);
                                } else {//有上一章
                                    // Mirror of the forward case. With 5 lessons, index 3 means
                                    // the last lesson was just left, so Next turns back on.
                                    if (currentIndex == catalogList.size() - 2) {
                                        nextButton.setImageResource(R.drawable.xy_icon_yinpin_xypk);
                                        nextButton.setEnabled(true);
                                    }
                                }
                            } else if (playMode == 3) {
                                saveLessonProgress(curriculumDetails.getCourse(), curriculumDetails.getCourse().getCatalog().get(catalogIndex2));
                                catalogIndex2 = currentIndex;
                                // A jump can land anywhere, so both buttons are set explicitly for
                                // first, last and middle positions.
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
                            // Catalog length is in seconds and is read after currentIndex is
                            // updated. A length of 125 gives 125000 ms.
                            progressSeekBar.setTime(DateUtils.formatDuration(Long.valueOf(curriculumDetails.getCourse().getCatalog().get(currentIndex).getLength()) * 1000L));
                            // Resetting to 0 keeps a later response from moving the index again.
                            playMode = 0;
                            catalogAdapter.setSelectedLessonId(catalog.getLessonId());
                            String title = catalog.getLessonName();
                            audioTitleText.setText(title);
                            pauseIcon.setImageResource(R.drawable.xy_yp_zt);
                            playIcon.setImageResource(R.drawable.xy_bfyp_3);//play icon
                            // A repeat count of -1 loops the animation until it is stopped.
                            audioAnimation.setRepeatCount(-1);
                            audioAnimation.playAnimation();
                            actionButtonText.setText("播放中");
                            // URL and length are stored before playAudio() is called.
                            audioUrl = bean.getData().getUrl();
                            audioLength = bean.getData().getLength();
                            Log.d("SHC_TIME", "audioPosition: " + audioLength);
                            playAudio();
                        } else {
                            videoPlayer.resetPlayer();
                            if (curriculumDetails.getCourse().isExclusive()) {
                                // Exclusive courses always pass 5 to the try tips. Other courses
                                // pass the user's VIP value.
                                coinCount = 5;
                                videoPlayer.setExclusiveMode();
                                if (curriculumDetails.getCourse().getVipTag() != 5 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getPurchased() == 0) {
                                    // For exclusive courses that are neither purchased nor tagged
                                    // 3 or 5, a try length of zero or less returns here, so
                                    // nothing below runs: no playback, no music-close broadcast
                                    // and no scholarship timer. The non-exclusive branch only
                                    // skips the try tips.
                                    if (bean.getData().getTryLength() <= 0) return;
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.showTryTips(coinCount, currentCatalog.getCanTry());
                                }
                            } else {
                                coinCount = UserSession.getInstance().getVip();
                                if (curriculumDetails.getCourse().getVipTag() != 5 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getPurchased() == 0 && bean.getData().getTryLength() > 0) {
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.showTryTips(coinCount, currentCatalog.getCanTry());
                                }
                            }
                            catalogAdapter.setSelectedLessonId(catalog.getLessonId());
                            videoPlayer.resetControllerState();
                            Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverImage());
                            ApplicationData.instance.sharedPrefs.putValue("lessonKey", (Object) bean.getData().getKey());
                            updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                            videoPlayer.setTitle(currentCatalog.getLessonName());
                            videoPlayer.setLive(false);
                            videoPlayer.setUp(bean.getData().getUrl());
                            //获取当前视频的学习记录
                            CollegeMyStudyLessonBean myStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(catalog.getLessonId());
                            // The ad position is the saved learning rate when it is above 0.
                            // Otherwise it is the length returned with the URL.
                            if (bean.getData().getAdData() != null) {
                                CollegeGetShfeUrlBean.DatasBean.AdData adData = bean.getData().getAdData();
                                if (myStudyLessonBean != null && myStudyLessonBean.getLeaningRate() > 0)
                                    adData.setAdPosition(myStudyLessonBean.getLeaningRate());
                                else adData.setAdPosition(bean.getData().getLength());
                                videoPlayer.setAdData(adData);
                            }
                            // isCollected takes the "video_is_wifi" preference, default false. It
                            // decides whether playback may start off Wi-Fi.
                            isCollected = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                            // On Wi-Fi a pre-roll ad plays first when one exists. Otherwise
                            // playback starts at length seconds times 1000, so 90 gives 90000.
                            if (NetworkUtils.isWifiConnected(CollegeCurriculumActivity.this)) {
                                videoPlayer.setNoWifiVisible(false);
                                if (bean.getData().getAdData() == null || bean.getData().getAdData().getBeforeADs() == null)
                                    videoPlayer.start(bean.getData().getLength() * 1000L);
                                else {
                                    videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                    videoPlayer.startAd();
                                }
                                // The close request goes out both as a local broadcast and as an
                                // EventBus post, so listeners on either channel stop their audio.
                                if (videoPlayer != null) {
                                    Intent p_sturn_1 = new Intent();
                                    p_sturn_1.setAction("ACTION_OPT_MUSIC_CLOSE");
                                    p_sturn_1.putExtra("isSF", "is_from_sf");
                                    LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(p_sturn_1);
                                    EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                }
                            } else {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    // Off Wi-Fi without the preference, the ad URL is set, the
                                    // no-Wi-Fi notice is shown, and the return skips the
                                    // scholarship setup below.
                                    if (!isCollected) {
                                        if (bean.getData().getAdData() != null && bean.getData().getAdData().getBeforeADs() != null) {
                                            videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                        }
                                        videoPlayer.setNoWifiVisible(true);
                                        return;
                                    } else {
                                        //表示是播放暂停了
                                        if (videoPlayer.isPaused()) {
                                            // With the preference on, playback restarts only when
                                            // the player is paused.
                                            videoPlayer.stopPlayback();
                                            if (bean.getData().getAdData() == null || bean.getData().getAdData().getBeforeADs() == null)
                                                videoPlayer.start(bean.getData().getLength() * 1000L);
                                            else {
                                                videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                                videoPlayer.startAd();
                                            }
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
                                    // With no network only a toast is shown, and execution still
                                    // reaches the scholarship setup.
                                    Toast.makeText(CollegeCurriculumActivity.this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                            watchTime = 0;
                            elapsedSeconds = 0;
                            // Any pending tick is removed before a new one is posted, so only one
                            // timer runs.
                            messageHandler.removeCallbacks(progressRunnable);
                            if (curriculumDetails.getCourse().isHaveScholarship()) {
                                // Saved watch time is looked up by the lessonId field, not by
                                // catalog.getLessonId().
                                CollegeMyStudyLessonBean myStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                                if (myStudyLessonBean != null && myStudyLessonBean.getWatchTime() != null && myStudyLessonBean.getWatchTime() > 0)
                                    watchTime = myStudyLessonBean.getWatchTime();
                                Log.i("你好饼干", watchTime + "");
                                redPacketText.setVisibility(View.GONE);
                                hongBaoTextView.setVisibility(View.GONE);
                                redPacketAnimation.setVisibility(View.VISIBLE);
                                redPacketAnimation.setImageAssetsFolder("lottie/img/");
                                redPacketAnimation.setAnimation("lottie/collge_hongbao.json");
                                emptyAnimation.setImageAssetsFolder("lottie/img/");
                                emptyAnimation.setAnimation("lottie/collge_hongbao.json");
                                // The list is rebuilt on every start. Matching entries are copied
                                // into new objects, so changes here do not reach scholarshipList.
                                currentScholarships.clear();
                                for (int x = 0; x < scholarshipList.size(); x++) {
                                    if (lessonId == scholarshipList.get(x).getLessonId())
                                        currentScholarships.add(new CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails(scholarshipList.get(x).getTime(), scholarshipList.get(x).getPrice(), scholarshipList.get(x).isReceive(), scholarshipList.get(x).getLevel(), scholarshipList.get(x).getLessonId(), scholarshipList.get(x).getMainCourseId()));
                                }
                                // The first tick runs after one second.
                                messageHandler.postDelayed(progressRunnable, 1000L);
                            } else {
                                redPacketAnimation.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 410 routes to a purchase or VIP page. currentIndex falls back to
                        // catalogIndex2, which was not moved, so the selection stays on the last
                        // lesson that played.
                        if (bean.getCode() == 410) {
                            // In mode 4 the current audio is stopped and the seek bar cleared
                            // before rolling back.
                            if (playMode == 4) {
                                progressSeekBar.setProgress(0);
                                if (mediaPlayer != null) {
                                    releaseAudioPlayer();
                                }
                            }
                            playMode = 0;
                            currentIndex = catalogIndex2;
                            Log.i("collegePosition", currentIndex + "");
                            // County courses only show the server message.
                            if (curriculumDetails.getCourse().getCountyFlag() == 1) {
                                showToast(bean.getErrorMsg());
                            } else {
                                if (curriculumDetails.getCourse().isExclusive()) {
                                    // Exclusive courses with VIP tag 5 get no page at all.
                                    if (curriculumDetails.getCourse().getVipTag() != 5)
                                        openVipPage("http://www.medschool.example/z/appvip/member.html?type=1");
                                } else {
                                    if (curriculumDetails.getCourse().getVipquanyi() == 0 && curriculumDetails.getCourse().getIsVip() == 1 && curriculumDetails.getCourse().getVipTag() != 3 && curriculumDetails.getCourse().getVipTag() != 4) {
                                        openVipPage("http://www.medschool.example/z/appvip/member.html?type=1");
                                    } else goToCheckout(true, curriculumDetails.getCourse().getPrice());
                                }
                            }
                        } else {
                            // Other non-zero codes roll back the same way, show the message and
                            // post a pause event.
                            if (playMode == 4) {
                                progressSeekBar.setProgress(0);
                                if (mediaPlayer != null) {
                                    releaseAudioPlayer();
                                }
                            }
                            playMode = 0;
                            currentIndex = catalogIndex2;
                            ToastUtils.showToast(CollegeCurriculumActivity.this, bean.getErrorMsg());
                            EventBus.getDefault().post("hmkxplaer_to_pause");
                        }
                    }
                }
            }

            // Failures change nothing, so playMode keeps whatever step was requested.
            @Override
            public void setFaild(int requestCode, Response<BaseBean> response, int errCode) {

            }
        }, courseId2, lessonId);
    }

}
