/*
 * Shows one group of list items, picked by the "moreID" extra, as a paged list with
 * pull-to-refresh and load-more. loadData and loadMore send the same fetchZhikuListByGroup request
 * with the refreshCursor and loadMoreCursor fields. handleData stores the cursors from each
 * response, so the next loadMore continues from there. It either replaces dataList (refresh) or
 * appends to it (load more), then notifies the shared adapter. A LoadingView covers the content
 * until a refresh returns items and shows empty or error states, while event-bus messages patch
 * appointment status of listed courses.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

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
import com.pelmevo.zgjkj.activitys.college.SimpleSearchActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.LoginUtils;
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
 * 北斗学苑会员申请列表，含分页
 */
public class OnlyListLoadmoreActivity extends BaseActivity implements View.OnClickListener {

    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    /**
     * Sent as the first paging argument; reset to "0" on each refresh and otherwise taken from the
     * last response.
     */
    private String refreshCursor;     //下拉刷新标志
    /**
     * Empty on a refresh; after each successful response it holds that response's load-more
     * cursor, which loadMore sends to get the next page.
     */
    private String loadMoreCursor;    //加载更多标志位
    private LoadMoreFooter loadMoreView;//自定义页脚

    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and the adapter is then notified.
     */
    private List<ZhikuSecondListBean> dataList = new ArrayList<>();

    private String className = "";
    private String moreId = "";  //获取数据的字符串内容

