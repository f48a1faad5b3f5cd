package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.LogisticsAdapter;
import com.pelmevo.zgjkj.beans.LogisticsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.eventbusclick.CallPhone;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.PhonePop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

/**
 * Shows the logistics entries for the order id passed in the "orderid" extra. A LoadingView
 * overlay covers the list until data arrives or the request fails.
 */
public class LogisticsActivity extends BaseActivity{
    private SwipeMenuRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout backLayout;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;

    private LogisticsAdapter adapter;
    private String orderId;
    private PhonePop phonePop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Registered here and unregistered in onDestroy, so CallPhone events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        // Null if the extra is absent. It is passed to the request unchanged.
        orderId = getIntent().getStringExtra("orderid");
                   setPageName("订单物流详情");
        initViews();
        setListeners();
        loadLogistics(false);
    }
    /**
     * Only events flagged exactly "CALLPHONELOGISTICS" open the phone popup. Events with other
     * flags are ignored.
     */
    public void onEventMainThread(CallPhone callPhone){
        if(callPhone.getFlag().equals("CALLPHONELOGISTICS")){
            phonePop.setPhone(callPhone.getPhone());
            phonePop.show(parentLayout);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * loadMore is false for the first load and true for refresh and retry. Only when it is true
     * does onFinish call the refresh layout with 500.
     */
    private void loadLogistics(final boolean loadMore) {
        ApiRequests.loadLogistics(this, new BaseResponseListener() {
            @Override
            public void onFailed(int what, Response response) {
                loadingView.setLoadingViewState(2);
            }

            @Override
            public void onSucceed(int what, Response<BaseBean> response){
                // Data is shown only if the HTTP status is 200 and the body code is 0. Anything
                // else shows error state 2. The cast below assumes the body is a LogisticsBean.
                if(response.getHeaders().getResponseCode() == 200 && response.get().getCode() == 0){
                    LogisticsBean logisticsBean = (LogisticsBean)response.get();
                    // A null or empty list shows state 3 with the "no logistics yet" text and
                    // leaves the adapter untouched.
                    if(logisticsBean.getDatas() != null && logisticsBean.getDatas().size() > 0){
                        adapter.setItems(logisticsBean.getDatas());
                        loadingView.setVisibility(View.GONE);
                    }else{
                        loadingView.setLoadingViewState(3);
                        loadingView.setContext("暂无物流信息\n请耐心等待");
                    }
                }else{
                    loadingView.setLoadingViewState(2);
                    loadingView.setContext("'");
                }
                super.onSucceed(what,response);
            }
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                if(loadMore){
                    refreshLayout.finishRefresh(500);
                }
            }
        },orderId);
    }
    @Override
    public void refreshData() {
        loadLogistics(true);
    }
    private void setListeners() {
        //设置刷新控件监听
        refreshLayout.setOnRefreshListener(refreshListener);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadLogistics(true);
            }
        });
    }
    private void initViews(){
        phonePop = new PhonePop(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        // Built with the application context and added on top of the parent layout. It starts in
        // state 1 until a response arrives.
        loadingView = new LoadingView(getApplicationContext());
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
        backLayout = (LinearLayout) findViewById(R.id.back);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same footer instance goes to both calls below.
        BaseActivity.LoadMoreFooter mLoadMoreFooter = new BaseActivity.LoadMoreFooter(this);
        recyclerView.addFooterView(mLoadMoreFooter);
        recyclerView.setLoadMoreView(mLoadMoreFooter);// 添加样式。

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        adapter = new LogisticsAdapter();
        recyclerView.setAdapter(adapter);
    }
}
