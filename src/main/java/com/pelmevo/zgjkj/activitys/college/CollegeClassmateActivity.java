/*
 * Shows one class-circle course: it fetches details by courseId and classId, then binds the cover,
 * price text, summary HTML, lesson catalog, related lists and author card, and asks for the play
 * URL of the selected lesson. Player state callbacks set the center button text, report watch time
 * to the server, save local study records and move on to the next lesson when one finishes.
 * Follow, share and comment results reach the UI through messageHandler, keyed by the message's
 * what code. EventBus events reload the course, switch it or finish the screen. currentCatalog,
 * lessonId, currentIndex and playIndex are shared state, and every lesson switch sets lessonId
 * before calling loadVideoUrl, which reads it.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.ClassmateCatalogAdapter;
import com.pelmevo.zgjkj.adapters.ClassmateCatalogAllAdapter;
import com.pelmevo.zgjkj.adapters.CatalogAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.ClassmateJoinUserBean;
import com.pelmevo.zgjkj.beans.CollegeMyStudyLessonBean;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.PushTXQJLData;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.JpushCollegeEvent;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ClassmateJoinUserPop;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.ui.views.PlayDialogFragment;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.VideoCenterStartView;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.NiceVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the player controller's callback interfaces so that share, buy, login, back and
 * play-state events from the embedded player land in this activity.
 */
