/*
 * Shows a paged list of withdrawal records, with a full-screen loading overlay for the first load
 * and a footer spinner for later pages. onCreate builds the views, wires the listeners and
 * requests the first page. A scroll listener then requests the next page when scrolling stops near
 * the end of the list. pageIndex, isLoading and hasMore are shared between the scroll listener and
 * the request callbacks: isLoading blocks overlapping requests, hasMore stops paging once a short
 * page arrives, and pageIndex is rolled back when a request fails.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.WithdrawalsRecordAdapter;
import com.pelmevo.zgjkj.beans.WithdrawalsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

public class WithdrawalsRecordListActivity extends BaseActivity implements View.OnClickListener {
    private ListView recordListView;
    private WithdrawalsRecordAdapter adapter;
    private LinearLayout backLayout;
    private TextView titleView;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    /**
     * Zero-based page counter; the request sends pageIndex + 1, so the server sees pages numbered
     * from 1.
     */
    private int pageIndex = 0;
    /**
     * One past the last visible row, updated on every scroll event and read when scrolling stops.
     */
    private int scrollPosition = 0;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private View footerView;
    private WithdrawalsBean withdrawalsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("提现记录页面");

        initViews();
        initListeners();
        loadRecords();
    }

    private void initViews() {
        // Inflated once, then added to and removed from the list around each next-page request.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loading =
                (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int primaryColor = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loading.setCircleColors(primaryColor, primaryColor, primaryColor);
        loading.setVisibility(View.VISIBLE);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("收益明细");
        backLayout = (LinearLayout) findViewById(R.id.iv_back);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        recordListView = (ListView) findViewById(R.id.lv_withdrawals_record);

        loadingView = new LoadingView(this);
        loadingView.setNoData(6);
        loadingView.setLoadingViewState(1);
        // The overlay is added on top of the parent layout and covers the list until a page with
        // rows arrives.
        parentLayout.addView(loadingView);

        adapter = new WithdrawalsRecordAdapter(this);
        recordListView.setAdapter(adapter);
    }

    private void initListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retrying from the overlay restarts at the first page.
                pageIndex = 0;
                loadRecords();
            }
        });

        backLayout.setOnClickListener(this);

        recordListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (hasMore) {
                    int itemsLastIndex = adapter.getCount() - 1; //数据集最后一项的索引
                    if (scrollState == SCROLL_STATE_IDLE) {
                        // With 20 rows loaded, itemsLastIndex is 19, so a request starts once
                        // scrollPosition passes 9, for example when rows 0 to 9 are visible and
                        // scrolling stops.
                        if (scrollPosition > itemsLastIndex - 10 && !isLoading) {
                            //可见区域接近列表末尾时加载下一页
                            pageIndex++;
                            loadRecords();
                            // The footer is added after the request starts and removed in
                            // onFinish, so it shows only while that request is open.
                            recordListView.addFooterView(footerView);
                        }

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                scrollPosition = firstVisibleItem + visibleItemCount;
            }
        });
    }

    private void loadRecords() {
        // Set before the request so the scroll listener cannot start a second one until onFinish
        // clears it.
        isLoading = true;
        ApiRequests.loadWithdrawals(this, new BaseResponseListener() {
            @Override
            public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<BaseBean> response) {
                if (response.get().getCode() == 0) {
                    withdrawalsBean = ((WithdrawalsBean) response.get());
                    if (withdrawalsBean.getDatas() != null) {
                        adapter.addItems(withdrawalsBean.getDatas());
                        // A page shorter than 20 items is taken as the last one, so later idle
                        // scrolls request nothing more.
                        if (withdrawalsBean.getDatas().size() < 20)
                            hasMore = false;
                    }
                    // The overlay switches to state 3 only when this response carried no items;
                    // otherwise it is hidden.
                    if (withdrawalsBean.getDatas() == null || withdrawalsBean.getDatas().size() < 1)
                        loadingView.setLoadingViewState(3);
                    else
                        loadingView.setVisibility(View.GONE);
                } else {
                    showToast(response.get().getErrorMsg());
                    loadingView.setLoadingViewState(2);
                }
                super.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response response) {
                showToast("您的网络不太给力阿");
                loadingView.setLoadingViewState(2);
                // Undoes the scroll listener's increment, so the next idle scroll near the end
                // asks for the same page again; the first page stays at 0.
                if (pageIndex > 0)
                    pageIndex--;
            }

            @Override
            public void onFinish(int what) {
                recordListView.removeFooterView(footerView);
                isLoading = false;
            }
        },pageIndex + 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
