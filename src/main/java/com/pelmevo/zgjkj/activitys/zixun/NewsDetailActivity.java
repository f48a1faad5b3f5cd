/*
 * Shows one article: it works out the article id from push extras, a deep-link URI or plain intent
 * extras, requests the detail, and renders either a remote URL or locally built HTML in the web
 * view while NewsDetailLayout shows author, comments and reward. A Handler created on the main
 * thread is the shared hub: comment and reply dialogs, follow requests and the delayed
 * reading-reward message report back through the message codes it switches on. Like, collect and
 * follow change the stored detail bean first and then call the API, and counts and icons are
 * redrawn from that bean. EventBus and a non-exported pay-result receiver are registered in
 * onCreate and released in onDestroy, and reading time runs on a PageTimer that starts only after
 * the page finishes loading.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.beans.CommentCountEvent;
import com.pelmevo.zgjkj.beans.HistoryBean;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.eventbusclick.CompletionCertificationEvent;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.floating.FloatingItemBean;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.TextSizeDialog;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageDownloader;
import com.pelmevo.zgjkj.utils.image.ImageLoader;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SoundPlayer2;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.NewsDetailLayout;
import com.pelmevo.zgjkj.weight.SuspensionFrequencyView;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The JavascriptInterface lint warning is suppressed for the whole activity, and every click
 * handler that dereferences detailBean.getDatas() relies on reloadDetail or refreshDetail having
 * stored a successful response first.
 */
