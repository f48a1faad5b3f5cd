/*
 * Shows the signed-in user's collected documents as a paged list, with separate panels for no
 * login, no data and load errors. onActivityCreated reads the member card, builds the views,
 * attaches listeners and sends the first request. requestLibrary sends the member card and
 * requestCursor, and its success callback picks which panel to show and stores the page's last
 * item as the next cursor. Pages hold up to 20 rows, and the page size decides hasMore. The scroll
 * listener asks for the next page once scrolling stops near the end. The flags loadingInProgress,
 * loadingMore, hasMore and canLoadMore, shared by the listeners and callbacks, keep requests from
 * overlapping.
 */
package com.pelmevo.zgjkj.fragments.shareku;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.adapters.MyDocCollAdapter;
import com.pelmevo.zgjkj.beans.MyDocCollBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class MyLibraryFragment extends BaseFragment implements View.OnClickListener {
    private ListView libraryList;
    private MyDocCollAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View footerView;
    /**
     * Cursor sent with each request. Zero means the first page. After a non-empty page it holds
     * that page's lastitem value, and onFailed checks it against zero to decide whether to show
     * the error state.
     */
    private long requestCursor = 0;
    /**
     * Copy of the cursor taken after each non-empty page. onSucceed uses it to tell an empty first
     * load (still 0) from an empty page that follows earlier pages.
     */
    private long lastItemId = 0;
    /**
     * Set by onScroll to firstVisibleItem plus visibleItemCount, one past the last row on screen,
     * and compared in onScrollStateChanged.
     */
    private int lastVisibleItem = 0;
    /**
     * True while the pending request is for a following page. It is passed to adapter.setData with
     * each page, and a first page skips the sound unload when it is true.
     */
    private boolean loadingMore;
    private boolean hasMore;
    /**
     * Prevents a second next-page request from starting until a response sets this back to
     * true.
     */
    private boolean canLoadMore = true;
    private RelativeLayout rootLayout;
    private LoadingView loadingView;
    /**
     * Starts true and is set true again by loadData. Only a successful response clears it, so idle
     * scroll events ask for nothing until the first page has arrived.
     */
    private boolean loadingInProgress = true;
    private LinearLayout noLoginLayout;
    private Button loginButton;
    private LinearLayout noDataLayout;
    @Override
    public void handleMessage(Message msg) {
        // Message 1007 switches to the login prompt. Any other what value is ignored.
        if (msg.what == 1007) {
            noLoginLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            libraryList.setVisibility(View.GONE);
        }

    }

    private String userId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_my_library);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userId is read here and again before each request, so every request uses the current
        // member card.
        userId = UserSession.getInstance().getMemcard();
        // The views must exist before listeners attach and before the request, because the
        // response callbacks write to them.
        initViews();
        initListeners();
        requestLibrary();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the cursor so that a later requestLibrary on this instance starts again from the
        // first page.
        requestCursor = 0;
    }


    private void initViews() {

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        rootLayout = (RelativeLayout) findView(R.id.parent);
        noDataLayout = (LinearLayout) findView(R.id.layout_wait_nodata);
        noLoginLayout = (LinearLayout) findView(R.id.ll_no_login);
        loginButton = (Button) findView(R.id.bt_login);

        // Overlays the root layout. Each successful response hides it, and it reappears with state
        // 2 only when a first-page request fails.
        loadingView = new LoadingView(activity);
        loadingView.setLoadingViewState(1);
        loadingView.setNoData(3);
        rootLayout.addView(loadingView);
        libraryList = (ListView) findView(R.id.lv_my_library);
        // Inflated once with no parent. It is added for each next-page request and removed when
        // that request succeeds or fails.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingViews = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon);
        loadingViews.setCircleColors(color, color, color);
        loadingViews.setVisibility(View.VISIBLE);
        adapter = new MyDocCollAdapter(activity, this);
        libraryList.setAdapter(adapter);
    }

    private void initListeners() {

        loginButton.setOnClickListener(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                onRefresh();
            }
        });

        libraryList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (loadingInProgress) {
                    return;
                }
                Logger.logErrorTagged("isYou", canLoadMore + "");
                if (canLoadMore) {
                    if (hasMore) {
                        // Example: with 35 rows, totalItemCount is 34, so a request goes out when
                        // lastVisibleItem is above 24, meaning row 24 or later is on screen when
                        // scrolling stops.
                        int totalItemCount = adapter.getCount() - 1;
                        if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem > (totalItemCount - 10)) {
                            loadingMore = true;
                            // Sends the cursor left by the previous page, since loadingMore does
                            // not reset it.
                            requestLibrary();
                            libraryList.addFooterView(footerView);
                            // Further idle events cannot send duplicate requests until the
                            // response resets this.
                            canLoadMore = false;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount;

                // Pull-to-refresh is only enabled while the list is at its top
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

            }
        });

    }

    /**
     * autoRefresh is posted to run after this call returns, while loadData resets paging at once
     * and sends a first-page request. The loading view's retry button uses this path.
     */
    public void onRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        loadData();
    }

    /**
     * Puts every paging field back to first-page values before requesting, so the response
     * replaces the list rather than extending it.
     */
    @Override
    public void loadData() {
        loadingInProgress = true;
        loadingMore = false;
        hasMore = true;
        requestCursor = 0;
        lastItemId = 0;
        requestLibrary();
    }

    /**
     * Reads the member card again so a login or logout since the last call is used. onFinish stops
     * the refresh header whatever the outcome, and onSucceed handles the rest.
     */
    private void requestLibrary() {
        userId = UserSession.getInstance().getMemcard();


        ApiRequests.loadMyDocCollections(activity,
                new BaseResponseListener() {
                    @Override
                    public void onFailed(int what, Response response) {
                        super.onFailed(what, response);
                        // Only a failed first page switches the loading view to its error state. A
                        // failed later page only shows a toast, and resetting canLoadMore lets the
                        // next idle scroll try again.
                        if (requestCursor == 0) {
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(2);
                        }
                        ToastUtils.showToast(getAppContext(), "网络异常");
                        libraryList.removeFooterView(footerView);
                        canLoadMore = true;

                    }

                    @Override
                    public void onFinish(int what) {
                        super.onFinish(what);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSucceed(int what, Response<BaseBean> response) {
                        super.onSucceed(what, response);
                        // Login is checked when the response arrives, so a logout while the
                        // request is in flight shows the login prompt instead of data.
                        if (UserSession.getInstance().isLogined()) {

                            if (response.get().getCode() == 0) {
                                List<MyDocCollBean.DatasBean> datas = null;
                                MyDocCollBean bean = (MyDocCollBean) response.get();
                                if (bean != null && bean.getDatas() != null && bean.getDatas().size() >= 1) {
                                    noLoginLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    libraryList.setVisibility(View.VISIBLE);


                                    // Example: a 20-row page with lastitem L sets both cursor
                                    // fields to L and leaves hasMore true, so the next scroll
                                    // request sends L.
                                    lastItemId = bean.getLastitem();
                                    requestCursor = bean.getLastitem();
                                    datas = bean.getDatas();
                                    if (datas != null) {
                                        if (!loadingMore) {
                                            // On a first-page result only, if isRefreshing is set,
                                            // sounds are unloaded and the flag is cleared.
                                            if (isRefreshing) {
                                                SoundPoolManager.getInstance().unloadSounds();
                                                isRefreshing = false;
                                            }
                                        }
                                        adapter.setData(datas, loadingMore);
                                    }
                                    Logger.logErrorTagged("sizi", datas.size() + "");
                                    // A page shorter than 20 rows ends paging. Exactly 20 keeps it
                                    // on. More than 20 leaves hasMore as it was.
                                    if (datas.size() < 20) {
                                        hasMore = false;
                                    } else if (datas.size() == 20) {
                                        hasMore = true;
                                    }
                                } else if (bean.getDatas() != null && bean.getDatas().size() == 0 && lastItemId == 0) {
                                    noLoginLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    libraryList.setVisibility(View.GONE);
                                    loadingView.setVisibility(View.GONE);

                                } else {
                                    // No list, or an empty page after earlier pages: on a fresh
                                    // load show no-data; after earlier pages just stop paging.
                                    if (lastItemId == 0) {
                                        hasMore = false;
                                        noLoginLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        libraryList.setVisibility(View.GONE);
                                        loadingView.setVisibility(View.GONE);
                                    } else {
                                        hasMore = false;
                                    }

                                }
                            } else if (response.get().getCode() == 402) {
                                noLoginLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                libraryList.setVisibility(View.VISIBLE);
                                loadingView.setVisibility(View.GONE);
                            }
                        } else {
                            // Not logged in: show the login prompt
                            noLoginLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            libraryList.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);


                        }
                        // Runs after every success branch, including the login prompt and unknown
                        // codes, so paging is always re-enabled and the loading overlay hidden.
                        refreshLayout.finishRefresh(1000);
                        libraryList.removeFooterView(footerView);
                        loadingView.setVisibility(View.GONE);
                        loadingInProgress = false;
                        canLoadMore = true;

                    }
                }, userId, requestCursor);

    }

    @Override
    public void onClick(View v) {


        // The adapter gets this fragment as its click listener, so item taps arrive here with
        // their bean as the view tag.
        switch (v.getId()) {
            case R.id.bt_login:
                // Opens the quick login screen for a result, using request code 1.
                QuicklyLoginActivity.startForResultFromFragment(this, 1);
                break;

            case R.id.layout_wk_item_parent:
                // Opens the document viewer only when LoginUtils.isClickAllowed returns true and
                // the tag holds a bean. The bean's id is passed as the docid extra.
                if (LoginUtils.isClickAllowed()) {
                    MyDocCollBean.DatasBean data = (MyDocCollBean.DatasBean) v.getTag();
                    if (data != null) {
                        Intent intent = new Intent();
                        intent.putExtra("docid", data.getId());
                        intent.setClass(requireActivity(), ImagePagerActivity.class);
                        startActivity(intent);
                    }
                }

                break;

            default:
                break;
        }

    }

}