    /**
     * Both extras are read back in onCreate: pName1 selects the data group and pname becomes the
     * action bar title.
     */
    public static void start(Context context, String pName1, String pname) {
        Intent intent = new Intent(context, OnlyListLoadmoreActivity.class);
        intent.putExtra("moreID", pName1);
        intent.putExtra("classNAME", pname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("北斗学苑会员申请列表");

        // Read before initViews, since initActionBar uses both values for the title and the search
        // icon.
        moreId = getIntent().getStringExtra("moreID");
        className = getIntent().getStringExtra("classNAME");
        initViews();
        loadData();

        // 开始监听事件
        EventBusHelper.register(this);
    }

    private void initViews() {
        initActionBar();
        ViewGroup contentView = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        recyclerView.setHasFixedSize(true);
        // A cache size of zero sends rows that scroll back into view through the adapter again.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // refreshing is not declared in this class, so this sets the inherited field
                // before reloading from the first page.
                refreshing = true;
                loadData();
            }
        });
        // The same footer is added as a footer row and registered as the load-more view, so the
        // recycler view drives its loading, finished and error display.
        loadMoreView = new LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter = new ZhikuSecondListAdapter(this, dataList);
        adapter.bindToRecyclerView(recyclerView);

        // Starts in state 1 over the content area; its reload callback restarts from the first
        // page.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        contentView.addView(loadingView);
    }

    private void initActionBar() {
        View actionbarIcon = findViewById(R.id.actionbar_back);
        actionbarIcon.setOnClickListener(this);
        TextView actionbarTittle = (TextView) findViewById(R.id.actionbar_title_tv);
        actionbarTittle.setText(className);

        LinearLayout share = (LinearLayout) this.findViewById(R.id.actionbar_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(this);

        // For group "jgxcysq" only the icon is hidden; its container stays visible and clickable.
        if ("jgxcysq".equals(moreId)) { //搜索按钮不可见
            ImageView imgShare = (ImageView) findViewById(R.id.actionbar_share_img);
            imgShare.setVisibility(View.INVISIBLE);
        } else {  //显示搜索按钮
            ImageView imgShare = (ImageView) findViewById(R.id.actionbar_share_img);
            imgShare.setImageResource(R.drawable.icon_zsh_fdj);
            imgShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 直播预约状态变化时，更新列表中对应课程的预约状态
     */
    public void onEventMainThread(EventMessage eventMessage) {

        // Only code 8 events are handled; the extras are unboxed to int, and only the first course
        // whose id equals liveId is updated before the loop stops.
        if (eventMessage.getCode() == 8) {
            int liveId = (int) eventMessage.getExtra("liveId");
            int liveAppointmentStatus = (int) eventMessage.getExtra("liveAppointmentStatus");

            if (dataList == null) {
                return;
            }
            for (ZhikuSecondListBean dataBean : dataList) {
                if (dataBean == null || dataBean.getCourseData() == null) {
                    continue;
                }
                if (dataBean.getCourseData().getCourseId() == liveId) {
                    dataBean.getCourseData().setAppointmentStatus(liveAppointmentStatus);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }


    }

    //下拉刷新获取数据
    private void loadData() {
        // Each refresh restarts paging: after responses that set the cursors to A and B, a
        // pull-down still sends "0" and "" rather than A and B.
        refreshCursor = "0";
        loadMoreCursor = "";
        ApiRepository.getInstance().fetchZhikuListByGroup(refreshCursor, loadMoreCursor, moreId).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> message, String msg) {
                handleData(0, message, msg);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
                handleError(code, msg, resultBean);
            }
        });
    }

    //加载更多
    private void loadMore() {
        // Reuses the cursors saved by the previous handleData; failures go to the footer retry
        // path rather than to handleError.
        ApiRepository.getInstance().fetchZhikuListByGroup(refreshCursor, loadMoreCursor, moreId).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> message, String msg) {
                handleData(1, message, msg);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
                handleLoadMoreError(code, msg, resultBean);
            }
        });
    }

    //处理数据
    private void handleData(int requestType, ZhikuHomeBaseBean<ZhikuSecondListBean> pzb, String pmsg) {
        // Old items stay on screen until the refresh response arrives; only then is the list
        // cleared and the loading cover hidden or switched to the empty state.
        if (requestType == 0) { //下拉刷新
            dataList.clear();
            if (pzb.getDatas().size() > 0) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(12);
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        // On load more the new page is appended after the existing items with no de-duplication.
        dataList.addAll(pzb.getDatas());
        //判断是否加载更多
        if (pzb.getPushtime() >= 0) {
            // A non-negative push time means more pages exist; a negative one, such as -1, marks
            // loading as finished and puts the no-more message in the footer.
            recyclerView.loadMoreFinish(false, true);
        } else {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        }

        adapter.notifyDataSetChanged();

        // The next loadMore sends exactly these values, so a response's cursors only take effect
        // after its items are shown.
        this.refreshCursor = pzb.getRefresh();
        this.loadMoreCursor = pzb.getLoadMore();

        // Refresh-type responses close the pull-down header; load-more results are closed through
        // the footer calls above.
        if (requestType == 0) {
            refreshLayout.finishRefresh();
        }
    }

    //请求失败
    private void handleError(int code, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
        // If the loading cover is still showing, the error and its code go on it so its reload can
        // retry; otherwise the current list stays and only a toast appears.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(code);
        } else {
            showToast("请求失败，请重试");
        }

        // Runs in both branches so a failed pull-down never leaves the header spinning.
        refreshLayout.finishRefresh();
    }

    private void handleLoadMoreError(int code, String msg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {

        // Installs a one-shot retry: a footer tap first clears this listener, so repeated taps do
        // not start extra requests, then shows loading and repeats loadMore with the unchanged
        // cursors.
        loadMoreView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreView.setLoadMoreListener(null);
                loadMoreView.onLoading();
                loadMore();
            }
        });
        recyclerView.loadMoreError(404, "加载失败,点击重试");  //加载失败
        showToast("加载失败，点击底部重试");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_share:
                // Clicks rejected by LoginUtils.isValidClick are dropped, and users not logged in
                // (visitors included) are sent to login instead of search.
                if (!LoginUtils.isValidClick()) {
                    return;
                }

                //未登录跳转登录界面
                if (!UserSession.getInstance().isLoginedExcludeVisitor()) {
                    QuicklyLoginActivity.startLogin(this);
                    return;
                }

                // The search always opens with type "zb", whatever moreId is.
                SimpleSearchActivity.start(this, "zb", "请输入要搜索的直播");

                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching this activity once it
        // is destroyed.
        EventBusHelper.unregister(this);
    }

}
