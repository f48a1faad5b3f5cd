/*
 * Shows one paged list of course items for the moreId it was started with, using a pull-to-refresh
 * layout around a SwipeMenuRecyclerView that has a load-more footer. onCreate reads the extras,
 * builds the views and asks for the first page. Pull-to-refresh, the loading view's retry and a
 * UserUpdateEvent each set page back to "1" before reloading, while scrolling to the end calls
 * loadMore. Both request paths hand success to handleData. It either replaces (type 0) or appends
 * to (type 1) the shared dataList that the adapter renders, and it stores the server's refresh and
 * loadMore cursors for the next call.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class OnlyListActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * The adapter receives this list in initViews. The field is final and is only cleared and
     * refilled in place, never reassigned.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();
    /**
     * Page cursor sent with every request. It starts at "1" and is otherwise replaced by the
     * loadMore value of the last response, where "-1" marks the end of the list.
     */
    private String page = "1";
    private String moreId="";
    private String className = "";
    private ZhikuSecondListAdapter adapter;
    private LoadingView loadingView;
    private LoadMoreFooter loadMoreView;
    /**
     * Refresh cursor: requestData sets it to "0", handleData stores the response's refresh field,
     * and loadMore sends that stored value back.
     */
    private String refreshId;


    /**
     * The extra keys "moreID" and "classNAME" must match the ones read in onCreate. moreId goes to
     * the server, and className sets the title and picks the adapter's integer argument.
     */
    public static void start(Context context, String moreId, String className) {
        Intent intent = new Intent(context, OnlyListActivity.class);
        intent.putExtra("moreID", moreId);
        intent.putExtra("classNAME", className);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("学院-直播列表");
        moreId=getIntent().getStringExtra("moreID");
        // className must not be null here, because initViews switches on it and a switch on a null
        // String throws.
        className=getIntent().getStringExtra("classNAME");
        initViews();
        // The first request is made only after initViews, because handleData and handleError use
        // the loadingView, recyclerView and refreshLayout created there.
        requestData();
        // Registration lets the onEventMainThread methods receive events; onDestroy undoes it.
        EventBusHelper.register(this);
    }

    private void initViews() {
        initActionBar();
        ViewGroup content = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Paging is driven by the recycler's own footer, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // refreshing is inherited from BaseActivity. page goes back to "1" so that the
                // reply replaces the list instead of appending to it.
                refreshing = true;
                page = "1";
                requestData();
            }
        });

        loadMoreView = new LoadMoreFooter(this.getApplicationContext());
        // The footer is both added as a footer view and registered as the load-more view, so the
        // recycler switches its states from loadMoreFinish and loadMoreError.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Picks the adapter's integer argument from the category title: each of the four listed
        // titles gets its own value, and any other title falls back to 10000. For example, a
        // className outside the cases builds new ZhikuSecondListAdapter(this, dataList, 10000).
        switch (className){
            case"管理课程":
                adapter = new ZhikuSecondListAdapter(this, dataList, Integer.parseInt("10007"));
                break;

            case"临床课程":
                adapter = new ZhikuSecondListAdapter(this, dataList, Integer.parseInt("10008"));
                break;

            case"护理课程":
                adapter = new ZhikuSecondListAdapter(this, dataList, Integer.parseInt("10009"));
                break;

            case"通识课程":
                adapter = new ZhikuSecondListAdapter(this, dataList, Integer.parseInt("10010"));
                break;

            default:
                adapter = new ZhikuSecondListAdapter(this, dataList, Integer.parseInt("10000"));
                break;
        }

        adapter.bindToRecyclerView(recyclerView);
        loadingView = new LoadingView(this);
        // The loading view starts in state 1 and is added over the content until the first reply.
        // Its retry resets page, like a refresh does.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                page = "1";
                requestData();
            }
        });
        content.addView(loadingView);
    }

    private void initActionBar() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView) findViewById(R.id.actionbar_title)).setText(className);
        LinearLayout actionbar_share = (LinearLayout) findViewById(R.id.actionbar_share);
        actionbar_share.setVisibility(View.INVISIBLE);
        actionbar_share.setOnClickListener(this);
        ImageView actionbar_share_img = (ImageView) findViewById(R.id.actionbar_share_img);
        actionbar_share_img.setImageResource(R.drawable.icon_zsh_fdj);
        actionbar_share_img.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(UserUpdateEvent event) {
        // autoRefresh fires the OnRefreshListener above, which resets page and reloads the list.
        refreshLayout.autoRefresh();
    }

    /**
     * Code 8 carries a course id and a new appointment status, and both extras are cast to int.
     * Only the first item whose course data has that id is updated, then the list is redrawn and
     * the loop stops. Other codes are ignored.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getCode() == 8) {
            int liveId = (int) msg.getExtra("liveId");
            int liveAppointmentStatus = (int) msg.getExtra("liveAppointmentStatus");
            for (ZhikuSecondListBean bean : dataList) {
                if (bean != null && bean.getCourseData() != null && bean.getCourseData().getCourseId() == liveId) {
                    bean.getCourseData().setAppointmentStatus(liveAppointmentStatus);

                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void requestData() {
        // The refresh cursor always restarts at "0", but page is used as it stands, so callers set
        // it to "1" first.
        refreshId = "0";
        ApiRepository.getInstance().fetchZhikuListByUser(refreshId, page,moreId)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String code) {
                        handleData(0, data, code);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // The subscription is handed to BaseActivity's addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int exception, String errorDesc, NetResultBean error) {
                        handleError(exception, errorDesc, error);
                    }
                });
    }

    /**
     * Reuses the refreshId and page saved by the last handleData, so it depends on an earlier
     * successful reply. Failures go to handleLoadMoreError, not handleError.
     */
    private void loadMore() {
        ApiRepository.getInstance().fetchZhikuListByUser(refreshId, page,moreId)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String code) {
                        handleData(1, data, code);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int exception, String errorDesc, NetResultBean error) {
                        handleLoadMoreError(exception, errorDesc, error);
                    }
                });
    }

    /**
     * Example: a refresh returns 10 items with loadMore "2", so the list is cleared, the 10 items
     * are added, the footer allows more and page becomes "2". A later reply with loadMore "-1"
     * appends its items, and the footer is marked as having no more data.
     */
    private void handleData(int type, ZhikuHomeBaseBean<ZhikuSecondListBean> data, String code) {

        if (type == 0) {
            dataList.clear();
            // An empty first page puts the loading view into state 3 with setNoData(12) and shows
            // it. A non-empty page hides it.
            if (data.getDatas().size() > 0) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(12);
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        dataList.addAll(data.getDatas());
        final String loadMore = data.getLoadMore();
        // "-1" ends paging: loadMoreFinish(true, false) and the footer's end text. Any other value
        // leaves load-more enabled.
        if ("-1".equals(loadMore)) {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        } else {
            recyclerView.loadMoreFinish(false, true);
        }

        adapter.notifyDataSetChanged();

        // The cursors are saved after the list update. page takes the raw loadMore value, so it
        // stays "-1" after the last page until a refresh resets it.
        refreshId = data.getRefresh();
        page = data.getLoadMore();

        // Only a first-page reply stops the pull-to-refresh indicator.
        if (type == 0) {
            refreshLayout.finishRefresh();
        }
    }

    private void handleError(int exception, String errorDesc, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> error) {


        // If the loading view is still showing, the error goes into it as state 2 with the
        // exception code, and its retry can reload. Otherwise the list is kept and only a toast is
        // shown. The refresh indicator stops in both cases.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(exception);
        } else {
            showToast("请求失败，请重试");
        }
        refreshLayout.finishRefresh();
    }

    private void handleLoadMoreError(int exception, String errorDesc, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> error) {
        // Puts the footer into a waiting state. Tapping it clears the listener, shows loading and
        // calls loadMore again with the unchanged cursors.
        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreView.onWaitToLoadMore(null);
                loadMoreView.onLoading();
                loadMore();
            }
        });
        recyclerView.loadMoreError(404, "加载失败,点击重试");
        showToast("加载失败，点击底部重试");
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the activity. The search button first passes ClickUtils.isValidClick, then
        // requires a login; a user who is not logged in is sent to QuicklyLoginActivity instead of
        // the search screen.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.actionbar_share:
                if (!ClickUtils.isValidClick()) {
                    break;
                }
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(OnlyListActivity.this);
                    break;
                }
                SimpleSearchActivity.start(OnlyListActivity.this, "zb", "请输入要搜索的直播");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBusHelper.unregister(this);
    }
}