public class CollegeClassmateActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener,
        TxVideoPlayerController.ControllerCallBack, TxVideoPlayerController.ModeChangeListener, TxVideoPlayerController.StateChangeListener {
    private ShareMenuPop sharePop;
    private VideoCenterStartView centerControlView;
    private RelativeLayout contentLayout;

    private TxVideoPlayerController videoPlayer;
    private LoadingView loadingView;
    private SwipeMenuRecyclerView courseWareList;
    private CatalogAdapter courseWareAdapter;
    private TextView courseWareTitleView;
    /**
     * Lesson currently selected. Share parameters, progress saving, the player title and the
     * center button text all read it.
     */
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean currentCatalog;
    /**
     * Stays null until the first detail request succeeds. onBackPressed and onDestroy check for
     * that; most other handlers assume it is set.
     */
    private CollegeCurriculumDetailsBean.DatasBean courseData;
    private int courseId;
    /**
     * Starts at -1 and is overwritten whenever a lesson is selected. It is sent with the play-URL
     * request, watch-time reports and share scoring.
     */
    private int lessonId = -1;
    private LinearLayout backLayout;
    private ProgressWebView webView;
    private ShareMenuPop shareMenu;
    private TextView lessonNumberView;
    private TextView titleView;
    private int classId;
    private RelativeLayout addPyqLayout;
    private ClassmateJoinUserBean userData;


    private CustomGuanzhuView followView;
    private CustomHeader customHeader;
    private TextView authorNameView;
    private TextView orgTypeView;
    private TextView authorUnitView;
    private TextView authorJobView;
    private RelativeLayout authorLayout;
    private RecyclerView catalogRecycler;
    private ClassmateCatalogAdapter catalogAdapter;
    private RelativeLayout catalogAllLayout;
    private ClassmateCatalogAllAdapter catalogAllAdapter;
    private TextView relatedClassTitleView;
    private TextView relatedCourseTitleView;
    private PlayDialogFragment playDialog;
    private NewCommentDialogFragment commentDialog;
    /**
     * Same list object as courseData.getCatalog(). The automatic advance in onStateChanged state 7
     * indexes into it.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogList;
    /**
     * Index of the lesson whose playback is tracked. State 7 advances it; a failed URL load copies
     * it back into currentIndex.
     */
    private int playIndex;
    /**
     * Index the catalog strip scrolls to and that onCompletion advances from. Catalog taps set it
     * even when the lesson is already selected.
     */
    private int currentIndex;

    private Gson gson;
    /**
     * Refreshed from the "video_is_wifi" preference on every successful URL load; false keeps
     * playback off on mobile data.
     */
    private boolean useWifi = false;

    /**
     * Receives results posted from network callbacks: what 2 is a share result, 6 a follow change
     * that succeeded, 5 a failed one, 3 a comment result and 4 a reply result. Other codes only
     * clear playDialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Every message drops the play dialog reference, whatever its code.
            if (playDialog != null) {
                playDialog = null;
            }
            // For shares, arg1 0 means failure, 1 success with the channel name in obj, and 2
            // cancellation. The failure toast appears whichever exception class obj holds.
            if (msg.what == 2) {
                if (shareMenu != null) {
                    shareMenu.closeWaiting();
                }
                if (msg.arg1 == 0) {
                    if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())) {
                    } else if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                    }
                    Toast.makeText(getApplicationContext(), R.string.ssdk_wechat_client_inavailable, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    // The share score is credited against the current lessonId with type 3, the
                    // same call that onShareTo makes.
                    ShareScoreHelper.shareScore((String) msg.obj, lessonId, 3, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 2) {
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 6) {
                // The stored isfollowed still holds the state from before the request, so 0 here
                // means the request was a follow and anything else an unfollow.
                String courseAuthorId = courseData.getAuthor().getId();
                if (courseData.getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注成功");
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    // Award extras fall back to -1 when the bundle lacks them; IntegralHelper
                    // decides what to show for those values.
                    int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                    String scoreTitle = msg.getData().getString("scoreTitle");
                    int UIType = msg.getData().getInt("UIType", -1);
                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), courseAuthorId, true);
                } else {
                    Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                    PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), courseAuthorId, false);
                }
                // arg1 carries the server's followStatus, which toggleFollow copies in. It becomes
                // both the button state and the cached author state.
                final int isfollow = msg.arg1;
                followView.setData(isfollow);
                courseData.getAuthor().setIsfollowed(isfollow);
            } else if (msg.what == 5) {
                // On failure the button is reset from the cached author state, which undoes the
                // optimistic setData that toggleFollow made before the request.
                if (courseData.getAuthor().getIsfollowed() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "关注失败");
                } else {
                    ToastUtils.showToast(getApplicationContext(), "取消失败");
                }
                followView.setData(courseData.getAuthor().getIsfollowed());
            } else if (msg.what == 3) {
                // "datas" holds the raw JSON body. Gson parses it as ItemCommentBean, and code 0
                // means the comment was accepted; otherwise the server's error text is shown.
                String result = msg.getData().getString("datas");
                if (result != null) {
                    // The Gson instance is created on first use and shared with the reply branch
                    // below.
                    if (gson == null) {
                        gson = new Gson();
                    }
                    ItemCommentBean itemCommentBean = gson.fromJson(result.toString(), ItemCommentBean.class);
                    if (itemCommentBean != null) {
                        int code = itemCommentBean.getCode();
                        String errMsg = itemCommentBean.getErrorMsg();
                        if (code == 0) {
                            ToastUtils.showToast(CollegeClassmateActivity.this, "评论成功");
                            int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                            String scoreTitle = msg.getData().getString("scoreTitle");
                            int UIType = msg.getData().getInt("UIType", -1);
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        } else {
                            ToastUtils.showToast(CollegeClassmateActivity.this, errMsg);
                        }
                    }
                } else {
                    ToastUtils.showToast(CollegeClassmateActivity.this, "评论失败");
                }
                // Dropping the dialog reference lets the next comment action create a fresh one.
                if (commentDialog != null) {
                    commentDialog = null;
                }
            } else if (msg.what == 4) {
                // Same handling as what 3, for replies to an existing comment, with its own toast
                // texts.
                String result = msg.getData().getString("datas");
                if (result != null) {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    ItemCommentBean itemCommentBean = gson.fromJson(result.toString(), ItemCommentBean.class);
                    if (itemCommentBean != null) {
                        int code = itemCommentBean.getCode();
                        String errMsg = itemCommentBean.getErrorMsg();
                        if (code == 0) {
                            ToastUtils.showToast(CollegeClassmateActivity.this, "回复成功");
                            int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                            String scoreTitle = msg.getData().getString("scoreTitle");
                            int UIType = msg.getData().getInt("UIType", -1);
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        } else {
                            ToastUtils.showToast(CollegeClassmateActivity.this, errMsg);
                        }
                    }
                } else {
                    ToastUtils.showToast(CollegeClassmateActivity.this, "回复评论失败");
                }
                if (commentDialog != null) {
                    commentDialog = null;
                }
            }
        }
    };
    /**
     * One list backs both catalog adapters. bindCourseData clears and refills it in place, so the
     * adapters keep their reference and only need a notify.
     */
    private final List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogItems = new ArrayList<>();
    private final List<ZhikuSecondListBean> relatedClassData = new ArrayList<>();
    private final List<ZhikuSecondListBean> relatedCourseData = new ArrayList<>();
    private ZhikuSecondListAdapter relatedClassAdapter;
    private ZhikuSecondListAdapter relatedCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to 0 for both ids, and both are sent to the detail request as is.
        courseId = getIntent().getIntExtra("courseId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        getIntent().getIntExtra("from_my", 0);
        setContentView(R.layout.activity_classmate_college);
        // The same string is handled in onEventMainThread(String), where it calls finish(). This
        // call comes before EventBus.getDefault().register(this) below.
        EventBus.getDefault().post("hmkxplaer_to_finish");
        setPageName("学院点播详情页面");
        // Registers with Aria so download callbacks reach onDownloadComplete and onDownloadCancel
        // through the generated proxy listener.
        Aria.download(this).register();
        // Registration comes after the finish post above, so this instance does not receive the
        // event it just sent.
        EventBus.getDefault().register(this);
        // Views have to exist before the request starts, because bindCourseData and the failure
        // path write into them.
        initViews();
        loadCourseDetail();
    }

    /**
     * Entry point for other screens: passes both ids as extras.
     */
    public static void launch(Context context, int courseId, int classId) {
        Intent intent = new Intent(context, CollegeClassmateActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, for example the application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("courseId", courseId);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's course is the one loaded.
        setIntent(intent);
        // An extra missing from the new intent keeps the current id, so a new intent carrying only
        // courseId keeps the present classId.
        courseId = intent.getIntExtra("courseId", courseId);
        classId = intent.getIntExtra("classId", classId);
        loadCourseDetail();
    }

    /**
     * Renders the course summary HTML in the page's web view. After onDestroy the view is null and
     * nothing happens.
     */
    private void loadSummary() {
        if (webView == null) return;
        String summary = courseData.getSummary();
        webView.setContentBean(courseData);
        webView.setActivity(this, contentLayout);
        // The summary goes in unchanged with an empty base URL, so relative links in it have no
        // base to resolve against.
        webView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", "");
    }

    /**
     * Request code 3 is used by every login launched through startForResult(this, 3); after that
     * login returns, details are fetched again so join and purchase flags are current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            loadCourseDetail();
        }
    }

    /**
     * Called when a MediaPlayer finishes. It loads the next entry in catalogItems after
     * currentIndex, using the same courseware and history steps as a catalog tap. The network
     * toast is only a warning and does not stop the advance.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToast("请连接网络");
        }
        if (UserSession.getInstance().isLogined()) {
            // On the last lesson currentIndex + 1 equals the size, so nothing is loaded.
            if (currentIndex + 1 < catalogItems.size()) {
                // For a purchased course, a next lesson that has not started broadcasting ends the
                // advance; for other courses the check does not apply.
                if (courseData.getPurchased() == 1 && !catalogItems.get(currentIndex + 1).isStartSay()) {
                    return;
                }
                lessonId = catalogItems.get(currentIndex + 1).getLessonId();
                currentCatalog = catalogItems.get(currentIndex + 1);
                loadVideoUrl(catalogItems.get(currentIndex + 1));
                // courseData.getCatalog() and catalogItems hold the same lessons in the same
                // order, so one index works in both.
                if (courseData.getCatalog().get(currentIndex + 1).getCoursewarePage() > 0) {
                    courseWareTitleView.setVisibility(View.VISIBLE);
                    courseWareList.setVisibility(View.VISIBLE);
                    List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> koujianList = new ArrayList<>();
                    koujianList.add(courseData.getCatalog().get(currentIndex + 1));
                    courseWareAdapter.setCatalog(koujianList, courseData.getPurchased());
                } else {
                    courseWareTitleView.setVisibility(View.GONE);
                    courseWareList.setVisibility(View.GONE);
                }
                // Type 1 marks the read-history entry as a lesson, keyed by its lessonId.
                ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                readHistoryBean.setId(catalogItems.get(currentIndex + 1).getLessonId());
                readHistoryBean.setName(catalogItems.get(currentIndex + 1).getLessonName());
                readHistoryBean.setType(1);
                readHistoryBean.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(readHistoryBean);
            }
        } else {
            QuicklyLoginActivity.startForResult(this, 3);
        }
    }

    /**
     * Fetches course details for the current courseId and classId. Success goes to bindCourseData,
     * and the subscription is added to the base activity's disposables.
     */
    private void loadCourseDetail() {
        ApiRepository apiRepository = ApiRepository.getInstance();
        apiRepository.fetchCurriculumDetails(courseId, classId).subscribe(new NetGenericityObserver<CollegeCurriculumDetailsBean.DatasBean>(CollegeClassmateActivity.this) {
            @Override
            public void onSuccess(CollegeCurriculumDetailsBean.DatasBean datasBean, String describe) {
                bindCourseData(datasBean);
            }

            @Override
            public void onSubscribed(Disposable d) {
                CollegeClassmateActivity.this.addDisposable(d);
            }

            @Override
            public void onFail(int code, @NotNull String message, NetResultBean errorBean) {
                // State 2 switches the loading view to its reload prompt; when an error body
                // exists, its code and message are shown there.
                loadingView.setLoadingViewState(2);
                if (errorBean != null) {
                    loadingView.setTvReloadtip(errorBean.getCode(), errorBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Applies a freshly loaded course to every part of the page, records a browse-history entry of
     * type 6 for courseId, picks the lesson to show, and starts its URL load when the user is
     * logged in and circleStatus is 1. Otherwise the player only refreshes its bottom bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void bindCourseData(CollegeCurriculumDetailsBean.DatasBean data) {
        loadingView.setVisibility(View.GONE);
        courseData = data;
        userData = courseData.getUserData();
        // Load cover image
        loadCoverImage();
        updatePriceText();
        // Load summary html
        loadSummary();
        HistoryBean historyBean = new HistoryBean();
        historyBean.setId(courseId);
        historyBean.setName(courseData.getCourseName());
        historyBean.setType(6);
        historyBean.setTime(System.currentTimeMillis());
        AppDataManager.getInstance().insertHistory(historyBean);
        catalogList = courseData.getCatalog();
        // Defaults to the first lesson, so a course without a flagged lesson still has a current
        // one; an empty catalog leaves the previous values in place.
        if (catalogList != null && catalogList.size() > 0) {
            currentIndex = 0;
            playIndex = 0;
            currentCatalog = catalogList.get(0);
            lessonId = catalogList.get(0).getLessonId();
        }
        // No break here, so when several lessons carry selected == 1, the last one sets both
        // indices, currentCatalog and lessonId.
        if (catalogList != null) {
            for (int i = 0; i < catalogList.size(); i++) {
                if (catalogList.get(i).getSelected() == 1) {
                    currentIndex = i;
                    playIndex = i;
                    currentCatalog = catalogList.get(i);
                    lessonId = catalogList.get(i).getLessonId();
                }
            }
        }
        backLayout.setVisibility(View.VISIBLE);
        // Stops at the first lesson with selected == 1 and sets the center button text for it.
        // With no flagged lesson, the button is left for loadVideoUrl or a state change to set.
        for (int i = 0; i < courseData.getCatalog().size(); i++) {
            if (courseData.getCatalog().get(i).getSelected() == 1) {
                currentCatalog = courseData.getCatalog().get(i);
                updateLearnButton(currentCatalog, courseData);
                lessonId = courseData.getCatalog().get(i).getLessonId();
                break;
            }
        }
        // Bind catalog list
        catalogItems.clear();
        catalogItems.addAll(courseData.getCatalog());
        catalogAdapter.notifyDataSetChanged();
        // Scrolls the horizontal strip so the chosen lesson is visible.
        catalogRecycler.scrollToPosition(currentIndex);
        // The related class-circle list and its title are replaced only when the server sends
        // them; otherwise the old contents stay.
        if (courseData.getRelateClassCircle() != null) {
            if (courseData.getRelateClassCircle().getRecomendClassDatas() != null) {
                relatedClassData.clear();
                relatedClassData.addAll(courseData.getRelateClassCircle().getRecomendClassDatas());
                relatedClassAdapter.notifyDataSetChanged();
            }
            if (StringUtils.isNotEmpty(courseData.getRelateClassCircle().getTitle())) {
                relatedClassTitleView.setText(courseData.getRelateClassCircle().getTitle());
            }
        }
        if (courseData.getRelateCourse() != null) {
            if (courseData.getRelateCourse().getCourseDatas() != null) {
                relatedCourseData.clear();
                relatedCourseData.addAll(courseData.getRelateCourse().getCourseDatas());
                relatedCourseAdapter.notifyDataSetChanged();
            }
            if (StringUtils.isNotEmpty(courseData.getRelateCourse().getTitle())) {
                relatedCourseTitleView.setText(courseData.getRelateCourse().getTitle());
            }
        }
        // The courseware list only ever holds the current lesson, wrapped in a one-item list, when
        // it has courseware pages. A course with no lessons has none.
        if (!courseData.getCatalog().isEmpty() && courseData.getCatalog().get(currentIndex).getCoursewarePage() > 0) {
            courseWareTitleView.setVisibility(View.VISIBLE);
            courseWareList.setVisibility(View.VISIBLE);
            List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> koujianList = new ArrayList<>();
            koujianList.add(courseData.getCatalog().get(currentIndex));
            courseWareAdapter.setCatalog(koujianList, courseData.getPurchased());
        } else {
            courseWareTitleView.setVisibility(View.GONE);
            courseWareList.setVisibility(View.GONE);
        }
        if (courseData.getAuthor() != null) {
            authorLayout.setVisibility(View.VISIBLE);
            authorNameView.setText(courseData.getAuthor().getNickname());
            // A logged-in VIP viewer sees the author name in orange; everyone else sees dark grey.
            if (UserSession.getInstance().isLogined() && UserSession.getInstance().getVip() > 0) {
                authorNameView.setTextColor(Color.parseColor("#FF4500"));
            } else {
                authorNameView.setTextColor(Color.parseColor("#333333"));
            }
            if (StringUtils.isEmpty(courseData.getAuthor().getOrgPropty())) {
                orgTypeView.setVisibility(View.GONE);
            } else {
                orgTypeView.setVisibility(View.VISIBLE);
                orgTypeView.setText(courseData.getAuthor().getOrgPropty());
            }
            authorUnitView.setText(courseData.getAuthor().getUnit());
            authorJobView.setText(courseData.getAuthor().getJob());
            customHeader.loadImages(courseData.getAuthor().getPhoto(), courseData.getAuthor().getAuthIcon());
            // Authors viewing their own course do not get a follow button. INVISIBLE keeps its
            // space in the layout.
            String followId = String.valueOf(courseData.getAuthor().getId());
            if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard()) && UserSession.getInstance().getMemcard().equals(followId)) {
                followView.setVisibility(View.INVISIBLE);
            } else {
                followView.setVisibility(View.VISIBLE);
            }
            followView.setData(courseData.getAuthor().getIsfollowed());
        }
        NewsDetailsBean.NewsDetailsData newsDetailsData = new NewsDetailsBean.NewsDetailsData();
        newsDetailsData.setNewsid(courseData.getCourseId());
        newsDetailsData.setTitle(courseData.getCourseName());
        newsDetailsData.setImageurl(courseData.getImgurl());
        newsDetailsData.setShorturl("");
        // Loads the lesson URL only for a logged-in user whose circleStatus is 1, which is also
        // the value that hides the join layout in updatePriceText.
        if (UserSession.getInstance().isLogined()) {
            if (courseData.getCircleStatus() == 1) {
                loadVideoUrl(currentCatalog);
            } else {
                videoPlayer.updateBottomForActivity();
            }
        } else {
            videoPlayer.updateBottomForActivity();
        }
    }

    /**
     * Sets the title and the lesson-count line, then picks a price mode for setPriceTag. Mode 2
     * applies only when vipquanyi is 0, vipTag is 4 and vipSaleFlag is 0. Tag 3 or 5 keeps the
     * plain count. A VIP viewer with any other tag gets no further change, and every other case
     * uses mode 1.
     */
    @SuppressLint("SetTextI18n")
    private void updatePriceText() {
        lessonNumberView.setText(courseData.getLessonNumberText());
        titleView.setText(courseData.getCourseName());
        if (courseData.getCircleStatus() == 1) {
            addPyqLayout.setVisibility(View.GONE);
        }
        if (courseData.getVipquanyi() == 0) {
            if (courseData.getIsVip() == 1) {
                if (courseData.getVipTag() == 3 || courseData.getVipTag() == 5) {
                    lessonNumberView.setText(courseData.getLessonNumberText());
                } else if (courseData.getVipTag() == 4) {
                    if (courseData.getVipSaleFlag() == 0) {
                        setPriceTag(2);
                    } else {
                        setPriceTag(1);
                    }
                }
            } else {
                if (courseData.getVipTag() == 3 || courseData.getVipTag() == 5) {
                    lessonNumberView.setText(courseData.getLessonNumberText());
                } else if (courseData.getVipTag() == 4) {
                    if (courseData.getVipSaleFlag() == 0) {
                        setPriceTag(2);
                    } else {
                        setPriceTag(1);
                    }
                } else {
                    setPriceTag(1);
                }
            }
        } else {
            setPriceTag(1);
        }
    }

    /**
     * Mode 1 checks the original price and mode 2 the current price. A purchased paid course shows
     * the count in grey, and a free course shows the plain count.
     */
    private void setPriceTag(int i) {
        if (i == 1) {
            if (courseData.getOriginPrice() > 0) {
                if (courseData.getPurchased() == 1) {
                    lessonNumberView.setTextColor(Color.parseColor("#FF999999"));
                    lessonNumberView.setText(courseData.getLessonNumberText());
                }
            } else {
                lessonNumberView.setText(courseData.getLessonNumberText());
            }
        } else {
            if (courseData.getPrice() > 0) {
                if (courseData.getPurchased() == 1) {
                    lessonNumberView.setTextColor(Color.parseColor("#FF999999"));
                    lessonNumberView.setText(courseData.getLessonNumberText());
                } else if (courseData.getStatus() == 1) {
                    highlightDigits(courseData.getLimitPurchaseText());
                }
            } else {
                lessonNumberView.setText(courseData.getLessonNumberText());
            }
        }
    }

    /**
     * Builds a span over the input in which each ASCII digit gets its own one-character red span.
     * For "Buy 12 now", spans cover indices 4 and 5 only; other digit scripts are left uncolored.
     */
    public SpannableStringBuilder highlightDigits(String input) {
        SpannableStringBuilder span = new SpannableStringBuilder(input);
        for (int i = 0; i < input.length(); ++i) {
            char ch = input.charAt(i);
            if (ch >= '0' && ch <= '9') {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3D41")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * Shows the course image on the player's cover view, with the default background while it
     * loads and no fade.
     */
    private void loadCoverImage() {
        Glide.with(getApplicationContext()).load(courseData.getImgurl())
                .dontAnimate().placeholder(R.drawable.image_defaul_bg).into(videoPlayer.getCoverView());
    }

    /**
     * Finds and wires every view, creates the loading overlay in state 1 and sets up all adapters.
     * It must run before any bind or load, since those methods use these fields without null
     * checks.
     */
    private void initViews() {
        authorLayout = findViewById(R.id.rl_ugc);
        authorLayout.setOnClickListener(this);
        webView = findViewById(R.id.activity_college_curriculum_web);
        webView.setProgressbar(1);
        titleView = findViewById(R.id.tv_college_details_titel);
        lessonNumberView = findViewById(R.id.tv_college_num);
        LinearLayout buyLayout = findViewById(R.id.ll_college_details_vip);
        buyLayout.setOnClickListener(this);
        contentLayout = findViewById(R.id.activity_msg_list_content);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        contentLayout.addView(loadingView);
        //播放器
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setPlayComplteShowShare(1);//播放结束显示分享ui
        //设置监听
        videoPlayer.setControllerViewCallBack(new TxVideoPlayerController.ViewCallBack() {
            @Override
            public void onPlayClick(View view) {
                if (centerControlView != null) {
                    String text = centerControlView.getStuduyMessage();
                    // Only the three start texts are reported as button clicks; taps while the
                    // button shows another text are not.
                    if ("开始学习".equals(text) || "加入学习".equals(text) || "开始试看".equals(text)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("CourseDetailsPlayBtn", text);
                        EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.courseDetailsButtonClick, map);
                    }
                }
            }

            @Override
            public void onQiandaoClick(View view) {

            }

            @Override
            public void onYuyueClick(View view) {

            }
        });
        // List mode starts off; onStateChanged turns it on for idle and paused and off while
        // playing.
        videoPlayer.setList(false);
        videoPlayer.setControllerCallBack(this);
        // updateLearnButton and onStateChanged write button text and icons into this view.
        centerControlView = new VideoCenterStartView(CollegeClassmateActivity.this);
        videoPlayer.setVideoStateChange(this);
        videoPlayer.setVideoModeChange(this);

        courseWareList = findViewById(R.id.rl_kejian);
        courseWareList.setHasFixedSize(true);
        // Cache size 0 makes the courseware list rebind rows instead of reusing cached ones.
        courseWareList.setItemViewCacheSize(0);
        courseWareList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        courseWareList.setLayoutManager(manager);
        courseWareAdapter = new CatalogAdapter();
        courseWareList.setAdapter(courseWareAdapter);
        LoadingView nonetworkLoadingView = new LoadingView(this);
        nonetworkLoadingView.setLoadingViewState(1);
        RelativeLayout noneIssueLayout = findViewById(R.id.rl_none_issue);
        noneIssueLayout.addView(nonetworkLoadingView);
        // Registered only after loadingView exists, since the listener is attached to it.
        bindLoadingListener();
        backLayout = findViewById(R.id.tipic_detail_title_layout_back);
        // The flag is read before being set to true, so the first time this screen is ever opened
        // the player gets false and on every later opening true.
        videoPlayer.setGonShare(ApplicationData.instance.sharedPrefs.getBoolean("is_video_share", false));
        ApplicationData.instance.sharedPrefs.put("is_video_share", true);
        followView = findViewById(R.id.tv_zhongshuo_follow);
        customHeader = findViewById(R.id.customheader);
        authorNameView = findViewById(R.id.tv_zhongshuo_name);
        orgTypeView = findViewById(R.id.tv_user_type);
        authorUnitView = findViewById(R.id.tv_zhongshuo_unit);
        authorJobView = findViewById(R.id.tv_zhongshuo_fensi);
        RelativeLayout followLayout = findViewById(R.id.rl_zhongshuo_follow);
        followLayout.setOnClickListener(this);
        //目录列表
        catalogRecycler = findViewById(R.id.rv_ml);
        catalogRecycler.setNestedScrollingEnabled(false);
        // The manager is created vertical with vertical scrolling disabled, then switched to
        // horizontal below, so the catalog shows as a sideways strip.
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        catalogRecycler.setLayoutManager(manager1);
        catalogAdapter = new ClassmateCatalogAdapter(catalogItems, this);
        catalogRecycler.setAdapter(catalogAdapter);
        catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current lesson's progress is saved before any switch, so leaving a lesson
                // mid-video keeps its position even when the tapped lesson turns out not to be
                // open yet.
                if (UserSession.getInstance().isLogined()) {
                    if (courseData.getCircleStatus() == 1) {
                        saveWatchProgress(courseData, currentCatalog);
                        if (!catalogItems.get(position).isStartSay()) {
                            ToastUtils.showToast("本节未开播");
                            return;
                        }
                        currentIndex = position;
                        // indexTag is 1-based: a lesson tagged 3 gives playIndex 2, so the finish
                        // handler advances from the right place.
                        playIndex = catalogItems.get(position).getIndexTag() - 1;
                        // Tapping the lesson already marked selected does nothing beyond the index
                        // updates; lessonId is set before loadVideoUrl, which reads it.
                        if (catalogItems.get(position).getSelected() != 1) {
                            lessonId = catalogItems.get(position).getLessonId();
                            currentCatalog = catalogItems.get(position);
                            loadVideoUrl(catalogItems.get(position));
                            if (courseData.getCatalog().get(position).getCoursewarePage() > 0) {
                                courseWareTitleView.setVisibility(View.VISIBLE);
                                courseWareList.setVisibility(View.VISIBLE);
                                List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> koujianList = new ArrayList<>();
                                koujianList.add(courseData.getCatalog().get(position));
                                courseWareAdapter.setCatalog(koujianList, courseData.getPurchased());
                            } else {
                                courseWareTitleView.setVisibility(View.GONE);
                                courseWareList.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showJoinDialog();
                    }
                } else {
                    QuicklyLoginActivity.startForResult(CollegeClassmateActivity.this, 3);
                }
            }
        });
        // Shares catalogItems with the strip adapter, so the full-catalog dialog always lists the
        // same lessons.
        catalogAllAdapter = new ClassmateCatalogAllAdapter(catalogItems, this);
        RelativeLayout detailDownLayout = findViewById(R.id.rl_detail_down);
        detailDownLayout.setOnClickListener(this);
        LinearLayout mlMoreLayout = findViewById(R.id.ll_ml_more);
        mlMoreLayout.setOnClickListener(this);
        catalogAllLayout = findViewById(R.id.rl_detail_all);
        ImageView mlCloseView = findViewById(R.id.iv_ml_close1);
        mlCloseView.setOnClickListener(this);
        //同学圈
        RecyclerView relatedClass = findViewById(R.id.rv_txq);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        relatedClass.setLayoutManager(layoutManager2);
        relatedClassAdapter = new ZhikuSecondListAdapter(this, relatedClassData);
        relatedClassAdapter.bindToRecyclerView(relatedClass);
        //同类推荐
        RecyclerView relatedCourse = findViewById(R.id.rv_tj);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        relatedCourse.setLayoutManager(layoutManager3);
        relatedCourseAdapter = new ZhikuSecondListAdapter(this, relatedCourseData);
        relatedCourseAdapter.bindToRecyclerView(relatedCourse);
        relatedClassTitleView = findViewById(R.id.tv_txq_titel);
        relatedCourseTitleView = findViewById(R.id.tv_tj_titel);
        addPyqLayout = findViewById(R.id.rl_add_pyq);
        addPyqLayout.setOnClickListener(this);
        courseWareTitleView = findViewById(R.id.tv_kejian_titel);
    }

    /**
     * Shown when a logged-in user who has not joined the circle tries to play. The confirm button
     * closes this screen, while cancel only dismisses the dialog.
     */
    private void showJoinDialog() {
        final com.bitter.copyiosdialog.AlertDialog dialog = new com.bitter.copyiosdialog.AlertDialog(this);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.setMsg("您还未加入该同学圈\n加入同学圈，马上学习！");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("去加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Opens a bottom sheet listing every lesson in a two-column grid. A new Dialog is built on
     * each call, and it reuses catalogAllAdapter, whose click listener is replaced each time.
     */
    private void showCatalogDialog() {
        Dialog mDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.layout_dialog_ml, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示对话框
        mDialog.show();
        TextView mlNumsView = mDialog.findViewById(R.id.tv_ml_nums);
        // The title shows the number of lessons in catalogItems, formatted with Locale.CHINA.
        mlNumsView.setText(String.format(Locale.CHINA, "课时(%d)", catalogItems.size()));
        RecyclerView mlRecyclerView = mDialog.findViewById(R.id.rv_ml_all);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mlRecyclerView.setLayoutManager(gridLayoutManager);
        mlRecyclerView.setAdapter(catalogAllAdapter);
        mlRecyclerView.scrollToPosition(currentIndex);
        catalogAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserSession.getInstance().isLogined()) {
                    // Unlike the strip tap, this handler does not check circleStatus or set
                    // currentIndex; after a switch it scrolls the strip to the tapped position.
                    saveWatchProgress(courseData, currentCatalog);
                    if (!catalogItems.get(position).isStartSay()) {
                        ToastUtils.showToast("本节未开播");
                        return;
                    }
                    playIndex = catalogItems.get(position).getIndexTag() - 1;
                    if (catalogItems.get(position).getSelected() != 1) {
                        lessonId = catalogItems.get(position).getLessonId();
                        currentCatalog = catalogItems.get(position);
                        loadVideoUrl(catalogItems.get(position));
                        catalogRecycler.scrollToPosition(position);
                        if (courseData.getCatalog().get(position).getCoursewarePage() > 0) {
                            courseWareTitleView.setVisibility(View.VISIBLE);
                            courseWareList.setVisibility(View.VISIBLE);
                            List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> koujianList = new ArrayList<>();
                            koujianList.add(courseData.getCatalog().get(position));
                            courseWareAdapter.setCatalog(koujianList, courseData.getPurchased());
                        } else {
                            courseWareTitleView.setVisibility(View.GONE);
                            courseWareList.setVisibility(View.GONE);
                        }
                    }
                } else {
                    QuicklyLoginActivity.startForResult(CollegeClassmateActivity.this, 3);
                }
            }
        });
        View mlCloseView = mDialog.findViewById(R.id.iv_ml_close);
        mlCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows the summary in a bottom sheet that has its own web view. An empty or null summary is
     * replaced by an empty page.
     */
    private void showSummaryDialog() {
        Dialog mDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.layout_dialog_web, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示对话框
        mDialog.show();
        ProgressWebView mlWebView = mDialog.findViewById(R.id.activity_college_curriculum_web);
        mlWebView.setProgressbar(1);
        String summary = courseData.getSummary();
        mlWebView.setContentBean(courseData);
        mlWebView.setActivity(this, contentLayout);
        mlWebView.loadDataWithBaseURL("", TextUtils.isEmpty(summary) ? "" : summary, "text/html", "UTF-8", "");
        View mlCloseView = mDialog.findViewById(R.id.iv_ml_close1);
        mlCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * The reload action on the loading view's error state runs the same detail request again.
     */
    private void bindLoadingListener() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadCourseDetail();
            }
        });
    }

    /**
     * Opens the share menu for the current lesson, reusing one popup across calls. Before any
     * lesson is known, it only logs the click and returns.
     */
    @Override
    public void onUnhandledClick() {
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "分享");
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this);
        }
        if (currentCatalog == null) {
            return;
        }
        shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String channel) {
                ToastUtils.showToast("分享成功");
            }
        });
        shareMenu.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), true, currentCatalog.getMiniProgramShareObject());
        shareMenu.setShowButtom(false);
        shareMenu.setShareType(0);
        shareMenu.setCourseCollectInfo(courseData);
        shareMenu.setSCVisible(false);
        shareMenu.show(contentLayout);
    }

    /**
     * Playback requested by the player: logged-in members load the current lesson, logged-in
     * non-members get the join dialog, and everyone else is sent to login without a result code.
     */
    @Override
    public void onLoginRequired() {
        if (UserSession.getInstance().isLogined()) {
            if (courseData.getCircleStatus() == 1) {
                loadVideoUrl(currentCatalog);
            } else {
                showJoinDialog();
            }
        } else {
            QuicklyLoginActivity.startLogin(this);
        }
    }

    @Override
    public void onAdBackClick() {
        finish();
    }

    /**
     * Shares the current lesson to the channel named by the player. Each successful share credits
     * the share score for lessonId with type 3, and a channel not listed below only installs that
     * listener.
     */
    @Override
    public void onShareTo(String channel) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(this);
        }
        sharePop.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String channel) {
                ShareScoreHelper.shareScore(channel, lessonId, 3, getApplicationContext());
            }
        });
        if ("weixin".equals(channel)) {//微信
            sharePop.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl(), currentCatalog.getMiniProgramShareObject());
            sharePop.shareWxMiniProgram(currentCatalog.getMiniProgramShareObject());
        } else if ("pengyouquan".equals(channel)) { //朋友圈
            sharePop.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePop.setPengyouquan(false);
        } else if ("qq".equals(channel)) {//qq
            sharePop.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePop.setQQ();
        } else if ("weibo".equals(channel)) {//微博
            sharePop.setShareParams(currentCatalog.getShareTitle(), currentCatalog.getShareImage(), currentCatalog.getShareContent(), currentCatalog.getShareUrl());
            sharePop.setweibo();
        }
    }

    /**
     * Request code 2 is passed here, and onActivityResult acts only on 3.
     */
    @Override
    public void onBuyClick() {
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(this, 2);
        } else {
            Intent intent = new Intent(this, DefaultBrowserActivity.class);
            intent.putExtra("url", "http://www.vipcenter.example/z/appvip/member.html?type=1");
            intent.putExtra("isVip", true);
            startActivity(intent);
        }
    }

    /**
     * Maps player states: 0 idle, 3 playing, 4 paused, 7 finished. Each sets the center icon and
     * text and toggles list mode, and other states are ignored.
     */
    @Override
    public void onStateChanged(int playState) {
        switch (playState) {
            case 0:
                // While the top ad is showing, the idle state leaves the controls alone.
                if (!videoPlayer.getAdTopVisible()) {
                    updateLearnButton(currentCatalog, courseData);
                    centerControlView.setCenterTv(View.VISIBLE);
                    centerControlView.setCenterImg(R.drawable.xy_bfsp_1);
                    enableListMode();
                }
                break;
            case 3: {
                disableListMode();
                centerControlView.setCenterImg(R.drawable.xy_ztsp_1);
                centerControlView.setCenterTv(View.GONE);
                updateLearnButton(currentCatalog, courseData);
            }
            break;
            case 4:
                enableListMode();
                centerControlView.setCenterTv(View.VISIBLE);
                centerControlView.setCenterImg(R.drawable.xy_bfsp_1);
                updateLearnButton(currentCatalog, courseData);
                // Set after updateLearnButton, so a paused lesson always reads "继续学习" whatever
                // text the record lookup chose.
                centerControlView.setCenterTv("继续学习");
                break;
            case 7: {
                centerControlView.setCenterImg(R.drawable.xy_bfsp_1);
                centerControlView.setCenterTv(View.VISIBLE);
                updateLearnButton(currentCatalog, courseData);
                // Position is converted from milliseconds to whole seconds before reporting;
                // 125,400 ms is sent as 125.
                PushTXQJLData pushTXQJLData = new PushTXQJLData(classId, courseId, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000), videoPlayer.getVideoTime());
                ApiRepository.getInstance().reportViewTime(pushTXQJLData).subscribe(new NetGenericityObserver<Object>(CollegeClassmateActivity.this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        CollegeClassmateActivity.this.disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object o, String describe) {

                    }

                    @Override
                    public void onFail(@NotNull int code, @NotNull String message, NetResultBean<Object> errorBean) {

                    }
                });
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastUtils.showToast("请连接网络");
                }
                if (UserSession.getInstance().isLogined()) {
                    // The finished lesson is recorded at playIndex before it moves. playIndex
                    // stops at the last index, so with 5 lessons it stays 4 and that same lesson
                    // is loaded again.
                    saveStudyRecord(courseData, courseData.getCatalog().get(playIndex));
                    if (playIndex < courseData.getCatalog().size() - 1) {
                        playIndex++;
                    }
                    int index = playIndex;
                    if (index < catalogList.size()) {
                        // As in onCompletion, a purchased course stops advancing at a lesson that
                        // has not started broadcasting.
                        if (courseData.getPurchased() == 1 && !catalogList.get(index).isStartSay()) {
                            return;
                        }
                        lessonId = catalogList.get(index).getLessonId();
                        currentCatalog = catalogList.get(index);
                        loadVideoUrl(catalogList.get(index));
                        if (courseData.getCatalog().get(index).getCoursewarePage() > 0) {
                            courseWareTitleView.setVisibility(View.VISIBLE);
                            courseWareList.setVisibility(View.VISIBLE);
                            List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> koujianList = new ArrayList<>();
                            koujianList.add(courseData.getCatalog().get(index));
                            courseWareAdapter.setCatalog(koujianList, courseData.getPurchased());
                        } else {
                            courseWareTitleView.setVisibility(View.GONE);
                            courseWareList.setVisibility(View.GONE);
                        }
                        ReadHistoryBean readHistoryBean = new ReadHistoryBean();
                        readHistoryBean.setId(catalogList.get(index).getLessonId());
                        readHistoryBean.setName(catalogList.get(index).getLessonName());
                        readHistoryBean.setType(1);
                        readHistoryBean.setTime(System.currentTimeMillis());
                        AppDataManager.getInstance().insertReadHistory(readHistoryBean);
                    }
                } else {
                    QuicklyLoginActivity.startForResult(CollegeClassmateActivity.this, 3);
                }
            }
            break;
            default:
                break;
        }
    }

    private void disableListMode() {
        videoPlayer.setList(false);
    }

    private void enableListMode() {
        videoPlayer.setList(true);
    }

    /**
     * In full screen, back first leaves full screen and keeps the page; only a second press leaves
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // 先返回正常状态
        if (courseData != null && VideoPlayerManager.getInstance().getCurrent() != null && VideoPlayerManager.getInstance().getCurrent().isFullScreen()) {
            VideoPlayerManager.getInstance().getCurrent().exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Dispatches taps on the author card, follow button, summary, catalog expander, close icon and
     * join area by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_zhongshuo_follow) {
            toggleFollow();
        } else if (v.getId() == R.id.rl_ugc) {
            Intent intent = new Intent(this, UserCenterActivity.class);
            intent.putExtra("memCard", courseData.getAuthor().getMemcard());
            intent.putExtra("isform", "live");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_detail_down) {
            showSummaryDialog();
        } else if (v.getId() == R.id.ll_ml_more) {
            showCatalogDialog();
        } else if (v.getId() == R.id.iv_ml_close1) {
            // The close icon hides the full catalog layout and then immediately opens the join
            // popup.
            catalogAllLayout.setVisibility(View.GONE);
            showAddPyqDialog();
        } else if (v.getId() == R.id.rl_add_pyq) {
            showAddPyqDialog();
        }
    }

    /**
     * Opens the join popup with the server's user data and requires login first. After a
     * successful submit, details reload and the server message is shown with button text chosen by
     * result code: 2 gives "去学习" and anything else "知道了".
     */
    private void showAddPyqDialog() {
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(this);
            return;
        }
        ClassmateJoinUserPop pop = new ClassmateJoinUserPop(this, userData, new ClassmateJoinUserPop.OnUploadPingfenLinstener() {
            @Override
            public void onUploadSuccess(NetResultBean bean) {
                loadCourseDetail();
                String btnStr = "知道了";
                if (bean.getCode() == 1) {
                    btnStr = "知道了";
                } else if (bean.getCode() == 2) {
                    btnStr = "去学习";
                }
                final com.bitter.copyiosdialog.AlertDialog dialog = new com.bitter.copyiosdialog.AlertDialog(CollegeClassmateActivity.this);
                dialog.builder();
                dialog.setCancelable(true);
                dialog.setMsg(bean.getErrorMsg());
                dialog.setPositiveButton(btnStr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        pop.show(addPyqLayout);
    }

    /**
     * When the author is already followed, it opens the author's page instead of sending an
     * unfollow. Otherwise it asks for login, or sets the button to followed before the request and
     * lets messageHandler confirm it (what 6) or revert it (what 5).
     */
    private void toggleFollow() {
        int status = 2;
        if (courseData.getAuthor().getIsfollowed() != 0) {
            UserCenterActivity.start4(this, courseData.getAuthor().getMemcard());
        } else {
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(this);
            } else {
                if (courseData.getAuthor().getIsfollowed() == 0) {
                    status = 1;
                    followView.setData(1);
                } else {
                    status = 2;
                    followView.setData(0);
                }
                ApiRequests.followUser(this, new ResponseHandler(this, messageHandler) {
                    @Override
                    public void setData(Message msg) {
                        int code = msg.getData().getInt("code");
                        int followData = msg.getData().getInt("followStatus");
                        // Any nonzero code counts as failure. On success, arg1 takes the server's
                        // follow status, which becomes the cached state in the handler.
                        if (code != 0) {  //关注失败
                            msg.what = 5;
                        } else   //关注成功
                        {
                            msg.what = 6;
                            msg.arg1 = followData;
                        }
                        messageHandler.sendMessage(msg);
                    }

                    @Override
                    public void setFaild(int arg0, Response<BaseBean> arg1, int arg2) {

                    }

                    @Override
                    public void setNetError(String arg0) {
                        // A network error or other error posts a bare what 5, so the button
                        // reverts to the cached state.
                        Message msg = new Message();
                        msg.what = 5;
                        messageHandler.sendMessage(msg);
                    }

                    @Override
                    public void setError(String arg0) {
                        setNetError(arg0);
                    }
                }, String.valueOf(courseData.getAuthor().getId()), status);
            }
        }
    }

    /**
     * Progress is read and saved while the controller still holds its position, and only then is
     * the player released.
     */
    private void pauseAndSaveProgress(NiceVideoPlayerController controller) {
        saveWatchProgress(courseData, currentCatalog);
        controller.onRelease();
    }

    /**
     * 保存学习记录
     */
    private void saveStudyRecord(CollegeCurriculumDetailsBean.DatasBean data, CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean) {
        // Paid lessons not bought and not open for trial get no record. Otherwise the record marks
        // the lesson finished, with both rates 0.
        if (data.getPrice() > 0 && data.getPurchased() == 0 && bean.getCanTry() == 0) {
            return;
        }
        CollegeMyStudyLessonBean record = new CollegeMyStudyLessonBean();
        Log.i("lessonId", bean.getLessonId() + "");
        record.setLessonId(bean.getLessonId());
        record.setLessonName(bean.getLessonName());
        record.setCourseType(data.getCourseType());
        record.setProgressText("已学完");
        record.setCourseId(data.getCourseId());
        record.setCourseName(data.getCourseName());
        record.setMemcard(UserSession.getInstance().getMemcard());
        record.setImgurl(data.getImgurl());
        record.setLessonTextSum(data.getLessonNumberText());
        record.setLessonText("第" + bean.getIndexTag() + "课");
        record.setLeaningRate(0);
        record.setLeaningRateSum(0);
        record.setLeaningRateText("已观看" + formatMinutes(0));
        record.setCtime(currentTimeText());
        AppDataManager.getInstance().insertMyStudyLesson(record);
    }

    //毫秒转化为“X分钟”
    public String formatMinutes(long milliseconds) {
        // Integer division truncates: 125,400 ms gives 2 minutes, and anything under 60,000 ms
        // gives 0.
        return milliseconds / (60 * 1000) + "分钟";
    }

    /**
     * 获取当前时间
     */
    public String currentTimeText() {
        // Epoch milliseconds as a decimal string, stored as the record's creation time.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Fetches the play URL for the lesson in the lessonId field, not for catalogBean, so callers
     * must set lessonId first. catalogBean only drives the selection highlight in both catalog
     * adapters. Only HTTP 200 responses are handled, and any other status leaves the player
     * untouched. Without a lesson (a course with no lessons) nothing is loaded.
     */
    private void loadVideoUrl(CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean) {
        if (catalogBean == null)
            return;
        // The request sends the lessonId field, not catalogBean's id, together with courseId.
        com.pelmevo.zgjkj.nohttp.ApiRequests.loadShfeUrlByCourse(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int arg0, Response response) {
                if (response.getHeaders().getResponseCode() == 200) {
                    CollegeGetShfeUrlBean urlDatainfo = (CollegeGetShfeUrlBean) response.get();
                    // Code 0 means the URL was granted. The old playback is released, the cover is
                    // reset, the lesson key is stored in preferences, title and button are
                    // updated, and the player is set up with the URL or an empty string when none
                    // came back.
                    if (urlDatainfo.getCode() == 0) {
                        videoPlayer.setupSpeedList();
                        catalogAdapter.setSelectedLesson(catalogBean.getLessonId());
                        if (catalogAllAdapter != null) {
                            catalogAllAdapter.setSelectedLesson(catalogBean.getLessonId());
                        }
                        videoPlayer.onRelease();
                        Glide.with(CollegeClassmateActivity.this.getApplicationContext())
                                .load(courseData.getImgurl())
                                .dontAnimate().placeholder(R.drawable.image_defaul_bg)
                                .into(videoPlayer.getCoverView());
                        ApplicationData.instance.sharedPrefs.put("lessonKey", urlDatainfo.getData().getKey());
                        CollegeClassmateActivity.this.updateLearnButton(currentCatalog, courseData);
                        videoPlayer.setTitle(currentCatalog.getLessonName());
                        videoPlayer.setLive(false);
                        videoPlayer.setUp(!TextUtils.isEmpty(urlDatainfo.getData().getUrl()) ? urlDatainfo.getData().getUrl() : "");
                        // A locally saved record gives the resume position: a leaningRate above 0
                        // wins, otherwise the server-supplied length is used.
                        CollegeMyStudyLessonBean bean = AppDataManager.getInstance().getMyStudyLessonById(catalogBean.getLessonId());
                        //视频是否允许在数据下播放
                        useWifi = ApplicationData.instance.sharedPrefs.getBoolean("video_is_wifi", false);
                        if (NetworkUtils.isWifiConnected(CollegeClassmateActivity.this)) {
                            videoPlayer.setNoWifiVisible(false);
                            if (bean != null && bean.getLeaningRate() > 0) {
                                videoPlayer.seekToPosition(bean.getLeaningRate());
                            } else {
                                videoPlayer.seekToPosition(urlDatainfo.getData().getLength());
                            }
                            // Other audio playback is told to stop, through both a local broadcast
                            // and EventBus, so it does not play over the video.
                            if (videoPlayer != null) {
                                Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                intent.putExtra("isSF", "is_from_sf");
                                LocalBroadcastManager.getInstance(CollegeClassmateActivity.this).sendBroadcast(intent);
                                EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                            }
                        } else if (NetworkUtils.isNetworkConnected()) {
                            // On mobile data without the user's consent flag, the no-Wi-Fi overlay
                            // is shown and nothing is queued.
                            if (!useWifi) {
                                videoPlayer.setNoWifiVisible(true);
                                return;
                            }
                            if (videoPlayer.isPlayAllowed()) {
                                videoPlayer.showNetworkHint();
                                if (bean != null && bean.getLeaningRate() > 0) {
                                    videoPlayer.seekToPosition(bean.getLeaningRate());
                                } else {
                                    videoPlayer.seekToPosition(urlDatainfo.getData().getLength());
                                }
                                // On mobile data the music-close signal goes out only when a music
                                // player instance exists.
                                if (MusicPlayerManager.getInstance().getPlayer() != null) {
                                    Intent intent = new Intent("ACTION_OPT_MUSIC_CLOSE");
                                    intent.putExtra("isSF", "is_from_sf");
                                    LocalBroadcastManager.getInstance(CollegeClassmateActivity.this).sendBroadcast(intent);
                                    EventBus.getDefault().post(new MusicAction("ACTION_OPT_MUSIC_CLOSE"));
                                }
                            }
                        } else {
                            Toast.makeText(CollegeClassmateActivity.this, "请检查是否连接网络", Toast.LENGTH_SHORT).show();
                        }
                    } else if (urlDatainfo.getCode() == 410) {
                        currentIndex = playIndex;
                        Log.i("collegePosition", currentIndex + "");
                    } else {
                        currentIndex = playIndex;
                        ToastUtils.showToast(CollegeClassmateActivity.this, urlDatainfo.getErrorMsg());
                        EventBus.getDefault().post("hmkxplaer_to_pause");
                    }
                }
            }

            @Override
            public void setFaild(int arg0, Response<BaseBean> arg1, int arg2) {

            }
        }, lessonId, courseId);
    }

    @Override
    public void onDonate() {

    }

    @Override
    public void onVipBuyClick() {

    }

    @Override
    public void onModeChanged(int mode) {

    }

    /**
     * Only "hmkxplaer_to_finish" has an effect, closing this screen; the visibility events are
     * accepted and ignored.
     */
    public void onEventMainThread(String eventMsg) {
        switch (eventMsg) {
            case "hmkxplaer_to_visible":
                break;
            case "hmkxplaer_to_gone":
                break;
            case "hmkxplaer_to_finish":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Flags 999 and 997 switch this screen to another course: progress is saved, the player
     * released, and details reload under the new courseId with classId unchanged. Flag 998 closes
     * the screen.
     */
    public void onEventMainThread(JpushCollegeEvent event) {
        if (event.getFlag() == 999 || event.getFlag() == 997) {
            pauseAndSaveProgress(videoPlayer);
            courseId = event.getCourseId();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadingViewState(1);
            loadCourseDetail();
        } else if (event.getFlag() == 998) {
            finish();
        }
    }

    /**
     * User changes such as login or VIP status reload details so that membership-dependent views
     * refresh.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        loadCourseDetail();
    }

    /**
     * When a course was loaded, it clears "HISTORYREAD", tells listeners to refresh progress, and
     * saves and releases the player. EventBus is always unregistered, and the web view is
     * destroyed and nulled so loadSummary skips it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (courseData != null) {
            ApplicationData.instance.sharedPrefs.put("HISTORYREAD", null);
            EventBus.getDefault().post("is_refresh_progress");
            pauseAndSaveProgress(videoPlayer);
        }
        EventReporter.reportEvent(this, EventReporter.EventNames.courseDetailsClick, "返回");
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }

    private void saveWatchProgress(CollegeCurriculumDetailsBean.DatasBean data, CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean) {
        if (bean == null)
            return;
        // Reports the position in whole seconds to the server before anything else, and does so
        // even when the local save below returns early.
        PushTXQJLData pushTXQJLData = new PushTXQJLData(classId, courseId, lessonId, (int) (videoPlayer.getCurrentPosition() / 1000), videoPlayer.getVideoTime());
        ApiRepository.getInstance().reportViewTime(pushTXQJLData).subscribe(new NetGenericityObserver<Object>(CollegeClassmateActivity.this) {
            @Override
            public void onSubscribed(Disposable d) {
                CollegeClassmateActivity.this.disposables.add(d);
            }

            @Override
            public void onSuccess(Object o, String describe) {

            }

            @Override
            public void onFail(int code, @NotNull String message, NetResultBean<Object> errorBean) {

            }
        });
        // Progress and total are in milliseconds. For 90,000 of 600,000 the rate floors to 15,
        // giving "已学习15% ∙ 继续学习" and "已观看1分钟".
        int progress = (int) videoPlayer.getCurrentPosition();
        int total = (int) videoPlayer.getDuration();

        double rate = Math.floor(((double) progress / total) * 100.0);
        // A duration of 0 means no media was loaded, so no local record is written.
        if (total == 0) {
            return;
        }
        if (data != null) {
            CollegeMyStudyLessonBean record = new CollegeMyStudyLessonBean();
            record.setLessonId(lessonId);
            record.setLessonName(bean.getLessonName());
            record.setCourseType(data.getCourseType());
            record.setProgressText("已学习" + (int) rate + "% ∙ 继续学习");
            record.setCourseId(data.getCourseId());
            record.setCourseName(data.getCourseName());
            record.setMemcard(UserSession.getInstance().getMemcard());
            record.setImgurl(data.getImgurl());
            record.setLessonTextSum(data.getLessonNumberText());
            record.setLessonText("第" + bean.getIndexTag() + "课");
            record.setLeaningRate(progress);
            record.setLeaningRateSum(total);
            record.setLeaningRateText("已观看" + formatMinutes(progress));
            record.setCtime(currentTimeText());
            AppDataManager.getInstance().insertMyStudyLesson(record);
        }
    }

    /**
     * Paid lessons not bought show the trial text when canTry is 1 and the join text when it is 0;
     * other canTry values leave the text as it was. Free or purchased lessons show "继续学习" when a
     * saved record has a leaningRate above 0, and "开始学习" otherwise.
     */
    public void updateLearnButton(CollegeCurriculumDetailsBean.DatasBean.CatalogBean bean, CollegeCurriculumDetailsBean.DatasBean data) {
        if (data.getPrice() > 0 && data.getPurchased() == 0) {
            if (bean.getCanTry() == 1) {
                centerControlView.setCenterTv("开始试看");
            } else if (bean.getCanTry() == 0) {
                centerControlView.setCenterTv("加入学习");
            }
        } else {
            try {
                CollegeMyStudyLessonBean collegeMyStudyLessonBean = AppDataManager.getInstance().getMyStudyLessonById(bean.getLessonId());
                if (collegeMyStudyLessonBean != null) {
                    if (collegeMyStudyLessonBean.getLeaningRate() > 0) {
                        centerControlView.setCenterTv("继续学习");
                    } else {
                        centerControlView.setCenterTv("开始学习");
                    }
                } else {
                    centerControlView.setCenterTv("开始学习");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Invoked through the download listener proxy when an Aria task completes; it has no body, so
     * completion has no effect here.
     */
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {

    }

    @Download.onTaskCancel
    void onDownloadCancel(DownloadTask task) {

    }

    @Override
    public void onShareData(PageTimer pageTimer) {

    }
}
