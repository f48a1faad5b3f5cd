/*
 * Shows the points-rules page by loading a bundled HTML asset into a WebView, adding the logged-in
 * user's usable score as a query parameter. When the page follows a link containing the login
 * scheme, the quick-login screen is started, and a later resultCode of 1 reloads the page with the
 * score. After every page load, a delayed script call passes the cached avatar file path into the
 * page. The imagePath field is shared by the load paths and the page-finished callback.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

public class JifenActivity extends BaseActivity implements View.OnClickListener{
    private ApplicationData appData3;
    private WebView webView;
    /**
     * Absolute path of the cached avatar file; stays null until a logged-in session with a photo
     * is seen, and is read again after each page load.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setPageName("积分规则页面");

        appData3 = (ApplicationData) this.getApplication();
        // Must run before any loadUrl call, because it assigns webView.
        initWebView();
        // 加载ASSET目录下的HTML文件
        if (UserSession.getInstance().isLogined()) {
            // For example, a usable score of 120 loads integral.html?score=120.
            String usableScore = String.valueOf(UserSession.getInstance().getUsablescore());
            if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                imagePath = ImageLoader.getCacheFile(UserSession.getInstance().getPhoto()).getAbsolutePath();
            }
            Logger.logErrorTagged("TAG", null == imagePath ? "" : imagePath);
            String url = "file:///android_asset/integral.html?score=" + usableScore;
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/integral.html");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode; if the user is still not logged in, the
        // current page is left unchanged.
        if (resultCode == 1) {
            if (UserSession.getInstance().isLogined()) {
                String usableScore = String.valueOf(UserSession.getInstance().getUsablescore());
                if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                    imagePath = ImageLoader.getCacheFile(UserSession.getInstance().getPhoto()).getAbsolutePath();
                }
                Logger.logErrorTagged("TAG", null == imagePath ? "" : imagePath);
                String url = "file:///android_asset/integral.html?score=" + usableScore;
                webView.loadUrl(url);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化WEBVIEW
     */
    private void initWebView() {
        // Sets up the back button and the title before the WebView is configured.
        initViews();
        webView = (WebView) findViewById(R.id.activity_agreement_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing the login scheme is caught here; returning true keeps the
                // WebView from trying to navigate to it.
                if (url.contains("hmkx://login")) {
                    QuicklyLoginActivity.startForResult(JifenActivity.this, 1);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logErrorTagged("TAG", null == imagePath ? "" : imagePath);
                // setImg is called 1000 ms after the page finishes, and only when a non-empty path
                // exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != imagePath && !"".equals(imagePath)) {
                            // The path is inserted into the JavaScript string literal as is,
                            // without escaping.
                            webView.loadUrl("javascript:setImg('" + imagePath + "')");
                        }
                    }
                }, 1000);
            }
        });
    }

    private void initViews() {
        findViewById(R.id.hmkx_back_button).setOnClickListener(this);
        ((TextView) findViewById(R.id.hmkx_title)).setText("积分");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.hmkx_back_button:
                finish();
                break;
        }
    }

}
