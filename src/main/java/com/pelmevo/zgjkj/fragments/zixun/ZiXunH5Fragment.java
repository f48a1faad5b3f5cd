/*
 * Shows a column's web page in a ProgressWebView, with a LoadingView overlay for its loading and
 * reload states. The URL comes from the ColumnBean in the arguments, and loadPage either loads it
 * or switches the overlay to an error state. Page-finish callbacks hide or show the overlay. A
 * UserUpdateEvent from EventBus calls the page's JavaScript updatestate(), with registration done
 * in initViews and undone in onDestroyView.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

/**
 * 资讯H5页面
 */

public class ZiXunH5Fragment extends BaseFragment{

    private ProgressWebView webView;
    private LoadingView loadingView;

    private ColumnBean column;
    /**
     * Guards only the first-visible load in setUserVisibleHint; the load at the end of setup does
     * not check it.
     */
    private boolean hasLoaded = false;
    private RelativeLayout rootView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read before initViews(), which reads the column id.
        column = (ColumnBean) getArguments().getSerializable(ColumnBean.class.getName());
        inflateLayout(R.layout.fragment_zixun_h5);
        EventBusHelper.register(this);//注册事件
        initViews();
    }

    protected int getColumnId() {
        // -1 when no column was given.
        return column != null ? column.getColumnid() : -1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once, the first time the page becomes visible; later visibility changes do not
        // reload.
        if (isVisibleToUser && !hasLoaded) {
            hasLoaded = true;
            loadPage();
        }
    }

    /**
     * 用户更新事件
     */
    public void onEventMainThread(UserUpdateEvent event) {
        // Events arrive only after registration in initViews, by which point webView has been
        // found.
        webView.loadUrl("javascript:updatestate()");
    }

    private void initViews() {
        rootView=(RelativeLayout)findView(R.id.rootView);
        webView = (ProgressWebView) findView(R.id.webview);
        // For column id 1040, returning true consumes long presses, so the web view's own
        // long-press handling does not run.
        if (getColumnId() == 1040) {
            webView.setOnLongClickListener(new  View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
        webView.setActivity(getActivity(),rootView);
        webView.setHttpType(1);
        webView.setIsTrue(true);
        // Built in code and added to rootView after the web view, so in the RelativeLayout it is
        // drawn on top of it.
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // The reload action retries the same column URL.
                loadPage();
            }
        });
        rootView.addView(loadingView);

        //加载完成监听
        webView.setPWebViewListener(new ProgressWebView.PWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public void onPageFinished(WebView view, String url, boolean isTrue) {
                // A successful finish hides the overlay; otherwise it shows error state 2 with
                // reload tip -2 so the user can retry.
                if (isTrue) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void shareText(String title, String text) {

            }

            @Override
            public void setFollowStatus(int flag) {

            }

            @Override
            public void setPageInterceptFlag(boolean intercept) {

            }

            @Override
            public void rightTitleAndClick(String title, String text) {

            }

            @Override
            public void progressComplete() {

            }

            @Override
            public void jsControlDisplayLis() {

            }

            @Override
            public void onContext(String title, String text) {

            }

            @Override
            public void setAuthorHeight(String height) {

            }

            @Override
            public void setClickLikeXY(int x, int y) {

            }

            @Override
            public void setAttributeValue(int likeNum, String commentsNum) {

            }

        });
        // The first load runs during setup, whatever the visibility.
        loadPage();
    }

    private void loadPage() {
        // A null column or empty URL gives a toast and error state 2 with reload tip -1; the null
        // check on loadingView covers calls before the overlay exists.
        if (column != null && !TextUtils.isEmpty(column.getUrl())) {
            webView.loadUrl(column.getUrl());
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
        // The web view is destroyed and EventBus unregistered before the base view teardown runs.
        webView.onDestroy();
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}