@SuppressLint("JavascriptInterface")
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message code the handler receives 30 seconds after onPageFinished; when it arrives, the page
     * has loaded and the user is logged in, a reading integral task is reported for the article's
     * short URL.
     */
    private static final int PAGE_LOADED = 8;

    /**
     * Set to null in onDestroy, so the callbacks and message cases that can still run afterwards
     * check it before calling into the page.
     */
    private ProgressWebView webView;
    /**
     * Shown instead of commentCountText while the comment section is on screen; the scroll
     * listener and the comment button swap the two.
     */
    private MyTextView commentCountMainText; //评论数目-主界面上的
    /**
     * Several handlers parse this text with Integer.parseInt to add or subtract one, so it must
     * only ever hold digits; refreshCounts caps it at 9999.
     */
    private MyTextView commentCountText; //评论数目

    private LinearLayout bottomBar;
    private NestedScrollView scrollView;

    private TextView sendText;
    /**
     * Filled by refreshCounts from the like count, capped at 9999, and hidden when the count is
     * zero.
     */
    private MyTextView likeCountText; //点赞数量
    private ImageView zanImg, pingImg, collectImg;
    private SuperLikeLayout superLikeLayout;
    private ImageView upShortVideoImg, likeImg; //点赞
    private LoadingView loadingView;

    /**
     * Created in onCreate but started only once the page has finished loading; onStart and onStop
     * pause and resume it, and onDestroy stops it and reports under the article id, each step
     * guarded by pageLoaded.
     */
    private PageTimer readCache;

    private NewsDetailLayout detailLayout;

    /**
     * Whole detail response as last stored by reloadDetail or refreshDetail; the follow, like and
     * collect code reads and mutates its data object in place.
     */
    private NewsDetailsBean detailBean;
    /**
     * Data part of the detail; handler case 1 only fills it when still null, reloadDetail and
     * refreshDetail overwrite it, and onDestroy clears it so a late share-info runnable stops
     * before touching it.
     */
    private NewsDetailsBean.NewsDetailsData newsData;
    /**
     * Set true in onPageFinished and never reset; it gates the reading timer and the delayed
     * integral report.
     */
    private boolean pageLoaded;

    private RelativeLayout parentLayout;

    private ShareMenuPop sharePop;
    private WeishuoPop tipPop;
    private WaitingPop waitingPop;
    private TextSizeDialog textSizeDialog;
    private SuspensionFrequencyView frequencyView;
    private RelativeLayout titleLayout;
    private CustomHeader customHeader;
    private RelativeLayout userInfoLayout;
    /**
     * Threshold in dp reported by the page through setAuthorHeight; both scroll listeners convert
     * the scroll offset to dp and show the compact title bar once it passes this value, so until
     * the page reports it the threshold is 0.
     */
    private int authorHeight;
    private TextView zhongshuoNameText;
    private CustomGuanzhuView followView;
    private ImageView audioPlayView;
    private Animation balloonAnim;

    /**
     * Resolved from the launch intent in onCreate (0 or -1 when nothing usable is found) and
     * overwritten with the server's id after each successful detail load.
     */
    private int newsId;

    /**
     * These four share fields are written on the main thread from the meta tags the scraper thread
     * reads in onPageFinished; non-empty values are also copied into newsData for the share menu.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String sharePic = "";
    private String shareUrl = "";
    private ImageLoader imageLoader;
    /**
     * Invoked when the reader picks a text size: the mode is stored, pushed into the page through
     * setFontSize, and persisted under "sizeMode", which onCreate reads back and every detail
     * request sends as a parameter.
     */
    private final TextSizeDialog.ConfigChangedListener textSizeListener = new TextSizeDialog.ConfigChangedListener() {

        @Override
        public void sizeChanged(int sizeMode) {
            // The outer field is updated first so later detail requests carry the new size, not
            // just the page currently shown.
            NewsDetailActivity.this.sizeMode = sizeMode;
            webView.loadUrl("javascript:setFontSize('" + sizeMode + "')");
            prefs.put("sizeMode", Integer.valueOf(sizeMode));
        }
    };
    private String viewFrom;
    private Gson gson;
    private NewCommentDialogFragment commentDialog;
    private NewCommentDialogFragment replyDialog;
    /**
     * Ids of comments already liked in this screen; the like paths in
     * onEventMainThread(CommentEvent) add an id before sending, so each comment is sent at most
     * once per activity instance.
     */
    private final List<Integer> likedIds = new ArrayList<>();
    /**
     * 1 by default, 2 when the article was opened from push extras, otherwise taken from the
     * "source" intent extra.
     */
    private int source = 1;
    /**
     * Copy of appData.initialized at creation; when it is false, onDestroy starts Main so that
     * closing this screen lands the user in the main screen.
     */
    private boolean fromLaunch = true;

    /**
     * Field start value 1 is replaced in onCreate by the stored preference, whose default is 2.
     */
    private int sizeMode = 1;
    /**
     * Guards handler case 1 so the web content is built only once; reloadDetail also sets it after
     * its own load, after which case 1 only refreshes the counts.
     */
    private boolean contentLoaded = false;
    private FragmentManager fragmentManager;

    /**
     * Maps each downloaded body image's file URL to its index in newsData.getImgs();
     * LoadImagesTask fills it and hands it to the web view.
     */
    private HashMap<String, Integer> pathMap = new HashMap<>();
    /**
     * Article type from the intent, -1 when absent; types 3 and 47 never switch on the compact
     * title bar in the scroll listeners.
     */
    private int newType = -1;

    /**
     * Forwarded unchanged to the detail request; it stays null when the launching intent carries
     * no "methodId" extra, replacing the empty-string initializer.
     */
    private String methodId = "";

    /**
     * True while the comment section is treated as off screen; the scroll listener updates it and
     * the bottom comment button uses it to choose between scrolling down to comments and back to
     * the top.
     */
    private boolean commentPanelClosed = true;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs before the switch, so any message, including one with an unhandled code, clears
            // the share menu's waiting indicator.
            if (sharePop != null) {
                sharePop.closeWaiting();
            }
            switch (msg.what) {
                case 1:
                    // arg1 of 1 marks a content delivery; newsData must be set before
                    // refreshCounts because it reads the counts from it, and an existing newsData
                    // is kept.
                    if (msg.arg1 == 1) {
                        NewsDetailsBean.NewsDetailsData content = (NewsDetailsBean.NewsDetailsData) msg.getData().getSerializable("content");
                        if (content != null) {
                            if (newsData == null) {
                                newsData = content;
                            }
                            refreshCounts();
                            // Once content is loaded the web view is left alone and only the
                            // counts change, so repeated deliveries do not reload the page.
                            if (contentLoaded) {
                                return;
                            }
                            contentLoaded = true;
                            loadWebContent();
                        }
                    }
                    break;
                case 3:
                    //发表评论
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        // The "datas" extra is a JSON comment result; code 0 means the comment was
                        // stored, anything else shows the server's error text.
                        ItemCommentBean itemComment = gson.fromJson(datas, ItemCommentBean.class);
                        if (itemComment != null) {
                            int code = itemComment.getCode();
                            String error = itemComment.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(NewsDetailActivity.this, "评论成功");
                                // Score fields fall back to -1 and a null title when the sender
                                // did not put them in the bundle, and IntegralHelper receives them
                                // as they are.
                                int isScoreChange = msg.getData().getInt("iscoreChange", -1);
                                String title = msg.getData().getString("scoreTitle");
                                int UIType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                                detailLayout.setAddCommentsDatas(itemComment);
                                // The new comment is appended below the article, so the scroll
                                // goes 1000 px past the detail layout's top; with a top of 2400 px
                                // the view scrolls to 3400.
                                scrollView.scrollTo(0, detailLayout.getTop() + 1000);
                            } else {
                                ToastUtils.showToast(NewsDetailActivity.this, error);
                            }
                        }
                    } else {
                        ToastUtils.showToast(NewsDetailActivity.this, "评论失败");
                    }
                    // The comment dialog is only dropped here, not dismissed, so the next
                    // showCommentDialog builds a fresh fragment for the next comment.
                    if (commentDialog != null) {
                        commentDialog = null;
                    }

                    break;
                //回复评论
                case 4:
                    // Reply results close and drop the reply dialog first, whether the reply
                    // succeeded or not.
                    if (replyDialog != null) {
                        replyDialog.dismiss();
                        replyDialog = null;
                    }
                    //刷新列表
                    String mdatas = msg.getData().getString("datas");
                    if (mdatas != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean itemComment = gson.fromJson(mdatas, ItemCommentBean.class);
                        if (itemComment != null) {
                            int code = itemComment.getCode();
                            String error = itemComment.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(getApplicationContext(), "回复成功");
                                // A successful reply adds one to the visible count, so "12"
                                // becomes "13"; the text must hold only digits for the parse to
                                // work.
                                commentCountText.setText(Integer.parseInt(commentCountText.getText().toString()) + 1 + "");
                                int isScoreChange = msg.getData().getInt("iscoreChange", -1);
                                String title = msg.getData().getString("scoreTitle");
                                int UIType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                            } else {
                                ToastUtils.showToast(getApplicationContext(), error);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "回复评论失败");
                    }
                    if (commentDialog != null) {
                        commentDialog.dismiss();
                        commentDialog = null;
                    }

                    break;
                case 5:
                    // Follow failure: the click handler had already flipped the button, but the
                    // stored status is still the old one, so 0 picks the follow-failed toast and
                    // anything else the unfollow-failed toast before the button is put back.
                    if (detailBean.getDatas().getAuthor().getIsfollowed() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注失败");
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "取消失败");
                    }
                    followView.setData(detailBean.getDatas().getAuthor()
                            .getIsfollowed());
                    // 不同网页 刷新状态的方法单独写在了每个网页中
                    if (webView != null) {
                        // The page keeps its own follow button, and setGuanzhu(status,'authorId')
                        // brings it back in line with the stored status.
                        webView.loadUrl("javascript:setGuanzhu("
                                + detailBean.getDatas().getAuthor().getIsfollowed()
                                + ",'"
                                + detailBean.getDatas().getAuthor().getId() + "')");
                    }
                    break;
                case 6:
                    // Case 6 shows an error text taken straight from the bundle's "errorMsg"
                    // entry.
                    String error = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    // Case 7 switches the loading view into state 2, the same state the
                    // detail-load failure paths use.
                    Toast.makeText(getApplicationContext(), "服务器出错，请联系示例公司", Toast.LENGTH_SHORT).show();
                    loadingView.setLoadingViewState(2);
                    break;
                case PAGE_LOADED: { //延时30秒上报
                    //发送积分请求
                    if (pageLoaded) {
                        try {
                            // The report is skipped for guests; any exception raised while
                            // building or sending it is printed and swallowed so the screen stays
                            // up.
                            if (!UserSession.getInstance().isLogined()) {
                                return;
                            }
                            IntegralHelper dialogHelper = new IntegralHelper();
                            dialogHelper.withFragmentManager(getSupportFragmentManager());
                            dialogHelper.reportIntegralTask(getApplicationContext(), 10, 30, newsData.getShorturl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 10:
                    int followStatus = msg.arg1;
                    // Follow success: arg1 carries the status the server returned, and the stored
                    // status, still unchanged, tells whether this was a follow (0) or an unfollow.
                    String authorId = String.valueOf(detailBean.getDatas().getAuthor().getId());
                    // Both branches post ZhongshuohaoEvent(1) so follow lists elsewhere refresh,
                    // and both update push alias tags for the member card and author id, with true
                    // for follow and false for unfollow.
                    if (detailBean.getDatas().getAuthor().getIsfollowed() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注成功");
                        // 刷新我的关注界面
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                        int isScoreChange = msg.getData().getInt("iscoreChange", -1);
                        String title = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                        //网络请求关注作者-极光AliasID tag.
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), authorId, true);
                    } else {
                        Toast.makeText(getApplicationContext(), "取消关注",
                                Toast.LENGTH_SHORT).show();
                        // 刷新我的关注界面
                        EventBus.getDefault().post(new ZhongshuohaoEvent(1));
                        //网络请求取消关注作者-极光AliasID tag.
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), authorId, false);
                    }
                    // The stored status is overwritten only after the branch above has read the
                    // old value; swapping these steps would flip the toasts.
                    detailBean.getDatas().getAuthor().setIsfollowed(followStatus);
                    followView.setData(followStatus);
                    // 不同网页 刷新状态的方法单独写在了每个网页中
                    if (webView != null) {
                        webView.loadUrl("javascript:setGuanzhu("
                                + followStatus
                                + ",'"
                                + detailBean.getDatas().getAuthor().getId() + "')");
                    }
                    break;
                default:
                    break;
            }
        }

    };

    //按权重选取广告
    public static AdBean pickWeightedAd(List<AdBean> ads, int tmpRandow) {
        // Walks the list adding up weights and returns the first ad whose running sum reaches
        // tmpRandow. With weights 3, 5, 2 and tmpRandow 6 the sums are 3 and 8, so the second ad
        // wins; tmpRandow 0 picks the first ad; an empty list or a tmpRandow above the total
        // returns null.
        AdBean resultAd = null;
        int sum = 0;
        for (AdBean entry : ads) {
            sum += entry.getWeight();
            if (sum >= tmpRandow) {
                resultAd = entry;
                break;
            }
        }
        return resultAd;
    }

    /**
     * Both launch paths parse the type and id strings with Integer.parseInt, so a non-numeric
     * string throws NumberFormatException before any activity starts.
     */
    public static void start(Context context, String type, String id) {
        start5(context, type, id);
    }

    public static void start5(Context context, String type, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("newType", Integer.parseInt(type));
        intent.putExtra("newsId", Integer.parseInt(id));
        // Starting an activity from a non-activity context such as a service or receiver needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 请求Overlay permission权限
     */
    public void requestOverlayPermission() {
        // On Android M and later this opens the system overlay settings page for this package with
        // request code 2211, which onActivityResult handles; on older releases it does nothing,
        // since overlay drawing has no runtime grant there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(this, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 2211);
        }
    }

    /**
     * 检查悬浮窗权限
     */
    private boolean checkOverlayPermission() {
        // Returns Settings.canDrawOverlays on M and later; if that call throws, the error is
        // logged and the method falls through to true, and on older releases it is always true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Settings.canDrawOverlays(this);
            } catch (Exception e) {
                Log.d("TAG", "checkWindowPermission:悬浮窗权限错误");
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // newType, methodId, the text size dialog and the window flags are all set before
        // super.onCreate runs.
        newType = getIntent().getIntExtra("newType", -1);
        methodId = getIntent().getStringExtra("methodId");
        textSizeDialog = new TextSizeDialog(this, R.style.Dialog_Fullscreen);
        setFinishOnTouchOutside(true);
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);

        gson = new Gson();
        setContentView(R.layout.activity_news_detail);
        webView = (ProgressWebView) findViewById(R.id.activity_news_detail_web);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // Stored text size, default 2; it is read before any detail request so the first request
        // already carries it.
        sizeMode = prefs.getInt("sizeMode", 2);

        EventBus.getDefault().register(this);

        // Recorded before anything else can change it; onDestroy uses it to decide whether to open
        // Main.
        fromLaunch = appData.initialized;

        viewFrom = getIntent().getStringExtra("viewfrom");

        Intent i = getIntent();
        Uri data = i.getData();

        String pushExtras = "";
        if (i.getExtras() != null) {
            // The article id is resolved in priority order: the push extra's JSON first, then the
            // data URI, then plain intent extras.
            pushExtras = i.getExtras().getString("cn.jpush.android.EXTRA");
        }

        // Push extras are JSON with a "newsid" field (0 when missing); malformed JSON is printed
        // and leaves newsId at 0 and source at 1.
        if (pushExtras != null && !"".equals(pushExtras.trim())) {
            try {
                JSONObject extras = new JSONObject(pushExtras);
                newsId = extras.optInt("newsid", 0);
                source = 2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (data != null) {
            // Deep links keep only the last path segment: a data string ending in "/news/123/?a=1"
            // loses its query, then its trailing slashes, leaving "123"; a non-numeric segment
            // gives -1.
            String datatemp = i.getDataString();
            if (datatemp != null) {
                int q = datatemp.indexOf("?");
                if (q >= 0) {
                    datatemp = datatemp.substring(0, q);
                }
                while (datatemp.endsWith("/")) {
                    datatemp = datatemp.substring(0, datatemp.length() - 1);
                }
                int k = datatemp.lastIndexOf("/");
                try {
                    newsId = Integer.parseInt(datatemp.substring(k + 1));
                } catch (NumberFormatException e) {
                    newsId = -1;
                }
            }
        } else {
            try {
                // A missing extra yields 0; any exception leaves -1, and source is read from the
                // intent only in this branch.
                newsId = getIntent().getIntExtra("newsId", 0);
            } catch (Exception e) {
                newsId = -1;
            }
            source = getIntent().getIntExtra("source", 1);
        }

        imageLoader = ImageLoader.getInstance(3, ImageLoader.QueueOrder.LIFO);

        setPageName("资讯新闻详情页面");
        // initViews must run before reloadDetail, because the request callbacks write into the
        // views it looks up.
        initViews();

        //加载新闻详情
        reloadDetail();

        // Picks between two bottom-bar images depending on whether the id from the intent, not yet
        // the server's id, is stored in the "zgjkj_newsreaded" preferences.
        SharedPrefs sp = SharedPrefs.getInstance(this, "zgjkj_newsreaded", Context.MODE_PRIVATE);
        if (sp.contains(Integer.valueOf(newsId))) {
            zanImg.setImageResource(R.drawable.icon_2ws_zanaf);
        } else {
            zanImg.setImageResource(R.drawable.icon_2ws_zanbf);
        }

        loadAd();

        // The timer is only created here; onPageFinished starts it so reading time counts from the
        // moment content is visible.
        readCache = PageTimer.create(10);
        // Pay results arrive by this action on a receiver registered as not exported, which
        // onDestroy unregisters.
        ContextCompat.registerReceiver(this, payReceiver, new IntentFilter(
                "com.pelmevo.zgjkj.receive.intent.STRING"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Looks up and wires every view of the screen, then attaches the web view's scroll and page
     * callbacks; initBottomBar is called from here and sets superLikeLayout, which the anima
     * listener reads only when an animation starts.
     */
    private void initViews() {
        userInfoLayout = (RelativeLayout) findViewById(R.id.rl_userinfo);
        audioPlayView = (ImageView) findViewById(R.id.ivaudioplay);
        audioPlayView.setOnClickListener(this);
        // Pull-to-refresh and load-more both start switched off; the layout is handed to
        // detailLayout, and load-more requests page through its comments.
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.refresh_layout);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        detailLayout = findViewById(R.id.news_details_layout);
        // Long-press likes inside the detail layout start the burst animation over superLikeLayout
        // on press and stop it on release.
        detailLayout.setAnimaClickListener(new AnimaClickListener() {
            @Override
            public void onAnimaStart(View view) {
                ExposureTracker.getInstance().startLike(true, view, NewsDetailActivity.this,
                        superLikeLayout);
            }

            @Override
            public void onAnimaEnd(View view) {
                ExposureTracker.getInstance().stop();
            }
        });
        detailLayout.setRefreshLayout(smartRefreshLayout);
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshlayout) {
                detailLayout.loadMoreComments();
            }
        });

        scrollView = findViewById(R.id.news_details_scroll);
        initBottomBar();
        titleLayout = findViewById(R.id.rl_title);
        followView = findViewById(R.id.cgv_follow);
        followView.setOnClickListener(this);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        frequencyView = findViewById(R.id.iv_suspension_frequency);
        rl_back.setOnClickListener(this);
        zhongshuoNameText = (TextView) findViewById(R.id.tv_zhongshuo_name);
        zhongshuoNameText.setOnClickListener(this);
        customHeader = (CustomHeader) findViewById(R.id.customheader);
        customHeader.setOnClickListener(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        // Consuming every touch that reaches the root keeps touches from falling through to
        // anything below it.
        parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        frequencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String location = "S_F";
                String columnType = null;
                // Column type is "nofre" unless the screen was opened with viewfrom "fre", in
                // which case null is passed.
                if (StringUtils.isEmpty(viewFrom) || !viewFrom.equals("fre")) {
                    columnType = "nofre";
                }
                FrequencyActivity.launch(getApplicationContext(), 0, location,
                        columnType, frequencyView.getColumType());
            }
        });
        // The loading view is built in code and added to rl_loading, starting in state 1 until a
        // load succeeds or fails.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        ImageView iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_back.setImageResource(R.drawable.back);
        iv_menu.setImageResource(R.drawable.icon_wzxq_more);
        loadingView.setCURRENT_DATA_MODEL(104);
        // While a detail request is in flight loadOk is true and touches are consumed; after a
        // failure it is false so the reload tip can receive taps.
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return loadOk;
            }
        });
        // Reload only when no request is outstanding, so repeated taps do not stack detail
        // requests.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                if (!loadOk) {
                    reloadDetail();
                }
            }
        });
        bottomBar = (LinearLayout) findViewById(R.id.news_detail_bottom_bar);
        findViewById(R.id.cl_bottom_action).setVisibility(View.GONE);   // the news module's bar in the shared layout
        findViewById(R.id.scroll_view).setVisibility(View.GONE);   // and its scroll area; this screen's own shows
        scrollView.setVisibility(View.VISIBLE);
        findViewById(R.id.news_detail_top_bar).setVisibility(View.GONE);   // the news module's top bar and share icon
        findViewById(R.id.image_share_action).setVisibility(View.GONE);
        userInfoLayout.setVisibility(View.VISIBLE);   // this screen's own top bar
        ((RelativeLayout) findViewById(R.id.rl_loading)).addView(loadingView);
        webView.setOnScrollChangedCallback(new ProgressWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Scrolls of more than 30 px in either direction post string events that
                // onEventMainThread(String) turns into hiding or showing the floating audio
                // player.
                if (dy > 30) {
                    EventBus.getDefault().post("webview_scorller_up");
                } else if (dy < -30) {
                    EventBus.getDefault().post("webview_scorller_down");
                }
            }

            @Override
            public void onScrollX(int x) {
                // The value is converted to dp and compared with authorHeight, the same threshold
                // test the nested scroll view applies to its vertical offset.
                int px = DeviceInfo.pxToDp(getApplicationContext(), x);
                if (px > authorHeight) {
                    // For types 3 and 47 nothing changes past the threshold, so the title bar
                    // keeps its current state; otherwise it appears, but the follow button stays
                    // hidden when the logged-in member card equals the author id.
                    if (newType == 3 || newType == 47) {
                    } else {
                        //自己是没有按钮的
                        if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard()) && UserSession.getInstance().getMemcard().equals(detailBean.getDatas().getAuthor().getId())) {
                            followView.setVisibility(View.INVISIBLE);
                        } else {
                            followView.setVisibility(View.VISIBLE);
                        }
                        titleLayout.setVisibility(View.VISIBLE);
                        customHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    followView.setVisibility(View.INVISIBLE);
                    titleLayout.setVisibility(View.INVISIBLE);
                    customHeader.setVisibility(View.INVISIBLE);
                }
            }
        });

        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {

            @Override
            public void shareText(String title, String text) {
            }

            @Override
            public void setPageInterceptFlag(boolean flag) {
            }

            @Override
            public void rightTitleAndClick(String titleName, String url) {
            }

            @Override
            public void progressComplete() {
                // The loading view hides one second after progress completes, not at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, final String url,
                                       boolean hasError) {
                // Order matters here: the detail layout is shown, the page is asked for its author
                // height (the answer comes back through setAuthorHeight), loading is marked done,
                // the timer starts and the 30-second integral message is queued.
                detailLayout.setVisibility(View.VISIBLE);
                if (webView != null) {
                    webView.getAuthorHeight();
                }
                pageLoaded = true;
                readCache.start();
                handler.sendEmptyMessageDelayed(PAGE_LOADED, 30 * 1000);
                // Body images are fetched only after storage permission is granted, because
                // LoadImagesTask writes them into the image cache files.
                PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        new LoadImagesTask().execute();
                    }
                };
                new PermissionHelper(NewsDetailActivity.this, callback).requestPermission(
                        PermissionHelper.PermissionRequest.storagePermission());
                // 分享信息抓取
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The page is fetched again with Jsoup and a 5000 ms timeout on this
                            // worker thread to read its share meta tags; any exception, including
                            // a missing title tag, sends message 1000, which only closes the share
                            // waiting indicator.
                            Document doc = Jsoup.parse(new URL(url), 5000);
                            String pageDesc = "";
                            String pagePic = "";
                            // 分享标题
                            Elements titles = doc
                                    .select("meta[name=sharetitle]");
                            // The sharetitle tags are only counted; the share title comes from the
                            // page's title tag further down.
                            if (titles.isEmpty() == false) {
                                int n = titles.size();
                            }
                            // 分享描述
                            Elements desss = doc
                                    .select("meta[name=description]");
                            if (desss.isEmpty() == false) {
                                int n = desss.size();
                                Element dess = desss.first();
                                pageDesc = dess.attr("content");
                            }
                            // 分享描述
                            Elements sdesss = doc
                                    .select("meta[name=sharedesc]");
                            // sharedesc is read after description and overwrites it, so a page
                            // carrying both shares its sharedesc text.
                            if (sdesss.isEmpty() == false) {
                                int n = sdesss.size();
                                Element sdess = sdesss.first();
                                pageDesc = sdess.attr("content");
                            }
                            // 分享图片
                            Elements sims = doc
                                    .select("meta[name=sharepic]");
                            if (sims.isEmpty() == false) {
                                int n = sims.size();
                                Element sim = sims.first();
                                pagePic = sim.attr("content");
                            }
                            // 分享链接
                            String pageUrl = url;
                            Elements surls = doc
                                    .select("meta[name=shareurl]");
                            if (surls.isEmpty() == false) {
                                int n = surls.size();
                                Element surl = surls.first();
                                pageUrl = surl.attr("content");
                            }
                            // title
                            Elements total = doc.getElementsByTag("title");
                            // first() returns null when the document has no title tag, and the
                            // resulting exception lands in the catch below.
                            String surl = total.first().text();
                            final String pageTitle = surl;
                            final String finalDesc = pageDesc;
                            final String finalPic = pagePic;
                            final String finalUrl = pageUrl;
                            // Fields are written on the main thread; if newsData is already null
                            // the values are only kept in the fields, otherwise non-empty values
                            // replace the title, summary, image and short URL the share menu uses.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    shareTitle = pageTitle;
                                    shareDesc = finalDesc;
                                    sharePic = finalPic;
                                    shareUrl = finalUrl;
                                    if (newsData == null) {
                                        return;
                                    }
                                    if (StringUtils.isNotEmpty(shareTitle)) {
                                        newsData.setSharetitle(shareTitle);
                                    }
                                    if (StringUtils.isNotEmpty(shareDesc)) {
                                        // 如果页面自己有分享描述 则使用之
                                        newsData.setSummary(shareDesc);
                                    }
                                    if (StringUtils.isNotEmpty(sharePic)) {
                                        newsData.setImageurl(sharePic);
                                    }
                                    if (StringUtils.isNotEmpty(shareUrl)) {
                                        newsData.setShorturl(shareUrl);
                                    }
                                }
                            });
                            // 工作线程没有Looper，交给主线程的handler执行
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                }
                            }, 1000);
                        } catch (Exception e) {
                            handler.sendEmptyMessage(1000);
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

            @Override
            public void onContext(String gaideId, String gaideType) {
            }

            @Override
            public void jsControlDisplayLis() {
            }

            @Override
            public void setAuthorHeight(String s) {
                // The page passes its author height as text; empty or "null" keeps the previous
                // value, and a non-numeric string makes parseInt throw.
                if (StringUtils.isNotEmpty(s) && !"null".equals(s)) {
                    authorHeight = Integer.parseInt(s);
                }
            }

            //前端点击关注,回调修改按钮状态
            @Override
            public void setFollowStatus(int status) {
                // The page's own follow button changed, so the native button copies the status and
                // the detail is fetched again to bring detailBean up to date.
                followView.setData(status); //状态
                refreshDetail();
            }

            @Override
            public void setAttributeValue(int i, String id) {
            }

            @Override
            public void setClickLikeXY(int x, int y) {
            }
        });
    }

    /**
     * count > 0 with id 1 adds a comment (a count of exactly 1 sets "1", otherwise "5" becomes
     * "6"), id 0 subtracts one, and count <= 0 subtracts one while positive, hiding the badge when
     * it reaches 0.
     */
    public void onEventMainThread(CommentCountEvent event) {
        if (event.getCount() > 0) {
            sendText.setText("发表你的神评妙论");
            if (event.getId() == 1) {
                commentCountText.setVisibility(View.VISIBLE);
                if (event.getCount() == 1) {
                    commentCountText.setText(String.format(Locale.CHINA, "%d", 1));
                } else {
                    commentCountText.setText(String.format(Locale.CHINA, "%d", Integer.parseInt(commentCountText.getText().toString()) + 1));
                }

            } else if (event.getId() == 0) {
                commentCountText.setText(String.format(Locale.CHINA, "%d", Integer.parseInt(commentCountText.getText().toString()) - 1));
            }

        } else {
            sendText.setText("发表你的神评妙论");
            if (Integer.parseInt(commentCountText.getText().toString()) > 0) {
                commentCountText.setText(String.format(Locale.CHINA, "%d", Integer.parseInt(commentCountText.getText().toString()) - 1));
                if (Integer.parseInt(commentCountText.getText().toString()) == 0) {
                    commentCountText.setVisibility(View.GONE);
                }
            } else {
                commentCountText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * When the music service closes, the audio button comes back if the article has audio.
     */
    public void onEventMainThread(MusicAction musicAction) {
        if (musicAction.getFlag().equals("ACTION_OPT_MUSIC_CLOSE")) {
            if (detailBean.getDatas().isAduio()) {
                audioPlayView.setVisibility(View.VISIBLE);
            } else {
                audioPlayView.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(String action) {
        switch (action) {
            case "webview_scorller_up":
                // Scrolling content up slides the floating player 45 dp down over 100 ms and hides
                // it; scrolling down brings it back only while an audio item is current.
                if (frequencyView.getVisibility() == View.VISIBLE) {
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DeviceInfo.dpToPx(getApplicationContext(), 45));
                    animation.setDuration(100);
                    frequencyView.startAnimation(animation);
                    frequencyView.setVisibility(View.GONE);
                }
                break;
            case "webview_scorller_down":
                if (frequencyView.getVisibility() == View.GONE && MusicPlayerManager.getInstance().getCurrentAudio() != null) {
                    TranslateAnimation animation = new TranslateAnimation(0, 0, DeviceInfo.dpToPx(getApplicationContext(), 45), 0);
                    animation.setDuration(100);
                    frequencyView.startAnimation(animation);
                    frequencyView.setVisibility(View.VISIBLE);
                }
                break;
            case "SF_MUSIC_Vi": //悬浮音频播放器显示
                frequencyView.setVisibility(View.VISIBLE);
                break;
            case "icon_anim_play":
                //立即刷新音频播放状态
                updateAudioButton();
                break;
        }
    }

    private void updateAudioButton() {
        // The play button shows only when the article has audio and either nothing is playing or a
        // different article is, e.g. article 12 while article 10 plays.
        if (detailBean.getDatas().isAduio() && (MusicPlayerManager.getInstance().getCurrentAudio() == null || MusicPlayerManager.getInstance().getCurrentNewsId() != newsId)) {
            audioPlayView.setVisibility(View.VISIBLE);
        } else {
            audioPlayView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(EventMessage message) {
        // Message code 2 and CompletionCertificationEvent both make the page run checkViewAll.
        if (message.getCode() == 2) {
            webView.loadUrl("javascript:checkViewAll()");
        }
    }

    /**
     * A user update refetches the detail so per-user flags such as like, collect and follow
     * reflect the new account.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        refreshDetail();
    }

    protected void loadAd() {
        // 读取数据库广告
        List<AdBean> adBeans = AppDataManager.getInstance().getAdsByPosition(2, 100, System.currentTimeMillis());
        if (adBeans == null || adBeans.size() < 1) {
            return;
        }
        DeviceInfo device = DeviceInfo.getInstance(this);
        int screenWidth = device.getScreenWidth();
        int height = 100;

        // Height scales a 750-wide design down to the screen: the integer division truncates
        // before rounding, so a 1080 px screen gives 144 and a 1000 px screen gives 133.
        int adHeight = Math.round(screenWidth * height / 750);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, adHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ArrayList<String> images = new ArrayList<>();
        // 计算总权重
        int sum = 0;
        for (int i = 0; i < adBeans.size(); i++) {
            AdBean ad = adBeans.get(i);
            sum += ad.getWeight();
        }
        // 获取随机数
        Object obj = Math.random();
        // Math.random() times the total weight rounded to the nearest int gives a value from 0 to
        // the total, e.g. 0.55 * 10 rounds to 6.
        int tmpRandow = (int) Math.round((Double) obj * sum); //四舍五入

        AdBean tmpAd = pickWeightedAd(adBeans, tmpRandow);

        if (tmpAd != null) {
            // The chosen ad is reported as "ad_show" with its name and position.
            HashMap<String, String> params = new HashMap<>();
            params.put("标题_位置", tmpAd.getName() + "_" + tmpAd.getPosition());
            params.put("位置", tmpAd.getPosition() + "");
            EventReporter.reportEvent(this, "ad_show", params);
            images.add(tmpAd.getImage());
        }
    }

    /**
     * Wires the bottom bar buttons to onClick, the nested scroll view's listener that drives the
     * title bar and comment badge, and the two like controls with their tap and long-press paths.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBottomBar() {
        collectImg = (ImageView) findViewById(R.id.layout_news_bottom_bar_shouc_img);
        zanImg = (ImageView) findViewById(R.id.layout_news_bottom_bar_zan_img);
        pingImg = (ImageView) findViewById(R.id.layout_news_bottom_bar_ping_img);

        findViewById(R.id.layout_news_bottom_bar_send).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_ping).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_zan).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_shouc).setOnClickListener(this);
        findViewById(R.id.layout_news_bottom_bar_share).setOnClickListener(this);

        commentCountText = (MyTextView) findViewById(R.id.layout_news_bottom_bar_ping_tv);
        sendText = (TextView) findViewById(R.id.layout_news_bottom_bar_send_tv);
        commentCountMainText = (MyTextView) findViewById(R.id.layout_news_bottom_bar_ping_main_tv);
        likeCountText = (MyTextView) findViewById(R.id.layout_news_bottom_bar_zan_tv);

        // Same view initViews already assigned; the scroll listener is attached to it here.
        scrollView = (NestedScrollView) findViewById(R.id.news_details_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Moves of more than 10 px post the same up and down events as the web view, with
                // oldScrollY > scrollY meaning the content moved back down.
                if (oldScrollY > scrollY && oldScrollY - scrollY > 10) {//向下
                    EventBus.getDefault().post("webview_scorller_down");
                } else if (oldScrollY < scrollY && scrollY - oldScrollY > 10) {//向上
                    EventBus.getDefault().post("webview_scorller_up");
                }
                // Same compact title bar rule as the web view callback: past authorHeight dp show
                // it unless the type is 3 or 47, hiding follow for the article's own author.
                int px = DeviceInfo.pxToDp(getApplicationContext(), scrollY);
                if (px > authorHeight) {
                    if (newType == 3 || newType == 47) {
                    } else {
                        //自己是没有按钮的
                        if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard()) && UserSession.getInstance().getMemcard().equals(detailBean.getDatas().getAuthor().getId())) {
                            followView.setVisibility(View.INVISIBLE);
                        } else {
                            followView.setVisibility(View.VISIBLE);
                        }
                        titleLayout.setVisibility(View.VISIBLE);
                        customHeader.setVisibility(View.VISIBLE);
                    }
                } else {
                    followView.setVisibility(View.INVISIBLE);
                    titleLayout.setVisibility(View.INVISIBLE);
                    customHeader.setVisibility(View.INVISIBLE);
                }

                Rect touchFrame = new Rect();
                scrollView.getHitRect(touchFrame);
                // getLocalVisibleRect is true while any part of the detail layout is on screen;
                // then the main count shows and the comment panel counts as open.
                if (detailLayout.getLocalVisibleRect(touchFrame)) {
                    commentPanelClosed = false;
                    commentCountText.setVisibility(View.GONE);
                    commentCountMainText.setVisibility(View.VISIBLE);

                } else {
                    commentPanelClosed = true;
                    // Empty text is checked before parsing; a positive count keeps the badge, zero
                    // hides it.
                    if (!TextUtils.isEmpty(commentCountText.getText().toString())) {
                        if (Integer.parseInt(commentCountText.getText().toString()) > 0) {
                            commentCountText.setVisibility(View.VISIBLE);
                        } else {
                            commentCountText.setVisibility(View.GONE);
                        }
                    } else {
                        commentCountText.setVisibility(View.GONE);
                    }
                    commentCountMainText.setVisibility(View.GONE);

                }
            }
        });
        LinearLayout upShortVideoLayout = detailLayout.findViewById(R.id.ll_up_shortvideo);
        upShortVideoImg = detailLayout.findViewById(R.id.up_shortvideo_img);
        likeImg = findViewById(R.id.layout_news_bottom_bar_dianzan_img);
        superLikeLayout = findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        // Returning false lets click and long-click still fire; release or cancel stops a burst
        // started by a long press.
        upShortVideoLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) { //点赞结束抬起
                    //抬起
                    ExposureTracker.getInstance().stop();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) { //不是点赞结束
                    ExposureTracker.getInstance().stop();
                }
                return false;
            }
        });
        upShortVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped whenever LoginUtils.canClick returns false.
                if (!LoginUtils.canClick()) {
                    return;
                }
                // The stored like state and count flip first, a like also plays a 50 ms burst, and
                // toggleLike then sends a flag derived from the new state.
                if (detailBean.getDatas().isIslike()) {//取消
                    detailBean.getDatas().setIslike(false);
                    detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() - 1);
                } else {
                    ExposureTracker.getInstance().startLike(false, v,
                            NewsDetailActivity.this, superLikeLayout);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ExposureTracker.getInstance().stop();
                        }
                    }, 50);

                    detailBean.getDatas().setIslike(true);
                    detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() + 1);
                }
                toggleLike();
            }
        });
        upShortVideoLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press plays a sound, interrupts any running burst and starts a new one
                // that lasts until the finger lifts; returning true keeps the click handler from
                // also firing.
                SoundPlayer2.getInstance().playSound(0);

                //调用多点打断
                ExposureTracker.getInstance().interrupt();
                ExposureTracker.getInstance().startLike(false, v,
                        NewsDetailActivity.this, superLikeLayout);
                // Only an article not yet liked is sent, with flag 0; the stored state and count
                // change only when the server answers with code 0.
                if (!detailBean.getDatas().isIslike()) {//点赞
                    ApiRequests.updateNewsFlag(NewsDetailActivity.this, new BaseResponseListener() {
                        @Override
                        public void onSucceed(int i, Response<BaseBean> response) {
                            super.onSucceed(i, response);
                            if (response.get().getCode() == 0) {
                                int UIType = response.get().getUIType();
                                if (UIType > 0) {
                                    int isScoreChange = response.get().getScoreChange();
                                    String title = response.get().getScoreTitle();
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "点赞成功");
                                }
                                detailBean.getDatas().setIslike(true);
                                detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() + 1);
                                detailLayout.setPhrased(detailBean.getDatas());
                                refreshLikeState();
                            }
                        }
                    }, detailBean.getDatas().getNewsid(), 0);
                }
                return true;
            }
        });
        LinearLayout layoutZan = (LinearLayout) findViewById(R.id.layout_news_bottom_bar_dianzan);
        // The bottom bar like button repeats the detail layout's tap and long-press behaviour
        // against the same stored state.
        layoutZan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) { //点赞结束抬起
                    //抬起
                    ExposureTracker.getInstance().stop();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) { //不是点赞结束
                    ExposureTracker.getInstance().stop();
                }

                return false;
            }
        });
        layoutZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.canClick()) {
                    return;
                }
                if (detailBean.getDatas().isIslike()) {//取消
                    detailBean.getDatas().setIslike(false);
                    detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() - 1);
                } else {
                    detailBean.getDatas().setIslike(true);
                    detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() + 1);

                    ExposureTracker.getInstance().startLike(false, v,
                            NewsDetailActivity.this, superLikeLayout);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ExposureTracker.getInstance().stop();
                        }
                    }, 50);
                }
                toggleLike();
            }
        });
        layoutZan.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SoundPlayer2.getInstance().playSound(0);
                //调用多点打断
                ExposureTracker.getInstance().interrupt();
                ExposureTracker.getInstance().startLike(false, v,
                        NewsDetailActivity.this, superLikeLayout);
                if (!detailBean.getDatas().isIslike()) {//点赞
                    ApiRequests.updateNewsFlag(NewsDetailActivity.this, new BaseResponseListener() {
                        @Override
                        public void onSucceed(int i, Response<BaseBean> response) {
                            super.onSucceed(i, response);
                            if (response.get().getCode() == 0) {
                                int UIType = response.get().getUIType();
                                if (UIType > 0) {
                                    int isScoreChange = response.get().getScoreChange();
                                    String title = response.get().getScoreTitle();
                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "点赞成功");
                                }
                                detailBean.getDatas().setIslike(true);
                                detailBean.getDatas().setLikecount(detailBean.getDatas().getLikecount() + 1);
                                detailLayout.setPhrased(detailBean.getDatas());
                                refreshLikeState();
                            }
                        }
                    }, detailBean.getDatas().getNewsid(), 0);
                }
                return true;
            }
        });
    }

    private void toggleLike() {
        // Flag 1 is sent when the article is now unliked and 0 when it is now liked: a liked
        // article tapped once sends 1. On code 0 a toast or award dialog appears and the icons are
        // redrawn from the stored state.
        ApiRequests.updateNewsFlag(this, new BaseResponseListener() {
            @Override
            public void onSucceed(int i, Response<BaseBean> response) {
                super.onSucceed(i, response);
                if (response.get().getCode() == 0) {
                    if (!detailBean.getDatas().isIslike()) {
                        ToastUtils.showToast(getApplicationContext(), "取消成功");
                    } else {
                        int UIType = response.get().getUIType();
                        if (UIType > 0) {
                            int isScoreChange = response.get().getScoreChange();
                            String title = response.get().getScoreTitle();
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "点赞成功");
                        }
                    }
                    detailLayout.setPhrased(detailBean.getDatas());
                    refreshLikeState();
                }
            }
        }, detailBean.getDatas().getNewsid(), !detailBean.getDatas().isIslike() ? 1 : 0);
    }

    /**
     * 刷新点赞状态
     */
    private void refreshLikeState() {
        // A like lazily loads the balloon animation before playing it, so playLikeAnimation always
        // has one; an unlike swaps both icons back with no animation.
        if (detailBean.getDatas().isIslike()) {//点赞
            if (balloonAnim == null) {
                balloonAnim = AnimationUtils.loadAnimation(
                        this, R.anim.balloonscale);
            }
            playLikeAnimation();
        } else {//取消点赞
            upShortVideoImg.setImageResource(R.drawable.icon_wzxq_1zan_bf);
            likeImg.setImageResource(R.drawable.wzxq_icon_dbdz1);

        }
    }

    private void playLikeAnimation() {
        // Both like icons switch to the filled image, but only the detail layout's icon animates.
        upShortVideoImg.setImageResource(R.drawable.icon_wzxq_2zan_bf);
        likeImg.setImageResource(R.drawable.wzxq_icon_dbdz2);
        upShortVideoImg.startAnimation(balloonAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "新闻详情页面onResume newsId:" + newsId);
        // The floating controller is told which article is showing so its entry for this article
        // can be shown.
        floatingController.setCurrentId(newsId);
        floatingController.showById(newsId);
        // Start of the reading span onStop reports.
        resumeTime = System.currentTimeMillis();

        // Certification state may change while the screen is in the background, so it is refreshed
        // on every resume.
        detailLayout.updateCertificationState();
    }

    public void onEventMainThread(CompletionCertificationEvent event) {
        webView.loadUrl("javascript:checkViewAll()");
    }

    public void onEventMainThread(CommentEvent event) {
        // Flag 10000001 opens the reply dialog, 10000002 and 10000003 like a comment through two
        // different requests, and 10000004 opens the comment dialog.
        if (event.getFlag() == 10000001) {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            if (replyDialog == null) {
                // The reply dialog is reused until handler case 4 drops it; it gets the comment's
                // nickname and id through a new bean.
                replyDialog = new NewCommentDialogFragment(this, newsData,
                        handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop(this);
            }
            replyDialog.setWaitingpop(waitingPop);
            hideKeyboard();
            replyDialog.show(fragmentManager, "dialogReply");
            NewCommentBean.DatasBean bean = new NewCommentBean.DatasBean();
            bean.setNickname(event.getNikeName());
            bean.setId(event.getId());
            replyDialog.shows(parentLayout, bean, 0);
        } else if (event.getFlag() == 10000002) {

            // The id is recorded before the request, so a second tap never sends again even if the
            // first request fails; the page's like display updates at once with type 2.
            if (!likedIds.contains(event.getId())) {
                likedIds.add(event.getId());
                String jsString = String.format("javascript:likeClickCallback("
                                + event.getId() + " , 2 ) ");
                webView.loadUrl(jsString);
                // Only a code 0 response with a positive UIType shows the award dialog; other
                // responses change nothing here.
                ApiRequests.loadCommentLikes(
                        getApplicationContext(),
                        new BaseResponseListener() {
                            @Override
                            public void onSucceed(int what,
                                                  Response<BaseBean> response) {
                                super.onSucceed(what, response);
                                if (response.get() != null
                                        && response.get().getCode() == 0) {
                                    int UIType = response.get().getUIType();
                                    if (UIType > 0) {
                                        int isScoreChange = response.get().getScoreChange();
                                        String title = response.get()
                                                .getScoreTitle();
                                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title,
                                                isScoreChange, UIType);
                                    }

                                }
                            }
                        }, event.getId());
            }
        } else if (event.getFlag() == 10000003) {
            if (!likedIds.contains(event.getId())) {
                likedIds.add(event.getId());
                // Same as above with type 1 in the page callback and updateNewsFlag with flag 0 as
                // the request.
                String jsString = String.format("javascript:likeClickCallback("
                        + event.getId() + " , 1 ) ");
                webView.loadUrl(jsString);
                ApiRequests.updateNewsFlag(
                        getApplicationContext(),
                        new BaseResponseListener() {
                            @Override
                            public void onSucceed(int what,
                                                  Response<BaseBean> response) {
                                super.onSucceed(what, response);
                                if (response.get() != null
                                        && response.get().getCode() == 0) {
                                    int UIType = response.get().getUIType();
                                    if (UIType > 0) {
                                        int isScoreChange = response.get().getScoreChange();
                                        String title = response.get()
                                                .getScoreTitle();
                                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);
                                    }

                                }
                            }
                        }, event.getId(), 0);
            }
        } else if (event.getFlag() == 10000004) {
            // The comment dialog opens only when LoginUtils.canClick allows it.
            if (LoginUtils.canClick()) {
                showCommentDialog();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // NoHttp requests tagged with sign 9 are cancelled before the views they update are torn
        // down.
        NoHttp.getRequestQueueInstance().cancelBySign(9);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(payReceiver);
        // 释放页面的动画资源
        ExposureTracker.getInstance().stop();
        if (webView != null) {
            // The web view is blanked and destroyed, then nulled so late callbacks see null and
            // skip it.
            webView.loadUrl("about:blank");
            webView.onDestroy();
            webView = null;
        }
        if (sharePop != null) {
            sharePop = null;
        }
        if (commentDialog != null) {
            commentDialog = null;
        }
        if (replyDialog != null) {
            replyDialog = null;
        }
        newsData = null;
        // When the app had not been initialized at launch, closing this screen opens Main with
        // "hasWelcome" false.
        if (!fromLaunch) {
            Intent i = new Intent(getApplicationContext(), Main.class);
            i.putExtra("hasWelcome", false);
            startActivity(i);
        }
        // The frequency view's receiver and the detail layout's pending handler messages are
        // released before the layout reference is dropped.
        frequencyView.unregisterReceiver2();
        detailLayout.clearHandlerMessages();
        detailLayout = null;
        super.onDestroy();
        // Removing every queued message also drops a pending PAGE_LOADED report and the delayed
        // loading-view hides.
        handler.removeCallbacksAndMessages(null); //删除handle所有的延时信息
        // The timer is only reported when it was started, i.e. the page had loaded.
        if (pageLoaded) {
            readCache.stopAndReport(newsId + "");
        }
    }

    /**
     * Requests 2211 and 1001 return early; only the remaining codes close the share waiting
     * indicator before checking for the reward result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from overlay settings with permission granted and the detail loaded, the
        // article is added to the floating controller and the screen finishes; without newsData
        // nothing happens.
        if (requestCode == 2211) {
            Log.d("TAG", "新闻详情页 悬浮窗请求权限返回");
            if (checkOverlayPermission()) {
                if (newsData != null) {
                    NewsDetailsBean.Author author = newsData.getAuthor();
                    FloatingItemBean bean = new FloatingItemBean(newsData.getNewsid(), newsData.getNewstype(), newsData.getTitle(), author != null ? author.getNickname() : "");
                    floatingController.operate(true, bean);
                    finish();
                }
            }
            return;
        }
        // The comment screen reports isPinglun, which makes the page append comments for this
        // article.
        if (requestCode == 1001 && data != null) {
            boolean isPinglun = data.getBooleanExtra("isPinglun", false);
            if (isPinglun) {
                webView.loadUrl("javascript:addComment('" + newsId + "')");
            }
            return;
        }

        if (sharePop != null) {
            sharePop.closeWaiting();
        }
        // Result code 1 for request 32 records the reward on the server with a handler that
        // ignores the outcome, then marks the article rewarded locally.
        if (requestCode == 32 && resultCode == 1) {
            // 记录打赏
            ApiRequests.submitGoodsOpr(getApplicationContext(), new ResponseHandler() {
                @Override
                public void setFaild(int what, Response<BaseBean> response, int error) {
                }

                @Override
                public void setSucces(int what, Response response) {
                }
            }, newsId, "article", "reward");

            detailBean.getDatas().setAlreadyReward(true);
            detailLayout.setPayed(detailBean.getDatas());
            detailLayout.onRewardPaySuccess();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history, then leaves fullscreen video, and only then
        // closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                if (VideoPlayerManager.getInstance().getCurrentPlayer().isFullScreen()) {
                    VideoPlayerManager.getInstance().getCurrentPlayer().exitFullScreen();
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Every click first passes LoginUtils.canClick; the ids handled here include the bottom bar,
     * the header, the follow button, the menu and the audio button.
     */
    @Override
    public void onClick(View v) {
        if (!LoginUtils.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivaudioplay: //播放音频
                ReportSender.sendReport(new ReportEvent("10011", String.valueOf(newsId), "audioplay", "article", String.valueOf(newsId)));
                // With nothing playing the music service starts for this article; otherwise a
                // local broadcast switches playback, but only to a different article with a
                // non-negative id.
                if (MusicPlayerManager.getInstance().getCurrentAudio() == null) {
                    //重新开启新音频
                    Intent intent = new Intent(this, MusicService.class);
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("columnType", detailBean.getDatas().getColumnType());
                    startService(intent);
                } else {
                    //指定切歌
                    int playingId = MusicPlayerManager.getInstance().getCurrentNewsId();
                    if (playingId != newsId && newsId >= 0) {
                        Intent intent = new Intent("ACTION_OPT_MUSIC_Specify");
                        intent.putExtra("newsId", newsId);
                        intent.putExtra("columnType", detailBean.getDatas().getColumnType());
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                }
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_zhongshuo_name:
            case R.id.customheader:
                Intent intent = new Intent(this, UserCenterActivity.class);
                intent.putExtra("memCard", detailBean.getDatas().getAuthor().getId());
                startActivity(intent);
                break;
            case R.id.layout_news_bottom_bar_send:
                showCommentDialog();
                break;
            case R.id.layout_news_bottom_bar_ping:
                int[] location = new int[2];
                userInfoLayout.getLocationInWindow(location);
                int userInfoTop = location[1];
                int userInfoHeight = userInfoLayout.getHeight();
                // Scroll distance brings the comment section just under the top bar: a layout
                // position of 1800 with user info at top 60 and height 150 scrolls by 1590 px.
                int commentLayoutOffTop = detailLayout.getLocation();
                if (commentPanelClosed) {
                    commentPanelClosed = false;
                    commentCountMainText.setVisibility(View.VISIBLE);
                    commentCountText.setVisibility(View.GONE);
                    scrollView.smoothScrollBy(0, commentLayoutOffTop - userInfoTop - userInfoHeight);

                } else {
                    scrollView.smoothScrollTo(0, 0);
                    commentPanelClosed = true;
                    if (!TextUtils.isEmpty(commentCountText.getText().toString())) {
                        if (Integer.parseInt(commentCountText.getText().toString()) > 0) {
                            commentCountText.setVisibility(View.VISIBLE);
                        } else {
                            commentCountText.setVisibility(View.GONE);
                        }
                    } else {
                        commentCountText.setVisibility(View.GONE);
                    }
                    commentCountMainText.setVisibility(View.GONE);
                }

                break;
            case R.id.layout_news_bottom_bar_share:
                initSharePop();
                sharePop.setShowButtom(false);
                sharePop.setShareParams(newsData.getSharetitle(),
                        newsData.getImageurl(), newsData.getSummary(),
                        newsData.getShorturl(), newsData.getNewsid(),
                        newsData.getNewstype(), newsData.getMiniProgramShareObject());
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String channel) {
                        ShareScoreHelper.shareScore(channel, newsId, 1, NewsDetailActivity.this);
                    }
                });
                sharePop.show(parentLayout);
                break;

            case R.id.layout_news_bottom_bar_shouc:
                if (UserSession.getInstance().isLogined()) {
                    // Collect sends 1 when the article is not collected and 2 when it is; guests
                    // go to login with request code 1.
                    int type = !detailBean.getDatas().isIscollection() ? 1 : 2;
                    toggleCollect(type);
                } else {
                    QuicklyLoginActivity.startForResult(this, 1);
                }
                break;
            case R.id.activity_news_detail_menu:
                initSharePop();
                FloatingItemBean item = null;
                // The floating item is built only when newsData is present, and the share
                // parameters then come from it, including the values the scraper thread copied in.
                if (newsData != null) {
                    item = new FloatingItemBean(newsId, newsData.getNewstype(), newsData.getTitle(), newsData.getAuthor().getNickname());
                }
                sharePop.setReadInfo(item);
                sharePop.setShowButtom(true);
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String channel) {
                        ShareScoreHelper.shareScore(channel, newsId, 1, NewsDetailActivity.this);
                    }
                });

                sharePop.setShareParams(newsData.getSharetitle(),
                        newsData.getImageurl(), newsData.getSummary(),
                        newsData.getShorturl(), newsId,
                        newsData.getNewstype(),
                        newsData.getMiniProgramShareObject());
                sharePop.show(parentLayout);
                break;
            case R.id.cgv_follow:
                // An author already followed opens the author's page; following needs a login.
                if (detailBean.getDatas().getAuthor().getIsfollowed() != 0) {
                    UserCenterActivity.start4(this, detailBean.getDatas().getAuthor().getId());
                } else {
                    if (!UserSession.getInstance().isLogined()) {//没有登录
                        QuicklyLoginActivity.startLogin(NewsDetailActivity.this);
                    } else {
                        // In this branch the stored status is 0, so the first branch runs: the
                        // request asks for status 1, and the native and page buttons switch to
                        // followed before the response comes back.
                        int followStatus = 2;
                        if (detailBean.getDatas().getAuthor().getIsfollowed() == 0) {
                            followStatus = 1;
                            followView.setData(1);
                            webView.loadUrl("javascript:setGuanzhu(" + 1 + ",'" + detailBean.getDatas().getAuthor().getId() + "')");
                        } else {
                            followView.setData(0);
                            webView.loadUrl("javascript:setGuanzhu(" + 0 + ",'" + detailBean.getDatas().getAuthor().getId() + "')");
                        }
                        // The response becomes message 10 with the returned status on code 0 or
                        // message 5 otherwise, and failures or network errors send 5, which
                        // restores the buttons from the stored status.
                        com.healthcare.app.request.ApiRequests.followUser(NewsDetailActivity.this, new ResponseHandler(
                                NewsDetailActivity.this, handler) {
                            @Override
                            public void setData(Message msg) {
                                int code = msg.getData().getInt("code");
                                int followStatus = msg.getData().getInt("followStatus");
                                if (code != 0) {
                                    msg.what = 5;
                                } else {
                                    msg.what = 10;
                                    msg.arg1 = followStatus;
                                }
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void setFaild(int what, Response<BaseBean> response, int error) {
                                handler.sendEmptyMessage(5);
                            }

                            @Override
                            public void setNetError(String msg) {
                                handler.sendEmptyMessage(5);
                            }

                            @Override
                            public void setError(String msg) {
                                handler.sendEmptyMessage(5);
                            }
                        }, String.valueOf(detailBean.getDatas().getAuthor().getId()), followStatus);

                    }
                }
                break;
            default:
                break;
        }

    }

    private void initSharePop() {
        // The popup is built once and reused; its listeners request overlay permission, finish
        // after adding to read-later, and show a notice when the floating list is full.
        if (sharePop == null) {
            sharePop = new ShareMenuPop(this);
            sharePop.setDownloadVisible(false);
            sharePop.setReadVisible(true);
            sharePop.setTextSizeDialog(textSizeDialog);
            sharePop.setOnWinPerListener(new ShareMenuPop.OnWinPerListener() {
                @Override
                public void onWindowPermission() {
                    requestOverlayPermission();
                }

                @Override
                public void onAddReadLater() {
                    finish();
                }

                @Override
                public void onUpToMax() {
                    // 显示超过最大数量的消息
                    if (tipPop == null) {
                        tipPop = new WeishuoPop(NewsDetailActivity.this);
                    }
                    tipPop.setContent("当前悬浮窗已满，管理后可继续添加");
                    tipPop.setLeftGone();
                    tipPop.setRightBtnText("确定");
                    tipPop.setListener(new WeishuoPop.Listener() {
                        @Override
                        public void rightBtnClick(Button button) {
                            Log.d("TAG", "rightBtnClick: ");
                            tipPop.close();
                        }

                        @Override
                        public void leftBtnClick(Button button) {
                            Log.d("TAG", "leftBtnClick: ");
                            tipPop.close();
                        }
                    });
                    tipPop.show(parentLayout);
                }
            });
        }
        // The text size listener is set again on each call, including for a popup that already
        // exists.
        sharePop.setConfigChangedListener(textSizeListener);
    }

    /**
     * 显示评论框
     */
    private void showCommentDialog() {
        // The comment dialog is reused until handler case 3 drops it, and it is shown only when it
        // is not already added, since adding the same fragment twice throws IllegalStateException.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (commentDialog == null) {
            commentDialog = new NewCommentDialogFragment(this, newsData,
                    handler);
        }
        if (waitingPop == null) {
            waitingPop = new WaitingPop(this);
        }
        commentDialog.setWaitingpop(waitingPop);
        hideKeyboard();
        if (!commentDialog.isAdded()) {
            commentDialog.show(fragmentManager, "manager");
        }
    }

    /**
     * 把H5拼成html文档发送到WebView中
     */
    private void loadWebContent() {

        // Empty content loads the short URL with app=jkj appended: "…/a?id=5" becomes
        // "…/a?id=5&app=jkj" and "…/a" becomes "…/a?app=jkj"; otherwise the cover image is
        // prefetched and HtmlUtils' HTML is loaded with an empty base URL.
        if (webView == null) {
            return;
        }
        String summary = newsData.getSummary();
        String imageUrl = newsData.getImageurl();
        String htmlContent = newsData.getContent();
        readCache.setPageTag(newsData.getShorturl());
        webView.setContentBean(newsData);
        webView.setActivity(this, parentLayout);
        if (htmlContent == null || "".equals(htmlContent.trim())) {
            // URI.create throws IllegalArgumentException for a malformed short URL, and the number
            // of parsed query pairs decides between & and ?.
            List<NameValuePair> pairs = URLEncodedUtils.parse(URI
                    .create(newsData.getShorturl()), "UTF-8");
            String url = newsData.getShorturl();
            if (pairs.size() > 0) {
                url += "&app=jkj";
            } else {
                url += "?app=jkj";
            }
            webView.loadUrl(url);
        } else {
            if (imageUrl != null) {
                imageLoader.loadImage(imageUrl);
            }
            webView.loadDataWithBaseURL("", HtmlUtils.buildHtml(htmlContent), "text/html",
                    "UTF-8", "");
        }
    }

    /**
     * 重新请求新闻详情并加载页面内容
     */
    void refreshDetail() {
        // Fetches the detail again but only rebinds detailBean, newsData and the web content; the
        // bottom bar, follow button, counts and history are left as reloadDetail set them.
        String id = String.valueOf(newsId);
        loadOk = true;
        ApiRequests.loadNewsDetail(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int error) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(error);
                loadOk = false;
            }

            @Override
            public void setSucces(int what, Response response) {
                if (response.getHeaders().getResponseCode() == 200 && response.get() != null) {
                    if (what == 9) {//加载新闻详情成功后
                        try {
                            detailBean = (NewsDetailsBean) response.get();
                            if (detailBean != null && detailBean.getCode() == 0) {
                                newsId = detailBean.getDatas().getNewsid();
                                newsData = detailBean.getDatas();
                                if (newsData != null) {
                                    if (webView == null) {
                                        return;
                                    }
                                    String summary = newsData.getSummary();
                                    String imageUrl = newsData.getImageurl();
                                    String htmlContent = newsData.getContent();
                                    readCache.setPageTag(newsData.getShorturl());
                                    webView.setContentBean(newsData);
                                    webView.setActivity(NewsDetailActivity.this, parentLayout);
                                    if (htmlContent == null || "".equals(htmlContent.trim())) {
                                        List<NameValuePair> pairs = URLEncodedUtils.parse(URI.create(newsData.getShorturl()), "UTF-8");
                                        String url = newsData.getShorturl();
                                        if (pairs.size() > 0) {
                                            url += "&app=jkj";
                                        } else {
                                            url += "?app=jkj";
                                        }
                                        webView.loadUrl(url);
                                    } else {
                                        if (imageUrl != null) {
                                            imageLoader.loadImage(imageUrl);
                                        }

                                        webView.loadDataWithBaseURL("", HtmlUtils.buildHtml(htmlContent), "text/html",
                                                "UTF-8", "");
                                    }
                                }

                            } else {
                                loadingView.setLoadingViewState(2);
                            }
                        } catch (Exception e) {
                            loadingView.setLoadingViewState(2);
                        }
                        loadOk = false;
                    }
                } else {
                    loadOk = false;
                    loadingView.setLoadingViewState(2);
                }
            }

            @Override
            public void setFinish(int what) {

            }

            @Override
            public void setStart(int what) {

            }
        }, id, sizeMode + "", "file:///android_asset/images/", viewFrom, methodId);
    }

    /***
     * 加载文章详情
     *
     */
    void reloadDetail() {
        // Full load used at start and by the reload tip: on code 0 it binds the menu, floating
        // player, audio button, detail layout, follow state, bottom bar, like and collect icons,
        // counts and web content, and records history.
        String id = String.valueOf(newsId);
        loadOk = true;
        ApiRequests.loadNewsDetail(getApplicationContext(), new ResponseHandler() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int error) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(error);
                loadOk = false;
            }

            @Override
            public void setSucces(int what, Response response) {
                if (response.getHeaders().getResponseCode() == 200 && response.get() != null) {
                    if (what == 9) {//加载新闻详情成功后
                        try {
                            detailBean = (NewsDetailsBean) response.get();
                            if (detailBean != null && detailBean.getCode() == 0) {
                                newsId = detailBean.getDatas().getNewsid();
                                findViewById(R.id.activity_news_detail_menu).setOnClickListener(NewsDetailActivity.this);

                                NewsDetailsBean.NewsDetailsData datas = detailBean.getDatas();

                                // A stored AudioBean JSON drives the floating player, which slides
                                // in from 45 dp below when hidden and an audio item is current.
                                String frequencyNewsId = prefs.getString("frequency_news_id", "");
                                if (!TextUtils.isEmpty(frequencyNewsId)) {
                                    AudioBean audioBean = GsonUtils.fromJson(frequencyNewsId, AudioBean.class);
                                    frequencyView.setDatas(audioBean);
                                    frequencyView.setDetails(audioBean);
                                    frequencyView.setNewsId(newsId);
                                    frequencyView.refreshState();
                                    if (frequencyView.getVisibility() == View.GONE && MusicPlayerManager.getInstance().getCurrentAudio() != null) {
                                        TranslateAnimation animation = new TranslateAnimation(0, 0, DeviceInfo.dpToPx(getApplicationContext(), 45), 0);
                                        animation.setDuration(100);
                                        frequencyView.startAnimation(animation);
                                        frequencyView.setVisibility(View.VISIBLE);
                                    }
                                }
                                updateAudioButton();

                                if (datas != null) {
                                    // The detail layout is filled before newsData is replaced by
                                    // the same data object a few steps later.
                                    detailLayout.fillDetails(scrollView, disposables, datas);
                                    followView.setData(datas.getAuthor().getIsfollowed());
                                    // 不同网页 刷新状态的方法单独写在了每个网页中
                                    if (webView != null) {
                                        webView.loadUrl("javascript:setGuanzhu(" + datas.getAuthor().getIsfollowed() + ",'" + detailBean.getDatas().getAuthor().getId() + "')");
                                    }
                                    if (datas.isCommable()) {
                                        bottomBar.setVisibility(View.VISIBLE);
                                    } else {
                                        bottomBar.setVisibility(View.INVISIBLE);
                                        ViewGroup.LayoutParams lp = bottomBar.getLayoutParams();
                                        lp.height = 0;
                                        // With comments disabled the bar is made invisible and
                                        // given zero height so it takes no space.
                                        bottomBar.setLayoutParams(lp);
                                    }
                                    newsData = datas;
                                    if (datas.isIslike()) {
                                        likeImg.setImageResource(R.drawable.wzxq_icon_dbdz2);
                                    } else {
                                        likeImg.setImageResource(R.drawable.wzxq_icon_dbdz1);
                                    }
                                    customHeader.loadImages(detailBean.getDatas().getAuthor().getPhoto(), detailBean.getDatas().getAuthor().getAuthIcon());
                                    zhongshuoNameText.setText(detailBean.getDatas().getAuthor().getNickname());
                                    loadWebContent();
                                    refreshCounts();
                                    loadingView.setVisibility(View.GONE);

                                    //加入历史
                                    HistoryBean historyBean = new HistoryBean();
                                    // Every successful load records a history entry of type 1 with
                                    // the current time.
                                    historyBean.setId(datas.getNewsid());
                                    historyBean.setName(datas.getTitle());
                                    historyBean.setType(1);
                                    historyBean.setTime(System.currentTimeMillis());
                                    AppDataManager.getInstance().insertHistory(historyBean);

                                    // Marks the content as built so a later handler case 1 does
                                    // not load the page a second time.
                                    if (!contentLoaded) {
                                        contentLoaded = true;
                                    }
                                    if (detailBean.getDatas().isIscollection()) {
                                        collectImg.setBackgroundResource(R.drawable.collection_click_succese);
                                    } else {
                                        collectImg.setBackgroundResource(R.drawable.collection_wz_xq_click);
                                    }
                                }

                            } else {
                                loadingView.setLoadingViewState(2);
                            }
                        } catch (Exception e) {
                            loadingView.setLoadingViewState(2);
                        }
                        loadOk = false;
                    }
                } else {
                    // A non-200 status or empty body clears loadOk and puts the loading view into
                    // its failure state.
                    loadOk = false;
                    loadingView.setLoadingViewState(2);
                }
            }

            @Override
            public void setFinish(int what) {

            }

            @Override
            public void setStart(int what) {

            }
        }, id, sizeMode + "", "file:///android_asset/images/", viewFrom, methodId);
    }

    /**
     * 收藏/取消收藏
     *
     * @param flag 1 收藏，2 取消收藏
     */
    void toggleCollect(final int flag) {
        // Flag 1 collects and 2 removes; on code 0 the stored state flips from its previous value,
        // with an award dialog for a collect, and the animation then follows the flag that was
        // sent.
        ApiRequests.setNewsFlag(getApplicationContext(), new BaseResponseListener() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                if (sharePop != null) {
                    sharePop.closeWaiting();
                }
            }

            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                if (response.get().getCode() == 0) {
                    if (!detailBean.getDatas().isIscollection()) {
                        ToastUtils.showToast(NewsDetailActivity.this, "已收藏");
                        detailBean.getDatas().setIscollection(true);

                        int isScoreChange = response.get().getScoreChange();
                        String title = response.get().getScoreTitle();
                        int UIType = response.get().getUIType();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, isScoreChange, UIType);

                    } else {
                        ToastUtils.showToast(NewsDetailActivity.this, "已取消");
                        detailBean.getDatas().setIscollection(false);
                    }
                    updateCollectAnimation(flag);
                } else {
                    ToastUtils.showToast(NewsDetailActivity.this, "收藏失败");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                ToastUtils.showToast(getApplicationContext(), "请求失败");
            }
        }, newsData.getNewsid(), flag);

    }

    /**
     * onStop reports the time since the last onResume in whole seconds: 95,400 ms is sent as "95".
     */
    private long resumeTime;
    private long stopTime;

    /**
     * Restarts the reading timer after the screen becomes visible again, but only for a loaded
     * page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pageLoaded) {
            readCache.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A read event goes out on every stop, not only when the screen closes.
        stopTime = System.currentTimeMillis();
        long duration = stopTime - resumeTime;
        ReportEvent event = new ReportEvent("10011", String.valueOf(newsId),
                "read", "article", String.valueOf(newsId));
        event.setExtra(String.valueOf(duration / 1000));
        ReportSender.sendReport(event);

        if (pageLoaded) {
            readCache.stop();
        }
    }

    /**
     * The balloon animation is loaded once with the application context; flag 1 plays the collect
     * image, 2 the uncollected one, any other value changes nothing.
     */
    private void updateCollectAnimation(int flag) {
        if (balloonAnim == null) {
            balloonAnim = AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.balloonscale);
        }
        if (flag == 1) {
            playCollectAnimation();
        } else if (flag == 2) {
            playUncollectAnimation();
        }
    }

    private void playCollectAnimation() {
        collectImg
                .setBackgroundResource(R.drawable.collection_click_succese);
        collectImg.startAnimation(balloonAnim);
    }

    private void playUncollectAnimation() {
        collectImg
                .setBackgroundResource(R.drawable.collection_wz_xq_click);
        collectImg.startAnimation(balloonAnim);
    }

    /**
     * Counts are hidden first and shown only when positive, capped at 9999 so 12345 shows "9999";
     * newsData must already be set.
     */
    @SuppressLint("SetTextI18n")
    private void refreshCounts() {
        Rect frame = new Rect();
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        pingImg.getLocationOnScreen(location1);
        zanImg.getLocationOnScreen(location2);

        commentCountText.setVisibility(View.GONE);
        sendText.setText("发表你的神评妙论");
        if (newsData.getCommcount() > 0) {
            commentCountText.setText("" + Math.min(newsData.getCommcount(), 9999));
            commentCountText.setVisibility(View.VISIBLE);
            sendText.setText("发表你的神评妙论");
        }
        likeCountText.setVisibility(View.GONE);
        if (newsData.getLikecount() > 0) {
            likeCountText.setText("" + Math.min(newsData.getLikecount(), 9999));
            likeCountText.setBackground(12, Color.parseColor("#FF3C41"));
            likeCountText.setVisibility(View.VISIBLE);
        }
    }

    // 支付结果广播
    public BroadcastReceiver payReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries a "datas" bundle whose code is 1 for success, -1 for failure
            // and -2 for a cancel; success tells the pay dialog it succeeded, and the other two
            // close its waiting indicator.
            Bundle data = intent.getBundleExtra("datas");
            int code = data.getInt("code");
            if (code == 1) {
                ToastUtils.showToast(getApplicationContext(), "支付成功");
                if (detailLayout != null) {
                    if (detailLayout.getDialogPay() != null) {
                        detailLayout.getDialogPay().isSuccess();
                    }

                }
            } else if (code == -1) {
                if (getApplicationContext() != null) {
                    ToastUtils.showToast(getApplicationContext(), "支付失败");
                }
                if (detailLayout != null) {
                    if (detailLayout.getDialogPay() != null) {
                        detailLayout.getDialogPay().deletePopWait();
                    }
                }
            } else if (code == -2) {
                if (getApplicationContext() != null) {
                    ToastUtils.showToast(getApplicationContext(), "用户取消支付");
                }
                if (detailLayout != null) {
                    if (detailLayout.getDialogPay() != null) {
                        detailLayout.getDialogPay().deletePopWait();
                    }
                }
            }
        }
    };
    /**
     * Set true when a detail request starts and false after any failure or handled response; the
     * loading view's touch and reload handlers read it.
     */
    private boolean loadOk = true;

    /**
     * doInBackground checks the cache for the cover and each body image, downloads missing ones,
     * and publishes 1 for the cover or 100 + index for a body image; onProgressUpdate runs on the
     * UI thread and hands file URLs to the page.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Boolean, Integer, String> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                // Value 1 sends the cached cover file to the page's setGaideImage function.
                if (values[0] == 1) {
                    String tmp = ImageLoader.getCacheFile(newsData
                            .getImageurl()).getAbsolutePath();
                    String path = "file://" + tmp;
                    webView.loadUrl("javascript:setGaideImage('" + path + "')");
                } else if (values[0] >= 100) {
                    if (pathMap == null) {
                        pathMap = new HashMap<String, Integer>();
                    }
                    // Body images are published as 100 + index, so the remainder recovers the
                    // index: 103 gives image 3.
                    int endIndex = values[0] % 100;
                    String imagePath = ImageLoader.getCacheFile(
                            newsData.getImgs().get(endIndex)).getAbsolutePath();
                    String path = "file://" + imagePath;
                    webView.loadUrl("javascript:setImage('" + path + "','"
                            + endIndex + "')");
                    pathMap.put(path, Integer.valueOf(endIndex));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The map is handed to the web view after each update, so it always holds every image
            // delivered so far.
            if (pathMap != null && pathMap.size() > 0 && webView != null) {
                webView.setPathList(pathMap);
            }
        }

        @Override
        protected String doInBackground(Boolean... params) {
            try {
                // A cover already cached is not downloaded again; a failed download publishes
                // nothing for it.
                String imageUrl = newsData.getImageurl();
                if (imageUrl != null && !"".equals(imageUrl.trim())) {
                    boolean result = ImageLoader.getCacheFile(imageUrl) != null
                            && ImageLoader.getCacheFile(imageUrl)
                            .exists();
                    if (!result) {
                        result = ImageDownloader.download(imageUrl);
                    }
                    if (result) {
                        publishProgress(1);
                    }
                }
                // Each body image is checked and downloaded in list order, and each success is
                // published at once so the page fills in images one by one.
                List<String> imgs = newsData.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    boolean result = false;
                    for (int i = 0; i < imgs.size(); i++) {
                        result = ImageLoader.getCacheFile(imgs.get(i)) != null
                                && ImageLoader.getCacheFile(imgs.get(i))
                                .exists();
                        if (!result) {
                            result = ImageDownloader.download(imgs.get(i));
                        }
                        if (result) {
                            publishProgress(100 + i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
