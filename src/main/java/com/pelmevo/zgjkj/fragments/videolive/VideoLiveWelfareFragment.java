/*
 * Renders a lesson's welfare summary as HTML in a ProgressWebView, and shows or hides the
 * surrounding layout when event-bus codes 17 and 18 arrive. The fragment registers on the event
 * bus in onCreate and unregisters in onDestroy. The web view is torn down earlier, in
 * onDestroyView.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;

public class VideoLiveWelfareFragment extends BaseFragment {


    private LiveVideoBean videoBean;
    private RelativeLayout webLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        inflateLayout(R.layout.fragment_videolive_welfare);
        // The layout toggled by the event codes.
        webLayout = (RelativeLayout) findView(R.id.sv_web);

        webviewParent = (RelativeLayout) findView(R.id.webview_parent);
        webView = (ProgressWebView) findView(R.id.progressWebView);
        // The web view gets the activity and its parent layout.
        webView.setActivity(getActivity(),webviewParent);
        webView.setProgressbar(1);

        // Reading the argument and loading share one try, so any failure skips the load and is
        // only printed.
        try {
            videoBean = (LiveVideoBean) getArguments().getSerializable("videodes");
            loadWelfareSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private RelativeLayout webviewParent;
    private ProgressWebView webView;

    private void loadWelfareSummary(){
        // The summary goes through HtmlUtils.formatHtml and is loaded as UTF-8 text/html with an
        // empty base URL and history URL.
        webView.loadDataWithBaseURL("", HtmlUtils.formatHtml(videoBean.getWelfareSummary()), "text/html", "UTF-8", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed together with the fragment's view.
        webView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Code 17 shows the web layout, 18 hides it, and every other code is ignored.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 17:
                webLayout.setVisibility(View.VISIBLE);
                break;
            case 18:
                webLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
