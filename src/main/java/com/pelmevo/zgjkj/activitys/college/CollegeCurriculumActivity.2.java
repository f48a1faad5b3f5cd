package com.pelmevo.zgjkj.activitys.college;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CollegeCatalogAdapter;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.adapters.RelateAdapter;
import com.pelmevo.zgjkj.adapters.XitiAdapter;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.HistroyPushBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.YouhuiPriceBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.views.PlayDialogFragment;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.IndicatorSeekBar;
import com.pelmevo.zgjkj.weight.NestedListView;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.JiangShiPingFenView;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Course detail screen for video and audio courses. It also receives callbacks from the video
 * player controller for completion, mode changes and state changes.
 */
public class CollegeCurriculumActivity extends BaseActivity implements
        MediaPlayer.OnCompletionListener, View.OnClickListener, CommentAdapter3.OnCommentSelectedListener, TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {
    private TxVideoPlayerController videoPlayer;
    private VideoCenterStartView floatView;
    private View divider;
    private RelativeLayout audioLayout;
    private ImageView audioTitleImage;
    private LoadingView loadingView;
    private LoadingView loadingView2;
    private CollegeCurriculumDetailsBean curriculumDetails;
    private CollegeCatalogAdapter catalogAdapter;
    private NestedListView catalogListView;
    private PlayDialogFragment playDialogFragment;
    private CollegeCurriculumDetailsBean.DatasBean currentLesson;
    private int courseId;
    private int courseId2;
    private int expandHeight;
    private String catalogIndex;
    /**
     * Stays -1 until a catalog entry supplies a lesson id.
     */
    private int lessonId = -1;
    private String lessonName;
    private boolean currentLessonStarted;
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    private int currentIndex;
    private int catalogIndex2;
    private TextView titleText;
    private TextView introText;
    private NestedScrollView scrollView;
    private LinearLayout actionLayout;
    private LinearLayout bottomBar;
    private LinearLayout bodyLayout;
    private LinearLayout couponLayout;
    private LinearLayout coursewareLayout;
    private LinearLayout commentsEmptyLayout;
    private RelativeLayout authorLayout;
    private TextView actionButtonText;
    private TextView audioTitleText;
    private TextView subtitleText;
    private ImageView prevButton;
    private ImageView nextButton;
    private IndicatorSeekBar progressSeekBar;
    private SwipeMenuRecyclerView catalogListView2;
    private SwipeMenuRecyclerView audioListView;
    private TextView collectText;
    private TextView authorUnitText;
    private TextView authorFansText;
    private CustomHeader authorHeader;
    private CustomGuanzhuView followView;
    private TextView authorName;
    private ImageView collectionIcon;
    private TextView couponPriceView;
    // 相关推荐课程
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
    private final List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> currentScholarships = new ArrayList<>();
    private LottieAnimationView emptyAnimation;
    private List<CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails> scholarshipList;
    private TextView hongBaoTextView;
    /**
     * Watched time restored from the local study record for the current lesson.
     */
    private int watchTime = 0;
    private void loadCourse() {
        // A lesson handed in directly is bound without a network request. The bean is given code 0
        // so bindCourseDetails takes its full branch. This path never calls loadCoupon.
        if (currentLesson != null) {
            courseId = currentLesson.getCourseId();
            CollegeCurriculumDetailsBean bean = new CollegeCurriculumDetailsBean();
            bean.setCourse(currentLesson);
            bean.setCode(0);
            bindCourseDetails(bean);
        } else {
            ApiRequests.requestCourseDetails(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setStart(int what) {

                }

                @Override
                public void setFinish(int what) {

                }

                @Override
                public void setFaild(int what, Response<BaseBean> responseRestult, int code) {
                    // On request failure the loading view is made visible again with the failure
                    // code as its reload tip.
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                }

                @Override
                public void setSucces(int what, Response response) {


                    // Any other body type is ignored, which leaves the loading view in whatever
                    // state it already had.
                    if (response.get() instanceof CollegeCurriculumDetailsBean) {
                        CollegeCurriculumDetailsBean o = (CollegeCurriculumDetailsBean) response.get();

                        // The "other" redirect is checked before the HTTP status and code, so it
                        // happens even on an error code. Passing 0, 0 to overridePendingTransition
                        // suppresses the transition animation before finish.
                        if ("other".equals(o.getCourse().getCourseType())) {
                            DeepLinkRouter.openCourseDetail(CollegeCurriculumActivity.this, o.getCourse());
                            overridePendingTransition(0, 0);
                            finish();
                            return;
                        }
                        // Binding needs both HTTP 200 and a body code of 0. Any other combination
                        // shows the body's error code and message on the loading view.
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
     * Loads the discounted price for courseId and updates the coupon row.
     */
    private void loadCoupon() {
        ApiRepository.getInstance().fetchYouhuiPrice("7", "7", "" + courseId).subscribe(new NetGenericityObserver(CollegeCurriculumActivity.this) {
            @Override
            public void onSuccess(Object o, String message) {
                showPriceInfo((YouhuiPriceBean) o, message);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // The subscription is tracked only when disposables exists. Otherwise the request
                // is left untracked.
                if (CollegeCurriculumActivity.this.disposables != null) {
                    CollegeCurriculumActivity.this.disposables.add(d);
                }
            }

            public void showPriceInfo(YouhuiPriceBean priceBean, String s) {
                // Type 1 shows the coupon row with the original price struck through and the
                // post-coupon price. Any other type hides the row.
                if (priceBean.getType() == 1) {
                    couponLayout.setVisibility(View.VISIBLE);
                    bottomCountText.setText(priceBean.getOriginalPrice());
                    bottomCountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    couponPriceView.setText(MessageFormat.format("券后：{0}", priceBean.getActualPrice()));
                } else {
                    couponLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String message, NetResultBean netResultBean) {
                // Failure only shows the message. The coupon row keeps its previous visibility.
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Fills the screen from a course bean. The catalog, selected lesson, player and scholarship
     * state are all derived from the same bean.
     */
    private void bindCourseDetails(CollegeCurriculumDetailsBean bean) {
        // This repeats the "other" redirect for the local-lesson path, which skips the request
        // callback. Here no transition override is applied.
        if ("other".equals(bean.getCourse().getCourseType())) {
            DeepLinkRouter.openCourseDetail(CollegeCurriculumActivity.this, bean.getCourse());
            finish();
            return;
        }

        // A countyFlag of 1 hides the main body. Any other value shows it.
        if (bean.getCourse().getCountyFlag() == 1) {
            bodyLayout.setVisibility(View.GONE);
        } else {
            bodyLayout.setVisibility(View.VISIBLE);
        }

        loadingView.setVisibility(View.GONE);
        curriculumDetails = bean;
        //添加历史记录
        HistroyPushBean histroyPushBean = new HistroyPushBean(1, curriculumDetails.getCourse().getCourseId(), "上次学习：" + curriculumDetails.getCourse().getCourseName(), "继续学习");
        // This is written before the code check, so it runs for every bound course. Each bind
        // overwrites the single HISTORYREAD entry.
        prefs.put("HISTORYREAD", (Object) GsonUtils.toJson(histroyPushBean));

        // Always 0 on the local-lesson path. From the network it is already checked before this
        // call.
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
            AppDataManager.getInstance().insertHistory(historyBean);

            //添加收藏状态
            videoPlayer.setCollectionIconStatus(curriculumDetails.getCourse().getIscollection());
            //目录数据
            catalogList = curriculumDetails.getCourse().getCatalog();
            // Defaults to the first catalog entry. It stays only if no entry is marked selected.
            if (catalogList != null && catalogList.size() > 0) {
                currentIndex = 0;
                catalogIndex2 = 0;
                currentCatalog = catalogList.get(0);
                lessonId = catalogList.get(0).getLessonId();
                lessonName = catalogList.get(0).getLessonName();
                currentLessonStarted = catalogList.get(0).isStartSay();
            }

            // A null catalog throws at catalogList.size() on the next line. The assert does not
            // stop it when assertions are disabled, which is the default.
            assert catalogList != null;
            // No break, so the last entry with selected == 1 overrides the first-entry defaults
            // set above.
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
            if ("audio".equals(curriculumDetails.getCourse().getCourseType())) {
                audioListView.setNestedScrollingEnabled(false);
                catalogListView2.setNestedScrollingEnabled(false);
                //设置收藏按钮状态
                if (curriculumDetails.getCourse().getIscollection()) {
                    collectionIcon.setImageResource(R.drawable.course_collection1);
                } else {
                    collectionIcon.setImageResource(R.drawable.course_collection);
                }
                // Buttons are only ever disabled here, never re-enabled. With one entry both are
                // off, on the last entry only next is off, and on the first only prev is off.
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
                progressSeekBar = (IndicatorSeekBar) findViewById(R.id.audio_progress);
                // Length is parsed as whole seconds and scaled to milliseconds, so "90" becomes
                // 90000. A non-numeric length throws NumberFormatException. An empty catalog
                // leaves currentCatalog null here.
                progressSeekBar.setTime(DateUtils.formatDuration(Long.valueOf(Long.parseLong(currentCatalog.getLength()) * 1000L)));
                Log.d("LENGTH_TAG", "音频进度：" + currentCatalog.getLength());
                progressSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.IndicatorSeekBarListener() {
                    @Override
                    public void onStartTrackingTouch2(SeekBar seekBar) {
                        // Updates pause while the thumb is dragged, so the scheduled refresh does
                        // not move it back.
                        pauseProgressUpdates();
                    }

                    @Override
                    public void onStopTrackingTouch2(SeekBar seekBar) {
                        // Seeks once on release, then restarts the periodic progress update.
                        seekToPosition(seekBar.getProgress());
                        scheduleProgressUpdate();
                    }

                    @Override
                    public void onProgressChanged2(SeekBar seekBar, int progress, float progressFloat) {

                    }
                });
            } else {
                audioLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
            }
            // 设置当前课程
            for (int i = 0; i < curriculumDetails.getCourse().getCatalog().size(); i++) {
                CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean = curriculumDetails.getCourse().getCatalog().get(i);
                if (catalogBean.getSelected() == 1) {
                    currentCatalog = curriculumDetails.getCourse().getCatalog().get(i);
                    currentCatalog = curriculumDetails.getCourse().getCatalog().get(i);
                    updateStudyButton(currentCatalog, curriculumDetails.getCourse());
                    lessonId = curriculumDetails.getCourse().getCatalog().get(i).getLessonId();
                    break;
                }
            }
            //目录数据
            catalogAdapter = new CollegeCatalogAdapter(this, curriculumDetails.getCourse().getCatalog()
                    , curriculumDetails.getCourse().getPurchased(), curriculumDetails.getCourse().getPrice(), curriculumDetails.getCourse().getCourseId(),curriculumDetails.getCourse().getCourseType());
            if (ApplicationData.instance.valueList.contains(String.valueOf(courseId))) {
                catalogAdapter.release();
            }
            catalogListView.setAdapter(catalogAdapter);
            //相关课程 && 习题
            if (curriculumDetails.getCourse().getRelate() == null || curriculumDetails.getCourse().getRelate().size() == 0) {
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
            }
            collegeAdapter.setItems(curriculumDetails.getCourse().getRelate());
            curriculumAdapter.setData(curriculumDetails.getCourse().getXitidata());
            // The courseware section follows the course's hasCourseware flag.
            if (curriculumDetails.getCourse().isHasCourseware()) {
                coursewareLayout.setVisibility(View.VISIBLE);
            } else {
                coursewareLayout.setVisibility(View.GONE);
            }
            // Video courses take their button text from the floating start view. Other types check
            // the local study record, and a learning rate above 0 means "继续学习".
            if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
                String studuyMessage = floatView.getStuduyMessage();
                actionButtonText.setText(studuyMessage);
            } else {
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
                authorLayout.setVisibility(View.VISIBLE);
                authorName.setText(curriculumDetails.getCourse().getAuthor().getNickname());
                //判断是不是会员颜色
                if (UserSession.getInstance().isLogined() && UserSession.getInstance().getVip() > 0) {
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
                // Uses INVISIBLE so the follow button keeps its space when the author's id matches
                // the user's memcard.
                if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard()) && UserSession.getInstance().getMemcard().equals(id)) { //判断是不是自己的id
                    followView.setVisibility(View.INVISIBLE);
                } else {
                    followView.setVisibility(View.VISIBLE);
                }
                followView.setData(curriculumDetails.getCourse().getAuthor().getIsfollowed());
            }
            // 评论相关
            if (curriculumDetails.getCourse().getComments() != null && curriculumDetails.getCourse().getComments().size() > 0) {
                commentsEmptyLayout.setVisibility(View.GONE);

                //评论列表
                CommentAdapter3 commentAdapter = new CommentAdapter3(this, curriculumDetails.getCourse().getComments());
                commentAdapter.setOnCommentClickListener(this);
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
            // The rating view is shown only when a professional value is present.
            if (curriculumDetails.getCourse().getProfessionalValue() == null) {
                ratingView.setVisibility(View.GONE);
            } else {
                ratingView.setVisibility(View.VISIBLE);
                ratingView.bindData(curriculumDetails.getCourse());
            }
            commentHeader.loadImages(UserSession.getInstance().getPhoto(), "");

            // Share data is built from the course with an empty short URL.
            newsDetails = new NewsDetailsBean.NewsDetailsData();
            newsDetails.setNewsid(curriculumDetails.getCourse().getCourseId());
            newsDetails.setTitle(curriculumDetails.getCourse().getCourseName());
            newsDetails.setImageurl(curriculumDetails.getCourse().getImgurl());
            newsDetails.setShorturl("");

        }
        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {
            // Logged-in users start the current catalog entry. Otherwise the player only refreshes
            // its bottom bar.
            if (UserSession.getInstance().isLogined()) {
                playCatalog(currentCatalog);
            } else {
                videoPlayer.updateBottomForActivity();
            }
        }
        if ("video".equals(curriculumDetails.getCourse().getCourseType())) {

            if (curriculumDetails.getCourse().isHaveScholarship()) {
                scholarshipList = curriculumDetails.getCourse().getScholarshipDetails();
                CollegeMyStudyLessonBean lesson = AppDataManager.getInstance().getMyStudyLessonById(lessonId);
                // watchTime is restored only from a positive stored value. Otherwise it keeps its
                // current value, which starts at 0.
                if (lesson != null && lesson.getWatchTime() != null && lesson.getWatchTime() > 0) {
                    watchTime = lesson.getWatchTime();
                }
                Log.i("你好饼干", lessonId + "");
                emptyAnimation = videoPlayer.getHongBaoView();
                hongBaoTextView = videoPlayer.getHongBaoTextView();
                // The image folder is set before the animation on both views so the JSON's image
                // assets resolve. Both views share the same animation file.
                redPacketAnimation.setImageAssetsFolder("lottie/img/");
                redPacketAnimation.setAnimation("lottie/collge_hongbao.json");
                emptyAnimation.setImageAssetsFolder("lottie/img/");
                emptyAnimation.setAnimation("lottie/collge_hongbao.json");
                // The list is cleared first so rebinding does not add duplicates. It then keeps
                // only scholarships whose lessonId matches the current lesson, copied into new
                // objects.
                currentScholarships.clear();
                for (int i = 0; i < scholarshipList.size(); i++) {
                    int id = lessonId;
                    if (id == scholarshipList.get(i).getLessonId()) {
                        currentScholarships.add(new CollegeCurriculumDetailsBean.DatasBean.ScholarshipDetails(scholarshipList.get(i).getTime(), scholarshipList.get(i).getPrice(), scholarshipList.get(i).isReceive(), scholarshipList.get(i).getLevel(), scholarshipList.get(i).getLessonId(), scholarshipList.get(i).getMainCourseId()));
                    }
                }
                // The first progress tick runs after 1000 ms.
                messageHandler.postDelayed(progressRunnable, 1000);
                // The preference defaults to true and is set to false the first time. That means
                // the red packet layout is shown only on the first video course with scholarships.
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

}
