/*
 * Shows the server's system messages as a paged list with an automatic first load, pull-to-refresh
 * and load-more. reload resets the paging cursor lastGetTime to 0 and calls requestMessages, which
 * does nothing while the loading flag is set. Otherwise it fetches the page after lastGetTime. On
 * success the handler clears the list for a first page, appends the new items and stores the
 * server's gettime as the next cursor. A LoadingView covers the content until a load succeeds and
 * offers a retry after a failure. Tapping a message of type 1 passes its URL to
 * DeviceInfo.handleUrl.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.SystemMessageAdapter;
import com.pelmevo.zgjkj.beans.MsgSystemInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.SystemMessageDividerDecoration;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches the screen without extras; everything it shows comes from the network.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    private LinearLayout backButton;
    private TextView titleView;
    private SwipeMenuRecyclerView recyclerView;
    private SystemMessageAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and appended in place, then
     * the adapter is notified, so it must not be reassigned.
     */
    private List<MsgSystemInfo.SystemBean> messages = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, any other value is the gettime returned by the
     * last successful response.
     */
    private long lastGetTime = 0;
    /**
     * Blocks overlapping requests; it is set when a request starts and cleared at the end of both
     * the success and the failure paths.
     */
    private boolean loading = false;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private RelativeLayout contentLayout;

    private LoadMoreFooter loadMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("系统消息界面");
        initView();
        autoRefresh();
    }

    /**
     * Posted to the layout's queue so the spinner is set after the view is attached; the first
     * load then looks like a pull refresh.
     */
    private void autoRefresh() {
        //自动刷新
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                reload();
            }
        });
    }

    private void initView() {
        backButton = (LinearLayout) findViewById(R.id.ll_left_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("系统消息");
        backButton.setOnClickListener(this);
        contentLayout = (RelativeLayout) findViewById(R.id.activity_msg_list_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new SystemMessageDividerDecoration(this));

        adapter = new SystemMessageAdapter(this, messages);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only messages of type 1 react to a tap; any other type ignores it.
                if (messages.get(position).getType() == 1) {
                    DeviceInfo.handleUrl(SystemMessageActivity.this, messages.get(position).getUrl(), 1);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a user-driven refresh; the first-page handler checks it to unload sounds
                // once, then clears it.
                refreshing = true;
                reload();
            }
        });

        loadMoreFooter = new LoadMoreFooter(getApplicationContext());
        loadMoreFooter.setBackgroundColor(Color.parseColor("#F5F6F8"));
        // Load-more starts disabled (empty, no more) until a first page reports that more data
        // exists.
        recyclerView.loadMoreFinish(true, false);
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestMessages();
            }
        });

        loadingView = new LoadingView(this);
        // State 1 is the waiting look; the failure path switches it to state 2, and its retry
        // starts again from the first page.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refreshLayout.setRefreshing(true);
                reload();
            }
        });
        contentLayout.addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * A refresh that arrives while any request is running is dropped, not queued: the spinner is
     * stopped and the flag reset, so pulling during a load-more does nothing.
     */
    private void reload() {
        if (loading) {
            refreshing = false;
            refreshLayout.setRefreshing(false);
            return;
        }
        // Resetting the cursor makes the response replace the list instead of extending it.
        lastGetTime = 0;
        requestMessages();
    }

    /**
     * Shared entry for the first load, pull refresh, load-more and both retry paths; which page is
     * fetched depends only on lastGetTime.
     */
    private void requestMessages() {
        if (loading) {
            return;
        }
        loading = true;
        ApiRepository.getInstance().fetchMsgSystemInfo(lastGetTime)
                .subscribe(new NetGenericityObserver<MsgSystemInfo>(this) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(MsgSystemInfo bean, String message) {
                        handleMessages(bean, message);
                    }

                    public void handleMessages(MsgSystemInfo messageBean, String message) {
                        List<MsgSystemInfo.SystemBean> datas = messageBean.getDatas();

                        // A first-page response clears the old list before appending, so a refresh
                        // never shows duplicates.
                        if (lastGetTime == 0) {
                            if (refreshing) {
                                SoundPoolManager.getInstance().unloadSounds();
                                refreshing = false;
                            }
                            messages.clear();
                        }

                        //根据返回数量判断是否有下一页
                        if (datas == null || datas.size() < 19) {
                            // A page with fewer than 19 items, or none, ends paging: for example
                            // 12 items turns load-more off and shows the no-more footer, while 19
                            // or 20 items calls loadMoreFinish(false, true) to keep it on.
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        } else {
                            recyclerView.loadMoreFinish(false, true);
                        }

                        // The cursor moves to the server's gettime even when datas is null.
                        lastGetTime = messageBean.getGettime();
                        if (datas != null) {
                            messages.addAll(datas);
                        }
                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // Cleared only after the list and spinners are updated, so a new request
                        // cannot start mid-update.
                        loading = false;
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean netResultBean) {
                        showToast(message);
                        // The full-screen error state appears only if no load has succeeded yet,
                        // because success hides this view.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        }
                        // A failed load-more keeps the cursor, so a retry asks for the same page.
                        // The one-shot footer listener removes itself before retrying, so repeated
                        // taps start at most one request.
                        if (lastGetTime != 0) {
                            recyclerView.loadMoreError(404, "加载失败,点击重试");
                            loadMoreFooter.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    loadMoreFooter.setLoadMoreListener(null);
                                    loadMoreFooter.onLoading();
                                    requestMessages();
                                }
                            });
                        } else {
                            // A failed first page disables load-more and only shows the failure
                            // text.
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(404, "加载失败");
                        }
                        refreshLayout.setRefreshing(false);
                        // Reset here as well, so a later pull or retry is not ignored.
                        loading = false;
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_left_back) {
            finish();
        }
    }
}
