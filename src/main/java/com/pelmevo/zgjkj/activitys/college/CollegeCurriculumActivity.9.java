package com.pelmevo.zgjkj.activitys.college;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CollegeRelateAdapter;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.pelmevo.zgjkj.beans.college.LessonAttachmentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.JpushCollegeEvent;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.collegeitemview.CollegeDetailKejianMainView2;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;
import java.util.HashMap;
import java.util.List;

/**
 * Course detail screen: plays lessons through the video controller and switches between intro,
 * catalog, comment, exercise and courseware tabs.
 */
public class CollegeCurriculumActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener,CollegeRelateAdapter.OnItemVideoClickListener,
        TxVideoPlayerController.ControllerCallBack,TxVideoPlayerController.ModeChangeListener,TxVideoPlayerController.StateChangeListener{

    private CollegeCatalogAdapter catalogAdapter;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private RelativeLayout contentLayout;
    private int courseId;
    private TextView buyAndCountText;
    private TextView buttonText;
    private String courseUrl;
    private ProgressWebView detailWebView;
    private CollegeCurriculumDetailsBean.DatasBean currentLesson;
    private TextView headerText;
    private LinearLayout buttonLayout;
    private NestedScrollView scrollView;
    private TextView contentText;
    private TextView commentText;
    private View commentDivider;
    private TextView exerciseText;
    private View exerciseIndicator;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;
    private int currentIndex;
    private LinearLayout actionLayout2;
    private LinearLayout infoLayout;
    private NestedScrollView catalogScroll;
    private NestedScrollView contentScrollView;
    private NestedScrollView catalogScroll2;
    private int courseId2;
    private int coinCount;
    private TextView coursewareText;
    private View coursewareIndicator;
    private NestedScrollView commentScrollView;
    private CollegeDetailKejianMainView2 kejianView;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private WeishuoPop weishuoPop;
    private TxVideoPlayerController videoPlayer;
    private LoadingView loadingView;
    private LoadingView loadingView2;
    private TextView descriptionText;
    private LinearLayout headerLayout;
    private TextView titleText;
    private View introIndicator;
    private TextView catalogText;
    private View divider;
    /**
     * -1 marks that no lesson is selected; showKejianTab checks for it.
     */
    private int lessonId=-1;
    private boolean isCollected = false;
    private boolean contentVisible = true;
    /**
     * Keys are the lesson id as a decimal string, e.g. 42 is stored as "42".
     */
    private HashMap<String,LessonAttachmentBean> attachmentCache=new HashMap<>();//附件缓存


    /**
     * 播放指定课程
     */
    private void playCatalog(final CollegeCurriculumDetailsBean.DatasBean.CatalogBean datasBean) {
        // Nothing is requested when all of these hold: county flag 0, not exclusive, vipquanyi
        // non-zero, vip tag 3 or 5, price above zero and not purchased.
        if(curriculumDetails.getCourse().getCountyFlag()==0&&!curriculumDetails.getCourse().isExclusive() &&
                curriculumDetails.getCourse().getVipquanyi()!=0&&(curriculumDetails.getCourse().getVipTag()==3||curriculumDetails.getCourse().getVipTag()==5) &&
                curriculumDetails.getCourse().getPrice()>0&&curriculumDetails.getCourse().getPurchased()==0)
            return;


        // A course with needLogin 2 is also skipped when isExitKeyCode accepts the current member
        // type.
        if(curriculumDetails!=null&&curriculumDetails.getCourse().getNeedLogin()==2&&isExitKeyCode(UserSession.getInstance().getMembertype())){
            return;
        }

        // The request uses the courseId2 and lessonId fields, not the argument, and the callback
        // reads currentCatalog. All three must already point at the lesson being played. The
        // argument only drives adapter selection and the study-record lookup.
        ApiRequests.loadShfeUrl(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int what, Response response) {

                // Only HTTP 200 is handled; any other status, like a request failure, leaves the
                // screen unchanged.
                if (response.getHeaders().getResponseCode() == 200) {

                    CollegeGetShfeUrlBean bean = (CollegeGetShfeUrlBean) response.get();

                    // Code 0 sets up playback. Code 410 refreshes the bottom bar and shows a toast
                    // only for county-flag 1 courses. Any other code shows the server message and
                    // posts a pause request.
                    if (bean.getCode() == 0) {

                        if(curriculumDetails.getCourse().isExclusive()){

                            coinCount=5;
                            videoPlayer.updateBottomForActivity();
                            if(curriculumDetails.getCourse().getVipTag()!=5 &&curriculumDetails.getCourse().getVipTag()!=3&&
                                    curriculumDetails.getCourse().getPurchased()==0){

                                // An exclusive, unpurchased course whose tag is neither 3 nor 5
                                // stops here when the try length is zero. This happens before the
                                // lesson is selected, the player is released or a new URL is set,
                                // so the previous lesson stays loaded.
                                if(bean.getData().getTryLength()<=0){
                                    return;
                                }

                                videoPlayer.setTryLength(bean.getData().getTryLength());
                                videoPlayer.setTryMode(coinCount,currentCatalog.getCanTry());
                            }

                        }else{
                            // coinCount is what setTryMode receives: a fixed 5 for exclusive
                            // courses, the user's vip value otherwise.
                            coinCount=UserSession.getInstance().getVip();
                            if(curriculumDetails.getCourse().getVipTag()!=5 &&curriculumDetails.getCourse().getVipTag()!=3&&
                                    curriculumDetails.getCourse().getPurchased()==0) {

                                // For non-exclusive courses a zero try length does not stop
                                // playback setup; try mode is just not applied.
                                if(bean.getData().getTryLength()>0){
                                    videoPlayer.setTryLength(bean.getData().getTryLength());
                                    videoPlayer.setTryMode(coinCount,currentCatalog.getCanTry());
                                }
                            }
                        }

                        catalogAdapter.setSelectedLessonId(datasBean.getLessonId());
                        // The player is released before the cover, title, live flag and URL are
                        // set. Reversing this order would apply the new lesson's settings to the
                        // old session.
                        videoPlayer.onRelease();

                        Glide.with(getApplicationContext()).load(curriculumDetails.getCourse().getImgurl()).dontAnimate()
                                .placeholder(R.drawable.image_defaul_bg)
                                .into(videoPlayer.getCoverView());
                        // The lesson key is stored under "lessonKey" before the URL is handed to
                        // the player.
                        ApplicationData.instance.sharedPrefs.put("lessonKey",(Object) bean.getData().getKey());
                        updateLessonRecord(currentCatalog,curriculumDetails.getCourse());
                        videoPlayer.setTitle(currentCatalog.getLessonName());
                        videoPlayer.setLive(false);
                        videoPlayer.setUp(bean.getData().getUrl());

                        // This record is used only to place the ad.
                        CollegeMyStudyLessonBean studyLesson = AppDataManager.getInstance().getMyStudyLessonById(datasBean.getLessonId());

                        if(bean.getData().getAdData()!=null){
                            CollegeGetShfeUrlBean.DatasBean.AdData entity = bean.getData().getAdData();

                            // The ad position is the stored learning rate when it is positive,
                            // else the full lesson length. For example, rate 0 and length 600
                            // gives position 600.
                            if(studyLesson!=null && studyLesson.getLeaningRate()>0){
                                entity.setAdPosition(studyLesson.getLeaningRate());
                            }else{
                                entity.setAdPosition(bean.getData().getLength());
                            }
                            videoPlayer.setAdData(entity);
                        }

                        // When the video_is_wifi preference is false (the default) and the device
                        // is not on wifi, only the no-wifi overlay is shown and nothing starts.
                        // When it is true, the ad or duration is set only if the player is already
                        // playing.
                        isCollected = ApplicationData.instance.sharedPrefs.get("video_is_wifi",false);

                        // 进行网络的判断
                        if(NetworkUtils.isWifiConnected(CollegeCurriculumActivity.this)) {

                            videoPlayer.setNoWifiVisible(false);

                            // With a pre-roll ad the ad plays and the total duration is not set
                            // here. Without one, only the duration is set.
                            if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                videoPlayer.playAd();
                            }else{
                                // Length is scaled by 1000 in long arithmetic, e.g. 90 becomes
                                // 90000. Int arithmetic would overflow above about 2.1 million.
                                videoPlayer.setTotalDuration(bean.getData().getLength()*1000L);//视频的时长
                            }

                            if (videoPlayer != null) {
                                Intent mIntent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                mIntent.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(mIntent);
                                EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }

                        } else if (NetworkUtils.isNetworkAvailable()) {

                            if(!isCollected) {
                                if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                    videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                }
                                videoPlayer.setNoWifiVisible(true);
                            }else {
                                if(videoPlayer.isPlaying()) {
                                    videoPlayer.showNetworkHint();

                                    if (bean.getData().getAdData() != null&&bean.getData().getAdData().getBeforeADs()!=null) {
                                        videoPlayer.setAdUp(bean.getData().getAdData().getBeforeADs().getUrl());
                                        videoPlayer.playAd();
                                    }else{
                                        videoPlayer.setTotalDuration(bean.getData().getLength()*1000L);//视频的时长
                                    }
                                    // On this branch music is closed only when MusicPlayerManager
                                    // holds a player. The wifi branch always sends the close
                                    // request.
                                    if (MusicPlayerManager.getInstance().getPlayer() != null) {
                                        Intent mIntent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                        mIntent.putExtra("isSF", "is_from_sf");
                                        LocalBroadcastManager.getInstance(CollegeCurriculumActivity.this).sendBroadcast(mIntent);
                                        EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                    }
                                }
                            }
                        } else {
                            // Without any network the player has its URL but is not started.
                            Toast.makeText(CollegeCurriculumActivity.this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                        }

                    } else if (bean.getCode() == 410) {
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

    /**
     * 显示简介
     */
    private void showIntroTab(){
        // Each tab method shows exactly one container and hides contentLayout. The chosen tab
        // label gets #FF222222 at size 16 with the tab shape, and the others get #FF333333 at 14
        // with a white indicator. contentVisible is true only on this tab.
        contentVisible=true;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);


        titleText.setTextColor(Color.parseColor("#FF222222"));
        titleText.setTextSize(16);
        introIndicator.setBackgroundResource(R.drawable.shape_college_details_tab);

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        exerciseText.setTextColor(Color.parseColor("#FF333333"));
        exerciseText.setTextSize(14);
        exerciseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        commentText.setTextColor(Color.parseColor("#FF333333"));
        commentText.setTextSize(14);
        commentDivider.setBackgroundColor(Color.parseColor("#ffffff"));

        coursewareText.setTextColor(Color.parseColor("#FF333333"));
        coursewareText.setTextSize(14);
        coursewareIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * 显示目录
     */
    private void showCatalogTab(){
        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.VISIBLE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);

        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTextSize(14);
        introIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF222222"));
        catalogText.setTextSize(16);
        divider.setBackgroundResource(R.drawable.shape_college_details_tab);

        exerciseText.setTextColor(Color.parseColor("#FF333333"));
        exerciseText.setTextSize(14);
        exerciseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        commentText.setTextColor(Color.parseColor("#FF333333"));
        commentText.setTextSize(14);
        commentDivider.setBackgroundColor(Color.parseColor("#ffffff"));

        coursewareText.setTextColor(Color.parseColor("#FF333333"));
        coursewareText.setTextSize(14);
        coursewareIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * This tab shows contentScrollView; the courseware tab uses commentScrollView.
     */
    private void showCommentTab() {
        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.VISIBLE);
        commentScrollView.setVisibility(View.GONE);


        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTextSize(14);
        introIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        exerciseText.setTextColor(Color.parseColor("#FF333333"));
        exerciseText.setTextSize(14);
        exerciseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        commentText.setTextColor(Color.parseColor("#FF222222"));
        commentText.setTextSize(16);
        commentDivider.setBackgroundResource(R.drawable.shape_college_details_tab);

        coursewareText.setTextColor(Color.parseColor("#FF333333"));
        coursewareText.setTextSize(14);
        coursewareIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 显示课后习题
     */
    private void showExerciseTab() {

        contentVisible=false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.GONE);

        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTextSize(14);
        introIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        exerciseText.setTextColor(Color.parseColor("#FF222222"));
        exerciseText.setTextSize(16);
        exerciseIndicator.setBackgroundResource(R.drawable.shape_college_details_tab);

        commentText.setTextColor(Color.parseColor("#FF333333"));
        commentText.setTextSize(14);
        commentDivider.setBackgroundColor(Color.parseColor("#ffffff"));

        coursewareText.setTextColor(Color.parseColor("#FF333333"));
        coursewareText.setTextSize(14);
        coursewareIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
    }


    private void showKejianTab() {
        contentVisible = false;
        contentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        catalogScroll.setVisibility(View.GONE);
        catalogScroll2.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);
        commentScrollView.setVisibility(View.VISIBLE);

        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTextSize(14);
        introIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        catalogText.setTextColor(Color.parseColor("#FF333333"));
        catalogText.setTextSize(14);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));

        exerciseText.setTextColor(Color.parseColor("#FF333333"));
        exerciseText.setTextSize(14);
        exerciseIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        commentText.setTextColor(Color.parseColor("#FF333333"));
        commentText.setTextSize(14);
        commentDivider.setBackgroundColor(Color.parseColor("#ffffff"));

        coursewareText.setTextColor(Color.parseColor("#FF222222"));
        coursewareText.setTextSize(16);
        coursewareIndicator.setBackgroundResource(R.drawable.shape_college_details_tab);


        // A lessonId of -1 means no lesson is chosen; the tab switches but loads nothing.
        if (lessonId != -1) {
            // Without course details the attachment view is bound as unpurchased (0).
            int purchased = curriculumDetails != null ? curriculumDetails.getCourse().getPurchased() : 0;
            LessonAttachmentBean lessonAttachmentBean = attachmentCache.get("" + lessonId);
            // A cached attachment is bound at once. Otherwise the loading view is shown and the
            // attachment is fetched.
            if (lessonAttachmentBean != null) {
                if (loadingView2.getVisibility() == View.VISIBLE) {
                    loadingView2.setVisibility(View.GONE);
                }
                kejianView.applyVisibility(View.VISIBLE);
                kejianView.bindData(lessonAttachmentBean, purchased);
            } else {
                if (loadingView2.getVisibility() != View.VISIBLE) {
                    loadingView2.setVisibility(View.VISIBLE);
                }
                loadAttachment(lessonId);
            }
        }

    }

    /**
     * 拉取课时附件，缓存后显示
     */
    private void loadAttachment(final int lessonId) {
        // INVISIBLE keeps the attachment view's layout space while data loads.
        if (kejianView != null) {
            kejianView.applyVisibility(View.INVISIBLE);
        }
        loadingView2.setLoadingViewState(1);
        ApiRepository.getInstance().fetchLessonAttachment(lessonId)
                .subscribe(new NetGenericityObserver<LessonAttachmentBean>(CollegeCurriculumActivity.this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(LessonAttachmentBean o, String message) {
                        if (loadingView2.getVisibility() == View.VISIBLE) {
                            loadingView2.setVisibility(View.GONE);
                        }
                        // The cache key comes from the response's lesson id, matching the string
                        // form used in showKejianTab. A later visit to the same lesson then skips
                        // the request.
                        attachmentCache.put("" + o.getLessonId(), o);
                        int purchased = curriculumDetails != null ? curriculumDetails.getCourse().getPurchased() : 0;
                        if (kejianView != null) {
                            kejianView.applyVisibility(View.VISIBLE);
                            kejianView.bindData(o, purchased);
                        }
                    }

                    @Override
                    public void onFail(int code, @io.reactivex.annotations.NonNull String message, NetResultBean<LessonAttachmentBean> oNetResultBean) {
                        // The callback can arrive after the view is gone, so a null loading view
                        // ends it here.
                        if (loadingView2 == null) {
                            return;
                        }
                        if (loadingView2.getVisibility() == View.VISIBLE) {
                            loadingView2.setVisibility(View.GONE);
                        }
                        // Nothing is cached on failure, so reopening the tab requests again.
                        ToastUtils.showToast("无法获取数据，请重试");
                    }
                });
    }




    /**
     * Handles the player's string events: show or hide the action and info rows, or finish the
     * screen.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "hmkxplaer_to_visible":
                actionLayout2.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            case "hmkxplaer_to_gone":
                actionLayout2.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                break;
            case "hmkxplaer_to_finish":
                // For audio courses, progress of the entry at currentIndex is saved before the
                // audio player is released. After release there is no playback to save.
                if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                    saveLessonProgress(curriculumDetails.getCourse(), catalogList.get(currentIndex));
                    releaseAudioPlayer();
                }
                finish();
                break;
        }
    }

    public void onEventMainThread(JpushCollegeEvent event) {
        // Flags 999 and 997 reload this screen with the event's course id, and 998 closes it.
        // Other flags are ignored.
        if (event.getFlag() == 999 || event.getFlag() == 997) {
            onVideoPlay(videoPlayer);
            courseId = event.getCourseId();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadingViewState(1);
            loadCourse();
        } else if(event.getFlag() == 998){//998结束页面
            finish();
        }
    }
}
