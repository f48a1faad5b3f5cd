/*
 * Shows one college category as a paged list, with the category id and display name passed to
 * start() as intent extras. onCreate reads the extras, gives mainList empty course and e-book
 * lists, builds the views and asks for page one. Pull-to-refresh and the loading view's retry call
 * loadFirstPage, and the recycler's load-more callback calls loadNextPage. Both requests send
 * pushTime, pageNumber and moreId, and each success stores the response's gettime and advances
 * pageNumber, so every request continues from the last good one. mainList is updated in place and
 * redrawn through the adapter, and an event bus message with code 8 patches one course's
 * appointment status.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.CollegeMainAdapter;
import com.pelmevo.zgjkj.beans.CollegeListBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 学院课程列表
 */
public class CollgeSecondListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared footer that serves as the load-more view; after a failed page it is given a retry
     * listener through onWaitToLoadMore.
     */
    private BaseActivity.LoadMoreFooter loadMoreFooter;

    private SwipeMenuRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CollegeMainAdapter adapter;


    private LoadingView loadingView;
    /**
     * Data object handed to the adapter, so handlers fill its lists in place instead of replacing
     * it; its type is copied from each response.
     */
    CollegeMainBean.CollegeMainListBean mainList = new CollegeMainBean.CollegeMainListBean();
    /**
     * Set by pull-to-refresh; the next successful first-page response unloads the SoundPoolManager
     * sounds and clears it.
     */
    private boolean refreshing3;
    /**
     * The gettime of the last successful response, sent as "pushtime"; loadFirstPage resets it to
     * 0.
     */
    private long pushTime = 0L;
    /**
     * Page to request next: starts at 1 and grows only on success, so after page one and one
     * load-more it is 3.
     */
    private int pageNumber = 1;
    /**
     * Category id read from the "moreID" extra and sent as "moreid" on every request.
     */
    private String moreId = "";
    /**
     * Category name used as the title; the value "电子书" also gives the list a white background and
     * shows the reading-history button.
     */
    private String className = "";

    /**
     * The extra keys "moreID" and "classNAME" must match the ones onCreate reads back.
     */
    public static void start(Context context, String moreID, String className) {
        Intent starter = new Intent(context, CollgeSecondListActivity.class);
        starter.putExtra("moreID", moreID);
        starter.putExtra("classNAME", className);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collge_second_list);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        setPageName("学院-课程列表");
        moreId = getIntent().getStringExtra("moreID");
        className = getIntent().getStringExtra("classNAME");
        // Empty lists exist before any request, so the response handlers can call clear and addAll
        // on them directly; the type stays 0 until the first response.
        mainList.setType(0);
        mainList.setCourses(new ArrayList<>());
        mainList.setEbooks(new ArrayList<>());
        initViews();
        loadFirstPage();
        // Registration here is paired with the unregister in onDestroy.
        EventBusHelper.register(this);
    }

    /**
     * For code 8, reads the int extras liveId and liveAppointmentStatus and sets the status on the
     * first non-null course whose courseId equals liveId. It then redraws and stops, so a later
     * duplicate id is left unchanged.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getCode() == 8) {//更新预约状态
            int liveId = (int) event.getExtra("liveId");
            int liveAppointmentStatus = (int) event.getExtra("liveAppointmentStatus");
            if (mainList == null && mainList.getCourses() == null) {
                return;
            }
            for (CollegeMainBean.CollegeMainListBean.Courses data : mainList.getCourses()) {
                if (data == null) {
                    continue;
                }
                if (data.getCourseId() == liveId) {
                    data.setAppointmentStatus(liveAppointmentStatus);
                    adapter.notifyDataSetChanged();
                    return;
                }

            }
        }
    }

    /**
     * The counters are reset before the request is built, so the params added below carry pushtime
     * 0 and page 1.
     */
    private void loadFirstPage() {
        pushTime = 0;
        pageNumber = 1;
        new ApiRequest(FilePaths.ApiUrls.collegeMoreList)
                .withCancelSign(192)
                .setResponseType(CollegeListBean.class)
                .setCallback(new ItemCallback() {


                    @Override
                    protected void onItemBound(int requestId, HttpResponse response) {
                        // If the loading view still covers the list, as on the first load, it
                        // moves to state 2; otherwise only a toast appears. Both paths stop the
                        // refresh spinner.
                        if (response.responseCode() != 200) {
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setLoadingViewState(2);
                            } else {
                                showToast("刷新失败，请重试");
                            }
                            refreshLayout.finishRefresh();
                            return;
                        }
                        CollegeListBean bean = (CollegeListBean) response.get();
                        // A body counts as empty only when both lists are null; the counters then
                        // stay unchanged and the next attempt asks for the same page.
                        if (bean == null || ((null == bean.getDatas()) && (null == bean.getEbooks()))) {
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setLoadingViewState(2);
                            }
                        } else {
                            if (refreshing3) {
                                SoundPoolManager.getInstance().unloadSounds();
                                refreshing3 = false;
                            }
                            // The type picks which list is replaced. Type 9 fills courses, type 10
                            // fills e-books, and any other type changes neither list but still
                            // redraws and advances the counters.
                            mainList.setType(bean.getType());
                            if (bean.getType() == 9) {
                                mainList.getCourses().clear();
                                mainList.getCourses().addAll(bean.getDatas());
                                // A non-empty first page keeps load-more open and hides the
                                // loading view. An empty one ends paging and shows the loading
                                // view with state 3 and no-data 12.
                                if (bean.getDatas().size() > 0) {
                                    recyclerView.loadMoreFinish(false, true);
                                    loadingView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.loadMoreFinish(true, false);
                                    loadingView.setLoadingViewState(3);
                                    loadingView.setNoData(12);
                                    loadingView.setVisibility(View.VISIBLE);
                                }
                            } else if (bean.getType() == 10) {
                                mainList.getEbooks().clear();
                                mainList.getEbooks().addAll(bean.getEbooks());
                                if (bean.getEbooks().size() > 0) {
                                    recyclerView.loadMoreFinish(false, true);
                                    loadingView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.loadMoreFinish(true, false);
                                    loadingView.setLoadingViewState(3);
                                    loadingView.setNoData(12);
                                    loadingView.setVisibility(View.VISIBLE);
                                }
                            }
                            // The adapter is created on the first successful response, whichever
                            // method gets it, and is bound to mainList.
                            if (recyclerView.getAdapter() == null) {
                                adapter = new CollegeMainAdapter(CollgeSecondListActivity.this, mainList);
                                recyclerView.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                            // Saving gettime and moving to page 2 lets the next loadNextPage
                            // continue after this page.
                            pushTime = bean.getGettime();
                            pageNumber++;
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onItemAction(int requestId, HttpResponse response, int code) {
                        // Request-level failure: the error code goes to the loading view's reload
                        // tip when that view is visible, otherwise a toast is shown.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        } else {
                            showToast("请求失败，请重试");
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    protected void onPositionChanged(int position) {

                        // Only delegates to the superclass.
                        super.onPositionChanged(position);
                    }
                })
                .addParam("pushtime", pushTime)
                .addParam("page", pageNumber)
                .addParam("moreid", moreId)
                .execute();

    }

    /**
     * Unlike loadFirstPage, this keeps the counters and appends to the current list, sending the
     * pushTime and pageNumber left by the last success.
     */
    private void loadNextPage() {
        new ApiRequest(FilePaths.ApiUrls.collegeMoreList)
                .withCancelSign(192)
                .setResponseType(CollegeListBean.class)
                .setCallback(new ItemCallback() {

                    @Override
                    protected void onItemBound(int requestId, HttpResponse response) {
                        if (response.responseCode() != 200) {
                            // Installs a one-shot retry on the footer: a click clears the
                            // listener, shows loading and asks again for the same page, since
                            // pageNumber was not advanced.
                            loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    loadMoreFooter.onWaitToLoadMore(null);
                                    loadMoreFooter.onLoading();
                                    loadNextPage();
                                }
                            });
                            recyclerView.loadMoreError(404, "加载失败,点击重试");
                            showToast("加载失败，点击底部重试");
                            return;
                        } else {
                            CollegeListBean bean = (CollegeListBean) response.get();
                            // Uses the same emptiness test as the first page: data is accepted if
                            // either list is non-null.
                            if (bean != null && ((null != bean.getDatas()) || (null != bean.getEbooks()))) {
                                mainList.setType(bean.getType());
                                if (bean.getType() == 9) {
                                    mainList.getCourses().addAll(bean.getDatas());
                                    if (bean.getDatas().size() > 0) {
                                        recyclerView.loadMoreFinish(false, true);
                                    } else {
                                        // An empty page ends paging and leaves the end-of-data
                                        // message in the footer.
                                        recyclerView.loadMoreFinish(true, false);
                                        recyclerView.loadMoreError(400, "没有更多数据了");
                                    }
                                } else if (bean.getType() == 10) {
                                    mainList.getEbooks().addAll(bean.getEbooks());
                                    if (bean.getEbooks().size() > 0) {
                                        recyclerView.loadMoreFinish(false, true);
                                    } else {
                                        recyclerView.loadMoreFinish(true, false);
                                        recyclerView.loadMoreError(400, "没有更多数据了");
                                    }
                                }

                                if (recyclerView.getAdapter() == null) {
                                    adapter = new CollegeMainAdapter(CollgeSecondListActivity.this, mainList);
                                    recyclerView.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                                // Hides the loading view, which may still be showing after an
                                // empty first page.
                                loadingView.setVisibility(View.GONE);
                                pushTime = bean.getGettime();
                                pageNumber++;
                            } else {
                                // A null body or two null lists is handled like a failure: retry
                                // footer, but no toast.
                                loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        loadMoreFooter.onWaitToLoadMore(null);
                                        loadMoreFooter.onLoading();
                                        loadNextPage();
                                    }
                                });
                                recyclerView.loadMoreError(404, "加载失败,点击重试");
                            }
                        }

                    }

                    @Override
                    public void onItemAction(int requestId, HttpResponse response, int code) {
                        // Network-level failure gets the same retry footer as a non-200 response.
                        loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreFooter.onWaitToLoadMore(null);
                                loadMoreFooter.onLoading();
                                loadNextPage();
                            }
                        });
                        recyclerView.loadMoreError(404, "加载失败,点击重试");
                        showToast("加载失败，点击底部重试");
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    protected void onPositionChanged(int position) {
                        super.onPositionChanged(position);
                    }
                })
                .addParam("pushtime", pushTime)
                .addParam("page", pageNumber)
                .addParam("moreid", moreId)
                .execute();
    }

    private void initViews() {
        initActionBar();
        // Container that receives the LoadingView at the end of initViews.
        ViewGroup layoutCancerSurvivor = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        // Only the e-book category ("电子书") gets a white list background.
        if ("电子书".equals(className)) {
            recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh sets the flag and reloads from page one; every outcome of loadFirstPage
        // calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshing3 = true;
                loadFirstPage();
            }
        });
        // The same footer is added as a footer view and set as the load-more view, so load-more
        // states show at the list end.
        loadMoreFooter = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // Starts in state 1 and retries by reloading page one; it is added after the list, into
        // the content container.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadFirstPage();
            }
        });
        layoutCancerSurvivor.addView(loadingView);
    }

    private void initActionBar() {
        findViewById(R.id.actionbar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.actionbar_title)).setText(className);
        // Only the e-book category shows the action bar button that leads to the reading history.
        if ("电子书".equals(className)) {
            LinearLayout share = (LinearLayout) findViewById(R.id.actionbar_share);
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(this);
            ((ImageView) findViewById(R.id.actionbar_share_img)).setImageResource(R.drawable.xy_icon_sj);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back://退出
                finish();
                break;
            case R.id.actionbar_share://电子书阅读记录
                // The click goes through LoginUtils.canClick first; a user who is not logged in is
                // sent to the login screen instead of the history.
                if (LoginUtils.canClick()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(this);
                    } else {
                        EBookReadHistoryListActivity.start(this);
                    }
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the event bus registration made in onCreate.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
