/*
 * Shows the user agreement page in a ProgressWebView under a title bar with a back button. The
 * page is loaded in onCreate, replaced by a blank page in onPause and loaded again in onResume,
 * with a flag so that the reload happens only after a pause.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.ui.ProgressWebView;

/**
 * 用户协议页
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    private ProgressWebView webView;
    private boolean blankedOnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        super.setPageName("云帆用户协议");
        initWebView();
        webView.loadUrl("https://app.portal.example/contract");
    }

    /**
     * The title bar is set up first; the client's only additions are a hardware layer once each
     * page finishes, while the safe browsing hook just defers to the default.
     */
    private void initWebView() {
        initViews();
        webView = (ProgressWebView) findViewById(R.id.activity_agreement_web);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including the blank page loaded on pause.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            }
        });
    }

    private void initViews() {
        findViewById(R.id.layout_back).setOnClickListener(this);
        TextView mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleText.setText("云帆用户协议");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading a blank page while paused stops the agreement page's scripts and media. onResume
        // loads the agreement URL again.
        webView.loadUrl("about:blank");
        // Marks that the agreement was replaced, so onResume knows to reload it.
        blankedOnPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate sees the flag false and skips a second load of the
        // page just requested; each later resume after a pause reloads once and clears the flag.
        if (blankedOnPause) {
            blankedOnPause = false;
            webView.loadUrl("https://app.portal.example/contract");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }

    }
}
