/*
 * Hosts a web page in a ProgressWebView, passed in through the "url" extra, and keeps the native
 * title bar, share button, right-hand link and colours in step with what the page reports. Page
 * callbacks through PWebViewListener write the share and title fields. onPageFinished then posts
 * message 1000 to the handler, which sets the title and decides share visibility; a share click
 * posts 12, which opens ShareMenuPop with those same fields. EventBus events, registered in
 * onCreate and unregistered in onDestroy, call JavaScript functions back into the page. onCreate
 * must read source and pageType from the intent before initViews and initWebView, because both
 * depend on them.
 */
package com.pelmevo.zgjkj.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.PayManager;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.ypy.eventbus.EventBus;

import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class DefaultBrowserActivity extends BaseActivity implements View.OnClickListener{
    //界面控件
    private RelativeLayout parentLayout;
    private ProgressWebView webView;
    private View closeView;
    private LinearLayout shareButton;
    private TextView titleView;
    //页面地址
    private String webUrl;

    private ShareMenuPop shareMenuPop;
    private LoadingView loadingView;

    private RelativeLayout actionBar; // 标题栏
    private  FrameLayout frameLayout; // 顶部悬浮框
    private ImageView backImage; // 顶部悬浮框返回键
    private TextView rightTitleView; // 顶部悬浮框标题右边操作链接
    private String rightTitleLink; // 顶部悬浮框右侧操作链接
    /**
     * 0 means the URL gets a fromapp=jkj parameter added before loading; any other value from the
     * "type" extra loads the URL unchanged.
     */
    private int pageType = 0; // 界面类型
    /**
     * 分享
     */
    private String shareImage = ""; // 分享图片
    /**
     * The share fields come from intent extras when source is "third", and otherwise from page
     * callbacks in setAttributeValue.
     */
    private String shareTitle = ""; // 分享标题
    private String pageTitle = ""; // 页面标题
    private String shareContent = ""; // 分享描述，没有设置分享描述沿用原来的样式
    private String shareUrl; // 分享地址


    /**
     * Copied from appData.initialized in onCreate; when false, onDestroy starts Main so the user
     * does not leave to nothing.
     */
    private boolean appInitialized = false;


    /**
     * Result of the last onPageFinished; overloadUI2 only calls into the page when this is true.
     */
    private boolean loadSuccess = true;
    /**
     * URL of the last finished load, whether it failed or not; both reloadPage and
     * onActivityResult reload it.
     */
    private String lastUrl = "";
    // 只用来标记 source 来源：third、third_ebook
    private String source;
    /**
     * Once jsControlDisplayLis sets this, nothing here clears it, so every later load keeps the
     * share button hidden unless source is "third".
     */
    private boolean jsControlDisplay = false;//页面js控制分享按钮显示
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (shareMenuPop != null) {
                shareMenuPop.closeWaiting();
            }
            switch (msg.what) {
                case 1000:// webview监听加载成功完成
                    if (StringUtils.isEmpty(shareTitle))
                        shareTitle = pageTitle;
                    // With no source, the page title wins and shareTitle is the fallback; "third"
                    // gets a fixed title, and "third_ebook" takes the "title" extra.
                    if (TextUtils.isEmpty(source)) {
                        titleView.setText(TextUtils.isEmpty(pageTitle) ? shareTitle : pageTitle);
                    } else if (source.equals("third")) {
                        titleView.setText("课程详情");
                    } else if (source.equals("third_ebook")) {
                        titleView.setText(getIntent().getStringExtra("title"));
                    }
                    // The check runs 300 ms later, so share fields set by page callbacks in that
                    // window, such as a reply to the getShareText call made just after this
                    // message was sent, are taken into account.
                    shareButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: with jsControlDisplay false, shareTitle "A" and shareUrl
                            // "u", the button is shown. If shareUrl is null, it is hidden, except
                            // when source is "third".
                            if (jsControlDisplay || StringUtils.isEmpty(shareTitle) || StringUtils.isEmpty(shareUrl)) {
                                if ("third".equals(source)) {
                                    shareButton.setVisibility(View.VISIBLE);
                                }else{
                                    shareButton.setVisibility(View.GONE);
                                }
                            }else{
                                shareButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 300);
                    break;
                case 12:
                    if (StringUtils.isEmpty(shareTitle))
                        shareTitle = pageTitle;
                    // Uses the share fields as they stand when this message is handled.
                    shareMenuPop.setShowButtom(false);
                    shareMenuPop.setShareParams(shareTitle, shareImage, shareContent, shareUrl);
                    shareMenuPop.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String shareName) {
                            ShareScoreHelper.shareScore(shareName,0,7,activity);
                        }
                    });
                    shareMenuPop.show(parentLayout);
                    break;
            }
        }
    };

    /**
     * 启动页面
     */
    public static void launch(Context mContext, @NonNull String url) {
        // An empty URL only shows a toast, and no activity is started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("网页地址有误，请稍后重试");
            return;
        }
        Intent intent = new Intent(mContext, DefaultBrowserActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(mContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("TAG" ,"onCreate: 默认浏览器页面");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        EventBus.getDefault().register(this);
        setPageName("默认浏览器页面");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        appInitialized = appData.initialized;
        webUrl = getIntent().getStringExtra("url");
        pageType = getIntent().getIntExtra("type", 0);

        source = getIntent().getStringExtra("source");

        // For "third", the share data comes from the launcher, so the share button can be shown
        // before the page reports anything.
        if ("third".equals(source)) {
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareImage = getIntent().getStringExtra("shareImage");
            shareContent = getIntent().getStringExtra("shareContent");
            shareUrl = getIntent().getStringExtra("shareUrl");
        }
        initViews();

        initWebView();

    }

    @Override
    public void onResume(){
        super.onResume();
        if (shareMenuPop != null) {
            shareMenuPop.closeWaiting();
        }
    }


    /**
     * 页面加载成功时调用js刷新界面
     */
    private void overloadUI2() {
        if (loadSuccess) {
            // Asks the page to redraw only if the last load succeeded, so the call is not made
            // against an error page.
            webView.loadUrl("javascript:overloadUI() ");
        }
    }

    /**
     * 积分任务完成
     */
    public void onEventMainThread(IntegralTaskFinishEvent event) {
        // Only integral task id 7 triggers a page refresh; other ids are ignored.
        if (event.getTaskId() == 7) {
            overloadUI2();
        }
    }


    /**
     * 修改用户信息更新
     */
    public void onEventMainThread(UserUpdateEvent event) {
        // Runs without checking loadSuccess, unlike overloadUI2.
        webView.loadUrl("javascript:overloadUI()");
        webView.loadUrl("javascript:updatestate()");
    }

    private void initViews() {
        shareButton = findViewById(R.id.actionbar_share);
        rightTitleView = findViewById(R.id.tv_right_title);
        rightTitleView.setOnClickListener(this);//设置顶部导航标题右侧链接
        rightTitleView.setVisibility(View.GONE);
        // The starting visibility depends only on source; handler message 1000 revises it once the
        // page finishes.
        if ("third".equals(source)) {
            shareButton.setVisibility(View.VISIBLE);
        }else{
            shareButton.setVisibility(View.GONE);
        }
        findViewById(R.id.actionbar_back).setOnClickListener(this);
        closeView = findViewById(R.id.actionbar_close);
        closeView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        parentLayout = findViewById(R.id.activity_parent);//RelativeLayout

    }

    protected void initWebView() {
        RelativeLayout mErrorView = findViewById(R.id.activity_faxian_detail_parent);
        titleView = findViewById(R.id.common_top_title);
        shareMenuPop = new ShareMenuPop(DefaultBrowserActivity.this); /* 分享 */
        webView = findViewById(R.id.webview);
        webView.setActivity(this, null);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setHttpType(0);
        actionBar = findViewById(R.id.actionbar);//标题栏
        frameLayout = findViewById(R.id.framelayout);//混合顶部悬浮框
        backImage = findViewById(R.id.iv_back); //混合顶部悬浮框返回键
        if (0 == pageType) {
            int hashIndex = webUrl.indexOf('#');
            String fragment = hashIndex >= 0 ? webUrl.substring(hashIndex) : "";
            webUrl = hashIndex >= 0 ? webUrl.substring(0, hashIndex) : webUrl;
            List<NameValuePair> params = null;
            try {
                params = URLEncodedUtils.parse(URI.create(webUrl), "UTF-8");
            } catch (IllegalArgumentException e) {
                // Not a strict URI; the query is then detected from the raw text below.
            }
            // If URI.create rejected the text, params stays null and the raw text is checked for
            // '?' instead.
            if (params != null ? params.size() > 0 : webUrl.contains("?")) {
                webUrl += "&fromapp=jkj";
            } else {
                webUrl += "?fromapp=jkj";
            }
            webUrl += fragment;
        }
        webView.loadUrl(webUrl);
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void progressComplete() {
            }

            @Override
            public void setAuthorHeight(String height) {
            }

            @Override
            public void setAttributeValue(int type, String value) {
                // Type codes map as 1 share title, 2 share content, 3 share image, 4 share URL and
                // 5 page title; other codes are ignored.
                switch (type) {
                    case 1:
                        shareTitle = value;
                        break;
                    case 2:
                        shareContent = value;
                        // With no description supplied, the page is asked to pass its meta
                        // description tag's content to the imagelistner bridge's showDes.
                        if (StringUtils.isEmpty(shareContent)) {//如果没有设置分享描述，描述沿用原来的样式
                            webView.loadUrl("javascript:window.imagelistner.showDes(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                        }
                        break;
                    case 3:
                        shareImage = value;
                        break;
                    case 4:
                        // An empty value is ignored, so a URL from the intent or an earlier
                        // callback is kept.
                        if (StringUtils.isNotEmpty(value)) {
                            shareUrl = value;
                        }
                        break;
                    case 5:
                        pageTitle = value;
                        break;
                }
            }

            @Override
            public void setClickLikeXY(int x, int y) {
            }

            @Override
            public void onContext(String title, String content) {
            }

            @Override
            public void setFollowStatus(int status) {
            }

            @Override
            public void shareText(String title, String link) {
                // Requires a link that is neither null nor empty and a title that is not empty;
                // otherwise the pop keeps its previous values.
                if (!"".equals(link) && link != null && !"".equals(title)) {
                    shareMenuPop.setUrl(link);
                    shareMenuPop.setShareTitle(title);
                }
            }

            @Override
            public void setPageInterceptFlag(boolean intercept) {
                // While this is true, onBackPressed hands the back key to the page's userExit
                // instead of navigating.
                interceptBack = intercept;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean success) {
                // Both the result and the URL are recorded before branching, so the retry in
                // reloadPage works after a failure too.
                loadSuccess = success;
                lastUrl = url;
                if (!success) {//加载失败
                    // State 2 shows the loading view as an error overlay; its listener calls
                    // reloadPage when the user retries.
                    loadingView.setLoadingViewState(2);
                    loadingView.setVisibility(View.VISIBLE);
                    if ("third".equals(source)) {
                        shareButton.setVisibility(View.VISIBLE);
                    }else{
                        shareButton.setVisibility(View.GONE);
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    pageTitle = view.getTitle();
                    // Title and share visibility are settled by the handler; getShareText then
                    // asks the page for its share text, which arrives through shareText.
                    handler.sendEmptyMessage(1000);
                    webView.loadUrl("javascript:getShareText()");
                }
            }

            @Override//混合顶部悬浮框右侧标题及链接
            public void rightTitleAndClick(String text, String id) {
                // An empty text hides the link and clears it, so a later tap on tv_right_title
                // does nothing.
                if (TextUtils.isEmpty(text)) {
                    rightTitleView.setVisibility(View.GONE);
                    rightTitleLink = null;
                } else {
                    rightTitleView.setVisibility(View.VISIBLE);
                    if ("third".equals(source)) {
                        shareButton.setVisibility(View.VISIBLE);
                    }else{
                        shareButton.setVisibility(View.GONE);
                    }
                    rightTitleView.setText(text);
                    rightTitleLink = id;
                }
            }

            @Override//页面js控制分享按钮显示
            public void jsControlDisplayLis() {
                jsControlDisplay = true;
                if ("third".equals(source)) {
                    shareButton.setVisibility(View.VISIBLE);
                }else{
                    shareButton.setVisibility(View.GONE);
                }
            }

        });

        // Called again now that parentLayout is set; the first call in this method passed null.
        webView.setActivity(this, parentLayout);
        // Starts in state 1 and is placed inside the activity_faxian_detail_parent layout, then is
        // hidden or switched to state 2 in onPageFinished.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                reloadPage();
            }
        });
        mErrorView.addView(loadingView);
    }

    private void reloadPage() {
        // Does nothing until some page has finished loading.
        if (!TextUtils.isEmpty(lastUrl)) {
            webView.loadUrl(lastUrl);//重新加载上次加载的页面
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 refreshes the web user info for any request. Request 32 with result 7
        // additionally reloads the last page.
        if (resultCode == 1) {
            webView.setWebUserInfo();
        }

        if (requestCode == 32 && resultCode == 7) {
            if (!TextUtils.isEmpty(lastUrl)) {
                webView.loadUrl(lastUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Loads about:blank before destroying the web view, so the page's content is replaced
        // first.
        webView.loadUrl("about:blank");
        webView.onDestroy();
        // When the app was not yet initialised as this page opened, Main is started with enter=1
        // and finishDelayed is called.
        if (!appInitialized) {
            Intent intent = new Intent(this, Main.class);
            intent.putExtra("enter", 1);
            startActivity(intent);
            finishDelayed();
        }
        PayManager.getInstance().clearDisposables();
        super.onDestroy();
    }

    private boolean interceptBack = false;//自定义页面js拦截了返回键
    @Override
    public void onBackPressed() {
        // Example: with two pages of history, going back leaves one, so closeView is shown; going
        // back from there leaves none, so it is hidden.
        if (interceptBack) {
            webView.loadUrl("javascript:userExit()");
        } else {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                if (webView.canGoBack()) {
                    closeView.setVisibility(View.VISIBLE);
                } else {
                    closeView.setVisibility(View.GONE);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back button goes through onBackPressed, so page interception and web history apply
        // to it. The close button finishes at once.
        switch (v.getId()) {
            case R.id.actionbar_close:
                finish();
                break;
            case R.id.actionbar_back:
                onBackPressed();
                break;
            case R.id.tv_right_title://混合顶部悬浮框，右侧标题的跳转链接
                if (!TextUtils.isEmpty(rightTitleLink)) {
                    DeepLinkRouter.route(this, rightTitleLink);
                }
                break;
            case R.id.actionbar_share:
                // The handler runs message 12 after this method returns, so the pop uses the share
                // fields current at that point. getShareText may update the pop's URL and title
                // later through shareText.
                handler.sendEmptyMessage(12);
                webView.loadUrl("javascript:getShareText()");
                break;
        }
    }


    public void onEventMainThread(WhatPayEvent event) {
        // Only flags 700, 500 and 600 are handled. Codes 1, -1 and -2 mean success, failure and
        // cancel; any other code is ignored.
        if (event.getFlag() == 700 || event.getFlag() == 500 || event.getFlag() == 600) {
            int code = event.getCode();
            if (code == 1) {
                // On success, the order status is checked only if PayManager has a last order id;
                // the success toast shows either way.
                if (!TextUtils.isEmpty(PayManager.getInstance().lastOrderId)) {
                    PayManager.getInstance().checkOrderStatus(PayManager.getInstance().lastOrderId);
                }
                ToastUtils.showToast(this, "支付成功");

            } else if (code == -1) {
                ToastUtils.showToast(this, "支付失败");
            } else if (code == -2) {
                ToastUtils.showToast(ApplicationData.instance, "取消支付");
            }
        }
    }

    /**
     * 标题栏样式与分享结果事件
     */
    public void onEventMainThread(EventMessage event){
        // Code 4 sets the title bar style from the "flag" extra; code 43 tells the page that
        // sharing succeeded.
        int code = event.getCode();
        switch (code){
            case 4:
                frameLayout.setVisibility(View.GONE);//顶部悬浮框显示状态
                String check = (String) event.getExtra("flag");
                // A flag other than "black" or "white" leaves the colours unchanged, but the
                // floating frame is still hidden.
                if ("black".equals(check)) {//深色
                    actionBar.setBackgroundResource(R.color.color_111111);
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_111111), false);
                    titleView.setTextColor(Color.parseColor("#ffffff"));
                    backImage.setBackgroundResource(R.drawable.back_white);
                } else if ("white".equals(check)){//浅色
                    actionBar.setBackgroundResource(R.color.white);
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                    titleView.setTextColor(Color.parseColor("#333333"));
                    backImage.setBackgroundResource(R.drawable.back_black);
                }
                break;
            case 43://分享成功
                if (null != webView) {
                    webView.loadUrl("javascript:shareSuccessAction()");
                }
                break;
        }
    }
}
