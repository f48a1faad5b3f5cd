/*
 * Opens a discovery activity page in a ProgressWebView and lets the user share it. The activity id
 * comes from a JPush JSON extra or from the "newsid" int extra. The bean is read from
 * AppDataManager, fetched from the server by id when the cache misses, or taken as the first of a
 * typed list when the id is 0. loadActivityUrl tags the URL and loads it. After each successful
 * page load, a background thread parses the page with Jsoup for its title and description, and
 * handler message 1000 applies them to the title bar and share button on the main thread. The web
 * view listener also collects share fields from page scripts, and the loading view's retry reloads
 * the last failed page.
 */
package com.pelmevo.zgjkj.activitys.faxian;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 发现详情页
 */
@SuppressLint("JavascriptInterface")
public class FaXianDetailActivity extends BaseActivity implements View.OnClickListener {
    private View parentView;
    private View shareView;//右边分享
    private View closeView;//左边关闭页面
    private ProgressWebView webView;
    private ActivityBean activityBean;
    private int newsId;//发现id
    /**
     * Copy of ApplicationData.initialized taken at launch; when it is false, leaving through back
     * also starts Main.
     */
    private boolean appInitialized = false;
    private ShareMenuPop shareMenu;
    private LoadingView loadingView;//加载页面
    /**
     * Set by onPageFinished together with lastUrl, so loadActivity can retry the exact page that
     * failed instead of rebuilding the URL from the bean.
     */
    private boolean lastPageLoaded = true;//上一次页面是否加载成功
    private String lastUrl = "";//上一次加载完成的页面地址
    /**
     * Set once page script calls jsControlDisplayLis and never cleared, so the share button stays
     * hidden even after message 1000 arrives.
     */
    private boolean shareHiddenByJs = false;
    private TextView titleText;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(shareMenu != null)
                shareMenu.closeWaiting();
            if (msg.what == 1000) {
                if (StringUtils.isEmpty(shareTitle))
                    shareTitle = pageTitle;
                titleText.setText(TextUtils.isEmpty(pageTitle)?shareTitle:pageTitle);
                if (shareHiddenByJs||StringUtils.isEmpty(shareTitle))
                    shareView.setVisibility(View.INVISIBLE);
                else
                    shareView.setVisibility(View.VISIBLE);
            }
        }
    };
    private String pageTitle = "";
    private String shareDesc = "";
    private String shareTitle = "";//文章体分享标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Intent intent = getIntent();
        String extra = "";
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // A non-blank push extra must be JSON carrying "newsid". A parse error leaves newsId
            // at 0, which later selects the default activity.
            extra = bundle.getString("cn.jpush.android.EXTRA");
        }
        appData = (ApplicationData) getApplication();

        if(extra != null && !"".equals(extra.trim())){
            try {
                JSONObject jbo = new JSONObject(extra);

                newsId = jbo.optInt("newsid",0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            newsId = intent.getIntExtra("newsid", 0);
        }
        appInitialized = appData.initialized;
        // The call order matters: initWebView creates loadingView and initActionBar finds
        // shareView before initListeners attaches listeners to them.
        setContentView(R.layout.activity_faxiang_detail);
        initWebView();
        initShare();
        initActionBar();
        loadActivity();
        initListeners();
    }

    /**
     * 初始化分享弹窗
     */
    private void initShare() {
        shareMenu = new ShareMenuPop(this);
    }

    /**
     * 监听事件
     */
    private void initListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadActivity();
            }
        });
        shareView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending NoHttp requests sent with sign 8.
        NoHttp.getRequestQueueInstance().cancelBySign(8);
    }

    private void loadActivity() {
        // After a failed page load, the loading view's retry comes here and reloads lastUrl
        // directly.
        if (!lastPageLoaded && !TextUtils.isEmpty(lastUrl)) {//重新加载上次失败的网页
            webView.loadUrl(lastUrl);
            return;
        }
        if (newsId == 0) {
            // With no id, the first entry of getActivityByType(0, 1, now) is used; an empty or
            // null list leaves activityBean as it was.
            List<ActivityBean> activityList = AppDataManager.getInstance().getActivityByType(0, 1, System.currentTimeMillis());
            if (activityList != null && activityList.size() > 0)
                activityBean = activityList.get(0);
        } else {
            activityBean = AppDataManager.getInstance().getActivityById(String.valueOf(newsId));
            if (activityBean == null) {
                // On a cache miss, the request runs asynchronously, so loadActivityUrl at the end
                // of this method finds a null bean and does nothing. Success needs HTTP 200 and
                // body code 0; it then reads the cache again and loads the page. Any other result
                // shows the error message.
                ApiRequests.requestById(getApplicationContext(), new BaseResponseListener() {
                    @Override
                    public void onSucceed(int what, Response<BaseBean> response) {
                        if (response.getHeaders().getResponseCode() == 200 &&
                                response.get().getCode() == 0) {
                            activityBean = AppDataManager.getInstance().getActivityById(String.valueOf(newsId));
                            loadActivityUrl();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.get().getErrorMsg());
                            loadingView.setLoadingViewState(2);
                        }
                        super.onSucceed(what, response);
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        ToastUtils.showToast(getApplicationContext(), "网络错误");
                        loadingView.setLoadingViewState(2);
                    }
                }, newsId);
            }
        }
        loadActivityUrl();
    }

    private void loadActivityUrl() {
        if (activityBean != null) {
            webView.setTitle(activityBean.getTitle() == null ? "" : activityBean.getTitle());
            String url = activityBean.getUrl();
            // Inserts fromapp=jkj before the first '#', using '&' if a query already exists and
            // '?' otherwise. So "page?x=1#top" becomes "page?x=1&fromapp=jkj#top", and "page"
            // becomes "page?fromapp=jkj".
            String fragment = url.contains("#") ? url.substring(url.indexOf('#')) : "";
            url = url.substring(0, url.length() - fragment.length());
            if (url.contains("?"))
                url += "&fromapp=jkj";
            else
                url += "?fromapp=jkj";
            url += fragment;
            Logger.logErrorTagged("ad url", url);
            webView.loadUrl(url);
            // Writes the bean back through AppDataManager after each load.
            AppDataManager.getInstance().updateActivity(activityBean);
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        parentView = findViewById(R.id.activity_parent);
        RelativeLayout ll = (RelativeLayout) findViewById(R.id.activity_faxian_detail_parent);
        webView = (ProgressWebView) findViewById(R.id.activity_faxian_detail_web);
        webView.setHttpType(0);
        loadingView = new LoadingView(this);
        // Shown in state 1 from the start and hidden by onPageFinished when a page succeeds.
        loadingView.setLoadingViewState(1);
        ll.addView(loadingView);
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void setFollowStatus(int followStatus) {
            }

            // Page script values arrive by type. Type 1 sets the share title, and type 5 sets the
            // page title. Type 2 sets the share description; when that is empty, script reads the
            // meta description and passes it to imagelistner.showDes. Type 3 fills the share image
            // only if the bean has none, and type 4 replaces the bean URL when the value is
            // non-empty. All other types are ignored.
            @Override
            public void setAttributeValue(int type, String value) {
                switch (type) {
                    case 1:
                        shareTitle = value;
                        break;
                    case 2:
                        shareDesc = value;
                        if(StringUtils.isEmpty(shareDesc))
                            webView.loadUrl("javascript:window.imagelistner.showDes(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                        break;
                    case 3:
                        if(activityBean != null && TextUtils.isEmpty(activityBean.getShareimg()))
                            activityBean.setShareimg(value);
                        break;
                    case 4:
                        if(StringUtils.isNotEmpty(value) && activityBean!=null)
                            activityBean.setUrl(value);
                        break;
                    case 5:
                        pageTitle = value;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void progressComplete() {
            }

            @Override
            public void rightTitleAndClick(String rightTitle, String callFunction) {
            }

            @Override
            public void setPageInterceptFlag(boolean isLogined) {
            }

            @Override
            public void setAuthorHeight(String height) {
            }

            @Override
            public void setClickLikeXY(int X, int Y) {
            }

            @Override
            public void jsControlDisplayLis() {
                shareHiddenByJs = true;
                shareView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void shareText(String titel, String url) {
                // Updates the share menu only when both the title and the URL are non-empty.
                if(!"".equals(titel) && titel!=null &&  !"".equals(url)) {
                    shareMenu.setUrl(url);
                    shareMenu.setShareTitle(titel);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean isSuccess) {
                // Recorded on every finish, successful or not, for the retry in loadActivity.
                lastPageLoaded = isSuccess;
                lastUrl = url;
                if(!isSuccess){
                    loadingView.setLoadingViewState(2);
                    loadingView.setVisibility(View.VISIBLE);
                }else{
                    loadingView.setVisibility(View.GONE);
                    Logger.logErrorTagged("活动个页面2",url);
                    // Jsoup fetches the URL again over the network with a 5000 ms timeout, so this
                    // runs off the main thread. Message 1000 is sent whether parsing succeeds or
                    // throws, so the title bar is refreshed from whatever the fields hold at that
                    // point.
                    new Thread(){
                        @Override
                        public void run() {
                            try{
                                Document doc = Jsoup.parse(new URL(url), 5000);
                                //得到文章标题
                                Elements selectTitles = doc.select("meta[name=sharetitle]");
                                // The title prefers the sharetitle meta, then the first title tag,
                                // then the fixed text "活动".
                                if (!selectTitles.isEmpty() && selectTitles.size() > 0) {
                                    pageTitle = selectTitles.first().attr("content");
                                } else {
                                    if (doc.getElementsByTag("title") != null && doc.getElementsByTag("title").first() != null)
                                        pageTitle = doc.getElementsByTag("title").first().text();
                                    else
                                        pageTitle = "活动";
                                }
                                //得到描述
                                Elements selectShareDesc = doc.select("meta[name=sharedesc]");
                                if (!selectShareDesc.isEmpty() && selectShareDesc.size() > 0) {
                                    shareDesc = selectShareDesc.first().attr("content");
                                }
                                //得到描述
                                Elements selectDesc = doc.select("meta[name=description]");
                                if (!selectDesc.isEmpty() && selectDesc.size() > 0) {
                                    shareDesc = selectDesc.first().attr("content");
                                }

                                handler.sendEmptyMessage(1000);
                            }catch (Exception e){
                                e.printStackTrace();
                                handler.sendEmptyMessage(1000);
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onContext(String displayId, String context) {
            }
        });
        // Gives the web view this activity and the root layout as its host.
        webView.setActivity(this, (RelativeLayout) parentView);
    }

    private void initActionBar() {
        View titleLeft = findViewById(R.id.actionbar_back);
        titleLeft.setOnClickListener(this);
        closeView = findViewById(R.id.actionbar_close);
        closeView.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        shareView = findViewById(R.id.actionbar_share);
        // Hidden until message 1000 decides whether sharing is possible.
        shareView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first, and the close button stays visible only while more
        // history remains.
        if (webView.canGoBack()) {
            webView.goBack();
            if (webView.canGoBack()) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
            }
            return;
        }

        finishDelayed();
        webView.onDestroy();
        // When the app was not initialized at launch, Main is started with hasWelcome false before
        // this page finishes.
        if (!appInitialized) {
            Intent intent = new Intent(this.getApplicationContext(), Main.class);
            intent.putExtra("hasWelcome", false);
            startActivity(intent);
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_close:
                finish();
                break;
            case R.id.actionbar_back:
                onBackPressed();
                break;
            case R.id.actionbar_share:
                if (activityBean != null) {
                    //加载web分享
                    webView.loadUrl("javascript:getShareText()");
                    shareMenu.setShowButtom(false);
                    shareMenu.setShareType(0);
                    shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String type) {
                            ShareScoreHelper.shareScore(type, 0, 7, FaXianDetailActivity.this);
                        }
                    });
                    shareMenu.setShareParams(shareTitle, activityBean.getShareimg(), shareDesc, activityBean.getUrl());
                    shareMenu.show(parentView);
                }
                break;
        }

    }
}
