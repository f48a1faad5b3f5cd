/*
 * Shows a web page for the URL given by setUrl in a ProgressWebView, with a LoadingView overlay
 * for progress and retry. initViews inflates the layout, registers for events and builds the web
 * view, which starts loading right away. setUrl must therefore be called before the fragment's
 * views are created, or the empty-address error shows. The overlay's retry calls loadUrl again,
 * and onPageFinished either hides the overlay or shows the reload state. A UserUpdateEvent makes
 * the page run its updatestate() script, and onDestroyView destroys the web view and unregisters.
 */
package com.pelmevo.zgjkj.fragments.usercenterfrag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class UserCenterH5Fragment extends BaseFragment {
    private ProgressWebView webView;
    private LoadingView loadingView;
    private String url;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_user_center_h5);
        // This registration is paired with the unregister in onDestroyView.
        EventBusHelper.register(this);
        initWebView();
    }

    private void initWebView() {
        RelativeLayout rootView = (RelativeLayout) findView(R.id.rootView);
        webView = (ProgressWebView) findView(R.id.webview);
        webView.setActivity(getActivity(), rootView);
        webView.setHttpType(1);
        webView.setIsTrue(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadUrl();
            }
        });
        // Added as the last child of rootView, so it draws above the earlier children.
        rootView.addView(loadingView);
        // Only onPageFinished acts; the other callbacks are ignored here.
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void progressComplete() {

            }

            @Override
            public void setAttributeValue(int i, String s) {

            }

            @Override
            public void jsControlDisplayLis() {

            }

            @Override
            public void setFollowStatus(int followFlag) {

            }

            @Override
            public void shareText(String s, String s1) {

            }

            @Override
            public void onPageFinished(WebView view, String url, boolean hasWebUpdate) {
                // When hasWebUpdate is false, the reload state shows with tip -2, which differs
                // from the -1 tip used for an empty URL.
                if (hasWebUpdate) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setClickLikeXY(int x, int y) {

            }

            @Override
            public void rightTitleAndClick(String s, String s1) {

            }

            @Override
            public void setPageInterceptFlag(boolean state) {

            }

            @Override
            public void setAuthorHeight(String height) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onContext(String content, String source) {

            }
        });

        loadUrl();
    }

    private void loadUrl() {
        // A null or empty URL never reaches the web view; the user gets a toast and the reload
        // state instead.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            showToast("网页地址数据出错啦");
            if (loadingView != null) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(-1);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setPageName("资讯页面H5页面");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView releases the view tree.
        webView.onDestroy();
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(UserUpdateEvent userUpdateEvent) {
        // Runs the page's updatestate() script inside the loaded page rather than reloading it.
        webView.loadUrl("javascript:updatestate()");
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
