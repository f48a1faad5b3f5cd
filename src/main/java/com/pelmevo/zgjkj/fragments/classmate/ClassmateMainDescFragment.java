/*
 * Renders a detail page from an HTML string in a ProgressWebView, with a loading view on top until
 * the web view reports progress complete or page finished. Content arrives from outside through
 * loadHtml. The init path, loadData and the loading view's retry all call refreshContent, which
 * has an empty body, so nothing is fetched here. onDestroyView destroys the web view and clears
 * the field, and after that loadHtml returns without loading anything.
 */
package com.pelmevo.zgjkj.fragments.classmate;

import com.pelmevo.zgjkj.mvp.BaseView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;

/**
 * @ Description 详情
 */
public class ClassmateMainDescFragment extends BaseFragment<BaseView> implements View.OnClickListener {
    private LoadingView loadingView;
    /**
     * Kept so that loadHtml can pass it to the web view together with the activity.
     */
    private RelativeLayout parentLayout;
    private ProgressWebView webView;

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
    }

    @Override
    protected void initViews(Bundle onSavedInstanceState) {
        super.initViews(onSavedInstanceState);
        inflateLayout(R.layout.fragment_classnamte_main_desc);
        initViews();
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadContent() {
        refreshContent();
    }

    @Override
    public void loadData() {
        super.loadData();
        refreshContent();
    }


    private void initViews() {
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refreshContent();
            }
        });
        parentLayout =   findView(R.id.rl_parent);
        parentLayout.addView(loadingView);
        loadingView.setLoadingViewState(1);

        webView =   findView(R.id.activity_college_curriculum_web);
        webView.setProgressbar(1);
        // Of these callbacks, only progressComplete and onPageFinished act, and both just hide the
        // loading view; the rest are left empty.
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void progressComplete() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void setPageInterceptFlag(boolean b) {
            }

            @Override
            public void shareText(String s, String s1) {
            }

            @Override
            public void setFollowStatus(int i) {
            }

            @Override
            public void setAuthorHeight(String s) {

            }

            @Override
            public void setClickLikeXY(int i, int i1) {
            }

            @Override
            public void setAttributeValue(int i, String s) {
            }

            @Override
            public void rightTitleAndClick(String s, String s1) {
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView webView, String s, boolean b) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onContext(String s, String s1) {

            }

            @Override
            public void jsControlDisplayLis() {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.onDestroy();
            // Clearing the field makes later loadHtml calls and repeated onDestroyView calls skip
            // the destroyed view.
            webView = null;
        }
    }

    /**
     * A null or empty string is swapped for the fixed error text, so an empty input still shows
     * that text. Any exception is caught and dropped.
     */
    public void loadHtml(final String content) {
        try {
            String htmlData = TextUtils.isEmpty(content) ? "数据错误" : content;

            if (webView == null) {
                return;
            }
            // Loading the blank page first replaces whatever document was shown before the new
            // HTML goes in.
            webView.loadUrl("about:blank");
            webView.setActivity(getActivity(),parentLayout);
            // The HTML is handed over as text with UTF-8 encoding rather than fetched from a URL.
            webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
        } catch (Exception e) {
        }
    }

    /**
     * The body is empty, so the init path, loadData and the loading view's retry do nothing beyond
     * their own steps.
     */
    private void refreshContent() {

    }
}
