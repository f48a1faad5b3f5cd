/*
 * Shows one paged list of course items for the moreId and itemId it was started with, using
 * pull-to-refresh and a load-more footer on a SwipeMenuRecyclerView. onCreate reads three extras,
 * builds the views and calls requestData, which itself resets both cursors to the first page.
 * Pull-to-refresh, the loading view's retry and a UserUpdateEvent all go through requestData.
 * Scrolling to the end calls loadMore with the cursors that handleData saved from the last reply.
 * handleData then replaces or appends to the shared dataList shown by the adapter.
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

/**
 * 单个列表页面
 */
public class OnlyListActivityNewNetInterface extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * The same final list is given to the adapter. It is cleared and refilled in place, never
     * reassigned.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();
    /**
     * Has no initial value. requestData sets it to "1" before each first-page call, and handleData
     * then stores the reply's loadMore value, where "-1" means no more pages.
     */
    private String page ;
    private String moreId="";
    private String className = "";
    private String itemId = "";
    private ZhikuSecondListAdapter adapter;
    private LoadingView loadingView;
    private LoadMoreFooter loadMoreView;
    /**
     * Set to "0" by requestData and then to the reply's refresh field, which loadMore sends back.
     */
    private String refreshId;


    /**
     * The extra keys "moreID", "classNAME" and "ID" must match the ones read in onCreate.
     */
    public static void start(Context context, String moreId, String className,String itemId) {
        Intent intent = new Intent(context, OnlyListActivityNewNetInterface.class);
        intent.putExtra("moreID", moreId);
        intent.putExtra("classNAME", className);
        intent.putExtra("ID", itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("学院-直播列表");
        moreId=getIntent().getStringExtra("moreID");
        className=getIntent().getStringExtra("classNAME");
        // itemId is sent with every request. className here only sets the title.
        itemId=getIntent().getStringExtra("ID");
        initViews();
        // Runs after initViews, because the reply handlers use the views created there.
        requestData();
        EventBusHelper.register(this);
    }

    private void initViews() {
        initActionBar();
        ViewGroup content = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Paging comes from the recycler's footer, so the refresh layout only handles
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
                // No page reset is done here, because requestData resets both cursors itself.
                refreshing = true;
                requestData();
            }
        });

        loadMoreView = new LoadMoreFooter(this.getApplicationContext());
        // The footer is both a footer view and the registered load-more view, so loadMoreFinish
        // and loadMoreError drive what it shows.
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();

            }
        });



        // Built without an integer argument, over the same dataList.
        adapter = new ZhikuSecondListAdapter(this, dataList);


        adapter.bindToRecyclerView(recyclerView);
        loadingView = new LoadingView(this);
        // Starts in state 1 over the content. Its retry calls requestData, which restarts from the
        // first page.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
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
        // Reloads straight from the first page without triggering the pull-to-refresh animation.
        requestData();
    }

    /**
     * Code 8 carries a course id and a new status, both cast to int. Only the first matching item
     * is updated before the list is redrawn.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getCode() == 8) {
            int liveId = (int) msg.getExtra("liveId");
            int liveAppointmentStatus = (int) msg.getExtra("liveAppointmentStatus");
            if (dataList  == null){return;}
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
        // Both cursors are reset here, so every caller gets the first page whatever page held
        // before.
        refreshId = "0";
        page = "1";
        ApiRepository.getInstance().fetchZhikuListByDetails(refreshId, page,moreId,itemId)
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
     * Sends the cursors from the last successful reply together with moreId and itemId. Errors go
     * to handleLoadMoreError.
     */
    private void loadMore() {
        ApiRepository.getInstance().fetchZhikuListByDetails(refreshId, page,moreId,itemId)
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
     * Type 0 replaces the list and drives the loading view, and type 1 appends. Example: a first
     * reply of 8 items with loadMore "-1" clears the list, adds 8, marks the footer as finished
     * with no more data, and leaves page as "-1".
     */
    private void handleData(int type, ZhikuHomeBaseBean<ZhikuSecondListBean> data, String code) {

        if (type == 0) {
            dataList.clear();
            // An empty first page shows the loading view in state 3 with setNoData(12). Otherwise
            // the view is hidden.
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
        // "-1" ends paging, and any other value keeps load-more enabled.
        if ("-1".equals(loadMore)) {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        } else {
            recyclerView.loadMoreFinish(false, true);
        }

        adapter.notifyDataSetChanged();

        refreshId = data.getRefresh();
        // page holds the raw loadMore value until requestData resets it.
        page = data.getLoadMore();

        // Runs for both first-page and load-more replies, so the refresh indicator is stopped
        // either way.
        refreshLayout.finishRefresh();
    }

    private void handleError(int exception, String errorDesc, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> error) {


        // While the loading view is showing, the failure goes into it as state 2 with the
        // exception code. Otherwise a toast is shown and the list is left as it is.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(exception);
        } else {
            showToast("请求失败，请重试");
        }
        refreshLayout.finishRefresh();
    }

    private void handleLoadMoreError(int exception, String errorDesc, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> error) {
        // Tapping the footer clears its listener, shows loading and calls loadMore again with the
        // unchanged cursors.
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
        // Cancel closes the activity. Search must pass ClickUtils.isValidClick and requires a
        // login, otherwise QuicklyLoginActivity opens instead.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.actionbar_share:
                if (!ClickUtils.isValidClick()) {
                    break;
                }
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(OnlyListActivityNewNetInterface.this);
                    break;
                }
                SimpleSearchActivity.start(OnlyListActivityNewNetInterface.this, "zb", "请输入要搜索的直播");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBusHelper.unregister(this);
    }
}
